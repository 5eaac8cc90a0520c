/*
 * Toggles the FLAMESUOL effect on a player for 3 mana per cast, and mobs cannot use it. Turning it
 * on applies the effect for 400 plus proficiency, adds the player's UUID to players and records
 * the current world time in lastDamageTimes. ReduceHealth, given a last-damage time, deals 10% of
 * max health once at least 40 time units have passed, or at once for -1, and then stores the new
 * time.
 */
package com.weldarex.Cast.cultivationArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.damage.tmwDamageTypes;
import com.weldarex.effect.tmwEffect;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class FlamingSoulSkill extends CastProf implements CastList.SpellHandler, MobCastHandler {
    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        return false;
    }

    @Override
    public boolean supportsMobCast() {
        return false; // 不支持怪物释放
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        EntityManaData data=player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if(data!=null)
            if(data.ReduceSpellMana(0,3,0,0,0,false,null,player)) {
                Cast(player);
                addPro(player,class_5819.method_43047().method_43057()*(1+class_5819.method_43047().method_43057()));
            }
    }

    @Override
    public class_2960 getCastId() {
        return CastList.FLAMESOUL_SKILL;
    }

    private void Cast(class_3222 player)
    {
        // If method_6059 finds the effect missing it is applied; otherwise method_6016 removes it,
        // with no cooldown check.
        if(!player.method_6059(tmwEffect.FLAMESUOL))
        {
            // The cooldown of 20 only guards switching the effect on.
            if(CastCooldownManager.CanStart(player,CastList.FLAMESOUL_SKILL,20)) {
                // A proficiency of 50.7 gives a duration of 450.
                player.method_6092(new class_1293(tmwEffect.FLAMESUOL, (int) (400 + getPro(player))));
                // The UUID is appended on every activation, so it can appear in the list more than
                // once.
                players.add(player.method_5667());
                // Seeding the time with now delays the first damage by 40 instead of dealing it
                // straight away.
                lastDamageTimes.put(player.method_5667(), player.method_37908().method_8510());
            }

        }
        else
            player.method_6016(tmwEffect.FLAMESUOL);
    }


    /**
     * As a WeakHashMap, this can lose an entry once its UUID key object is no longer strongly
     * referenced anywhere else.
     */
    public static final Map<UUID, Long> lastDamageTimes = new WeakHashMap<>();//保存损血时间
    public static final List<UUID> players=new ArrayList<>();



    public static void ReduceHealth(class_3222 player,long lastTime)
    {
        class_1937 world=player.method_37908();
        long currentTime = world.method_8510();
        // A lastTime of -1 forces damage now; otherwise, with last 100, a current time of 139 does
        // nothing and 140 deals damage.
        if(lastTime==-1||currentTime - lastTime >= 40 )
        {
            float maxHealth = player.method_6063();
            // A max health of 20 gives 2 damage.
            float damageAmount = maxHealth * 0.1f;
            player.method_5643(tmwDamageTypes.flamingSoul(world,player), damageAmount);
            // The time is stored even if the damage call did not hurt the player, so the next tick
            // counts from here.
            lastDamageTimes.put(player.method_5667(), currentTime);
            if(world instanceof class_3218 worlds) {
                worlds.method_8396(
                        null,
                        player.method_24515(),
                        class_3417.field_15006,
                        class_3419.field_15248,
                        1f,       // 音量
                        0.5f       // 音调（0.5为进一步降低音调）
                );
            }
        }
    }

}

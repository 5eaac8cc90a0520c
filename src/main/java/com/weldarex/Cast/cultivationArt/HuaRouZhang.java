/*
 * Palm-strike spell that launches a HuaRouZhangEntity from just in front of the caster along its
 * facing. Players cast through cast, which starts a cooldown of 400 minus half the proficiency,
 * grows proficiency on success and sets the cooldown back to 0 on failure; mobs cast through
 * castByMob with no cooldown. Both reach castHuaRouZhang, which needs a class_3218 world and a
 * successful 4-point deduction before StartCast spawns the entity with a ratio derived from
 * proficiency.
 */
package com.weldarex.Cast.cultivationArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.CastEntity.HuaRouZhangEntity;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class HuaRouZhang extends CastProf implements CastList.SpellHandler, MobCastHandler{
    //化柔掌


    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        if(CastCooldownManager.CanStart(player,CastList.HUAROUZHANG_ART,(int)(400 - getPro(player) / 2))){
            if(castHuaRouZhang(player,getPro(player))) {
                addPro(player,class_5819.method_43047().method_43057() * (1+class_5819.method_43047().method_43057()));
            } else {
                // 施法未成，不占用冷却
                CastCooldownManager.setCooldown(player.method_5667(), CastList.HUAROUZHANG_ART, 0);
            }
        }

    }

    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        return castHuaRouZhang(caster,getMobPro(caster));
    }
    public static boolean castHuaRouZhang(class_1309 entity ,float pro){
        if (entity == null || entity.method_37908() == null) {
            return false;
        }

        if (entity.method_37908() instanceof class_3218 sevworld) {
            EntityManaData cap = entity.getAttached(tmwComponent.ENTITY_MANA_DATA);

            if (cap == null) {
                return false;
            }
            if(cap.ReduceSpellMana(0,0,0,4,0,false,null  ,entity)){
                // The ratio falls as proficiency rises: pro 0 gives 1.0, pro 100 gives 0.5, pro
                // 200 gives 0, and anything above 200 makes it negative.
                float ratio = (1 - pro / 200);
                StartCast(entity,ratio);
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public class_2960 getCastId() {
        return CastList.HUAROUZHANG_ART;
    }


    public static void StartCast(class_1309 caster, float minratio) {
        // The cast is unchecked; StartCast relies on the caller having confirmed a class_3218
        // world, as castHuaRouZhang does.
        class_3218 world = (class_3218) caster.method_37908();

        HuaRouZhangEntity huarouzhangEntity = new HuaRouZhangEntity(world, caster, minratio);

        class_243 direction = caster.method_5828(1.0F); // 获取施法者朝向
        // The spawn point is half a block above the feet plus one unit along the look vector, so
        // the entity starts in front of the caster rather than inside it.
        class_243 spawnPos = caster.method_19538().method_1031(0, 0.5, 0).method_1019(direction);
        huarouzhangEntity.method_33574(spawnPos);

        // 添加初始速度，实现飞向目标的效果
        class_243 velocity = direction.method_1021(1D); // 速度可根据需要调整
        huarouzhangEntity.method_18799(velocity);
        world.method_8649(huarouzhangEntity);
    }
}

/*
 * Frost-burst spell: the caster pays mana from its attached EntityManaData, then StartCast plays a
 * loud sound and hits the entities around the caster's box, grown by 10 blocks. Players cast
 * through cast, which starts a cooldown shortened by proficiency, grows proficiency on success and
 * sets the cooldown back to 0 on failure; mobs cast through castByMob with no cooldown. Both paths
 * reach castFrostBlast, which needs a class_3218 world, an attached component and a successful
 * deduction before StartCast runs. Living targets are slowed, frozen, damaged and marked with
 * particles; class_1508 parts are only damaged; class_1676 entities are removed.
 */
package com.weldarex.Cast.cultivationArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.damage.tmwDamageTypes;
import com.weldarex.entity.particleEntity.FrostBlastParticle;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1508;
import net.minecraft.class_1510;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class FrostBlast  extends CastProf implements CastList.SpellHandler, MobCastHandler{
    //冰箭
    @Override
    public class_2960 getCastId() {
        return CastList.FROSTBLAST_ART;
    }

    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        return castFrostBlast(caster,getMobPro(caster));
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        // The cooldown is 300 minus half the proficiency, so proficiency 100 gives (int)(300 - 50)
        // = 250; CanStart is what starts it, which is why the failure branch sets it back to 0.
        if(CastCooldownManager.CanStart(player,CastList.FROSTBLAST_ART,(int)(300 - getPro(player) / 2))){
            if(castFrostBlast(player,getPro(player))){
                // The gain is r1 * (1 + r2) from two fresh random floats, so draws of 0.5 and 0.4
                // give 0.5 * 1.4 = 0.7.
                addPro(player,class_5819.method_43047().method_43057() * (1+class_5819.method_43047().method_43057()));
            } else {
                // 施法未成，不占用冷却
                CastCooldownManager.setCooldown(player.method_5667(), CastList.FROSTBLAST_ART, 0);
            }
        }

    }

    public static boolean castFrostBlast(class_1309 entity ,float pro){
        if (entity == null || entity.method_37908() == null) {
            return false;
        }

        if (entity.method_37908() instanceof class_3218 sevworld) {
            EntityManaData cap = entity.getAttached(tmwComponent.ENTITY_MANA_DATA);

            if (cap == null) {
                return false;
            }
            // The only non-zero cost is 3, in the fifth slot; StartCast runs only when the
            // deduction reports success, and a false result makes the player path clear the
            // cooldown.
            if(cap.ReduceSpellMana(0,0,0,0,3,false,null  ,entity)){
                StartCast(entity);
                return true;
            }
            return false;
        }
        return false;
    }
    public static void StartCast(class_1309 caster) {
        class_1937 world = caster.method_37908();
        if(world instanceof class_3218 serverWorld) {
            serverWorld.method_43128(
                    null, // 不指定特定玩家，使所有玩家都能听到
                    caster.method_23317(), caster.method_23318(), caster.method_23321(),
                    class_3417.field_15165,
                    class_3419.field_15248,
                    20.0F,  // 音量（比较大）
                    5.0F   // 音调
            );
        }
        // The search box is the caster's bounding box grown by 10 on every side; the caster is
        // passed to the query so it is left out of its own blast.
        class_238 box = caster.method_5829().method_1014(10D);
        List<class_1297> entities = world.method_8335(caster, box);
        for(class_1297 en : entities){
            // Checked before the class_1309 branch, so this type never gets the slow, freeze,
            // damage or particle entity; class_1508 parts are handled separately below.
            if(en instanceof class_1510){
                continue;
            }
            if(en instanceof class_1309 living){
                // Slowness lasts 60 ticks at amplifier 255, with the ambient and particle flags
                // off and the icon flag on.
                living.method_6092(new class_1293(class_1294.field_5909, 60, 255, false, false, true));
                // The freeze counter is set to 60, the same length as the effect.
                living.method_32317(60);
                // Flat 3 damage through the mod's frostBlast damage source, built from this world
                // and the caster.
                living.method_5643(tmwDamageTypes.frostBlast(world,caster),3);
                if (world instanceof class_3218 serverWorld) {
                    spawnFreezeParticles(serverWorld, living.method_19538());
                }
                class_243 pos = living.method_19538();
                // Besides the server particles, each living target gets its own FrostBlastParticle
                // entity, created with 40 and placed at the target's position.
                FrostBlastParticle p = new FrostBlastParticle(world,40);
                p.method_33574(pos);

                world.method_8649(p);
            }
            else if(en instanceof class_1508 dragonPart){
                dragonPart.method_5643(tmwDamageTypes.frostBlast(world,caster),3);
                if (world instanceof class_3218 serverWorld) {
                    spawnFreezeParticles(serverWorld, dragonPart.method_19538());
                }

            }
            else if(en instanceof class_1676){
                //清除弹射物
                en.method_31472();
                // Projectiles in range are removed, and a puff of 5 particles marks the spot where
                // each one was.
                if(world instanceof class_3218 svr)
                {
                    svr.method_14199(class_2398.field_11203, en.method_23317(), en.method_23318(), en.method_23321(),
                            5, 0.2, 0.2, 0.2, 0.02);
                }


            }
        }
        // 在施法者周围创建霜冻领域
        if(world instanceof class_3218 serverWorld) {
            // Twenty particles are scattered around the caster: (random - 0.5) * 20 spans -10 to
            // 10 on x and z, and * 10 spans -5 to 5 on y.
            for (int i = 0; i < 20; i++) {
                double x = caster.method_23317() + (Math.random() - 0.5) * 20;
                double y = caster.method_23318() + (Math.random() - 0.5) * 10;
                double z = caster.method_23321() + (Math.random() - 0.5) * 20;
                serverWorld.method_14199(class_2398.field_28013,
                        x, y, z, 1,
                        0.2, 0.2, 0.2, 0.05);
            }
        }
    }

    // 冰冻效果粒子
    private static void spawnFreezeParticles(class_3218 world, class_243 pos) {
        // Two bursts go to each target: 10 particles one block above its feet with a spread of
        // 0.5, then 15 at its feet with a spread of 0.3.
        world.method_14199(
                class_2398.field_11208,
                pos.field_1352, pos.field_1351 + 1.0, pos.field_1350,
                10, 0.5, 0.5, 0.5, 0.05
        );

        world.method_14199(
                class_2398.field_11230,
                pos.field_1352, pos.field_1351, pos.field_1350,
                15, 0.3, 0.3, 0.3, 0.02
        );
    }


}

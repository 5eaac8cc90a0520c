/*
 * Pill-taking skill: the caster swings its main hand, and if the main-hand stack carries an
 * EFFECT_LIST component, one item is used up and each listed effect the entity lacks is applied 40
 * ticks later. Players go through cast, which starts a cooldown of 200 minus half the proficiency,
 * then grants proficiency and shows a particle ring whenever the cooldown lets it start, whether
 * or not a pill was eaten. Mobs go through castByMob, which only refuses on the client side.
 */
package com.weldarex.Cast.cultivationArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.tmwComponent;
import com.weldarex.event.DelayedCrafting;
import com.weldarex.item.tmwItems;
import com.weldarex.particles.ParticleRingSystem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * 轮回炼化，目前为----服用主手丹药，延迟施加其效果
 *
 * */
public class LianHua extends CastProf implements CastList.SpellHandler, MobCastHandler {
    private  static final Map<class_1792, Integer> MANA_ITEMS = new HashMap<>();
    //以下为静态代码块，又叫静态初始化块，只在类加载时执行一次，不是每次实例化对象都执行
    static {
        // 基础灵力物品 - 值为灵力值
        MANA_ITEMS.put(tmwItems.LING_STONE, 1);
        // LING_STONE is worth 1 and SHATTERED_SOUL is worth 10.
        MANA_ITEMS.put(tmwItems.SHATTERED_SOUL, 10);
    }

    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        if (caster.method_37908().method_8608()) {
            return false;
        }
        // Mob casts report success whenever they run on the server, even if the main hand held no
        // pill.
        Cast(caster);
        return true;
    }


    public static void Cast(class_1309 entity) {
        entity.method_6104(class_1268.field_5808);
        DanYao(entity);
    }

    private static void DanYao(class_1309 entity) {
        class_1799 danyao = entity.method_6047();
        if(danyao.method_57826(tmwComponent.EFFECT_LIST)){
            // The effect list is read before the stack shrinks, so the delayed task still holds it
            // when this was the last pill.
            List<class_1293> list = danyao.method_57824(tmwComponent.EFFECT_LIST).list();
            // 使用一颗丹药
            danyao.method_7934(1);
            // The shrunk stack is set back into the main hand.
            entity.method_6122(class_1268.field_5808,danyao);

            // The cast assumes a server world; the effect check runs when the 40-tick delay ends,
            // so an effect of the same type gained in the meantime is left as it is.
            DelayedCrafting.scheduleDelayedAction((class_3218) entity.method_37908(),null,entity,40,delayedAction -> {
                for (class_1293 e : list) {
                    if (!entity.method_6059(e.method_5579())) {
                        // Each stored effect is copied into a new instance rather than applied
                        // directly.
                        entity.method_6092(new class_1293(e));
                    }
                }
            });

            // 自定义粒子效果
            spawnManaParticles(entity, 5);
        }

    }
    /**
     * 服用丹药时的自定义粒子效果
     */
    private static void spawnManaParticles(class_1309 entity, int manaAmount) {
        if (entity.method_37908() instanceof class_3218 serverWorld) {
            class_243 pos = entity.method_19538();

            // 创建球形分布的粒子
            int particleCount = Math.min(manaAmount * 2, 50);
            // With the amount of 5 passed by DanYao, this gives min(10, 50) = 10 points in a ball
            // of radius min(0.5, 3.0) = 0.5.
            double radius = Math.min(manaAmount / 10.0, 3.0);

            for (int i = 0; i < particleCount; i++) {
                // Spherical coordinates centred at half the entity's height; drawing r at random
                // fills the ball instead of only its surface.
                double theta = serverWorld.field_9229.method_43058() * Math.PI * 2;
                double phi = serverWorld.field_9229.method_43058() * Math.PI;
                double r = serverWorld.field_9229.method_43058() * radius;

                double x = pos.field_1352 + r * Math.sin(phi) * Math.cos(theta);
                double y = pos.field_1351 + entity.method_17682() / 2 + r * Math.cos(phi);
                double z = pos.field_1350 + r * Math.sin(phi) * Math.sin(theta);

                // Each point spawns manaAmount particles with a spread of 1, so 10 points give 50
                // particles in all.
                serverWorld.method_14199(
                        class_2398.field_11215,
                        x, y, z,
                        manaAmount, 1, 1, 1, 0.1
                );
            }
        }
    }


    @Override
    public void cast(class_3222 player, UUID targetId) {
        // There is no failure reset here, so an empty hand still uses up the cooldown and still
        // grants proficiency.
        if(CastCooldownManager.CanStart(player,CastList.LIANHUA_SKILL,(int)(200 - getPro(player) / 2))){
            Cast(player);
            addPro(player,class_5819.method_43047().method_43057() * (1+class_5819.method_43047().method_43057()));
                ParticleRingSystem.spawnParticleRing(player.method_51469(), player.method_19538().method_1031(0,1,0),
                        class_2398.field_11207,20,20,2,false);

        }
    }

    @Override
    public class_2960 getCastId() {
        return CastList.LIANHUA_SKILL;
    }

}

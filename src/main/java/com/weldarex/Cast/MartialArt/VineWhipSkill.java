/*
 * Fires a vine whip projectile from the caster's eyes, for players through cast and for mobs
 * through castByMob. Both paths pay a flat mana cost of 2 and then call Cast, which places the
 * projectile 1.5 blocks ahead of the eyes. A player's projectile flies along the look direction; a
 * mob's is aimed at its target. Projectile speed rises with proficiency, and for players the
 * cooldown threshold shrinks as proficiency rises.
 */
package com.weldarex.Cast.MartialArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.CastEntity.VineWhipProjectile;
import com.weldarex.particles.ParticleRingSystem;

import java.util.UUID;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class VineWhipSkill extends CastProf implements CastList.SpellHandler, MobCastHandler {

    private static final int MANA_COST = 2;

    // --- Cast 逻辑 ---

    /**
     * 成功则返回 true，失败则返回 false。
     */
    @Override
    public boolean castByMob(class_1309 entity, @Nullable class_1309 target) {
        // The target is checked before mana, so a mob without a valid target loses nothing.
        if (!hasValidTarget(entity, target)) {
            return false;
        }
        EntityManaData manaData = getCastManaData(entity);
        if (manaData == null) {
            return false;
        }
        if (!manaData.ReduceSpellMana(MANA_COST, 0, 0, 0, 0, false, null, entity)) {
            return false;
        }

        // 生物发射时，传入目标用于瞄准
        Cast(entity, Math.max(1.0f, getMobPro(entity) / 60.0f), target); // 速度至少为 1.0f，目标为实体
        return true;
    }

    /**
     * @param entity 施法实体 (可以是玩家或生物)
     * @param speed  初始飞行速度
     * @param target 施法目标。如果是玩家施法，此项应为 null。
     */
    public static void Cast(class_1309 entity, float speed, @Nullable class_1309 target) {
        class_1937 world = entity.method_37908();
        // Returns without spawning on the client side.
        if (world.method_8608()) return;

        VineWhipProjectile vineWhip = new VineWhipProjectile(world, entity, 200);

        // 计算弹丸生成位置
        double forwardOffset = 1.5;
        class_243 forwardVector = entity.method_5828(1.0F);
        // Spawning ahead of the eyes along the look vector keeps the projectile from starting
        // inside the caster.
        class_243 safeSpawnPos = entity.method_33571().method_1019(forwardVector.method_1021(forwardOffset));
        vineWhip.method_33574(safeSpawnPos);

        // === 关键区别：根据施法者类型决定飞行方式 ===
        if (entity instanceof class_3222 player) {
            // 如果是玩家施法，执行“盲射”，使用实体的视角向量
            class_243 lookVector = forwardVector.method_1021(speed);
            vineWhip.method_18799(lookVector);
            
            // 玩家施法的音效
            player.method_51469().method_8396(null, player.method_24515(), class_3417.field_14600, class_3419.field_15248, 1.0f, 1.0f);
            
        } else {
            // 如果是非玩家生物施法，使用目标导航
            if (target != null) {
                // The eye-to-eye vector is normalized so only the speed argument sets how fast it
                // flies.
                class_243 directionToTarget = target.method_33571().method_1020(entity.method_33571()).method_1029();
                vineWhip.method_18799(directionToTarget.method_1021(speed));
            }
            
            // 生物施法的音效
            entity.method_56078(class_3417.field_14600);

            // 生物施法的特效
            ParticleRingSystem.spawnParticleRing(world, entity.method_19538().method_1031(0, 1, 0),
                    class_2398.field_11215, 100, 3.0f, 2.0f, true);
        }

        world.method_8649(vineWhip);
    }


    // --- SpellHandler (for players) implementation ---

    @Override
    public class_2960 getCastId() {
        return CastList.VINEWHIP_SKILL;
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        EntityManaData manaData = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (manaData == null) return;
        // Mana is taken only when the cooldown allows. For example, pro 100 gives a threshold
        // of 60.
        if (CastCooldownManager.CanStart(player, CastList.VINEWHIP_SKILL, 80-(int)(getPro(player) / 5))) {
            if (manaData.ReduceSpellMana(MANA_COST, 0, 0, 0, 0, false, null, player)) {

                // 调用统一的 Cast 方法
                // 玩家施法，目标为 null
                Cast(player, Math.max(1, (int)(getPro(player) / 60)), null);

                addPro(player, (class_5819.method_43047().method_43057()) * (1 + class_5819.method_43047().method_43057()));

                // The particle count is 100 plus pro / 40, and the next value is 360 divided by
                // that same count, so the two multiply to 360: pro 400 gives 110 and about 3.27.
                ParticleRingSystem.spawnParticleRing(player.method_51469(), player.method_19538().method_1031(0, 1, 0),
                        class_2398.field_11215, (int)(100 + (getPro(player) / 40f)), 360f / (100f + (getPro(player) / 40f)), 2.0f, true);
            } else {
                // 灵力不足时施法未成，不占用冷却
                CastCooldownManager.setCooldown(player.method_5667(), CastList.VINEWHIP_SKILL, 0);
            }
        }
    }
}

/*
 * Releases a frost burst around the selected living entity on the server. Every other entity
 * inside a box of the given radius is checked: living ones are slowed, frozen, hurt and marked
 * with particles and a FrostBlastParticle entity, and projectiles are removed. Decorative
 * particles are then scattered around the caster, and the caster stays selected for the next
 * chained action. radius defaults to 10.0 and is carried by MAP_CODEC and write/read.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.entity.particleEntity.FrostBlastParticle;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class FrostBlastTali implements TalismanAction {
    public double radius; // 范围半径 (默认 10.0)

    public static final MapCodec<FrostBlastTali> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.DOUBLE.optionalFieldOf("radius", 10.0).forGetter(FrostBlastTali::radius)
    ).apply(instance, FrostBlastTali::new));

    public static final Codec<FrostBlastTali> CODEC = MAP_CODEC.codec();

    public FrostBlastTali(double radius) {
        this.radius = radius;
    }

    public double radius() { return radius; }
    public void setRadius(double radius) { this.radius = radius; }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/cast/frostblast.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.frostblast_tali");
    }

    @Override
    public void execute(ActionContext ctx) {
        if (ctx.world().method_8608()) return;

        class_1297 entity = ctx.selectEntity();
        ActionContext newCtx;
        if (entity != null && entity.method_5805() && entity instanceof class_1309 livingEntity) {

            // Particle spawning and positioned sounds here go through the server world type. A
            // world that is not one skips the whole burst but still passes the caster on.
            if(ctx.world() instanceof class_3218 serverWorld){
                serverWorld.method_43128(null, livingEntity.method_23317(), livingEntity.method_23318(), livingEntity.method_23321(), class_3417.field_15165, class_3419.field_15248, 20.0F, 5.0F);

                // --- 范围冰霜效果 ---
                double radius = radius();
                // The caster's hitbox grows by radius on every axis, so the area is a box, not a
                // sphere. With radius 10 it reaches 10 blocks past each face, corners included.
                class_238 box = livingEntity.method_5829().method_1014(radius);
                // The caster is passed as the excluded entity, which keeps it out of the list, so
                // its own burst never hits it.
                List<class_1297> entities = serverWorld.method_8335(livingEntity, box);


                for (class_1297 e : entities) {
                    if (e instanceof class_1309 target) {
                        // Each living target gets, in this order, 60 ticks of slowness at
                        // amplifier 255, 60 frozen ticks and 3.0 damage.
                        target.method_6092(new class_1293(class_1294.field_5909, 60, 255, false, false, true));
                        target.method_32317(60); // 冻结 3秒
                        target.method_5643(serverWorld.method_48963().method_48831(), 3.0f);
                        spawnFreezeParticles(serverWorld, target.method_19538());
                        // A new FrostBlastParticle entity, built with 40, is spawned for each
                        // living target, so a crowded area spawns one per target.
                        FrostBlastParticle frostBlastParticle = new FrostBlastParticle(serverWorld, 40);
                        frostBlastParticle.method_33574(target.method_19538());
                        serverWorld.method_8649(frostBlastParticle);

                    } else if (e instanceof class_1676) {
                        // 冻结弹射物
                        e.method_31472();
                        // 简单的粒子效果模拟被冻结销毁
                        serverWorld.method_14199(class_2398.field_11203, e.method_23317(), e.method_23318(), e.method_23321(), 5, 0.2D, 0.2D, 0.2D, 0.02D);
                    }
                }

                // Twenty ambient particles are spawned no matter what radius is. Because
                // Math.random() - 0.5 lies in [-0.5, 0.5), each one is offset up to 10 blocks
                // either way horizontally and 5 blocks vertically from the caster.
                for (int i = 0; i < 20; i++) {
                    double offsetX = (Math.random() - 0.5D) * 20.0D;
                    double offsetY = (Math.random() - 0.5D) * 10.0D;
                    double offsetZ = (Math.random() - 0.5D) * 20.0D;

                    serverWorld.method_14199(class_2398.field_28013, livingEntity.method_23317() + offsetX, livingEntity.method_23318() + offsetY, livingEntity.method_23321() + offsetZ, 1, 0.2D, 0.2D, 0.2D, 0.05D);
                }
            }
            newCtx = ctx.withSelectedEntity(livingEntity);
        } else {
            newCtx = ctx;
        }

        TalismanAction.DoNextAction(newCtx);
    }

    /**
     * Makes two bursts at the given position: 10 particles one block above it, then 15 at the
     * position itself, each with a small random spread.
     */
    private static void spawnFreezeParticles(class_3218 world, class_243 pos) {
        // 围绕中心向上释放更明显的冰晶
        world.method_14199(class_2398.field_11208, pos.field_1352, pos.field_1351 + 1.0, pos.field_1350, 10, 0.5D, 0.5D, 0.5D, 0.05D);
        // 下方扩散
        world.method_14199(class_2398.field_11230, pos.field_1352, pos.field_1351, pos.field_1350, 15, 0.3D, 0.3D, 0.3D, 0.02D);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        // The cost is a fixed 3 in the fifth mana slot, whatever the radius.
        return new ManaRequirement(0, 0, 0, 0, 3);
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
        buf.method_52940(radius());
    }

    public static FrostBlastTali read(class_2540 buf) {
        return new FrostBlastTali(buf.readDouble());
    }
}

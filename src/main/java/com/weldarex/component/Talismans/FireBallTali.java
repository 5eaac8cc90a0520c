/*
 * Launches a ManaFireballEntity from the selected living entity on the server, plays a sound, and
 * makes the fireball the selection for the next chained action. speed sets both the launch
 * velocity and the fire mana cost, and it is stored by MAP_CODEC and by write/read.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.entity.CastEntity.ManaFireballEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class FireBallTali implements TalismanAction {
    public double speed; // 飞行速度 (默认 1.0)

    public static final MapCodec<FireBallTali> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.DOUBLE.optionalFieldOf("speed", 1.0).forGetter(FireBallTali::speed)
    ).apply(instance, FireBallTali::new));

    public static final Codec<FireBallTali> CODEC = MAP_CODEC.codec();

    public FireBallTali(double speed) {
        this.speed = speed;
    }

    public double speed() { return speed; }
    public void setSpeed(double s) { this.speed = s; }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/cast/fireball_skill.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.fireball_tali");
    }

    @Override
    public void execute(ActionContext ctx) {
        if (ctx.world().method_8608()) return;

        class_1297 entity = ctx.selectEntity();
        ActionContext newCtx;
        // The selection must be non-null, alive and living. A dead or missing selection passes the
        // context on unchanged.
        if (entity != null && entity.method_5805() && entity instanceof class_1309 livingEntity) {
            // 创建投射物
            ManaFireballEntity fireball = new ManaFireballEntity(ctx.world(), livingEntity);

            // 获取发射位置和方向
            class_243 look = livingEntity.method_5828(1.0F);
            // The fireball starts one block ahead of the eyes along the unit look vector, so it
            // does not begin inside the caster.
            class_243 eyePos = livingEntity.method_33571().method_1019(look.method_1021(1.0));

            fireball.method_33574(eyePos);
            // Velocity is the look direction scaled by speed, so speed 1.0 moves one block per
            // tick.
            fireball.method_18799(look.method_1021(speed()));

            ctx.world().method_8649(fireball);
            // A null player argument means no listener is left out, so the caster hears the sound
            // too.
            livingEntity.method_37908().method_8396(null, livingEntity.method_24515(), class_3417.field_14623, class_3419.field_15248, 1.0F, 1.0F);

            newCtx = ctx.withSelectedEntity(fireball);
        } else {
            newCtx = ctx;
        }

        TalismanAction.DoNextAction(newCtx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        // The cost truncates speed and never goes below 1. Speed 0.5 and speed 1.9 both cost 1,
        // and speed 2.7 costs 2.
        return new ManaRequirement(0, Math.max(1, (int) (speed())), 0, 0, 0);
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
        buf.method_52940(speed());
    }

    public static FireBallTali read(class_2540 buf) {
        return new FireBallTali(buf.readDouble());
    }
}

/*
 * Spawns an EarthStarEntity at the context's target position on the server, then passes control to
 * TalismanAction.DoNextAction with that entity as the selection. speed defaults to 1.0 in
 * MAP_CODEC. It is carried by write/read, and it scales the cost in getManaRequirement.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.entity.CastEntity.EarthStarEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class EarthStarTali implements TalismanAction {
    public double speed; // 飞行速度 (默认 1.0)

    public static final MapCodec<EarthStarTali> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.DOUBLE.optionalFieldOf("speed", 1.0).forGetter(EarthStarTali::speed)
    ).apply(instance, EarthStarTali::new));

    public static final Codec<EarthStarTali> CODEC = MAP_CODEC.codec();

    public EarthStarTali(double speed) {
        this.speed = speed;
    }

    public double speed() { return speed; }
    public void setSpeed(double s) { this.speed = s; }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/earthstar_tali.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.earthstar_tali");
    }

    @Override
    public void execute(ActionContext ctx) {
        // This returns on the client side before anything is spawned, so DoNextAction is never
        // reached there either.
        if (ctx.world().method_8608()) return;

        ActionContext newCtx;
        // With no target position nothing is spawned, and the context goes on unchanged.
        if(ctx.pos() == null){
             newCtx = ctx;
        }else {
            class_1297 entity = ctx.source();
            // A living source becomes the owner of the spawned entity. Any other source, including
            // null, gives an entity with no owner; otherwise the two branches are the same.
            if (entity instanceof class_1309 livingEntity) {

                // 创建 EarthStarEntity
                EarthStarEntity earthStarEntity = new EarthStarEntity(livingEntity, ctx.world(), ctx.pos(), speed());
                ctx.world().method_8649(earthStarEntity);
                newCtx = ctx.withSelectedEntity(earthStarEntity);
            } else {
                EarthStarEntity earthStarEntity = new EarthStarEntity(null, ctx.world(), ctx.pos(), speed());
                ctx.world().method_8649(earthStarEntity);
                newCtx = ctx.withSelectedEntity(earthStarEntity);
            }
        }

        TalismanAction.DoNextAction(newCtx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        // The cost takes the absolute value and then truncates. Speed 1.0 costs 40 in each of the
        // first two slots, speed 0.33 gives 13.2 and costs 13, and a negative speed costs the same
        // as its positive value.
        int baseWooden = (int) Math.abs(40 * speed());
        int baseFire = (int) Math.abs(40 * speed());
        int baseEarth = 10;
        ManaRequirement base = new ManaRequirement(baseWooden, baseFire, baseEarth, 0, 0);
        return base;
    }

    @Override
    public void write(class_2540 buf) {
        // The type key is written before the payload, so read must get a buffer already past that
        // key, since it reads only the double.
        buf.method_10814(TalismanAction.getTypeKey(this));
        buf.method_52940(speed());
    }

    public static EarthStarTali read(class_2540 buf) {
        return new EarthStarTali(buf.readDouble());
    }
}

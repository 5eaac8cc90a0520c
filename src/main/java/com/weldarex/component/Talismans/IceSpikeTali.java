/*
 * Fires an ice spike projectile from the living entity currently selected in the action context,
 * then hands the chain on with that spike as the new selected entity. On the client, execute
 * returns at once and the chain stops there. On the server, a missing, dead or non-living
 * selection skips the spawn, but the next action still runs with the unchanged context. speed
 * scales the spike's initial velocity and is carried by both the codec (default 1.0) and the
 * network buffer.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.entity.CastEntity.IceSpikeEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class IceSpikeTali implements TalismanAction {
    public double speed;

    public static final MapCodec<IceSpikeTali> MAP_CODEC = RecordCodecBuilder.mapCodec(inst ->
            inst.group(
                    Codec.DOUBLE.optionalFieldOf("speed", 1.0D).forGetter(IceSpikeTali::speed)
            ).apply(inst, IceSpikeTali::new)
    );
    public static final Codec<IceSpikeTali> CODEC = MAP_CODEC.codec();

    public IceSpikeTali(double speed) {
        this.speed = speed;
    }

    public double speed() { return speed; }
    public void setSpeed(double speed) { this.speed = speed; }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/cast/icespike_skill.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.icespike_tali");
    }

    @Override
    public void execute(ActionContext ctx) {
        if(ctx.world().method_8608()) return ;
        class_1297 entity = ctx.selectEntity();
        ActionContext newCtx = ctx;
        if(entity != null && entity.method_5805() && entity instanceof class_1309 livingentity){
            class_243 rotation = livingentity.method_5828(1.0f);       // 视线方向（长度~1，有俯仰）
            double dist = 0.8;
            // The spawn point is 0.8 along the look vector from the method_33571 point; for
            // example, from (0, 64, 0) looking along +x the spike appears at (0.8, 64, 0).
            class_243 spawnPos = livingentity.method_33571().method_1019(rotation.method_1021(dist));
            IceSpikeEntity spike = new IceSpikeEntity(ctx.world(),livingentity,rotation.method_1021(speed()));
            spike.method_33574(spawnPos);
            spike.method_18799(rotation.method_1021(1.0));
            ctx.world().method_8649(spike);
            livingentity.method_37908().method_8396(null,livingentity.method_24515(), class_3417.field_27850,class_3419.field_15248,1.0F,1.0F);
            // Later actions in the chain act on the spike, not on the entity that fired it.
            newCtx = ctx.withSelectedEntity(spike);
        }
        TalismanAction.DoNextAction(newCtx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        return new ManaRequirement(0,0,0,0,2);
    }
    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
        buf.method_52940(speed());
    }
    /**
     * Reads only the speed; the type key that write puts first must already have been consumed by
     * the caller.
     */
    public static IceSpikeTali read(class_2540 buf) {
        return new IceSpikeTali(buf.readDouble());
    }
}

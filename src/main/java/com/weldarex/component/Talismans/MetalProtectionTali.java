/*
 * Gives the selected living entity the METALPROTECTION effect for tick ticks and spawns a
 * MetalProtectionEntity bound to it for the same duration. On the client, execute returns before
 * the chain continues. The effect and entity are added only when the target does not already have
 * the effect, so recasting while protected neither extends the effect nor stacks a second entity.
 * Either way, a live target becomes the selected entity for the next action.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.effect.tmwEffect;
import com.weldarex.entity.particleEntity.MetalProtectionEntity;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class MetalProtectionTali implements TalismanAction {
    /**
     * Lifetime in ticks of both the effect and its companion entity; the codec default is 40.
     */
    public int tick;

    public static final MapCodec<MetalProtectionTali> MAP_CODEC = RecordCodecBuilder.mapCodec(inst ->
            inst.group(
                    Codec.INT.optionalFieldOf("tick", 40).forGetter(MetalProtectionTali::tick)
            ).apply(inst, MetalProtectionTali::new)
    );
    public static final Codec<MetalProtectionTali> CODEC = MAP_CODEC.codec();

    public MetalProtectionTali(int tick) {
        this.tick = tick;
    }

    public int tick() { return this.tick; }
    public void setTick(int v) { this.tick = v; }

    @Override public class_2960 getIcon(){ return class_2960.method_60655("tmw","textures/cast/metalprotection.png"); }
    @Override public class_2561 getName(){ return class_2561.method_43471("talisman.action.metalprotection_tali"); }

    @Override
    public void execute(ActionContext ctx) {
        if(ctx.world().method_8608()) return ;
        class_1297 entity = ctx.selectEntity();
        ActionContext newCtx = ctx;
        if(entity != null && entity.method_5805() && entity instanceof class_1309 livingEntity){
            if(!livingEntity.method_6059(tmwEffect.METALPROTECTION)){
                livingEntity.method_6092(new class_1293(tmwEffect.METALPROTECTION,tick(),0,true,true));
                MetalProtectionEntity metalProtectionEntity = new MetalProtectionEntity(livingEntity.method_37908(),livingEntity,tick());
                livingEntity.method_37908().method_8649(metalProtectionEntity);
            }
            // Reached even when the effect was already present, so a live target is always passed
            // on to the next action.
            newCtx = ctx.withSelectedEntity(livingEntity);
        }
        TalismanAction.DoNextAction(newCtx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        return new ManaRequirement(0,0,0,4,0);
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
        buf.method_53002(tick());
    }

    /**
     * Expects the type key to have been read already, and pairs with the single int that write
     * puts after it.
     */
    public static MetalProtectionTali read(class_2540 buf) {
        return new MetalProtectionTali(buf.readInt());
    }

}

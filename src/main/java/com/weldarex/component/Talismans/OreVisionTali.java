/*
 * Gives the selected live living entity OREVISION_EFFECT for tick ticks (codec default 120) and
 * passes it on as the selected entity. On the client, execute returns without running the rest of
 * the chain. Unlike MetalProtectionTali, the effect is applied without checking whether it is
 * already active, so a repeat cast is handed straight to method_6092.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.effect.tmwEffect;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class OreVisionTali implements TalismanAction {
    /**
     * Effect duration in ticks, adjustable through setTick and carried by both the codec and the
     * buffer.
     */
    public int tick;

    public static final MapCodec<OreVisionTali> MAP_CODEC = RecordCodecBuilder.mapCodec(inst ->
            inst.group(
                    Codec.INT.optionalFieldOf("tick", 120).forGetter(OreVisionTali::tick)
            ).apply(inst, OreVisionTali::new)
    );
    public static final Codec<OreVisionTali> CODEC = MAP_CODEC.codec();

    public OreVisionTali(int tick) {
        this.tick = tick;
    }

    public int tick() { return this.tick; }
    public void setTick(int v) { this.tick = v; }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/cast/orevision_art.png");
    }
    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.orevision_tali");
    }

    @Override
    public void execute(ActionContext ctx) {
        // 客户端短路
        if (ctx.world().method_8608()) return;

        // 取目标（以 selectEntity() 选到的存活 LivingEntity 为准；没有就直接交给下游）
        class_1297 entity = ctx.selectEntity();
        ActionContext newCtx = ctx;
        if (entity != null && entity.method_5805() && entity instanceof class_1309 livingEntity) {
            livingEntity.method_6092(new class_1293(
                    tmwEffect.OREVISION_EFFECT,
                    tick(),
                    0,       // amplifier
                    false,   // ambient
                    true,    // showParticles
                    true     // showIcon
            ));
            newCtx = ctx.withSelectedEntity(livingEntity);
        }
        // 链式继续（即使上游未持有目标也照常交给下游）
        TalismanAction.DoNextAction(newCtx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        // A fixed 10 in the third slot regardless of tick, so a 120-tick talisman and a 1200-tick
        // talisman cost the same.
        return new ManaRequirement(0,0,10,0,0);
    }
    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
        buf.method_53002(tick());
    }
    /**
     * Reads the int written after the type key, so the caller must consume the key first.
     */
    public static OreVisionTali read(class_2540 buf) {
        return new OreVisionTali(buf.readInt());
    }
}

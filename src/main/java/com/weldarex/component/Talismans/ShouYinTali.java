/*
 * Applies a status effect from tmwEffect.SHOUYIN_EFFECT to the context's selected entity on the
 * server, plays a sound at its block position, then hands control to the next action in the
 * talisman chain. The single mutable tick field is the effect duration: it is read by execute,
 * serialized by both the codec and the write/read pair, and does not affect the mana cost.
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
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class ShouYinTali implements TalismanAction
{
    /**
     * Effect duration in ticks. The codec falls back to 20 * 7 = 140 when "tick" is absent, and
     * neither the constructor nor the setter bounds the value.
     */
    public int tick;

    // Constructor
    public ShouYinTali(int tick)
    {
        this.tick = tick;
    }

    // Accessor for tick
    public int tick()
    {
        return tick;
    }

    // Mutator for tick
    public void setTick(int tick)
    {
        this.tick = tick;
    }

    // MAP_CODEC for record serialization
    public static final MapCodec<ShouYinTali> MAP_CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.INT.optionalFieldOf("tick", 20 * 7).forGetter(ShouYinTali::tick)
            ).apply(instance, ShouYinTali::new));

    // Codec derived from MAP_CODEC
    public static final Codec<ShouYinTali> CODEC = MAP_CODEC.codec();

    @Override
    public class_2960 getIcon()
    {
        return class_2960.method_60655("tmw", "textures/cast/shouyin_art.png");
    }

    @Override
    public class_2561 getName()
    {
        return class_2561.method_43471("talisman.action.shouyin_tali");
    }

    @Override
    public void execute(ActionContext ctx)
    {
        // Skip on client.
        if (ctx.world().method_8608())
        {
            return;
        }

        class_1297 target = ctx.selectEntity();
        ActionContext newCtx = ctx;

        // Only a selected entity that passes method_5805 and is a class_1309 is affected. Any
        // other case leaves the context unchanged, so the chain still continues.
        if (target != null && target.method_5805() && target instanceof class_1309 living)
        {
            // Apply the status effect for tick() ticks.
            living.method_6092(new class_1293(tmwEffect.SHOUYIN_EFFECT, tick(), 1, false, true, true));

            // The sound is played at volume 5.0F and pitch 1.0F at the target's block position.
            living.method_37908().method_8396(
                    null,
                    living.method_24515(),
                    class_3417.field_15237,
                    class_3419.field_15248,
                    5.0F,
                    1.0F
            );

            newCtx = ctx.withSelectedEntity(living);
        }

        // This runs whether or not an effect was applied, so a missing or invalid target does not
        // stop later actions.
        TalismanAction.DoNextAction(newCtx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        // The cost is fixed at 2 in the fifth component, whatever the duration.
        return new ManaRequirement(0, 0, 0, 0, 2);
    }

    @Override
    public void write(class_2540 buf) {
        // Write the action type and tick.
        buf.method_10814(TalismanAction.getTypeKey(this));
        buf.method_53002(tick());
    }

    /**
     * Reconstructs a ShouYinTali instance from the buffer.
     */
    public static ShouYinTali read(class_2540 buf) {
        // This consumes only the int that write puts after the type key, so the key must already
        // have been read off the buffer before this is called.
        return new ShouYinTali(buf.readInt());
    }
}

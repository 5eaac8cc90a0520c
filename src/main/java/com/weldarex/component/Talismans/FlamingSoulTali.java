/*
 * Toggles the tmwEffect.FLAMESUOL status effect on the selected living entity on the server, then
 * passes that entity on as the selection. tick sets how long the effect lasts when it is applied.
 * It defaults to 400 in MAP_CODEC and is sent as an int by write/read.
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

public final class FlamingSoulTali implements TalismanAction {
    public int tick; // 效果的持续tick (默认 400)

    public static final MapCodec<FlamingSoulTali> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.INT.optionalFieldOf("tick", 400).forGetter(FlamingSoulTali::tick)
    ).apply(instance, FlamingSoulTali::new));

    public static final Codec<FlamingSoulTali> CODEC = MAP_CODEC.codec();

    public FlamingSoulTali(int tick) {
        this.tick = tick;
    }

    public int tick() { return tick; }
    public void setTick(int tick) { this.tick = tick; }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/cast/flamesoul_skill.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.flamingsoul_tali");
    }

    @Override
    public void execute(ActionContext ctx) {
        if (ctx.world().method_8608()) return;

        class_1297 entity = ctx.selectEntity();
        ActionContext newCtx;
        if (entity != null && entity.method_5805() && entity instanceof class_1309 livingEntity) {
            // Casting on an entity that already has the effect removes it instead of renewing it,
            // so repeated casts switch the effect on and off.
            if(!livingEntity.method_6059(tmwEffect.FLAMESUOL)){
                // The effect has amplifier 0, is not ambient, and shows particles and an icon. Its
                // duration comes from tick, so the default of 400 ticks lasts 20 seconds at 20
                // ticks per second.
                livingEntity.method_6092(new class_1293(tmwEffect.FLAMESUOL, tick(), 0, false, true, true));
            } else {
                livingEntity.method_6016(tmwEffect.FLAMESUOL);
            }

            newCtx = ctx.withSelectedEntity(livingEntity);
        } else {
            newCtx = ctx;
        }

        TalismanAction.DoNextAction(newCtx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        return new ManaRequirement(0, 3, 0, 0, 0);
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
        // An int is written here, and read matches it with readInt.
        buf.method_53002(tick());
    }

    public static FlamingSoulTali read(class_2540 buf) {
        return new FlamingSoulTali(buf.readInt());
    }
}

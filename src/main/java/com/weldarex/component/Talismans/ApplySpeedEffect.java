/*
 * Talisman action that gives the context's selected living entity a speed status effect with a
 * configurable amplifier and a duration in ticks, then hands the context on to the next action.
 * Instances come from MAP_CODEC, from read or from the constructor, and all three routes pass
 * through the constructor's clamping. getManaRequirement turns the two settings into an
 * exponential cost. write and read mirror each other for network transfer after the type key.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class ApplySpeedEffect implements TalismanAction {

    public static final int DEFAULT_DURATION = 200; // 默认持续时间为10秒

    public int amplifier;
    public int duration;

    // Codec定义
    public static final MapCodec<ApplySpeedEffect> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    Codec.INT.fieldOf("amplifier").forGetter(ApplySpeedEffect::amplifier),
                    Codec.INT.optionalFieldOf("duration", DEFAULT_DURATION).forGetter(ApplySpeedEffect::duration))
            .apply(instance, ApplySpeedEffect::new));

    /**
     * Example: decoding amplifier -3 and duration 0 yields amplifier 0 and duration 1.
     */
    public ApplySpeedEffect(int amplifier, int duration) {
        this.amplifier = Math.max(0, amplifier); // 确保放大器非负
        this.duration = Math.max(1, duration); // 确保持续时间至少为1
    }

    public int amplifier() {
        return amplifier;
    }

    public int duration() {
        return duration;
    }

    /**
     * Setters assign the value as given, without the constructor's clamping.
     */
    public void setDuration(int x) {
        this.duration = x;
    }

    public void setAmplifier(int x) {
        this.amplifier = x;
    }

    @Override
    public void execute(ActionContext ctx) {
        // On the client side nothing runs, not even the rest of the chain, so the effect is only
        // applied on the server.
        if (ctx.world().method_8608())
            return;

        class_1297 target = ctx.selectEntity();
        // Missing, dead or non-living targets skip the effect, but the chain still continues
        // below.
        if (target != null && target.method_5805() && target instanceof class_1309 livingEntity) {
            class_1293 speedEffect = new class_1293(
                    class_1294.field_5904,
                    duration,
                    amplifier,
                    true,
                    true,
                    false);
            livingEntity.method_6092(speedEffect);

            // 执行下一个动作
            TalismanAction.DoNextAction(ctx);
            return;
        }

        // 如果没有有效目标，直接执行下一个动作
        TalismanAction.DoNextAction(ctx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        // Cost grows as 5^amplifier: amplifier 2 gives 25, and anything above 6 is pinned to
        // Integer.MAX_VALUE / 10 (214748364) so the cast never overflows.
        int wooden;
        try {
            if (amplifier < 0) {
                wooden = 1;
            } else {
                // 对于过大的指数，使用固定的上限值
                if (amplifier > 6) {
                    wooden = Integer.MAX_VALUE / 10;
                } else {
                    wooden = (int) Math.pow(5, amplifier);
                }
            }
        } catch (Exception e) {
            wooden = 1; // 如果计算出错，使用默认值
        }
        // 持续时间需求 = 2^秒数，过大时使用固定的上限值
        // MC中游戏刻为20刻1秒
        int seconds = Math.max(0, duration / 20);
        int earth;
        try {
            if (seconds > 30) { // 2^30 = 1,073,741,824，再大就可能溢出
                earth = Integer.MAX_VALUE / 10;
            } else {
                earth = (int) Math.pow(2, seconds);
            }
        } catch (Exception e) {
            earth = 1; // 如果计算出错，使用默认值
        }

        return new ManaRequirement(wooden, 0, earth, 0, 0);
    }

    @Override
    public void write(class_2540 buf) {
        // read takes only the two ints, so the caller must already have consumed the type key that
        // is written first.
        buf.method_10814(TalismanAction.getTypeKey(this));
        buf.method_53002(amplifier);
        buf.method_53002(duration);
    }

    public static ApplySpeedEffect read(class_2540 buf) {
        int amp = buf.readInt();
        int dur = buf.readInt();
        return new ApplySpeedEffect(amp, dur);
    }

    @Override
    public class_2561 getName() {
        // The amplifier is zero-based, so amplifier 0 is shown as level 1.
        return class_2561.method_43469("talisman.action.apply_speed_effect", new Object[]{amplifier + 1});
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/apply_speed_effect.png");
    }
}

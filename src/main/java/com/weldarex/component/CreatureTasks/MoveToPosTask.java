/*
 * Walks the bound creature toward the target position held in the context. It succeeds once within
 * the arrival radius and fails after maxTicks ticks of trying, which stops the whole chain. Path
 * orders go out on the first tick and again every 20 ticks while navigation is idle. Its three
 * settings decode with defaults and are written after the type key in the order read expects.
 */
package com.weldarex.component.CreatureTasks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.component.Talismans.TalismanAction;

import net.minecraft.class_1308;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class MoveToPosTask implements CreatureTask {
    public double speed;
    public double arrivalRadius;
    public int maxTicks;

    /**
     * Missing keys fall back to speed 1.2, a radius of 1.5 blocks and 400 ticks.
     */
    public static final MapCodec<MoveToPosTask> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(
                    Codec.DOUBLE.optionalFieldOf("speed", 1.2).forGetter(t -> t.speed),
                    Codec.DOUBLE.optionalFieldOf("arrival_radius", 1.5).forGetter(t -> t.arrivalRadius),
                    Codec.INT.optionalFieldOf("max_ticks", 400).forGetter(t -> t.maxTicks))
            .apply(instance, MoveToPosTask::new));
    public static final Codec<MoveToPosTask> CODEC = MAP_CODEC.codec();

    public MoveToPosTask(double speed, double arrivalRadius, int maxTicks) {
        this.speed = speed;
        this.arrivalRadius = arrivalRadius;
        this.maxTicks = maxTicks;
    }

    @Override
    public TaskResult tick(CreatureTaskContext ctx) {
        class_243 target = ctx.targetPos();
        if (target == null) return TaskResult.SUCCESS;  // 无目标直接跳过

        if (!(ctx.bound() instanceof class_1308 mob)) return TaskResult.SUCCESS; // 非 class_1308 无法走动，直接跳过

        // 到达判定
        if (mob.method_19538().method_1022(target) <= arrivalRadius) {
            mob.method_5942().method_6340();
            return TaskResult.SUCCESS;
        }

        // 超时
        if (ctx.currentTick() >= maxTicks) return TaskResult.FAILURE;

        // 首 tick 下达寻路指令；之后每 20 tick 在寻路空闲时再下达一次
        if ((ctx.currentTick() == 0) || (ctx.currentTick() % 20 == 0 && mob.method_5942().method_6357())) {
            mob.method_5942().method_6337(target.field_1352, target.field_1351, target.field_1350, speed);
        }
        return TaskResult.RUNNING;
    }

    @Override
    public TalismanAction.ManaRequirement getManaRequirement() {
        return new TalismanAction.ManaRequirement(0, 0, 2, 0, 0);
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/creature_tasks/move_to_pos.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("creature_task.action.move_to_pos");
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(CreatureTask.getTypeKey(this));
        // Field order here must match the reads in read.
        buf.method_52940(speed);
        buf.method_52940(arrivalRadius);
        buf.method_53002(maxTicks);
    }

    public static MoveToPosTask read(class_2540 buf) {
        // The type key is not read here, so it must already have been taken from the buffer before
        // this is called.
        return new MoveToPosTask(buf.readDouble(), buf.readDouble(), buf.readInt());
    }
}

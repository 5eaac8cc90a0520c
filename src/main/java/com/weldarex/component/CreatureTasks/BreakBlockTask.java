/*
 * Makes a bound mob walk to the context's target block, dig it over several ticks, then remove it
 * with drops. tick checks in order that a target block exists, that it is neither air nor the one
 * excluded block, that the bound creature is a class_1308, that the tick limit hasn't been hit and
 * that the block is within reach; when the block is out of reach, it paths closer. Within reach it
 * builds progress from getBreakingDelta, shows the crack stage and calls breakBlock once progress
 * reaches 1. Progress lives in this instance's breaking fields, and every exit that abandons the
 * dig goes through stopBreaking.
 */
package com.weldarex.component.CreatureTasks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.component.Talismans.TalismanAction;

import net.minecraft.class_1268;
import net.minecraft.class_1292;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1308;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_7924;

import org.jetbrains.annotations.Nullable;

public final class BreakBlockTask implements CreatureTask {
    /**
     * Tick limit for the whole task, not the time needed to dig the block; reaching it makes tick
     * return FAILURE.
     */
    public int miningTime;
    /**
     * Largest distance from the mob's position to the block centre at which digging goes on.
     */
    public double reach;

    /**
     * Block and state being dug; a change in either restarts breakingTicks from 0.
     */
    @Nullable
    private class_2338 breakingPos;
    @Nullable
    private class_2680 breakingState;
    private int breakingTicks;

    public static final MapCodec<BreakBlockTask> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.INT.optionalFieldOf("mining_time", 200).forGetter(t -> t.miningTime),
            Codec.DOUBLE.optionalFieldOf("reach", 2.5).forGetter(t -> t.reach)
    ).apply(instance, BreakBlockTask::new));

    public static final Codec<BreakBlockTask> CODEC = MAP_CODEC.codec();

    public BreakBlockTask(int miningTime, double reach) {
        this.miningTime = miningTime;
        this.reach = reach;
    }

    @Override
    public CreatureTask.TaskResult tick(CreatureTaskContext ctx) {
        class_2338 pos = ctx.targetBlock();
        if (pos == null) {
            stopBreaking(ctx);
            return TaskResult.SUCCESS;
        }

        class_2680 state = ctx.world().method_8320(pos);
        if (state.method_26215() || state.method_26204() == class_2246.field_9987) {
            stopBreaking(ctx);
            return CreatureTask.TaskResult.SUCCESS;
        }

        if (!(ctx.bound() instanceof class_1308 mob)) {
            stopBreaking(ctx);
            return CreatureTask.TaskResult.SUCCESS;
        }

        if (ctx.currentTick() >= miningTime) {
            stopBreaking(ctx);
            return TaskResult.FAILURE;
        }

        double dist = mob.method_19538().method_1022(class_243.method_24953(pos));
        // Leaving reach resets progress. A new path to the block centre is asked for on tick 0,
        // and after that only every 20th tick when method_6357 on the navigation holds, so the
        // path isn't re-issued on each tick.
        if (dist > reach) {
            stopBreaking(ctx);
            if (ctx.currentTick() == 0 || (ctx.currentTick() % 20 == 0 && mob.method_5942().method_6357())) {
                mob.method_5942().method_6337(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 1.2);
            }
            return TaskResult.RUNNING;
        }

        float hardness = state.method_26214(ctx.world(), pos);
        if (hardness < 0) {
            stopBreaking(ctx);
            return TaskResult.SUCCESS;
        }

        class_1799 tool = mob.method_6047();
        // States are compared by reference, so any change to the block's state, not only a new
        // position, restarts the count.
        if (!pos.equals(breakingPos) || state != breakingState) {
            breakingPos = pos.method_10062();
            breakingState = state;
            breakingTicks = 0;
        }
        breakingTicks++;

        // Progress is recomputed as the per-tick delta times the ticks dug, so a change of tool or
        // effects rescales all earlier ticks as well.
        float progress = getBreakingDelta(mob, state, tool, hardness) * breakingTicks;

        mob.method_6104(class_1268.field_5808);

        if (progress >= 1.0F) {
            stopBreaking(ctx);
            breakBlock(ctx, mob, pos, state, tool);
            return TaskResult.SUCCESS;
        } else {
            if (ctx.world() instanceof class_3218 serverWorld) {
                // The crack stage is progress times 10, capped at 9: for example, progress 0.47
                // shows stage 4.
                serverWorld.method_8517(mob.method_5628(), breakingPos, Math.min((int)(progress * 10.0F), 9));
            }
            return TaskResult.RUNNING;
        }
    }

    /**
     * Fraction of the block dug per tick. Example: tool speed 1 on a harvestable block of hardness
     * 1.5 gives 1 / 1.5 / 30 ≈ 0.0222, so progress reaches 1 after about 45 ticks; without
     * harvest, the divisor of 100 stretches this to about 150. Zero hardness returns
     * Float.MAX_VALUE, so the block breaks on the first tick in reach.
     */
    private static float getBreakingDelta(class_1308 mob, class_2680 state, class_1799 tool, float hardness) {
        if (hardness == 0.0F) return Float.MAX_VALUE;
        float speed = tool.method_7924(state);
        if (speed > 1.0F) {
            int efficiency = getEfficiencyLevel(mob, tool);
            // Efficiency level e adds e*e + 1, but only when the tool is already faster than 1:
            // level 2 on speed 4 gives 9.
            if (efficiency > 0) speed += efficiency * efficiency + 1.0F;
        }
        if (class_1292.method_5576(mob)) {
            speed *= 1.0F + (class_1292.method_5575(mob) + 1) * 0.2F;
        }
        class_1293 fatigue = mob.method_6112(class_1294.field_5901);
        if (fatigue != null) {
            // Amplifiers above 3 use the same multiplier as 3.
            speed *= switch (Math.min(fatigue.method_5578(), 3)) {
                case 0 -> 0.3F; case 1 -> 0.09F; case 2 -> 0.0027F; default -> 0.00081F;
            };
        }
        boolean canHarvest = !state.method_29291() || tool.method_7951(state);
        return speed / hardness / (canHarvest ? 30.0F : 100.0F);
    }

    private static int getEfficiencyLevel(class_1308 mob, class_1799 tool) {
        return mob.method_37908().method_30349().method_30530(class_7924.field_41265)
                .method_40264(class_1893.field_9131)
                .map(entry -> class_1890.method_8225(entry, tool))
                .orElse(0);
    }

    /**
     * The block entity and canHarvest are read before removal, while the block is still there.
     * Drops and the tool item's hook run only if the removal call reports success.
     */
    private static void breakBlock(CreatureTaskContext ctx, class_1308 mob, class_2338 pos, class_2680 state, class_1799 tool) {
        class_1937 world = ctx.world();
        class_2586 blockEntity = state.method_31709() ? world.method_8321(pos) : null;
        boolean canHarvest = !state.method_29291() || tool.method_7951(state);
        class_1799 toolForDrops = tool.method_7972();
        if (world.method_8651(pos, false, mob)) {
            if (canHarvest) {
                class_2248.method_9511(state, world, pos, blockEntity, mob, toolForDrops);
            }
            tool.method_7909().method_7879(tool, world, state, pos, mob);
        }
    }

    /**
     * Sends -1 for the recorded position, outside the 0 to 9 stages sent while digging, and then
     * forgets the dig; with no recorded position, nothing is sent.
     */
    private void stopBreaking(CreatureTaskContext ctx) {
        if (breakingPos != null && ctx.world() instanceof class_3218 serverWorld) {
            serverWorld.method_8517(ctx.bound().method_5628(), breakingPos, -1);
        }
        breakingPos = null;
        breakingState = null;
        breakingTicks = 0;
    }

    @Override
    public TalismanAction.ManaRequirement getManaRequirement() {
        // The defaults reach 2.5 and miningTime 200 give (15, 0, 30, 200, 0); a reach of 1 or less
        // makes the first slot 0.
        return new TalismanAction.ManaRequirement(
                Math.max((int)(10 * (reach - 1.0)), 0),
                0,
                Math.max((int)(miningTime * 0.15), 1),
                miningTime,
                0
        );
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/creature_tasks/break_block.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("creature_task.action.break_block");
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(CreatureTask.getTypeKey(this));
        buf.method_53002(miningTime);
        buf.method_52940(reach);
    }

    public static BreakBlockTask read(class_2540 buf) {
        return new BreakBlockTask(buf.readInt(), buf.readDouble());
    }
}

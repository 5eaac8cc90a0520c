/*
 * Places the block item held in the bound creature's main hand at the context's target block. tick
 * stays RUNNING until the creature is within 2 blocks of the block centre. It then places only if
 * the state there is replaceable, with the owner as the placing entity. Every other case,
 * including a missing target or a non-block item, ends with SUCCESS. The task has no settings, so
 * its codec is a unit codec and its buffer form is only the type key.
 */
package com.weldarex.component.CreatureTasks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.weldarex.component.Talismans.TalismanAction;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3965;

public final class PlaceBlockTask implements CreatureTask {
    /**
     * Every decoded instance is this one shared object, since the task carries no fields.
     */
    public static final MapCodec<PlaceBlockTask> MAP_CODEC = MapCodec.unit(new PlaceBlockTask());
    public static final Codec<PlaceBlockTask> CODEC = MAP_CODEC.codec();

    @Override
    public TaskResult tick(CreatureTaskContext ctx) {
        class_2338 pos = ctx.targetBlock();
        // A null target leaves nothing to place, so the task ends instead of waiting.
        if (pos == null) {
            return TaskResult.SUCCESS;
        }
        class_1309 bound = ctx.bound();
        class_1799 stack = bound.method_6047();
        // Only block items can be placed. An empty hand or any other item finishes the task.
        if (!(stack.method_7909() instanceof class_1747 blockItem)) {
            return TaskResult.SUCCESS;
        }
        // True distance to the block centre, not squared, so 2.0 here means two blocks.
        double dist = bound.method_19538().method_1022(class_243.method_24953(pos));
        if (dist > 2.0) {
            return TaskResult.RUNNING;
        }
        class_2680 state = ctx.world().method_8320(pos);
        // A position that is occupied and not replaceable counts as done and is not retried.
        if (!state.method_45474()) {
            return TaskResult.SUCCESS;
        }
        // The hit acts like clicking the top face of the block below, at the bottom centre of the
        // target, so the new block lands at pos itself.
        class_3965 hit = new class_3965(
                new class_243(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5),
                class_2350.field_11036, pos.method_10074(), false);
        class_1750 placeCtx = new class_1750(
                ctx.world(), ctx.owner(), class_1268.field_5808, stack, hit);
        class_1269 result = blockItem.method_7712(placeCtx);
        // The arm swing runs only when the placement result counts as accepted.
        if (result.method_23665()) {
            bound.method_6104(class_1268.field_5808);
        }
        return TaskResult.SUCCESS;
    }

    @Override
    public TalismanAction.ManaRequirement getManaRequirement() {
        return new TalismanAction.ManaRequirement(0, 0, 1, 0, 0);
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/creature_tasks/place_block.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("creature_task.action.place_block");
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(CreatureTask.getTypeKey(this));
    }

    /**
     * Nothing follows the type key in the buffer, so nothing is read.
     */
    public static PlaceBlockTask read(class_2540 buf) {
        return new PlaceBlockTask();
    }
}

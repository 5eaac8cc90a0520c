/*
 * Splices a nested list of tasks into the running chain: when ticked, it pushes its sub-task list
 * onto the context's runner as a new frame and finishes with SUCCESS at once. The list nests
 * recursively through CreatureTask.CODEC and CreatureTask.read, and its mana cost is a fixed base
 * plus the sum of its children's costs.
 */
package com.weldarex.component.CreatureTasks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.component.Talismans.TalismanAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class BranchTask implements CreatureTask {
    public final List<CreatureTask> subTasks;

    public static final MapCodec<BranchTask> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            CreatureTask.CODEC.listOf().optionalFieldOf("sub_tasks", java.util.List.of()).forGetter(t -> t.subTasks)
    ).apply(instance, BranchTask::new));

    public static final Codec<BranchTask> CODEC = MAP_CODEC.codec();

    public BranchTask(List<CreatureTask> subTasks) {
        // Copies the given list so that later changes to the caller's list don't reach this task;
        // null becomes an empty list.
        this.subTasks = subTasks != null ? new ArrayList<>(subTasks) : new ArrayList<>();
    }

    @Override
    public TaskResult tick(CreatureTaskContext ctx) {
        // With no sub-tasks or no runner nothing is pushed, and the branch still counts as
        // SUCCESS.
        if (!subTasks.isEmpty() && ctx.runner() != null) {
            ctx.runner().addFrame(subTasks);
            return TaskResult.SUCCESS;
        }
        return TaskResult.SUCCESS;
    }

    @Override
    public TalismanAction.ManaRequirement getManaRequirement() {
        TalismanAction.ManaRequirement base = new TalismanAction.ManaRequirement(1, 0, 1, 0, 1);
        // Null entries are skipped, and the fold starts from ZERO, so an empty branch costs just
        // the base.
        TalismanAction.ManaRequirement total = subTasks.stream()
                .filter(Objects::nonNull)
                .map(CreatureTask::getManaRequirement)
                .reduce(TalismanAction.ManaRequirement.ZERO, TalismanAction.ManaRequirement::add);
        return base.add(total);
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/creature_tasks/branch_task.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("creature_task.action.branch_task");
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(CreatureTask.getTypeKey(this));
        // Each child writes its own type key first, which is what lets read hand every element to
        // CreatureTask.read.
        buf.method_34062(subTasks, (b, task) -> task.write(b));
    }

    public static BranchTask read(class_2540 buf) {
        return new BranchTask(buf.method_34068(java.util.ArrayList::new, CreatureTask::read));
    }
}

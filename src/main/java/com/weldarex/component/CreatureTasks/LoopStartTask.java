/*
 * Marks the start of a loop. It does nothing when run and succeeds at once; it matters only
 * because the runner searches backward for it from a loop end.
 */
package com.weldarex.component.CreatureTasks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.weldarex.component.Talismans.TalismanAction;

import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * 循环开始标记。运行期由 {@link CreatureTaskRunner#spawnLoopRepeat()} 的循环逻辑识别 —— 本身不做任何事，立即返回 SUCCESS。
 */
public final class LoopStartTask implements CreatureTask {
    public static final MapCodec<LoopStartTask> MAP_CODEC = MapCodec.unit(new LoopStartTask());
    public static final Codec<LoopStartTask> CODEC = MAP_CODEC.codec();

    @Override
    public TaskResult tick(CreatureTaskContext ctx) {
        // Even as a no-op, the runner still charges it the per-task mana when it is reached.
        return TaskResult.SUCCESS;
    }

    @Override
    public TalismanAction.ManaRequirement getManaRequirement() {
        return TalismanAction.ManaRequirement.ZERO;
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/creature_tasks/loop_start.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("creature_task.action.loop_start");
    }

    @Override
    public void write(class_2540 buf) {
        // Only the type key is written, so read takes nothing further from the buffer.
        buf.method_10814(CreatureTask.getTypeKey(this));
    }

    public static LoopStartTask read(class_2540 buf) {
        return new LoopStartTask();
    }
}

/*
 * Marks the end of a loop. Each time it runs it asks the context's runner to queue another copy of
 * the loop body, then succeeds at once so its frame moves past it in the same tick.
 */
package com.weldarex.component.CreatureTasks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.weldarex.component.Talismans.TalismanAction;

import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * 循环结束标记。tick 时调用 {@link CreatureTaskContext#runner()} 的
 * {@link CreatureTaskRunner#spawnLoopRepeat()} 把本轮循环体排入下一 tick，然后立即返回 SUCCESS。
 */
public final class LoopEndTask implements CreatureTask {
    /**
     * The unit codec decodes to this one shared instance; the task holds no fields, so there is
     * nothing to keep apart.
     */
    public static final MapCodec<LoopEndTask> MAP_CODEC = MapCodec.unit(new LoopEndTask());
    public static final Codec<LoopEndTask> CODEC = MAP_CODEC.codec();

    @Override
    public TaskResult tick(CreatureTaskContext ctx) {
        CreatureTaskRunner runner = ctx.runner();
        // Without a runner in the context it acts as a plain no-op marker.
        if (runner != null) {
            runner.spawnLoopRepeat();
        }
        return TaskResult.SUCCESS;
    }

    @Override
    public TalismanAction.ManaRequirement getManaRequirement() {
        return TalismanAction.ManaRequirement.ZERO;
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/creature_tasks/loop_end.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("creature_task.action.loop_end");
    }

    @Override
    public void write(class_2540 buf) {
        // Only the type key is written, which matches read consuming nothing more from the buffer.
        buf.method_10814(CreatureTask.getTypeKey(this));
    }

    public static LoopEndTask read(class_2540 buf) {
        return new LoopEndTask();
    }
}

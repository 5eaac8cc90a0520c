/*
 * Keeps a task sequence waiting until the context's tick counter reaches a set count, without
 * acting on the world. The count comes from the optional "ticks" key, which defaults to 40, or
 * from the buffer after the type key.
 */
package com.weldarex.component.CreatureTasks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.component.Talismans.TalismanAction;

import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class WaitTask implements CreatureTask {
	public int waitTicks;

	public static final MapCodec<WaitTask> MAP_CODEC = RecordCodecBuilder.mapCodec(instance ->
			instance.group(
					Codec.INT.optionalFieldOf("ticks", 40).forGetter(t -> t.waitTicks)
			).apply(instance, WaitTask::new)
	);
	public static final Codec<WaitTask> CODEC = MAP_CODEC.codec();

	public WaitTask(int waitTicks) {
		this.waitTicks = waitTicks;
	}

	@Override
	public TaskResult tick(CreatureTaskContext ctx) {
		// With the default of 40, each call where currentTick is below 40 returns running, and the
		// first call at 40 or more returns success. A count of zero or less succeeds as soon as
		// currentTick is non-negative.
		if (ctx.currentTick() >= waitTicks) {
			return TaskResult.SUCCESS;
		}
		return TaskResult.RUNNING;
	}

	@Override
	public TalismanAction.ManaRequirement getManaRequirement() {
		return TalismanAction.ManaRequirement.ZERO;
	}

	@Override
	public class_2960 getIcon() {
		return class_2960.method_60655("tmw", "textures/gui/creature_tasks/wait.png");
	}

	@Override
	public class_2561 getName() {
		return class_2561.method_43471("creature_task.action.wait");
	}

	@Override
	public void write(class_2540 buf) {
		buf.method_10814(CreatureTask.getTypeKey(this));
		buf.method_53002(waitTicks);
	}

	public static WaitTask read(class_2540 buf) {
		// The caller must already have read the type key that write puts first.
		return new WaitTask(buf.readInt());
	}
}

/*
 * Picks a point a fixed distance ahead of the bound creature and stores it as both the target
 * position and the target block in the task context, so later tasks that share the context can act
 * on it. Every call returns success, so the task finishes in one tick. The distance comes from the
 * codec's optional "distance" key, which defaults to 3, or from the network buffer, where it
 * follows the type key.
 */
package com.weldarex.component.CreatureTasks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.component.Talismans.TalismanAction;

import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class SelectFrontCoordinateTask implements CreatureTask {
	public double distance;

	public static final MapCodec<SelectFrontCoordinateTask> MAP_CODEC = RecordCodecBuilder.mapCodec(instance ->
			instance.group(
					Codec.DOUBLE.optionalFieldOf("distance", 3.0).forGetter(t -> t.distance)
			).apply(instance, SelectFrontCoordinateTask::new)
	);
	public static final Codec<SelectFrontCoordinateTask> CODEC = MAP_CODEC.codec();

	public SelectFrontCoordinateTask(double distance) {
		this.distance = distance;
	}

	@Override
	public TaskResult tick(CreatureTaskContext ctx) {
		class_1309 bound = ctx.bound();
		// Pitch is fixed at zero, so the direction depends only on the yaw, stays horizontal, and
		// the point keeps the creature's height.
		class_243 forward = class_243.method_1030(0.0F, bound.method_36454());
		// For example, a creature at (10.5, 64, 10.5) facing straight along +Z with the default
		// distance 3 gets the point (10.5, 64, 13.5), and the next line floors it to block (10,
		// 64, 13).
		class_243 front = bound.method_19538().method_1019(forward.method_1021(distance));
		ctx.withTargetPos(front).withTargetBlock(class_2338.method_49638(front));
		return TaskResult.SUCCESS;
	}

	@Override
	public TalismanAction.ManaRequirement getManaRequirement() {
		return new TalismanAction.ManaRequirement(0, 0, 1, 0, 0);
	}

	@Override
	public class_2960 getIcon() {
		return class_2960.method_60655("tmw", "textures/gui/creature_tasks/select_front_coordinate.png");
	}

	@Override
	public class_2561 getName() {
		return class_2561.method_43471("creature_task.action.select_front_coordinate");
	}

	@Override
	public void write(class_2540 buf) {
		buf.method_10814(CreatureTask.getTypeKey(this));
		buf.method_52940(distance);
	}

	/**
	 * Only the distance is read here, so the caller must already have consumed the type key that
	 * write puts first.
	 */
	public static SelectFrontCoordinateTask read(class_2540 buf) {
		return new SelectFrontCoordinateTask(buf.readDouble());
	}
}

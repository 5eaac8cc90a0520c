/*
 * Copies a position on the context's target entity into the context's target position and target
 * block, choosing the point on the entity by a mode string. Every call returns success. When there
 * is no target, or the target has been removed, it clears both values instead, so later tasks see
 * no target rather than a stale one. The mode comes from the optional "mode" key, which defaults
 * to "eye", or from the buffer after the type key.
 */
package com.weldarex.component.CreatureTasks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.component.Talismans.TalismanAction;

import net.minecraft.class_1297;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class SelectTargetCoordinateTask implements CreatureTask {
	public String mode;

	public static final MapCodec<SelectTargetCoordinateTask> MAP_CODEC = RecordCodecBuilder.mapCodec(instance ->
			instance.group(
					Codec.STRING.optionalFieldOf("mode", "eye").forGetter(t -> t.mode)
			).apply(instance, SelectTargetCoordinateTask::new)
	);
	public static final Codec<SelectTargetCoordinateTask> CODEC = MAP_CODEC.codec();

	public SelectTargetCoordinateTask(String mode) {
		this.mode = mode;
	}

	@Override
	public TaskResult tick(CreatureTaskContext ctx) {
		class_1297 target = ctx.targetEntity();
		if (target == null || target.method_31481()) {
			ctx.withTargetPos(null).withTargetBlock(null);
			return TaskResult.SUCCESS;
		}
		// Any mode other than "pos" or "center", including "eye", uses the eye position. "center"
		// adds half the entity's height to its feet, so feet at y 64 and a height of 1.8 give y
		// 64.9.
		class_243 targetPos = switch (mode) {
			case "pos" -> target.method_19538();
			case "center" -> target.method_19538().method_1031(0.0, target.method_17682() / 2.0, 0.0);
			default -> target.method_33571();
		};
		ctx.withTargetPos(targetPos).withTargetBlock(class_2338.method_49638(targetPos));
		return TaskResult.SUCCESS;
	}

	@Override
	public TalismanAction.ManaRequirement getManaRequirement() {
		return new TalismanAction.ManaRequirement(0, 0, 1, 0, 0);
	}

	@Override
	public class_2960 getIcon() {
		return class_2960.method_60655("tmw", "textures/gui/creature_tasks/select_target_coordinate.png");
	}

	@Override
	public class_2561 getName() {
		return class_2561.method_43471("creature_task.action.select_target_coordinate");
	}

	@Override
	public void write(class_2540 buf) {
		buf.method_10814(CreatureTask.getTypeKey(this));
		buf.method_10814(mode);
	}

	/**
	 * Only the mode string is read here; the caller must consume the type key that write puts
	 * first.
	 */
	public static SelectTargetCoordinateTask read(class_2540 buf) {
		return new SelectTargetCoordinateTask(buf.method_19772());
	}
}

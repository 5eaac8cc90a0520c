/*
 * Runs over several ticks against the context's target block. It waits until the creature is near
 * the block, opens the container through the helper, and waits for the helper's open counter to
 * reach HOLD_TICKS. On that tick it moves at most maxCount items into the creature's hand, then it
 * closes the container and succeeds. The item taken is the one parsed from the item string; if
 * nothing parses, it is the item type already in hand, and if the hand is empty, it is the first
 * stack found.
 */
package com.weldarex.component.CreatureTasks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.component.Talismans.TalismanAction;

import net.minecraft.class_1263;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;

/**
 * Opens the inventory at the target block and pulls a stack of an item out
 * into the creature's hand. The container stays open for a few ticks before
 * the stack is taken, then it is closed and the task completes.
 */
public final class TakeFromInventoryTask implements CreatureTask {
	/**
	 * Extraction happens only on the tick when the open counter equals this value, so it runs once
	 * per opening; every later call only closes the container.
	 */
	private static final int HOLD_TICKS = 10;

	public String item;
	public int maxCount;

	public static final MapCodec<TakeFromInventoryTask> MAP_CODEC = RecordCodecBuilder.mapCodec(instance ->
			instance.group(
					Codec.STRING.optionalFieldOf("item", "").forGetter(t -> t.item),
					Codec.INT.optionalFieldOf("max_count", 64).forGetter(t -> t.maxCount)
			).apply(instance, TakeFromInventoryTask::new)
	);
	public static final Codec<TakeFromInventoryTask> CODEC = MAP_CODEC.codec();

	public TakeFromInventoryTask(String item, int maxCount) {
		this.item = item;
		this.maxCount = maxCount;
	}

	@Override
	public TaskResult tick(CreatureTaskContext ctx) {
		class_2338 pos = ctx.targetBlock();
		if (pos == null) return TaskResult.SUCCESS; // no target; nothing to do
		// This is a squared distance, so the check against 4 means the creature must be within 2
		// blocks of the block's center.
		double dist = ctx.bound().method_19538().method_1028(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
		if (dist > 4) return TaskResult.RUNNING; // not yet close enough to the container
		class_2586 be = ctx.world().method_8321(pos);
		// If the block has no inventory block entity, the task ends at once without opening
		// anything.
		if (!(be instanceof class_1263 inv)) return TaskResult.SUCCESS;

		// Opening takes a tick of its own, and the hold counting starts on the next call.
		if (CreatureTaskInventoryHelper.openContainer(ctx.bound(), pos)) return TaskResult.RUNNING;
		int openTicks = CreatureTaskInventoryHelper.tickContainer(ctx.bound(), pos);

		class_1792 filter = CreatureTaskInventoryHelper.parseItem(item);
		class_1799 taken = class_1799.field_8037;

		if (openTicks == HOLD_TICKS) {
			if (filter != null) {
				taken = CreatureTaskInventoryHelper.extract(inv, filter, maxCount);
			} else {
				class_1799 hand = ctx.bound().method_6047();
				if (!hand.method_7960()) {
					taken = CreatureTaskInventoryHelper.extract(inv, hand.method_7909(), maxCount);
				}
			}
			// The first stack is taken only when no filter was parsed and the hand is empty. If
			// the hand holds an item the container lacks, nothing is taken.
			if (taken.method_7960() && filter == null && ctx.bound().method_6047().method_7960()) {
				taken = CreatureTaskInventoryHelper.extractFirst(inv, maxCount);
			}
			if (!taken.method_7960()) {
				CreatureTaskInventoryHelper.giveToHand(ctx.bound(), taken);
			}
		}

		if (openTicks < HOLD_TICKS) {
			return TaskResult.RUNNING; // keep the container open until the hold time has passed
		}
		CreatureTaskInventoryHelper.closeContainer(ctx.bound(), pos);
		return TaskResult.SUCCESS;
	}

	@Override
	public TalismanAction.ManaRequirement getManaRequirement() {
		return new TalismanAction.ManaRequirement(1, 0, 1, 0, 0);
	}

	@Override
	public class_2960 getIcon() {
		return class_2960.method_60655("tmw", "textures/gui/creature_tasks/take_from_inventory.png");
	}

	@Override
	public class_2561 getName() {
		return class_2561.method_43471("creature_task.action.take_from_inventory");
	}

	@Override
	public void write(class_2540 buf) {
		buf.method_10814(CreatureTask.getTypeKey(this));
		buf.method_10814(item);
		buf.method_53002(maxCount);
	}

	public static TakeFromInventoryTask read(class_2540 buf) {
		// Reads the item and then the count, in the order write puts them after the type key; the
		// caller must already have read that key.
		return new TakeFromInventoryTask(buf.method_19772(), buf.readInt());
	}
}

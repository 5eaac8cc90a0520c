/*
 * Makes the bound creature use its main-hand stack on the server. The stack is handed to the
 * world's fake player, which is placed at the creature's position and rotation, and whatever the
 * fake player ends up holding or carrying goes back to the creature. A living target entity comes
 * first, then a target block that is not air; otherwise the item is used in the air. The cleanup
 * runs in a finally block, so the fake player's hand is emptied and its inventory drained after
 * every use, even one that throws.
 */
package com.weldarex.component.CreatureTasks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.weldarex.component.Talismans.TalismanAction;

import net.fabricmc.fabric.api.entity.FakePlayer;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;
import net.minecraft.class_3965;

/**
 * Uses the creature's held item through a {@link FakePlayer} proxy on the
 * target entity, the target block, or in the air when there is neither.
 */
public final class UseHeldItemTask implements CreatureTask {
	public static final MapCodec<UseHeldItemTask> MAP_CODEC = MapCodec.unit(new UseHeldItemTask());
	public static final Codec<UseHeldItemTask> CODEC = MAP_CODEC.codec();

	@Override
	public TaskResult tick(CreatureTaskContext ctx) {
		class_1309 bound = ctx.bound();
		// On a world that is not a server world nothing happens, and the task still succeeds.
		if (!(ctx.world() instanceof class_3218 world)) return TaskResult.SUCCESS;

		class_1799 held = bound.method_6047();
		bound.method_6104(class_1268.field_5808);

		class_3222 proxy = obtainProxy(world);
		// Position and rotation must be copied before the use, because the proxy's placement and
		// view decide where the interaction lands.
		syncProxy(proxy, bound);
		class_1268 hand = class_1268.field_5808;
		class_1297 targetEntity = ctx.targetEntity();
		class_2338 targetBlock = ctx.targetBlock();
		proxy.method_6122(hand, held);

		class_1269 result;
		try {
			if (targetEntity instanceof class_1309 living && living.method_5805()) {
				result = proxy.method_7287(living, hand);
				// If the plain interaction is not accepted, the use is retried with a hit point
				// relative to the entity's position. For example, an entity at y 64 whose box
				// spans y 64 to 66 gives (0, 1, 0).
				if (!result.method_23665()) {
					class_243 hitPos = living.method_5829().method_1005().method_1020(living.method_19538());
					result = living.method_5664(proxy, hitPos, hand);
				}
			} else if (targetBlock != null && !world.method_8320(targetBlock).method_26215()) {
				// The face nearest the creature becomes the hit side, and the hit point is the
				// block's center.
				class_2350 side = sideFrom(bound, targetBlock);
				class_3965 hit = new class_3965(class_243.method_24953(targetBlock), side, targetBlock, false);
				class_3225 manager = proxy.field_13974;
				result = manager.method_14262(proxy, world, held, hand, hit);
			} else {
				class_3225 manager = proxy.field_13974;
				result = manager.method_14256(proxy, world, held, hand);
			}
		} finally {
			// hand any result of the use back to the creature and empty the proxy
			class_1799 proxyHeld = proxy.method_6047();
			// A different stack object means the use replaced the item, so the creature receives a
			// copy of the new stack. When the stack is unchanged, the creature keeps its own
			// stack.
			if (proxyHeld != held) bound.method_6122(hand, proxyHeld.method_7972());
			else if (held.method_7960()) bound.method_6122(hand, class_1799.field_8037);

			// The hand is cleared before the drain so the drain does not hand the used stack back
			// a second time through the hand slot.
			proxy.method_6122(hand, class_1799.field_8037);

			drainProxyInventory(proxy, bound);
		}

		// The creature swings a second time only if the use was accepted and reports that it
		// should swing.
		if (result.method_23665() && result.method_23666()) bound.method_6104(hand);
		return TaskResult.SUCCESS;
	}

	private static class_3222 obtainProxy(class_3218 world) {
		return FakePlayer.get(world);
	}

	private static void syncProxy(class_3222 proxy, class_1309 bound) {
		proxy.method_5814(bound.method_23317(), bound.method_23318(), bound.method_23321());
		proxy.method_36456(bound.method_36454());
		proxy.method_36457(bound.method_36455());
	}

	private static void drainProxyInventory(class_3222 proxy, class_1309 bound) {
		class_1661 inv = proxy.method_31548();
		// Each slot is emptied before its stack goes to the creature, so no stack is left in the
		// shared proxy for the next use.
		for (int i = 0; i < inv.method_5439(); i++) {
			class_1799 stack = inv.method_5438(i);
			if (!stack.method_7960()) {
				inv.method_5447(i, class_1799.field_8037);
				CreatureTaskInventoryHelper.giveToHand(bound, stack);
			}
		}
	}

	// picks the block face along the dominant axis from the block center to the creature's eyes
	private static class_2350 sideFrom(class_1309 bound, class_2338 pos) {
		class_243 center = class_243.method_24953(pos);
		double dx = bound.method_23317() - center.field_1352;
		double dy = bound.method_23320() - center.field_1351;
		double dz = bound.method_23321() - center.field_1350;
		// The axis with the largest offset wins. Ties favour the vertical axis first, then x over
		// z. The vertical offset is measured from the eyes, while x and z come from the creature's
		// position. For example, eyes 3 above and 1 east of the block center select the up face.
		double ax = Math.abs(dx), ay = Math.abs(dy), az = Math.abs(dz);
		if (ay >= ax && ay >= az) return dy >= 0 ? class_2350.field_11036 : class_2350.field_11033;
		if (ax >= az) return dx >= 0 ? class_2350.field_11034 : class_2350.field_11039;
		return dz >= 0 ? class_2350.field_11035 : class_2350.field_11043;
	}

	@Override
	public TalismanAction.ManaRequirement getManaRequirement() {
		return new TalismanAction.ManaRequirement(0, 0, 0, 1, 0);
	}

	@Override
	public class_2960 getIcon() {
		return class_2960.method_60655("tmw", "textures/gui/creature_tasks/use_held_item.png");
	}

	@Override
	public class_2561 getName() {
		return class_2561.method_43471("creature_task.action.use_held_item");
	}

	@Override
	public void write(class_2540 buf) {
		buf.method_10814(CreatureTask.getTypeKey(this));
	}

	public static UseHeldItemTask read(class_2540 buf) {
		// Write puts only the type key, so there is nothing more to read.
		return new UseHeldItemTask();
	}
}

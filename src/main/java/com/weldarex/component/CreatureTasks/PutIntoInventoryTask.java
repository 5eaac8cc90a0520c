/*
 * Moves items from the bound creature's main hand into the inventory of the block at the target
 * position, or drops them there if that block has none. tick returns RUNNING while the creature is
 * too far away, while openContainer reports true, and during a hold period counted by
 * tickContainer. The insert happens once, on the tick whose count equals HOLD_TICKS, and then the
 * container is closed. item filters which held stacks qualify, and maxCount caps how many move in
 * one insert.
 */
package com.weldarex.component.CreatureTasks;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.component.Talismans.TalismanAction;

import net.minecraft.class_1263;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

public final class PutIntoInventoryTask implements CreatureTask {
    /**
     * Length of the hold in container ticks. The insert and the close both happen on the tick
     * where tickContainer returns this value.
     */
    private static final int HOLD_TICKS = 10;

    public String item;
    /**
     * Cap per transfer. With 20 held and maxCount 64, all 20 are moved.
     */
    public int maxCount;

    public static final MapCodec<PutIntoInventoryTask> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance
            .group(Codec.STRING.optionalFieldOf("item", "").forGetter(t -> t.item),
                    Codec.INT.optionalFieldOf("max_count", 64).forGetter(t -> t.maxCount))
            .apply(instance, PutIntoInventoryTask::new));
    public static final Codec<PutIntoInventoryTask> CODEC = MAP_CODEC.codec();

    public PutIntoInventoryTask(String item, int maxCount) {
        this.item = item;
        this.maxCount = maxCount;
    }

    @Override
    public TaskResult tick(CreatureTaskContext ctx) {
        class_1792 filter = CreatureTaskInventoryHelper.parseItem(item);
        class_1799 hand = ctx.bound().method_6047();
        // With nothing to move, or a held stack that fails the filter, the task finishes instead
        // of waiting.
        if (hand.method_7960() || !CreatureTaskInventoryHelper.matches(hand, filter)) {
            return TaskResult.SUCCESS;
        }
        class_2338 pos = ctx.targetBlock();
        if (pos == null) {
            return TaskResult.SUCCESS;
        }
        // This is a squared distance, so the 4.0 limit means 2 blocks from the block centre.
        double dist = ctx.bound().method_19538().method_1028(pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                pos.method_10260() + 0.5);
        if (dist > 4.0) {
            return TaskResult.RUNNING;
        }
        // Set before the inventory check, so the drop path and the insert path move the same
        // amount.
        int takeCount = Math.min(maxCount, hand.method_7947());
        class_2586 be = ctx.world().method_8321(pos);
        if (!(be instanceof class_1263 inv)) {
            // Splitting removes takeCount from the held stack itself.
            class_1799 taken = hand.method_7971(takeCount);
            if (taken.method_7960()) {
                return TaskResult.SUCCESS;
            }
            // Only a server world gets an item entity spawned at the block centre. Otherwise the
            // split stack goes back through giveToHand.
            if (ctx.world() instanceof class_3218 serverWorld) {
                class_1542 drop = new class_1542(serverWorld, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                        pos.method_10260() + 0.5, taken);
                serverWorld.method_8649(drop);
            } else {
                CreatureTaskInventoryHelper.giveToHand(ctx.bound(), taken);
            }
            return TaskResult.SUCCESS;
        }
        // While openContainer returns true, the task waits and tickContainer is not called on that
        // tick.
        if (CreatureTaskInventoryHelper.openContainer(ctx.bound(), pos)) {
            return TaskResult.RUNNING;
        }
        int openTicks = CreatureTaskInventoryHelper.tickContainer(ctx.bound(), pos);
        boolean leftoverExists = false;
        // Only the tick that matches HOLD_TICKS exactly inserts. A count already past it skips
        // straight to closing with no insert.
        if (openTicks == HOLD_TICKS) {
            class_1799 leftover = CreatureTaskInventoryHelper.insert(inv, hand, takeCount);
            // leftover is what insert could not place. With takeCount 20 and 5 left over, 15 are
            // inserted and removed from the hand.
            int inserted = takeCount - (leftover.method_7960() ? 0 : leftover.method_7947());
            if (inserted > 0) {
                hand.method_7934(inserted);
            }
            leftoverExists = !leftover.method_7960();
        }
        if (openTicks < HOLD_TICKS) {
            return TaskResult.RUNNING;
        }
        CreatureTaskInventoryHelper.closeContainer(ctx.bound(), pos);
        // Leftover keeps the task RUNNING after the close, so the next tick repeats the whole
        // sequence with what remains in hand.
        return leftoverExists ? TaskResult.RUNNING : TaskResult.SUCCESS;
    }

    @Override
    public TalismanAction.ManaRequirement getManaRequirement() {
        return new TalismanAction.ManaRequirement(1, 0, 1, 0, 0);
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/creature_tasks/put_into_inventory.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("creature_task.action.put_into_inventory");
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(CreatureTask.getTypeKey(this));
        buf.method_10814(item);
        buf.method_53002(maxCount);
    }

    /**
     * Reads the item string, then the max count, matching write after its type key.
     */
    public static PutIntoInventoryTask read(class_2540 buf) {
        return new PutIntoInventoryTask(buf.method_19772(), buf.readInt());
    }
}

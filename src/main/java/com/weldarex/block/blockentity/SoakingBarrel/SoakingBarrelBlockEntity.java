/*
 * Implements a soaking barrel that holds paper in one slot, stores up to 4000 units of ling fluid,
 * and produces FAN_LING_PAPER in a second slot. Players fill and drain fluid with buckets and
 * bottles, and add or remove paper, through handleUse. Automation can only push paper in and pull
 * output out. Each server tick, serverTick counts up while paper, at least 50 fluid and output
 * room are all present. After 1200 such ticks in a row, convert turns a whole batch at once,
 * paying 50 fluid per sheet. Every change to the inventory or fluid marks the block dirty and asks
 * the server to resend the block data, so clients see counts and fluid.
 */
package com.weldarex.block.blockentity.SoakingBarrel;

import com.weldarex.block.blockentity.ImplementedInventory;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.item.tmwItems;
import com.weldarex.tmw;

import net.minecraft.class_1262;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

public class SoakingBarrelBlockEntity extends class_2586 implements ImplementedInventory, class_1278 {
    public static final int INPUT_SLOT = 0;
    public static final int OUTPUT_SLOT = 1;
    public static final int INVENTORY_SIZE = 2;
    /**
     * Fluid is counted in units: a bucket adds or removes 1000 and a bottle 100, so a full barrel
     * holds four buckets.
     */
    public static final int MAX_LING_FLUID = 4000;
    public static final int LING_PER_PAPER = 50;
    public static final int SOAK_TIME = 1200;

    private final class_2371<class_1799> inventory =
            class_2371.method_10213(INVENTORY_SIZE, class_1799.field_8037);
    private int lingFluid = 0;
    private int soakProgress = 0;

    public SoakingBarrelBlockEntity(class_2338 pos, class_2680 state) {
        super(tmwBlockEntity.SOAKING_BARREL_ENTITY, pos, state);
    }

    @Override
    public class_2371<class_1799> getInventory() {
        return inventory;
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        // Paper is the only item automation can insert, and only into the input slot, from any
        // side.
        return slot == INPUT_SLOT && stack.method_31574(class_1802.field_8407);
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Any side can extract from the output slot only; paper in the input slot cannot be pulled
        // out by automation.
        return slot == OUTPUT_SLOT;
    }

    @Override
    public int[] method_5494(class_2350 side) {
        return new int[]{INPUT_SLOT, OUTPUT_SLOT};
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Unknown slots and wrong items are silently ignored, but an empty stack is accepted in
        // either slot, which is how slots get cleared.
        if (slot != INPUT_SLOT && slot != OUTPUT_SLOT) {
            return;
        }

        if (slot == INPUT_SLOT && !stack.method_7960() && !stack.method_31574(class_1802.field_8407)) {
            return;
        }

        if (slot == OUTPUT_SLOT && !stack.method_7960() && !stack.method_31574(tmwItems.FAN_LING_PAPER)) {
            return;
        }

        inventory.set(slot, stack);
        // The clamp runs after the stack is stored, so it changes the stack object now held in the
        // slot.
        if (stack.method_7947() > this.method_5444()) {
            stack.method_7939(this.method_5444());
        }

        method_5431();
        syncToClient();
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // Marking dirty and syncing happen only when something was actually removed, so a failed
        // take causes no resend.
        class_1799 result = class_1262.method_5430(inventory, slot, amount);
        if (!result.method_7960()) {
            method_5431();
            syncToClient();
        }
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 result = class_1262.method_5428(inventory, slot);
        if (!result.method_7960()) {
            method_5431();
            syncToClient();
        }
        return result;
    }

    public int getPaperCount() {
        class_1799 input = inventory.get(INPUT_SLOT);
        return input.method_31574(class_1802.field_8407) ? input.method_7947() : 0;
    }

    public int getFanLingPaperCount() {
        class_1799 output = inventory.get(OUTPUT_SLOT);
        return output.method_31574(tmwItems.FAN_LING_PAPER) ? output.method_7947() : 0;
    }

    public int getLingFluid() {
        return lingFluid;
    }

    public static int getMaxLingFluid() {
        return MAX_LING_FLUID;
    }

    public boolean canAddLingFluid(int amount) {
        // Only checks the 4000 cap; callers use it so a bucket or bottle is consumed only if its
        // whole amount fits.
        return lingFluid + amount <= MAX_LING_FLUID;
    }

    public void addLingFluid(int amount) {
        // The result is clamped to 0..4000, so an amount that would overflow the cap is cut down
        // rather than refused.
        lingFluid = class_3532.method_15340(lingFluid + amount, 0, MAX_LING_FLUID);
        method_5431();
        syncToClient();
    }

    public boolean hasLingFluid(int amount) {
        return lingFluid >= amount;
    }

    public void removeLingFluid(int amount) {
        lingFluid = Math.max(0, lingFluid - amount);
        method_5431();
        syncToClient();
    }

    public static boolean isHandledItem(class_1799 stack) {
        return stack.method_7960()
                || stack.method_31574(class_1802.field_8407)
                || stack.method_31574(class_1802.field_8550)
                || stack.method_31574(class_1802.field_8469)
                || stack.method_31574(tmwItems.LING_FLUID_BUCKET)
                || stack.method_31574(tmwItems.LING_FLUID_BOTTLE);
    }

    public class_1269 handleUse(class_1937 world, class_2338 pos, class_1657 player) {
        class_1799 held = player.method_5998(class_1268.field_5808);

        // A full bucket becomes an empty bucket in hand only if 1000 units fit; for example, at
        // 3500 units it is refused, yet the call still returns the handled result.
        if (held.method_31574(tmwItems.LING_FLUID_BUCKET)) {
            if (canAddLingFluid(1000)) {
                addLingFluid(1000);
                player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8550));
                world.method_8396(null, pos, class_3417.field_14834, class_3419.field_15245, 1.0f, 1.0f);
            }
            return class_1269.field_5812;
        }

        if (held.method_31574(tmwItems.LING_FLUID_BOTTLE)) {
            if (canAddLingFluid(100)) {
                addLingFluid(100);
                held.method_7934(1);
                // The empty bottle goes to the inventory, or is dropped if it does not fit,
                // because the held stack of filled bottles may still hold more than one.
                giveItem(player, new class_1799(class_1802.field_8469));
                world.method_8396(null, pos, class_3417.field_14826, class_3419.field_15245, 1.0f, 1.0f);
            }
            return class_1269.field_5812;
        }

        if (held.method_31574(class_1802.field_8407)) {
            insertPaper(held);
            return class_1269.field_5812;
        }

        if (held.method_31574(class_1802.field_8550)) {
            if (hasLingFluid(1000)) {
                removeLingFluid(1000);
                held.method_7934(1);
                // A lone bucket is swapped in place. When the held stack has more than one bucket,
                // the filled one goes to the inventory or is dropped instead.
                if (held.method_7960()) {
                    player.method_6122(class_1268.field_5808, new class_1799(tmwItems.LING_FLUID_BUCKET));
                } else {
                    giveItem(player, new class_1799(tmwItems.LING_FLUID_BUCKET));
                }
                world.method_8396(null, pos, class_3417.field_15126, class_3419.field_15245, 1.0f, 1.0f);
            }
            return class_1269.field_5812;
        }

        if (held.method_31574(class_1802.field_8469)) {
            if (hasLingFluid(100)) {
                removeLingFluid(100);
                held.method_7934(1);
                giveItem(player, new class_1799(tmwItems.LING_FLUID_BOTTLE));
                world.method_8396(null, pos, class_3417.field_14779, class_3419.field_15245, 1.0f, 1.0f);
            }
            return class_1269.field_5812;
        }

        // With an empty hand, sneaking takes the unsoaked paper and resets progress; otherwise it
        // takes the finished output.
        if (held.method_7960()) {
            if (player.method_5715()) {
                takePaper(player);
            } else {
                takeFanLingPaper(player);
            }
            return class_1269.field_5812;
        }

        // Any other held item is not handled, so it gets the other result.
        return class_1269.field_5811;
    }

    private void insertPaper(class_1799 held) {
        class_1799 input = inventory.get(INPUT_SLOT);
        // Free room is the held stack's max size when the slot is empty, and the space left when
        // the slot holds paper. Example: 40 paper in the slot and 30 in hand give room 24, so the
        // slot becomes 64 and the hand keeps 6.
        int space = input.method_7960()
                ? held.method_7914()
                : input.method_31574(class_1802.field_8407) ? input.method_7914() - input.method_7947() : 0;
        if (space <= 0) {
            return;
        }

        int move = Math.min(space, held.method_7947());
        method_5447(INPUT_SLOT, new class_1799(class_1802.field_8407, (input.method_7960() ? 0 : input.method_7947()) + move));
        held.method_7934(move);
    }

    private void takeFanLingPaper(class_1657 player) {
        class_1799 output = method_5441(OUTPUT_SLOT);
        if (!output.method_7960()) {
            giveItem(player, output);
        }
    }

    private void takePaper(class_1657 player) {
        class_1799 input = method_5441(INPUT_SLOT);
        if (!input.method_7960()) {
            giveItem(player, input);
        }
        // Taking the paper out restarts the 1200-tick soak from zero, even though removeStack has
        // already emptied the slot.
        if (soakProgress != 0) {
            soakProgress = 0;
            method_5431();
        }
    }

    private static void giveItem(class_1657 player, class_1799 stack) {
        // If the inventory cannot take everything and items remain in the stack, the rest is
        // dropped at the player.
        if (!player.method_31548().method_7394(stack) && !stack.method_7960()) {
            player.method_7328(stack, false);
        }
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, SoakingBarrelBlockEntity entity) {
        // All soaking and conversion logic runs only on the server.
        if (world.field_9236) {
            return;
        }
        entity.serverTick(world, pos);
    }

    private void serverTick(class_1937 world, class_2338 pos) {
        class_1799 input = inventory.get(INPUT_SLOT);
        boolean hasPaper = input.method_31574(class_1802.field_8407) && input.method_7947() > 0;
        boolean hasFluid = lingFluid >= LING_PER_PAPER;
        boolean hasOutputSpace = hasOutputSpace();

        // Progress counts only on consecutive ticks where all three conditions hold; if any one
        // fails, progress drops back to 0.
        if (hasPaper && hasFluid && hasOutputSpace) {
            soakProgress++;
            if (soakProgress >= SOAK_TIME) {
                soakProgress = 0;
                convert(world, pos);
                method_5431();
            } else if (soakProgress % 20 == 0) {
                // While soaking, the block is marked dirty every 20 ticks, so a saved game keeps
                // progress within 20 ticks of the real value.
                method_5431();
            }
        } else if (soakProgress != 0) {
            soakProgress = 0;
            method_5431();
        }
    }

    private boolean hasOutputSpace() {
        class_1799 output = inventory.get(OUTPUT_SLOT);
        return output.method_7960()
                || (output.method_31574(tmwItems.FAN_LING_PAPER) && output.method_7947() < output.method_7914());
    }

    private void convert(class_1937 world, class_2338 pos) {
        class_1799 input = inventory.get(INPUT_SLOT);
        if (!input.method_31574(class_1802.field_8407) || input.method_7947() <= 0) {
            return;
        }

        class_1799 output = inventory.get(OUTPUT_SLOT);
        int outputSpace = output.method_7960()
                ? class_1802.field_8407.method_7882()
                : output.method_31574(tmwItems.FAN_LING_PAPER) ? output.method_7914() - output.method_7947() : 0;
        // A batch is limited by paper count, fluid divided by 50, and output room. Example: 10
        // paper, 320 fluid and an output of 60 out of 64 give min(10, 6, 4) = 4, leaving 120
        // fluid, a 64 output and 6 paper.
        int count = Math.min(input.method_7947(), Math.min(lingFluid / LING_PER_PAPER, outputSpace));
        if (count <= 0) {
            return;
        }

        // Fluid is reduced directly without the sync in removeLingFluid; the setStack calls just
        // below trigger the resend.
        lingFluid -= count * LING_PER_PAPER;
        int newOutputCount = (output.method_7960() ? 0 : output.method_7947()) + count;
        method_5447(OUTPUT_SLOT, new class_1799(tmwItems.FAN_LING_PAPER, newOutputCount));

        int remainingPaper = input.method_7947() - count;
        method_5447(INPUT_SLOT, remainingPaper <= 0
                ? class_1799.field_8037
                : new class_1799(class_1802.field_8407, remainingPaper));

        world.method_8396(null, pos, class_3417.field_14978, class_3419.field_15245, 0.8f, 1.0f);
        // The particle burst above the barrel is spawned only through the server world, which
        // sends it to nearby clients.
        if (world instanceof class_3218 serverWorld) {
            serverWorld.method_14199(
                    class_2398.field_11211,
                    pos.method_10263() + 0.5, pos.method_10264() + 0.8, pos.method_10260() + 0.5,
                    8, 0.35, 0.2, 0.35, 0.01
            );
        }
    }

    private void syncToClient() {
        if (field_11863 instanceof class_3218 serverWorld) {
            // Flags the block position so the chunk manager sends the update packet built below,
            // which carries the full NBT including fluid and inventory.
            serverWorld.method_14178().method_14128(field_11867);
        }
    }

    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        // The initial chunk data uses the same saved NBT, so clients that load the chunk see the
        // same state as the incremental updates.
        return method_38244(registryLookup);
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        class_1262.method_5426(nbt, inventory, registryLookup);
        nbt.method_10569("ling_fluid", lingFluid);
        nbt.method_10569("soak_progress", soakProgress);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Slots are emptied first because the inventory reader fills in only the slots present in
        // the tag, and a slot emptied since the last save would otherwise keep a stale stack.
        for (int i = 0; i < inventory.size(); i++) {
            inventory.set(i, class_1799.field_8037);
        }
        class_1262.method_5429(nbt, inventory, registryLookup);
        // Loaded values are clamped to their valid ranges, 0..4000 for fluid and 0..1200 for
        // progress, so a malformed tag cannot push them out of bounds.
        lingFluid = class_3532.method_15340(nbt.method_10550("ling_fluid"), 0, MAX_LING_FLUID);
        soakProgress = class_3532.method_15340(nbt.method_10550("soak_progress"), 0, SOAK_TIME);
    }

    public static void init() {
        tmw.LOGGER.info("注册浸泡桶方块实体");
    }
}

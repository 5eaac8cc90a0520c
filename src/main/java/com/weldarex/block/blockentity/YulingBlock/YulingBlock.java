/*
 * Defines a full-cube block whose YulingEntity holds a spawn egg in slot 0 and a LING_INK item in
 * slot 1. A change in redstone power sets or clears the entity's shouldStart flag and mirrors the
 * change in the POWERED state property. A right-click on the server side opens the entity's
 * screen, inserts the held item into its matching slot, or, with shift and an empty hand, pulls
 * both slots out. When the block is replaced, the entity's items are passed to
 * class_1264.method_5451, and each tick is forwarded to the entity's tick method.
 */
package com.weldarex.block.blockentity.YulingBlock;

import com.mojang.serialization.MapCodec;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.tags.tmwItemTags;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class YulingBlock extends class_2237 {

    // Tracks the redstone state
    public static final class_2746 POWERED = class_2746.method_11825("redstone_powered");

    public YulingBlock(class_4970.class_2251 settings) {
        super(settings);
        // Set default state
        this.method_9590(this.method_9595().method_11664().method_11657(POWERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        // Without appending POWERED here, the method_11654 and method_11657 calls on it elsewhere
        // would find no such property on the state.
        builder.method_11667(POWERED);
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock,
                               class_2338 sourcePos, boolean notify) {
        if (world.field_9236) return;

        // Check if block is receiving power
        int receivedPower = world.method_49804(pos);
        // Any nonzero level counts as powered, so a rise from 5 to 12 changes nothing; only a move
        // to or from zero does.
        boolean isCurrentlyPowered = receivedPower > 0;
        // Comparing the stored flag with the live level means repeated neighbour updates while
        // power stays on do not set shouldStart again.
        boolean wasPreviouslyPowered = state.method_11654(POWERED);

        // If the power state changed
        if (isCurrentlyPowered && !wasPreviouslyPowered) {
            // Block just received power - redstone was turned on
            class_2586 blockEntity = world.method_8321(pos);
            // If no YulingEntity is present, the state is still updated, keeping POWERED in step
            // with the signal.
            if (blockEntity instanceof YulingEntity entity) {
                entity.shouldStart = true;
            }
            world.method_8652(pos, state.method_11657(POWERED, true), 3);

        } else if (!isCurrentlyPowered && wasPreviouslyPowered) {
            // Block just lost power - redstone was turned off
            world.method_8652(pos, state.method_11657(POWERED, false), 3);

            // Stop the yuling when redstone is removed
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof YulingEntity entity) {
                entity.shouldStart = false;
            }
        }
    }
    /**
     * A unit cube from 0 to 1 on every axis, returned by method_9530 whatever the state, position
     * or context.
     */
    public static final class_265 SHAPE =
            class_259.method_1081(
                    0.0, 0.0, 0.0,
                    1.0, 1.0, 1.0
            );

    @Override
    public class_265 method_9530(
            class_2680 state,
            class_1922 world,
            class_2338 pos,
            class_3726 context
    ) {
        return SHAPE;
    }
    public static final MapCodec<YulingBlock> CODEC = method_54094(YulingBlock::new);
    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public @Nullable class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed block gets its own entity, built from the same pos and state.
        return new YulingEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // When method_8608 is true, the method returns field_5812 without touching the entity, so
        // all slot changes happen only on the other side.
        if (world.method_8608()) return class_1269.field_5812;

        class_2586 blockEntity = world.method_8321(pos);
        if (!(blockEntity instanceof YulingEntity yulingEntity)) {
            return class_1269.field_5812;
        }

        // Only this hand is examined, and addItem later reads and replaces the same hand through
        // class_1268.field_5808.
        class_1799 handStack = player.method_6047();

        // EMPTY HAND - Open or extract
        if (handStack.method_7960()) {
            if (player.method_5715()) {
                // Shift + hand: Extract ALL items
                extractAllItems(yulingEntity, player, world, pos);
                return class_1269.field_5812;
            } else {
                // Normal hand: Open GUI
                yulingEntity.player = player;
                // The player is stored on the entity before the screen opens; a null factory skips
                // opening but still returns field_5812.
                class_3908 factory = state.method_26196(world, pos);
                if (factory != null) {
                    player.method_17355(factory);
                }
                return class_1269.field_5812;
            }
        }

        // HOLDING SPAWN EGG - Add only to Slot 0
        if (handStack.method_7909() instanceof class_1826) {
            // The held egg goes in only when slot 0 is empty or already holds a class_1826 item; a
            // different egg is then swapped in by addItem rather than merged.
            class_1799 currentEgg = yulingEntity.method_5438(0);
            if (currentEgg.method_7960() || currentEgg.method_7909() instanceof class_1826) {
                addItem(yulingEntity, player, 0);
                return class_1269.field_21466;
            }
            // A slot 0 occupied by a non-egg item leaves both stacks unchanged.
            return class_1269.field_5811;
        }

        // HOLDING LING INK - Add only to Slot 1
        if (handStack.method_31573(tmwItemTags.LING_INK)) {
            // Same rule as slot 0, keyed on the LING_INK tag instead of the item class.
            class_1799 currentInk = yulingEntity.method_5438(1);
            if (currentInk.method_7960() || currentInk.method_31573(tmwItemTags.LING_INK)) {
                addItem(yulingEntity, player, 1);
                return class_1269.field_21466;
            }
            return class_1269.field_5811;
        }

        // Any other item - Do nothing
        return class_1269.field_5811;
    }

    /**
     * Applies one of three moves: a swap when the slot's stack fails class_1799.method_7984
     * against the held one, a full copy into an empty slot, or a top-up capped at the smaller of
     * the stack's max count and 64. Each move plays the same sound at the entity's position.
     */
    private void addItem(YulingEntity yulingEntity, class_1657 player, int slot) {
        class_1799 currentStack = yulingEntity.method_5438(slot);
        class_1799 playerStack = player.method_6047();

        if (!currentStack.method_7960() &&
                !class_1799.method_7984(currentStack, playerStack)) {
            // The held stack is copied in and the old slot stack goes to the player's hand, so
            // nothing is lost; the early return skips the merge paths.
            yulingEntity.method_5447(slot, playerStack.method_7972());
            player.method_6122(class_1268.field_5808, currentStack);
            yulingEntity.method_10997().method_8396(
                    null,
                    yulingEntity.method_11016(),
                    class_3417.field_15197,
                    class_3419.field_15245,
                    0.8f, 1.0f
            );
            yulingEntity.method_5431();
            return;

        }
        if (currentStack.method_7960()) {
            // The whole held count moves and the hand is cleared, e.g. holding 10 leaves 10 in the
            // slot and none in hand.
            class_1799 toInsert = playerStack.method_7972();
            yulingEntity.method_5447(slot, toInsert);
            player.method_6122(class_1268.field_5808, class_1799.field_8037);

            yulingEntity.method_10997().method_8396(
                    null,
                    yulingEntity.method_11016(),
                    class_3417.field_15197,
                    class_3419.field_15245,
                    0.8f, 1.0f
            );
        } else {
            // Example: max 64 with 60 in the slot and 10 in hand gives space 4 and transfer 4,
            // leaving 64 stored and 6 held; with only 3 held, all 3 move and the hand is cleared.
            int maxCount = Math.min(currentStack.method_7914(), 64);
            int space = maxCount - currentStack.method_7947();

            // With a full slot nothing moves and no sound plays, but method_5431 below still runs.
            if (space > 0) {
                int transfer = Math.min(playerStack.method_7947(), space);
                currentStack.method_7933(transfer);
                yulingEntity.method_5447(slot, currentStack);

                if (playerStack.method_7947() == transfer) {
                    player.method_6122(class_1268.field_5808, class_1799.field_8037);
                } else {
                    playerStack.method_7934(transfer);
                }

                yulingEntity.method_10997().method_8396(
                        null,
                        yulingEntity.method_11016(),
                        class_3417.field_15197,
                        class_3419.field_15245,
                        0.8f, 1.0f
                );
            }


        }

        yulingEntity.method_5431();
    }

    /**
     * Empties slot 0, then slot 1, into the player's inventory; each non-empty slot is cleared and
     * plays a quieter sound than insertion (volume 0.5 against 0.8).
     */
    private void extractAllItems(YulingEntity entity, class_1657 player, class_1937 world, class_2338 pos) {
        // Extract Slot 0 (egg)
        class_1799 egg = entity.method_5438(0);
        if (!egg.method_7960()) {
            if (!player.method_7270(egg)) {
                // Inventory full: drop what did not fit
                player.method_7328(egg, false);
            }
            // The slot is cleared only after its stack has been offered to the inventory or
            // dropped, so the items are not discarded.
            entity.method_5447(0, class_1799.field_8037);
            world.method_8396(null, pos, class_3417.field_15197, class_3419.field_15245, 0.5f, 1.0f);
        }

        // Extract Slot 1 (ink bottle)
        class_1799 ink = entity.method_5438(1);
        if (!ink.method_7960()) {
            // Unlike slot 0, this ignores the return value and instead checks whether ink is still
            // non-empty, depending on method_7270 shrinking the stack it is given.
            player.method_7270(ink);
            if (!ink.method_7960()) {
                // Inventory full: drop what did not fit
                player.method_7328(ink, false);
            }
            entity.method_5447(1, class_1799.field_8037);
            world.method_8396(null, pos, class_3417.field_15197, class_3419.field_15245, 0.5f, 1.0f);
        }

        entity.method_5431();
    }
    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // The item drop, the neighbour notice and the super call run only when the block itself
        // changes; a change of state alone, such as POWERED flipping, keeps the entity and its
        // items.
        if (state.method_26204() != newState.method_26204()) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof YulingEntity yulingEntity) {
                class_1264.method_5451(world, pos, yulingEntity);
                world.method_8455(pos, this);
            }

            super.method_9536(state, world, pos, newState, moved);
        }
    }

    @Override
    public boolean method_9498(class_2680 state) {
        // Returning true makes the block report the value from method_9572, which
        // class_1703.method_7608 computes from the block entity at pos.
        return true;
    }

    @Override
    public int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return class_1703.method_7608(world.method_8321(pos));
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The cast in the lambda relies on method_31618 pairing it with YULING_BLOCK_ENTITY; each
        // tick passes world, pos and state on to the entity.
        return method_31618(type, tmwBlockEntity.YULING_BLOCK_ENTITY,
                (lambdaWorld, lambdaPos, lambdaState, blockEntity) ->
                        ((YulingEntity) blockEntity).tick(lambdaWorld, lambdaPos, lambdaState)
        );
    }

}

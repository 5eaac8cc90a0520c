/*
 * Defines a single-stack ring that picks up world blocks, with their state and any block entity
 * NBT, into a list kept as a data component on the stack, and puts them back down on use. Use on a
 * block does real work only for a server player: after range and owner checks, sneaking stores the
 * clicked block and otherwise places the selected stored block against the clicked face. Both
 * paths charge mana through consumeEarthMana before touching the world, priced by getManaCost from
 * the current block count, then write a fresh SpaceRingData back onto the stack. The tooltip
 * methods read the same component to show count, selection, cost and an icon row.
 */
package com.weldarex.item.tool.SpaceRing;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.ItemMaterAndManaData;
import com.weldarex.component.SpaceRingData;
import com.weldarex.component.tmwComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5632;

public class SpaceRingItem extends class_1792 {
    /**
     * Capacity of the ring; storing is refused at this count, and it also caps the exponent in
     * getManaCost.
     */
    public static final int MAX_BLOCKS = 4;

    public SpaceRingItem(class_1792.class_1793 settings) {
        // One ring per stack, and every new stack starts with an empty component, so each ring
        // holds its own list.
        super(settings.method_7889(1).method_57349(tmwComponent.SPACE_RING_DATA, SpaceRingData.empty()));
    }

    public static SpaceRingData getData(class_1799 stack) {
        // Falls back to an empty record when the component is absent, so callers never receive
        // null.
        SpaceRingData data = stack.method_57824(tmwComponent.SPACE_RING_DATA);
        return data == null ? SpaceRingData.empty() : data;
    }

    /**
     * Cost doubles per stored block up to the cap: 0 blocks cost 1, 1 costs 2, 3 cost 8, and 4 or
     * more cost 16. Storing is priced before the new block is added, and placing before the chosen
     * block is removed.
     */
    public static int getManaCost(SpaceRingData data) {
        return 1 << Math.min(data.blocks().size(), MAX_BLOCKS);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        if (stack.method_57826(tmwComponent.MASTER_AND_MANA)) {
            // The owner name is read from a copy of the stack, so the displayed stack is not
            // modified.
            Optional<String> ownerName = ItemMaterAndManaData.getOwnerName(stack.method_7972());
            ownerName.ifPresent(name -> tooltip.add(
                    class_2561.method_43469("tip.item.master", name)
                            .method_27692(class_124.field_1054)));
        }

        tooltip.add(class_2561.method_43471("tip.item.space_ring.use").method_27692(class_124.field_1080));
        SpaceRingData data = getData(stack);
        tooltip.add(class_2561.method_43469("tip.item.space_ring.stored", data.blocks().size(), MAX_BLOCKS)
                .method_27692(class_124.field_1080));

        SpaceRingData.StoredBlock selected = data.selectedBlock();
        if (selected != null) {
            tooltip.add(class_2561.method_43469("tip.item.space_ring.selected", selected.createIcon().method_7964())
                    .method_27692(class_124.field_1075));
            // Shows the price of the next store or place at the current count.
            tooltip.add(class_2561.method_43469("tip.item.space_ring.cost", getManaCost(data))
                    .method_27692(class_124.field_1077));
        } else {
            tooltip.add(class_2561.method_43471("tip.item.space_ring.empty")
                    .method_27692(class_124.field_1063));
        }
    }

    @Override
    public Optional<class_5632> method_32346(class_1799 stack) {
        SpaceRingData data = getData(stack);
        // An empty ring returns no tooltip data, so no icon row is shown.
        if (data.blocks().isEmpty()) {
            return Optional.empty();
        }

        List<class_1799> icons = new ArrayList<>(data.blocks().size());
        for (SpaceRingData.StoredBlock block : data.blocks()) {
            icons.add(block.createIcon());
        }
        return Optional.of(new SpaceRingTooltipData(icons));
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1657 player = context.method_8036();
        if (player == null) {
            return class_1269.field_5811;
        }

        class_1799 stack = context.method_8041();
        if (!(stack.method_7909() instanceof SpaceRingItem)) {
            return class_1269.field_5811;
        }

        // Squared distance from the eyes to the hit point; above 16 means farther than 4 blocks,
        // and the click is passed on.
        if (player.method_33571().method_1025(context.method_17698()) > 16.0D) {
            return class_1269.field_5811;
        }

        // Only the server player changes data; any other caller gets success without anything
        // changing.
        if (player instanceof class_3222 serverPlayer) {
            // The owner check also uses a copy of the stack; a non-owner gets a failure result.
            if (!ItemMaterAndManaData.checkItemMaster(stack.method_7972(), player)) {
                return class_1269.field_5814;
            }

            SpaceRingData data = getData(stack);
            if (player.method_5715()) {
                return tryStoreBlock(serverPlayer, stack, data, context.method_8037())
                        ? class_1269.field_5812 : class_1269.field_5814;
            } else {
                return tryPlaceBlock(serverPlayer, stack, data, context.method_8037(), context.method_8038())
                        ? class_1269.field_5812 : class_1269.field_5814;
            }
        }

        return class_1269.field_5812;
    }

    public static boolean tryStoreBlock(class_3222 player, class_1799 stack, SpaceRingData data, class_2338 pos) {
        class_1937 world = player.method_51469();
        // The position must be inside the world's build limits and modifiable by this player.
        if (!world.method_24794(pos) || !world.method_8505(player, pos)) {
            return false;
        }

        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) {
            return false;
        }

        // A full ring reports in the action bar and spends no mana, because this check comes
        // before the charge.
        if (data.blocks().size() >= MAX_BLOCKS) {
            player.method_7353(class_2561.method_43471("tip.item.space_ring.full")
                    .method_27692(class_124.field_1061), true);
            return false;
        }

        // Mana is taken before the world changes; nothing after this point returns false.
        if (!consumeEarthMana(player, getManaCost(data))) {
            return false;
        }

        // Blocks without a block entity are stored with an empty compound, which tryPlaceBlock
        // treats as nothing to restore.
        class_2487 blockEntityNbt = new class_2487();
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity != null) {
            blockEntityNbt = blockEntity.method_38243(world.method_30349());
        }
        // The block entity data is captured first, and the block entity is removed before the
        // block turns to air, so the replacement has no block entity left to act on and the saved
        // NBT is its only copy.
        if (blockEntity != null) {
            world.method_8544(pos);
        }
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        world.method_8396(player, pos, state.method_26231().method_10595(), class_3419.field_15245, 1.0F, 1.0F);

        // A new list and record are written back rather than editing the stored one; the new block
        // goes to the end and the selection index is kept.
        List<SpaceRingData.StoredBlock> blocks = new ArrayList<>(data.blocks());
        blocks.add(new SpaceRingData.StoredBlock(state, blockEntityNbt));
        stack.method_57379(tmwComponent.SPACE_RING_DATA, new SpaceRingData(blocks, data.selected()));
        return true;
    }

    public static boolean tryPlaceBlock(class_3222 player, class_1799 stack, SpaceRingData data, class_2338 targetPos, class_2350 side) {
        if (data.blocks().isEmpty()) {
            return false;
        }

        class_1937 world = player.method_51469();
        class_2338 placePos = targetPos.method_10093(side);
        // The target is the neighbour on the clicked face; for example, clicking the top of a
        // block places one above it.
        if (!world.method_24794(placePos) || !world.method_8505(player, placePos)) {
            return false;
        }

        class_2680 existing = world.method_8320(placePos);
        // Only replaceable states such as air accept a block; otherwise the action bar reports it
        // as blocked and no mana is spent.
        if (!existing.method_45474()) {
            player.method_7353(class_2561.method_43471("tip.item.space_ring.blocked")
                    .method_27692(class_124.field_1061), true);
            return false;
        }

        // Wraps the stored index into range: selected 5 with 3 blocks gives 2, and -1 also gives
        // 2.
        int selected = Math.floorMod(data.selected(), data.blocks().size());
        SpaceRingData.StoredBlock stored = data.blocks().get(selected);
        class_2680 state = stored.state();

        // The cost uses the count before removal, so placing from a full ring costs 16.
        if (!consumeEarthMana(player, getManaCost(data))) {
            return false;
        }

        if (!world.method_8652(placePos, state, 3)) {
            return false;
        }

        class_2586 blockEntity = world.method_8321(placePos);
        // Saved data is restored only when the new block has a block entity and something was
        // saved. A copy is loaded so the stored compound stays untouched, then the entity is
        // marked dirty and listeners are updated.
        if (blockEntity != null && !stored.nbt().method_33133()) {
            blockEntity.method_58690(stored.nbt().method_10553(), world.method_30349());
            blockEntity.method_5431();
            world.method_8413(placePos, state, state, 3);
        }
        world.method_8396(player, placePos, state.method_26231().method_10598(), class_3419.field_15245, 1.0F, 1.0F);

        List<SpaceRingData.StoredBlock> blocks = new ArrayList<>(data.blocks());
        // Removes by index, since selected is an int.
        blocks.remove(selected);
        // Keeps the selection on the same slot or on the new last one: with 3 blocks and slot 2
        // placed, 2 remain and the selection becomes 1. An emptied ring resets to 0.
        int newSelected = blocks.isEmpty() ? 0 : Math.min(selected, blocks.size() - 1);
        stack.method_57379(tmwComponent.SPACE_RING_DATA, new SpaceRingData(blocks, newSelected));
        return true;
    }

    /**
     * Passes the cost as the third mana argument of ReduceMutipleMana. A missing attachment or a
     * failed reduction sends the no_mana action bar message and returns false.
     */
    private static boolean consumeEarthMana(class_3222 player, int cost) {
        EntityManaData manaData = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (manaData != null && manaData.ReduceMutipleMana(0, 0, cost, 0, 0, false, null, player)) {
            return true;
        }

        player.method_7353(class_2561.method_43471("tip.item.space_ring.no_mana")
                .method_27692(class_124.field_1061), true);
        return false;
    }
}

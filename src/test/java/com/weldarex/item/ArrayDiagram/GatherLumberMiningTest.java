/*
 * Runs three second-eye diagrams, each drawing mana from a chest on an `ArrayKit` site. Gather
 * pulls a zombie toward the eye while a villager marked with the diagram stays put. Lumber fells a
 * three-log tree, sends the logs to a sit below a seat and replants a sapling. Mining clears a box
 * recorded as two corners, from the top layer down, and leaves the mined blocks as dropped items.
 * The last test shows that one recorded corner neither starts mining nor draws mana.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.TestHost;
import com.weldarex.block.blockentity.ArrayEye.second.SecondArrayEyeEntity;
import com.weldarex.block.blockentity.ArraySit.ArraySitEntity;
import com.weldarex.block.blockentity.ManaChestBlock.ManaChestBlockEntity;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.PosListData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1542;
import net.minecraft.class_1642;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The gather, lumber and mining diagrams in a second eye. */
class GatherLumberMiningTest {

    @Test
    void gatherPullsLivingThingsOnTheEyeLevelExceptBlacklistedTypesForOneManaATick() {
        try (ArrayKit kit = new ArrayKit()) {
            SecondArrayEyeEntity eye = kit.eye(tmwBlocks.SECOND_ARRAYEYE_BLOCK, tmwItems.GATHER_ARRAYDIAGRAM, class_1799.field_8037);
            ManaChestBlockEntity chest = kit.chest(kit.center.method_10089(25), 100);
            class_1642 zombie = new class_1642(class_1299.field_6051, kit.world);
            // The zombie stands 10.5 blocks from the eye on one side and the villager 9.5 on the
            // other, both at the eye's height.
            zombie.method_5814(kit.center.method_10263() + 10.5, kit.center.method_10264(), kit.center.method_10260() + 0.5);
            class_1646 villager = new class_1646(class_1299.field_6077, kit.world);
            villager.method_5814(kit.center.method_10263() - 9.5, kit.center.method_10264(), kit.center.method_10260() + 0.5);
            kit.world.method_8649(zombie);
            kit.world.method_8649(villager);
            // The diagram's entity interaction on the villager must return this result. The
            // villager then stays where it is, which is what exempts its type.
            assertEquals(class_1269.field_5812, eye.method_5438(0).method_7909().method_7847(eye.method_5438(0), kit.player, villager, class_1268.field_5808));
            kit.start();
            TestHost.ticks(20);
            // Started at +10.5, the zombie must have been pulled past +9 within 20 ticks.
            assertTrue(zombie.method_23317() < kit.center.method_10263() + 9);
            assertEquals(kit.center.method_10263() - 9.5, villager.method_23317(), 1e-6);
            // One mana a tick over 20 ticks draws about 20, so the chest must end strictly between
            // 75 and 100.
            assertTrue(chest.getMana() < 100 && chest.getMana() > 75);
        }
    }

    @Test
    void lumberFellsLogsOnTheEyeLevelIntoTheSeatStoreAndReplants() {
        try (ArrayKit kit = new ArrayKit()) {
            SecondArrayEyeEntity eye = kit.eye(tmwBlocks.SECOND_ARRAYEYE_BLOCK, tmwItems.LUMBER_ARRAYDIAGRAM, new class_1799(tmwBlocks.MULBERRY_SAPLING, 2));
            ManaChestBlockEntity chest = kit.chest(kit.center.method_10069(3, 0, 3), 100);
            // Records the chest as the mana source the diagram draws from.
            eye.method_5438(0).method_57379(tmwComponent.POSLIST_DATA, new PosListData(List.of(chest.method_11016())));
            class_2338 tree = kit.center.method_10069(6, 0, 0);
            // The block under the trunk gives the replanted sapling ground.
            kit.place(tree.method_10074(), class_2246.field_10566);
            for (int y = 0; y < 3; y++) kit.place(tree.method_10086(y), tmwBlocks.MULBERRY_LOG);
            // The seat is 25 blocks out on two axes. The store sit directly below it is where the
            // felled logs must land.
            class_2338 seat = kit.center.method_10089(25).method_10076(25);
            kit.sit(seat, class_1799.field_8037);
            ArraySitEntity store = kit.sit(seat.method_10074(), class_1799.field_8037);
            kit.start();
            TestHost.ticks(201);
            assertEquals(tmwBlocks.MULBERRY_SAPLING, kit.world.method_8320(tree).method_26204());
            assertTrue(kit.world.method_8320(tree.method_10084()).method_26215());
            // Three logs were placed, and all three reach the store as one stack.
            assertEquals(3, store.method_5438(0).method_7947());
            assertEquals(tmwBlocks.MULBERRY_LOG.method_8389(), store.method_5438(0).method_7909());
            // Replanting uses one of the two saplings.
            assertEquals(1, eye.method_5438(1).method_7947());
            // The whole job costs 5 mana from the chest.
            assertEquals(95, chest.getMana());
        }
    }

    @Test
    void miningClearsTheBoxTopDownThenStops() {
        try (ArrayKit kit = new ArrayKit()) {
            SecondArrayEyeEntity eye = kit.eye(tmwBlocks.SECOND_ARRAYEYE_BLOCK, tmwItems.MINING_ARRAYDIAGRAM, class_1799.field_8037);
            ManaChestBlockEntity chest = kit.chest(kit.center.method_10069(5, 0, 5), 100);
            // The corners a (4, 1, -3) and b (3, 0, -3) span x 3 to 4 and y 0 to 1 at z -3. Stone
            // goes at a, at b and below a, and the fourth cell is already empty.
            class_2338 a = kit.center.method_10069(4, 1, -3), b = kit.center.method_10069(3, 0, -3);
            for (class_2338 p : List.of(a, b, a.method_10074())) kit.place(p, class_2246.field_10340);
            eye.method_5438(0).method_57379(tmwComponent.POSLIST_DATA, new PosListData(List.of(a, b)));
            kit.start();
            TestHost.ticks(2);
            assertTrue(eye.isRunning);
            // The top layer is a's y, one above the eye's level.
            assertEquals(a.method_10264(), eye.currentPos.method_10264(), "from the top layer down");
            TestHost.ticks(30);
            // Thirty more ticks are enough to clear all three stones, after which the eye stops
            // and clears `currentPos`.
            for (class_2338 p : List.of(a, b, a.method_10074())) assertTrue(kit.world.method_8320(p).method_26215());
            assertFalse(eye.isRunning);
            assertNull(eye.currentPos);
            assertTrue(chest.getMana() < 100);
            // Adds up the stack counts of dropped items near the center, one for each mined stone.
            int stones = kit.near(class_1542.class).stream().mapToInt(e -> ((class_1542) e).method_6983().method_7947()).sum();
            assertEquals(3, stones);
        }
    }

    @Test
    void miningWithOnlyOneCornerRecordedNeitherStartsNorDrawsMana() {
        try (ArrayKit kit = new ArrayKit()) {
            SecondArrayEyeEntity eye = kit.eye(tmwBlocks.SECOND_ARRAYEYE_BLOCK, tmwItems.MINING_ARRAYDIAGRAM, class_1799.field_8037);
            ManaChestBlockEntity chest = kit.chest(kit.center.method_10069(5, 0, 5), 100);
            class_2338 a = kit.center.method_10069(4, 1, -3);
            kit.place(a, class_2246.field_10340);
            // Only one corner is recorded, so the diagram has no box and must leave the stone and
            // the chest's 100 mana untouched.
            eye.method_5438(0).method_57379(tmwComponent.POSLIST_DATA, new PosListData(List.of(a)));
            kit.start();
            TestHost.ticks(30);
            assertFalse(eye.isRunning);
            assertNull(eye.currentPos);
            assertEquals(100, chest.getMana());
            assertEquals(class_2246.field_10340, kit.world.method_8320(a).method_26204());
        }
    }
}

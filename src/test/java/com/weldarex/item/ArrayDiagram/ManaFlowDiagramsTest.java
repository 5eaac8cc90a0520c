/*
 * Tests the mana harvester and mana distributor diagrams in a second eye. The harvester's position
 * list names three input nodes and then an output chest; ling stones dropped near the inputs turn
 * into mana in that chest. After a failed start the eye keeps re-checking on its own, so a
 * corrected position list takes effect on later ticks without another `start`. The distributor
 * moves mana every ten ticks from one source chest to chests whose requests it can serve.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.TestHost;
import com.weldarex.block.blockentity.ArrayEye.second.SecondArrayEyeEntity;
import com.weldarex.block.blockentity.ManaChestBlock.ManaChestBlockEntity;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.ManaOutsData;
import com.weldarex.component.PosListData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2338;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The mana harvester (its first call keeps the second eye running) and the mana distributor in a second eye. */
class ManaFlowDiagramsTest {

    @Test
    void harvesterKeepsRunningAndFeedsLingStonesNearItsInputsIntoTheOutput() {
        try (ArrayKit kit = new ArrayKit()) {
            SecondArrayEyeEntity eye = kit.eye(tmwBlocks.SECOND_ARRAYEYE_BLOCK, tmwItems.MANAHARVESTER_ARRAYDIAGRAM, class_1799.field_8037);
            class_2338 in = kit.center.method_10069(6, 0, -6);
            ManaChestBlockEntity out = kit.chest(kit.center.method_10069(-6, 0, -6), 0);
            // Three input nodes and then the output. The second node is 30 blocks from the first,
            // which exceeds the limit the assertion message states.
            eye.method_5438(0).method_57379(tmwComponent.POSLIST_DATA, new PosListData(List.of(in, in.method_10069(0, 0, 30), in, out.method_11016())));
            // Drops three ling stones on the first input node.
            class_1542 stones = new class_1542(kit.world, in.method_10263() + 0.5, in.method_10264(), in.method_10260() + 0.5, new class_1799(tmwItems.LING_STONE, 3));
            kit.world.method_8649(stones);
            kit.start();
            TestHost.ticks(3);
            assertFalse(eye.isRunning, "a node beyond 16 blocks keeps it from starting");

            // All three inputs now sit on the same spot. No new `start` is sent, because the eye
            // keeps re-checking.
            eye.method_5438(0).method_57379(tmwComponent.POSLIST_DATA, new PosListData(List.of(in, in, in, out.method_11016())));
            TestHost.ticks(31);
            assertTrue(eye.isRunning);
            assertTrue(out.getMana() > 0);
            // Each consumed stone yields 5 mana; for example, 2 stones taken leaves 1 and puts 10
            // in the output.
            assertEquals(out.getMana(), 5 * (3 - stones.method_6983().method_7947()));
        }
    }

    @Test
    void distributorMovesUpToTenEveryTenTicksOnlyToRequestsThatFit() {
        try (ArrayKit kit = new ArrayKit()) {
            SecondArrayEyeEntity eye = kit.eye(tmwBlocks.SECOND_ARRAYEYE_BLOCK, tmwItems.MANADISTRIBUTOR_ARRAYDIAGRAM, class_1799.field_8037);
            ManaChestBlockEntity source = kit.chest(kit.center.method_10069(4, 0, 0), 100);
            ManaChestBlockEntity small = kit.chest(kit.center.method_10069(-4, 0, 0), 0);
            ManaChestBlockEntity big = kit.chest(kit.center.method_10069(0, 0, -4), 0);
            // Worked placement: `source` is 4 blocks out on +x, `small` on -x, `big` 4 out on -z
            // and `far` 11 out on +x.
            ManaChestBlockEntity far = kit.chest(kit.center.method_10069(11, 0, 0), 0);
            eye.method_5438(0).method_57379(tmwComponent.POSLIST_DATA, new PosListData(List.of(source.method_11016())));
            eye.method_5438(0).method_57379(tmwComponent.MANAOUTS_DATA, new ManaOutsData(Map.of(
                    small.method_11016(), 6, big.method_11016(), 11, far.method_11016(), 3)));
            kit.start();
            TestHost.ticks(35);
            // Thirty-five ticks give three ten-tick rounds. The request of 6 fits under the cap of
            // ten each round, so 3 × 6 = 18.
            assertEquals(18, small.getMana());
            // A request of 11 is over the ten-per-round cap, so `big` gets nothing.
            assertEquals(0, big.getMana());
            assertEquals(0, far.getMana());
            // Only what `small` received leaves the source: 100 − 18 = 82.
            assertEquals(82, source.getMana());
        }
    }

    @Test
    void harvesterLeavesLingStonesInPlaceWhileTheOutputIsFull() {
        try (ArrayKit kit = new ArrayKit()) {
            SecondArrayEyeEntity eye = kit.eye(tmwBlocks.SECOND_ARRAYEYE_BLOCK, tmwItems.MANAHARVESTER_ARRAYDIAGRAM, class_1799.field_8037);
            class_2338 in = kit.center.method_10069(6, 0, -6);
            // The output starts at its maximum, so there is no room for harvested mana.
            ManaChestBlockEntity out = kit.chest(kit.center.method_10069(-6, 0, -6), ManaChestBlockEntity.MAX_ENERGY);
            eye.method_5438(0).method_57379(tmwComponent.POSLIST_DATA, new PosListData(List.of(in, in, in, out.method_11016())));
            class_1542 stones = new class_1542(kit.world, in.method_10263() + 0.5, in.method_10264(), in.method_10260() + 0.5, new class_1799(tmwItems.LING_STONE, 3));
            kit.world.method_8649(stones);
            kit.start();
            TestHost.ticks(31);
            assertTrue(eye.isRunning);
            // All three stones stay on the ground while the output cannot accept mana.
            assertEquals(3, stones.method_6983().method_7947());
            assertEquals(ManaChestBlockEntity.MAX_ENERGY, out.getMana());
        }
    }
}

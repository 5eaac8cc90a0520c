/*
 * Checks that using the core block turns the two blocks placed above it into a multiblock entity,
 * which the client-side manager then tracks with the right relative positions. A sneaking use
 * takes the structure apart. use() empties the main hand and sets the sneak flag for that one
 * interaction only. The test overwrites its three positions at the end.
 */
package com.weldarex.block.blockentity.CoreBlock;

import com.weldarex.TestHost;
import com.weldarex.block.tmwBlocks;
import com.weldarex.client.entity.MultiBlock.ClientMultiblockManager;
import com.weldarex.entity.MultiblockEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The flying-boat core assembles its connected blocks into a multiblock entity and takes it apart. */
class CoreBlockTest {
    /**
     * Uses the block at pos with an empty main hand, sneaking if asked. It resets sneaking
     * afterwards so later interactions are not sneaking.
     */
    static void use(class_2338 pos, boolean sneak) {
        class_3222 p = TestHost.player();
        p.method_6122(class_1268.field_5808, class_1799.field_8037);
        p.method_5660(sneak);
        p.field_13974.method_14262(p, p.method_51469(), class_1799.field_8037, class_1268.field_5808,
                new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
        p.method_5660(false);
    }

    @Test
    void coreAssemblesConnectedBlocksAndDisassembles() {
        var world = TestHost.world();
        class_2338 core = new class_2338(320, 90, 200);
        world.method_8652(core, tmwBlocks.CORE_BLOCK.method_9564(), 3);
        // One block goes directly above the core and one next to that along field_11034.
        world.method_8652(core.method_10084(), class_2246.field_10161.method_9564(), 3);
        world.method_8652(core.method_10084().method_10093(class_2350.field_11034), class_2246.field_10161.method_9564(), 3);
        use(core, false);
        CoreBlockEntity be = (CoreBlockEntity) world.method_8321(core);
        // Both placed blocks count as connected to the core.
        assertEquals(2, be.connectedBlocks.size());
        // Takes the first MultiblockEntity found in the world as the assembled structure.
        MultiblockEntity ship = (MultiblockEntity) world.getEntities().stream().filter(e -> e instanceof MultiblockEntity).findFirst().orElseThrow();
        // One tick lets the client manager pick up the new structure before it is looked up by
        // core position.
        TestHost.ticks(1);
        var tracked = ClientMultiblockManager.getInstance().getActiveMultiblocks().stream()
                .filter(m -> m.corePos.equals(ship.method_24515())).findFirst().orElseThrow();
        // The relative positions (0,1,0) and (1,1,0) are the two blocks' offsets from the core.
        // Sorting by x keeps the comparison independent of list order.
        assertEquals(java.util.List.of(new class_2338(0, 1, 0), new class_2338(1, 1, 0)),
                tracked.blocks.stream().map(b -> b.relativePos).sorted(java.util.Comparator.comparing(class_2338::method_10263)).toList());
        // A sneaking use removes the entity and empties connectedBlocks.
        use(core, true);
        assertTrue(ship.method_31481());
        assertTrue(be.connectedBlocks.isEmpty());
        // Overwrites the core and both blocks with field_10124's default state.
        for (class_2338 p : new class_2338[]{core, core.method_10084(), core.method_10084().method_10093(class_2350.field_11034)})
            world.method_8652(p, class_2246.field_10124.method_9564(), 3);
    }
}

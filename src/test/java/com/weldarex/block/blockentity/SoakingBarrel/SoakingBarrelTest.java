/*
 * Drives the soaking barrel through block use. The first test empties a ling fluid bucket into it,
 * inserts three sheets of paper, and expects the same count of fan-ling paper after exactly 1200
 * ticks, at a fixed fluid cost. The second test fills one empty bucket from a stack of five and
 * checks that four stay in hand while the filled bucket goes to the main inventory. Each test
 * zeroes the items it handed out and sets the barrel back to air.
 */
package com.weldarex.block.blockentity.SoakingBarrel;

import com.weldarex.TestHost;
import com.weldarex.block.tmwBlocks;
import com.weldarex.item.tmwItems;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Paper soaked in ling fluid in the barrel becomes fan-ling paper. */
class SoakingBarrelTest {
    @Test
    void paperSoaksIntoFanLingPaperUsingFluid() {
        var world = TestHost.world();
        class_2338 pos = new class_2338(380, 70, 200);
        world.method_8652(pos, tmwBlocks.SOAKING_BARREL.method_9564(), 3);
        SoakingBarrelBlockEntity barrel = (SoakingBarrelBlockEntity) world.method_8321(pos);
        // Using the full bucket returns an empty bucket as the new hand stack and adds 1000 fluid.
        assertTrue(TestHost.useBlock(pos, new class_1799(tmwItems.LING_FLUID_BUCKET)).method_31574(class_1802.field_8550));
        assertEquals(1000, barrel.getLingFluid());
        // All three sheets are taken, so the returned hand stack is empty.
        assertTrue(TestHost.useBlock(pos, new class_1799(class_1802.field_8407, 3)).method_7960());
        assertEquals(3, barrel.getPaperCount());
        // Ticking 1199 and then 1 fixes the soak time: nothing converts one tick early, all three
        // sheets convert on tick 1200, and fluid drops from 1000 to 850, 150 in total.
        TestHost.ticks(1199);
        assertEquals(0, barrel.getFanLingPaperCount());
        TestHost.ticks(1);
        assertEquals(3, barrel.getFanLingPaperCount());
        assertEquals(0, barrel.getPaperCount());
        assertEquals(850, barrel.getLingFluid());
        // Using the barrel with an empty hand hands out the soaked paper. The test finds that
        // stack in the main inventory and sets its count to zero so no later test sees it.
        TestHost.useBlock(pos, class_1799.field_8037);
        assertEquals(0, barrel.getFanLingPaperCount());
        class_3222 p = TestHost.player();
        class_1799 got = p.method_31548().field_7547.stream().filter(s -> s.method_31574(tmwItems.FAN_LING_PAPER)).findFirst().orElseThrow();
        assertEquals(3, got.method_7947());
        got.method_7939(0);
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    @Test
    void fillingOneOfSeveralHeldBucketsKeepsTheRestInHand() {
        var world = TestHost.world();
        class_2338 pos = new class_2338(384, 70, 200);
        world.method_8652(pos, tmwBlocks.SOAKING_BARREL.method_9564(), 3);
        SoakingBarrelBlockEntity barrel = (SoakingBarrelBlockEntity) world.method_8321(pos);
        TestHost.useBlock(pos, new class_1799(tmwItems.LING_FLUID_BUCKET));
        assertEquals(1000, barrel.getLingFluid());
        // The whole 1000 fluid goes into one bucket. The four unused buckets stay in the returned
        // hand stack, and the filled one is found in the main inventory.
        class_1799 hand = TestHost.useBlock(pos, new class_1799(class_1802.field_8550, 5));
        assertTrue(hand.method_31574(class_1802.field_8550));
        assertEquals(4, hand.method_7947());
        assertEquals(0, barrel.getLingFluid());
        class_3222 p = TestHost.player();
        class_1799 filled = p.method_31548().field_7547.stream().filter(s -> s.method_31574(tmwItems.LING_FLUID_BUCKET)).findFirst().orElseThrow();
        assertEquals(1, filled.method_7947());
        filled.method_7939(0);
        hand.method_7939(0);
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }
}

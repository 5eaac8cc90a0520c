/*
 * Places a mulberry log on a ground block next to a still ling-fluid block, then counts ticks. The
 * log must stay unchanged for 1199 ticks and become a ling log on tick 1200, which is a minute at
 * 20 ticks a second. By then the fluid cell must be empty.
 */
package com.weldarex.event.blockEvents;

import com.weldarex.TestHost;
import com.weldarex.block.tmwBlocks;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** A log placed beside a ling-fluid source becomes a ling log after a minute, using up the source. */
class LogToLingLogTest {
    @Test
    void placedLogBesideLingFluidTurnsIntoLingLog() {
        var world = TestHost.world();
        class_3222 p = TestHost.player();
        class_2338 ground = new class_2338(440, 70, 200);
        class_2338 log = ground.method_10084();
        class_2338 fluid = log.method_10093(class_2350.field_11034);
        world.method_8652(ground, class_2246.field_10340.method_9564(), 3);
        world.method_8652(fluid, tmwBlocks.LING_FLUID_STILL.method_9564(), 3);
        class_1799 held = new class_1799(tmwBlocks.MULBERRY_LOG.method_8389());
        // Using the log on the ground block places it one block up, at log, with the fluid to its
        // east.
        TestHost.useBlock(ground, held);
        assertSame(tmwBlocks.MULBERRY_LOG, world.method_8320(log).method_26204());
        TestHost.ticks(1199);
        assertSame(tmwBlocks.MULBERRY_LOG, world.method_8320(log).method_26204());
        TestHost.ticks(1);
        assertSame(tmwBlocks.LING_WOODEN_LOG, world.method_8320(log).method_26204());
        // The fluid cell must be empty once the conversion happens.
        assertTrue(world.method_8320(fluid).method_26215());
        world.method_8652(log, class_2246.field_10124.method_9564(), 3);
        world.method_8652(ground, class_2246.field_10124.method_9564(), 3);
    }
}

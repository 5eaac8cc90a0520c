/*
 * Tests the crop blocks by driving growth through direct random-tick calls, repeated growth, or
 * the world's own ticks. A mature herb moves to the next tier block at age 0. Three DiMai stones
 * around a herb hold back the tier step. Seeds plant only on farmland. QingYunZhu grows to two
 * blocks on its own and needs ling fluid near its base for a third, and it uses that fluid up.
 * Calabash and soul grass mature at ages 9 and 7 on grass, and calabash cannot stand on stone.
 * Each test clears the blocks it placed.
 */
package com.weldarex.block.crops;

import com.weldarex.TestHost;
import com.weldarex.block.tmwBlocks;
import com.weldarex.item.tmwItems;

import java.util.function.BooleanSupplier;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Herbs age up by tiers, QingYunZhu grows upward needing ling fluid, calabash and soul grass crops. */
class CropsTest {
    /**
     * Calls random tick directly on the block at the position, re-reading its state each time,
     * until the condition holds or 2000 calls are made. If the block is no longer a LingCrop the
     * call is skipped, but the iteration still counts.
     */
    static void randomTicks(class_2338 pos, BooleanSupplier until) {
        class_3218 world = TestHost.world();
        for (int i = 0; i < 2000 && !until.getAsBoolean(); i++) {
            if (world.method_8320(pos).method_26204() instanceof LingCrop crop)
                crop.method_9514(world.method_8320(pos), world, pos, world.field_9229);
        }
    }

    /**
     * Sets every given position back to air.
     */
    static void clear(class_2338... positions) {
        for (class_2338 p : positions) TestHost.world().method_8652(p, class_2246.field_10124.method_9564(), 3);
    }

    @Test
    void herbMaturesThenAgesIntoNextTierUnlessDimaiStonesBlockIt() {
        class_3218 world = TestHost.world();
        class_2338 pos = new class_2338(400, 71, 200);
        world.method_8652(pos.method_10074(), class_2246.field_10362.method_9564(), 3);
        world.method_8652(pos, tmwBlocks.RENSHEN.method_9564(), 3);
        // The herb on farmland is random-ticked until it stops being RenShen, which must leave
        // BaiRenShen in its place.
        randomTicks(pos, () -> world.method_8320(pos).method_26204() != tmwBlocks.RENSHEN);
        assertSame(tmwBlocks.BAIRENSHEN, world.method_8320(pos).method_26204());
        // The new tier starts again from age 0.
        assertEquals(0, ((LingCrop) tmwBlocks.BAIRENSHEN).method_9829(world.method_8320(pos)));

        class_2338[] stones = {pos.method_10069(3, 0, 0), pos.method_10069(-3, 0, 0), pos.method_10069(0, 0, 3)};
        for (class_2338 s : stones) world.method_8652(s, tmwBlocks.DIMAI_YISHI.method_9564(), 3);
        LingCrop bai = (LingCrop) tmwBlocks.BAIRENSHEN;
        // Puts the crop at its max age with upgrade progress 29. A single AddUpgradeProgress call
        // then decides whether the tier step happens.
        world.method_8652(pos, bai.method_9828(bai.method_9827()).method_11657(LingCrop.UPGRADE_PROGRESS, 29), 3);
        // With the three stones at distance three in place, the block must stay BaiRenShen.
        bai.AddUpgradeProgress(world.method_8320(pos), world, pos);
        assertSame(bai, world.method_8320(pos).method_26204());
        clear(stones);
        // The same single call, with the stones cleared, now turns the block into QianRenShen.
        bai.AddUpgradeProgress(world.method_8320(pos), world, pos);
        assertSame(tmwBlocks.QIANRENSHEN, world.method_8320(pos).method_26204());
        clear(pos, pos.method_10074());
    }

    @Test
    void seedIsPlantedOnFarmlandButNotOnStone() {
        class_3218 world = TestHost.world();
        class_2338 stone = new class_2338(440, 70, 200), farmland = stone.method_10069(1, 0, 0);
        world.method_8652(stone, class_2246.field_10340.method_9564(), 3);
        world.method_8652(farmland, class_2246.field_10362.method_9564(), 3);
        TestHost.player().method_5814(440.5, 71, 202.5);
        // On stone the seed stack comes back with both seeds, and the block above stays air.
        class_1799 seeds = TestHost.useBlock(stone, new class_1799(tmwItems.RENSHEN_SEED, 2));
        assertEquals(2, seeds.method_7947());
        assertTrue(world.method_8320(stone.method_10084()).method_26215());
        // On farmland one seed is used and RenShen appears above.
        assertEquals(1, TestHost.useBlock(farmland, seeds).method_7947());
        assertSame(tmwBlocks.RENSHEN, world.method_8320(farmland.method_10084()).method_26204());
        // The remaining seed is removed from the main hand so it does not carry into other tests.
        TestHost.player().method_6122(class_1268.field_5808, class_1799.field_8037);
        clear(farmland.method_10084(), farmland, stone);
    }

    /** The world's own ticks: mature herbs keep their random ticks and move up a tier, a QingYunZhu column as a whole. */
    @Test
    void matureHerbsKeepRandomTicksAndUpgradeTheirWholeColumn() {
        class_3218 world = TestHost.world();
        class_2338 herb = new class_2338(430, 71, 200), zhu = new class_2338(432, 71, 200);
        world.method_8652(herb.method_10074(), class_2246.field_10362.method_9564(), 3);
        world.method_8652(zhu.method_10074(), class_2246.field_10219.method_9564(), 3);
        world.method_8652(herb, tmwBlocks.RENSHEN.method_9564(), 3);
        // Runs up to 400000 full world ticks until the herb changes, so the random ticks come from
        // the world rather than from direct calls.
        for (int i = 0; i < 400_000 && world.method_8320(herb).method_26204() == tmwBlocks.RENSHEN; i++) world.method_18765(() -> true);
        assertSame(tmwBlocks.BAIRENSHEN, world.method_8320(herb).method_26204());
        world.method_8652(zhu, tmwBlocks.QINGYUNZHU.method_9564(), 3);
        // Ling fluid sits at ground level, diagonal to the base of the plant.
        world.method_8652(zhu.method_10074().method_10069(1, 0, 1), tmwBlocks.LING_FLUID_STILL.method_9564(), 3);
        for (int i = 0; i < 400_000 && world.method_8320(zhu).method_26204() == tmwBlocks.QINGYUNZHU; i++) world.method_18765(() -> true);
        // The whole three-block column changes tier together, nothing grows above it, and the top
        // segment has age 9.
        for (int y = 0; y < 3; y++) assertSame(tmwBlocks.BAIQINGYUNZHU, world.method_8320(zhu.method_10086(y)).method_26204());
        assertTrue(world.method_8320(zhu.method_10086(3)).method_26215());
        assertEquals(9, ((QingYunZhu) tmwBlocks.BAIQINGYUNZHU).method_9829(world.method_8320(zhu.method_10086(2))));
        clear(zhu.method_10086(2), zhu.method_10084(), zhu, zhu.method_10074(), herb, herb.method_10074());
    }

    @Test
    void qingYunZhuGrowsUpwardAndNeedsLingFluidForItsLastSegment() {
        class_3218 world = TestHost.world();
        class_2338 pos = new class_2338(410, 71, 200);
        class_2248 zhu = tmwBlocks.QINGYUNZHU;
        world.method_8652(pos.method_10074(), class_2246.field_10219.method_9564(), 3);
        world.method_8652(pos, zhu.method_9564(), 3);
        // The first call runs until age 7. The second always makes all 2000 calls, to show that
        // growth stops there without fluid: one extra block above and air two above.
        randomTicks(pos, () -> ((QingYunZhu) zhu).method_9829(world.method_8320(pos)) >= 7);
        randomTicks(pos, () -> false);
        assertEquals(7, ((QingYunZhu) zhu).method_9829(world.method_8320(pos)));
        assertSame(zhu, world.method_8320(pos.method_10084()).method_26204());
        assertTrue(world.method_8320(pos.method_10086(2)).method_26215());

        // The fluid sits at ground level two along x and one along z from the base. Once the third
        // segment grows, at age 8, the test expects that spot to be air.
        class_2338 fluid = pos.method_10074().method_10069(2, 0, 1);
        world.method_8652(fluid, tmwBlocks.LING_FLUID_STILL.method_9564(), 3);
        randomTicks(pos, () -> !world.method_8320(pos.method_10086(2)).method_26215());
        assertSame(zhu, world.method_8320(pos.method_10086(2)).method_26204());
        assertEquals(8, ((QingYunZhu) zhu).method_9829(world.method_8320(pos.method_10086(2))));
        assertTrue(world.method_8320(fluid).method_26215());
        clear(pos.method_10086(2), pos.method_10084(), pos, pos.method_10074());
    }

    @Test
    void calabashAndSoulGrassGrowOnGrassToTheirOwnMaxAge() {
        class_3218 world = TestHost.world();
        class_2338 pos = new class_2338(420, 71, 200);
        world.method_8652(pos.method_10074(), class_2246.field_10219.method_9564(), 3);
        for (class_2248 block : new class_2248[]{tmwBlocks.CALABASH, tmwBlocks.SOULGRASS}) {
            // Each crop must accept this spot on grass before it is placed.
            assertTrue(block.method_9564().method_26184(world, pos));
            world.method_8652(pos, block.method_9564(), 3);
            net.minecraft.class_2302 crop = (net.minecraft.class_2302) block;
            while (!crop.method_9825(world.method_8320(pos))) crop.method_9826(world, pos, world.method_8320(pos));
            // Calabash is expected to stop at age 9, soul grass at 7.
            assertEquals(block == tmwBlocks.CALABASH ? 9 : 7, crop.method_9829(world.method_8320(pos)));
        }
        // Replacing the grass below with stone makes calabash unplaceable at the same spot.
        world.method_8652(pos.method_10074(), class_2246.field_10340.method_9564(), 3);
        assertFalse(tmwBlocks.CALABASH.method_9564().method_26184(world, pos));
        clear(pos, pos.method_10074());
    }
}

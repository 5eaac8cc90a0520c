/*
 * Generates the mod's world features into the test world and checks where their blocks end up. A
 * static block builds the features from tmwDataGenerator into its own registry set. The tests then
 * run the ore, herb and tree features on prepared patches far from other tests, count the blocks
 * placed in a box, and clear the area afterwards.
 */
package com.weldarex.World;

import com.weldarex.TestHost;
import com.weldarex.block.tmwBlocks;
import com.weldarex.datagen.tmwDataGenerator;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2975;
import net.minecraft.class_3218;
import net.minecraft.class_5455;
import net.minecraft.class_5819;
import net.minecraft.class_6796;
import net.minecraft.class_7877;
import net.minecraft.class_7924;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The mod's configured and placed features (ling ore, herb patches, mulberry tree) generated into the stand-in world. */
class WorldGenTest {
    /**
     * Holds the registries built by the data generator, separate from the running world's own
     * registries.
     */
    private static final class_5455 REGISTRIES = new class_5455();

    static {
        // The host must start before buildRegistry runs, because the generator refers to the mod's
        // registered blocks.
        TestHost.start();
        class_7877 builder = new class_7877();
        new tmwDataGenerator().buildRegistry(builder);
        builder.applyTo(REGISTRIES);
    }

    /**
     * Counts matching blocks in the box between from and to, with both corners included.
     */
    private static int count(class_2248 block, class_2338 from, class_2338 to) {
        int n = 0;
        for (class_2338 p : class_2338.method_10097(from, to)) if (TestHost.world().method_8320(p).method_27852(block)) n++;
        return n;
    }

    private static void fill(class_2338 from, class_2338 to, class_2248 block) {
        for (class_2338 p : class_2338.method_10097(from, to)) TestHost.world().method_8652(p.method_10062(), block.method_9564(), 2);
    }

    @Test
    void everyBiomeFeatureHasABootstrapEntry() {
        class_2378<class_6796> placed = REGISTRIES.method_30530(class_7924.field_41245);
        // There must be 24 biome modifications in the "tmw" namespace, and each of their placed
        // features must have an entry built by the generator.
        long mine = BiomeModifications.features().stream().filter(f -> f.placedFeature().method_29177().method_12836().equals("tmw")).count();
        assertEquals(24, mine);
        BiomeModifications.features().stream().filter(f -> f.placedFeature().method_29177().method_12836().equals("tmw"))
                .forEach(f -> assertNotNull(placed.method_29107(f.placedFeature()), f.placedFeature().toString()));
    }

    @Test
    void lingOreVeinReplacesStoneOnly() {
        class_3218 world = TestHost.world();
        class_2338 o = new class_2338(7008, 0, 7008);
        class_2338 lo = o.method_10069(-10, -10, -10), hi = o.method_10069(10, 10, 10);
        // Stone fills the lower half of a 21-block cube and dirt fills the upper half, including
        // the centre layer.
        fill(lo, o.method_10069(10, -1, 10), class_2246.field_10340);
        fill(o, hi, class_2246.field_10566);
        class_2975<?, ?> ore = REGISTRIES.method_30530(class_7924.field_41239).method_29107(tmwConfiguredFeatures.LINGORE_CK);
        assertTrue(ore.method_12862(world, class_5819.method_43047(), o));
        int placed = count(tmwBlocks.LING_STONE_ORE, lo, hi);
        // The vein places more than 50 ore blocks but never more than LING_ORE_VEIN_SIZE, and none
        // in the dirt half.
        assertTrue(placed > 50 && placed <= tmwConfiguredFeatures.LING_ORE_VEIN_SIZE, "placed " + placed);
        assertEquals(0, count(tmwBlocks.LING_STONE_ORE, o, hi));
        // The whole cube is reset to air afterwards.
        fill(lo, hi, class_2246.field_10124);
    }

    @Test
    void herbPatchesAndMulberryTreesGrowOnGrass() {
        class_3218 world = TestHost.world();
        class_2378<class_6796> placed = REGISTRIES.method_30530(class_7924.field_41245);
        // A 16 by 16 layer of grass at y 63. Soul grass is counted one block above it, after eight
        // generation attempts.
        class_2338 lo = new class_2338(7200, 63, 7200), hi = new class_2338(7215, 63, 7215);
        fill(lo, hi, class_2246.field_10219);
        class_5819 random = class_5819.method_43047();
        for (int i = 0; i < 8; i++) placed.method_29107(tmwPlacedFeatures.SOULGRASS_PK).generate(world, random, lo);
        assertTrue(count(tmwBlocks.SOULGRASS, lo.method_10084(), hi.method_10084()) > 0);
        // The tree patch sits 32 blocks east of the herb patch, with a box 12 blocks tall above
        // it.
        class_2338 t = lo.method_10069(32, 0, 0), top = t.method_10069(15, 12, 15);
        fill(t, t.method_10069(15, 0, 15), class_2246.field_10219);
        // Tries up to 40 times, and stops as soon as any mulberry log appears.
        for (int i = 0; i < 40 && count(tmwBlocks.MULBERRY_LOG, t, top) == 0; i++)
            placed.method_29107(tmwPlacedFeatures.MULBERRY_TREE_PK).generate(world, random, t);
        // A grown tree has at least 4 logs, with leaves within 3 blocks around the patch. Both
        // areas are cleared afterwards.
        assertTrue(count(tmwBlocks.MULBERRY_LOG, t, top) >= 4);
        assertTrue(count(tmwBlocks.MULBERRY_LEAVES, t.method_10069(-3, 0, -3), top.method_10069(3, 0, 3)) > 0);
        fill(t.method_10069(-3, 0, -3), top.method_10069(3, 0, 3), class_2246.field_10124);
        fill(lo, hi.method_10084(), class_2246.field_10124);
    }
}

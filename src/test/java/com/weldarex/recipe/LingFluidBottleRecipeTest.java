/*
 * Looks up crafting recipes in the world's recipe manager, using 3x3 inputs built by grid(). It
 * checks the special recipe's id, output and leftovers, and the counts or extra items that stop it
 * matching. It also checks that four shaped patterns each craft their own result.
 */
package com.weldarex.recipe;

import com.weldarex.TestHost;
import com.weldarex.block.tmwBlocks;
import com.weldarex.item.tmwItems;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2371;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_8786;
import net.minecraft.class_9694;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The data-loaded special recipe tmw:ling_fluid_bottle (bucket + 10 bottles → 10 ling fluid bottles), and shaped recipes that must not share a grid. */
class LingFluidBottleRecipeTest {

    /**
     * The given stacks fill slots from the first; the rest is padded with empty stacks up to nine,
     * so the list fills the 3x3 input.
     */
    private static class_9694 grid(class_1799... stacks) {
        List<class_1799> slots = new ArrayList<>(Arrays.asList(stacks));
        while (slots.size() < 9) slots.add(class_1799.field_8037);
        return class_9694.method_59986(3, 3, slots);
    }

    /**
     * Returns the matching recipe of type field_17545 for the input, or empty.
     */
    private static Optional<class_8786<class_3955>> find(class_9694 input) {
        return TestHost.world().method_8433().method_8132(class_3956.field_17545, input, TestHost.world());
    }

    private static class_1799 bottles(int n) {
        return new class_1799(class_1802.field_8469, n);
    }

    @Test
    void bucketAndTenBottlesCraftTenLingFluidBottlesAndLeaveTheBucket() {
        class_9694 input = grid(new class_1799(tmwItems.LING_FLUID_BUCKET), bottles(10));
        class_8786<class_3955> recipe = find(input).orElseThrow();
        assertEquals("tmw:ling_fluid_bottle", recipe.comp_1932().toString());
        class_1799 out = recipe.comp_1933().method_8116(input, TestHost.world().method_30349());
        assertTrue(out.method_31574(tmwItems.LING_FLUID_BOTTLE));
        assertEquals(10, out.method_7947());
        // Leftovers: slot 0, where the bucket was, gives back field_8550, and the bottle slot
        // leaves nothing.
        class_2371<class_1799> rest = recipe.comp_1933().method_8111(input);
        assertTrue(rest.get(0).method_31574(class_1802.field_8550));
        assertTrue(rest.get(1).method_7960());
        // Ten bottles split 5 + 5 over two slots still match, so only the total count is checked.
        assertTrue(find(grid(new class_1799(tmwItems.LING_FLUID_BUCKET), bottles(5), bottles(5))).isPresent());
    }

    @Test
    void wrongCountsOrExtrasDoNotMatch() {
        class_1799 bucket = new class_1799(tmwItems.LING_FLUID_BUCKET);
        // Nine bottles, eleven bottles, bottles without the bucket, two buckets, or an extra item
        // all fail to match.
        assertTrue(find(grid(bucket.method_7972(), bottles(9))).isEmpty());
        assertTrue(find(grid(bucket.method_7972(), bottles(11))).isEmpty());
        assertTrue(find(grid(bottles(10))).isEmpty());
        assertTrue(find(grid(bucket.method_7972(), bucket.method_7972(), bottles(10))).isEmpty());
        assertTrue(find(grid(bucket.method_7972(), bottles(10), new class_1799(class_1802.field_8831))).isEmpty());
    }

    /**
     * Reads rows as nine characters, row by row: 'a' gives item a, any other non-space gives b,
     * and a space leaves the slot empty. It returns the item of the first matching recipe and
     * throws when none matches.
     */
    private static class_1792 crafted(String rows, class_1792 a, class_1792 b) {
        class_1799[] slots = new class_1799[9];
        for (int i = 0; i < 9; i++) {
            char c = rows.charAt(i);
            slots[i] = c == ' ' ? class_1799.field_8037 : new class_1799(c == 'a' ? a : b);
        }
        class_9694 input = grid(slots);
        return find(input).orElseThrow().comp_1933().method_8116(input, TestHost.world().method_30349()).method_7909();
    }

    @Test
    void blocksAndPartsWithTheirOwnGridsAreEachCraftable() {
        class_1792 plank = tmwBlocks.MULBERRY_PLANKS.method_8389(), stone = tmwItems.LING_STONE, steel = tmwItems.LING_STEEL;
        // The first two patterns use the same items and differ only in layout, yet each must craft
        // its own block; a null b is fine below because those patterns use only 'a' and spaces.
        assertEquals(tmwBlocks.SOAKING_BARREL.method_8389(), crafted("bab" + "b b" + "bbb", stone, plank));
        assertEquals(tmwBlocks.FORGE_FACTORY_BLOCK.method_8389(), crafted("bbb" + "bab" + "bbb", stone, plank));
        assertEquals(tmwItems.LING_GANG_CHAIN, crafted("a a" + " a " + "a a", steel, null));
        assertEquals(tmwItems.GOLEM_MECHANICAL_PART, crafted(" a " + "aaa" + " a ", steel, null));
    }
}

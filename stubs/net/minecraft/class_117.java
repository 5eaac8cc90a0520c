// Stand-in for Minecraft's LootFunction (class_117); see README.
package net.minecraft;

import java.util.function.BiFunction;

/**
 * A loot function: changes a stack a loot entry or table produces (set count, bonus by
 * enchantment, explosion decay), given the loot context.
 */
public interface class_117 extends BiFunction<class_1799, class_47, class_1799> {
}

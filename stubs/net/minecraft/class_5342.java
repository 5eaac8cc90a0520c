// Stand-in for Minecraft's LootConditionType (class_5342); see README.
package net.minecraft;

import com.mojang.serialization.MapCodec;

/** The registered type of a loot condition: its codec. */
public record class_5342(MapCodec<? extends class_5341> codec) {
}

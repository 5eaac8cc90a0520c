/*
 * Sets up a loot-table provider bound to the chest loot context type and exposes a registry key
 * for a chest table in the tmw namespace.
 */
package com.weldarex.datagen;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.SimpleFabricLootTableProvider;
import net.minecraft.class_173;
import net.minecraft.class_2960;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

public class tmwChestLootTableProvider extends SimpleFabricLootTableProvider {

    public tmwChestLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(output, registryLookup, class_173.field_1179);
    }

    /**
     * The key pairs the loot table registry with the id tmw:chest_loottable, so callers can name
     * the table without rebuilding the identifier.
     */
    public static final class_5321<class_52> VILLAGE = class_5321.method_29179(
            class_7924.field_50079,
            class_2960.method_60655("tmw", "chest_loottable")
    );

    @Override
    public void method_10399(BiConsumer<class_5321<class_52>, class_52.class_53> lootTableBiConsumer) {
    }
}

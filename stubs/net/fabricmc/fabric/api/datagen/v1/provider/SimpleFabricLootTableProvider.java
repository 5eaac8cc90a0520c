// Stand-in for Fabric's SimpleFabricLootTableProvider; see README.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_176;
import net.minecraft.class_2405;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7225;

/**
 * Generates loot tables of one context type: each table given to the consumer is given that type,
 * built and kept in the output under its key.
 */
public abstract class SimpleFabricLootTableProvider implements class_2405 {
    protected final FabricDataOutput output;
    protected final class_176 lootContextType;
    private final CompletableFuture<class_7225.class_7874> registryLookup;

    public SimpleFabricLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup,
                                         class_176 lootContextType) {
        this.output = output;
        this.registryLookup = registryLookup;
        this.lootContextType = lootContextType;
    }

    /** Gives each of this provider's tables to the consumer. */
    public abstract void method_10399(BiConsumer<class_5321<class_52>, class_52.class_53> lootTableBiConsumer);

    @Override
    public void run() {
        registryLookup.join();
        method_10399((key, builder) -> output.addLootTable(key, builder.method_334(lootContextType).method_338()));
    }

    @Override
    public String method_10321() {
        return "Loot Tables (" + lootContextType + ")";
    }
}

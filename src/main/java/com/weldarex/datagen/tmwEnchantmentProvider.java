/*
 * Writes enchantment data files by copying, in configure, every entry that the registry lookup
 * holds for the enchantment registry. Those entries come from the bootstrap wired up in the data
 * generator entry point, so adding an enchantment there needs no change here.
 */
package com.weldarex.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceCondition;
import net.minecraft.class_1887;
import net.minecraft.class_5321;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

public class tmwEnchantmentProvider extends FabricDynamicRegistryProvider {

    public tmwEnchantmentProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    /**
     * Builds the enchantment from the given builder and adds it under the given key.
     */
    private void register(Entries entries, class_5321<class_1887> key, class_1887.class_9700 builder, ResourceCondition... conditions) {
        entries.add(key, builder.method_60060(key.method_29177()), conditions);
    }

    @Override
    protected void configure(class_7225.class_7874 registries, Entries entries) {
        // 注册附魔注册表中的所有附魔
        entries.addAll(registries.method_46762(class_7924.field_41265));
    }

    @Override
    public String method_10321() {
        // Minecraft's data generator rejects duplicate provider names, so this label must differ
        // from every other provider's in the pack.
        return "TMW Enchantments";
    }
}

/*
 * A dynamic-registry data provider whose configure step copies two whole registries from the
 * lookup into the output.
 */
package com.weldarex.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

/**
 * Writes the configured and placed features that tmwDataGenerator.buildRegistry bootstraps from
 * tmwConfiguredFeatures and tmwPlacedFeatures.
 */
public class tmwWorldGenProvider extends FabricDynamicRegistryProvider {

    public tmwWorldGenProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void configure(class_7225.class_7874 registries, Entries entries) {
        // addAll takes every entry the lookup holds for each key, so new bootstrapped features
        // need no change here.
        entries.addAll(registries.method_46762(class_7924.field_41239));
        entries.addAll(registries.method_46762(class_7924.field_41245));
    }

    @Override
    public String method_10321() {
        // Name this provider reports.
        return "TMW World Gen";
    }
}

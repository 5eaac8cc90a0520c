/*
 * Serves as the data generation entry point. Fabric calls onInitializeDataGenerator to add each
 * provider to a single pack, and buildRegistry to fill dynamic registries with configured
 * features, placed features and enchantments from their bootstrap methods.
 */
package com.weldarex.datagen;

import com.weldarex.World.tmwConfiguredFeatures;
import com.weldarex.World.tmwPlacedFeatures;
import com.weldarex.enchantment.tmwEnchantmentRegister;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_7877;
import net.minecraft.class_7924;

public class tmwDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
		// The pack calls each constructor reference with its output and registries future, so
		// every listed provider needs a constructor of that shape.
		pack.addProvider(tmwModelsProvider::new);
		pack.addProvider(tmwItemTagProvider::new);
		pack.addProvider(tmwLanProvider::new);
		pack.addProvider(tmwLanProviderEn::new);
		pack.addProvider(tmwBlockTagProvider::new);
		pack.addProvider(tmwBlockLootTableProvider::new);
		pack.addProvider(tmwEntityLootTableProvider::new);
		pack.addProvider(tmwRecipesProvider::new);
		pack.addProvider(tmwPointTagProvider::new);
		pack.addProvider(tmwWorldGenProvider::new);
		pack.addProvider(tmwChestLootTableProvider::new);
		pack.addProvider(tmwEnchantmentProvider::new);
	}

	@Override
	public void buildRegistry(class_7877 registryBuilder) {
		registryBuilder.method_46777(class_7924.field_41239, tmwConfiguredFeatures::bootstrap);
		registryBuilder.method_46777(class_7924.field_41245, tmwPlacedFeatures::bootstrap);
		// The enchantments bootstrapped here are what tmwEnchantmentProvider later writes out with
		// addAll.
		registryBuilder.method_46777(class_7924.field_41265, tmwEnchantmentRegister::bootstrap);
	}
}

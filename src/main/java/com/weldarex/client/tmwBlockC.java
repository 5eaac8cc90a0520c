/*
 * Client-only setup for drawing both ling fluids. It registers one handler for the still and
 * flowing pair, built from the water_still and water_flow textures with a tint, and puts both
 * fluids on a single render layer.
 */
package com.weldarex.client;

import com.weldarex.block.tmwFluid.tmwFluids;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.render.fluid.v1.FluidRenderHandlerRegistry;
import net.fabricmc.fabric.api.client.render.fluid.v1.SimpleFluidRenderHandler;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3611;

@Environment(EnvType.CLIENT)
public class tmwBlockC {
/**
 * Reading the tmwFluids constants initializes that class if needed, so both fluids exist before
 * their handlers are registered.
 */
public static void Cregister(){
    FluidRenderHandlerRegistry.INSTANCE.register(tmwFluids.LING_FLUID_STILL, tmwFluids.LING_FLUID_FLOWING,
		new SimpleFluidRenderHandler(
			class_2960.method_60654("minecraft:block/water_still"),
			class_2960.method_60654("minecraft:block/water_flow"),
			0xFF00FF00));
	BlockRenderLayerMap.INSTANCE.putFluids(class_1921.method_23583(), new class_3611[]{tmwFluids.LING_FLUID_STILL, tmwFluids.LING_FLUID_FLOWING});
}
}

package com.weldarex.block.blockentity.ManaPlantRefinery;

import net.minecraft.class_5614;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class ManaPlantRefineryEntityRenderer extends GeoBlockRenderer<ManaPlantRefineryEntity> {
    /**
     * The context is not used. The model alone drives rendering.
     */
    public ManaPlantRefineryEntityRenderer(class_5614.class_5615 context) {
        super(new ManaPlantRefineryBlockModel());
    }
}

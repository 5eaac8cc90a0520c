/*
 * Draws the forge block entity with the library's block renderer and a new BasicForgeBlockModel;
 * the context argument is unused.
 */
package com.weldarex.block.blockentity.Forge;

import net.minecraft.class_5614;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class BasicForgeRenderer extends GeoBlockRenderer<BasicForgeBlockEntity> {
    public BasicForgeRenderer(class_5614.class_5615 context) {
        super(new BasicForgeBlockModel());
    }
}

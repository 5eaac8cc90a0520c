/*
 * Renders OreVisionEntity with GeckoLib's GeoEntityRenderer, using its own OreVisionModel and an
 * added AutoGlowingGeoLayer.
 */
package com.weldarex.client.entity.ParticleEntity.OreVisionParticle;

import com.weldarex.entity.particleEntity.OreVisionEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class OreVisionRenderer extends GeoEntityRenderer<OreVisionEntity> {

    public OreVisionRenderer(class_5617.class_5618 ctx) {
        // The context goes straight to the base class.
        super(ctx, new OreVisionModel());

        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}

/*
 * Draws MiningArrayEntity through GeckoLib's GeoEntityRenderer, using a new MiningArrayEntityModel
 * per renderer plus an AutoGlowingGeoLayer on top.
 */
package com.weldarex.client.entity.ParticleEntity.MiningArrayEntity;

import com.weldarex.entity.particleEntity.MiningArrayEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class MiningArrayEntityRenderer extends GeoEntityRenderer<MiningArrayEntity> {

    public MiningArrayEntityRenderer(class_5617.class_5618 ctx) {
        // The context is handed unchanged to the GeckoLib base class.
        super(ctx, new MiningArrayEntityModel());

        addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }
}

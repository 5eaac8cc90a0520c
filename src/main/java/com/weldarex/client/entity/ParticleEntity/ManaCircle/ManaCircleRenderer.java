/*
 * Renders ManaCircleEntity through GeckoLib's default entity pipeline, using a ManaCircleModel for
 * its assets and an added AutoGlowingGeoLayer; render type and transforms are left to
 * GeoEntityRenderer.
 */
package com.weldarex.client.entity.ParticleEntity.ManaCircle;

import com.weldarex.entity.particleEntity.ManaCircleEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class ManaCircleRenderer extends GeoEntityRenderer<ManaCircleEntity> {
    public ManaCircleRenderer(class_5617.class_5618 context) {
        super(context, new ManaCircleModel());
        this.addRenderLayer(new AutoGlowingGeoLayer<ManaCircleEntity>(this));
    }

}

/*
 * Renders MetalProtectionEntity through GeckoLib, using MetalProtecionParticleModel for its assets
 * and an AutoGlowingGeoLayer on top.
 */
package com.weldarex.client.entity.ParticleEntity.MetalProtecionParticle;

import com.weldarex.entity.particleEntity.MetalProtectionEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class MetalProtecionParticleRenderer extends GeoEntityRenderer<MetalProtectionEntity> {
    public MetalProtecionParticleRenderer(class_5617.class_5618 context) {
        super(context, new MetalProtecionParticleModel());
        this.addRenderLayer(new AutoGlowingGeoLayer<MetalProtectionEntity>(this));
    }

    @Override
    public @Nullable class_1921 getRenderType(MetalProtectionEntity animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        // The render type is chosen from the model's texture alone via class_1921.method_23576,
        // unlike the method_23580 used by the earth renderer. The entity, bufferSource and
        // partialTick arguments do not affect it.
        return class_1921.method_23576(texture);
    }
}

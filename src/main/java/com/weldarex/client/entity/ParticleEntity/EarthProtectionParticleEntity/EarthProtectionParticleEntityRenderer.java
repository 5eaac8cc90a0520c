/*
 * Draws EarthProtecionParticle through GeckoLib, taking its assets from
 * EarthProtectionParticleEntityModel and adding an AutoGlowingGeoLayer on top of the base model
 * pass.
 */
package com.weldarex.client.entity.ParticleEntity.EarthProtectionParticleEntity;

import com.weldarex.entity.particleEntity.EarthProtecionParticle;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class EarthProtectionParticleEntityRenderer extends GeoEntityRenderer<EarthProtecionParticle> {
    public EarthProtectionParticleEntityRenderer(class_5617.class_5618 context) {
        super(context, new EarthProtectionParticleEntityModel());
        // The layer is registered once, at construction, so it applies to every entity this
        // renderer draws.
        this.addRenderLayer(new AutoGlowingGeoLayer<EarthProtecionParticle>(this));
    }

    @Override
    public @Nullable class_1921 getRenderType(EarthProtecionParticle animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        // The render type depends only on the texture class_2960 supplied by the model. The
        // animatable, bufferSource and partialTick arguments are never read, so every instance is
        // drawn the same way.
        return class_1921.method_23580(texture);
    }

    /**
     * Passes every argument straight to the GeckoLib superclass and adds no transform of its own.
     */
    @Override
    public void method_3936(EarthProtecionParticle entity, float entityYaw, float partialTicks, class_4587 matrixStack, class_4597 bufferSource, int packedLight) {

        super.method_3936(entity, entityYaw, partialTicks, matrixStack, bufferSource, packedLight);
    }

}

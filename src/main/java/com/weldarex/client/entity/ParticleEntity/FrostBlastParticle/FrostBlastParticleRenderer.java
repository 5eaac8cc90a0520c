/*
 * Renders FrostBlastParticle through GeckoLib with FrostBlastParticleModel, adds a glow layer and
 * uses a translucent entity render type.
 */
package com.weldarex.client.entity.ParticleEntity.FrostBlastParticle;

import com.weldarex.entity.particleEntity.FrostBlastParticle;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class FrostBlastParticleRenderer extends GeoEntityRenderer<FrostBlastParticle> {
    public FrostBlastParticleRenderer(class_5617.class_5618 context) {
        super(context, new FrostBlastParticleModel());
        // GeckoLib's auto-glowing layer draws the model's glowmask texture at full brightness over
        // the base pass.
        this.addRenderLayer(new AutoGlowingGeoLayer<FrostBlastParticle>(this));
    }

    /**
     * Texture alpha blends with what lies behind. bufferSource and partialTick are unused.
     */
    @Override
    public @Nullable class_1921 getRenderType(FrostBlastParticle animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        // 半透明冰霜，与土之护盾相同
        return class_1921.method_23580(texture);
    }
}

/*
 * Draws EarthStarEntity through GeckoLib, using EarthStarModel for its files. GeckoLib's
 * auto-glowing layer is added on top of the base model. The render type is one fixed class_1921
 * value rather than GeckoLib's default.
 */
package com.weldarex.client.entity.CastEntity.EarthStar;

import com.weldarex.entity.CastEntity.EarthStarEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class EarthStarRenderer extends GeoEntityRenderer<EarthStarEntity> {

    public EarthStarRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new EarthStarModel());
        // Registered in the constructor, so every earth star drawn by this renderer gets the glow
        // pass after its base model.
        this.addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }

    @Nullable
    @Override
    public class_1921 getRenderType(EarthStarEntity animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        // Ignores the texture, buffer source and partial tick, so every earth star uses the same
        // class_1921 render type.
        return class_1921.method_23583();
    }
}

/*
 * Draws ExerciseSitEntity through GeckoLib's block renderer, using ExerciseSitBlockModel for its
 * geometry, texture and animations.
 */
package com.weldarex.block.blockentity.exerciseSit;

import net.minecraft.class_5614;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class ExerciseSitRenderer extends GeoBlockRenderer<ExerciseSitEntity> {

    public ExerciseSitRenderer(class_5614.class_5615 rendererProvider) {
        super(new ExerciseSitBlockModel());
    }
}

/*
 * Renders FlameMagmaEntity by passing a new FlameMagmaEntityModel to GeckoLib's entity renderer,
 * with no drawing steps of its own.
 */
package com.weldarex.client.entity.LivingEntity.FlameMagmaEntity;

import com.weldarex.entity.LivingEntity.FlameMagma.FlameMagmaEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class FlameMagmaEntityRenderer extends GeoEntityRenderer<FlameMagmaEntity> {
    public FlameMagmaEntityRenderer(class_5617.class_5618 context) {
        super(context,new FlameMagmaEntityModel());
    }
}

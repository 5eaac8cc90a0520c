/*
 * Renders SoulEntity through GeckoLib's GeoEntityRenderer, with SoulEntityModel supplying its
 * model resources.
 */
package com.weldarex.client.entity.LivingEntity.SoulEntity;

import com.weldarex.entity.LivingEntity.SoulEntity.SoulEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SoulEntityRenderer extends GeoEntityRenderer<SoulEntity> {
    public SoulEntityRenderer(class_5617.class_5618 context) {
        super(context, new SoulEntityModel());
    }
}

/*
 * Renders FishDemonEntity by passing a new FishDemonEntityModel to GeckoLib's entity renderer,
 * adding no drawing logic of its own.
 */
package com.weldarex.client.entity.LivingEntity.FishDemonEntity;

import com.weldarex.entity.LivingEntity.FishDemon.FishDemonEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class FishDemonEntityRenderer extends GeoEntityRenderer<FishDemonEntity> {
    public FishDemonEntityRenderer(class_5617.class_5618 context) {
        super(context,new FishDemonEntityModel());
    }
}

/*
 * Renders BearSpiritEntity by handing a new BearSpiritEntityModel to GeckoLib's entity renderer,
 * with no drawing logic of its own.
 */
package com.weldarex.client.entity.LivingEntity.BearSpiritEntity;

import com.weldarex.entity.LivingEntity.BearSpirit.BearSpiritEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BearSpiritEntityRenderer extends GeoEntityRenderer<BearSpiritEntity> {
    public BearSpiritEntityRenderer(class_5617.class_5618 context) {
        super(context,new BearSpiritEntityModel());
    }
}

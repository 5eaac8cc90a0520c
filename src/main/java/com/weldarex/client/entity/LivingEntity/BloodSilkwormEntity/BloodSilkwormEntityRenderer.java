/*
 * Renders BloodSilkwormEntity by passing a new BloodSilkwormEntityModel to GeckoLib's entity
 * renderer, adding no drawing steps of its own.
 */
package com.weldarex.client.entity.LivingEntity.BloodSilkwormEntity;

import com.weldarex.entity.LivingEntity.BloodSilkworm.BloodSilkwormEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BloodSilkwormEntityRenderer extends GeoEntityRenderer<BloodSilkwormEntity> {
    public BloodSilkwormEntityRenderer(class_5617.class_5618 context) {
        super(context,new BloodSilkwormEntityModel());
    }
}

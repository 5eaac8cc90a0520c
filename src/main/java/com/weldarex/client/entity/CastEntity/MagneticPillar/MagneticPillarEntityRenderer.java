/*
 * Renders MagneticPillarEntity through GeckoLib with MagneticPillarEntityModel. It adds no
 * rotation or layers of its own.
 */
package com.weldarex.client.entity.CastEntity.MagneticPillar;

import com.weldarex.entity.CastEntity.MagneticPillarEntity;

import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MagneticPillarEntityRenderer extends GeoEntityRenderer<MagneticPillarEntity> {

    public MagneticPillarEntityRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new MagneticPillarEntityModel());
    }

    @Override
    public void method_3936(MagneticPillarEntity entity, float entityYaw, float partialTick, class_4587 matrices, class_4597 bufferSource, int packedLight) {
        // Hands every argument straight to GeckoLib, so the pillar keeps GeckoLib's standard
        // orientation.
        super.method_3936(entity, entityYaw, partialTick, matrices, bufferSource, packedLight);
    }
}

/*
 * Draws the sword item through GeckoLib, applying the same tilt and shift as the saber renderer in
 * two display contexts before normal rendering.
 */
package com.weldarex.item.Weapon;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class SwordWeaponItemRenderer extends GeoItemRenderer<SwordWeaponItem> {

    public <I extends SwordWeaponItem> SwordWeaponItemRenderer() {
        super(new SwordWeaponItemModel());
    }

    @Override
    public void preRender(class_4587 poseStack, SwordWeaponItem animatable, BakedGeoModel model,
                          @Nullable class_4597 bufferSource, @Nullable class_4588 buffer,
                          boolean isReRender, float partialTick, int packedLight, int packedOverlay,
                          int colour) {

        // Every other perspective keeps the unmodified pose.
        if (this.renderPerspective == class_811.field_4320 || this.renderPerspective == class_811.field_4323) {
            // 手持时旋转 70 度
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(70.0f));
            // 沿 Z 轴平移 -0.8
            poseStack.method_46416(0f, 0f, -0.8f);
        }
        // Called after the transform so the base renderer inherits it; rotating first makes the
        // -0.8 translation follow the rotated Z axis, so swapping the two calls would place the
        // model differently.
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
    }
}

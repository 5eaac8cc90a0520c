/*
 * Renders GunWeaponItem through GeckoLib with GunWeaponItemModel. For two render perspectives it
 * tilts and shifts the model before the normal GeckoLib pre-render runs.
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

public class GunWeaponItemRenderer extends GeoItemRenderer<GunWeaponItem> {

    public <I extends GunWeaponItem> GunWeaponItemRenderer() {
        super(new GunWeaponItemModel());
    }

    @Override
    public void preRender(class_4587 poseStack, GunWeaponItem animatable, BakedGeoModel model, @Nullable class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        // Only field_4320 and field_4323 are adjusted; every other perspective renders untouched.
        if (this.renderPerspective == class_811.field_4320 || this.renderPerspective == class_811.field_4323) {
            // The rotation of 70 degrees and the move of -0.8 on z go onto the pose stack before
            // super.preRender, so they apply to the whole model.
            poseStack.method_22907(class_7833.field_40714.rotationDegrees(70));
            poseStack.method_46416(0.0F, 0.0F, -0.8F);
        }

        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
    }
}

/*
 * Tells GeckoLib where the saber's geometry, texture and animation files live under the tmw
 * namespace and which render layer draws them; the saber renderer creates one instance and
 * GeckoLib queries these getters while drawing.
 */
package com.weldarex.item.Weapon;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class SaberWeaponItemModel extends DefaultedItemGeoModel {
    public SaberWeaponItemModel() {
        super(class_2960.method_60655("tmw", "primary_saber"));
    }

    @Override
    public class_2960 getModelResource(GeoAnimatable animatable) {
        return class_2960.method_60655("tmw", "geo/item/primary_saber.geo.json");
    }

    @Override
    public class_2960 getTextureResource(GeoAnimatable animatable) {
        return class_2960.method_60655("tmw", "textures/item/primary_saber.png");
    }

    @Override
    public class_2960 getAnimationResource(GeoAnimatable animatable) {
        return class_2960.method_60655("tmw", "animations/item/primary_saber.animation.json");
    }

    @Nullable
    @Override
    public class_1921 getRenderType(GeoAnimatable animatable, class_2960 texture) {
        // The layer is built from whatever texture GeckoLib passes in, normally the one returned
        // by getTextureResource.
        return class_1921.method_29379(texture);
    }
}

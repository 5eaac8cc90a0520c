/*
 * Points the primary_gun GeckoLib item model at fixed model and texture files in the "tmw"
 * namespace. GunWeaponItemRenderer constructs this model.
 */
package com.weldarex.item.Weapon;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class GunWeaponItemModel extends DefaultedItemGeoModel {
    public GunWeaponItemModel() {
        super(class_2960.method_60655("tmw", "primary_gun"));
    }

    @Override
    public class_2960 getModelResource(GeoAnimatable object) {
        // Because of this override, the geo file is always this path rather than one derived from
        // the constructor's location.
        return class_2960.method_60655("tmw", "geo/item/primary_gun.geo.json");
    }

    @Override
    public class_2960 getTextureResource(GeoAnimatable object) {
        return class_2960.method_60655("tmw", "textures/item/primary_gun.png");
    }

    @Override
    public @Nullable class_1921 getRenderType(GeoAnimatable animatable, class_2960 texture) {
        // The render type depends only on the texture passed in.
        return class_1921.method_29379(texture);
    }
}

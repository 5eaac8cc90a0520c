/*
 * Points GeckoLib at the sword's geometry and texture under the tmw namespace and picks its render
 * layer; the sword renderer creates one instance.
 */
package com.weldarex.item.Weapon;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class SwordWeaponItemModel extends DefaultedItemGeoModel {
    public SwordWeaponItemModel() {
        // No animation getter is overridden, so the animation file is found through the defaulted
        // lookup from this id.
        super(class_2960.method_60655("tmw", "primary_sword"));
    }

    @Override
    public class_2960 getModelResource(GeoAnimatable animatable) {
        return class_2960.method_60655("tmw", "geo/item/primary_sword.geo.json");
    }

    @Override
    public class_2960 getTextureResource(GeoAnimatable animatable) {
        return class_2960.method_60655("tmw", "textures/item/primary_sword.png");
    }

    @Nullable
    @Override
    public class_1921 getRenderType(GeoAnimatable animatable, class_2960 texture) {
        return class_1921.method_29379(texture);
    }
}

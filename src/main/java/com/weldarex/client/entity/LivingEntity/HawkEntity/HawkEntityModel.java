/*
 * Supplies GeckoLib with fixed tmw resource paths for HawkEntity; the entity argument is unused,
 * so every hawk shares one model, texture and animation.
 */
package com.weldarex.client.entity.LivingEntity.HawkEntity;

import com.weldarex.entity.LivingEntity.Hawk.HawkEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class HawkEntityModel extends GeoModel<HawkEntity> {
    @Override
    public class_2960 getModelResource(HawkEntity animatable) {
        // The geometry file is hawk while texture and animation use hawkentity, so each path must
        // match its own asset.
        return class_2960.method_60655("tmw","geo/entity/hawk.geo.json");
    }

    @Override
    public class_2960 getTextureResource(HawkEntity animatable) {
        return class_2960.method_60655("tmw","textures/entity/hawkentity.png");
    }

    @Override
    public class_2960 getAnimationResource(HawkEntity animatable) {
        return class_2960.method_60655("tmw","animations/entity/hawkentity.animation.json");
    }
}

/*
 * Supplies GeckoLib with constant tmw resource paths for FishDemonEntity, ignoring the entity
 * argument, so every fish demon uses the same model, texture and animation.
 */
package com.weldarex.client.entity.LivingEntity.FishDemonEntity;

import com.weldarex.entity.LivingEntity.FishDemon.FishDemonEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class FishDemonEntityModel extends GeoModel<FishDemonEntity> {
    @Override
    public class_2960 getModelResource(FishDemonEntity animatable) {
        // The geometry file is fishdemon, but texture and animation carry the fishdemonentity
        // name, so each string tracks its own file.
        return class_2960.method_60655("tmw","geo/entity/fishdemon.geo.json");
    }

    @Override
    public class_2960 getTextureResource(FishDemonEntity animatable) {
        return class_2960.method_60655("tmw","textures/entity/fishdemonentity.png");
    }

    @Override
    public class_2960 getAnimationResource(FishDemonEntity animatable) {
        return class_2960.method_60655("tmw","animations/entity/fishdemonentity.animation.json");
    }
}

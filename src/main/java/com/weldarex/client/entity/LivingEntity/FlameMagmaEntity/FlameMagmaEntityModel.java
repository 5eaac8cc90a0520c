/*
 * Supplies GeckoLib with constant tmw resource paths for FlameMagmaEntity, never reading the
 * entity, so every instance shares one model, texture and animation.
 */
package com.weldarex.client.entity.LivingEntity.FlameMagmaEntity;

import com.weldarex.entity.LivingEntity.FlameMagma.FlameMagmaEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class FlameMagmaEntityModel extends GeoModel<FlameMagmaEntity> {
    @Override
    public class_2960 getModelResource(FlameMagmaEntity animatable) {
        return class_2960.method_60655("tmw","geo/entity/flamemagma.geo.json");
    }

    @Override
    public class_2960 getTextureResource(FlameMagmaEntity animatable) {
        return class_2960.method_60655("tmw","textures/entity/flamemagma.png");
    }

    @Override
    public class_2960 getAnimationResource(FlameMagmaEntity animatable) {
        // Geometry and texture use the flamemagma name but the animation file is flamemagmaentity,
        // so the three paths cannot be renamed by one pattern.
        return class_2960.method_60655("tmw","animations/entity/flamemagmaentity.animation.json");
    }
}

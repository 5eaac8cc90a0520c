/*
 * Gives GeckoLib the geometry, texture and animation locations for ManaCircleEntity under the
 * "tmw" namespace. ManaCircleRenderer builds one of these, and the paths never vary with the
 * entity passed in.
 */
package com.weldarex.client.entity.ParticleEntity.ManaCircle;

import com.weldarex.entity.particleEntity.ManaCircleEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class ManaCircleModel extends GeoModel<ManaCircleEntity> {
    @Override
    public class_2960 getModelResource(ManaCircleEntity animatable) {
        return class_2960.method_60655("tmw", "geo/entity/manacircle.geo.json");
    }

    @Override
    public class_2960 getTextureResource(ManaCircleEntity animatable) {
        return class_2960.method_60655("tmw", "textures/entity/manacircle.png");
    }

    @Override
    public class_2960 getAnimationResource(ManaCircleEntity animatable) {
        return class_2960.method_60655("tmw", "animations/entity/manacircle.animation.json");
    }
}

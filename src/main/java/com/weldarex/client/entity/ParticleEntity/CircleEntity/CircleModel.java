/*
 * Maps the circle entity to its GeckoLib geometry, texture and animation files under the tmw
 * namespace. The entity argument is never read, so all circles share these assets.
 */
package com.weldarex.client.entity.ParticleEntity.CircleEntity;

import com.weldarex.entity.particleEntity.CircleEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class CircleModel extends GeoModel<CircleEntity> {


    @Override
    public class_2960 getModelResource(CircleEntity animatable) {
        return class_2960.method_60655("tmw", "geo/entity/circle.geo.json");
    }

    @Override
    public class_2960 getTextureResource(CircleEntity animatable) {
        return class_2960.method_60655("tmw", "textures/entity/circle.png");
    }

    @Override
    public class_2960 getAnimationResource(CircleEntity animatable) {
        return class_2960.method_60655("tmw", "animations/entity/circle.animation.json");
    }
}

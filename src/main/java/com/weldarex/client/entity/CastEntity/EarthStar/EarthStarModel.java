/*
 * Tells GeckoLib where to find the earth star's geometry, texture and animation files. Each getter
 * returns a fixed path in the tmw namespace and never reads the entity argument. Every
 * EarthStarEntity therefore shares the same three resources.
 */
package com.weldarex.client.entity.CastEntity.EarthStar;

import com.weldarex.entity.CastEntity.EarthStarEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class EarthStarModel extends GeoModel<EarthStarEntity> {

    @Override
    public class_2960 getModelResource(EarthStarEntity animatable) {
        return class_2960.method_60655("tmw", "geo/entity/earthstar.geo.json");
    }

    @Override
    public class_2960 getTextureResource(EarthStarEntity animatable) {
        return class_2960.method_60655("tmw", "textures/entity/earthstar.png");
    }

    @Override
    public class_2960 getAnimationResource(EarthStarEntity animatable) {
        return class_2960.method_60655("tmw", "animations/entity/earthstar.animation.json");
    }
}

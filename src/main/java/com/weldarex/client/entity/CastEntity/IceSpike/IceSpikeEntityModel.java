/*
 * Points GeckoLib at the ice spike's geometry, texture and animation files. Each is a fixed path
 * in the tmw namespace, chosen without looking at the entity, so every IceSpikeEntity uses the
 * same resources.
 */
package com.weldarex.client.entity.CastEntity.IceSpike;

import com.weldarex.entity.CastEntity.IceSpikeEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class IceSpikeEntityModel extends GeoModel<IceSpikeEntity> {

    @Override
    public class_2960 getModelResource(IceSpikeEntity animatable) {
        return class_2960.method_60655("tmw", "geo/entity/icespike.geo.json");
    }

    @Override
    public class_2960 getTextureResource(IceSpikeEntity animatable) {
        return class_2960.method_60655("tmw", "textures/entity/icespike.png");
    }

    @Override
    public class_2960 getAnimationResource(IceSpikeEntity animatable) {
        return class_2960.method_60655("tmw", "animations/entity/icespike.animation.json");
    }
}

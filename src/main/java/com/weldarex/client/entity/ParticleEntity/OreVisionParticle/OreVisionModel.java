/*
 * Points GeckoLib at the geometry, texture and animation files for OreVisionEntity, each a
 * class_2960 in the "tmw" namespace.
 */
package com.weldarex.client.entity.ParticleEntity.OreVisionParticle;

import com.weldarex.entity.particleEntity.OreVisionEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class OreVisionModel extends GeoModel<OreVisionEntity> {

    /**
     * The animatable argument is never read, so every OreVisionEntity resolves to the same three
     * paths.
     */
    @Override
    public class_2960 getModelResource(OreVisionEntity animatable) {
        return class_2960.method_60655("tmw", "geo/entity/orevision.geo.json");
    }

    @Override
    public class_2960 getTextureResource(OreVisionEntity animatable) {
        return class_2960.method_60655("tmw", "textures/entity/orevision.png");
    }

    @Override
    public class_2960 getAnimationResource(OreVisionEntity animatable) {
        return class_2960.method_60655("tmw", "animations/entity/orevision.animation.json");
    }
}

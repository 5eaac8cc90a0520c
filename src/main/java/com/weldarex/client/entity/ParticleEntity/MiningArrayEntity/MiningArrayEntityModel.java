/*
 * Supplies GeckoLib with the geometry, texture and animation for a MiningArrayEntity, each as a
 * class_2960 in the "tmw" namespace with a fixed path.
 */
package com.weldarex.client.entity.ParticleEntity.MiningArrayEntity;

import com.weldarex.entity.particleEntity.MiningArrayEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class MiningArrayEntityModel extends GeoModel<MiningArrayEntity> {

    /**
     * Every getter ignores its animatable argument, so all MiningArrayEntity instances share one
     * geometry, texture and animation.
     */
    @Override
    public class_2960 getModelResource(MiningArrayEntity animatable) {
        return class_2960.method_60655("tmw", "geo/entity/miningarray_particle.geo.json");
    }

    @Override
    public class_2960 getTextureResource(MiningArrayEntity animatable) {
        return class_2960.method_60655("tmw", "textures/entity/miningarray_particle.png");
    }

    @Override
    public class_2960 getAnimationResource(MiningArrayEntity animatable) {
        return class_2960.method_60655("tmw", "animations/entity/miningarray_particle.animation.json");
    }
}

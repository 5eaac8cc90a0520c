/*
 * Gives GeckoLib the assets for MetalProtectionEntity under the "tmw" namespace. The texture and
 * animation use the metalprotectionparticle base name, but the geometry file is
 * metalprotection.geo.json, so these paths must be kept in step with the resource files
 * separately.
 */
package com.weldarex.client.entity.ParticleEntity.MetalProtecionParticle;

import com.weldarex.entity.particleEntity.MetalProtectionEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class MetalProtecionParticleModel extends GeoModel<MetalProtectionEntity> {
    @Override
    public class_2960 getModelResource(MetalProtectionEntity animatable) {
        return class_2960.method_60655("tmw", "geo/entity/metalprotection.geo.json");
    }

    @Override
    public class_2960 getTextureResource(MetalProtectionEntity animatable) {
        return class_2960.method_60655("tmw", "textures/entity/metalprotectionparticle.png");
    }

    @Override
    public class_2960 getAnimationResource(MetalProtectionEntity animatable) {
        return class_2960.method_60655("tmw", "animations/entity/metalprotectionparticle.animation.json");
    }
}

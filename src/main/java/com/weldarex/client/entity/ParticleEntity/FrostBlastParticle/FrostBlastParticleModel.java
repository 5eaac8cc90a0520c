/*
 * Supplies GeckoLib with fixed geometry, texture and animation locations for FrostBlastParticle,
 * all under the "tmw" namespace with the shared base name frostblast_particle. The entity argument
 * is never read, so every instance uses the same assets.
 */
package com.weldarex.client.entity.ParticleEntity.FrostBlastParticle;

import com.weldarex.entity.particleEntity.FrostBlastParticle;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class FrostBlastParticleModel extends GeoModel<FrostBlastParticle> {
    @Override
    public class_2960 getModelResource(FrostBlastParticle animatable) {
        return class_2960.method_60655("tmw", "geo/entity/frostblast_particle.geo.json");
    }

    @Override
    public class_2960 getTextureResource(FrostBlastParticle animatable) {
        return class_2960.method_60655("tmw", "textures/entity/frostblast_particle.png");
    }

    @Override
    public class_2960 getAnimationResource(FrostBlastParticle animatable) {
        return class_2960.method_60655("tmw", "animations/entity/frostblast_particle.animation.json");
    }
}

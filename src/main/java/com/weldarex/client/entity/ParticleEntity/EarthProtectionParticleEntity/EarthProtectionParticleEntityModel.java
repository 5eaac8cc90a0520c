/*
 * Tells GeckoLib where to find the geometry, texture and animation files for
 * EarthProtecionParticle. Each getter ignores its argument and returns a class_2960 built from the
 * "tmw" namespace and a fixed path, so every instance of the entity shares the same three assets.
 * EarthProtectionParticleEntityRenderer constructs one of these and hands it to its GeckoLib
 * superclass.
 */
package com.weldarex.client.entity.ParticleEntity.EarthProtectionParticleEntity;

import com.weldarex.entity.particleEntity.EarthProtecionParticle;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class EarthProtectionParticleEntityModel extends GeoModel<EarthProtecionParticle> {
    @Override
    public class_2960 getModelResource(EarthProtecionParticle animatable) {
        return class_2960.method_60655("tmw", "geo/entity/earthprotectionparticle.geo.json");
    }

    @Override
    public class_2960 getTextureResource(EarthProtecionParticle animatable) {
        return class_2960.method_60655("tmw", "textures/entity/earthprotectionparticle.png");
    }

    @Override
    public class_2960 getAnimationResource(EarthProtecionParticle animatable) {
        return class_2960.method_60655("tmw", "animations/entity/earthprotectionparticle.animation.json");
    }
}

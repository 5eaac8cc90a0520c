/*
 * Points GeckoLib at the magnetic pillar's geometry, texture and animation files. Each is a fixed
 * path in the tmw namespace that does not depend on the entity passed in. Every
 * MagneticPillarEntity therefore shares one model, texture and animation set.
 */
package com.weldarex.client.entity.CastEntity.MagneticPillar;

import com.weldarex.entity.CastEntity.MagneticPillarEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class MagneticPillarEntityModel extends GeoModel<MagneticPillarEntity> {

    @Override
    public class_2960 getModelResource(MagneticPillarEntity animatable) {
        return class_2960.method_60655("tmw", "geo/entity/magnetic_pillar.geo.json");
    }

    @Override
    public class_2960 getTextureResource(MagneticPillarEntity animatable) {
        return class_2960.method_60655("tmw", "textures/entity/magnetic_pillar.png");
    }

    @Override
    public class_2960 getAnimationResource(MagneticPillarEntity animatable) {
        return class_2960.method_60655("tmw", "animations/entity/magnetic_pillar.animation.json");
    }
}

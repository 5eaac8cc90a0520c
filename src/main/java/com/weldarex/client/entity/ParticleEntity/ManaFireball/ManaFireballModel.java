/*
 * Points GeckoLib at the fireball geometry, texture and animation under the "tmw" namespace for
 * ManaFireballEntity. ManaFireballRenderer builds one of these, and the paths do not depend on the
 * entity's state.
 */
package com.weldarex.client.entity.ParticleEntity.ManaFireball;

import com.weldarex.entity.CastEntity.ManaFireballEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class ManaFireballModel extends GeoModel<ManaFireballEntity> {
    @Override
    public class_2960 getModelResource(ManaFireballEntity animatable) {
        return class_2960.method_60655("tmw", "geo/entity/fireball.geo.json");
    }

    @Override
    public class_2960 getTextureResource(ManaFireballEntity animatable) {
        return class_2960.method_60655("tmw", "textures/entity/fireball.png");
    }

    @Override
    public class_2960 getAnimationResource(ManaFireballEntity animatable) {
        return class_2960.method_60655("tmw", "animations/entity/fireball.animation.json");
    }
}

/*
 * Supplies GeckoLib with the geometry, texture and animation for ManaProtectionEntity under the
 * "tmw" namespace. The texture path returned here is also hard-coded inside
 * ManaProtectionRenderer's PROTECTION_LAYER, and that copy is the one actually drawn.
 */
package com.weldarex.client.entity.ParticleEntity.ManaProtectionEntity;

import com.weldarex.entity.particleEntity.ManaProtectionEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class ManaProtectionModel extends GeoModel<ManaProtectionEntity> {
    @Override
    public class_2960 getModelResource(ManaProtectionEntity animatable) {
        return class_2960.method_60655("tmw", "geo/entity/mana_protection.geo.json");
    }

    @Override
    public class_2960 getTextureResource(ManaProtectionEntity animatable) {
        return class_2960.method_60655("tmw", "textures/entity/mana_protection.png");
    }

    @Override
    public class_2960 getAnimationResource(ManaProtectionEntity animatable) {
        return class_2960.method_60655("tmw", "animations/entity/mana_protection.animation.json");
    }
}

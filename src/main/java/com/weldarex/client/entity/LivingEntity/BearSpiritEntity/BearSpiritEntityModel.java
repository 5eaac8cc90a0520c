/*
 * Supplies GeckoLib with fixed tmw resources for BearSpiritEntity; none of the three methods reads
 * the entity, so every bear spirit renders with the same model, texture and animation files.
 */
package com.weldarex.client.entity.LivingEntity.BearSpiritEntity;

import com.weldarex.entity.LivingEntity.BearSpirit.BearSpiritEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class BearSpiritEntityModel extends GeoModel<BearSpiritEntity> {
    @Override
    public class_2960 getModelResource(BearSpiritEntity animatable) {
        // The geometry file is named bearspirit while texture and animation use bearspiritentity,
        // so each path follows its own asset.
        return class_2960.method_60655("tmw","geo/entity/bearspirit.geo.json");
    }

    @Override
    public class_2960 getTextureResource(BearSpiritEntity animatable) {
        return class_2960.method_60655("tmw","textures/entity/bearspiritentity.png");
    }

    @Override
    public class_2960 getAnimationResource(BearSpiritEntity animatable) {
        return class_2960.method_60655("tmw","animations/entity/bearspiritentity.animation.json");
    }
}

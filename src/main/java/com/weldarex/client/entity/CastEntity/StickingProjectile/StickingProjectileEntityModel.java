/*
 * Tells GeckoLib where the sticking projectile's geometry and texture live. Both are fixed paths
 * in the tmw namespace, chosen without reading the entity, so every StickingProjectileEntity looks
 * the same.
 */
package com.weldarex.client.entity.CastEntity.StickingProjectile;

import com.weldarex.entity.CastEntity.StickingProjectileEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class StickingProjectileEntityModel extends GeoModel<StickingProjectileEntity> {

    @Override
    public class_2960 getModelResource(StickingProjectileEntity animatable) {
        return class_2960.method_60655("tmw", "geo/entity/sticking_projectile_entity.geo.json");
    }

    @Override
    public class_2960 getTextureResource(StickingProjectileEntity animatable) {
        return class_2960.method_60655("tmw", "textures/entity/sticking_projectile_entity.png");
    }

    @Override
    public class_2960 getAnimationResource(StickingProjectileEntity animatable) {
        return null;
    }
}

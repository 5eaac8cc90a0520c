/*
 * Points GeckoLib at the geometry, texture and animation files for VineWhipProjectile, all in the
 * tmw namespace under the vinewhip_kill base name; no method reads its argument, so every
 * projectile uses the same three files.
 */
package com.weldarex.client.entity.CastEntity.VineWhipProjectile;

import com.weldarex.entity.CastEntity.VineWhipProjectile;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class VineWhipProjectileModel extends GeoModel<VineWhipProjectile> {
    @Override
    public class_2960 getModelResource(VineWhipProjectile animatable) {
        // Each path must match its asset's location exactly, so renaming a file means changing the
        // string here too.
        return class_2960.method_60655("tmw", "geo/entity/vinewhip_kill.geo.json");
    }

    @Override
    public class_2960 getTextureResource(VineWhipProjectile animatable) {
        return class_2960.method_60655("tmw","textures/entity/vinewhip_kill.png");
    }

    @Override
    public class_2960 getAnimationResource(VineWhipProjectile animatable) {
        return class_2960.method_60655("tmw", "animations/entity/vinewhip_kill.animation.json");
    }
}

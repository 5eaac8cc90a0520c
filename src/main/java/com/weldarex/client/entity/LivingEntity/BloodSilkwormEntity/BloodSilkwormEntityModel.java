/*
 * Supplies GeckoLib with fixed tmw resource paths for BloodSilkwormEntity; the entity argument is
 * never read, so every silkworm shares one model, texture and animation.
 */
package com.weldarex.client.entity.LivingEntity.BloodSilkwormEntity;

import com.weldarex.entity.LivingEntity.BloodSilkworm.BloodSilkwormEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class BloodSilkwormEntityModel extends GeoModel<BloodSilkwormEntity> {
    @Override
    public class_2960 getModelResource(BloodSilkwormEntity animatable) {
        // Only the geometry path uses bloodsilkworm, while texture and animation use
        // bloodsilkwormentity, so renaming one asset leaves the others untouched.
        return class_2960.method_60655("tmw", "geo/entity/bloodsilkworm.geo.json");
    }

    @Override
    public class_2960 getTextureResource(BloodSilkwormEntity animatable) {
        return class_2960.method_60655("tmw","textures/entity/bloodsilkwormentity.png");
    }

    @Override
    public class_2960 getAnimationResource(BloodSilkwormEntity animatable) {
        return class_2960.method_60655("tmw","animations/entity/bloodsilkwormentity.animation.json");
    }
}

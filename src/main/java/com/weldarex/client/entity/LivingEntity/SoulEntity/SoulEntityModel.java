/*
 * Supplies GeckoLib with fixed tmw resource paths for SoulEntity, all sharing the soulentity name;
 * the entity argument is never read, so every soul looks alike.
 */
package com.weldarex.client.entity.LivingEntity.SoulEntity;

import com.weldarex.entity.LivingEntity.SoulEntity.SoulEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class SoulEntityModel extends GeoModel<SoulEntity> {
    @Override
    public class_2960 getModelResource(SoulEntity animatable) {
        return class_2960.method_60655("tmw", "geo/entity/soulentity.geo.json");
    }

    @Override
    public class_2960 getTextureResource(SoulEntity animatable) {
        return class_2960.method_60655("tmw", "textures/entity/soulentity.png");
    }


    @Override
    public class_2960 getAnimationResource(SoulEntity animatable) {
        // All three paths share the soulentity base name, so renaming the assets means editing
        // each string here.
        return class_2960.method_60655("tmw", "animations/entity/soulentity.animation.json");
    }
}

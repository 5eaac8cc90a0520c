/*
 * Points GeckoLib at the wood spirit entity's geometry, texture and animation files in the tmw
 * namespace. None of the three methods reads its entity argument, so every wood spirit uses
 * identical assets.
 */
package com.weldarex.client.entity.LivingEntity.WoodSpiritEntity;

import com.weldarex.entity.LivingEntity.WoodSpirit.WoodSpiritEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class WoodSpiritEntityModel extends GeoModel<WoodSpiritEntity>
{

    @Override
    public class_2960 getModelResource(WoodSpiritEntity animatable) {
        return class_2960.method_60655("tmw", "geo/entity/woodspirit.geo.json");
    }

    @Override
    public class_2960 getTextureResource(WoodSpiritEntity animatable) {
        return class_2960.method_60655("tmw", "textures/entity/woodspirit.png");
    }

    @Override
    public class_2960 getAnimationResource(WoodSpiritEntity animatable) {
        return class_2960.method_60655( "tmw", "animations/entity/woodspirit.animation.json");
    }
}

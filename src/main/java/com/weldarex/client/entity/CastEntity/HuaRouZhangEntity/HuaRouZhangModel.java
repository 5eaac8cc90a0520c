/*
 * Tells GeckoLib where to find the HuaRouZhang entity's geometry, texture and animation files.
 * Each getter returns a fixed path in the tmw namespace and never reads the entity passed in. All
 * instances therefore look and animate from the same resources.
 */
package com.weldarex.client.entity.CastEntity.HuaRouZhangEntity;

import com.weldarex.entity.CastEntity.HuaRouZhangEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class HuaRouZhangModel extends GeoModel<HuaRouZhangEntity> {

    @Override
    public class_2960 getModelResource(HuaRouZhangEntity animatable) {
        return class_2960.method_60655("tmw", "geo/entity/huarouzhang_entity.geo.json");
    }

    @Override
    public class_2960 getTextureResource(HuaRouZhangEntity animatable) {
            return class_2960.method_60655("tmw", "textures/entity/huarouzhang_entity.png");
    }

    @Override
    public class_2960 getAnimationResource(HuaRouZhangEntity animatable) {
        return class_2960.method_60655("tmw", "animations/entity/huarouzhang_entity.animation.json");
    }
}

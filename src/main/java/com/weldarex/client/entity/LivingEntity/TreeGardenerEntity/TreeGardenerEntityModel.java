/*
 * Supplies GeckoLib with the geometry, texture and animation file locations for the tree gardener
 * entity, all under the tmw namespace. Each lookup ignores the entity passed in, so every instance
 * shares the same three assets.
 */
package com.weldarex.client.entity.LivingEntity.TreeGardenerEntity;

import com.weldarex.entity.LivingEntity.TreeGardener.TreeGardenerEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public class TreeGardenerEntityModel extends GeoModel<TreeGardenerEntity>
{

    @Override
    public class_2960 getModelResource(TreeGardenerEntity animatable) {
        return class_2960.method_60655("tmw", "geo/entity/treegardener.geo.json");
    }

    @Override
    public class_2960 getTextureResource(TreeGardenerEntity animatable) {
        // The texture and animation names carry an entity suffix that the geometry name lacks.
        // Renaming assets therefore means editing each path on its own.
        return class_2960.method_60655("tmw", "textures/entity/treegardenerentity.png");
    }

    @Override
    public class_2960 getAnimationResource(TreeGardenerEntity animatable) {
        return class_2960.method_60655( "tmw", "animations/entity/treegardenerentity.animation.json");
    }
}

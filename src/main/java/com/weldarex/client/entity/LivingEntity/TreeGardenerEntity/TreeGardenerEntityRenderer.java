/*
 * Renders the tree gardener entity through GeckoLib, pairing the renderer context with a new model
 * instance that resolves its asset paths.
 */
package com.weldarex.client.entity.LivingEntity.TreeGardenerEntity;

import com.weldarex.entity.LivingEntity.TreeGardener.TreeGardenerEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TreeGardenerEntityRenderer extends GeoEntityRenderer<TreeGardenerEntity> {
    public TreeGardenerEntityRenderer(class_5617.class_5618 context)
    {
        super(context, new TreeGardenerEntityModel());
    }
}

/*
 * Renders the wood spirit entity with GeckoLib, creating one model per renderer to resolve its
 * geometry, texture and animation files.
 */
package com.weldarex.client.entity.LivingEntity.WoodSpiritEntity;

import com.weldarex.entity.LivingEntity.WoodSpirit.WoodSpiritEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WoodSpiritEntityRenderer extends GeoEntityRenderer<WoodSpiritEntity>
{
    public WoodSpiritEntityRenderer(class_5617.class_5618 context) {
        super(context, new WoodSpiritEntityModel());
    }
}

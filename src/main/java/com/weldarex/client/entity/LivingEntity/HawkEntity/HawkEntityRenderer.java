/*
 * Renders HawkEntity by handing a new HawkEntityModel to GeckoLib's entity renderer, with nothing
 * added.
 */
package com.weldarex.client.entity.LivingEntity.HawkEntity;

import com.weldarex.entity.LivingEntity.Hawk.HawkEntity;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HawkEntityRenderer extends GeoEntityRenderer<HawkEntity> {
    public HawkEntityRenderer(class_5617.class_5618 context) {
        super(context,new HawkEntityModel());
    }
}

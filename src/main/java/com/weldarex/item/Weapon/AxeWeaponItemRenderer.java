/*
 * GeckoLib item renderer that draws AxeWeaponItem using an AxeWeaponItemModel.
 */
package com.weldarex.item.Weapon;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class AxeWeaponItemRenderer extends GeoItemRenderer<AxeWeaponItem> {

    public AxeWeaponItemRenderer() {
        super(new AxeWeaponItemModel());
    }
}

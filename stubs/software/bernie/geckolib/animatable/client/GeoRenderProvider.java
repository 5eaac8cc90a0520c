// Stand-in for GeckoLib's GeoRenderProvider (gives an item its renderer); see README.
package software.bernie.geckolib.animatable.client;

import net.minecraft.class_756;

public interface GeoRenderProvider {
    default class_756 getGeoItemRenderer() {
        return null;
    }
}

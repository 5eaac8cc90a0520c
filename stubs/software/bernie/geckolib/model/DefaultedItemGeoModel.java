// Stand-in for GeckoLib's DefaultedItemGeoModel (item resources at the conventional paths); see README.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class DefaultedItemGeoModel<T extends GeoAnimatable> extends DefaultedGeoModel<T> {
    public DefaultedItemGeoModel(class_2960 assetSubpath) {
        super(assetSubpath);
    }

    @Override
    protected String subtype() {
        return "item";
    }
}

// Stand-in for GeckoLib's DefaultedGeoModel (resources at the conventional paths); see README.
package software.bernie.geckolib.model;

import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.GeoAnimatable;

/**
 * Resources under the asset id's namespace: geo/&lt;kind&gt;/&lt;path&gt;.geo.json,
 * textures/&lt;kind&gt;/&lt;path&gt;.png and animations/&lt;kind&gt;/&lt;path&gt;.animation.json.
 */
public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final class_2960 modelPath;
    private final class_2960 texturePath;
    private final class_2960 animationsPath;

    protected DefaultedGeoModel(class_2960 assetSubpath) {
        String ns = assetSubpath.method_12836();
        String path = assetSubpath.method_12832();
        String kind = subtype();
        this.modelPath = class_2960.method_60655(ns, "geo/" + kind + "/" + path + ".geo.json");
        this.texturePath = class_2960.method_60655(ns, "textures/" + kind + "/" + path + ".png");
        this.animationsPath = class_2960.method_60655(ns, "animations/" + kind + "/" + path + ".animation.json");
    }

    /** The folder name for this kind of model ("block", "item", ...). */
    protected abstract String subtype();

    @Override
    public class_2960 getModelResource(T animatable) {
        return modelPath;
    }

    @Override
    public class_2960 getTextureResource(T animatable) {
        return texturePath;
    }

    @Override
    public class_2960 getAnimationResource(T animatable) {
        return animationsPath;
    }
}

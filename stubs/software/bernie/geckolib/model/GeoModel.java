// Stand-in for GeckoLib's GeoModel (where an animatable's model, texture and animations are); see README.
package software.bernie.geckolib.model;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import software.bernie.geckolib.animatable.GeoAnimatable;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    /** The layer the model is drawn in: entity cutout without culling, with the texture. */
    public class_1921 getRenderType(T animatable, class_2960 texture) {
        return class_1921.method_23576(texture);
    }
}

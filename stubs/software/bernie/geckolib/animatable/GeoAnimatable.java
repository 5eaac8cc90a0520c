// Stand-in for GeckoLib's GeoAnimatable (something with animation controllers); see README.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public interface GeoAnimatable {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    /** getTick: the animatable's age in ticks (0 when it has none) */
    default double getTick(Object object) {
        return 0;
    }
}

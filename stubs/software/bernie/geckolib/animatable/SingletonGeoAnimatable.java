// Stand-in for GeckoLib's SingletonGeoAnimatable (one animatable, many instances by id); see README.
package software.bernie.geckolib.animatable;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.class_1297;

public interface SingletonGeoAnimatable extends GeoAnimatable {
    /** The animatables registered for syncing, in order. */
    final class Synced {
        static final Set<GeoAnimatable> ANIMATABLES = Collections.synchronizedSet(new LinkedHashSet<>());

        private Synced() {
        }

        public static Set<GeoAnimatable> all() {
            return Collections.unmodifiableSet(ANIMATABLES);
        }
    }

    static void registerSyncedAnimatable(GeoAnimatable animatable) {
        Synced.ANIMATABLES.add(animatable);
    }

    /** Triggers the animation on the instance with that id (the stand-in triggers it here). */
    default void triggerAnim(class_1297 relatedEntity, long instanceId, String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(instanceId).tryTriggerAnimation(controllerName, animName);
    }

    default void stopTriggeredAnim(class_1297 relatedEntity, long instanceId, String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(instanceId).stopTriggeredAnimation(controllerName, animName);
    }
}

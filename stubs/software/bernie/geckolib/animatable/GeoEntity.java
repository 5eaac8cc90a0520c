// Stand-in for GeckoLib's GeoEntity (an animated entity, one manager per entity); see README.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
    /** Triggers the named animation of the named controller (the stand-in triggers it here). */
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(0L).tryTriggerAnimation(controllerName, animName);
    }

    default void stopTriggeredAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(0L).stopTriggeredAnimation(controllerName, animName);
    }
}

// Stand-in for GeckoLib's AnimatableManager (the controllers of one animatable instance); see README.
package software.bernie.geckolib.animation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
    private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

    /** Collects the controllers the animatable registers. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar((Map) controllers));
    }

    public Map<String, AnimationController<T>> getAnimationControllers() {
        return Collections.unmodifiableMap(controllers);
    }

    public AnimationController<T> getController(String name) {
        return controllers.get(name);
    }

    /** Triggers the named animation on the named controller (or on every controller, for null). */
    public void tryTriggerAnimation(String controllerName, String animName) {
        for (AnimationController<T> c : controllers.values()) {
            if (controllerName == null || controllerName.equals(c.getName())) c.tryTriggerAnimation(animName);
        }
    }

    /** Stops the named triggered animation on the named controller (or on every controller, for null). */
    public void stopTriggeredAnimation(String controllerName, String animName) {
        for (AnimationController<T> c : controllers.values()) {
            if (controllerName == null || controllerName.equals(c.getName())) c.stopTriggeredAnimation(animName);
        }
    }

    /** What registerControllers adds controllers through. */
    public static final class ControllerRegistrar {
        private final Map<String, AnimationController<?>> target;

        ControllerRegistrar(Map<String, AnimationController<?>> target) {
            this.target = target;
        }

        public ControllerRegistrar add(AnimationController<?>... controllers) {
            for (AnimationController<?> c : controllers) target.put(c.getName(), c);
            return this;
        }

        public ControllerRegistrar remove(String name) {
            target.remove(name);
            return this;
        }
    }
}

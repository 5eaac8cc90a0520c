// Stand-in for GeckoLib's AnimationController (a named animation channel); see README.
package software.bernie.geckolib.animation;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoAnimatable;

/**
 * A named controller: its handler, its triggerable animations, the current animation and a state.
 * Nothing is played back in the stand-in host; {@link #process} runs the handler once, as a frame
 * would, and triggering an animation makes it the current one and the state RUNNING.
 */
public class AnimationController<T extends GeoAnimatable> {
    public enum State {
        RUNNING,
        TRANSITIONING,
        PAUSED,
        STOPPED
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    private final T animatable;
    private final String name;
    private final int transitionTicks;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerableAnimations = new LinkedHashMap<>();
    private RawAnimation currentAnimation;
    private RawAnimation triggeredAnimation;
    private String triggeredName;
    private State animationState = State.STOPPED;

    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.transitionTicks = transitionTicks;
        this.handler = handler;
    }

    public AnimationController(T animatable, String name, AnimationStateHandler<T> handler) {
        this(animatable, name, 0, handler);
    }

    public String getName() {
        return name;
    }

    public int getTransitionTicks() {
        return transitionTicks;
    }

    public T getAnimatable() {
        return animatable;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public Map<String, RawAnimation> getTriggerableAnimations() {
        return Collections.unmodifiableMap(triggerableAnimations);
    }

    public void setAnimation(RawAnimation animation) {
        if (animation != currentAnimation) this.currentAnimation = animation;
        if (animation != null) this.animationState = State.RUNNING;
    }

    public RawAnimation getCurrentRawAnimation() {
        return triggeredAnimation != null ? triggeredAnimation : currentAnimation;
    }

    public String getTriggeredAnimationName() {
        return triggeredName;
    }

    /** Triggers a registered animation by name; false if there is none of that name. */
    public boolean tryTriggerAnimation(String animName) {
        RawAnimation anim = triggerableAnimations.get(animName);
        if (anim == null) return false;
        this.triggeredAnimation = anim;
        this.triggeredName = animName;
        this.animationState = State.RUNNING;
        return true;
    }

    /** Stops the triggered animation if it is the named one (or any, for null). */
    public void stopTriggeredAnimation(String animName) {
        if (triggeredName != null && (animName == null || animName.equals(triggeredName))) {
            this.triggeredAnimation = null;
            this.triggeredName = null;
            if (currentAnimation == null) this.animationState = State.STOPPED;
        }
    }

    /** Runs the handler once; STOP stops the controller unless a triggered animation plays. */
    public PlayState process() {
        PlayState result = handler.handle(new AnimationState<>(animatable, this));
        if (result == PlayState.STOP && triggeredAnimation == null) stop();
        return result;
    }

    public State getAnimationState() {
        return animationState;
    }

    public void forceAnimationReset() {
        this.currentAnimation = null;
        this.triggeredAnimation = null;
        this.triggeredName = null;
        this.animationState = State.STOPPED;
    }

    public void stop() {
        this.animationState = State.STOPPED;
    }
}

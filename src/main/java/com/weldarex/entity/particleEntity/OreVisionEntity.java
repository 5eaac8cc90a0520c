/*
 * Gravity-free GeckoLib entity that plays its start animation and removes itself after a fixed
 * number of ticks, with no tracked or saved data of its own.
 */
package com.weldarex.entity.particleEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2945;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class OreVisionEntity extends class_1297 implements GeoEntity {

    public OreVisionEntity(class_1299<OreVisionEntity> type, class_1937 world) {
        super(type, world);
        this.method_5875(true);
        // Starts the lifetime counter that tick() compares against 120.
        this.field_6012 = 0;
    }

    protected static final RawAnimation RUN = RawAnimation.begin().thenPlay("start");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller has zero transition ticks, sets the start animation on every evaluation
        // and keeps playing.
        controllers.add(new AnimationController<>(this, "orevision", 0, this::AnimController));
    }

    protected <E extends OreVisionEntity> PlayState AnimController(AnimationState<E> event) {
        event.setAndContinue(RUN);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }
    @Override
    public void method_5773() {
        super.method_5773();
        // The count goes up by one here with no client check, so both sides count. Starting from
        // 0, the entity lasts at most 120 ticks (six seconds at 20 ticks per second) and is then
        // removed.
        this.field_6012++;
        if (this.field_6012 >= 120) {
            this.method_31472();
        }
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    public boolean method_24828() {
        return false;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {

    }

    @Override
    protected void method_5749(class_2487 nbt) {

    }

    @Override
    protected void method_5652(class_2487 nbt) {

    }
}

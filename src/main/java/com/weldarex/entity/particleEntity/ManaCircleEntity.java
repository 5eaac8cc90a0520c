/*
 * Defines a GeckoLib entity that plays "run" and lives for a fixed count of 180, with no
 * configurable age.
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

public class ManaCircleEntity extends class_1297 implements GeoEntity {
    protected static final RawAnimation RUN = RawAnimation.begin().thenPlay("run");
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "manacircle", 0, this::flyAnimController));
    }

    /**
     * The handler sets RUN on every evaluation and always continues.
     */
    protected <E extends ManaCircleEntity> PlayState flyAnimController(final AnimationState<E> event) {
        event.setAndContinue(RUN);
        return PlayState.CONTINUE;
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }
    public ManaCircleEntity(class_1299<ManaCircleEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true);
        // Resetting the counter here makes the 180 limit in method_5773 count from zero.
        this.field_6012 = 0;
    }
    @Override
    public void method_5773() {
        super.method_5773();
        // The increment follows super.method_5773(), and removal happens once the value reaches
        // 180; no method_8608 test is made, so this applies in every world.
        field_6012 ++;
        if(field_6012>=180){
            this.method_31472();
        }
    }
    @Override
    public boolean method_24828() {
        return false;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {

    }

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    protected void method_5749(class_2487 nbt) {

    }

    @Override
    protected void method_5652(class_2487 nbt) {
    }
}

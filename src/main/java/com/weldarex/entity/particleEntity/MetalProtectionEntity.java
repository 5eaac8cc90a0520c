/*
 * Defines a GeckoLib entity that keeps its "run" animation set and is attached to an owner through
 * method_5873 when one is given. It is removed once its own counter exceeds twice the requested
 * age.
 */
package com.weldarex.entity.particleEntity;

import com.weldarex.entity.tmwEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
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

public class MetalProtectionEntity extends class_1297 implements GeoEntity {

    /**
     * Stored only; nothing else in this class reads owner.
     */
    private class_1309 owner;
    private int Age;

    public MetalProtectionEntity(class_1937 world, class_1309 owner,int age) {
        this(tmwEntity.METALPROTECTIONPARTICLE,world);
        this.owner = owner;
        this.method_5875(true);
        // Stored doubled: an age of 50 means removal once field_6012 exceeds 100.
        Age = age * 2;
        if (owner!=null)this.method_5873(owner, true);
    }

    public MetalProtectionEntity(class_1299<MetalProtectionEntity> entityType, class_1937 world) {
        super(entityType,world);
    }

    @Override
    public void method_5773() {
        // When method_8608 is true the method returns before super.method_5773(), so neither the
        // counter nor the superclass step runs.
        if(this.method_37908().method_8608())return;
        // The counter is advanced here as well as in whatever the superclass does; once it is past
        // Age it stops growing here, and method_31472 is called again on each later call that
        // reaches this point.
        if(this.field_6012 >Age){
            this.method_31472();
        }else {
            field_6012++;
        }
        super.method_5773();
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

    protected static final RawAnimation RUN = RawAnimation.begin().thenPlay("run");
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "metalprotecionparticle", 0, this::flyAnimController));
    }

    /**
     * Sets RUN on every evaluation and always continues.
     */
    protected <E extends MetalProtectionEntity> PlayState flyAnimController(final AnimationState<E> event) {
        event.setAndContinue(RUN);
        return PlayState.CONTINUE;
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }
}

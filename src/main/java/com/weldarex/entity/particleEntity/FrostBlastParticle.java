/*
 * Defines a GeckoLib entity that keeps its "run" animation set and removes itself after a lifetime
 * counted in field_6012. Its method_5773 does not call the superclass, so advancing the counter
 * and the removal check are all it does on each call.
 */
package com.weldarex.entity.particleEntity;

import com.weldarex.entity.tmwEntity;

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

public class FrostBlastParticle extends class_1297 implements GeoEntity {
    private int Age;

    public FrostBlastParticle(class_1299<?> type,class_1937 world){
        // Instances built only from a type leave Age at 0.
        super((class_1299<?>) type,world);
    }
    public FrostBlastParticle(class_1937 world,int life){
        this(tmwEntity.FROSTBLASTPARTICLE,world);
       Age = life;
    }
    
    @Override
    public void method_5773() {
        // The post-increment compares the old value. With the counter starting at 0 and a life of
        // 20, the 22nd call is the first to see 21 > 20. The counter advances in every world, but
        // method_31472 is called only when method_8608 is false.
        if(field_6012++>Age && !this.method_37908().method_8608()){
            this.method_31472();
        }
    }
    @Override
    public boolean method_24828() {
        return false;
    }

    @Override
    public boolean method_5810() {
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
    /**
     * Sets RUN on every evaluation and always continues.
     */
    protected <E extends FrostBlastParticle> PlayState flyAnimController(final AnimationState<E> event) {
        event.setAndContinue(RUN);
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this,"frostblast_c",0,this::flyAnimController));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }
}

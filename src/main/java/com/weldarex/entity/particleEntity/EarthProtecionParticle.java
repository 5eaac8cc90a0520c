/*
 * Defines a GeckoLib-animated entity that keeps its "run" animation set and passes its owner to
 * method_5873 when one is given. It removes itself through method_31472 in one of two cases: when
 * field_6012 exceeds twice the requested age, or, in a class_3218 world, when method_5854 is null
 * or reports method_31481.
 */
package com.weldarex.entity.particleEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_3218;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class EarthProtecionParticle extends class_1297 implements GeoEntity {
    protected static final RawAnimation RUN = RawAnimation.begin().thenPlay("run");
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The handler sets RUN on every evaluation and always continues.
        controllers.add(new AnimationController<>(this, "earthprotection", 0, this::flyAnimController));
    }

    protected <E extends EarthProtecionParticle> PlayState flyAnimController(final AnimationState<E> event) {
        event.setAndContinue(RUN);
        return PlayState.CONTINUE;
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }
    private int Age;

    public EarthProtecionParticle(class_1299<EarthProtecionParticle> entityType, class_1937 world) {
        // Without an owner the age defaults to 800, which becomes a limit of 1600 after the
        // doubling below.
        this(entityType,world,null,800);
    }
    public EarthProtecionParticle(class_1299<EarthProtecionParticle> entityType, class_1937 world,class_1297 owner,int age ) {
        super(entityType, world);
        this.method_5875(true);
        // Age is stored doubled, so an age of 100 leads to removal once field_6012 passes 200.
        Age = age *2 ;
        if (owner!=null){
            this.method_5873(owner, true);
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if(this.field_6012 > Age){
            this.method_31472();
        }
        // This check applies only to class_3218 worlds, while the age check above runs in every
        // world.
        if (this.method_37908() instanceof class_3218 serverWorld) {
            if (this.method_5854() == null || this.method_5854().method_31481()) {
                this.method_31472();
            }
        }
    }
    /**
     * Returns false unconditionally, as method_5810 below also does.
     */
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

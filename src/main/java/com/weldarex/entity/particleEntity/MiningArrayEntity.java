/*
 * Gravity-free GeckoLib entity that follows the SecondArrayEyeEntity given to its second
 * constructor. It holds itself over the eye's current work position and removes itself when the
 * eye is missing or not running. Velocity is applied on both sides each tick, but only the server
 * reads the eye, steers, snaps the entity into place and removes it. No data is tracked or written
 * to NBT, so the link to the eye lives only in memory.
 */
package com.weldarex.entity.particleEntity;

import com.weldarex.block.blockentity.ArrayEye.second.SecondArrayEyeEntity;
import com.weldarex.entity.tmwEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1313;
import net.minecraft.class_1937;
import net.minecraft.class_243;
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

public class MiningArrayEntity extends class_1297 implements GeoEntity {

    /**
     * Null for instances made by the type-only constructor, which are then removed on their first
     * server tick.
     */
    private SecondArrayEyeEntity entity;

    public MiningArrayEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.method_5875(true);
    }

    public MiningArrayEntity(class_1937 world, SecondArrayEyeEntity blockentity) {
        this(tmwEntity.MININGARRAYENTITYPARTICLE, world);
        this.entity = blockentity;
    }

    @Override
    public void method_5773() {
        this.method_5784(class_1313.field_6308, this.method_18798());

        if (this.method_37908().method_8608()) {
            return;
        }

        if (this.entity != null && this.entity.currentPos != null) {
            // Hover ten blocks above the block the array eye is working on
            class_243 targetPos = class_243.method_24954(this.entity.currentPos).method_1031(0.5, 10, 0.5);

            if (targetPos != null) {
                // Removal is requested, but the steering below still runs this tick.
                if (!this.entity.isRunning) {
                    this.method_31472();
                }

                class_243 currentPos = this.method_19538();
                // At the exact target the difference is zero and normalizing yields a zero vector,
                // so the entity stops.
                class_243 direction = targetPos.method_1020(currentPos).method_1029();

                // This is 0.1 blocks per tick, applied by the move call at the start of the next
                // tick.
                this.method_18799(direction.method_1021(0.1));

                // This is the squared distance, so 2.0 means about 1.41 blocks. An offset of (1,
                // 1, 0.5) gives 2.25 and the entity snaps to the target, while (1, 0.5, 0.5) gives
                // 1.5 and it drifts at 0.1 per tick.
                double distance = targetPos.method_1025(currentPos);
                if (distance > 2.0) {
                    this.method_33574(targetPos);
                }
            } else {
                this.method_31472();
            }
        } else {
            this.method_31472();
        }

        super.method_5773();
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

    @Override
    public boolean method_5810() {
        return false;
    }

    @Override
    public boolean method_24828() {
        return false;
    }


    protected static final RawAnimation RUN = RawAnimation.begin().thenPlay("run");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller has zero transition ticks, and the run animation is set on every
        // evaluation.
        controllers.add(new AnimationController<>(this, "miningarrayentity", 0, this::flyAnimController));
    }

    protected <E extends MiningArrayEntity> PlayState flyAnimController(final AnimationState<E> event) {
        event.setAndContinue(RUN);

        return PlayState.CONTINUE;
    }


}

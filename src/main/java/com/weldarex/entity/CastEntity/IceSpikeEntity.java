/*
 * Drives an ice spike projectile that lives for at most 200 updates. For the first 10 it makes no
 * extra move of its own; after that it moves by its velocity each update and, in the server
 * branch, trails four particles along its path. The launch velocity is kept to set the initial
 * facing, and an entity without one is removed on its first server update. An entity hit deals 5
 * damage and removes the spike, while a block hit zeroes its velocity.
 */
package com.weldarex.entity.CastEntity;

import com.weldarex.damage.tmwDamageTypes;
import com.weldarex.entity.tmwEntity;
import com.weldarex.entity.tmwProjectile;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class IceSpikeEntity extends class_1676 implements GeoEntity,tmwProjectile  {
    /**
     * Counts down once per update. Reaching 0 removes the spike, and values of 190 or more mark
     * the opening updates that skip the extra move.
     */
    private int lifeTicks = 200;
    /**
     * Launch velocity, which is null when the spawn constructor is used; it serves only for the
     * first-update facing and as a presence check.
     */
    private class_243 velocity;

    protected static final RawAnimation RUN =
            RawAnimation.begin()
                    .thenLoop("run");
    private final AnimatableInstanceCache geoCache
            = GeckoLibUtil.createInstanceCache(this);
    public IceSpikeEntity(class_1299<? extends IceSpikeEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true);
    }
    public IceSpikeEntity(class_1937 world, class_1309 owner, class_243 v) {
        this(tmwEntity.ICESPIKE_ENTITY, world);
        this.lifeTicks=200;
        this.method_7432(owner); // 设置所有者
        this.method_18799(v);
        this.velocity = v;
    }
    @Override
    protected void method_5693(class_2945.class_9222 builder) {}
    @Override
    public void method_5773() {
        super.method_5773();
        lifeTicks--;
        // The decrement comes first, so the first update sees 199 and movement begins on the 11th
        // update, at 189.
        if(lifeTicks<190)this.method_5784(class_1313.field_6308, this.method_18798());
        if (this.method_37908().method_8608()) return;
        if (lifeTicks <= 0) {
            this.method_31472();
            return;
        }
        // Entities from the spawn constructor never get a launch velocity, so they are removed
        // here on their first server update.
        if(velocity==null){
            this.method_31472();
            return;
        }
        // Runs only on the first update (lifeTicks 199) and only while both previous rotation
        // fields are 0. For example, launch velocity (0, 1, 0) gives yaw 0 and pitch 90.
        if (this.field_6004 == 0f && this.field_5982 == 0f && lifeTicks >= 200-1 && this.velocity != null) {
            double horizontalSpeed = this.velocity.method_37267();
            this.method_36456((float) (Math.atan2(velocity.field_1352, velocity.field_1350) * 180.0F / Math.PI));
            this.method_36457((float) (Math.atan2(velocity.field_1351, horizontalSpeed) * 180.0F / Math.PI));
            this.field_5982 = this.method_36454();
            this.field_6004 = this.method_36455();
        }
        // Only entity hits are acted on here; a block result is ignored by this method.
        class_239 hitResult = class_1675.method_49997(this,entity -> {
            return this.method_26958(entity);
        });
        if (hitResult.method_17783() == class_239.class_240.field_1331) {
            this.method_7454((class_3966)hitResult);
        }
        if(lifeTicks<190){
            // Particles sit at 0, 1/4, 2/4 and 3/4 of the velocity ahead of the current position;
            // velocity (0.8, 0, 0) places them 0, 0.2, 0.4 and 0.6 along x. Each is given the
            // reversed velocity with 0.2 added upward.
            double e = this.method_18798().field_1352,f = this.method_18798().field_1351,g = this.method_18798().field_1350;
            for(int i = 0;i<4;++i)
            {
                ((class_3218)this.method_37908()).method_14199(class_2398.field_11205,this.method_23317()+e*i/4,this.method_23318()+f*i/4,this.method_23321()+g*i/4,0,-e,-f+0.2,-g,1.0);
            }
        }
    }
    /**
     * The parent handles the hit first. The spike then deals 5 damage typed by
     * tmwDamageTypes.iceSpike, with the owner as source, and removes itself.
     */
    @Override
    protected void method_7454(class_3966 entityHit) {
        super.method_7454(entityHit);
        class_1297 target = entityHit.method_17782();
        target.method_5643(tmwDamageTypes.iceSpike(this.method_37908(),this.method_24921()), 5f);
        this.method_31472(); // 直接消失
    }
    /**
     * Zeroing velocity before the parent handles a block hit leaves the spike stopped where it
     * struck.
     */
    @Override
    protected void method_7488(class_239 hitResult) {
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            this.method_18799(new class_243(0, 0, 0));
        }
        super.method_7488(hitResult);
    }
    @Override
    public boolean method_5863() {
        return !this.method_31481();
    }
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "icespike", 0, this::flyAnimController));
    }
    protected <E extends IceSpikeEntity> PlayState flyAnimController(final AnimationState<E> event) {
        event.setAndContinue(RUN);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    /**
     * The reported value is 50, separate from the 5 damage applied in method_7454.
     */
    @Override
    public float getDamageValue() {
        return 50;
    }
}

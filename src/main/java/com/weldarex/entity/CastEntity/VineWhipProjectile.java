/*
 * A GeckoLib-animated projectile that loops one "run" animation, sends a green trail each tick and
 * moves by its own velocity. It ends itself in three cases: when its tick counter reaches Life,
 * when a block lies along its next step, or when its swept box touches an entity. In method_5773
 * the parent tick runs first, then the move, then yaw and pitch are derived from velocity a single
 * time. The block raycast runs before the entity test, so a wall in the path ends the projectile
 * before it can strike an entity behind the wall. Living entities that are hit receive three
 * status effects in method_7454.
 */
package com.weldarex.entity.CastEntity;

import com.weldarex.entity.tmwEntity;
import com.weldarex.entity.tmwProjectile;
import com.weldarex.network.Trail.TrailAnchor;
import com.weldarex.network.Trail.TrailBroadcaster;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2945;
import net.minecraft.class_3959;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class VineWhipProjectile extends class_1676 implements GeoEntity, tmwProjectile {

    protected static final RawAnimation RUN = RawAnimation.begin().thenLoop("run");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "vinewhip", 0, this::flyAnimController));
    }

    protected <E extends VineWhipProjectile> PlayState flyAnimController(final AnimationState<E> event) {
        event.setAndContinue(RUN);
        return PlayState.CONTINUE;
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    public VineWhipProjectile(class_1299<VineWhipProjectile> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true);
    }
    /**
     * Tick count at which the projectile is removed; it is compared against field_6012 on every
     * tick where method_8608() is false.
     */
    private int Life = 0;

    /**
     * Casting constructor: Life sets the lifespan and owner is recorded with method_7432, which
     * getEntityCollision's filter and the hit handler rely on.
     */
    public VineWhipProjectile(class_1937 world, class_1309 owner,int Life) {
        this(tmwEntity.VINEWHIP_ENTITY, (class_1937)world);
        this.Life=Life;
        this.method_7432((class_1297)owner);
    }

    public boolean method_24828() {
        return super.method_24828();
    }

    @Override
    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        // Returns true for any camera position, so distance never culls this projectile.
        return true;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) { }

    @Override
    public void method_5773() {
        super.method_5773();
        class_243 velocity = this.method_18798();
        // ===== TrailBroadcaster：拖尾广播 =====
        // 5232808 = 0x4FD8A8 → 绿色
        TrailBroadcaster.updateFromHitbox(this, 5232808, new TrailAnchor(0.0, -0.17f, 0.0));
        this.method_5784(class_1313.field_6308, velocity);
        // The lifespan check runs only where method_8608() is false, so only that side decides
        // expiry.
        if (this.field_6012 >= this.Life && !this.method_37908().method_8608()) {
            this.method_31472();
        }
        // Both previous-rotation fields at zero mark a projectile not yet oriented. Yaw is
        // atan2(x, z) and pitch is atan2(y, horizontal speed), both in degrees; velocity (1, 0, 1)
        // gives yaw 45 and pitch 0. Copying the results into the previous fields keeps this branch
        // from running again unless both are exactly zero.
        if (this.field_6004 == 0.0f && this.field_5982 == 0.0f) {
            double horizontalSpeed = velocity.method_37267();
            this.method_36456((float) (Math.atan2(velocity.field_1352, velocity.field_1350) * 180.0 / Math.PI));
            this.method_36457((float) (Math.atan2(velocity.field_1351, horizontalSpeed) * 180.0 / Math.PI));
            this.field_5982 = this.method_36454();
            this.field_6004 = this.method_36455();
        }
        // These values are read after method_5784 has already moved the entity, so the segment
        // tested below is the step after this tick's move, not the one just taken.
        double dx = velocity.field_1352;
        double dy = velocity.field_1351;
        double dz = velocity.field_1350;
        double newX = this.method_23317() + dx;
        double newY = this.method_23318() + dy;
        double newZ = this.method_23321() + dz;
        class_243 currentPos = this.method_19538();
        class_243 nextPos = new class_243(newX, newY, newZ);
        class_239 hitResult = this.method_37908().method_17742(new class_3959(currentPos, nextPos, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, (class_1297)this));
        // Any raycast result other than field_1333 counts as a block hit and ends the projectile
        // before any entity is checked.
        if (hitResult.method_17783() != class_239.class_240.field_1333) {
            this.method_31472();
            return;
        }
        class_3966 entityHit = this.getEntityCollision(currentPos, nextPos);
        if (entityHit != null) {
            this.method_31472();
            this.method_7454(entityHit);
        }
    }

    @Nullable
    protected class_3966 getEntityCollision(class_243 currentPosition, class_243 nextPosition) {
        // Searches the current box stretched by velocity and grown by 1.0 on every side, keeps
        // only entities that method_26958 accepts, and returns null when none lies on the segment.
        return class_1675.method_18077(this.method_37908(), this, currentPosition, nextPosition, this.method_5829().method_18804(this.method_18798()).method_1014(1.0), entity -> this.method_26958(entity));
    }

    protected float method_23326() {
        return 1.0f;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        this.method_24921();
        class_1297 target = entityHitResult.method_17782();
        // Only living targets get the effects; any other entity gets just the parent handling
        // before removal.
        if (target instanceof class_1309 livingTarget) {
            livingTarget.method_6092(new class_1293(class_1294.field_5909, 60, 2, false, true, true));
            livingTarget.method_6092(new class_1293(class_1294.field_5902, 40, 0, false, true, true));
            livingTarget.method_6092(new class_1293(class_1294.field_5920, 200, 0, false, true, true));
        }
        this.method_31472();
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        // Only a block-type result ends the projectile here; the parent handler still runs
        // afterwards for every result type.
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            this.method_31472();
        }
        super.method_7488(hitResult);
    }

    /**
     * Constant 30 whatever the state; nothing in this class reads it.
     */
    public float getDamageValue() {
        return 30.0f;
    }
}

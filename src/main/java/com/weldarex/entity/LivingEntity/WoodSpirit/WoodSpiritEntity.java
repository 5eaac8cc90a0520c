/*
 * An entity built on class_1296 with GeckoLib animation that follows an owner and fights a target
 * set through setTrackedTarget. method_5959 registers WoodSpiritAttackGoal ahead of
 * WoodSpiritFollowOwnerGoal. On the server, method_5773 finds the owner again by UUID after
 * loading. It removes the spirit with method_31472 when the owner has method_31481 true, when a
 * player owner is no longer returned by method_18470, or when isMasterValid fails. Only the owner
 * and target UUIDs go to NBT, and the controller plays move or idle unless an attack clip is held.
 */
package com.weldarex.entity.LivingEntity.WoodSpirit;

import com.weldarex.entity.LivingEntity.tmwTrackedTarget;

import java.util.UUID;

import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class WoodSpiritEntity extends class_1296 implements GeoEntity, tmwTrackedTarget {
    /**
     * Number of method_6264 calls WoodSpiritFollowOwnerGoal refuses after each time it starts.
     */
    public static final int FOLLOW_CHECK_INTERVAL = 40;
    /**
     * Both distances are squared before comparing with method_5858. Following starts beyond 15.0
     * (225) and stops at 2.0 (4) or closer.
     */
    public static final double FOLLOW_START_DISTANCE = 15.0;
    public static final double FOLLOW_STOP_DISTANCE = 2.0;

    /**
     * Null after loading until method_5773 resolves ownerUuid. For a player owner it is replaced
     * by a fresh lookup on each server step.
     */
    private class_1309 owner;
    /**
     * The only owner data written by method_5652, under "Owner".
     */
    private UUID ownerUuid;
    /**
     * While non-null, WoodSpiritFollowOwnerGoal will not start and stops if already running.
     */
    private class_1309 trackedTarget;
    /** 攻击动画锁定计时器（tick 倒计时） */
    private int attackAnimTicks = 0;

    /**
     * A spirit built only this way has no ownerUuid, so unless method_5749 supplies one,
     * isMasterValid fails and method_5773 removes it on its first server step.
     */
    public WoodSpiritEntity(class_1299<? extends class_1296> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * The arguments replace the attribute defaults from createWoodSpiritAttributes; see
     * applyCombatAttributes for the clamping.
     */
    public WoodSpiritEntity(class_1299<? extends class_1296> entityType, class_1937 world, class_1309 owner, double maxHealth, double attackDamage, double attackSpeed) {
        this(entityType, world);
        this.owner = owner;
        this.ownerUuid = owner != null ? owner.method_5667() : null;
        applyCombatAttributes(maxHealth, attackDamage, attackSpeed);
    }

    public class_1309 getOwner() {
        return this.owner;
    }

    /**
     * method_5773 removes the spirit whenever this is false.
     */
    public boolean isMasterValid() {
        return this.owner != null && this.owner.method_5805() && !this.owner.method_31481();
    }

    @Override
    public void setTrackedTarget(class_1309 target) {
        this.trackedTarget = target;
    }

    @Override
    @Nullable
    public class_1309 getTrackedTarget() {
        return this.trackedTarget;
    }

    /**
     * The owner-taking constructor overwrites field_23716, field_23721 and field_23723 with its
     * own arguments.
     */
    public static class_5132.class_5133 createWoodSpiritAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23719, 0.5D)
                .method_26868(class_5134.field_23716, 20.0D)
                .method_26868(class_5134.field_23721, 4.0D)
                .method_26868(class_5134.field_23723, 1.6D)
                .method_26868(class_5134.field_23717, 32.0D);
    }

    /**
     * Health is clamped to at least 1.0, and damage and attack speed to at least 0.0. The health
     * value is then set to method_6063 so it matches the new base. An attack speed of 0.0 is later
     * treated as 1.0 by WoodSpiritAttackGoal.
     */
    private void applyCombatAttributes(double maxHealth, double attackDamage, double attackSpeed) {
        class_1324 healthAttr = method_5996(class_5134.field_23716);
        if (healthAttr != null) {
            healthAttr.method_6192(Math.max(1.0, maxHealth));
            method_6033(method_6063());
        }

        class_1324 attackAttr = method_5996(class_5134.field_23721);
        if (attackAttr != null) {
            attackAttr.method_6192(Math.max(0.0, attackDamage));
        }

        class_1324 attackSpeedAttr = method_5996(class_5134.field_23723);
        if (attackSpeedAttr != null) {
            attackSpeedAttr.method_6192(Math.max(0.0, attackSpeed));
        }
    }

    /**
     * WoodSpiritAttackGoal at 1 outranks WoodSpiritFollowOwnerGoal at 2, and both claim the same
     * two flags. class_1361 looks at class_1309 within 8.0.
     */
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new WoodSpiritAttackGoal(this));
        this.field_6201.method_6277(2, new WoodSpiritFollowOwnerGoal(this));
        this.field_6201.method_6277(3, new class_1361(this, class_1309.class, 8.0F));

        this.field_6201.method_6277(4, new class_1376(this));

    }



    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return null;
    }

    public boolean method_5974(double distanceSquared) {
        return false;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Decremented before the field_9236 return, so the lock counts down on both sides.
        if (this.attackAnimTicks > 0) this.attackAnimTicks--;
        if (this.method_37908().field_9236) {
            return;
        }

        class_3218 world = (class_3218) this.method_37908();
        // After loading from saved data only the UUID is known, so the owner is found by it here.
        if (owner == null && ownerUuid != null) {
            class_1297 found = world.method_14190(ownerUuid);
            // If the lookup yields nothing, owner stays null and isMasterValid below removes the
            // spirit in this same step. The owner must therefore be loaded when the spirit first
            // updates.
            if (found instanceof class_1309 livingOwner) {
                owner = livingOwner;
            }
        }
        if (owner != null && owner.method_31481()) {
            this.method_31472();
            return;
        }
        // A player owner is re-fetched with method_18470 on each step. A null result removes the
        // spirit, and any other result replaces the stored reference.
        if (owner instanceof class_1657) {
            class_1657 online = ownerUuid != null ? world.method_18470(ownerUuid) : null;
            if (online == null){
                method_31472();
                return;
            }
            owner = online;
        }

        if (!isMasterValid()) {
            this.method_31472();
            return;
        }



        // Dropping a dead or removed target lets the follow goal start again on a later check.
        if (this.trackedTarget != null && (!this.trackedTarget.method_5805() || this.trackedTarget.method_31481())) {
            this.trackedTarget = null;
        }
    }

    /**
     * Only horizontal velocity counts. A squared speed above 1.0E-6, about 0.001 per step, is
     * moving, so pure vertical motion reads as idle.
     */
    public boolean isMoving() {
        double dx = this.method_18798().method_10216();
        double dz = this.method_18798().method_10215();
        double horizontalSpeedSq = dx * dx + dz * dz;
        return horizontalSpeedSq > 1.0E-6;
    }

    /**
     * Only UUIDs are written. The owner is resolved later in method_5773 and the target in
     * method_5749.
     */
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (this.ownerUuid != null) {
            nbt.method_25927("Owner", this.ownerUuid);
        }
        if (this.trackedTarget != null) {
            nbt.method_25927("TrackedTarget", this.trackedTarget.method_5667());
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_25928("Owner")) {
            this.ownerUuid = nbt.method_25926("Owner");
        }
        // The target is looked up once at read time. If method_14190 returns nothing that is a
        // class_1309, trackedTarget stays null and is not retried.
        if (nbt.method_25928("TrackedTarget") && this.method_37908() instanceof class_3218 serverWorld) {
            class_1297 entity = serverWorld.method_14190(nbt.method_25926("TrackedTarget"));
            if (entity instanceof class_1309 livingEntity) {
                this.trackedTarget = livingEntity;
            }
        }
    }

    /** 触发攻击动画并在 1 秒（20 ticks）内锁定不切换 */
    public void triggerAttackAnim() {
        this.attackAnimTicks = 20;
        this.triggerAnim("woodspirit", "attack");
    }

    // Animation controller + cache
    protected static final RawAnimation MOVE_ANIM = RawAnimation.begin().thenLoop("move");
    /**
     * Played once through the triggerable "attack" key, while MOVE_ANIM and IDLE_ANIM loop.
     */
    protected static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("attack");
    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenLoop("idle");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * The name "woodspirit" is the key that the triggerAnim calls use, and "attack" is registered
     * as its triggerable clip below.
     */
    public final AnimationController<WoodSpiritEntity> controller = new AnimationController<>(this, "woodspirit", 0, state -> {
        // 若攻击动画仍在锁定期内，继续播放，不切换到移动/待机
        if (this.attackAnimTicks > 0) return PlayState.CONTINUE;
        if (this.isMoving()) {
            state.setAndContinue(MOVE_ANIM);
            return PlayState.CONTINUE;
        }
        state.setAndContinue(IDLE_ANIM);
        return PlayState.CONTINUE;
    }).triggerableAnim("attack", ATTACK_ANIM);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(this.controller);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

}

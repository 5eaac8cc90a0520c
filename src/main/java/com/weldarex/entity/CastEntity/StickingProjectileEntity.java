/*
 * An arrow-based projectile that, on hitting an entity, deals DAMAGE_VALUE with the mana burst
 * damage type and then sticks to that target for STUCK_LIFE ticks. While stuck, it rides at an
 * offset stored in the target's yaw frame, so it turns with the target. The server keeps the stuck
 * state in fields and mirrors it into three tracked values: target id, ticks left and offset.
 * Clients copy these at the start of each tick and follow the same target. The projectile is
 * removed when its ticks run out, when its target is dead or cannot be found, or when it is more
 * than 24 blocks from the target. Caster and target are also saved as UUIDs and looked up again
 * through the server world when needed.
 */
package com.weldarex.entity.CastEntity;

import com.weldarex.damage.tmwDamageTypes;
import com.weldarex.entity.tmwEntity;
import com.weldarex.entity.tmwProjectile;
import com.weldarex.network.Trail.TrailBroadcaster;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class StickingProjectileEntity extends class_1665 implements tmwProjectile, GeoEntity {

    /**
     * GeckoLib cache returned by getAnimatableInstanceCache; registerControllers adds no
     * controllers.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public static final float DAMAGE_VALUE = 2.0F;
    /**
     * Ticks spent stuck, counted down once per tick on both server and client.
     */
    public static final int STUCK_LIFE = 200;
    /**
     * Compared against squared distance: 24 * 24 = 576.
     */
    private static final double STUCK_BREAK_DISTANCE = 24.0;
    /**
     * How far a block hit pushes the projectile out along the hit face.
     */
    private static final double STUCK_DEPTH = 0.1;
    /**
     * Length of the velocity kept after sticking to a living target.
     */
    private static final double STUCK_VELOCITY = 0.05;

    /**
     * A value of 0 means no target to follow.
     */
    private static final class_2940<Integer> STUCK_TARGET_ID = class_2945.method_12791(StickingProjectileEntity.class, class_2943.field_13327);
    private static final class_2940<Integer> STUCK_TICKS = class_2945.method_12791(StickingProjectileEntity.class, class_2943.field_13327);
    /**
     * Offset from the target's position, in the target's yaw-rotated frame; tracked as floats.
     */
    private static final class_2940<Vector3f> STUCK_OFFSET = class_2945.method_12791(StickingProjectileEntity.class, class_2943.field_42237);

    @Nullable
    private UUID casterUuid;

    @Nullable
    private UUID stuckTargetUuid;

    /**
     * Cached reference that may go stale; followStuckTarget and getStuckTarget find it again by id
     * or UUID.
     */
    @Nullable
    private class_1309 stuckTarget;
    private class_243 stuckOffset = class_243.field_1353;
    /**
     * Above zero means stuck; zero means the projectile is still flying.
     */
    private int stuckTicks;

    public StickingProjectileEntity(class_1299<? extends class_1665> entityType, class_1937 world) {
        super(entityType, world);
        this.field_7572 = class_1665.class_1666.field_7592;
        // Entity hits use getDamageValue directly, because method_7454 does not call the parent
        // handler.
        this.method_7438(DAMAGE_VALUE);
    }
    public StickingProjectileEntity(class_1937 world, class_1309 caster, class_243 velocity) {
        this(tmwEntity.STICKING_PROJECTILE_ENTITY_TYPE, world);
        this.setCaster(caster);
        this.method_18799(velocity);
    }
    public StickingProjectileEntity(class_1937 world, class_1309 caster, class_243 pos, class_243 velocity) {
        this(world, caster, velocity);
        // The position is set after the velocity, which the three-argument constructor already
        // applied.
        this.method_33574(pos);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(STUCK_TARGET_ID, 0);
        builder.method_56912(STUCK_TICKS, 0);
        builder.method_56912(STUCK_OFFSET, new Vector3f());
    }

    /**
     * Sets both the UUID and the owner. getCaster prefers the owner and uses the UUID as a
     * fallback.
     */
    public void setCaster(class_1309 caster) {
        this.casterUuid = caster.method_5667();
        this.method_7432(caster);
        this.field_7572 = class_1665.class_1666.field_7592;
    }
    /**
     * Refuses every player, so the projectile cannot be picked up.
     */
    @Override
    protected boolean method_34713(class_1657 player) {
        return false;
    }

    @Nullable
    public class_1309 getCaster() {
        if (this.method_24921() instanceof class_1309 livingOwner) return livingOwner;
        // The UUID lookup only works on the server; on a client it returns null when there is no
        // owner.
        return resolveLiving(this.casterUuid);
    }

    @Override
    public void method_5773() {
        // The client copies tracked state before the parent tick runs, so that tick already sees
        // the stuck flags.
        if (this.method_37908().method_8608()) this.applyTrackedStuckState();

        super.method_5773();

        // While flying, only the trail is updated and the parent tick handles the motion.
        if (this.stuckTicks <= 0) {
            TrailBroadcaster.updateFromHitbox(this, 0xF2F6FF);
            return;
        }

        // The server publishes the countdown each tick; the client's own count is overwritten from
        // it at the start of its next tick.
        this.stuckTicks--;
        if (!this.method_37908().method_8608()) {
            this.field_6011.method_12778(STUCK_TICKS, this.stuckTicks);
        }

        // The projectile follows the target before the expiry check, so on its last tick it is
        // placed and then removed.
        this.followStuckTarget();

        if (this.stuckTicks <= 0) this.method_31472();
    }

    private void applyTrackedStuckState() {
        int ticks = this.field_6011.method_12789(STUCK_TICKS);
        // A tracked value of 0 leaves the client's fields alone, so the projectile stays in flight
        // mode.
        if (ticks <= 0) return;

        this.stuckTicks = ticks;

        Vector3f offset = this.field_6011.method_12789(STUCK_OFFSET);
        this.stuckOffset = new class_243(offset.x(), offset.y(), offset.z());
        this.method_7433(true);
        // These are the same two flags that stickTo sets on the server.
        this.field_7588 = true;
    }

    @Override
    protected double method_7490() {
        return 0.0D;
    }
    @Override
    protected class_3414 method_7440() {
        return class_3417.field_26980;
    }

    @Override
    protected void method_24920(class_3965 hitResult) {
        super.method_24920(hitResult);
        class_2350 side = hitResult.method_17780();
        // Moves along the face direction; a hit on a face with direction (0, 1, 0) raises y by
        // 0.1.
        this.method_5814(this.method_23317() + side.method_10148() * STUCK_DEPTH, this.method_23318() + side.method_10164() * STUCK_DEPTH, this.method_23321() + side.method_10165() * STUCK_DEPTH);
        this.method_5852();
    }
    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // The parent entity-hit handler is never called. The server deals the damage itself and
        // then sticks the projectile.
        if (this.method_37908().method_8608()) return;
        class_1297 target = entityHitResult.method_17782();
        class_243 from = this.method_19538();
        // The segment covers one tick of travel from the current position.
        class_243 to = from.method_1019(this.method_18798());
        class_243 impactPoint = resolveImpactPoint(target, from, to);
        target.method_5643(this.getDamageSource(), this.getDamageValue());
        this.stickTo(target, impactPoint);
    }
    private static class_243 resolveImpactPoint(class_1297 target, class_243 from, class_243 to) {
        class_238 box = target.method_5829();
        Optional<class_243> entry = box.method_992(from, to);
        if (entry.isPresent()) return entry.get();
        // If the segment misses the box, for example because it starts inside, the start point is
        // clamped into the box; x = 5 with a box from 0 to 2 gives 2.
        return new class_243(class_3532.method_15350(from.field_1352, box.field_1323, box.field_1320), class_3532.method_15350(from.field_1351, box.field_1322, box.field_1325), class_3532.method_15350(from.field_1350, box.field_1321, box.field_1324));
    }
    private void stickTo(class_1297 target, class_243 impactPoint) {
        this.stuckTicks = STUCK_LIFE;
        this.method_7433(true);
        this.field_7588 = true;

        // For a non-living target, id 0 and a null UUID remain. The next stuck tick then finds no
        // target, and followStuckTarget removes the projectile.
        int targetId = 0;
        this.stuckTargetUuid = null;
        this.stuckTarget = null;
        if (target instanceof class_1309 living) {
            targetId = living.method_5628();
            this.stuckTargetUuid = living.method_5667();
            this.stuckTarget = living;
            // The world offset from the target's position to the impact point is turned into the
            // target's yaw frame so that later turns carry it around.
            this.stuckOffset = worldToLocal(impactPoint.method_1020(living.method_19538()), living.method_36454());

            class_243 flight = impactPoint.method_1020(this.method_19538());
            // Keeps a small velocity pointing toward the impact point. If that point is the
            // current position (squared length at most 1e-8), the current velocity is kept
            // instead.
            this.method_18799(flight.method_1027() > 1.0E-8 ? flight.method_1029().method_1021(STUCK_VELOCITY) : this.method_18798());
        } else {
            this.stuckOffset = class_243.field_1353;
            this.method_18799(class_243.field_1353);
        }

        // Tracked values are written last, after all fields are set, and are what clients read.
        this.field_6011.method_12778(STUCK_TARGET_ID, targetId);
        this.field_6011.method_12778(STUCK_OFFSET, new Vector3f((float) this.stuckOffset.field_1352, (float) this.stuckOffset.field_1351, (float) this.stuckOffset.field_1350));
        this.field_6011.method_12778(STUCK_TICKS, this.stuckTicks);
    }
    private void followStuckTarget() {
        class_1309 target = this.stuckTarget;
        if (target == null || !target.method_5805()) {
            int targetId = this.field_6011.method_12789(STUCK_TARGET_ID);
            // Lookup order: cached reference, then tracked id, then UUID; the UUID step works only
            // on the server.
            target = targetId != 0 && this.method_37908().method_8469(targetId) instanceof class_1309 living ? living : resolveLiving(this.stuckTargetUuid);
            if (target != null) this.stuckTarget = target;
        }
        if (target == null || !target.method_5805()) {
            this.method_31472();
            return;
        }
        // The id is republished each tick because after a load it starts at 0 until the UUID
        // lookup succeeds.
        if (!this.method_37908().method_8608()) this.field_6011.method_12778(STUCK_TARGET_ID, target.method_5628());

        float yaw = target.method_36454() * ((float) Math.PI / 180.0F);
        float cos = (float) Math.cos(yaw);
        float sin = (float) Math.sin(yaw);
        // Inverse of worldToLocal. At yaw 90°, cos is 0 and sin is 1, so the local offset (1, 0,
        // 0) becomes the world offset (0, 0, 1).
        double offsetX = this.stuckOffset.field_1352 * cos - this.stuckOffset.field_1350 * sin;
        double offsetZ = this.stuckOffset.field_1352 * sin + this.stuckOffset.field_1350 * cos;
        this.method_5814(target.method_23317() + offsetX, target.method_23318() + this.stuckOffset.field_1351, target.method_23321() + offsetZ);

        // Removed once it is more than 24 blocks from the target's position, that is, a squared
        // distance above 576.
        if (this.method_5858(target) > STUCK_BREAK_DISTANCE * STUCK_BREAK_DISTANCE) this.method_31472();
    }
    private static class_243 worldToLocal(class_243 offset, float yawDeg) {
        float yaw = yawDeg * ((float) Math.PI / 180.0F);
        float cos = (float) Math.cos(yaw);
        float sin = (float) Math.sin(yaw);
        // Rotates by -yaw: at yaw 90°, the world offset (0, 0, 1) becomes the local offset (1, 0,
        // 0).
        double localX = offset.field_1352 * cos + offset.field_1350 * sin;
        double localZ = -offset.field_1352 * sin + offset.field_1350 * cos;
        return new class_243(localX, offset.field_1351, localZ);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // UUIDs are written only when set; the ticks and offset are always written.
        if (this.casterUuid != null) nbt.method_25927("Caster", this.casterUuid);
        if (this.stuckTargetUuid != null) nbt.method_25927("StuckTarget", this.stuckTargetUuid);
        nbt.method_10569("StuckTicks", this.stuckTicks);
        nbt.method_10549("StuckOffsetX", this.stuckOffset.field_1352);
        nbt.method_10549("StuckOffsetY", this.stuckOffset.field_1351);
        nbt.method_10549("StuckOffsetZ", this.stuckOffset.field_1350);
    }
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Set again after super.method_5749, so a saved value cannot override it.
        this.field_7572 = class_1665.class_1666.field_7592;
        this.casterUuid = nbt.method_25928("Caster") ? nbt.method_25926("Caster") : null;
        this.stuckTargetUuid = nbt.method_25928("StuckTarget") ? nbt.method_25926("StuckTarget") : null;
        // A missing key reads as 0, which loads the projectile as flying.
        this.stuckTicks = nbt.method_10550("StuckTicks");
        this.stuckOffset = new class_243(nbt.method_10574("StuckOffsetX"), nbt.method_10574("StuckOffsetY"), nbt.method_10574("StuckOffsetZ"));
        // If the target is not found at load, the tracked id is 0 until followStuckTarget finds it
        // by UUID. It removes the projectile if the target is still missing.
        this.stuckTarget = resolveLiving(this.stuckTargetUuid);
        this.field_6011.method_12778(STUCK_TARGET_ID, this.stuckTarget != null ? this.stuckTarget.method_5628() : 0);
        this.field_6011.method_12778(STUCK_TICKS, this.stuckTicks);
        this.field_6011.method_12778(STUCK_OFFSET, new Vector3f((float) this.stuckOffset.field_1352, (float) this.stuckOffset.field_1351, (float) this.stuckOffset.field_1350));
    }

    @Override
    protected class_1799 method_57314() {
        return class_1802.field_8107.method_7854();
    }

    @Override
    public class_1799 method_54759() {
        // Returns the same stack as method_57314.
        return this.method_57314();
    }

    private class_1282 getDamageSource() {
        // The damage source credits getCaster, which may be null.
        return tmwDamageTypes.manaBurst(this.method_37908(), this.getCaster());
    }
    @Override
    public float getDamageValue() {
        return DAMAGE_VALUE;
    }

    @Nullable
    public class_1309 getStuckTarget() {
        // Same lookup order as followStuckTarget, but every step also requires a living target. It
        // only caches the result and never removes the projectile.
        if (this.stuckTarget != null && this.stuckTarget.method_5805()) {
            return this.stuckTarget;
        }

        int targetId = this.field_6011.method_12789(STUCK_TARGET_ID);
        if (targetId != 0 && this.method_37908().method_8469(targetId) instanceof class_1309 living && living.method_5805()) {
            this.stuckTarget = living;
            return this.stuckTarget;
        }

        class_1309 resolved = resolveLiving(this.stuckTargetUuid);
        if (resolved != null && resolved.method_5805()) {
            this.stuckTarget = resolved;
            return this.stuckTarget;
        }

        return null;
    }
    public boolean isStuckToEntity() {
        // False for a projectile stuck in a block or still flying.
        return this.getStuckTarget() != null;
    }
    @Nullable
    private class_1309 resolveLiving(@Nullable UUID uuid) {
        if (uuid == null) return null;
        // UUID lookups need the server world, so clients always get null here.
        if (!(this.method_37908() instanceof class_3218 server)) return null;

        class_1297 entity = server.method_14190(uuid);
        return entity instanceof class_1309 living ? living : null;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}

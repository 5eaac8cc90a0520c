/*
 * A projectile that hovers in place, then picks one target and falls toward it along a fixed
 * direction while speeding up. The server alone counts hover ticks, aims and sets velocity. The
 * chosen direction and the falling flag are kept in tracked data so clients read the same state.
 * Once falling, each tick raycasts along the velocity and hands any hit to the hit handlers; on
 * the server these splash and remove the needle, and entity hits also deal DAMAGE with the rain
 * curtain damage type. If nothing is hit, the needle moves by its velocity. Hits skip the owner,
 * other needles and curtains.
 */
package com.weldarex.entity.CastEntity;

import com.weldarex.damage.tmwDamageTypes;
import com.weldarex.entity.tmwEntity;
import com.weldarex.network.Trail.TrailBroadcaster;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

public class RainNeedleEntity extends class_1676 {
    
    /**
     * Because the counter is post-decremented, the needle hovers for 10 server ticks and starts
     * falling on the 11th.
     */
    public static final int HOVER_TICKS = 10;
    public static final float DAMAGE = 10.0F;

    /**
     * Speed starts at 0.35 and gains 0.05 on each later server tick, reaching the cap of 2.0 after
     * (2.0 - 0.35) / 0.05 = 33 increments.
     */
    private static final double START_FALL_SPEED = 0.35;
    private static final double FALL_ACCELERATION = 0.05;
    private static final double MAX_FALL_SPEED = 2.0;
    // How far below the field center the target search reaches.
    private static final double FIELD_TARGET_DEPTH = 16.0;

    /**
     * Float parts of the unit flight direction, tracked so clients see the server's aim; the
     * default is straight down, (0, -1, 0).
     */
    private static final class_2940<Float> DIRECTION_X = class_2945.method_12791(RainNeedleEntity.class, class_2943.field_13320);
    private static final class_2940<Float> DIRECTION_Y = class_2945.method_12791(RainNeedleEntity.class, class_2943.field_13320);
    private static final class_2940<Float> DIRECTION_Z = class_2945.method_12791(RainNeedleEntity.class, class_2943.field_13320);
    private static final class_2940<Boolean> FALLING = class_2945.method_12791(RainNeedleEntity.class, class_2943.field_13323);

    private int hoverTicks = HOVER_TICKS;
    private double fallSpeed = START_FALL_SPEED;
    
    /**
     * Center of the area searched for targets. While it is null, the needle falls straight down;
     * it is also null after a load with no Field keys.
     */
    @Nullable
    private class_243 fieldCenter;
    public RainNeedleEntity(class_1299<? extends RainNeedleEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true);
    }
    public RainNeedleEntity(class_1937 world, @Nullable class_1309 owner, double x, double y, double z, @Nullable class_243 fieldCenter) {
        this(tmwEntity.RAIN_NEEDLE, world);
        this.method_7432(owner);
        this.method_5814(x, y, z);
        // The needle starts at rest, and its velocity is first set when falling begins.
        this.method_18799(class_243.field_1353);
        this.fieldCenter = fieldCenter;
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(DIRECTION_X, 0.0F);
        builder.method_56912(DIRECTION_Y, -1.0F);
        builder.method_56912(DIRECTION_Z, 0.0F);
        builder.method_56912(FALLING, false);
    }

    public class_243 getFlightDirection() {
        class_243 direction = new class_243(this.field_6011.method_12789(DIRECTION_X), this.field_6011.method_12789(DIRECTION_Y), this.field_6011.method_12789(DIRECTION_Z));
        // A squared length below 1e-6 falls back to straight down, so a zero vector is never
        // normalized; tracked floats are normalized again on read.
        return direction.method_1027() < 1.0E-6 ? new class_243(0.0, -1.0, 0.0) : direction.method_1029();
    }
    private void setFlightDirection(class_243 direction) {
        // Storing a unit vector keeps the velocity length equal to fallSpeed when the two are
        // multiplied.
        class_243 normalized = direction.method_1027() < 1.0E-6 ? new class_243(0.0, -1.0, 0.0) : direction.method_1029();
        this.field_6011.method_12778(DIRECTION_X, (float) normalized.field_1352);
        this.field_6011.method_12778(DIRECTION_Y, (float) normalized.field_1351);
        this.field_6011.method_12778(DIRECTION_Z, (float) normalized.field_1350);
    }
    public boolean isFalling() {
        return this.field_6011.method_12789(FALLING);
    }
    private void setFalling(boolean falling) {
        this.field_6011.method_12778(FALLING, falling);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The trail update runs before the removal check, even while the needle hovers.
        TrailBroadcaster.updateFromHitbox(this, 0x7FD8FF);

        if (this.method_31481()) return;

        if (!this.isFalling()) {
            // A hovering needle on the client only shows particles and does no movement or
            // collision checks.
            if (this.method_37908().method_8608()) {
                spawnClientParticles();
                return;
            }

            // The server keeps hovering while the counter was above zero before the decrement.
            if (this.hoverTicks-- > 0) return;

            this.setFalling(true);
            // The aim is chosen once, when falling starts; later ticks reuse the stored direction,
            // so a moving target is not followed.
            this.chooseTargetAndAim();
            this.fallSpeed = START_FALL_SPEED;
            this.method_18799(this.getFlightDirection().method_1021(this.fallSpeed));
        } else if (!this.method_37908().method_8608()) {
            this.fallSpeed = Math.min(MAX_FALL_SPEED, this.fallSpeed + FALL_ACCELERATION);
            this.method_18799(this.getFlightDirection().method_1021(this.fallSpeed));
        }

        // Raycast along this tick's velocity, filtered by method_26958. A hit returns early, so
        // the needle does not move on that tick.
        class_239 hitResult = class_1675.method_49997(this, this::method_26958);
        if (hitResult.method_17783() != class_239.class_240.field_1333) {
            this.method_59860(hitResult);
            return;
        }
        
        this.method_5852();
        class_243 velocity = this.method_18798();
        // The move is done by hand: position plus velocity, with no drag or gravity applied here.
        this.method_26962();
        this.method_5814(this.method_23317() + velocity.field_1352, this.method_23318() + velocity.field_1351, this.method_23321() + velocity.field_1350);

        // A needle that falls through the world is removed once it is 32 blocks below the world's
        // minimum height; with a bottom of -64, that is below -96.
        if (this.method_23318() < this.method_37908().method_31607() - 32) {
            this.method_31472();
        }

        spawnClientParticles();
    }
    private void chooseTargetAndAim() {
        if (this.fieldCenter == null) {
            this.setFlightDirection(new class_243(0.0, -1.0, 0.0));
            return;
        }

        // The box is 40 wide in x and z and runs from 16 below to 20 above the center; for a
        // center at y = 64, that covers 48 to 84.
        double radius = 20.0;
        class_238 searchBox = new class_238(
            this.fieldCenter.field_1352 - radius,
            this.fieldCenter.field_1351 - FIELD_TARGET_DEPTH,
            this.fieldCenter.field_1350 - radius,
            this.fieldCenter.field_1352 + radius,
            this.fieldCenter.field_1351 + 20.0,
            this.fieldCenter.field_1350 + radius
        );

        List<class_1309> candidates = this.method_37908().method_8390(
            class_1309.class,
            searchBox,
            entity -> this.isValidRainTarget(entity)
        );

        if (candidates.isEmpty()) {
            this.setFlightDirection(new class_243(0.0, -1.0, 0.0));
            return;
        }

        // One valid candidate is picked uniformly at random. The needle aims from its own position
        // at the center of that target's bounding box.
        class_1309 target = candidates.get(this.field_5974.method_43048(candidates.size()));
        this.setFlightDirection(target.method_5829().method_1005().method_1020(this.method_19538()));
    }
    private boolean isValidRainTarget(class_1309 entity) {
        // A null owner never matches a candidate, so no entity is left out for being the owner.
        return entity.method_5805() && !entity.method_7325() && entity != this.method_24921();
    }
    private void spawnClientParticles() {
        // Only the client shows particles.
        if (!this.method_37908().method_8608()) return;

        if (!this.isFalling()) {
            // One particle at half the needle's height, moving downward at -0.4.
            this.method_37908().method_8406(class_2398.field_18306, this.method_23317(), this.method_23318() + this.method_17682() * 0.5, this.method_23321(), 0.0, -0.4, 0.0);
        }
    }
    private void impactSplash() {
        if (!(this.method_37908() instanceof class_3218 world)) return;
        // Four particles, spread 0.15 horizontally and 0.05 vertically, at speed 0.05.
        world.method_14199(class_2398.field_11202, this.method_23317(), this.method_23318(), this.method_23321(), 4, 0.15, 0.05, 0.15, 0.05);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        // Damage and removal happen only on the server, after the parent handler has run.
        if (this.method_37908().method_8608()) return;

        class_1297 target = entityHitResult.method_17782();
        // The damage source is built from the owner, which may be null.
        target.method_5643(tmwDamageTypes.rainCurtain(this.method_37908(), this.method_24921()), DAMAGE);
        this.impactSplash();
        this.method_31472();
    }
    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        if (this.method_37908().method_8608()) return;

        // A block hit only splashes and removes the needle.
        this.impactSplash();
        this.method_31472();
    }
    @Override
    protected boolean method_26958(class_1297 entity) {
        // Besides the parent's rules, the owner, every RainNeedleEntity and every
        // RainCurtainEntity are skipped, so needles neither hit each other nor their own curtain.
        return entity != this.method_24921() && !(entity instanceof RainNeedleEntity) && !(entity instanceof RainCurtainEntity) && super.method_26958(entity);
    }
    @Override
    public boolean method_5863() {
        // Returns true until the needle has been removed.
        return !this.method_31481();
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("HoverTicks", this.hoverTicks);
        nbt.method_10556("Falling", this.isFalling());
        nbt.method_10549("FallSpeed", this.fallSpeed);
        // The direction is read back from the tracked floats and saved as doubles.
        class_243 direction = this.getFlightDirection();
        nbt.method_10549("DirectionX", direction.field_1352);
        nbt.method_10549("DirectionY", direction.field_1351);
        nbt.method_10549("DirectionZ", direction.field_1350);

        if (this.fieldCenter != null) {
            nbt.method_10549("FieldX", this.fieldCenter.field_1352);
            nbt.method_10549("FieldY", this.fieldCenter.field_1351);
            nbt.method_10549("FieldZ", this.fieldCenter.field_1350);
        }
    }
    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("HoverTicks")) this.hoverTicks = nbt.method_10550("HoverTicks");
        // setFalling also updates tracked data. The direction is restored only when all three
        // parts are present, and it is normalized again.
        if (nbt.method_10545("Falling")) this.setFalling(nbt.method_10577("Falling"));
        if (nbt.method_10545("FallSpeed")) this.fallSpeed = nbt.method_10574("FallSpeed");
        if (nbt.method_10545("DirectionX") && nbt.method_10545("DirectionY") && nbt.method_10545("DirectionZ")) {
            this.setFlightDirection(new class_243(nbt.method_10574("DirectionX"), nbt.method_10574("DirectionY"), nbt.method_10574("DirectionZ")));
        }

        // The field center is restored only when all three keys are present; otherwise it stays
        // null and the needle aims straight down.
        if (nbt.method_10545("FieldX") && nbt.method_10545("FieldY") && nbt.method_10545("FieldZ")) {
            this.fieldCenter = new class_243(nbt.method_10574("FieldX"), nbt.method_10574("FieldY"), nbt.method_10574("FieldZ"));
        }
    }
}

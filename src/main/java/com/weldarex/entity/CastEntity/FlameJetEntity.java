/*
 * Moves a flame jet from the caster's eye height along the caster's look direction by a fixed step
 * each server tick, spawning particles and stopping once it has covered MAX_DISTANCE. Every
 * DAMAGE_INTERVAL ticks it damages living entities and class_1508 entities inside its bounding
 * box, excluding class_1510 entities. A static map shared by all jets records when each target
 * UUID was last hit, so overlapping jets cannot hit the same target more than once per
 * MIN_HIT_INTERVAL ticks. Tick count, distance, direction and caster UUID are saved to NBT and
 * restored on load.
 */
package com.weldarex.entity.CastEntity;

import com.weldarex.damage.tmwDamageTypes;
import com.weldarex.entity.tmwEntity;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1508;
import net.minecraft.class_1510;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3532;

public class FlameJetEntity extends class_1297 {
    public static final double MAX_DISTANCE = 7.0;
    public static final double SPEED = 0.7;
    public static final int DAMAGE_INTERVAL = 5;
    public static final float DAMAGE = 5.0f;
    /**
     * Game-time gap, in ticks, required between two hits on the same UUID from any jet.
     */
    private static final int MIN_HIT_INTERVAL = 10;
    /**
     * Map entries older than this many ticks are pruned before each damage pass, which bounds the
     * map's size.
     */
    private static final long HIT_RECORD_TTL = 40L;
    private static final Map<UUID, Long> LAST_HIT_TICKS = new ConcurrentHashMap<>();
    private int ticks;
    private double traveled;
    private class_1309 caster;
    /**
     * Stays at field_1353 unless the caster constructor sets it, so a jet built only from type and
     * world keeps this value as its movement direction.
     */
    private class_243 direction = class_243.field_1353;

    public FlameJetEntity(class_1299<?> type, class_1937 world) {
        super((class_1299<FlameJetEntity>) type, world);
        this.field_5960 = true;
    }

    public FlameJetEntity(class_1937 world, class_1309 caster) {
        this(tmwEntity.FLAMEJET, world);
        this.caster = caster;
        // The look vector is normalised so that each tick moves exactly SPEED blocks.
        this.direction = caster.method_5828(1F).method_1029();
        class_243 eyePos = caster.method_33571();
        // Starts one block below eye height.
        this.method_5814(eyePos.field_1352, eyePos.field_1351 - 1.0, eyePos.field_1350);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Movement, particles and damage run only in a class_3218 world; anywhere else ticks stays
        // at 0 and the jet does not move.
        if (!(method_37908() instanceof class_3218 world)) {
            return;
        }
        ticks++;
        method_5814(method_23317() + direction.field_1352 * SPEED,
                method_23318() + direction.field_1351 * SPEED,
                method_23321() + direction.field_1350 * SPEED);
        traveled += SPEED;
        spawnFlameParticles(world);

        if (ticks % DAMAGE_INTERVAL == 0) {
            damageTouchingEntities(world);
        }

        // At 0.7 per tick, traveled reaches 7 after about ten ticks, so damage passes happen at
        // ticks 5 and 10.
        if (traveled >= MAX_DISTANCE) {
            method_31472();
        }
    }

    private void spawnFlameParticles(class_3218 world) {
        class_238 box = method_5829();
        // Each tick the particle height is a random point between the box's bottom and top, while
        // x and z are the box centre spread by half its width.
        double y = class_3532.method_15366(field_5974, box.field_1322, box.field_1325);
        world.method_14199(class_2398.field_11240,
                (box.field_1323 + box.field_1320) / 2.0,
                y,
                (box.field_1321 + box.field_1324) / 2.0,
                8,
                (box.field_1320 - box.field_1323) / 2.0,
                0.05,
                (box.field_1324 - box.field_1321) / 2.0,
                0.02);
    }

    private void damageTouchingEntities(class_3218 world) {
        // Without a living caster, the jet keeps moving but deals no damage.
        if(caster == null||!caster.method_5805()) return;
        long now = world.method_8510();
        LAST_HIT_TICKS.entrySet().removeIf(entry -> now - entry.getValue() > HIT_RECORD_TTL);
        // The caster is passed as the entity to leave out, so the caster cannot be hit by its own
        // jet.
        List<class_1297> targets = world.method_8333(caster, method_5829(),
                entity -> entity.method_5805() && !entity.method_7325() && (entity instanceof class_1309 || entity instanceof class_1508));
        for (class_1297 target : targets) {
            if(target instanceof class_1510) continue;
            // An unknown target defaults to now minus MIN_HIT_INTERVAL, which gives a gap of
            // exactly 10 and lets the first hit through. For example, after a hit at tick 100, a
            // check at 105 is skipped and one at 110 hits.
            long lastHit = LAST_HIT_TICKS.getOrDefault(target.method_5667(), now - MIN_HIT_INTERVAL);
            if (now - lastHit < MIN_HIT_INTERVAL) {
                continue;
            }
            LAST_HIT_TICKS.put(target.method_5667(), now);
            target.method_5643(tmwDamageTypes.flameBreath(world, caster), DAMAGE);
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
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("Ticks", ticks);
        nbt.method_10549("Traveled", traveled);
        nbt.method_10549("DirX", direction.field_1352);
        nbt.method_10549("DirY", direction.field_1351);
        nbt.method_10549("DirZ", direction.field_1350);
        if (caster != null) {
            nbt.method_25927("Caster", caster.method_5667());
        }
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        ticks = nbt.method_10550("Ticks");
        traveled = nbt.method_10574("Traveled");
        direction = new class_243(nbt.method_10574("DirX"), nbt.method_10574("DirY"), nbt.method_10574("DirZ"));
        // The caster is re-resolved only in a class_3218 world, and a UUID that does not resolve
        // to a class_1309 leaves the caster null.
        if (nbt.method_25928("Caster") && method_37908() instanceof class_3218 world) {
            caster = world.method_14190(nbt.method_25926("Caster")) instanceof class_1309 living ? living : null;
        }
    }
}

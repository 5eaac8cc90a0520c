/*
 * Places a stationary, animated pillar on a block's center that belongs to a caster tracked by
 * UUID. On each server tick it spawns a particle column. Every CASTER_CHECK_INTERVAL ticks it
 * discards itself if its caster has died, been removed or cannot be found. Every AURA_INTERVAL
 * ticks it stacks two status effects on nearby living entities other than the caster. Any three
 * hits destroy it, and the hit count and caster UUID persist through saves, while the static
 * applyFieldSlow applies the same two effects at a fixed high level without stacking.
 */
package com.weldarex.entity.CastEntity;

import com.weldarex.entity.tmwEntity;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import net.minecraft.class_6880;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class MagneticPillarEntity extends class_1297 implements GeoEntity {
    public static final double HEIGHT = 3.0D;
    public static final double AURA_RADIUS = 4.0D;
    public static final int AURA_INTERVAL = 100;
    public static final int AURA_DURATION = 80;
    public static final int CASTER_CHECK_INTERVAL = 20;
    public static final double FIELD_RADIUS = 30.0D;
    public static final int MOB_FIELD_PILLAR_LIMIT = 6;
    public static final float FIELD_DAMAGE_RATIO = 0.5F;
    public static final int FIELD_EFFECT_LEVEL = 10;
    public static final int FIELD_DURATION = 40;
    public static final int HITS_TO_DESTROY = 3;

    protected static final RawAnimation RUN = RawAnimation.begin().thenLoop("run");

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * A cached reference that may be null after loading or go stale; casterUuid is the lasting
     * identity, and isCasterValid refreshes this cache from it.
     */
    private class_1309 caster;
    private UUID casterUuid;
    /**
     * Counts hits regardless of damage amount and is saved as HitCount.
     */
    private int hitCount;

    public MagneticPillarEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        // Lets the pillar ignore block collision.
        this.field_5960 = true;
    }

    public MagneticPillarEntity(class_1937 world, class_1309 caster, class_2338 pos) {
        this(tmwEntity.MAGNETICPILLAR, world);
        this.setCaster(caster);
        // Centers the pillar horizontally on the block at the block's lower y.
        this.method_5814(pos.method_10263() + 0.5D, pos.method_10264(), pos.method_10260() + 0.5D);
    }

    @Override
    public boolean method_5863() {
        // Both this and method_5732 report true until the pillar is removed.
        return !this.method_31481();
    }

    public boolean method_5732() {
        return !this.method_31481();
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Damage is refused on the client and once removed. Example: the first two hits each spawn
        // ten particles around mid-height (1.5 up, vertical spread 1.05) and return true; the
        // third discards the pillar.
        if (!(this.method_37908() instanceof class_3218 world) || this.method_31481()) {
            return false;
        }

        this.hitCount++;
        if (this.hitCount >= HITS_TO_DESTROY) {
            this.method_31472();
            return true;
        }

        world.method_14199(
            class_2398.field_29644,
            this.method_23317(),
            this.method_23318() + HEIGHT * 0.5D,
            this.method_23321(),
            10,
            0.3D,
            HEIGHT * 0.35D,
            0.3D,
            0.05D
        );
        return true;
    }

    public class_1309 getCaster() {
        return this.caster;
    }

    /**
     * Passing null clears both the cache and the UUID, which turns off the periodic caster check,
     * so the pillar no longer expires with a caster.
     */
    public void setCaster(@Nullable class_1309 caster) {
        this.caster = caster;
        this.casterUuid = caster != null ? caster.method_5667() : null;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!(this.method_37908() instanceof class_3218 world)) {
            return;
        }

        // Only pillars with a UUID are checked, and only on ticks where the age is a multiple of
        // 20.
        if (this.casterUuid != null && this.field_6012 % CASTER_CHECK_INTERVAL == 0 && !isCasterValid(world)) {
            this.method_31472();
            return;
        }

        spawnColumnParticles(world);
        // Particles come every tick, the aura only when the age is a multiple of 100.
        if (this.field_6012 % AURA_INTERVAL != 0) {
            return;
        }

        applyAura(world);
    }

    private boolean isCasterValid(class_3218 world) {
        if (this.casterUuid == null) {
            return false;
        }

        // Trusts a live cached caster first; otherwise it looks the UUID up in this world and
        // caches a live result.
        if (this.caster != null && this.caster.method_5805() && !this.caster.method_31481()) {
            return true;
        }

        class_1297 found = world.method_14190(this.casterUuid);
        if (!(found instanceof class_1309 living) || !living.method_5805() || living.method_31481()) {
            return false;
        }

        this.caster = living;
        return true;
    }

    private boolean isCaster(class_1297 entity) {
        return this.casterUuid != null && this.casterUuid.equals(entity.method_5667());
    }

    private void spawnColumnParticles(class_3218 world) {
        class_5819 random = class_5819.method_43047();
        // The loop count reuses HITS_TO_DESTROY, giving three particles at heights 0.2, 1.2 and
        // 2.2 with up to 0.3 of horizontal jitter.
        for (int y = 0; y < HITS_TO_DESTROY; y++) {
            world.method_14199(
                class_2398.field_29644,
                this.method_23317() + (random.method_43058() - 0.5D) * 0.6D,
                this.method_23318() + y + 0.2D,
                this.method_23321() + (random.method_43058() - 0.5D) * 0.6D,
                1,
                0.0D,
                0.0D,
                0.0D,
                0.0D
            );
        }
    }

    private void applyAura(class_3218 world) {
        // Searches the pillar's box grown by 4 on every side, skipping dead entities, spectators
        // and the caster.
        class_238 area = this.method_5829().method_1014(AURA_RADIUS);
        List<class_1309> targets = world.method_8390(
            class_1309.class,
            area,
            entity -> entity.method_5805() && !entity.method_7325() && !isCaster(entity)
        );

        // With 80-tick effects and 100-tick pulses, a target with no other source of these effects
        // gets amplifier 0 on each pulse; the stacking step raises it only over an effect that is
        // still active.
        for (class_1309 target : targets) {
            applySlow(target, class_1294.field_5909, 1, AURA_DURATION, true);
            applySlow(target, class_1294.field_5906, 1, AURA_DURATION, true);
        }
    }

    /**
     * Level 10 becomes amplifier 9 for 40 ticks; an existing higher amplifier is kept rather than
     * raised.
     */
    public static void applyFieldSlow(class_1309 target) {
        applySlow(target, class_1294.field_5909, FIELD_EFFECT_LEVEL, FIELD_DURATION, false);
        applySlow(target, class_1294.field_5906, FIELD_EFFECT_LEVEL, FIELD_DURATION, false);
    }

    private static void applySlow(class_1309 target, class_6880<class_1291> effect, int level, int duration, boolean stack) {
        class_1293 current = target.method_6112(effect);
        // A new effect starts at level - 1 (FIELD_EFFECT_LEVEL 10 gives amplifier 9). An existing
        // effect either gains one level (stack) or takes the higher of its amplifier and level - 1.
        // The result is capped at 255.
        int amplifier = current == null ? level - 1
            : (stack ? current.method_5578() + 1 : Math.max(current.method_5578(), level - 1));
        // The new instance carries the given duration, is not ambient, and shows both particles
        // and an icon.
        target.method_6092(new class_1293(effect, duration, Math.min(amplifier, 255), false, true, true));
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
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // One controller with no transition time keeps the run animation looping.
        controllers.add(new AnimationController<>(this, "magnetic_pillar", 0, this::idleAnimController));
    }

    private <E extends MagneticPillarEntity> PlayState idleAnimController(AnimationState<E> event) {
        event.setAndContinue(RUN);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    /**
     * No tracked data; all state lives in server-side fields and NBT.
     */
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // HitCount is always written, Caster only when set.
        nbt.method_10569("HitCount", this.hitCount);
        if (this.casterUuid != null) {
            nbt.method_25927("Caster", this.casterUuid);
        }
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // A missing HitCount tag reads as 0.
        this.hitCount = nbt.method_10550("HitCount");
        if (nbt.method_25928("Caster")) {
            this.casterUuid = nbt.method_25926("Caster");
            // The caster is resolved at once only if it is already loaded in this world; otherwise
            // isCasterValid retries the lookup on a later check.
            if (this.method_37908() instanceof class_3218 world) {
                class_1297 found = world.method_14190(this.casterUuid);
                if (found instanceof class_1309 living) {
                    this.caster = living;
                }
            }
        }
    }

}

/*
 * A flying hostile creature bound to one living target. The target-taking constructor,
 * setTrackedTarget or a load from saved data sets that target. SoulFlyAndAttackGoal reads it every
 * tick to chase and strike. The server tick removes the soul once it holds no target or the
 * world's difficulty equals one fixed value. When damaged outside its cooldown while its target
 * passes method_5805, it jumps to a random point 10 to 30 units from that target and plays a
 * sound. GeckoLib drives a looping "normal" clip and a triggerable "attack" clip.
 */
package com.weldarex.entity.LivingEntity.SoulEntity;

import com.weldarex.entity.tmwEntity;

import net.minecraft.class_1267;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1307;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1569;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SoulEntity extends class_1307 implements class_1569, GeoEntity {
	private class_1309 target;
	/**
	 * Counts down by one per server tick; while it is above zero, damage does not cause a
	 * teleport.
	 */
	private int teleportCooldown = 0;
	/**
	 * 20 ticks is one second at the standard tick rate.
	 */
	private static final int TELEPORT_COOLDOWN_TICKS = 20;

	protected static final RawAnimation NORMAL = RawAnimation.begin().thenPlay("normal");
	protected static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");

	private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * The goal plays the attack clip through triggerAnim("soul", "attack"), so the controller name
	 * "soul" and the key "attack" must match those strings.
	 */
	public final AnimationController<SoulEntity> controller =
			new AnimationController<>(this, "soul", 0, this::flyAnimController)
					.triggerableAnim("attack", ATTACK);

	/**
	 * Requests NORMAL and continues on every call, so the looping idle clip keeps playing.
	 */
	protected <E extends SoulEntity> PlayState flyAnimController(final AnimationState<E> event) {
		event.setAndContinue(NORMAL);
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(final AnimatableManager.ControllerRegistrar controllerRegistrar) {
		controllerRegistrar.add(this.controller);
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.geoCache;
	}

	public SoulEntity(class_1299<? extends class_1307> entityType, class_1937 world) {
		super(entityType, world);
	}

	/**
	 * Uses the target's world, records the target as the tracked one and passes it to method_5980
	 * as well.
	 */
	public SoulEntity(class_1309 target) {
		this(tmwEntity.SOUL_ENTITY_ENTITY_TYPE, target.method_37908());
		this.target = target;
		this.method_5980(target);
		this.field_5960 = true;
	}

	public void setTrackedTarget(class_1309 target) {
		this.target = target;
	}

	@Nullable
	public class_1309 getTrackedTarget() {
		return this.target;
	}

	@Override
	protected void method_5959() {
		this.field_6201.method_6277(1, new SoulFlyAndAttackGoal(this));
	}

	@Override
	public boolean method_30949(class_1297 other) {
		return false;
	}

	@Override
	public boolean method_5696() {
		return true;
	}

	@Override
	public boolean method_5974(double distanceSquared) {
		// The distance argument is ignored, so a soul whose target still passes method_5805 is
		// kept at any distance.
		return this.target == null || !this.target.method_5805();
	}

	@Override
	public boolean method_18395(class_1309 target) {
		// Rejects itself, entities failing method_5732, and players for which method_7325 or
		// method_7337 holds.
		if (target == this) {
			return false;
		} else if (!target.method_5732()) {
			return false;
		} else if (target instanceof class_1657 && (((class_1657) target).method_7325() || ((class_1657) target).method_7337())) {
			return false;
		}
		return true;
	}

	public static class_5132.class_5133 createAttributes() {
		// Overrides four of the class_1308 defaults with 15, 10, 0.4 and 256; the goal uses
		// field_23719 (0.4) as its per-tick chase step.
		return class_1308.method_26828()
				.method_26868(class_5134.field_23716, 15.0)
				.method_26868(class_5134.field_23721, 10.0)
				.method_26868(class_5134.field_23719, 0.4)
				.method_26868(class_5134.field_23717, 256.0);
	}

	@Override
	public boolean method_5640(double distance) {
		return true;
	}

	@Override
	public void method_5773() {
		super.method_5773();
		class_1937 world = this.method_37908();
		if (world instanceof class_3218 serverWorld) {
			// Math.max stops the counter at zero.
			if (teleportCooldown > 0) {
				teleportCooldown = Math.max(teleportCooldown - 1, 0);
			}
			// Also discards a loaded soul whose saved target id did not resolve, since method_5749
			// then leaves target null.
			if (this.target == null || serverWorld.method_8407() == class_1267.field_5801) {
				method_31472();
			}
			// Spawn soul particles every tick
			serverWorld.method_14199(
					class_2398.field_22246,
					this.method_23317(),
					this.method_23318() + 0.5,
					this.method_23321(),
					1,
					0.1, 0.1, 0.1,
					0.2
			);
		}
	}

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		// Teleports only on the server, when method_5679 is false for the source and the cooldown
		// has run out; super is called whether or not a teleport happens.
		if (!this.method_37908().method_8608() &&
				!this.method_5679(source) &&
				teleportCooldown <= 0) {
			class_1309 target = getTrackedTarget();
			if (target != null && target.method_5805()) {
				teleportRandomlyAroundTarget(target, 10.0D, 30.0D);
				// Several hits within one second move the soul only once.
				teleportCooldown = TELEPORT_COOLDOWN_TICKS;
				this.method_56078(class_3417.field_15054);
			}
		}
		return super.method_5643(source, amount);
	}

	private void teleportRandomlyAroundTarget(class_1309 target, double minDist, double maxDist) {
		class_1937 world = this.method_37908();
		class_5819 random = world.field_9229;
		// Distance is uniform between minDist and maxDist: a roll of 0.5 gives 10 + 0.5 * 20 = 20.
		double distance = minDist + random.method_43058() * (maxDist - minDist);
		double theta = random.method_43058() * 2 * Math.PI;
		// Taking the acos of a uniform value in [-1, 1) spreads directions evenly over a sphere
		// instead of bunching them at the poles. Because y can be negative, the new point can lie
		// below the target.
		double phi = Math.acos(2 * random.method_43058() - 1);
		double x = distance * Math.sin(phi) * Math.cos(theta);
		double y = distance * Math.cos(phi);
		double z = distance * Math.sin(phi) * Math.sin(theta);
		class_243 targetPos = target.method_33571();
		class_243 newPos = targetPos.method_1031(x, y, z);
		this.method_5808(newPos.field_1352, newPos.field_1351, newPos.field_1350, this.method_36454(), this.method_36455());
	}

	@Override
	public void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		// With no target nothing is written, so the reloaded soul is discarded on its first server
		// tick.
		if (this.target != null) {
			nbt.method_25927("target", this.target.method_5667());
		}
	}

	@Override
	public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		// The lookup runs only in a class_3218 world; if the id does not resolve to a class_1309,
		// target stays null.
		if (nbt.method_10545("target") && this.method_37908() instanceof class_3218 serverWorld) {
			class_1297 entity = serverWorld.method_14190(nbt.method_25926("target"));
			if (entity instanceof class_1309) {
				this.target = (class_1309) entity;
			}
		}
	}
}

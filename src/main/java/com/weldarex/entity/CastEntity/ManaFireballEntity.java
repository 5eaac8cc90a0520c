/*
 * Fires an animated fireball that broadcasts a trail from its hitbox every tick. On the server,
 * with an owner set, an entity hit deals damage equal to a tenth of the target's health, rounded
 * up. It then runs the enchantment helper's post-damage hooks, sets living targets alight and
 * discards the fireball. A block hit instead explodes at that block and then discards the
 * fireball.
 */
package com.weldarex.entity.CastEntity;

import com.weldarex.damage.tmwDamageTypes;
import com.weldarex.entity.tmwEntity;
import com.weldarex.entity.tmwProjectile;
import com.weldarex.network.Trail.TrailBroadcaster;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1508;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3855;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ManaFireballEntity extends class_3855 implements GeoEntity, tmwProjectile {
    protected static final RawAnimation RUN = RawAnimation.begin().thenLoop("run");
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "fireball", 0, this::flyAnimController));
    }

    protected <E extends ManaFireballEntity> PlayState flyAnimController(AnimationState<E> event) {
        event.setAndContinue(RUN);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Runs after the superclass tick, so the trail follows the hitbox position after this
        // tick's movement.
        TrailBroadcaster.updateFromHitbox(this, 0xFF5A3C);
    }

    /**
     * Sets the owner, which both hit handlers need before they do anything.
     */
    public ManaFireballEntity(class_1937 world, class_1309 owner) {
        super(tmwEntity.FIREBALL_ENTITY, world);
        this.method_7432(owner);
    }

    /**
     * No owner is set here, so hits cause neither damage nor an explosion until one is assigned.
     */
    public ManaFireballEntity(class_1299<ManaFireballEntity> customFireballEntityEntityType, class_1937 world) {
        super(customFireballEntityEntityType, world);
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        // The superclass handling has already run; without an owner no damage is dealt.
        if (this.method_24921() == null) return;
        if (this.method_37908() instanceof class_3218 serverWorld) {
            class_1297 target = entityHitResult.method_17782();
            class_1297 owner = this.method_24921();
            class_1282 damageSource = tmwDamageTypes.fireBall(serverWorld, owner);
            // 获取目标的血量，末影龙部件取其本体血量
            float health = 20F;
            if(target instanceof class_1309 livingEntity) {
                health = livingEntity.method_6032();
            } else if(target instanceof class_1508 dragonPart) {
               health = dragonPart.field_7007.method_6032();
            }
            // Example: 35 health gives 3.5, rounded up to 4; a target at 1 health still takes 1.
            float damage = (float) Math.ceil(health * 0.1F); // 伤害应为目标血量的10%
            target.method_5643(damageSource, damage);

            class_1890.method_60107(
                serverWorld,
                target,
                damageSource
            );

            if (target instanceof class_1309 livingEntity) {
                // Burns living targets for 5 seconds; other targets only take the damage.
                livingEntity.method_5639(5.0F);
            }

            this.method_31472();
        }
    }

    // 命中任何方块时爆炸
    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // The superclass runs first; the client and owner-less fireballs then stop before any
        // explosion.
        super.method_24920(blockHitResult);
        class_2338 pos = blockHitResult.method_17777();
        // 触发爆炸
        if(this.method_24921() == null || this.method_37908().method_8608()) return;
        // The explosion is created in the projectile's world, centered on the hit block's center rather
        // than the projectile, with power 4.0.
        this.method_37908().method_55117(
            this,
            tmwDamageTypes.fireBall(this.method_37908(), this.method_24921()),
            null,
            pos.method_10263() + 0.5D,
            pos.method_10264() + 0.5D,
            pos.method_10260() + 0.5D,
            4.0F,
            true,
            class_1937.class_7867.field_40889
        );

        // Discarding right after the explosion keeps one block hit to a single blast.
        this.method_31472();
    }

    @Override
    public float getDamageValue() {
        // Fixed value of 70, separate from the percentage damage dealt in method_7454.
        return 70.0F;
    }

}

/*
 * Drives a projectile that spawns 20 blocks above a given point, plays a looping "run" animation
 * and removes itself after a fixed tick count. When it hits a block or an entity, it runs
 * generateObsidianWall on the server side. That method damages entities within a horizontal radius
 * of 9 and places a five-high ring of blocks between radius 8 and 9 around the hit point. The
 * owner is kept in a field, saved to NBT as a UUID and looked up again on load, and it is passed
 * on as the source for the damage type.
 */
package com.weldarex.entity.CastEntity;

import com.weldarex.damage.tmwDamageTypes;
import com.weldarex.entity.tmwEntity;
import com.weldarex.entity.tmwProjectile;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1508;
import net.minecraft.class_1510;
import net.minecraft.class_1667;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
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

public class EarthStarEntity extends class_1667 implements GeoEntity , tmwProjectile {
    protected static final RawAnimation RUN = RawAnimation.begin().thenLoop("run");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller has a transition time of 0 and defers every animation decision to
        // flyAnimController.
        controllers.add(new AnimationController(this,"earthstar", 0 ,this::flyAnimController));
    }

    /**
     * Always selects the looping RUN animation and keeps playing, so the entity has only one
     * animation state.
     */
    protected <E extends EarthStarEntity> PlayState flyAnimController(final AnimationState<E> event) {
        event.setAndContinue(RUN);
        return PlayState.CONTINUE;
    }

    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Overwritten by the speed argument of the first constructor; method_7490 returns this value.
     */
    private double gravity = 0.5;
    private class_1309 owner;
    /**
     * A countdown of remaining ticks, decremented once per method_5773 call.
     */
    private int age =200;
    private float damage=10;
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    public EarthStarEntity(@Nullable class_1309 owner, class_1937 world,class_243 spawnPos, double speed) {
        this(tmwEntity.EARTHSTAR_ENTITY, world);
        this.gravity = speed;
        this.owner = owner;
        method_33574(spawnPos.method_1031(0,(double)20,0));
    }

    /**
     * The entityType argument is ignored; tmwEntity.EARTHSTAR_ENTITY is always passed to super.
     */
    public EarthStarEntity(class_1299<EarthStarEntity> entityType, class_1937 world) {
        super(tmwEntity.EARTHSTAR_ENTITY, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Post-decrement tests the old value, so starting at 200 the check first passes on the
        // 201st call, when age is 0, and the entity is then removed.
        if (age --<= 0){
            this.method_31472();
            return;
        }

    }
    @Override
    protected double method_7490() {
        return gravity;
    }

    @Override
    protected class_3414 method_7440() {
        return class_3417.field_14803;
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        // On a block hit, the ring is centred on the struck block's own position.
        class_2338 centerPos = blockHitResult.method_17777();
        generateObsidianWall(centerPos  , owner);
        this.method_31472();
    }


    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        class_2338 centerPos = entityHitResult.method_17782().method_24515();
        // On an entity hit, the centre is the target's position shifted by method_10087(2) rather
        // than the raw position used for block hits.
        generateObsidianWall(centerPos.method_10087(2), owner);
        this.method_31472();
    }
    private void generateObsidianWall(class_2338 centerPos,class_1309 owner) {
        class_1937 world = this.method_37908();
        // Skips all damage and block placement when method_8608 reports true, so these effects
        // happen on one side only.
        if (world.method_8608()) return;
        class_1282 damageSource = tmwDamageTypes.earthStar(world,owner);
        class_2338 center = centerPos;
        // The box spans 19 blocks on x and z and y-1 to y+4, which covers the height of the ring;
        // the circular test below trims its corners.
        class_238 box = new class_238(
                center.method_10263() - 9, center.method_10264() - 1, center.method_10260() - 9,
                center.method_10263() + 9, center.method_10264() + 4, center.method_10260() + 9
        );
        // 获取范围内所有实体
         java.util.List<class_1297> entities = world.method_8335(null, box);
         for (class_1297 entity:entities) {
             // Entities of class_1510 are never damaged, even inside the radius.
             if (entity instanceof class_1510) continue;
             if (entity instanceof class_1309 || entity instanceof class_1508) {
                 double dx = entity.method_23317() - center.method_10263();
                 double dz = entity.method_23321() - center.method_10260();
                 // Uses horizontal distance only. For example, an entity offset (6, 8) is at
                 // distance 10 and escapes, while one at (6, 6) is at about 8.49 and is hit.
                 double distance = Math.sqrt(dx * dx + dz * dz);
                 if (distance <= 9) {
                     entity.method_5643(damageSource,damage);
                     // The sound plays once per damaged entity, at the centre and again at the
                     // owner when there is one, so several victims stack several sounds.
                     world.method_8396(null, centerPos, class_3417.field_14803, class_3419.field_15248, 3F, 0.8F);
                     if (owner != null) {
                         world.method_8396(null, owner.method_24515(), class_3417.field_14803, class_3419.field_15248, 3F, 0.8F);
                     }
                 }
             }
         }
        for (int x = -9; x <= 9; x++) {
            for (int z = -9; z <= 9; z++) {
                double distance = Math.sqrt(x * x + z * z);
                // Keeps integer offsets whose distance falls between 8 and 9. For example, (9,0)
                // at 9 and (6,6) at 8.49 are kept, while (5,5) at 7.07 is skipped, giving a ring
                // about one block thick.
                if (distance <= 9 && distance >= 8) { // 生成圆环
                    // Fills five layers, from the centre's y up to y+4.
                    for (int y = 0; y <= 4; y++) {
                        class_2338 pos = centerPos.method_10069(x, y, z);
                        // Only positions whose current state passes method_26215 receive the
                        // block, so existing blocks in the ring stay as they are.
                        if (world.method_8320(pos).method_26215()) {
                            world.method_8652(pos, class_2246.field_10540.method_9564(), 3);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (this.method_24921() != null) {
            // The UUID comes from method_24921, not from the owner field, and nothing is written
            // when that returns null.
            nbt.method_25927("owner", this.method_24921().method_5667());
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);

        // The owner is restored only in a class_3218 world, and only if the UUID resolves to a
        // class_1309; otherwise the field stays null and damage is built with a null owner.
        if (nbt.method_10545("owner") && this.method_37908() instanceof class_3218 serverWorld) {
            class_1297 entity = serverWorld.method_14190(nbt.method_25926("owner"));
            if(entity instanceof class_1309 livingEntity) {
                this.owner = livingEntity;
            }
        }
    }
    @Override
    public float getDamageValue() {
        // Reports 100 with the default damage, ten times the 10 actually dealt per entity in
        // generateObsidianWall.
        return this.damage*10;
    }
}

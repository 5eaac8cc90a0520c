/*
 * Drives a stone-breaking projectile that moves by its velocity and, in the server branch, ages
 * out after 60 updates. It is also removed once its speed falls below a set fraction of its
 * starting speed. Each update it handles hits through its own method_7488 and breaks blocks of
 * hardness from 0 up to, but not including, 2.0 in and around its bounding box. Every full 27
 * broken blocks trims its speed to 95%. Entity hits deal 3.0 damage without removing it, and a
 * looping GeckoLib "run" animation plays throughout.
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
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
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

public class HuaRouZhangEntity extends class_1676 implements GeoEntity,tmwProjectile {
    private static final float STONE_HARDNESS = 2.0f; // 石头硬度
    private static final int BLOCKS_PER_SLOW = 27; // 每破坏27个方块减速
    /**
     * Fraction of the baseline speed below which the projectile is removed. It stays 0 for
     * entities built by the spawn constructor, and since a speed is never negative, the speed
     * check then never fires.
     */
    private float MIN_SPEED_RATIO=0;
    private static final int LIFETIME_TICKS = 60; // 3秒生命周期（20tick=1秒）
    private int blocksDestroyed = 0; // 已破坏方块计数
    /**
     * Baseline speed for the ratio check. The launch constructor reads it from the velocity at
     * construction time; if that is 0, the first server update adopts the speed measured then.
     */
    private double initialSpeed;
    /**
     * Starts at LIFETIME_TICKS, so an entity from the spawn constructor exceeds it on its first
     * server update and is removed. The launch constructor resets it to 0, which allows 60 updates
     * and removes the entity on the 61st.
     */
    private int age=LIFETIME_TICKS;

    // 构造函数（spawn用）
    public HuaRouZhangEntity(class_1299<? extends class_1676> entityType, class_1937 world) {
        super(entityType, world);
    }

    // 自定义构造函数（玩家发射用）
    public HuaRouZhangEntity(class_1937 world, class_1309 owner,float minRatio) {
        this(tmwEntity.HUAROUZHANG_ENTITY, world);
        this.age=0;
        this.method_7432(owner); // 设置所有者
        this.initialSpeed = this.method_18798().method_1033();
        this.method_26962();
        this.MIN_SPEED_RATIO=minRatio;
        this.field_5960=true;
    }
    protected static final RawAnimation RUN =
            RawAnimation.begin()
                    .thenLoop("run");
    private final AnimatableInstanceCache geoCache
            = GeckoLibUtil.createInstanceCache(this);
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "huarouzhang", 0, this::flyAnimController));
    }
    protected <E extends HuaRouZhangEntity> PlayState flyAnimController(final AnimationState<E> event) {
        event.setAndContinue(RUN);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.geoCache;
    }
    protected void method_5693(class_2945.class_9222 builder) {
        // 无额外数据
    }
    @Override
    public void method_5773() {
        // Velocity is captured before the parent update and the move below, so the speed check and
        // the slow-down both use the speed this update started with.
        class_243 velocity = this.method_18798();
        // Facing is derived from velocity only while both previous rotation fields are still 0:
        // yaw is atan2(x, z) and pitch is atan2(y, horizontal speed), both in degrees. For
        // example, velocity (1, 0, 1) gives yaw 45 and pitch 0.
        if (this.field_6004 == 0f && this.field_5982 == 0f) {
            double horizontalSpeed = velocity.method_37267();
            this.method_36456((float) (Math.atan2(velocity.field_1352, velocity.field_1350) * 180.0F / Math.PI)); // Yaw
            this.method_36457((float) (Math.atan2(velocity.field_1351, horizontalSpeed) * 180.0F / Math.PI)); // Pitch
            this.field_5982 = this.method_36454(); // Init prev yaw
            this.field_6004 = this.method_36455(); // Init prev pitch
        }
        // 施加重力
        super.method_5773(); //更新位置
        // Moves the entity by its current velocity after the parent update has run.
        this.method_5784(class_1313.field_6308, this.method_18798());
        // 服务器端逻辑
        if (this.method_37908().method_8608()) {
            spawnParticles();
            return;
        }
        this.age++;
        if (this.age > LIFETIME_TICKS) {
            this.method_31472();
            return;
        }
        double currentSpeed = velocity.method_1033();
        if (initialSpeed == 0) initialSpeed = currentSpeed;
        // Example: with a baseline of 2.0 and a ratio of 0.5, the projectile is removed once its
        // speed drops below 1.0.
        if (currentSpeed < initialSpeed * MIN_SPEED_RATIO) {
            this.method_31472();
            return;
        }
        // Snapshot of the counter taken before this update's hit and sweep, compared afterwards to
        // detect a crossed multiple of 27.
        int blocksBefore = blocksDestroyed;
        // The hit predicate is the overridden method_26958, so the owner is never reported as a
        // hit.
        class_239 hitResult = class_1675.method_49997(this,this::method_26958); // 检测命中
        this.method_7488(hitResult); // 正常处理命中
        // 破坏碰撞箱内石头
        class_238 box = this.method_5829();
        // Each minimum gets one extra block, while the exclusive loop bound stops at the block
        // that contains the maximum. For example, a box spanning x 10.3 to 11.2 gives minX 9 and
        // maxX 12, so x runs over 9, 10 and 11.
        int minX = class_3532.method_15357(box.field_1323) - 1;
        int minY = class_3532.method_15357(box.field_1322) - 1;
        int minZ = class_3532.method_15357(box.field_1321) - 1;
        int maxX = class_3532.method_15357(box.field_1320) + 1;
        int maxY = class_3532.method_15357(box.field_1325) + 1;
        int maxZ = class_3532.method_15357(box.field_1324) + 1;
        boolean destroyedBlock = false;
        for (int x = minX; x < maxX; x++) {
            for (int y = minY; y < maxY; y++) {
                for (int z = minZ; z < maxZ; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    if (destroyBlockIfPossible(pos)) {
                        destroyedBlock = true;
                    }
                }
            }
        }
        // The sound plays at most once per update, however many blocks broke.
        if (destroyedBlock) {
            playBreakEffects();
        }
        // 减速逻辑
        if (blocksDestroyed / BLOCKS_PER_SLOW > blocksBefore / BLOCKS_PER_SLOW) {
            double newSpeed = currentSpeed * 0.95;
            class_243 newVelocity = velocity.method_1029().method_1021(newSpeed);
            this.method_18799(newVelocity);
            // 同步位置
            this.method_5808(this.method_23317(), this.method_23318(), this.method_23321(), this.method_36454(), this.method_36455());
        }
        // 粒子
        spawnParticles();
    }
    /**
     * Breaks the block at pos when its hardness allows, counts it, and returns whether it was
     * removed. Both the box sweep and block hits call it, so block hits also feed the slow-down
     * counter.
     */
    private boolean destroyBlockIfPossible(class_2338 pos) {
        if (this.method_37908().method_8608()) return false;

        class_2680 state =this.method_37908().method_8320(pos);
        if (state.method_26215() || state.method_26204()==class_2246.field_9987) {
            return false; // 空气、基岩不破坏
        }

        float hardness = state.method_26214(this.method_37908(), pos);
        // The comparison is strict, so a block of exactly 2.0 survives. Blocks of negative
        // hardness, which cannot be broken, are never destroyed.
        if (hardness >= 0 && hardness < STONE_HARDNESS) {
            class_3218 serverWorld = (class_3218) this.method_37908();
            // Drops are produced from the state and from what method_8321 returns for pos, both
            // read before method_8650 changes that position.
            class_2248.method_9610(state, serverWorld, pos, serverWorld.method_8321(pos));
            this.method_37908().method_8650(pos, false);
            blocksDestroyed++;
            return true;
        }
        return false;
    }
    private void playBreakEffects() {
        this.method_37908().method_43128(
                null,
                this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_14742,
                this.method_5634(),
                1.0F, 0.8F + this.field_5974.method_43057() * 0.4F // 音量1.0，音高随机
        );
    }
    private void spawnParticles() {
        if (this.method_37908().field_9236) {
            class_243 vel = this.method_18798();
            // Particles start one unit ahead along the normalised velocity. Each of the three gets
            // random jitter scaled by 0.3 sideways and 0.1 vertically, and drifts at a tenth of
            // the projectile's velocity.
            class_243 pos = this.method_19538().method_1019(vel.method_1029()); // 前方偏移
            for (int i = 0; i < 3; i++) {
                this.method_37908().method_8406(
                        class_2398.field_11204,
                        pos.method_10216() + this.field_5974.method_43059() * 0.3, // 随机偏移
                        pos.method_10214() + this.field_5974.method_43059() * 0.1,
                        pos.method_10215() + this.field_5974.method_43059() * 0.3,
                        vel.field_1352 * 0.1, vel.field_1351 * 0.1, vel.field_1350 * 0.1
                );
            }
        }
    }
    /**
     * Replaces the parent's hit handling without calling it. Block hits go through the same
     * hardness rule as the sweep. Entity hits deal 3.0 damage typed by tmwDamageTypes.huaRouZhang,
     * with the owner as source, and leave the projectile in place.
     */
    protected void method_7488(class_239 hitResult) {
        if (!this.method_37908().field_9236) { // 服务器端
            if (hitResult.method_17783() == class_239.class_240.field_1332) {
                class_3965 blockHit = (class_3965) hitResult;
                class_2338 pos = blockHit.method_17777();
                destroyBlockIfPossible(pos);
            } else if (hitResult.method_17783() == class_239.class_240.field_1331) {
                class_3966 entityHit = (class_3966) hitResult;
                class_1297 entity = entityHit.method_17782();
                entity.method_5643(tmwDamageTypes.huaRouZhang(this.method_37908(),this.method_24921()), 3.0f);
            }
        }
    }
    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // 不消失
    }
    @Override
    public boolean method_5810() {
        return false;
    }
    /**
     * Excluding the owner keeps the projectile from hitting the entity that launched it; every
     * other entity is left to the parent's test.
     */
    @Override
    protected boolean method_26958(class_1297 entity) {
        return entity != this.method_24921() && super.method_26958(entity);
    }

    /**
     * Matches the 3.0 damage dealt on entity hits.
     */
    @Override
    public float getDamageValue() {
        return 3.0F;
    }
}

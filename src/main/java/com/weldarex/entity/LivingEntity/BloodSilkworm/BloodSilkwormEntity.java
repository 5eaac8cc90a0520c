/*
 * A GeckoLib-animated creature that lives for a fixed span of world time, then drops eggs and
 * maybe a cocoon and calls method_5768. On the server side, method_5773 stores the world time of
 * its first run in spawnTime. Once LIFESPAN_TICKS have passed, it sets hasDroppedSilkwormItems,
 * runs dropSilkwormSpecialItems and then calls method_5768. Both fields are written to NBT and
 * read back, so the age is kept across reloads. A climbing bit in the BEAR_FLAGS byte is copied
 * from field_5976 on the server and read back by method_6101. canSpawn allows a spawn only on
 * solid ground, with two free blocks, mulberry leaves nearby and no living silkworm within 30
 * blocks.
 */
package com.weldarex.entity.LivingEntity.BloodSilkworm;

import com.weldarex.block.tmwBlocks;
import com.weldarex.item.tmwItems;

import net.minecraft.class_1266;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_7;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BloodSilkwormEntity extends class_1296 implements GeoEntity {
    /**
     * The limit is checked against world time from method_8510(), not against the entity's own
     * age, so the count starts at the first server-side run.
     */
    private static final long LIFESPAN_TICKS = 72000L; // 生命周期 72000 tick（60分钟）
    /**
     * -1 means "not recorded yet". method_5773 fills it in on its first server-side run, and
     * method_5749 resets it to -1 when the saved tag lacks the key, which restarts the lifespan.
     */
    private long spawnTime = -1L;
    /**
     * Latch that makes the drop and the method_5768 call happen at most once, even if method_5773
     * runs again after the lifespan check has passed.
     */
    private boolean hasDroppedSilkwormItems = false;

    /**
     * One byte of bit flags registered for this class. Only bit 0x01 (climbing) is used here, and
     * its default of 0 is set in method_5693.
     */
    private static final class_2940<Byte> BEAR_FLAGS =
            class_2945.method_12791(BloodSilkwormEntity.class, class_2943.field_13319);
    private static final byte CLIMBING_FLAG = 0x01;

    public BloodSilkwormEntity(class_1299<? extends class_1296> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5941(class_7.field_18, 0.0f);
        this.method_5941(class_7.field_14, 0.0f);
    }
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // Registers the flag byte with every bit clear, so a new entity starts as not climbing.
        builder.method_56912(BEAR_FLAGS, (byte) 0);
    }

    /**
     * Read-modify-write keeps the other bits of the byte unchanged. With flag 0x00 and climbing
     * true it stores 0x01; with 0x01 and false, 0x01 & ~0x01 gives 0x00.
     */
    public void setClimbingWall(boolean climbing) {
        byte flag = this.field_6011.method_12789(BEAR_FLAGS);
        if (climbing) {
            flag = (byte) (flag | CLIMBING_FLAG);
        } else {
            flag = (byte) (flag & ~CLIMBING_FLAG);
        }
        this.field_6011.method_12778(BEAR_FLAGS, flag);
    }

    @Override
    public boolean method_6101() {
        // Climbing is taken from the stored bit rather than recomputed, so every reader of the
        // tracked byte sees the same answer.
        return (this.field_6011.method_12789(BEAR_FLAGS) & CLIMBING_FLAG) != 0;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        // The bit is written only when field_9236 is false, after super.method_6007() has run, by
        // copying field_5976 into the climbing flag.
        if (!this.method_37908().field_9236) {
            this.setClimbingWall(this.field_5976);
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Lifespan logic runs only when field_9236 is false; the cast to class_3218 below depends
        // on this return.
        if (this.method_37908().field_9236) return;
        class_3218 serverWorld = (class_3218) this.method_37908();
        // First server-side run after spawning, or after loading a tag without spawnTime, starts
        // the clock now.
        if (this.spawnTime < 0L) {
            this.spawnTime = serverWorld.method_8510();
        }
        if (!this.hasDroppedSilkwormItems) {
            long current = serverWorld.method_8510();
            // Example: with spawnTime 1000, the limit is reached when method_8510() returns 73000.
            // The latch is set before dropping, so a repeat pass cannot drop a second time.
            if (current - this.spawnTime >= LIFESPAN_TICKS) {
                this.hasDroppedSilkwormItems = true;
                dropSilkwormSpecialItems();
                this.method_5768();
            }
        }
    }

    @Override
    protected void method_5959() {
        // Lower numbers take priority, so the goal at 0 comes before the goals at 7, 8 and 9.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(7, new class_1379(this, 1.0D));
        this.field_6201.method_6277(8, new class_1361(this, class_1309.class, 8.0F));
        this.field_6201.method_6277(9, new class_1376(this));
    }

    @Override
    public @Nullable class_1296 method_5613(class_3218 world, class_1296 entity) {
        // 不生育
        return null;
    }

    public static class_5132.class_5133 createBloodSilkwormAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23719, 0.25D)
                .method_26868(class_5134.field_23716, 30.0D)
                .method_26868(class_5134.field_23721, 6.0D)
                .method_26868(class_5134.field_23724, 4.0D)
                .method_26868(class_5134.field_23717, 32.0D);
    }

    // ========== 存盘数据 ==========

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10544("spawnTime", this.spawnTime);
        nbt.method_10556("hasDroppedSilkwormItems", this.hasDroppedSilkwormItems);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_10545("spawnTime")) {
            this.spawnTime = nbt.method_10537("spawnTime");
        } else {
            this.spawnTime = -1L;
        }
        if (nbt.method_10545("hasDroppedSilkwormItems")) {
            this.hasDroppedSilkwormItems = nbt.method_10577("hasDroppedSilkwormItems");
        } else {
            this.hasDroppedSilkwormItems = false;
        }
    }

    // ========== 生成相关 ==========

    // 需要脚下为实心方块、上方两格为空气、附近有桑树叶，且 30 格内没有其他存活的血蚕
    public static boolean canSpawn(class_1299<BloodSilkwormEntity> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random) {
        // type, reason and random are not used; only the world and the position decide the result.
        class_2338 below = pos.method_10074();
        boolean onGround = world.method_8320(below).method_26216(world, below);
        boolean spaceFree = world.method_22347(pos) && world.method_22347(pos.method_10084());
        boolean nearHive = hasMulberryNearby(world, pos, 12);

        // A one-block box at pos grown by 30 on every side, so 61 blocks across. A single living
        // silkworm anywhere inside it blocks the spawn.
        class_238 area = new class_238(pos).method_1014(30.0);
        boolean tooCrowded = !world.method_8390(BloodSilkwormEntity.class, area, e -> e.method_5805()).isEmpty(); // 30格内不能已有蚕
        // The crowding test returns false before the other three results are combined, even though
        // those were computed first.
        if (tooCrowded) {
            return false;
        }

        return onGround && spaceFree && nearHive;
    }

    @Override
    public class_1315 method_5943(
            class_5425 world,
            class_1266 difficulty,
            class_3730 spawnReason,
            @Nullable class_1315 entityData
    ) {
        return super.method_5943(world, difficulty, spawnReason, entityData);
    }

    /**
     * Scans a (2r+1) x (2r+1) box with dy from 4 below to 8 above pos. With radius 12 that is
     * 25*25*13 = 8125 block reads in the worst case, and it returns at the first mulberry leaf.
     * The mutable position m is reused for every read.
     */
    private static boolean hasMulberryNearby(class_1936 world, class_2338 pos, int radius) {
        class_2338.class_2339 m = new class_2338.class_2339();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                for (int dy = -4; dy <= 8; dy++) {   // 在低处生成依旧有看见巢的可能
                    m.method_10103(pos.method_10263() + dx, pos.method_10264() + dy, pos.method_10260() + dz);
                    class_2680 s = world.method_8320(m);
                    if (s.method_27852(tmwBlocks.MULBERRY_LEAVES)) return true;
                }
            }
        }
        return false;
    }

    // ========== 动画 ==========
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    protected static final RawAnimation MOVE_ANIM = RawAnimation.begin().thenPlay("move");
    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenPlay("idle");
    protected static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("attack");
    protected static final RawAnimation CAST_ANIM = RawAnimation.begin().thenPlay("cast");

    /**
     * One controller named bloodsilkworm with 0 transition ticks. It chooses between move and idle
     * from velocity, and its four triggerable animations can also be started by name.
     */
    private final AnimationController<BloodSilkwormEntity> controller = new AnimationController<>(
            this,
            "bloodsilkworm",
            0,
            state -> {
                // Any value from method_37268 above 1.0E-6 selects the move loop, otherwise idle.
                // Both branches return CONTINUE, so the controller never stops.
                if (this.method_18798().method_37268() > 1.0E-6D) {
                    state.setAndContinue(MOVE_ANIM);
                    return PlayState.CONTINUE;
                }
                state.setAndContinue(IDLE_ANIM);
                return PlayState.CONTINUE;
            }
    )
            .triggerableAnim("move", MOVE_ANIM)
            .triggerableAnim("idle", IDLE_ANIM)
            .triggerableAnim("attack", ATTACK_ANIM)
            .triggerableAnim("cast", CAST_ANIM);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(this.controller);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    // ========== 掉落蚕卵蚕茧 ==========

    private void dropSilkwormSpecialItems() {
        // Repeats the server-only check, so the method does nothing when called on a client world.
        if (!(this.method_37908() instanceof class_3218 serverWorld)) {
            return;
        }

        // 1) 掉落蚕卵：在 0~10 之间随机数量（注意 nextInt(11) 的上界是 10）
        int larvaCount = this.method_59922().method_43048(11); // 0..10
        if (larvaCount > 0) {
            class_1799 larvaStack = new class_1799(tmwItems.CAN_LUAN, larvaCount);

            class_1542 larvaEntity = new class_1542(
                    serverWorld,
                    this.method_23317(),
                    this.method_23318() + 0.5D,
                    this.method_23321(),
                    larvaStack
            );
            larvaEntity.method_6982(10);
            // Each horizontal component is (r - 0.5) * 0.2 with r in [0, 1), so it falls in [-0.1,
            // 0.1), plus 0.1 upward. The stack spawns 0.5 above the entity.
            larvaEntity.method_18800(
                    (this.method_59922().method_43057() - 0.5D) * 0.2D,
                    0.1D,
                    (this.method_59922().method_43057() - 0.5D) * 0.2D
            );

            serverWorld.method_8649(larvaEntity);
        }

        // 2) 掉落蚕茧：概率生成，数量为 1
        if (this.method_59922().method_43057() < 0.3F) { // 30% 概率生成蚕茧
            class_1799 cocoonStack = new class_1799(tmwItems.CAN_JIAO, 1);

            class_1542 cocoonEntity = new class_1542(
                    serverWorld,
                    this.method_23317(),
                    this.method_23318() + 0.5D,
                    this.method_23321(),
                    cocoonStack
            );
            cocoonEntity.method_6982(10);
            cocoonEntity.method_18800(
                    (this.method_59922().method_43057() - 0.5D) * 0.2D,
                    0.1D,
                    (this.method_59922().method_43057() - 0.5D) * 0.2D
            );

            serverWorld.method_8649(cocoonEntity);
        }
    }
}

/*
 * Stores one entity's mana as five current/max pairs (wooden, fire, earth, metal, water), plus a
 * level, a speed and a version counter. CODEC and PACKET_CODEC both rebuild instances through the
 * 13-argument constructor, so decoded data passes through the same floors and bounds. The int
 * getters use a StampedLock optimistic read. The setters and batchUpdateMana take the write lock.
 * The add, reduce and set helpers work on arrays copied from the fields and hand the result to
 * batchUpdateMana. That method writes the fields, bumps version once and sends a sync through
 * ServerManaHandler when the entity is a class_3222.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.Cast.mainCultivation.MainCultivationList;
import com.weldarex.player.ServerManaHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.StampedLock;
import java.util.function.IntConsumer;
import java.util.function.Supplier;

import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3532;
import net.minecraft.class_9139;

import org.jetbrains.annotations.Nullable;

/**
 * Element order wooden, fire, earth, metal, water is fixed across the arrays, the lists, the
 * constructor and both codecs, and index 0..4 means the same element everywhere.
 */
public class EntityManaData {
    /**
     * Named-field codec; version is read straight from the AtomicInteger because there is no
     * getter for it, and decoding goes through the constructor, so a stored level of 0 comes back
     * as 1.
     */
    public static final Codec<EntityManaData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("speed").forGetter(EntityManaData::getSpeed),
            Codec.INT.fieldOf("version").forGetter(o -> o.version.get()),
            Codec.INT.fieldOf("level").forGetter(EntityManaData::getLevel),
            Codec.INT.fieldOf("wooden_mana").forGetter(EntityManaData::getwooden_mana),
            Codec.INT.fieldOf("max_wooden_mana").forGetter(EntityManaData::getmaxwooden_mana),
            Codec.INT.fieldOf("fire_mana").forGetter(EntityManaData::getfire_mana),
            Codec.INT.fieldOf("max_fire_mana").forGetter(EntityManaData::getmaxfire_mana),
            Codec.INT.fieldOf("earth_mana").forGetter(EntityManaData::getearth_mana),
            Codec.INT.fieldOf("max_earth_mana").forGetter(EntityManaData::getmaxearth_mana),
            Codec.INT.fieldOf("metal_mana").forGetter(EntityManaData::getmetal_mana),
            Codec.INT.fieldOf("max_metal_mana").forGetter(EntityManaData::getmaxmetal_mana),
            Codec.INT.fieldOf("water_mana").forGetter(EntityManaData::getwater_mana),
            Codec.INT.fieldOf("max_water_mana").forGetter(EntityManaData::getmaxwater_mana)

    ).apply(instance, (speed, version, level, wooden_mana, max_wooden_mana, fire_mana, max_fire_mana, earth_mana, max_earth_mana, metal_mana, max_metal_mana, water_mana, max_water_mana) -> {
        // Lambda parameter order must match the constructor signature: speed, version, level, then
        // each current value followed by its max.
        return new EntityManaData(speed, version, level, wooden_mana, max_wooden_mana, fire_mana, max_fire_mana, earth_mana, max_earth_mana, metal_mana, max_metal_mana, water_mana, max_water_mana);
    }));
    /**
     * Binary codec: the encoder writes thirteen ints in constructor order, and the decoder reads
     * them back in the same order.
     */
    public static final class_9139<class_2540, EntityManaData> PACKET_CODEC =
            class_9139.method_56437(
                    (buf, data) -> {
                        // 写入顺序与构造函数参数顺序一致
                        buf.method_53002(data.speed);
                        // The version travels with the data, so a decoded copy starts from the
                        // sender's counter rather than 0.
                        buf.method_53002(data.version.get());
                        buf.method_53002(data.level);
                        buf.method_53002(data.wooden_mana);
                        buf.method_53002(data.maxwooden_mana);
                        buf.method_53002(data.fire_mana);
                        buf.method_53002(data.maxfire_mana);
                        buf.method_53002(data.earth_mana);
                        buf.method_53002(data.maxearth_mana);
                        buf.method_53002(data.metal_mana);
                        buf.method_53002(data.maxmetal_mana);
                        buf.method_53002(data.water_mana);
                        buf.method_53002(data.maxwater_mana);
                    },
                    buf -> {
                        // Java evaluates arguments left to right, so the thirteen readInt calls
                        // fill the constructor parameters in the order the encoder wrote them;
                        // reordering either side silently shifts every later field.
                        return new EntityManaData(buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt(), buf.readInt());
                    }
            );
    public boolean initialized = false;
    /**
     * Fields are volatile so that reads done without the lock (getLevel, the min/max helpers,
     * getAllMana and the array snapshots) still see the latest completed write.
     */
    private volatile int speed;
    private volatile int wooden_mana;
    private volatile int maxwooden_mana;
    private volatile int fire_mana;
    private volatile int maxfire_mana;
    private volatile int earth_mana;
    private volatile int maxearth_mana;
    private volatile int metal_mana;
    private volatile int maxmetal_mana;
    private volatile int water_mana;
    private volatile int maxwater_mana;
    private volatile int level;

    /**
     * Bumped at most once per setter or batchUpdateMana call, and only when some value really
     * changed; the constructor seeds it from its argument.
     */
    private final AtomicInteger version = new AtomicInteger(0); // 版本号
    /**
     * Only writers take the exclusive lock; readers first try an optimistic stamp and take a read
     * lock only if a write raced them.
     */
    private final StampedLock stampedLock = new StampedLock();

    // 默认构造函数
    public EntityManaData() {
        // Level starts at 1 and every max at 0, and the helpers that grow or spill mana skip
        // elements whose max is 0.
        this(0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0); // 默认值
    }

    // 带参数的构造函数
    public EntityManaData(int speed, int version, int level, int woodenMana, int maxWoodenMana, int fireMana, int maxFireMana, int earthMana, int maxEarthMana, int metalMana, int maxMetalMana, int waterMana, int maxWaterMana) {
        // Level is raised to at least 1 and each max to at least 0.
        this.level = Math.max(level, 1);
        this.speed = speed;
        // Each current value is passed through class_3532.method_15340 with 0 and the max argument
        // as bounds.
        this.wooden_mana = class_3532.method_15340(woodenMana, 0, maxWoodenMana);
        this.maxwooden_mana = Math.max(maxWoodenMana, 0);
        this.fire_mana = class_3532.method_15340(fireMana, 0, maxFireMana);
        this.maxfire_mana = Math.max(maxFireMana, 0);
        this.earth_mana = class_3532.method_15340(earthMana, 0, maxEarthMana);
        this.maxearth_mana = Math.max(maxEarthMana, 0);
        this.metal_mana = class_3532.method_15340(metalMana, 0, maxMetalMana);
        this.maxmetal_mana = Math.max(maxMetalMana, 0);
        this.water_mana = class_3532.method_15340(waterMana, 0, maxWaterMana);
        this.maxwater_mana = Math.max(maxWaterMana, 0);
        // Version comes from the caller so that codec round trips keep the counter.
        this.version.set(version);
    }


    // Getter 方法  每次get 都得到最新修改的值
    public Integer getLevel() {
        // Reads the volatile field directly without the stamped lock, and returns it boxed.
        return level;
    }

    public int getSpeed() {

        // tryOptimisticRead takes no lock; the field read that follows is kept only if validate
        // confirms no write lock was taken in between.
        long stamp = stampedLock.tryOptimisticRead();
        int currentSpeed = speed;

        if (!stampedLock.validate(stamp)) {
            // 获取悲观读锁
            stamp = stampedLock.readLock();
            try {
                currentSpeed = speed;
            } finally {
                // 释放悲观读锁
                stampedLock.unlockRead(stamp);
            }
        }
        return currentSpeed;

    }

    /**
     * Uses the same optimistic-then-read-lock pattern as getSpeed, as do the other element getters
     * below.
     */
    public int getwooden_mana() {
        long stamp = stampedLock.tryOptimisticRead();
        int currentwooden_mana = wooden_mana;

        if (!stampedLock.validate(stamp)) {
            // 获取悲观读锁
            stamp = stampedLock.readLock();
            try {
                currentwooden_mana = wooden_mana;
            } finally {
                // 释放悲观读锁
                stampedLock.unlockRead(stamp);
            }
        }
        return currentwooden_mana;
    }

    public int getmaxwooden_mana() {
        long stamp = stampedLock.tryOptimisticRead();
        int currentmaxwooden_mana = maxwooden_mana;

        if (!stampedLock.validate(stamp)) {
            // 获取悲观读锁
            stamp = stampedLock.readLock();
            try {
                currentmaxwooden_mana = maxwooden_mana;
            } finally {
                // 释放悲观读锁
                stampedLock.unlockRead(stamp);
            }
        }
        return currentmaxwooden_mana;
    }


    public int getfire_mana() {
        long stamp = stampedLock.tryOptimisticRead();
        int currentfire_mana = fire_mana;

        if (!stampedLock.validate(stamp)) {
            // 获取悲观读锁
            stamp = stampedLock.readLock();
            try {
                currentfire_mana = fire_mana;
            } finally {
                // 释放悲观读锁
                stampedLock.unlockRead(stamp);
            }
        }
        return currentfire_mana;
    }

    public int getmaxfire_mana() {
        long stamp = stampedLock.tryOptimisticRead();
        int currentmaxfire_mana = maxfire_mana;

        if (!stampedLock.validate(stamp)) {
            // 获取悲观读锁
            stamp = stampedLock.readLock();
            try {
                currentmaxfire_mana = maxfire_mana;
            } finally {
                // 释放悲观读锁
                stampedLock.unlockRead(stamp);
            }
        }
        return currentmaxfire_mana;

    }


    public int getearth_mana() {
        long stamp = stampedLock.tryOptimisticRead();
        int currentearth_mana = earth_mana;

        if (!stampedLock.validate(stamp)) {
            // 获取悲观读锁
            stamp = stampedLock.readLock();
            try {
                currentearth_mana = earth_mana;
            } finally {
                // 释放悲观读锁
                stampedLock.unlockRead(stamp);
            }
        }
        return currentearth_mana;

    }


    public int getmaxearth_mana() {
        long stamp = stampedLock.tryOptimisticRead();
        int currentmaxearth_mana = maxearth_mana;

        if (!stampedLock.validate(stamp)) {
            // 获取悲观读锁
            stamp = stampedLock.readLock();
            try {
                currentmaxearth_mana = maxearth_mana;
            } finally {
                // 释放悲观读锁
                stampedLock.unlockRead(stamp);
            }
        }
        return currentmaxearth_mana;

    }


    public int getmetal_mana() {
        long stamp = stampedLock.tryOptimisticRead();
        int currentmetal_mana = metal_mana;

        if (!stampedLock.validate(stamp)) {
            // 获取悲观读锁
            stamp = stampedLock.readLock();
            try {
                currentmetal_mana = metal_mana;
            } finally {
                // 释放悲观读锁
                stampedLock.unlockRead(stamp);
            }
        }
        return currentmetal_mana;

    }


    public int getmaxmetal_mana() {
        long stamp = stampedLock.tryOptimisticRead();
        int currentmaxmetal_mana = maxmetal_mana;

        if (!stampedLock.validate(stamp)) {
            // 获取悲观读锁
            stamp = stampedLock.readLock();
            try {
                currentmaxmetal_mana = maxmetal_mana;
            } finally {
                // 释放悲观读锁
                stampedLock.unlockRead(stamp);
            }
        }
        return currentmaxmetal_mana;

    }


    public int getwater_mana() {
        long stamp = stampedLock.tryOptimisticRead();
        int currentwater_mana = water_mana;

        if (!stampedLock.validate(stamp)) {
            // 获取悲观读锁
            stamp = stampedLock.readLock();
            try {
                currentwater_mana = water_mana;
            } finally {
                // 释放悲观读锁
                stampedLock.unlockRead(stamp);
            }
        }
        return currentwater_mana;
    }


    public int getmaxwater_mana() {
        long stamp = stampedLock.tryOptimisticRead();
        int currentmaxwater_mana = maxwater_mana;

        if (!stampedLock.validate(stamp)) {
            // 获取悲观读锁
            stamp = stampedLock.readLock();
            try {
                currentmaxwater_mana = maxwater_mana;
            } finally {
                // 释放悲观读锁
                stampedLock.unlockRead(stamp);
            }
        }
        return currentmaxwater_mana;

    }

    // 返回大于0的魔力值中的最小值，没有则为0
    public int getminEnergy() {
        // Reads the fields without the lock; e.g. currents {0, 30, 5, 0, 12} give 5, and all zeros
        // give 0.
        int[] params = new int[]{this.wooden_mana, this.fire_mana, this.earth_mana, this.metal_mana, this.water_mana};
        return Arrays.stream(params).filter((value) -> value > 0).min().orElse(0);
    }

    public int getmaxEnergy() {
        int[] params = new int[]{this.wooden_mana, this.fire_mana, this.earth_mana, this.metal_mana, this.water_mana};
        // With the same example {0, 30, 5, 0, 12} this gives 30; zero entries never count.
        return Arrays.stream(params).filter((value) -> value > 0).max().orElse(0);
    }

    public int getminMaxEnergy() {
        int[] params = new int[]{this.maxwooden_mana, this.maxfire_mana, this.maxearth_mana, this.maxmetal_mana, this.maxwater_mana};
        // Smallest positive max; elements with max 0 are ignored, and 0 is returned when none has
        // a max.
        return Arrays.stream(params).filter((value) -> value > 0).min().orElse(0);
    }

    public int getmaxMaxEnergy() {
        int[] params = new int[]{this.maxwooden_mana, this.maxfire_mana, this.maxearth_mana, this.maxmetal_mana, this.maxwater_mana};
        return Arrays.stream(params).filter((value) -> value > 0).max().orElse(0);
    }

    public List<Integer> getAllMaxMana() {
        // Indexes 0..4 follow the fixed element order, matching the arrays used by the add and
        // reduce helpers.
        List<Integer> list = new ArrayList();
        list.add(0, this.maxwooden_mana);
        list.add(1, this.maxfire_mana);
        list.add(2, this.maxearth_mana);
        list.add(3, this.maxmetal_mana);
        list.add(4, this.maxwater_mana);
        return list;
    }

    public List<Integer> getAllMana() {
        List<Integer> list = new ArrayList();
        list.add(0, this.wooden_mana);
        list.add(1, this.fire_mana);
        list.add(2, this.earth_mana);
        list.add(3, this.metal_mana);
        list.add(4, this.water_mana);
        return list;
    }

    public void setLevel(int newLevel) {
        // Values of 0 or less are ignored outright, and an equal value leaves version unchanged.
        if (newLevel > 0) {
            long stamp = stampedLock.writeLock();
            try {
                if (this.level != newLevel) {
                    this.level = newLevel;
                    this.version.incrementAndGet(); // 更新版本号
                }
            } finally {
                stampedLock.unlockWrite(stamp);
            }
        }

    }


    public void setLevel(int newLevel, class_3222 player) {
        if (newLevel > 0) {
            long stamp = stampedLock.writeLock();
            try {
                if (this.level != newLevel) {
                    this.level = newLevel;
                    this.version.incrementAndGet(); // 更新版本号
                }
                // The sync is sent whenever player is non-null, even if the level did not change,
                // and it is sent while the write lock is still held.
                if(player != null){
                    ServerManaHandler.sendEnergySyncPacket(player, this.speed, this.wooden_mana, this.maxwooden_mana, this.fire_mana, this.maxfire_mana, this.earth_mana, this.maxearth_mana, this.metal_mana, this.maxmetal_mana, this.water_mana, this.maxwater_mana, this.level);
                }
            } finally {
                stampedLock.unlockWrite(stamp);
            }
        }

    }


    public void setSpeed(int newSpeed) {
        // Negative speeds are ignored; 0 is accepted.
        if (newSpeed >= 0) {

            long stamp = stampedLock.writeLock();
            try {
                if (this.speed != newSpeed) {
                    this.speed = newSpeed;
                    this.version.incrementAndGet();
                }
            } finally {
                stampedLock.unlockWrite(stamp);
            }

        }
    }

    /**
     * A null field in params means "leave as is". Level is written without the floor of 1 that
     * setLevel applies. For each element, the max is written before the current value, so the
     * bound used for the current value is the new max. A current value equal to the stored one is
     * skipped and not re-bounded, which is why callers that lower a max pass Math.min(current,
     * max).
     */
    public void batchUpdateMana(ManaUpdateParams params, class_1309 livingEntity) {
        long stamp = stampedLock.writeLock();
        try {
            // 单次版本号增量
            boolean hasChanged = false;

            if (params.level != null && this.level != params.level) {
                this.level = params.level;
                hasChanged = true;
            }

            if (params.maxWoodenMana != null && this.maxwooden_mana != params.maxWoodenMana) {
                int newMax = params.maxWoodenMana;
                if (this.maxwooden_mana != newMax) {
                    this.maxwooden_mana = newMax;
                    hasChanged = true;
                }
            }
            // 验证逻辑（原子操作内完成）
            if (params.woodenMana != null && this.wooden_mana != params.woodenMana) {
                this.wooden_mana = class_3532.method_15340(params.woodenMana, 0, this.maxwooden_mana);
                hasChanged = true;
            }


            if (params.maxFireMana != null && this.maxfire_mana != params.maxFireMana) {
                int newMax = params.maxFireMana;
                if (this.maxfire_mana != newMax) {
                    this.maxfire_mana = newMax;
                    hasChanged = true;
                }
            }
            // 验证逻辑（原子操作内完成）
            if (params.fireMana != null && this.fire_mana != params.fireMana) {
                this.fire_mana = class_3532.method_15340(params.fireMana, 0, this.maxfire_mana);
                hasChanged = true;
            }


            if (params.maxEarthMana != null && this.maxearth_mana != params.maxEarthMana) {
                int newMax = params.maxEarthMana;
                if (this.maxearth_mana != newMax) {
                    this.maxearth_mana = newMax;
                    hasChanged = true;
                }
            }
            // 验证逻辑（原子操作内完成）
            if (params.earthMana != null && this.earth_mana != params.earthMana) {
                this.earth_mana = class_3532.method_15340(params.earthMana, 0, this.maxearth_mana);
                hasChanged = true;
            }

            if (params.maxMetalMana != null && this.maxmetal_mana != params.maxMetalMana) {
                int newMax = params.maxMetalMana;
                if (this.maxmetal_mana != newMax) {
                    this.maxmetal_mana = newMax;
                    hasChanged = true;
                }
            }
            // 验证逻辑（原子操作内完成）
            if (params.metalMana != null && this.metal_mana != params.metalMana) {
                this.metal_mana = class_3532.method_15340(params.metalMana, 0, this.maxmetal_mana);
                hasChanged = true;
            }


            if (params.maxWaterMana != null && this.maxwater_mana != params.maxWaterMana) {
                int newMax = params.maxWaterMana;
                if (this.maxwater_mana != newMax) {
                    this.maxwater_mana = newMax;
                    hasChanged = true;
                }
            }
            // 验证逻辑（原子操作内完成）
            if (params.waterMana != null && this.water_mana != params.waterMana) {
                this.water_mana = class_3532.method_15340(params.waterMana, 0, this.maxwater_mana);
                hasChanged = true;

            }

            // 如果发生任何修改，仅递增一次版本号
            if (hasChanged) {
                this.version.incrementAndGet();
                // Only a class_3222 entity gets a sync packet; other entities are updated
                // silently.
                if (livingEntity instanceof class_3222 serverPlayer) {
                    ServerManaHandler.sendEnergySyncPacket(serverPlayer, this.speed, this.wooden_mana, this.maxwooden_mana, this.fire_mana, this.maxfire_mana, this.earth_mana, this.maxearth_mana, this.metal_mana, this.maxmetal_mana, this.water_mana, this.maxwater_mana, this.level);
                }
            }
        } finally {
            stampedLock.unlockWrite(stamp);
        }
    }

    /**
     * Adds to each element and spills a fifth of any excess into the other elements. Example:
     * wooden 90/100 plus 30 gives 120, so wooden becomes 100 and overflow grows by 20/5 = 4. Water
     * with max 0 given 12 adds 12/5 = 2 more. Integer division drops remainders, so an excess of 4
     * spills nothing.
     */
    public void addMutipleMana(int addWooden, int addFire, int addEarth, int addMetal, int addWater, @Nullable class_1309 player) {
        // Copies taken without the lock; all arithmetic works on these arrays, and fields change
        // only in the final batchUpdateMana call.
        int[] currentValues = {wooden_mana, fire_mana, earth_mana, metal_mana, water_mana};
        int[] maxValues = {maxwooden_mana, maxfire_mana, maxearth_mana, maxmetal_mana, maxwater_mana};
        int overflow = 0;
        for (int i = 0; i < 5; i++) {
            final int add = switch (i) {
                case 0 -> addWooden;
                case 1 -> addFire;
                case 2 -> addEarth;
                case 3 -> addMetal;
                case 4 -> addWater;
                default -> 0;
            };

            // A negative add can push newVal below 0 here; the bound in batchUpdateMana brings it
            // back to 0.
            if (maxValues[i] > 0) {
                int newVal = currentValues[i] + add;
                if (newVal > maxValues[i]) {
                    overflow += (newVal - maxValues[i]) / 5;
                    newVal = maxValues[i];
                }
                currentValues[i] = newVal;
            }

            // 情况2：maxValues[i]为0时，溢出值均分给其它非零的元素
            if (maxValues[i] == 0 && add > 0) {
                overflow += add / 5;
            }

        }

        List<ManaPool> pools = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // Only elements with a max and free room can receive overflow, so a full element never
            // takes spill.
            if (maxValues[i] > 0 && currentValues[i] < maxValues[i]) {
                final int index = i;
                pools.add(new ManaPool(
                        () -> currentValues[index],
                        val -> currentValues[index] = val,
                        maxValues[index]
                ));
            }
        }

        // 溢出值分配逻辑
        while (overflow > 0 && !pools.isEmpty()) {
            // Spreads overflow evenly over the pools with room. Example: overflow 6 with fire
            // (room 50) and earth (room 3) gives perPool 3, so fire gets 3 and earth gets 3 and is
            // removed. Leftover overflow is discarded once no pool has room.
            int perPool = overflow / pools.size();
            // When overflow is smaller than the pool count, each pool in turn gets 1 until
            // overflow reaches 0, so the loop still makes progress.
            if (perPool == 0) perPool = 1;  // 避免死循环

            Iterator<ManaPool> it = pools.iterator();
            while (it.hasNext()) {
                ManaPool pool = it.next();
                // Capped by perPool, by what is left of overflow and by the pool's room, so no
                // pool passes its max.
                int added = Math.min(Math.min(perPool, overflow), pool.remaining());
                pool.add(added);
                overflow -= added;

                // Full pools are removed so the next round divides what remains only among pools
                // that still have room.
                if (pool.remaining() == 0) {
                    it.remove();
                }
            }
        }

        // 批量更新（只增加一次版本号）
        ManaUpdateParams params = new ManaUpdateParams(
                currentValues[0], null, currentValues[1], null,
                currentValues[2], null, currentValues[3], null,
                currentValues[4], null, null
        );

        // Only the five current values are set; the maxes and the level pass as null and stay
        // untouched.
        batchUpdateMana(params, player);

    }

    /**
     * Raises maxes, capped so that the five maxes together stay within 10^level. Example: level 3
     * allows 1000; with a current total of 900 the room is 100. Adds {80, 50, 0, 0, 0} then give
     * wooden +80 and fire +20. Elements whose max is 0 never grow here.
     */
    public void addMutipleMaxMana(int addMaxWooden, int addMaxFire, int addMaxEarth, int addMaxMetal, int addMaxWater, @Nullable class_1309 player) {
        int[] currentValues = {wooden_mana, fire_mana, earth_mana, metal_mana, water_mana};
        int[] maxValues = {maxwooden_mana, maxfire_mana, maxearth_mana, maxmetal_mana, maxwater_mana};

        //计算最大魔法池,超过最大魔法池上限的部分不再增加
        int currentTotalMax = maxwooden_mana + maxfire_mana + maxearth_mana + maxmetal_mana + maxwater_mana;
        // Math.pow returns a double; the cast to int saturates at Integer.MAX_VALUE once level
        // reaches 10.
        int allowedTotalMax = (int) Math.pow(10, level);
        float remainingCapacity = allowedTotalMax - currentTotalMax;

        int[] adds = {addMaxWooden, addMaxFire, addMaxEarth, addMaxMetal, addMaxWater};

        for (int i = 0; i < 5; i++) {
            final int add = adds[i];
            if (add > 0) {
                // Elements are served in order wooden to water, so earlier ones take the shared
                // room first.
                if (maxValues[i] > 0 && !(remainingCapacity <= 0)) {
                    float actual = Math.min(add, remainingCapacity);
                    int newMaxVal = maxValues[i] + (int) actual;
                    maxValues[i] = Math.max(newMaxVal, 1);
                    remainingCapacity -= actual;
                }
            }
        }

        // 单次批量更新（自动处理当前值约束）
        ManaUpdateParams params = new ManaUpdateParams(
                Math.min(currentValues[0], maxValues[0]), maxValues[0],
                Math.min(currentValues[1], maxValues[1]), maxValues[1],
                Math.min(currentValues[2], maxValues[2]), maxValues[2],
                Math.min(currentValues[3], maxValues[3]), maxValues[3],
                Math.min(currentValues[4], maxValues[4]), maxValues[4],
                null
        );
        // Current values are passed already capped by Math.min, so batchUpdateMana sees them as
        // they should end.
        batchUpdateMana(params, player);
    }

    /**
     * Lowers maxes but never below 1, and leaves alone elements whose max is 0 or 1. Example: max
     * 10 reduced by 25 becomes 1, and a current of 7 drops to min(7, 1) = 1.
     */
    public void reduceMutipleMaxMana(int reduceMaxWooden, int reduceMaxFire, int reduceMaxEarth, int reduceMaxMetal, int reduceMaxWater, @Nullable class_1309 player) {
        int[] currentValues = {wooden_mana, fire_mana, earth_mana, metal_mana, water_mana};
        int[] maxValues = {maxwooden_mana, maxfire_mana, maxearth_mana, maxmetal_mana, maxwater_mana};
        int[] reduces = {reduceMaxWooden, reduceMaxFire, reduceMaxEarth, reduceMaxMetal, reduceMaxWater};
        for (int i = 0; i < 5; i++) {
            final int reduce = reduces[i];
            if (reduce > 0 && maxValues[i] > 1) {
                maxValues[i] = Math.max(maxValues[i] - reduce, 1);
            }
        }

        // 单次批量更新（自动处理当前值约束）
        ManaUpdateParams params = new ManaUpdateParams(
                Math.min(currentValues[0], maxValues[0]), maxValues[0],
                Math.min(currentValues[1], maxValues[1]), maxValues[1],
                Math.min(currentValues[2], maxValues[2]), maxValues[2],
                Math.min(currentValues[3], maxValues[3]), maxValues[3],
                Math.min(currentValues[4], maxValues[4]), maxValues[4],
                null
        );
        batchUpdateMana(params, player);
    }

    public void SetMutipleMaxMana(int MAxWooden, int MaxFire, int MaxEarth, int MaxMetal, int MaxWater, boolean canAddZero, @Nullable class_1309 entity) {
        int[] currentValues = {wooden_mana, fire_mana, earth_mana, metal_mana, water_mana};
        int[] maxValues = {maxwooden_mana, maxfire_mana, maxearth_mana, maxmetal_mana, maxwater_mana};
        int[] targets = {MAxWooden, MaxFire, MaxEarth, MaxMetal, MaxWater};

        for (int i = 0; i < 5; i++) {
            // When canAddZero is false, elements with max 0 stay at 0; otherwise every element is
            // set, with negative targets floored at 0.
            if (canAddZero || maxValues[i] > 0) {
                maxValues[i] = Math.max(targets[i], 0);
            }
        }
        // 单次批量更新（自动处理当前值约束）
        ManaUpdateParams params = new ManaUpdateParams(
                Math.min(currentValues[0], maxValues[0]), maxValues[0],
                Math.min(currentValues[1], maxValues[1]), maxValues[1],
                Math.min(currentValues[2], maxValues[2]), maxValues[2],
                Math.min(currentValues[3], maxValues[3]), maxValues[3],
                Math.min(currentValues[4], maxValues[4]), maxValues[4],
                null
        );
        // Current values above a lowered max are cut to it through the Math.min in params.
        batchUpdateMana(params, entity);
    }

    /**
     * 法术付费：先按实体装备的主修功法调整五行消耗（MainCultivationList.modifyManaCost），再照常扣除。
     */
    public boolean ReduceSpellMana(int removeWooden, int removeFire, int removeEarth, int removeMetal, int removeWater, boolean enableReduceLife, @Nullable class_3414 sound, class_1309 entity) {
        // The returned list is read as indexes 0..4 in the element order wooden, fire, earth,
        // metal, water.
        List<Integer> costs = MainCultivationList.modifyManaCost(entity, removeWooden, removeFire, removeEarth, removeMetal, removeWater);
        return ReduceMutipleMana(costs.get(0), costs.get(1), costs.get(2), costs.get(3), costs.get(4), enableReduceLife, sound, entity);
    }

    /**
     * Takes each cost from its own element first and sums any shortfall as debt. Debt is then
     * taken from the other elements at five units each, and if enableReduceLife is set, from
     * health at one point per 10 debt. Fields are written only on success; when false is returned,
     * nothing at all is written.
     */
    public boolean ReduceMutipleMana(int removeWooden, int removeFire, int removeEarth, int removeMetal, int removeWater, boolean enableReduceLife, @Nullable class_3414 sound, class_1309 entity) {
        int[] currentValues = {wooden_mana, fire_mana, earth_mana, metal_mana, water_mana};
        int remainingDebt = 0;
        int[] removes = {removeWooden, removeFire, removeEarth, removeMetal, removeWater};
        for (int i = 0; i < 5; i++) {
            int current = currentValues[i];
            final int remove = removes[i];
            // A negative remove yields a negative actualRemove, so that element goes up and adds
            // nothing to the debt.
            int actualRemove = Math.min(remove, current);
            currentValues[i] = current - actualRemove;
            remainingDebt += remove - actualRemove;
        }

        if (remainingDebt > 0) {
            remainingDebt = simulateReduceOtherMana(currentValues, remainingDebt);
            if (remainingDebt > 0 && enableReduceLife) {
                // Rounds up: debt 13 costs 2 health, and 2 * 10 covers it, so once this branch
                // runs the debt always ends at 0.
                int lifeReduction = (int) Math.ceil(remainingDebt / 10.0D);
                // A null entity, or one for which method_29504 is true, keeps its debt, so the
                // call returns false.
                if (entity != null && !entity.method_29504()) {
                    // The new value is the entity's method_6032 result minus lifeReduction,
                    // floored at 0.
                    entity.method_6033(Math.max(entity.method_6032() - (float) lifeReduction, 0.0F));
                    if (sound != null) {
                        entity.method_5783(sound, 1.0F, 1.0F);
                    } else {
                        entity.method_56078(class_3417.field_15115);
                    }

                    remainingDebt = Math.max(remainingDebt - lifeReduction * 10, 0);
                }
            }
        }

        if (remainingDebt <= 0) {
            ManaUpdateParams params = new ManaUpdateParams(
                    currentValues[0], null, currentValues[1], null,
                    currentValues[2], null, currentValues[3], null,
                    currentValues[4], null, null
            );
            // Writes the reduced currents, including those changed by simulateReduceOtherMana,
            // with one version bump.
            batchUpdateMana(params, entity);
            return true;
        }
        return false;
    }


    /**
     * Despite the name, this writes into the caller's array through the pool setters; the fields
     * themselves are untouched.
     */
    private int simulateReduceOtherMana(int[] currentValues, int debt) {
        // 创建临时可操作池
        List<ManaPool> pools = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            final int index = i;
            // Only elements still above 0 join, and Integer.MAX_VALUE as the max means add never
            // caps them.
            if (currentValues[i] > 0) {
                pools.add(new ManaPool(
                        () -> currentValues[index],
                        val -> currentValues[index] = val,
                        Integer.MAX_VALUE
                ));
            }
        }

        // Each unit of debt costs five units of other mana.
        int fdebt = debt * 5;

        // 按比例逐步扣除（每次处理一层）
        while (fdebt > 0 && !pools.isEmpty()) {
            // 计算本轮总和
            int totalAvailable = pools.stream().mapToInt(ManaPool::current).sum();
            if (totalAvailable == 0) break;

            // toRemove never exceeds the total, so one pass either clears fdebt or drains every
            // pool.
            int toRemove = Math.min(fdebt, totalAvailable);

            // 按比例分配当前层级
            int removed = 0;
            for (ManaPool pool : pools) {
                final double ratio = (double) pool.current() / totalAvailable;
                // Proportional share, truncated. Example: pools 6 and 2 (total 8) with fdebt 5
                // give 0.75*5 = 3 and 0.25*5 = 1, leaving 1 for the loop below, which takes it
                // from the first pool.
                final int portion = (int) (ratio * toRemove);
                pool.add(-portion);
                removed += portion;
            }
            // What truncation left over is taken from the pools in order.
            for (ManaPool pool : pools) {
                if (removed >= toRemove) break;
                int extra = Math.min(toRemove - removed, pool.current());
                pool.add(-extra);
                removed += extra;
            }

            fdebt -= toRemove;
            // Emptied pools are dropped so a later round never divides by them.
            pools.removeIf(p -> p.current() <= 0);
        }

        // Integer division treats fdebt under 5 as paid; e.g. fdebt 7 returns debt 1.
        return fdebt / 5;
    }

    /**
     * Gives a uniform get/add view over one slot of a local array, through the lambdas over that
     * slot.
     */
    private static record ManaPool(
            Supplier<Integer> getter,
            IntConsumer setter,
            int max
    ) {
        int current() {
            return getter.get();
        }

        int remaining() {
            // Free room before reaching max.
            return max - current();
        }

        void add(int amount) {
            // Caps at max only; callers keep negative amounts no larger than current, so the slot
            // stays at 0 or above.
            setter.accept(Math.min(current() + amount, max));
        }
    }

    // 参数对象
    public static record ManaUpdateParams(
            Integer woodenMana, Integer maxWoodenMana, Integer fireMana, Integer maxFireMana,
            Integer earthMana, Integer maxEarthMana, Integer metalMana, Integer maxMetalMana,
            Integer waterMana, Integer maxWaterMana, Integer level
    ) {
    }

}

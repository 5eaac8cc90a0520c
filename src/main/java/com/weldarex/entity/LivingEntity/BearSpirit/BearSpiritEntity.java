/*
 * Defines a GeckoLib-animated mob that keeps a level, an item-count map and a cached hive
 * position, and drops its items when method_5650 runs. Each server-side method_5773 call re-scans
 * for a hive when the cache is empty or no longer holds a hive block. On ticks where method_8510
 * is a multiple of 24000 it may raise the level, may add one EARTH_CORE, and adds mana. Hostility
 * and a climbing bit are stored in field_6011 entries: method_5643 turns the mob hostile on player
 * hits, and BearSpiritTargetGoal reads the hive position to pick targets. Level, inventory and
 * hive position are saved by method_5652 and restored by method_5749.
 */
package com.weldarex.entity.LivingEntity.BearSpirit;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1324;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_7;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BearSpiritEntity extends class_1296 implements GeoEntity {
    /**
     * Starts at 1 and is raised only by tryLevelUpByDay, up to MAX_LEVEL; method_5749 overwrites
     * it from the saved key, and reaching 10 lets tryGenerateEarthCore grant its item.
     */
    public int level = 1;
    private static final int MAX_LEVEL = 30;
    /**
     * Probability for each daily check: tryLevelUpByDay compares one random draw against it, so
     * about one daily check in twenty raises the level.
     */
    private static final double DAY_LEVEL_UP_CHANCE = 0.05;
    /**
     * Maps each item to its count. addItem only adds positive amounts, removeItem deletes an entry
     * once it reaches zero, and method_5650 spawns every entry as dropped stacks.
     */
    private final Map<class_1792, Integer> inventory = new HashMap<>();
    /**
     * Saved and loaded with the entity, so the single EARTH_CORE is granted at most once across
     * saves.
     */
    private boolean hasSpawnedEarthCore = false;

    public BearSpiritEntity(class_1299<? extends class_1296> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5941(class_7.field_18, 0.0F);
        this.method_5941(class_7.field_14, 0.0F);
        // Starting stock; method_5749 clears the map before loading, so a reloaded entity holds
        // only what was saved.
        this.addItem(class_1802.field_20414, 32);
        this.setAttached(tmwComponent.ENTITY_MANA_DATA, new EntityManaData(1, 0, 1, 0, 0, 0, 0, 10, 10, 0, 0, 0, 0));

    }

    private static final class_2940<Boolean> DATA_IS_HOSTILE =
            class_2945.method_12791(BearSpiritEntity.class, class_2943.field_13323);

    private static final class_2940<Byte> BEAR_FLAGS =
            class_2945.method_12791(BearSpiritEntity.class, class_2943.field_13319);

    /**
     * Bit mask inside BEAR_FLAGS; setClimbingWall changes only this bit and keeps the others.
     */
    private static final byte CLIMBING_FLAG = 0x01;

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(DATA_IS_HOSTILE, false);
        builder.method_56912(BEAR_FLAGS, (byte) 0);
    }

    public boolean isHostile() {
        return this.field_6011.method_12789(DATA_IS_HOSTILE);
    }

    public void setHostile(boolean hostile) {
        this.field_6011.method_12778(DATA_IS_HOSTILE, hostile);
    }

    public void setClimbingWall(boolean climbing) {
        byte current = this.field_6011.method_12789(BEAR_FLAGS);
        if (climbing) {
            current = (byte)(current | CLIMBING_FLAG);
        } else {
            // Clears just this bit: with flags 0x03, passing false leaves 0x02.
            current = (byte)(current & ~CLIMBING_FLAG);
        }
        this.field_6011.method_12778(BEAR_FLAGS, current);
    }

    @Override
    public boolean method_6101() {
        // Reads the bit that setClimbingWall writes, so it reflects the value method_6007 last
        // stored on the server side.
        return (this.field_6011.method_12789(BEAR_FLAGS) & CLIMBING_FLAG) != 0;
    }

    @Override
    public void method_6007() {
        super.method_6007();
        if (!this.method_37908().field_9236) {
            // Copies field_5976 into the climbing bit on every call, so the bit clears as soon as
            // field_5976 is false.
            this.setClimbingWall(this.field_5976);
        }
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // Only player sources are handled here; the damage is passed to super afterwards whichever
        // branch ran.
        if (!this.method_37908().method_8608() && source.method_5529() instanceof class_1657 player) {
            // Players for whom method_7337 is true neither make the mob hostile nor become its
            // target.
            if (!player.method_7337()) {
                this.setHostile(true);
                this.method_5980(player);
            }
        }
        return super.method_5643(source, amount);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));

        // 目标选择：攻击入侵者
        this.field_6201.method_6277(1, new BearSpiritTargetGoal(this));

        // 攻击执行
        this.field_6201.method_6277(2, new BearSpiritAttackGoal(this, 1.2, false));

        // 其他AI
        this.field_6201.method_6277(7, new class_1379(this, 1.0));
        this.field_6201.method_6277(8, new class_1361(this, class_1309.class, 8.0f));
        this.field_6201.method_6277(9, new class_1376(this));
    }

    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        // Always returns null, so this method never yields an offspring.
        return null;
    }

    public static class_5132.class_5133 createBearSpiritAttributes() {
        // The 30.0 here matches the base that applyLevelToAttributes uses, but those level
        // formulas apply only after a level-up.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23719, 0.25D)
                .method_26868(class_5134.field_23716, 30.0D)
                .method_26868(class_5134.field_23721, 6.0D)
                .method_26868(class_5134.field_23724, 4.0D)
                .method_26868(class_5134.field_23717, 32.0D);
    }


    @Nullable private class_2338 homeHivePos = null; // 缓存蜂巢位置

    @Override
    public void method_5773() {
        super.method_5773();

        if (!this.method_37908().field_9236) {
            class_3218 world = (class_3218) this.method_37908();

            // 定期寻找蜂巢（每次更新）
            if (this.homeHivePos == null || !isHiveBlock(world, this.homeHivePos)) {
                // A null result leaves the cache empty, so the scan runs again on the next call;
                // each scan is costly (see findNearestHive).
                this.homeHivePos = findNearestHive(world, 24);
            }

            // 每天更新一次
            if (world.method_8510() % 24000 == 0) {
                // Each daily pass gives one level-up draw, one earth-core check and a mana grant
                // with 5 in the third argument.
                tryLevelUpByDay();              // 升级
                tryGenerateEarthCore();         // 生成地核
                var mana = this.getAttached(tmwComponent.ENTITY_MANA_DATA);
                // Skipped when no ENTITY_MANA_DATA is attached; the constructor attaches one.
                if (mana != null)
                    mana.addMutipleMana(0, 0, 5,0,0,null);
            }

        }
    }

    @Nullable
    public class_2338 getHomeHivePos() {
        return homeHivePos;
    }

    /** 判断方块是否为蜂巢 */
    private boolean isHiveBlock(class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        // Two block types count as hives; findNearestHive and hasHiveNearby test the same pair.
        return state.method_27852(class_2246.field_20421) || state.method_27852(class_2246.field_20422);
    }


    /**
     * 找到最近的蜂巢（立方体扫描，x/z半径 + y轴范围）
     */
    public class_2338 findNearestHive(class_3218 serverWorld, int maxRadius) {
        // Scans (2*maxRadius+1)^2 columns by 13 heights: with radius 24 that is 49*49*13 = 31213
        // block reads per call.
        class_2338 center = this.method_24515();
        class_2338.class_2339 mutable = new class_2338.class_2339();

        class_2338 nearest = null;
        double bestDistSq = Double.MAX_VALUE;

        // y轴范围（-4 到 +8）
        int yMin = -4;
        int yMax = 8;

        // 遍历立方体
        for (int x = -maxRadius; x <= maxRadius; x++) {
            for (int z = -maxRadius; z <= maxRadius; z++) {
                for (int y = yMin; y <= yMax; y++) {
                    mutable.method_10103(center.method_10263() + x, center.method_10264() + y, center.method_10260() + z);
                    if (isHiveBlock(serverWorld, mutable)) {
                        // Compares squared distances; the strict less-than keeps the first of
                        // equally distant hives in x, z, y loop order.
                        double distSq = center.method_10262(mutable);
                        if (distSq < bestDistSq) {
                            bestDistSq = distSq;
                            nearest = mutable.method_10062();
                        }
                    }
                }
            }
        }

        // Null when no hive block lies in the scanned box.
        return nearest;
    }

    private void tryLevelUpByDay() {
        // At MAX_LEVEL no random draw is taken; level 29 can still rise to 30.
        if (this.level < MAX_LEVEL && this.method_59922().method_43057() < DAY_LEVEL_UP_CHANCE) {
            this.level++;
            applyLevelToAttributes();
        }
    }

    /** 应用等级到实体属性 */
    private void applyLevelToAttributes() {
        class_1324 healthAttr = this.method_5996(class_5134.field_23716);
        if (healthAttr != null) {
            // Example: going from level 1 to 2 sets 40.0, then method_6033 is called with the
            // value method_6194 reports for this attribute.
            healthAttr.method_6192(30.0D + this.level * 5.0D); // 每级+5生命
            this.method_6033((float) healthAttr.method_6194());
        }

        class_1324 attackAttr = this.method_5996(class_5134.field_23721);
        if (attackAttr != null) {
            // Level 2 gives 8.0.
            attackAttr.method_6192(6.0D + this.level); // 每级+1攻击
        }

        class_1324 armorAttr = this.method_5996(class_5134.field_23724);
        if (armorAttr != null) {
            // Level 2 gives 6.0.
            armorAttr.method_6192(4 + this.level); // 每级+1护甲
        }
    }

    public void addItem(class_1792 item, int amount) {
        // Rejects class_1802.field_8162 and non-positive amounts, so this path never stores a zero
        // or negative count.
        if (item == class_1802.field_8162 || amount <= 0) return;
        // Repeated adds accumulate: adding 32 and then 5 of the same item gives 37.
        this.inventory.merge(item, amount, Integer::sum);
    }

    public boolean removeItem(class_1792 item, int amount) {
        int count = this.inventory.getOrDefault(item, 0);
        // Returns false without changing anything when the stored count is too low; an item not in
        // the map counts as 0.
        if (count >= amount) {
            this.inventory.put(item, count - amount);
            if (this.inventory.get(item) <= 0) {
                this.inventory.remove(item);
            }
            return true;
        }
        return false;
    }

    public void tryGenerateEarthCore() {
        // Called only from the daily branch of method_5773, so a mob that reaches level 10 gets
        // its core at the next daily check.
        if (!this.hasSpawnedEarthCore && this.level >= 10) {
            this.addItem(tmwItems.EARTH_CORE, 1);
            this.hasSpawnedEarthCore = true;
        }
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        super.method_5650(reason);

        class_1937 world = this.method_37908();
        // Items drop only when the world is a class_3218.
        if (world instanceof class_3218 serverWorld && !world.field_9236) {
            for (Map.Entry<class_1792, Integer> entry : this.inventory.entrySet()) {
                class_1792 item = entry.getKey();
                int count = entry.getValue();

                if (count <= 0) continue;

                // 每堆不能超过物品最大叠加数
                int maxStack = new class_1799(item).method_7914();
                // Falls back to 64 when the item reports no positive stack size.
                if (maxStack <= 0) maxStack = 64;

                // Splits the count into full stacks plus a remainder: 150 with maxStack 64 spawns
                // stacks of 64, 64 and 22.
                while (count > 0) {
                    int stackSize = Math.min(count, maxStack);
                    class_1799 stack = new class_1799(item, stackSize);
                    // Each stack spawns 0.5 above the entity and gets a horizontal velocity of
                    // (draw - 0.5) * 0.2 on each axis; for example, a draw of 0.75 gives 0.05.
                    class_1542 dropped = new class_1542(serverWorld,
                            this.method_23317(), this.method_23318() + 0.5, this.method_23321(), stack);

                    // 设置拾取延迟
                    dropped.method_6982(10);

                    // 给一点随机水平速度
                    dropped.method_18800(
                            (this.method_59922().method_43057() - 0.5) * 0.2,
                            0.1, // 小上浮
                            (this.method_59922().method_43057() - 0.5) * 0.2
                    );

                    serverWorld.method_8649(dropped);
                    count -= stackSize;
                }
            }
            // Clearing after spawning means a repeated call drops nothing.
            this.inventory.clear();
        }
    }


    // ----------------- 数据保存/加载 -----------------
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // These key names must match the ones method_5749 reads.
        nbt.method_10569("bearspiritlevel", this.level);
        nbt.method_10556("hasSpawnedEarthCore", this.hasSpawnedEarthCore);

        // 保存物品列表
        class_2499 list = new class_2499();
        for (Map.Entry<class_1792, Integer> entry : this.inventory.entrySet()) {
            class_2487 itemNbt = new class_2487();
            // Items are stored by registry id string, so loading can look them up again and skip
            // ids that no longer resolve.
            itemNbt.method_10582("Id", class_7923.field_41178.method_10221(entry.getKey()).toString());
            itemNbt.method_10569("Count", entry.getValue());
            list.add(itemNbt);
        }
        nbt.method_10566("BearSpiritInventory", list);
        // Left out when no hive is cached; method_5749 then leaves homeHivePos unchanged.
        if (this.homeHivePos != null) {
            nbt.method_10539("homeHivePos", new int[]{this.homeHivePos.method_10263(), this.homeHivePos.method_10264(), this.homeHivePos.method_10260()});
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.level = nbt.method_10550("bearspiritlevel");
        this.hasSpawnedEarthCore = nbt.method_10577("hasSpawnedEarthCore");

        // 读取物品列表
        this.inventory.clear();
        if (nbt.method_10573("BearSpiritInventory", 9)) { // 9 = NBT.LIST
            class_2499 list = nbt.method_10554("BearSpiritInventory", 10); // 10 = Compound
            for (class_2520 e : list) {
                class_2487 itemNbt = (class_2487) e;
                class_2960 id = class_2960.method_12829(itemNbt.method_10558("Id"));
                // Entries whose id does not parse or is not found in class_7923.field_41178 are
                // skipped without error.
                if (id != null && class_7923.field_41178.method_10250(id)) {
                    class_1792 item = class_7923.field_41178.method_10223(id);
                    int count = itemNbt.method_10550("Count");
                    // Counts are taken as stored; a repeated id overwrites the earlier entry
                    // instead of adding to it, unlike addItem.
                    this.inventory.put(item, count);
                }
            }
        }
        if (nbt.method_10545("homeHivePos")) {
            int[] arr = nbt.method_10561("homeHivePos");
            // Arrays of any other length leave homeHivePos unchanged.
            if (arr.length == 3) {
                this.homeHivePos = new class_2338(arr[0], arr[1], arr[2]);
            }
        }
    }

    // ----------------- 生成条件 -----------------
    public static boolean canSpawn(class_1299<BearSpiritEntity> type, class_5425 world,
                                   class_3730 spawnReason, class_2338 pos, class_5819 random) {
        // 公式1：生成位置下方方块可承载（固体）
        boolean canStand = world.method_8320(pos.method_10074())
                .method_26216(world, pos.method_10074());

        // 公式2：生成位置及上方是空气（可呼吸）
        boolean isAir = world.method_22347(pos) && world.method_22347(pos.method_10084());

        // 公式3：周围 30 格内有蜂巢或蜂箱
        boolean nearHive = hasHiveNearby(world, pos, 30);

        // 公式4：没有同类在 30 格内（每次只能生成一个）
        class_238 box = new class_238(pos).method_1014(30);
        // Only entities passing class_1309::method_5805 count, within a box reaching 30 blocks out
        // from the position on each side.
        boolean noCloseSameEntity = world.method_8390(BearSpiritEntity.class, box, class_1309::method_5805).isEmpty();

        // All four checks run before they are combined, including the large hive scan in
        // hasHiveNearby.
        return canStand && isAir && nearHive && noCloseSameEntity;
    }

    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty,
                                 class_3730 spawnReason, @Nullable class_1315 entityData) {
        // Adds nothing to the inherited behaviour.
        return super.method_5943(world, difficulty, spawnReason, entityData);
    }

    /** 判断指定范围内是否存在蜂巢或蜂箱 */
    private static boolean hasHiveNearby(class_1936 world, class_2338 pos, int radius) {
        // Uses the same 13-layer box shape as findNearestHive; radius 30 means up to 61*61*13 =
        // 48373 reads, but the scan returns at the first hive found.
        class_2338.class_2339 mutable = new class_2338.class_2339();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                for (int dy = -4; dy <= 8; dy++) {
                    mutable.method_10103(pos.method_10263() + dx, pos.method_10264() + dy, pos.method_10260() + dz);
                    class_2680 state1 = world.method_8320(mutable);
                    if (state1.method_27852(class_2246.field_20421) || state1.method_27852(class_2246.field_20422)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


// /////////////////////////////// GECKO LIB /////////////////////////////////////////////////

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    protected static final RawAnimation MOVE_ANIM = RawAnimation.begin().thenPlay("move");
    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenPlay("idle");
    protected static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("attack");
    protected static final RawAnimation CAST_ANIM = RawAnimation.begin().thenPlay("cast");


    /**
     * Transition length is 0; the predicate plays MOVE_ANIM when method_18798().method_37268()
     * exceeds 1.0E-6, otherwise IDLE_ANIM, and always returns CONTINUE.
     */
    private final AnimationController<BearSpiritEntity> controller = new AnimationController<>(this, "bearspirit", 0 , state -> {
        if (this.method_18798().method_37268() > 1.0E-6) {
            state.setAndContinue(MOVE_ANIM); // 移动
        } else {
            state.setAndContinue(IDLE_ANIM); // 待机
        }
    return PlayState.CONTINUE;
    })
            .triggerableAnim("move", MOVE_ANIM)
            .triggerableAnim("idle", IDLE_ANIM)
            .triggerableAnim("attack", ATTACK_ANIM)
            .triggerableAnim("cast", CAST_ANIM);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Registers the single controller field, which carries the four triggerable animations
        // under the same names as their clips.
        controllerRegistrar.add(controller);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}

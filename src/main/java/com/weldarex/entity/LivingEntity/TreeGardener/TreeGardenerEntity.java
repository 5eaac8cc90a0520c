/*
 * Defines a tree-tending mob whose AI goals, registered in method_5959, call the helpers kept
 * here. Those helpers cover item searches, a column scan that finds trees, a two-phase flood fill
 * that maps each tree's logs and leaves, and a destroyTree step that fells a tree and replants
 * saplings taken from a private item-count map. That map is the shared state. Pickups add to it,
 * while periodic server-side work in method_5773 spends tagged items from it to heal, add mana,
 * raise the level and, once, add a wood core. Hostility lives in a synced data flag that is
 * switched on when a non-creative player deals damage. Level, the core flag and the map are saved
 * to NBT, and the map is dropped as item stacks when the entity is removed.
 */
package com.weldarex.entity.LivingEntity.TreeGardener;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Queue;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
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
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_6908;
import net.minecraft.class_7;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;
import org.joml.Random;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Also a GeckoLib animatable; the controller field and instance cache at the bottom of the class
 * satisfy that interface.
 */
public class TreeGardenerEntity extends class_1296 implements GeoEntity {
    // ==== 等级系统 ====
    public int level = 1;                           //等级
    // 内部背包：物品 => 数量
    private final Map<class_1792, Integer> inventory = new HashMap<>();
    /**
     * Cap checked by levelUp, so the formulas in applyLevelToAttributes top out at 320 health, 35
     * attack and 40 armor (20 + 30×10, 5 + 30, 10 + 30).
     */
    private static final int MAX_LEVEL = 30;        // 最大等级
    /**
     * Only ever set to true and persisted in NBT, so the core is added at most once per entity,
     * even across reloads.
     */
    private boolean hasSpawnedWoodCore = false;     // 是否已生成耐久之核

    // ==== 基础属性 ====
    public int idleScanCooldown = 20;               // 扫描冷却

    // ==== 状态变量 ====
    public int treesProcessedToday = 0;             // 当前日处理树木数（每日清零）
    /**
     * Holds a day number (world time divided by 24000), not a tick count; the starting -1 makes
     * the first updateDailyTreeLimit call reset the counter.
     */
    private long lastDayChecked = -1;               // 上次处理树木时间
    /**
     * method_5773 clears this together with targetPos once the item entity has been removed, so
     * goals that read it must still expect null.
     */
    @Nullable
    public class_1542 targetItem = null;            // 当前锁定目标物品
    /**
     * The tree's block sets are a snapshot taken when it was analysed, which is why destroyTree
     * re-checks every position against the world.
     */
    @Nullable
    public TreeStructure currentTree = null;        // 当前目标树
    /**
     * Shared destination for movement; it is dropped along with targetItem when that item
     * disappears.
     */
    @Nullable
    public class_2338 targetPos = null;             // 当前移动目标位置

    //是否为敌对状态
    //同步数据
    private static final class_2940<Boolean> DATA_IS_HOSTILE =
            class_2945.method_12791(TreeGardenerEntity.class, class_2943.field_13323);

    //构造方法
    public TreeGardenerEntity(class_1299<? extends class_1296> entityType, class_1937 world) {
        super((class_1299<? extends class_1296>) entityType, world);
        method_5941(class_7.field_18, 0.0F);
        //设置移动状态动画为空
        controller.forceAnimationReset();
        // Attaches a fresh mana record; AddMana and processDestruction (and through it levelUp)
        // read it back with getAttached and do nothing when it is absent.
        setAttached(tmwComponent.ENTITY_MANA_DATA, new EntityManaData(0, 0, 1, 0, 10, 0, 0, 0, 0, 0, 0, 0, 0));
    }

    //同步状态初始化
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // The flag has to be registered here with its default before any get or set; every entity
        // starts neutral.
        builder.method_56912(DATA_IS_HOSTILE, false);//初始默认为中立状态
    }

    //外部调用获取敌对状态
    public boolean isHostile() {
        // Reads the tracker value, so client and server see the same flag.
        return this.field_6011.method_12789(DATA_IS_HOSTILE);
    }
    //外部调用设置敌对状态
    public void setHostile(boolean hostile) {
        // Writes through the data tracker, which carries server-side changes to clients.
        this.field_6011.method_12778(DATA_IS_HOSTILE, hostile);
    }

    //被非创造模式玩家攻击后变成敌对状态
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        class_1297 attacker = source.method_5529();
        // Hostility is switched only on the server, and only when the attacker is a player who is
        // not in creative mode; other attackers leave it unchanged.
        if (!this.method_37908().method_8608() && attacker instanceof class_1657 player && !player.method_7337()) {
            this.setHostile(true);
            // The target is set before the superclass handles the damage, so hostility sticks even
            // if that call rejects the hit.
            this.method_5980(player); // 设置攻击目标
        }
        return super.method_5643(source, amount);
    }

    //加入AI目标
    @Override
    protected void method_5959() {
        // Lower numbers are preferred when goals conflict; the float goal and the idle goal share
        // priority 0.
        this.field_6201.method_6277(0, new class_1347(this));//漂浮
        this.field_6201.method_6277(0, new TreeGardenerIdleGoal(this)); // 0号优先检查
        this.field_6201.method_6277(1, new TreeGardenerAttackGoal(this, 1.5, false));
        this.field_6201.method_6277(2, new TreeGardenerTargetGoal(this));
        this.field_6201.method_6277(3, new TreeGardenerPickUpItemGoal(this));
        this.field_6201.method_6277(4, new TreeGardenerDestroyTreeGoal(this));
        this.field_6201.method_6277(5, new TreeGardenerMoveToTreeGoal(this));
        this.field_6201.method_6277(6, new TreeGardenerMoveToItemGoal(this));
        // Turns to look at the nearest living entity within 8 blocks.
        this.field_6201.method_6277(8, new class_1361(this, class_1309.class, 8.0F));//看向最近的LivingEntity
        this.field_6201.method_6277(9, new class_1379(this, 1.0));
        this.field_6201.method_6277(10, new class_1376(this));
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return null;
    }

    public static class_5132.class_5133 createTreeGardenerAttributes() {
        // These base values equal the level-zero terms of applyLevelToAttributes (20 health, 5
        // attack, 10 armor). The first level-up, to level 2, therefore jumps health from 20 to 40,
        // attack to 7 and armor to 12.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23719, 0.2F)
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23721, 5.0)
                .method_26868(class_5134.field_23724, 10);
    }

    //在移动中
    public boolean isMoving() {
        double dx = method_18798().method_10216();
        double dz = method_18798().method_10215();
        double horizontalSpeedSq = dx * dx + dz * dz;
        // Compares squared horizontal speed with 1e-6, meaning faster than 0.001 blocks per
        // update; vertical motion such as falling never counts.
        return horizontalSpeedSq > 1.0E-6; // 仅考虑水平移动
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Inventory spending, target cleanup and animation triggers all run only on the server
        // side.
        if (!this.method_37908().field_9236) {
            // Drops the item lock once the item entity has left the world, so goals stop chasing
            // an entity that no longer exists.
            if (targetItem != null && targetItem.method_31481()) {
                targetItem = null;
                targetPos = null;
            }

            class_3218 world = (class_3218) this.method_37908();

            // Fires only on the exact update where world time is a multiple of 24000. Level-up
            // spending runs before the core check, and both run before the healing and mana
            // spending below, because 24000 is also a multiple of 1200.
            if (world.method_8510() % 24000 == 0) {
                this.processDestruction();
                this.tryGenerateWoodCore(world);
            }

            if (world.method_8510() % 1200 == 0) {
                // Healing takes 16 field_15539-tagged items before mana takes 8. With 20 such
                // items and health below maximum, only healing happens on that update, because 4
                // are left for mana.
                this.AddHealth();
                this.AddMana();
            }

            if (this.isMoving()) {
                // The first argument must match the controller name and the second its triggerable
                // key, both registered in the controller field below.
                this.triggerAnim("treegardener", "move");
            }
        }
    }

    //重置延迟
    public void reSetCooldown() {
        idleScanCooldown = 20; // 下次扫描
    }

    //重置每天处理次数
    public void updateDailyTreeLimit(class_3218 world) {
        // The day index is time / 24000, so time 50000 gives day 2. The counter resets only when
        // the index changes, which makes repeated calls within a day harmless.
        long currentDay = world.method_8532() / 24000;
        if (lastDayChecked != currentDay) {
            treesProcessedToday = 0;
            lastDayChecked = currentDay;
        }
    }

    //寻找周围的物品
    public List<class_1542> findNearbyUsefulItems(class_3218 world, int range) {
        // The search area is the entity's bounding box grown by range on every side, a box rather
        // than a sphere.
        class_238 searchBox = this.method_5829().method_1014(range);
        // Keeps only live, non-empty stacks that isUsefulItem accepts, the same filter
        // pickupSpecificItemAt applies.
        return world.method_8390(class_1542.class, searchBox, item ->
                !item.method_31481() &&
                        !item.method_6983().method_7960() &&
                        this.isUsefulItem(item.method_6983())
        );
    }

    //寻找可以站的位置
    public Optional<class_2338> findStandablePositionNear(class_2338 center, class_3218 world, int radius) {
        // 优先检查正下方 0-2 格
        for (int dy = 0; dy <= 2; dy++) {
            // First tries the center and up to two blocks below it (center y=70 tests 70, 69 and
            // 68). A position qualifies when it is air and the block beneath accepts this entity
            // type as standable.
            class_2338 pos = center.method_10087(dy);
            if (world.method_22347(pos) && isStandableBlock(world, pos.method_10074())) {
                return Optional.of(pos);
            }
        }

        // 水平扩散搜索
        for (int r = 1; r <= radius; r++) {
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    // Skipping cells strictly inside the ring leaves only its perimeter, so radius
                    // r tests 8r columns, nearest rings first; r=1 covers the 8 columns around the
                    // center.
                    if (Math.abs(dx) != r && Math.abs(dz) != r) continue;

                    for (int dy = 0; dy <= 2; dy++) {
                        // Each ring column tests the same three heights as the center, y down to
                        // y-2. The first hit in scan order wins, so within one ring the result
                        // leans toward negative x and z.
                        class_2338 pos = center.method_10069(dx, -dy, dz);
                        if (world.method_22347(pos) && isStandableBlock(world, pos.method_10074())) {
                            return Optional.of(pos);
                        }
                    }
                }
            }
        }

        // Empty when no column within the radius qualifies; callers must handle that case.
        return Optional.empty();
    }

    //下方方块可供站立
    private boolean isStandableBlock(class_3218 world, class_2338 pos) {
        // Passes this entity's own type to the block state's check, so the answer depends on the
        // mob type as well as the block.
        return world.method_8320(pos).method_26170(world, pos, this.method_5864());
    }

    //在目标位置
    public boolean isAtPosition(class_2338 target, double radius) {
        // Measures to the horizontal center of the target block at its bottom face and compares
        // squared values, so radius 1.5 accepts a squared distance up to 2.25.
        return this.method_5649(target.method_10263() + 0.5, target.method_10264(), target.method_10260() + 0.5) <= radius * radius;
    }

    //捡起指定物品
    public void pickupSpecificItemAt(class_3218 world, class_2338 pos) {
        // The block cell grown by 1 gives a 3×3×3 box, and every useful item entity inside it is
        // taken, not just one.
        List<class_1297> items = world.method_8333(this,
                new class_238(pos).method_1014(1.0),
                entity -> entity instanceof class_1542 itemEntity && isUsefulItem(itemEntity.method_6983()));

        for (class_1297 item : items) {
            if (item instanceof class_1542 i) {
                class_1799 stack = i.method_6983();
                // The whole stack is counted before the entity is discarded, so nothing is split
                // or left behind.
                addItem(stack.method_7909(), stack.method_7947());
                item.method_31472();
            }
        }
    }

    //捡起的物品是否为有用物品
    private boolean isUsefulItem(class_1799 stack) {
        return stack.method_31573(class_3489.field_15539)
                || stack.method_31573(class_3489.field_15528);
    }

    //添加物品到内部仓库
    public void addItem(class_1792 item, int count) {
        // Rejects the class_1802.field_8162 item and non-positive counts, so the map gains no zero
        // or negative entries from here.
        if (item == class_1802.field_8162 || count <= 0) return;
        inventory.merge(item, count, Integer::sum); // 累加
    }

    //从内部仓库移除物品
    private boolean removeItem(class_1792 item, int count) {
        // A missing item counts as 0, so any positive request for an absent item fails without
        // touching the map.
        if (inventory.getOrDefault(item, 0) >= count) {
            inventory.put(item, inventory.get(item) - count);
            if (inventory.get(item) <= 0) {
                // Removing entries at zero keeps every stored count positive.
                inventory.remove(item); // 数量为0则移除条目
            }
            return true;
        }
        return false;
    }

    //按照物品标签从内部仓库移除物品
    private boolean removeItemByTag(class_6862<class_1792> tag, int count) {
        // 第一次遍历：收集符合标签的条目并计算总量
        List<Map.Entry<class_1792, Integer>> candidates = new ArrayList<>();
        int totalAvailable = 0;

        for (Map.Entry<class_1792, Integer> entry : inventory.entrySet()) {
            class_1792 item = entry.getKey();
            int amount = entry.getValue();
            // Builds a throwaway one-item stack only to test whether the item carries the tag.
            if (amount > 0 && new class_1799(item, 1).method_31573(tag)) {
                candidates.add(entry);
                totalAvailable += amount;
            }
        }

        // 总量不足，直接返回失败
        if (totalAvailable < count) return false;

        // 第二次遍历：从候选物品中扣除指定数量
        int remaining = count;
        // Because of the all-or-nothing check above, this loop always drains the full count. For
        // example, with {A:5, B:10} and a count of 8, A is removed and B drops to 7, though
        // HashMap order decides which item is drained first.
        for (Map.Entry<class_1792, Integer> entry : candidates) {
            class_1792 item = entry.getKey();
            int currentAmount = entry.getValue();
            int toRemove = Math.min(remaining, currentAmount);
            int newAmount = currentAmount - toRemove;

            // 更新库存：数量为0时移除条目
            if (newAmount <= 0) {
                inventory.remove(item);
            } else {
                inventory.put(item, newAmount);
            }

            // 减少剩余待扣除量
            remaining -= toRemove;
            if (remaining <= 0) break;
        }

        return true;
    }

    //检查是否拥有指定物品（用于条件判断）
    private boolean hasItem(class_1792 item, int count) {
        return inventory.getOrDefault(item, 0) >= count;
    }

    //---以下是等级系统---

    //移除时掉落内部仓库中的物品
    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // Drops happen after the superclass removal and only on a server world; clearing the map
        // at the end means a second call drops nothing.
        super.method_5650(reason);
        class_1937 world = this.method_37908();
        if (world instanceof class_3218 serverWorld && !world.field_9236) {
            for (Map.Entry<class_1792, Integer> entry : inventory.entrySet()) {
                class_1792 item = entry.getKey();
                int totalCount = entry.getValue();
                if (totalCount <= 0) continue;

                // Stacks are capped at the item's max stack size, so 150 items with a max of 64
                // drop as 64, 64 and 22.
                int maxStackSize = new class_1799(item).method_7914();
                if (maxStackSize <= 0) maxStackSize = 64;

                while (totalCount > 0) {
                    int currentStackCount = Math.min(totalCount, maxStackSize);
                    class_1799 stack = new class_1799(item, currentStackCount);
                    class_1542 itemEntity = new class_1542(serverWorld,
                            this.method_23317(),
                            this.method_23318() + 0.5,
                            this.method_23321(),
                            stack);
                    itemEntity.method_6982(10);
                    // Each drop gets a random horizontal push of up to ±0.1 per axis ((random −
                    // 0.5) × 0.2) and a fixed 0.1 upward.
                    itemEntity.method_18800(
                            (this.method_59922().method_43057() - 0.5) * 0.2,
                            0.1,
                            (this.method_59922().method_43057() - 0.5) * 0.2
                    );
                    serverWorld.method_8649(itemEntity);
                    totalCount -= currentStackCount;
                }
            }
            inventory.clear(); // 清空内部仓库
        }
    }

    //添加法力值
    private void AddMana() {
        EntityManaData data = this.getAttached(tmwComponent.ENTITY_MANA_DATA);    //获取法力数据
        if (data != null) {
            // Eight field_15539-tagged items buy one call of addMutipleMana with 1 as its first
            // argument; with fewer than eight, nothing is taken.
            if (removeItemByTag(class_3489.field_15539, 8)) {
                data.addMutipleMana(1, 0, 0, 0, 0, null);
            }
        }
    }

    //回复血量
    private void AddHealth() {
        float currentHP = this.method_6032();
        float maxHp = this.method_6063();

        // 只有血量不满时才消耗物品
        if (maxHp > currentHP && removeItemByTag(class_3489.field_15539, 16)) {
            // Heals 10% of max health, capped at the maximum, so 15 of 40 becomes 19. Items are
            // spent only when health is below maximum, because that test short-circuits first.
            float Hp = (float) Math.min(currentHP + 0.1 * maxHp, maxHp);
            this.method_6033(Hp);

            // 添加治疗特效
            if (this.method_37908() instanceof class_3218 serverWorld) {
                // Spawns 10 particles through the server world, spread 0.5 on each axis around the
                // body.
                serverWorld.method_14199(
                        class_2398.field_11201, // 治疗特效
                        this.method_23317(),
                        this.method_23318() + 0.5,
                        this.method_23321(),
                        10, 0.5, 0.5, 0.5, 0.1);
            }
        }
    }

    //消耗仓库中的物品后检查是否可以升级
    private void processDestruction() {
        EntityManaData data = this.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data != null) {
            // The cost scales with mana level at 64 items per level, so level 2 costs 128; at most
            // one level-up happens per day boundary.
            if (removeItemByTag(class_3489.field_15539, 64 * data.getLevel())) {
                levelUp(data);
            }
        }
    }

    //增加等级
    private void levelUp(EntityManaData data) {
        if (level < MAX_LEVEL) {
            level++;
            applyLevelToAttributes();

            // 每提升一级有 15% 概率提升法力等级并增加最大法力值
            Random random = new Random();
            // About 15% of level-ups raise the mana level by one, capped at 3, and add 1000
            // through addMutipleMaxMana; at mana level 3 the max-mana bonus still applies.
            if (random.nextFloat() <= 0.15) {
                data.setLevel(Math.min(3, data.getLevel() + 1));
                data.addMutipleMaxMana(1000, 0, 0, 0, 0, null);
            }
        }
    }

    //根据等级生成耐久之核
    private void tryGenerateWoodCore(class_3218 world) {
        // Needs level 10 or more, the flag still unset, and 64 field_15528-tagged items; because
        // of short-circuit order, items are spent only after the first two tests pass. The core
        // goes into the internal map, not the world.
        if (!hasSpawnedWoodCore && level >= 10 && removeItemByTag(class_3489.field_15528, 64)) {
            addItem(tmwItems.WOOD_CORE, 1);
            hasSpawnedWoodCore = true;
        }
    }

    //根据等级修改属性
    private void applyLevelToAttributes() {
        // 生命值
        class_1324 healthAttr = this.method_5996(class_5134.field_23716);
        if (healthAttr != null) {
            // Sets the health base to 20 plus 10 per level (level 5 gives 70), then refills
            // current health to the attribute's new value.
            healthAttr.method_6192(20 + level * 10);
            this.method_6033((float) healthAttr.method_6194());
        }

        // Attack becomes 5 + level and armor 10 + level, so level 5 gives 10 and 15.
        class_1324 attackAttr = this.method_5996(class_5134.field_23721);
        if (attackAttr != null) {
            attackAttr.method_6192(5 + level);
        }

        class_1324 armorAttr = this.method_5996(class_5134.field_23724);
        if (armorAttr != null) {
            armorAttr.method_6192(10 + level);
        }
    }

    //检查生成条件
    public static boolean canSpawn_(class_1299<TreeGardenerEntity> entityType,
                                    class_5425 world,
                                    class_3730 spawnReason,
                                    class_2338 pos,
                                    class_5819 random) {
        // 基础检查：地面和空气空间
        class_2338 belowPos = pos.method_10074();
        // The block below must pass its spawn-surface test, and both the spawn block and the one
        // above it must be air, which leaves two blocks of headroom.
        if (!world.method_8320(belowPos).method_26216(world, belowPos)) {
            return false;
        }
        if (!world.method_22347(pos) || !world.method_22347(pos.method_10084())) {
            return false;
        }

        // 附近生物限制：30格半径内最多1个守林人
        class_238 box = new class_238(pos).method_1014(30.0);
        // The block cell grown by 30 spans 61 blocks on each axis, and any living gardener inside
        // it blocks the spawn.
        List<TreeGardenerEntity> nearbyGardeners = world.method_8390(TreeGardenerEntity.class,
                box,
                entity -> entity.method_5805());

        if (!nearbyGardeners.isEmpty()) {
            return false;
        }

        return true;
    }
    //---以下是工作逻辑---//

    //检测树木内部类
    public static class TreeStructure {
        // 使用不可变集合
        public final Set<class_2338> logs;
        public final Set<class_2338> leaves;
        public final boolean valid;

        /**
         * Wraps the given sets in read-only views rather than copies, so callers must not change
         * those sets afterwards.
         */
        public TreeStructure(Set<class_2338> logs, Set<class_2338> leaves, boolean valid) {
            // 不可变包装
            this.logs = Collections.unmodifiableSet(logs);
            this.leaves = Collections.unmodifiableSet(leaves);
            this.valid = valid;
        }

        /**
         * Shared empty result for a start block that is not a log; since valid is false,
         * findNearbyTrees discards it.
         */
        public static final TreeStructure INVALID =
                new TreeStructure(Set.of(), Set.of(), false); // 无效树的共享实例
    }


    //状态机
    private enum TaskState {
        IDLE,           // 空闲状态
        MOVING_TO_TREE, // 移动到树木
        DESTROYING_TREE,// 破坏树木
        MOVING_TO_ITEM, // 移动到物品
        PICKING_UP_ITEM,// 拾取物品
    }

    //分析树(使用flood fill算法)
    private TreeStructure analyzeTree(class_2338 baseLog) {
        class_1937 world = this.method_37908();

        // 验证起始方块是否为原木
        if (!world.method_8320(baseLog).method_26164(class_3481.field_15475)) {
            // The start must carry the field_15475 log tag, otherwise nothing is scanned.
            return TreeStructure.INVALID;
        }

        // 第一阶段：使用BFS算法遍历所有原木方块
        Set<class_2338> logs = new HashSet<>();
        Queue<class_2338> logQueue = new ArrayDeque<>();
        // Records every position examined, log or not, so each block is read at most once.
        // Diagonal neighbours let logs that touch only at edges or corners join one tree.
        Set<class_2338> visitedLogs = new HashSet<>();

        logQueue.offer(baseLog);
        visitedLogs.add(baseLog);

        while (!logQueue.isEmpty()) {
            class_2338 current = logQueue.poll();
            class_2680 currentState = world.method_8320(current);

            // 只处理原木方块
            if (currentState.method_26164(class_3481.field_15475)) {
                logs.add(current);

                // 检查26个邻居
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            if (dx == 0 && dy == 0 && dz == 0) continue;

                            class_2338 neighbor = current.method_10069(dx, dy, dz);
                            if (!visitedLogs.contains(neighbor)) {
                                visitedLogs.add(neighbor);

                                class_2680 neighborState = world.method_8320(neighbor);
                                if (neighborState.method_26164(class_3481.field_15475)) {
                                    logQueue.offer(neighbor);
                                }
                            }
                        }
                    }
                }
            }
        }

        // In the leaf phase, every non-log block touching a log starts at distance 1, and the walk
        // spreads through any block, air included, up to distance 4. Leaves up to four steps away
        // from any log, counted over 26 directions, are collected.
        int MAX_LEAF_DISTANCE = 4;
        // 第二阶段：收集树叶（限制搜索范围）
        Set<class_2338> leaves = new HashSet<>();
        Set<class_2338> visitedLeaves = new HashSet<>();
        Queue<class_2338> queue = new ArrayDeque<>();
        Map<class_2338, Integer> distance = new HashMap<>();

        // 初始化队列（从原木的邻居开始）
        for (class_2338 log : logs) {
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        if (dx == 0 && dy == 0 && dz == 0) continue;

                        class_2338 start = log.method_10069(dx, dy, dz);
                        // The shared visited set stops a block that touches several logs from
                        // being queued more than once.
                        if (!logs.contains(start) && !visitedLeaves.contains(start)) {
                            visitedLeaves.add(start);
                            distance.put(start, 1);
                            queue.offer(start);
                        }
                    }
                }
            }
        }

        // A result is valid only when this walk finds at least 6 leaves, so a log group with fewer
        // nearby leaves is rejected.
        while (!queue.isEmpty()) {
            class_2338 current = queue.poll();
            int dist = distance.get(current);

            // 超出最大距离则跳过
            if (dist > MAX_LEAF_DISTANCE) continue;

            // 添加有效树叶
            if (world.method_8320(current).method_26164(class_3481.field_15503)) {
                leaves.add(current);
            }

            // 扩展邻居（26方向）
            if (dist < MAX_LEAF_DISTANCE) {
                // Positions at distance 4 are tested but not expanded, which bounds the walk.
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            if (dx == 0 && dy == 0 && dz == 0) continue;

                            class_2338 neighbor = current.method_10069(dx, dy, dz);
                            if (!logs.contains(neighbor) && !visitedLeaves.contains(neighbor)) {
                                visitedLeaves.add(neighbor);
                                distance.put(neighbor, dist + 1);
                                queue.offer(neighbor);
                            }
                        }
                    }
                }
            }
        }
        // 树木有效性验证（至少6个树叶）
        return new TreeStructure(logs, leaves, leaves.size() >= 6);
    }

    //寻找周围树木
    public List<TreeStructure> findNearbyTrees(class_2338 center, int radius) {
        List<TreeStructure> trees = new ArrayList<>();
        class_1937 world = this.method_37908();
        // The bottom Y limit stops the downward walk from reading below the world.
        int bottomY = world.method_31607();

        // 避免重复检测（已检测的原木位置）
        Set<class_2338> knownLogs = new HashSet<>();

        // 遍历扫描范围内的垂直列
        for (int x = -radius; x <= radius; x++) {
            // Scans (2r+1)² columns, so radius 8 gives 289; only columns whose heightmap-top block
            // is a log go on.
            for (int z = -radius; z <= radius; z++) {
                int worldX = center.method_10263() + x;
                int worldZ = center.method_10260() + z;

                // 获取该列高度图的高度
                int topY = world.method_8624(
                        class_2902.class_2903.field_13203,
                        worldX,
                        worldZ
                );

                // 从最高位置开始向下检测
                class_2338 pos = new class_2338(worldX, topY - 1, worldZ);

                // 该列顶部方块为原木时才继续
                if (pos.method_10264() > bottomY &&
                        world.method_8320(pos).method_26164(class_3481.field_15475)) {

                    // 向下追溯到树根
                    while (pos.method_10264() > bottomY &&
                            world.method_8320(pos.method_10074()).method_26164(class_3481.field_15475)) {
                        // Walks down while the block beneath is a log, so analysis starts at the
                        // lowest log of that column; a trunk spanning y 64–70 starts at 64.
                        pos = pos.method_10074();
                    }

                    // 避免重复检测同一棵树
                    if (!knownLogs.contains(pos)) {
                        // A column of a tree already found reaches one of its logs and is skipped.
                        // A rejected start marks only that one block, so another column of the
                        // same group can be analysed again.
                        TreeStructure tree = analyzeTree(pos);
                        if (tree.valid) {
                            trees.add(tree);
                            knownLogs.addAll(tree.logs);
                        } else {
                            knownLogs.add(pos);  // 标记已检测
                        }
                    }
                }
            }
        }

        return trees;
    }

    //销毁树
    public void destroyTree(TreeStructure tree) {
        // Re-reads every stored position because the world may have changed since analysis; blocks
        // that no longer carry the log or leaf tag are left alone.
        class_1937 world = this.method_37908();
        Set<class_2338> validLogs = new HashSet<>();
        for (class_2338 pos : tree.logs) {
            if (world.method_8320(pos).method_26164(class_3481.field_15475)) {
                validLogs.add(pos);
            }
        }
        Set<class_2338> validLeaves = new HashSet<>();
        for (class_2338 pos : tree.leaves) {
            if (world.method_8320(pos).method_26164(class_3481.field_15503)) {
                validLeaves.add(pos);
            }
        }
        if (validLogs.isEmpty()) return;
        // 计算所有原木的最小Y值
        int minY = validLogs.stream().mapToInt(class_2382::method_10264).min().orElse(0);
        // 获取最底层的所有原木
        Set<class_2338> rootLayer = validLogs.stream().filter(pos -> pos.method_10264() == minY).collect(Collectors.toSet());
        // The lowest log layer marks where saplings go, so a 2×2 trunk yields four positions.
        if (rootLayer.isEmpty()) return;
        // 获取这些原木的XZ坐标
        Set<class_2338> rootPositions2D = new HashSet<>();
        for (class_2338 pos : rootLayer) {
            rootPositions2D.add(new class_2338(pos.method_10263(), 0, pos.method_10260()));
        }
        // 确定树种
        class_2248 saplingBlock = null;
        // The species comes from the first log, in set iteration order, that getSaplingForLog
        // recognises; if none maps, the tree is left standing.
        for (class_2338 logPos : validLogs) {
            class_2248 logBlock = world.method_8320(logPos).method_26204();
            saplingBlock = getSaplingForLog(logBlock);
            if (saplingBlock != null) break;
        }
        if (saplingBlock == null) return;
        // 移除所有有效原木和树叶
        for (class_2338 pos : validLogs) {
            // Blocks are broken with drops before the ground and sapling checks, so a failed check
            // below skips only the replanting, never the felling.
            world.method_22352(pos, true); // 破坏原木并掉落物品
        }
        for (class_2338 pos : validLeaves) {
            world.method_22352(pos, true); // 破坏树叶并掉落物品
        }
        // 树苗物品
        class_1792 saplingItem = saplingBlock.method_8389();
        // 种植位置（最底层原木所在位置）
        List<class_2338> saplingPositions = new ArrayList<>(rootLayer);
        // 检查是否有足够的树苗
        int needed = saplingPositions.size();
        // 检查每个种植位置的地面方块是否可种植
        boolean groundValid = true;
        for (class_2338 pos : saplingPositions) {
            class_2338 ground = pos.method_10074();
            class_2680 groundState = world.method_8320(ground);
            // Every root position must sit on one of the six listed ground blocks; a single
            // unsuitable spot cancels all replanting.
            if (!groundState.method_27852(class_2246.field_10219) &&
                    !groundState.method_27852(class_2246.field_10566) &&
                    !groundState.method_27852(class_2246.field_10520) &&
                    !groundState.method_27852(class_2246.field_10253) &&
                    !groundState.method_27852(class_2246.field_28685) &&
                    !groundState.method_27852(class_2246.field_10402)) {
                groundValid = false;
                break;
            }
        }
        if (!groundValid) {
            return; // 有位置不在可种植方块上
        }
        // 扣除树苗并重新种植
        if (!hasItem(saplingItem, needed)) return;
        // Takes exactly one sapling per root position; when fewer are held, none are taken and
        // nothing is planted.
        removeItem(saplingItem, needed);
        for (class_2338 pos : saplingPositions) {
            // Plants where the bottom logs stood, which the breaking loop above has already
            // emptied.
            world.method_8501(pos, saplingBlock.method_9564());
        }
    }

    // 根据原木类型获取对应树苗
    @Nullable
    private static class_2248 getSaplingForLog(class_2248 logBlock) {
        // Each line maps two log blocks of one species to its sapling; any unmapped log yields
        // null, which makes destroyTree abort.
        if (logBlock == class_2246.field_10431 || logBlock == class_2246.field_10519) return class_2246.field_10394;   // 橡树
        if (logBlock == class_2246.field_10037 || logBlock == class_2246.field_10436) return class_2246.field_10217;   // 云杉
        if (logBlock == class_2246.field_10511 || logBlock == class_2246.field_10366) return class_2246.field_10575;   // 白桦
        if (logBlock == class_2246.field_10306 || logBlock == class_2246.field_10254) return class_2246.field_10276;   // 丛林
        if (logBlock == class_2246.field_10533 || logBlock == class_2246.field_10622) return class_2246.field_10385;   // 相思
        if (logBlock == class_2246.field_10010 || logBlock == class_2246.field_10244) return class_2246.field_10160;   // 深色橡树
        if (logBlock == class_2246.field_37545 || logBlock == class_2246.field_37548) return class_2246.field_37544;   // 红树
        if (logBlock == class_2246.field_42729 || logBlock == class_2246.field_42732) return class_2246.field_42727;   // 樱花树
        // The only entry here that maps a single block.
        if (logBlock == class_2246.field_41072) return class_2246.field_10211;                                        // 幼竹
        return null; // 其他未处理类型
    }

    //---以下是底层方法---//

    //生成条件：所在生物群系需带有指定标签
    @Override
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        // Allows the spawn only when the biome at the entity's block position carries
        // class_6908.field_36517.
        return world.method_23753(this.method_24515()).method_40220(class_6908.field_36517);
    }

    //更新NBT
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // 存储基本数据
        nbt.method_10569("level", this.level);
        nbt.method_10556("hasSpawnedWoodCore", this.hasSpawnedWoodCore);

        // 存储内部仓库（列表格式）
        class_2499 itemList = new class_2499();
        // Each entry is written as an id string plus a count; entries whose id equals the
        // registry's default id are skipped.
        for (Map.Entry<class_1792, Integer> entry : this.inventory.entrySet()) {
            class_1792 item = entry.getKey();
            int count = entry.getValue();

            class_2960 itemId = class_7923.field_41178.method_10221(item);
            if (itemId != class_7923.field_41178.method_10137()) { // 跳过默认ID（如AIR）
                class_2487 itemEntry = new class_2487();
                itemEntry.method_10582("id", itemId.toString());
                itemEntry.method_10569("count", count);
                itemList.add(itemEntry);
            }
        }
        // The key and the list-of-compounds layout must match what method_5749 reads back.
        nbt.method_10566("treegardenerinventory", itemList);
    }

    //读取NBT
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.level = nbt.method_10550("level");
        this.hasSpawnedWoodCore = nbt.method_10577("hasSpawnedWoodCore");

        // Clears the map first, so loading replaces its contents instead of adding to them.
        this.inventory.clear();
        // 读取内部仓库（列表格式）
        if (nbt.method_10573("treegardenerinventory", 9)) {
            // 9 and 10 are the NBT type ids for list and compound, so only a list of compounds is
            // read.
            class_2499 itemList = nbt.method_10554("treegardenerinventory", 10);
            for (class_2520 tag : itemList) {
                class_2487 compound = (class_2487) tag;
                class_2960 id = class_2960.method_12829(compound.method_10558("id"));
                // Ids that fail to parse or are not registered are skipped; counts are taken
                // exactly as stored.
                if (id != null && class_7923.field_41178.method_10250(id)) {
                    class_1792 item = class_7923.field_41178.method_10223(id);
                    int count = compound.method_10550("count");
                    this.inventory.put(item, count);
                }
            }
        }
    }

    //---以下是动画设置---//

    //初始化动画LIST
    // Blockbench中的动画名称
    protected static final RawAnimation MOVE = RawAnimation.begin().thenPlay("move");
    protected static final RawAnimation TREE = RawAnimation.begin().thenPlay("tree");
    protected static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("attack");
    //定义控制对象
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Uses a transition length of 0 and a handler that always returns CONTINUE, so animations play
     * only when triggered by name. Instance field initialisers run right after the superclass
     * constructor, so this controller exists before the constructor body resets it.
     */
    public final AnimationController<TreeGardenerEntity> controller=new AnimationController<>(this, "treegardener", 0, state -> PlayState.CONTINUE) .triggerableAnim("move", MOVE).triggerableAnim("tree", TREE).triggerableAnim("attack", ATTACK);
    // 动画控制器初始化
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Registers the single controller whose name, treegardener, method_5773 uses when
        // triggering.
        controllerRegistrar.add(controller);
    }

    // 动画实例缓存
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }
}

/*
 * A hawk mob with levels, an internal item store, a daily hit counter and GeckoLib animations.
 * Each server tick it sets flying to match daytime, resets the hit counter when the world day
 * changes and drops a dead or removed target. It also adds mana every 200 ticks and may grant a
 * metal core every 24000 ticks. attackTarget is the hit path used by the fly and melee goals
 * registered in method_5959: it counts landed hits and turns kills into hunt experience, which
 * raises the level and rewrites attributes. Level, counters and the item store are saved to NBT,
 * and the store is dropped as item entities when the hawk is removed.
 */
package com.weldarex.entity.LivingEntity.Hawk;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1267;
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
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2520;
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
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class HawkEntity extends class_1296 implements GeoEntity {
    /**
     * Drives health, attack and armor in applyLevelToAttributes; tryLevelUpByHunting caps it at
     * MAX_LEVEL.
     */
    public int level = 1;
    private static final int MAX_LEVEL = 30;
    // 内部背包：item → 数量
    private final Map<class_1792, Integer> inventory = new HashMap<>();
    /**
     * Makes sure the metal core is granted at most once per hawk, and the flag persists across
     * saves.
     */
    private boolean hasSpawnedMetalCore = false;
    // 攻击经验
    private int huntExp = 0;
    private static final int EXP_PER_KILL = 2;
    public static final int MAX_ACTIVE_ATTACKS_PER_DAY = 10;
    /**
     * Counts landed hits, not attempts, and is reset by updateDailyAttackLimit.
     */
    public int attacksToday = 0;
    /**
     * Starts at -1, so the first daily check always resets the counter.
     */
    private long lastDayChecked = -1;
    /** 同步客户端攻击/报复状态（与攻击命中次数不同，是否「正在对抗敌人」） */
    private static final class_2940<Boolean> DATA_IS_HOSTILE =
            class_2945.method_12791(HawkEntity.class, class_2943.field_13323);
    // 攻击距离（2 格）
    public static final double ATTACK_DISTANCE = 2.0;
    /**
     * Square of the reach, 4.0.
     */
    public static final double ATTACK_DISTANCE_SQ = ATTACK_DISTANCE * ATTACK_DISTANCE;

    public HawkEntity(class_1299<? extends class_1296> entityType, class_1937 world) {
        super(entityType, world);
        // Every new hawk starts with 16 of one vanilla item. When it is loaded from NBT, the store
        // is cleared and replaced by the saved list.
        addItem(class_1802.field_8620, 16);
        // The mana attachment must exist for the periodic mana gain in method_5773, which skips
        // the gain when the attachment is absent.
        this.setAttached(tmwComponent.ENTITY_MANA_DATA,
                new EntityManaData(1,0,1,0,0,0,0,0,0,10,10,0,0));
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        // The retaliation flag's tracked key must get its default (false) here before
        // isRetaliating or setRetaliating can read or write it.
        builder.method_56912(DATA_IS_HOSTILE, false);
    }

    /**
     * 同步到客户端的对抗状态（被其他生物攻击后置为 true）。
     */
    public boolean isRetaliating() {
        return this.field_6011.method_12789(DATA_IS_HOSTILE);
    }

    public void setRetaliating(boolean retaliating) {
        this.field_6011.method_12778(DATA_IS_HOSTILE, retaliating);
    }
    public boolean isDaytime() {
        // Time of day modulo 24000. For example, 12999 is day, 13000 is night and 23000 is day
        // again, so night spans 13000 to 22999.
        long time = this.method_37908().method_8532() % 24000;
        return time < 13000 || time >= 23000; // 白天
    }
    /**
     * Flying depends only on daytime; the fly goal and the melee goal switch on this value.
     */
    public boolean isFlying(){
        return this.isDaytime();
    }
    /* ========== 每日攻击次数 ========== */
    public void updateDailyAttackLimit() {
        // Only the server world updates the counter; on the client this returns without changes.
        if (!(method_37908() instanceof class_3218 world)) return;

        // The day index is world time divided by 24000, so 50000 gives day 2. The counter resets
        // whenever that index differs from the last one seen, including when time moves backwards.
        long currentDay = world.method_8532() / 24000L;
        if (lastDayChecked != currentDay) {
            attacksToday = 0;
            lastDayChecked = currentDay;
        }
    }

    public boolean hasUsableAttackSlots() {
        return attacksToday < MAX_ACTIVE_ATTACKS_PER_DAY;
    }
    public boolean isWithinAttackDistance(class_1309 target) {
        if (target == null) return false;
        // Reach is measured between bounding boxes: the hawk's box, grown by 2 blocks on every
        // side, must intersect the target's box. Large targets can therefore be hit from more than
        // 2 blocks from their center.
        return this.method_5829().method_1014(ATTACK_DISTANCE).method_994(target.method_5829());
    }

    public boolean attackTarget(class_1309 target){
        // Null, dead or out-of-reach targets return false without a swing.
        if (target==null || !target.method_5805()) return false;
        // 检查攻击距离
        if (!isWithinAttackDistance(target)) return false;
        // Only a landed hit counts toward attacksToday and triggers the attack animation on the
        // controller named hawk.
        boolean hit = this.method_6121(target);
        if (hit) {
            attacksToday++;
            triggerAnim("hawk", "attack");
            // 击杀获得狩猎经验
            if (!target.method_5805()) {
                huntExp += EXP_PER_KILL;
                tryLevelUpByHunting();
            }
        }
        return hit;
    }
    /* ========== 等级系统 ========== */
    public void tryLevelUpByHunting() {
        // For example, huntExp 12 gives one level and leaves 2. Experience is consumed even at
        // MAX_LEVEL, so at the cap it is discarded.
        int gained = huntExp / 10;
        if (gained > 0) {
            huntExp = huntExp % 10;
            if (level < MAX_LEVEL) {
                // Clamped, so level 29 with two levels gained becomes 30.
                level = Math.min(level + gained, MAX_LEVEL);
                applyLevelToAttributes();
            }
        }
    }

    private void applyLevelToAttributes() {
        class_1324 healthAttr = this.method_5996(class_5134.field_23716);
        if (healthAttr != null) {
            // Max health is 26 plus 5 per level: 31 at level 1 and 176 at level 30. Current health
            // is refilled to the new maximum.
            healthAttr.method_6192(26.0 + level * 5.0);
            this.method_6033((float) healthAttr.method_6194());
        }
        class_1324 attackAttr = this.method_5996(class_5134.field_23721);
        if (attackAttr != null) {
            // Attack becomes 7 plus level and armor 3 plus level, replacing the base values. This
            // runs only on level-up, so a new level-1 hawk keeps the base values 26, 7 and 3.
            attackAttr.method_6192(7.0 + level);
        }
        class_1324 armorAttr = this.method_5996(class_5134.field_23724);
        if (armorAttr != null) {
            armorAttr.method_6192(3 + level);
        }
    }

    // --- 背包 ---
    public void addItem(class_1792 item, int count) {
        // Empty items and non-positive counts are ignored.
        if (item == class_1802.field_8162 || count <= 0) return;
        inventory.merge(item, count, Integer::sum);
    }

    /**
     * Removal is all or nothing: with 5 held, removing 6 returns false and leaves 5, while
     * removing 5 deletes the entry.
     */
    public boolean removeItem(class_1792 item, int count) {
        int have = inventory.getOrDefault(item, 0);
        if (have >= count) {
            inventory.put(item, have - count);
            if (inventory.get(item) <= 0) inventory.remove(item);
            return true;
        }
        return false;
    }

    public void tryGenerateMetalCore() {
        // Requires level 10 or higher. The flag turns later calls into no-ops.
        if (!hasSpawnedMetalCore && level >= 10) {
            addItem(tmwItems.METAL_CORE, 1);
            hasSpawnedMetalCore = true;
        }
    }

    // 移除时掉落背包物品（简化：掉在所在位置）
    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // Superclass removal runs first, then items are spawned only on the server.
        super.method_5650(reason);
        class_1937 world = this.method_37908();
        if (!(world instanceof class_3218 serverWorld) || world.field_9236) return;

        // Each item's total is split into stacks of at most its max stack size, so 150 of a
        // 64-stack item drops as 64, 64 and 22.
        inventory.forEach((item, total) -> {
            if (total <= 0) return;
            int maxStack = new class_1799(item).method_7914();
            // Guards against a zero max stack, which would keep the loop from ever ending.
            if (maxStack <= 0) maxStack = 64;
            while (total > 0) {
                int count = Math.min(total, maxStack);
                class_1799 stack = new class_1799(item, count);
                class_1542 entity = new class_1542(
                        serverWorld,
                        this.method_23317(), this.method_23318() + 0.5, this.method_23321(),
                        stack
                );
                // Each drop has a 10-tick pickup delay, a random horizontal push of up to ±0.1 and
                // 0.1 upward speed.
                entity.method_6982(10);
                entity.method_18800(
                        (this.method_59922().method_43057() - 0.5) * 0.2,
                        0.1,
                        (this.method_59922().method_43057() - 0.5) * 0.2
                );
                serverWorld.method_8649(entity);

                total -= count;
            }
        });
        // Once cleared, a repeated call drops nothing more.
        inventory.clear();
    }

    // 属性配置
    public static class_5132.class_5133 createHawkAttributes() {
        // Health 26, attack 7 and armor 3 equal the level formulas at level 0. The flying speed
        // set here is the speed HawkFlyGoal reads for flight.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23719, 0.3F)
                .method_26868(class_5134.field_23720, 0.5)
                .method_26868(class_5134.field_23716, 26.0)
                .method_26868(class_5134.field_23721, 7.0)
                .method_26868(class_5134.field_23723, 0.3)
                .method_26868(class_5134.field_23724, 3.0)
                .method_26868(class_5134.field_23717, 32.0);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // State changes run only on the server; the cast relies on a non-client world being a
        // server world.
        if (!this.method_37908().field_9236) {
            class_3218 world = (class_3218) this.method_37908();

            // 飞行状态更新
            this.method_5875(this.isFlying());

            // 每天重置攻击次数
            updateDailyAttackLimit();

            // 清理目标：如果目标死亡或离开世界
            class_1309 target = this.method_5968();
            // Clears a target that died or was removed, so the goals stop chasing it.
            if (target != null && (!target.method_5805() || target.method_31481())) {
                this.method_5980(null);
            }

            // 每10秒回复法力
            if (world.method_8510() % 200 == 0) {
                // Runs only on ticks where world time is an exact multiple of 200. A hawk with no
                // mana attachment is skipped.
                EntityManaData mana = this.getAttached(tmwComponent.ENTITY_MANA_DATA);
                if (mana != null) {
                    mana.addMutipleMana(0,0,0,10,0,null);
                }
            }

            // 每天尝试生成金属内核
            if (world.method_8510() % 24000 == 0) {
                // Runs when world time is a multiple of 24000; the core is granted only at level
                // 10 or higher, and only once.
                this.tryGenerateMetalCore();
            }
        }
    }

    @Override
    protected void method_5959() {
        // 注意优先级：数字越小优先级越高
        this.field_6201.method_6277(0, new class_1347(this)); // 游泳
        // Targeting runs before movement. The fly goal (2) and melee goal (3) split on daytime, so
        // only one of them chases at a time.
        this.field_6201.method_6277(1, new HawkTargetGoal(this));
        this.field_6201.method_6277(2, new HawkFlyGoal(this));
        this.field_6201.method_6277(3, new HawkMeleeAttackGoal(this, 1.2, false));
        this.field_6201.method_6277(4, new HawkNightWanderGoal(this, 1.0)); // 夜间漫游
        this.field_6201.method_6277(5, new class_1361(this, class_1309.class, 10.0F));
        this.field_6201.method_6277(6, new class_1376(this));
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 serverLevel, class_1296 ageableMob) {
        // Returns no offspring, so breeding produces no child.
        return null;
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // On the server, any living attacker other than the hawk becomes the target and sets the
        // synced retaliation flag before the damage is applied.
        if (!this.method_37908().method_8608() && source.method_5529() instanceof class_1309 attacker && attacker != this) {
            this.setRetaliating(true);
            this.method_5980(attacker);
        }
        return super.method_5643(source, amount);
    }
    @Override
    public boolean method_18395(class_1309 target) {
        if (target instanceof class_1657 player) {
            // Players can be targeted only when they are not spectating and the difficulty is not
            // peaceful.
            return !player.method_7325() && this.method_37908().method_8407() != class_1267.field_5801;
        }
        return super.method_18395(target);
    }
    @Override
    public void method_6007() {
        super.method_6007();

        // 非飞行且离地时减缓下落
        if (!this.isFlying() && !this.method_24828()) {
            class_243 velocity = this.method_18798();
            if (velocity.field_1351 < 0) {
                this.method_18799(velocity.method_18805(1, 0.6, 1));
            }
        }
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        // Returning false means no fall damage is applied.
        return false; // 不受跌落伤害
    }

    // 生成条件：地面可站立、上方有空间、附近没有同类
    public static boolean canSpawn(class_1299<HawkEntity> type, class_5425 world,
                                     class_3730 reason, class_2338 pos, class_5819 random) {
        // 检查地面
        class_2338 ground = pos.method_10074();
        // Spawning needs the block below to pass the state check, air at the position and the
        // block above, and no living hawk within 30 blocks.
        boolean hasGround = world.method_8320(ground).method_26216(world, ground);
        // 检查空中空间
        boolean hasSpace = world.method_22347(pos) && world.method_22347(pos.method_10084());
        // 检查附近没有同类
        boolean notCrowded = world.method_8390(HawkEntity.class, new class_238(pos).method_1014(30.0), e -> e.method_5805()).isEmpty();

        return hasGround && hasSpace && notCrowded;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The level uses the key hawklevel; the other fields use their own names.
        nbt.method_10569("hawklevel", level);
        nbt.method_10569("attacksToday", attacksToday);
        nbt.method_10544("lastDayChecked", lastDayChecked);
        nbt.method_10556("hasSpawnedMetalCore", hasSpawnedMetalCore);
        nbt.method_10569("huntExp", huntExp);

        // 背包
        class_2499 invList = new class_2499();
        inventory.forEach((item, count) -> {
            class_2487 itemTag = new class_2487();
            // Items are stored as a registry id string plus a Count, so loading can look them up
            // in the item registry again.
            itemTag.method_10582("Id", class_7923.field_41178.method_10221(item).toString());
            itemTag.method_10569("Count", count);
            invList.add(itemTag);
        });
        nbt.method_10566("HawkInventory", invList);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Missing keys read as 0 or false.
        level = nbt.method_10550("hawklevel");
        attacksToday = nbt.method_10550("attacksToday");
        lastDayChecked = nbt.method_10537("lastDayChecked");
        hasSpawnedMetalCore = nbt.method_10577("hasSpawnedMetalCore");
        huntExp = nbt.method_10550("huntExp");

        // 背包
        inventory.clear();
        // Type 9 is a list tag and 10 a compound tag. Ids that fail to parse or are not registered
        // are skipped.
        if (nbt.method_10573("HawkInventory", 9)) {
            class_2499 invList = nbt.method_10554("HawkInventory", 10);
            for (class_2520 tag : invList) {
                class_2487 itemTag = (class_2487) tag;
                class_2960 id = class_2960.method_12829(itemTag.method_10558("Id"));
                if (id != null && class_7923.field_41178.method_10250(id)) {
                    class_1792 item = class_7923.field_41178.method_10223(id);
                    inventory.put(item, itemTag.method_10550("Count"));
                }
            }
        }
    }
    protected static final RawAnimation FLY_ANIM = RawAnimation.begin().thenPlay("fly");
    protected static final RawAnimation WALK_ANIM  = RawAnimation.begin().thenPlay("walk");
    protected static final RawAnimation IDLE_ANIM  = RawAnimation.begin().thenPlay("idle");
    protected static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("attack");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * The controller named hawk is the one attackTarget triggers. Each frame it loops the attack
     * animation whenever a target exists; otherwise it plays fly in daytime, walk when moving,
     * else idle.
     */
    private final AnimationController<HawkEntity> controller =
            new AnimationController<>(this, "hawk", 0, state -> {
                if (this.method_5968() != null) {
                    state.setAndContinue(ATTACK_ANIM);
                    return PlayState.CONTINUE;
                }
                if (this.isFlying()) {
                    state.setAndContinue(FLY_ANIM);
                    return PlayState.CONTINUE;
                }
                // Squared horizontal speed above 1.0E-6, about 0.001 blocks per tick, counts as
                // walking.
                if (this.method_18798().method_37268() > 1.0E-6) {
                    state.setAndContinue(WALK_ANIM);
                    return PlayState.CONTINUE;
                }
                state.setAndContinue(IDLE_ANIM);
                return PlayState.CONTINUE;
            })
                    .triggerableAnim("fly", FLY_ANIM)
                    .triggerableAnim("walk", WALK_ANIM)
                    .triggerableAnim("idle", IDLE_ANIM)
                    .triggerableAnim("attack", ATTACK_ANIM);


    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(controller);
    }

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }
}

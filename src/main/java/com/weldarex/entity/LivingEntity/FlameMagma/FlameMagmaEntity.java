/*
 * Defines a mob that spawns in lava, mines blocks into an item-count inventory and spends those
 * items to grow. On the side where field_9236 is false, method_5773 lifts it while it is in lava.
 * It also moves it to land at night and into lava by day, with a cooldown of 200 calls between
 * moves. At fixed multiples of method_8510 it levels up, makes a FIRE_CORE, heals and adds mana,
 * all paid for from the inventory. FlameMagmaBreakBlockGoal drives the mining through
 * findNearbyBreakableBlocks, isAtPosition, addItem and the public blocksProcessedToday counter.
 * The level, inventory, daily count and fire-core flag go to NBT, the inventory drops as stacks on
 * removal, and a tracked boolean marks hostility after a player hit.
 */
package com.weldarex.entity.LivingEntity.FlameMagma;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1282;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_3730;
import net.minecraft.class_4538;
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

public class FlameMagmaEntity extends class_1296 implements GeoEntity {

    /**
     * Starts at 1 and is raised in this class only by tryLevelUp, up to MAX_LEVEL;
     * tryGenerateFireCore needs 10 or more.
     */
    public int level = 1;
    /**
     * Holds item counts added by the break goal through addItem and spent by level-ups, the fire
     * core and mana. It is written to NBT and dropped as stacks on removal.
     */
    private final Map<class_1792, Integer> inventory = new HashMap<>();
    private static final int MAX_LEVEL = 30;

    /**
     * Incremented by FlameMagmaBreakBlockGoal for each broken block, and reset to 0 by
     * updateDailyBlockLimit when the day index changes.
     */
    public int blocksProcessedToday = 0;
    private long lastDayChecked = -1;

    /**
     * Registered in method_5693 with default false and read through field_6011; within this class
     * only method_5643 writes it, and only to true.
     */
    private static final class_2940<Boolean> DATA_IS_HOSTILE =
            class_2945.method_12791(FlameMagmaEntity.class, class_2943.field_13323);

    /**
     * Counts down once per method_5773 call; teleports are tried only when it reaches 0, and each
     * attempt sets it back to 200.
     */
    private int escapeCooldown = 0;

    /**
     * Set once a FIRE_CORE has been produced, so tryGenerateFireCore never makes a second one;
     * saved to NBT.
     */
    private boolean hasSpawnedFireCore = false;

    public FlameMagmaEntity(class_1299<? extends class_1296> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5941(class_7.field_14, 0.0F);
        this.method_5941(class_7.field_9, 0.0F);
        this.method_5941(class_7.field_3, 0.0F);
        // Each instance gets its own EntityManaData attachment; AddMana returns early if this
        // attachment is absent.
        this.setAttached(tmwComponent.ENTITY_MANA_DATA, new EntityManaData(1, 0,1,0,0,10,10,0,0,0,0,0,0));
    }

    /**
     * DATA_IS_HOSTILE must be registered here with its default of false, so that isHostile and
     * setHostile have an entry to read and write.
     */
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(DATA_IS_HOSTILE, false);
    }

    public boolean isHostile() {
        return this.field_6011.method_12789(DATA_IS_HOSTILE);
    }

    public void setHostile(boolean hostile) {
        this.field_6011.method_12778(DATA_IS_HOSTILE, hostile);
    }

    /**
     * Only on the side where method_8608 is false: a class_1657 attacker whose method_7337 is
     * false makes the entity hostile and is passed to method_5980. The damage itself is always
     * handed to super, and its result is returned.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        class_1297 attacker = source.method_5529();
        if (!this.method_37908().method_8608() && attacker instanceof class_1657 player) {
            if (!player.method_7337()) {
                this.setHostile(true);
                this.method_5980(player);
            }
        }
        return super.method_5643(source, amount);
    }

    /**
     * The break-block goal gets number 0, ahead of the target goal (1), the attack goal (2) and
     * the class_1379, class_1361 and class_1376 goals at 7, 8 and 9.
     */
    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new FlameMagmaBreakBlockGoal(this));

        this.field_6201.method_6277(1, new FlameMagmaTargetGoal(this));
        this.field_6201.method_6277(2, new FlameMagmaAttackGoal(this, 1.2D, false));

        this.field_6201.method_6277(7, new class_1379(this, 1.0D));
        this.field_6201.method_6277(8, new class_1361(this, class_1309.class, 8.0F));
        this.field_6201.method_6277(9, new class_1376(this));
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return null;
    }

    public static class_5132.class_5133 createFlameMagmaAttributes() {
        return class_1308.method_26828()
                .method_26868(class_5134.field_23719, 0.3F)
                .method_26868(class_5134.field_23716, 20.0D)
                .method_26868(class_5134.field_23721, 6.0D)
                .method_26868(class_5134.field_23724, 8.0D)
                .method_26868(class_5134.field_23717, 32.0D);
    }

    /**
     * Night is world time modulo 24000 within [13000, 23000). For time 61000, 61000 % 24000 =
     * 13000, which counts as night; for 47000 the remainder is 23000, which does not.
     */
    public boolean isNightTime() {
        long time = this.method_37908().method_8532() % 24000;
        return time >= 13000L && time < 23000L;
    }

    @Override
    public boolean method_5753() {
        return true;
    }

    @Override
    public boolean method_5957(class_4538 world) {
        return true;
    }

    // Teleports to a random dry spot nearby, preferring ground it will not mine
    private void fireEscapeToLand() {
        class_3218 world = (class_3218) this.method_37908();
        class_2338 center = this.method_24515();

        List<class_2338> safe = new ArrayList<>();
        List<class_2338> fallback = new ArrayList<>();

        // Scans a box of 33 by 17 by 33 positions (±16 horizontally, ±8 vertically) around the
        // entity's own block, skipping that block itself.
        for (class_2338 pos : class_2338.method_10097(center.method_10069(-16, -8, -16), center.method_10069(16, 8, 16))) {
            if (pos.equals(center)) continue;

            class_2680 state = world.method_8320(pos);
            class_2680 below = world.method_8320(pos.method_10074());
            class_2680 above = world.method_8320(pos.method_10084());
            class_2680 above2 = world.method_8320(pos.method_10086(2));

            // A spot qualifies when it and the two blocks above it are empty, the block below
            // passes method_26212, and the spot's fluid is not in the class_3486.field_15518 tag.
            if (state.method_26215() && above.method_26215() && above2.method_26215()) {
                if (below.method_26212(world, pos.method_10074()) && !world.method_8316(pos).method_15767(class_3486.field_15518)) {
                    class_2338 candidate = pos.method_10062();

                    // Spots whose floor isBreakableBlock would accept go into fallback, so ground
                    // of a kind this entity mines is used only when no other spot is found.
                    if (!isBreakableBlock(below)) {
                        safe.add(candidate);
                    } else {
                        fallback.add(candidate);
                    }
                }
            }
        }
        Collections.shuffle(safe);
        Collections.shuffle(fallback);
        // Both lists are shuffled separately and fallback is appended, so a random safe spot is
        // always chosen before any fallback spot.
        safe.addAll(fallback);
        for (class_2338 target : safe) {
            this.method_5942().method_6340();
            world.method_14199(class_2398.field_11237, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 20, 0.5, 0.5, 0.5, 0.02);
            world.method_14199(class_2398.field_11240, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 15, 0.3, 0.3, 0.3, 0.05);
            // Lands at the block center horizontally, 0.1 above the floor, with velocity set to
            // class_243.field_1353; the same two particle bursts mark the old and new positions.
            this.method_24203(target.method_10263() + 0.5, target.method_10264() + 0.1, target.method_10260() + 0.5);
            this.method_18799(class_243.field_1353);
            world.method_14199(class_2398.field_11237, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 20, 0.5, 0.5, 0.5, 0.02);
            world.method_14199(class_2398.field_11240, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 15, 0.3, 0.3, 0.3, 0.05);
            return;
        }
    }



    // Teleports into a random nearby lava block with open space above
    private void fireEscapeToLava() {
        class_3218 world = (class_3218) this.method_37908();
        class_2338 center = this.method_24515();

        List<class_2338> candidates = new ArrayList<>();

        for (class_2338 pos : class_2338.method_10097(center.method_10069(-16, -8, -16), center.method_10069(16, 8, 16))) {
            if (pos.equals(center)) continue;
            // Uses the same box as fireEscapeToLand; a spot counts when its fluid is in
            // class_3486.field_15518 and the block above it is empty.
            if (world.method_8316(pos).method_15767(class_3486.field_15518)) {
                boolean openAbove = world.method_8320(pos.method_10084()).method_26215();
                if (openAbove) {
                    candidates.add(pos.method_10062());
                }
            }
        }

        Collections.shuffle(candidates);
        for (class_2338 target : candidates) {
            this.method_5942().method_6340();
            world.method_14199(class_2398.field_11237, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 20, 0.5, 0.5, 0.5, 0.02);
            world.method_14199(class_2398.field_11240, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 15, 0.3, 0.3, 0.3, 0.05);
            // Arrives at the center of the chosen block, 0.5 up, so the entity starts inside the
            // fluid.
            this.method_24203(target.method_10263() + 0.5, target.method_10264() + 0.5, target.method_10260() + 0.5);
            this.method_18799(class_243.field_1353);
            world.method_14199(class_2398.field_11237, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 20, 0.5, 0.5, 0.5, 0.02);
            world.method_14199(class_2398.field_11240, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), 15, 0.3, 0.3, 0.3, 0.05);
            return;
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Everything below runs only on the side where field_9236 is false.
        if (!this.method_37908().field_9236) {
            class_3218 world = (class_3218) this.method_37908();
            // Slowly float upward while in lava
            if (method_5771()) {
                class_243 velocity = this.method_18798();
                // Adds 0.005 to upward velocity, capped at 0.025, whenever the velocity is below
                // 0.025. A velocity of 0.022 becomes min(0.027, 0.025) = 0.025, and one of -0.1
                // becomes -0.095.
                if (velocity.field_1351 < 0.025) {
                    this.method_18800(velocity.field_1352, Math.min(velocity.field_1351 + 0.005, 0.025), velocity.field_1350);
                }
            }

            if (escapeCooldown > 0) {
                escapeCooldown--;
            }
            // Leaves lava at night and returns to it during the day
            if (escapeCooldown <= 0) {
                if (isNightTime() && this.method_5771()) {
                    fireEscapeToLand();
                    escapeCooldown = 200;
                }
                else if (!isNightTime() && !this.method_5771()) {
                    fireEscapeToLava();
                    escapeCooldown = 200;
                }
            }

            // Runs only when method_8510 % 24000 is exactly 0. tryLevelUp runs first, so what it
            // spends can leave too few items for tryGenerateFireCore.
            if (world.method_8510() % 24000 == 0) {
                tryLevelUp();
                tryGenerateFireCore(world);
            }

            // Every 1200 steps of method_8510: heal 2.0 if hurt, and turn 5 inventory items into
            // mana.
            if (world.method_8510() % 1200 == 0) {
                tryRestoreHealth();
                AddMana();
            }
        }
    }

    /**
     * The day index is method_8532 / 24000. When it differs from lastDayChecked, the count
     * restarts at 0; the starting value of -1 makes the first call reset. Times 37000 and 47000
     * both give day 1, and since night lies between 13000 and 23000 of a day, one night never
     * spans two indices.
     */
    public void updateDailyBlockLimit(class_3218 world) {
        long currentDay = world.method_8532() / 24000L;
        if (lastDayChecked != currentDay) {
            this.blocksProcessedToday = 0;
            lastDayChecked = currentDay;
        }
    }

    /**
     * A constant quota of 4, compared with blocksProcessedToday in both the start and the continue
     * checks of FlameMagmaBreakBlockGoal.
     */
    public int getMaxBlocksPerNight() {
        return 4;
    }

    /**
     * Checks every position in a cube 2 * range + 1 wide, so range 12 gives 25^3 = 15625 blocks.
     * It keeps breakable blocks whose two blocks above pass method_22347 and that pass
     * isSafeToBreak. Results are sorted by squared distance from the entity to each block's center
     * column, nearest first, which scanForBlock relies on.
     */
    public List<class_2338> findNearbyBreakableBlocks(class_3218 world, int range) {
        List<class_2338> targets = new ArrayList<>();
        class_2338 center = this.method_24515();

        for (class_2338 pos : class_2338.method_10097(center.method_10069(-range, -range, -range), center.method_10069(range, range, range))) {
            class_2680 state = world.method_8320(pos);
            if (isBreakableBlock(state)) {
                if (world.method_22347(pos.method_10084())) {
                    if (world.method_22347(pos.method_10086(2))) {
                        if (isSafeToBreak(pos)) {
                            targets.add(pos.method_10062());
                        }
                    }
                }
            }
        }
        targets.sort(Comparator.comparingDouble(pos -> this.method_5649(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5)));
        return targets;
    }

    // Never mine the block underfoot or anything within two blocks horizontally
    private boolean isSafeToBreak(class_2338 pos) {
        class_2338 below = this.method_24515().method_10074();
        if (pos.equals(below)) {
            return false;
        }
        // Excludes a 5 by 5 column of any height around the entity's block. With the entity at x =
        // 10, z = 5, a block at x = 12, z = 3 is refused, while one at x = 13 is allowed.
        if (Math.abs(pos.method_10263() - this.method_31477()) <= 2 && Math.abs(pos.method_10260() - this.method_31479()) <= 2) {
            return false;
        }
        return true;
    }

    /**
     * isStoneBlock accepts the first five constants of this list and the class_3481.field_25806
     * tag. The other five constants count as breakable but not as stone, which decides the item
     * that breakBlock adds.
     */
    public boolean isBreakableBlock(class_2680 state) {
        return state.method_27852(class_2246.field_10340) ||
                state.method_27852(class_2246.field_10445) ||
                state.method_27852(class_2246.field_10115) ||
                state.method_27852(class_2246.field_10508) ||
                state.method_27852(class_2246.field_10474) ||
                state.method_27852(class_2246.field_10566) ||
                state.method_27852(class_2246.field_10219) ||
                state.method_27852(class_2246.field_10253) ||
                state.method_27852(class_2246.field_10520) ||
                state.method_27852(class_2246.field_28685) ||
                state.method_26164(class_3481.field_25806);
    }

    public boolean isStoneBlock(class_2680 state) {
        return state.method_27852(class_2246.field_10340) ||
                state.method_27852(class_2246.field_10445) ||
                state.method_27852(class_2246.field_10115) ||
                state.method_27852(class_2246.field_10508) ||
                state.method_27852(class_2246.field_10474) ||
                state.method_26164(class_3481.field_25806);
    }
    /**
     * Compares squared distances, so no square root is needed. The target point is the block
     * center in x and z but the block bottom in y. With radius 3, an offset of (2, 1, 2) gives 4 +
     * 1 + 4 = 9, which is inside.
     */
    public boolean isAtPosition(class_2338 target, double radius) {
        return this.method_5649(target.method_10263() + 0.5, target.method_10264(), target.method_10260() + 0.5) <= (radius * radius);
    }

    /**
     * Keeps one count per item; repeated adds are summed into that entry.
     */
    public void addItem(class_1792 item, int count) {
        inventory.merge(item, count, Integer::sum);
    }

    public int getItemCount(class_1792 item) {
        return inventory.getOrDefault(item, 0);
    }

    /**
     * All-or-nothing: with 30 held, removing 40 changes nothing and returns false, while removing
     * 30 returns true and deletes the entry.
     */
    public boolean removeItem(class_1792 item, int count) {
        if (inventory.getOrDefault(item, 0) >= count) {
            inventory.put(item, inventory.get(item) - count);
            if (inventory.get(item) <= 0) inventory.remove(item);
            return true;
        }
        return false;
    }

    public void tryLevelUp() {
        int stoneCount = getItemCount(class_1802.field_20412);
        int dirtCount = getItemCount(class_1802.field_8831);

        // Each level spends its items: 85 field_20412 and 120 field_8831 give 2 + 1 = 3 levels
        // and leave 5 and 20.
        int stoneExp = stoneCount / 40;
        int dirtExp = dirtCount / 100;

        int totalExp = stoneExp + dirtExp;

        // The level is clamped at MAX_LEVEL, but the items for every earned level are spent
        // anyway. At level 29, three earned levels still cost their items and reach only 30.
        if (totalExp > 0) {
            this.level = Math.min(this.level + totalExp, MAX_LEVEL);
            if (stoneExp > 0) removeItem(class_1802.field_20412, stoneExp * 40);
            if (dirtExp > 0) removeItem(class_1802.field_8831, dirtExp * 100);
        }
    }

    public void tryGenerateFireCore(class_3218 world) {
        // Happens at most once per entity and needs level 10 or more. It spends 40 field_20412 if
        // that many are held, else 40 field_8831, and with neither it retries at the next call.
        // After tryLevelUp turns 85 field_20412 into 5, that item can no longer pay.
        if (!hasSpawnedFireCore && level >= 10) {
            if (removeItem(class_1802.field_20412, 40)) {
                addItem(tmwItems.FIRE_CORE, 1);
                hasSpawnedFireCore = true;
            } else if (removeItem(class_1802.field_8831, 40)) {
                addItem(tmwItems.FIRE_CORE, 1);
                hasSpawnedFireCore = true;
            }
        }

    }

    // Drops the collected inventory as item stacks when removed
    @Override
    public void method_5650(class_1297.class_5529 reason) {
        super.method_5650(reason);
        class_1937 world = this.method_37908();
        // Runs after super.method_5650, and only for a class_3218 world where field_9236 is false.
        if (world instanceof class_3218 serverWorld && !world.field_9236) {
            for (Map.Entry<class_1792, Integer> entry : inventory.entrySet()) {
                class_1792 item = entry.getKey();
                int total = entry.getValue();
                if (total <= 0) continue;
                // Each entry is split into stacks no larger than method_7914, or 64 if that is not
                // positive, so 150 items with a limit of 64 drop as 64, 64 and 22.
                int maxStack = new class_1799(item).method_7914();
                if (maxStack <= 0) maxStack = 64;
                while (total > 0) {
                    int count = Math.min(total, maxStack);
                    total -= count;

                    class_1799 stack = new class_1799(item, count);
                    class_1542 entity = new class_1542(serverWorld, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), stack);
                    // Each stack gets method_6982(10), an upward speed of 0.1 and a small random
                    // horizontal speed, centered on zero, on each axis.
                    entity.method_6982(10);
                    entity.method_18800(
                            (this.method_59922().method_43057() - 0.5) * 0.2,
                            0.1,
                            (this.method_59922().method_43057() - 0.5) * 0.2
                    );
                    serverWorld.method_8649(entity);
                }
            }
            // Clearing afterwards keeps the same items from being dropped a second time if
            // method_5650 runs again.
            inventory.clear();
        }
    }

    public void tryRestoreHealth() {
        // Heals a fixed 2.0 per call, and only while method_6032 is below method_6063.
        if (this.method_6032() < this.method_6063()) {
            this.method_6025(2.0F);
        }
    }

    /**
     * Costs 5 field_20412, or 5 field_8831 if there are too few of the first. When neither can be
     * paid, or the attachment is missing, no mana is added.
     */
    private void AddMana() {
        EntityManaData manaData = (EntityManaData) this.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (manaData == null) return;
        if (!removeItem(class_1802.field_20412, 5) &&
                !removeItem(class_1802.field_8831, 5)) {
             return;
        }
        manaData.addMutipleMana(0, 1,0,0,0,null);
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    protected static final RawAnimation MOVE_ANIM = RawAnimation.begin().thenPlay("move");
    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenPlay("idle");
    /**
     * "flamemagma" is the controller name that both goals pass to triggerAnim. With a transition
     * of 0, its handler plays "move" while method_37268 of the velocity exceeds 1e-6 and "idle"
     * otherwise, continuing in either case.
     */
    private final AnimationController<FlameMagmaEntity> controller = new AnimationController<>(this, "flamemagma", 0,
            state -> {
                if (this.method_18798().method_37268() > 1e-6) {
                    state.setAndContinue(MOVE_ANIM);
                    return PlayState.CONTINUE;
                } else {
                    state.setAndContinue(IDLE_ANIM);
                    return PlayState.CONTINUE;
                }
            }
    ).triggerableAnim("move", MOVE_ANIM).triggerableAnim("idle", IDLE_ANIM);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(controller);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Stores the level, daily count and fire-core flag, plus an Inventory list of compounds, each
     * holding an item's registry id string and its count.
     */
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("FlameMagmaLevel", this.level);
        nbt.method_10569("BlocksProcessedToday", this.blocksProcessedToday);
        nbt.method_10556("hasSpawnedFireCore",this.hasSpawnedFireCore);
        class_2499 invList = new class_2499();
        for (Map.Entry<class_1792, Integer> entry : inventory.entrySet()) {
            class_2487 item = new class_2487();
            item.method_10582("Id", class_7923.field_41178.method_10221(entry.getKey()).toString());
            item.method_10569("Count", entry.getValue());
            invList.add(item);
        }
        nbt.method_10566("Inventory", invList);
    }

    /**
     * Clears the current inventory first, so loading replaces it rather than adding to it. Ids
     * that resolve to class_1802.field_8162 are skipped; other entries keep their stored count as
     * is.
     */
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.level = nbt.method_10550("FlameMagmaLevel");
        this.blocksProcessedToday = nbt.method_10550("BlocksProcessedToday");
        this.hasSpawnedFireCore = nbt.method_10577("hasSpawnedFireCore");
        this.inventory.clear();

        class_2499 invList = nbt.method_10554("Inventory", 10);
        for (int i = 0; i < invList.size(); i++) {
            class_2487 item = invList.method_10602(i);
            class_2960 id = class_2960.method_60654(item.method_10558("Id"));
            class_1792 itemObj = class_7923.field_41178.method_10223(id);
            int count = item.method_10550("Count");

            if (itemObj != class_1802.field_8162) {
                inventory.put(itemObj, count);
            }
        }
    }

    // Spawns only in lava and only if no other living one is within 30 blocks
    public static boolean canSpawn(class_1299<FlameMagmaEntity> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random) {
        if (!world.method_8316(pos).method_15767(class_3486.field_15518)) {
            return false;
        }
        // The box is the block at pos grown by 30 in every direction, 61 blocks across; only
        // FlameMagmaEntity instances that pass method_5805 count.
        class_238 box = new class_238(pos).method_1014(30.0);

        if (!world.method_8390(FlameMagmaEntity.class, box, class_1309::method_5805).isEmpty()) {
            return false;
        }

        return true;
    }

}

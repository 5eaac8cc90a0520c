/*
 * Defines a water-bound mob that gathers kelp into a private item-count map and spends it on its
 * own growth. The goals registered in method_5959 share the public target fields: the idle goal
 * picks a target, the move goal swims to it, and the pickup goal collects items there. Meanwhile
 * method_5773 runs timed upkeep on the server, spending stored kelp on levels, a one-time water
 * core, healing and mana. Hitting it as a non-creative player sets a synced hostile flag and makes
 * that player its target. The map is saved to NBT and dropped as item entities when the entity is
 * removed.
 */
package com.weldarex.entity.LivingEntity.FishDemon;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;

import java.util.ArrayList;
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
import net.minecraft.class_1324;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1378;
import net.minecraft.class_1408;
import net.minecraft.class_1412;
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
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2680;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3486;
import net.minecraft.class_3730;
import net.minecraft.class_4538;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5757;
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

public class FishDemonEntity extends class_1296 implements GeoEntity {
    /**
     * Current level, starting at 1; each successful tryLevelUp raises it by one up to 30, and it
     * is saved as FishDemonLevel.
     */
    public int level = 1;
    /**
     * Item-to-count store filled by pickupItemAt; counts stay positive because addItem ignores
     * non-positive amounts and removeItem deletes entries that reach zero.
     */
    private final Map<class_1792, Integer> inventory = new HashMap<>();
    private static final int MAX_LEVEL = 30;
    private static final int KELP_PER_LEVEL = 100;

    private static final int KELP_PER_HEAL = 10;
    /**
     * The idle goal compares this with getMaxKelpPerDay, and updateDailyKelpLimit resets it when
     * the day number changes.
     */
    public int kelpProcessedToday = 0;
    /**
     * Day number (time of day divided by 24000) at the last reset; the starting value of -1 forces
     * a reset on the first check.
     */
    private long lastDayChecked = -1;
    /**
     * Only ever set to true, by tryGenerateWaterCore, which makes the exchange one-time; it is
     * persisted in NBT.
     */
    private boolean hasSpawnedWaterCore = false;  //Flag for Gen water core

    /**
     * Harvest task shared with the goals: targetItem or targetBlock says what is being fetched and
     * targetPos says where to swim; clearHarvestTask nulls all three so the idle goal can pick
     * again.
     */
    public @Nullable class_1542 targetItem = null;
    public @Nullable class_2338 targetBlock = null;
    public @Nullable class_2338 targetPos = null;
    /**
     * Counts down once per idle-goal start check; the idle goal scans when it reaches zero or
     * below, then resets it to 3.
     */
    public int idleScanCooldown = 10;

    /**
     * Synced boolean whose default of false is registered in method_5693; it is read and written
     * only through isHostile and setHostile.
     */
    private static final class_2940<Boolean> DATA_IS_HOSTILE =
            class_2945.method_12791(FishDemonEntity.class, class_2943.field_13323);

    public FishDemonEntity(class_1299<? extends class_1296> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6207 = new class_5757(this, 85, 10, 0.02F, 0.1F, true);
        this.method_5942().method_6354(true);
        // Each new entity gets its own mana data, which the once-a-minute upkeep in method_5773
        // adds to.
        this.setAttached(tmwComponent.ENTITY_MANA_DATA, new EntityManaData(1,0,1,0,0,0,0,0,0,0,0,10,10));
    }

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

    //怒摸到魚
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        class_1297 attacker = source.method_5529();
        // Only on the server and only for a player for whom method_7337 is false does the entity
        // turn hostile and target that player; the damage itself is passed on to super whatever
        // the source.
        if (!this.method_37908().method_8608() && attacker instanceof class_1657 player && !player.method_7337()) {
            this.setHostile(true);
            this.method_5980(player);
        }
        return super.method_5643(source, amount);
    }

    @Override
    protected void method_5959() {
        // Lower numbers take precedence when goals claim the same controls; the harvest goals all
        // read and write the target fields chosen by the goal at priority 0.
        this.field_6201.method_6277(0, new FishDemonHarvestIdleGoal(this));
        this.field_6201.method_6277(1, new FishDemonMeleeAttackGoal(this, 1.2D, false));
        this.field_6201.method_6277(2, new FishDemonAttackTargetGoal(this));
        this.field_6201.method_6277(3, new FishDemonPickUpItemGoal(this));
        this.field_6201.method_6277(4, new FishDemonBreakKelpGoal(this));
        this.field_6201.method_6277(5, new FishDemonMoveToGoal(this));
        this.field_6201.method_6277(7, new class_1378(this, 1.0D, 40));
        this.field_6201.method_6277(8, new class_1361(this, class_1309.class, 8.0F));
        this.field_6201.method_6277(9, new class_1376(this));
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return null;
    }

    public static class_5132.class_5133 createFishDemonAttributes() {
        // Base health 30 and attack 6 equal the applyLevelToAttributes formulas at level 0; those
        // formulas only run on a level-up, so a new level-1 entity keeps these values until its
        // first one.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23719, 0.5D)
                .method_26868(class_5134.field_23716, 30.0D)
                .method_26868(class_5134.field_23721, 6.0d)
                .method_26868(class_5134.field_23724, 4.0D)
                .method_26868(class_5134.field_23717, 32.0D);
    }

    @Override
    protected class_1408 method_5965(class_1937 world) {
        return new class_1412(this, world);
    }

    @Override
    public void method_5670() {
        // The counter is read before super.method_5670 so that the decrement below starts from
        // this tick's value, not one the superclass may have changed.
        int i = this.method_5669();
        super.method_5670();
        if (this.method_5805()) {
            // In water the counter refills to 300. Out of water it drops by one per tick, and each
            // time it hits -20 it resets to 0 with 2 damage. From full, the first hit comes after
            // 320 ticks and later hits every 20 ticks.
            if (this.method_5816()) {
                this.method_5855(300);
            } else {
                this.method_5855(i - 1);
                if (this.method_5669() == -20) {
                    this.method_5855(0);
                    this.method_5643(this.method_48923().method_48824(), 2.0F);
                }
            }
        }
    }

    @Override
    public boolean method_5675() {
        return false;
    }

    @Override
    public boolean method_5957(class_4538 world) {
        // Only spawns inside water
        return world.method_8316(this.method_24515()).method_15767(class_3486.field_15517);
    }


    /*********************Logic**********************/

    @Override
    public void method_5773() {
        super.method_5773();
        // All upkeep below runs only on the server.
        if (method_37908().field_9236) return;
        class_3218 serverWorld = (class_3218) method_37908();

        //日更新檢查
        if (serverWorld.method_8510() % 24000L == 0) {
            // Level-up runs first, and both steps draw on the same kelp. With 150 stored at level
            // 10 to 29, level-up takes 100, and the water core then fails because it needs 100
            // more.
            tryLevelUp();
            tryGenerateWaterCore(serverWorld);
        }

        if (serverWorld.method_8510() % 200L == 0) {
            tryRestoreHealth();
        }

        // Once a minute, if mana data is attached and 8 kelp are stored, those 8 are spent and 1
        // is passed as the fifth argument of addMutipleMana; with fewer than 8 nothing is spent.
        if (serverWorld.method_8510() % 1200L == 0) {
            EntityManaData entityManaData = this.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (entityManaData != null) {
                if (this.removeItem(class_1802.field_17532, 8)) {
                    entityManaData.addMutipleMana(0, 0, 0, 0, 1, null);
                }
            }
        }
    }

    public void updateDailyKelpLimit(class_3218 world) {
        // Day number from method_8532: for example 50000 / 24000 = 2, so the counter resets only
        // when this quotient changes.
        long currentDay = world.method_8532() / 24000L;
        if (this.lastDayChecked != currentDay) {
            this.kelpProcessedToday = 0;
            this.lastDayChecked = currentDay;
        }
    }

    public int getMaxKelpPerDay() {
        //200格/日
        return 200;
    }

    /**
     * Checks every block in a cube of side 2*range+1 around the entity (range 20 gives 41*41*41 =
     * 68921 positions) and returns kelp positions nearest first, so the idle goal takes index 0.
     */
    public List<class_2338> findNearbyKelp(class_3218 world, int range) {
        List<class_2338> targets = new ArrayList<>();
        class_2338 center = this.method_24515();

        for (class_2338 pos : class_2338.method_10097(center.method_10069(-range, -range, -range), center.method_10069(range, range, range))) {
            class_2680 state = world.method_8320(pos);
            if (isKelpBlock(state)) {
                // Copied with method_10062 because the iteration reuses a single mutable position.
                targets.add(pos.method_10062());
            }
        }

        // Distances are squared and measured to the block's bottom centre (x+0.5, y, z+0.5), the
        // same point that isAtPosition and the move goal use.
        targets.sort(Comparator.comparingDouble(kelpPos ->
                this.method_5649(kelpPos.method_10263() + 0.5, kelpPos.method_10264(), kelpPos.method_10260() + 0.5)));

        return targets;
    }

    public boolean isKelpBlock(class_2680 state) {
        return state.method_27852(class_2246.field_9993) || state.method_27852(class_2246.field_10463);
    }

    public boolean isAtPosition(class_2338 target, double radius) {
        // Compares squared distance with radius squared to avoid a square root: radius 2.0 accepts
        // any squared distance up to 4.0.
        return this.method_5649(target.method_10263() + 0.5, target.method_10264(), target.method_10260() + 0.5) <= radius * radius;
    }

    public boolean isMoving() {
        double dx = this.method_18798().method_10216();
        double dz = this.method_18798().method_10215();
        // Only horizontal velocity counts; the 1.0E-6 threshold on the square means a horizontal
        // speed above 0.001 blocks per tick, so pure sinking or rising reads as not moving.
        return dx * dx + dz * dz > 1.0E-6;
    }

    public void clearHarvestTask() {
        this.targetItem = null;
        this.targetBlock = null;
        this.targetPos = null;
    }

    /**********************************************/

    public void addItem(class_1792 item, int count) {
        // Additions of field_8162 or of a non-positive count are ignored; merge adds onto any
        // existing count, so adding 60 and then 40 gives 100.
        if (item == class_1802.field_8162 || count <= 0) return;
        inventory.merge(item, count, Integer::sum);
    }

    public boolean removeItem(class_1792 item, int count) {
        // Succeeds only when the stored count covers the request, and otherwise takes nothing.
        // With 105 stored, taking 100 leaves 5, while taking 110 fails and leaves all 105.
        if (inventory.getOrDefault(item, 0) >= count) {
            inventory.put(item, inventory.get(item) - count);
            if (inventory.get(item) <= 0) inventory.remove(item);
            return true;
        }
        return false;
    }

    public boolean hasItem(class_1792 item, int count) {
        return inventory.getOrDefault(item, 0) >= count;
    }

    public void pickupItemAt(class_3218 world, class_2338 pos) {
        // Collects every kelp item entity whose box meets the block's box grown by 1 on each side,
        // adds each full stack count and discards the entity so it cannot be collected twice.
        for (class_1297 entity : world.method_8333(
                this,
                new class_238(pos).method_1014(1.0),
                e -> e instanceof class_1542 item && item.method_6983().method_31574(class_1802.field_17532)
        )) {
            if (entity instanceof class_1542 item) {
                this.addItem(item.method_6983().method_7909(), item.method_6983().method_7947());
                entity.method_31472();
            }
        }
    }

    public void tryLevelUp() {
        // Stops at level 30, and each step costs 100 stored kelp, so climbing from 1 to 30 takes
        // 29 day-ticks and 2900 kelp.
        if (level >= 30) return;
        if (removeItem(class_1802.field_17532, KELP_PER_LEVEL)) {
            level++;
            applyLevelToAttributes();
        }
    }

    public void tryGenerateWaterCore(class_3218 world) {

        // Needs level 10 or more and 100 kelp; the core goes into the inventory, not the world,
        // and only leaves the entity when method_5650 drops it.
        if (!hasSpawnedWaterCore && level >= 10) {
            if (removeItem(class_1802.field_17532, 100)) {
                addItem(tmwItems.WATER_CORE, 1);
                hasSpawnedWaterCore = true;
            }
        }
    }
    @Override
    public void method_5650(class_1297.class_5529 reason) {
        super.method_5650(reason);

        class_1937 world = this.method_37908();
        // Drops happen only in a server world; reason is not inspected, so the inventory is
        // dropped and cleared for any kind of removal.
        if (!(world instanceof class_3218)) return;
        if (!world.field_9236) {
            for (Map.Entry<class_1792, Integer> entry : this.inventory.entrySet()) {
                class_1792 item = entry.getKey();
                int amount = entry.getValue();

                if (amount <= 0) continue;

                // Splits each count into stacks no larger than the item's max stack size, using 64
                // if that reads non-positive: 150 kelp with a max of 64 drops as 64, 64 and 22.
                int maxStack = new class_1799(item).method_7914();
                if (maxStack <= 0) maxStack = 64;

                while (amount > 0) {
                    int dropAmount = Math.min(amount, maxStack);
                    class_1799 stack = new class_1799(item, dropAmount);
                    class_1542 itemEntity = new class_1542((class_3218) world, this.method_23317(), this.method_23318() + 0.5, this.method_23321(), stack);
                    // Each drop gets a 10-tick pickup delay, appears half a block above the feet,
                    // and receives a random horizontal push of (nextFloat - 0.5) * 0.2, between
                    // -0.1 and 0.1 per axis, plus 0.1 upward.
                    itemEntity.method_6982(10);
                    itemEntity.method_18800((this.method_59922().method_43057() - 0.5) * 0.2, 0.1, (this.method_59922().method_43057() - 0.5) * 0.2);
                    world.method_8649(itemEntity);
                    amount -= dropAmount;
                }
            }
            // Cleared after dropping so the same items cannot be dropped a second time.
            this.inventory.clear();
        }
    }

    public void tryRestoreHealth() {
        // At full health nothing is spent. Otherwise 10 kelp buy 2 health and six particles at
        // body height, and with fewer than 10 kelp nothing happens.
        if (this.method_6032() >= this.method_6063()) return;

        if (hasItem(class_1802.field_17532, KELP_PER_HEAL)) {
            removeItem(class_1802.field_17532, KELP_PER_HEAL);
            this.method_6025(2f);
            class_1937 world = this.method_37908();
            if (world instanceof class_3218 serverWorld) {
                serverWorld.method_14199(class_2398.field_11201,
                        this.method_23317(), this.method_23318() + 0.5, this.method_23321(),
                        6,
                        0.4, 0.4, 0.4,
                        0.1
                );
            }
        }
    }

    /**
     * Runs after each level-up. Max health becomes 30 + 5*level and current health is set to that
     * new max, so level 5 gives a full 55. Attack becomes 6 + level, which is 11 at level 5.
     */
    private void applyLevelToAttributes() {
        class_1324 healthAttr = method_5996(class_5134.field_23716);
        if (healthAttr != null) {
            healthAttr.method_6192(30 + level * 5);
            this.method_6033((float) healthAttr.method_6194());
        }

        class_1324 attackAttr = method_5996(class_5134.field_23721);
        if (attackAttr != null) {
            attackAttr.method_6192(6 + level);
        }
    }
    /**************Animation****************/
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    protected static final RawAnimation MOVE_ANIM = RawAnimation.begin().thenPlay("move");
    protected static final RawAnimation IDLE_ANIM = RawAnimation.begin().thenPlay("idle");
    protected static final RawAnimation ATTACK_ANIM = RawAnimation.begin().thenPlay("attack");

    /**
     * The controller name fishdemon is the one FishDemonMeleeAttackGoal uses to trigger attack.
     * With a transition time of 0, it loops move while full velocity, vertical included, has
     * squared length above 1.0E-6, and idle otherwise.
     */
    private final AnimationController<FishDemonEntity> controller = new AnimationController<>(this, "fishdemon", 0, event -> {
        if (this.method_18798().method_37268() > 1.0E-6) {
            event.setAndContinue(MOVE_ANIM);
            return PlayState.CONTINUE;
        } else {
            event.setAndContinue(IDLE_ANIM);
            return PlayState.CONTINUE;
        }
    }).triggerableAnim("move", MOVE_ANIM)
            .triggerableAnim("idle", IDLE_ANIM)
            .triggerableAnim("attack", ATTACK_ANIM);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(controller);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }


    /*************NBT*******************/
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // The inventory is written as a list of compounds, each holding the item's registry id
        // string and its count.
        nbt.method_10569("FishDemonLevel", this.level);
        nbt.method_10569("KelpProcessedToday", this.kelpProcessedToday);
        nbt.method_10556("hasSpawnedWaterCore", this.hasSpawnedWaterCore);
        class_2499 invList = new class_2499();
        for (Map.Entry<class_1792, Integer> entry : this.inventory.entrySet()) {
            class_2487 item = new class_2487();
            item.method_10582("Id", class_7923.field_41178.method_10221(entry.getKey()).toString());
            item.method_10569("Count", entry.getValue());
            invList.add(item);
        }
        nbt.method_10566("Inventory", invList);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // The NBT getters return 0 or false for missing keys, so data without FishDemonLevel loads
        // as level 0.
        this.level = nbt.method_10550("FishDemonLevel");
        this.kelpProcessedToday = nbt.method_10550("KelpProcessedToday");
        this.hasSpawnedWaterCore = nbt.method_10577("hasSpawnedWaterCore");
        inventory.clear();
        // Type 10 limits the read to compound entries; ids resolving to field_8162 are skipped,
        // and the map is cleared first so loading replaces the inventory rather than adding to it.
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

    /**
     * Allows a spawn only where pos holds water and no living FishDemonEntity is within 30 blocks
     * on each axis, a box 61 blocks wide around the block.
     */
    public static boolean canSpawn(class_1299<FishDemonEntity> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random) {
        // Must spawn inside water
        if (!world.method_8316(pos).method_15767(class_3486.field_15517)) {
            return false;
        }

        //Space
        class_238 searchBox = new class_238(pos).method_1014(30.0);
        List<FishDemonEntity> nearbyMobs = world.method_8390(FishDemonEntity.class, searchBox, entity -> entity.method_5805());

        if (!nearbyMobs.isEmpty()) {
            return false;
        }

        return true;
    }
}

/*
 * Runs a rideable, mana-powered airship whose stats come from a ShipData record and flow back into
 * one when the ship is packed into an item. initWithData or NBT loading sets the base attributes
 * and installs accessory stacks, each of which adds attribute modifiers tracked per slot. Every
 * server tick resets the speed and mana-cost multipliers, lets each AbstractShipAccessoryItem
 * scale them through multiplySpeed and multiplyManaCost, drains mana while a class_1657 controls
 * the ship, and drives the trail. method_6091 turns the controller's input into smoothed velocity
 * only while mana remains, then applies the chain tether before moving. Interaction handles
 * recharging, packing into an item, and mounting or dismounting.
 */
package com.weldarex.entity.Airship;

import com.weldarex.block.blockentity.ManaInput;
import com.weldarex.component.AccessoryData;
import com.weldarex.component.AttributeInfo;
import com.weldarex.component.ShipData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.ChainLinkable;
import com.weldarex.item.Accessory.vehicle.AbstractShipAccessoryItem;
import com.weldarex.item.Mana;
import com.weldarex.item.Weapon.SlotType;
import com.weldarex.item.tmwItems;
import com.weldarex.network.Trail.TrailAnchor;
import com.weldarex.network.Trail.TrailBroadcaster;
import com.weldarex.network.Trail.TrailStyle;
import com.weldarex.util.TurnSmoothing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1301;
import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1480;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class SmallAirshipEntity extends class_1309 implements ChainLinkable, ManaInput {

    /**
     * Tracked visual stack; getVisualItem reads it and createShipItem copies it as the dropped
     * item.
     */
    private static final class_2940<class_1799> ITEM =
            class_2945.method_12791(SmallAirshipEntity.class, class_2943.field_13322);

    /**
     * Current mana; setMana clamps it into 0..MAX_MANA, so MAX_MANA must be set first.
     */
    private static final class_2940<Integer> MANA =
            class_2945.method_12791(SmallAirshipEntity.class, class_2943.field_13327);

    private static final class_2940<Integer> MAX_MANA =
            class_2945.method_12791(SmallAirshipEntity.class, class_2943.field_13327);

    private static final float SPRINT_MULTIPLIER = 1.5f;
    private static final float VERTICAL_SPEED = 0.5f;
    public static final double SEAT_HEIGHT = 0.75;
    private static final int MANA_DRAIN_INTERVAL = 20;
    private static final int MANA_COST_IDLE = 1;
    private static final int MANA_COST_SPRINT = 3;
    /**
     * Single modifier id for the per-tick accessory speed multiplier, so removing it by id always
     * clears the previous value before a new one is added.
     */
    private static final class_2960 SPEED_MULTIPLIER_ID =
            class_2960.method_60655("tmw", "ship_accessory_speed_multiplier");
    private static final String ACCESSORY_MODIFIER_PREFIX = "ship_accessory_";

    @Nullable
    private TrailStyle trailOverrideStyle;
    /**
     * Starts at this offset; setTrailAnchor replaces a null argument with TrailAnchor.NONE.
     */
    private TrailAnchor trailAnchor = new TrailAnchor(-1.2, 0.0, 0.0);
    // Per-hull copies, populated from ShipData when initWithData() is called.
    private float baseMoveSpeed = 0.8f;
    private float shipMaxHealth = 30.0f;
    /**
     * Installed accessory copies keyed by slot; at most one stack per slot, and installing into a
     * taken slot replaces it.
     */
    private final Map<SlotType, class_1799> accessories = new EnumMap<>(SlotType.class);
    /**
     * Ids of the attribute modifiers each slot's accessory added, kept so they can be removed when
     * the slot is cleared or replaced.
     */
    private final Map<SlotType, List<AppliedModifier>> accessoryModifiers = new EnumMap<>(SlotType.class);
    @Nullable
    private UUID ownerUuid;
    /**
     * Countdown to the next mana drain; it starts at 0, so the first tick with a player controller
     * already drains.
     */
    private int manaTick;
    /**
     * Rebuilt every server tick from 1.0 by accessory calls to multiplySpeed;
     * appliedSpeedMultiplier holds the value last written to the attribute.
     */
    private float accessorySpeedMultiplier = 1.0f;
    private float appliedSpeedMultiplier = 1.0f;
    private float manaCostMultiplier = 1.0f;
    /**
     * Starts at Integer.MIN_VALUE so the first interaction can never match the current tick.
     */
    private int lastToggleTick = Integer.MIN_VALUE;
    private class_243 towedDirection = class_243.field_1353;
    /**
     * Starts far in the past so the first onTowed call sees a gap above 5 and resets
     * towedDirection.
     */
    private int lastTowedTick = -1000;

    public SmallAirshipEntity(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5875(true);
        this.method_5684(false);
    }

    /**
     * Defaults of 30 and 1.0 only hold until initWithData or NBT loading overwrite the base
     * values.
     */
    public static class_5132.class_5133 createSmallAirshipAttributes() {
        return class_1309.method_26827()
                .method_26868(class_5134.field_23716, 30.0)
                .method_26868(class_5134.field_23719, 1.0)
                .method_26868(class_5134.field_47761, 1.0);
    }

    /**
     * Order matters: setMaxMana runs before setMana so the clamp uses the ship's own maximum; for
     * example, data with maxMana 2000 and mana 1500 keeps 1500 instead of clamping it to the
     * default 1000.
     */
    public void initWithData(ShipData data, class_1799 visual) {
        this.baseMoveSpeed = data.moveSpeed();
        this.setMaxMana(data.maxMana());
        this.shipMaxHealth = data.maxHealth();
        this.field_6011.method_12778(ITEM, visual.method_7972());
        this.setMana(data.mana());

        class_1324 healthAttr = this.method_5996(class_5134.field_23716);
        if (healthAttr != null) {
            healthAttr.method_6192(this.shipMaxHealth);
        }

        // Health is filled to the new maximum after the attribute base is raised, so a ship placed
        // from an item always starts at full health.
        this.method_6033(this.shipMaxHealth);

        class_1324 speedAttr = this.method_5996(class_5134.field_23719);
        if (speedAttr != null) {
            speedAttr.method_6192(this.baseMoveSpeed);
        }

        // Each accessory is rebuilt from its registry id and data; invalid slots or unknown items
        // are skipped by installAccessoryFromInfo.
        for (Map.Entry<SlotType, AttributeInfo> entry : data.accessories().entrySet()) {
            installAccessoryFromInfo(entry.getKey(), entry.getValue());
        }
    }

    public void setOwner(@Nullable UUID uuid) { this.ownerUuid = uuid; }
    @Nullable
    public UUID getOwnerUuid() { return this.ownerUuid; }
    /**
     * A ship with no recorded owner counts every player as its owner.
     */
    public boolean isOwner(class_1657 player) { return this.ownerUuid == null || this.ownerUuid.equals(player.method_5667()); }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        super.method_5693(builder);
        builder.method_56912(ITEM, class_1799.field_8037);
        builder.method_56912(MANA, 0);
        // Default maximum of 1000 applies until initWithData or NBT loading sets another;
        // setMaxMana never stores less than 1.
        builder.method_56912(MAX_MANA, 1000);
    }

    @Override
    public class_1306 method_6068() {
        return class_1306.field_6183;
    }

    /**
     * The ship holds no equipment: setting a slot is ignored, every slot reads as empty, and the
     * armor list is empty.
     */
    @Override
    public void method_5673(class_1304 slot, class_1799 stack) {}

    @Override
    public class_1799 method_6118(class_1304 slot) {
        return class_1799.field_8037;
    }

    @Override
    public Iterable<class_1799> method_5661() {
        return List.of();
    }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10569("Mana", this.getMana());
        nbt.method_10569("MaxMana", this.getMaxMana());
        nbt.method_10548("BaseMoveSpeed", this.baseMoveSpeed);
        nbt.method_10548("ShipMaxHealth", this.shipMaxHealth);

        // VisualItem is written only when non-empty; on load a missing key leaves the default
        // empty stack.
        if (!this.getVisualItem().method_7960()) {
            nbt.method_10566("VisualItem", this.getVisualItem().method_57358(this.method_37908().method_30349()));
        }

        // Accessories go into a ShipAccessories list of Slot id plus Item compounds; empty stacks
        // are skipped and the list is left out entirely if nothing remains.
        if (!accessories.isEmpty()) {
            class_2499 list = new class_2499();
            for (Map.Entry<SlotType, class_1799> entry : accessories.entrySet()) {
                class_1799 stack = entry.getValue();
                if (stack.method_7960()) continue;
                class_2487 entryTag = new class_2487();
                entryTag.method_10582("Slot", entry.getKey().getId());
                entryTag.method_10566("Item", stack.method_57358(this.method_37908().method_30349()));
                list.add(entryTag);
            }
            if (!list.isEmpty()) {
                nbt.method_10566("ShipAccessories", list);
            }
        }
        if (ownerUuid != null) {
            nbt.method_25927("Owner", ownerUuid);
        }

    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);

        // MaxMana is read before Mana so setMana clamps against the restored maximum.
        if (nbt.method_10545("MaxMana")) this.setMaxMana(nbt.method_10550("MaxMana"));
        if (nbt.method_10545("Mana")) this.setMana(nbt.method_10550("Mana"));
        if (nbt.method_10545("BaseMoveSpeed")) this.baseMoveSpeed = nbt.method_10583("BaseMoveSpeed");
        if (nbt.method_10545("ShipMaxHealth")) this.shipMaxHealth = nbt.method_10583("ShipMaxHealth");

        if (nbt.method_10545("VisualItem")) {
            class_1799 visual = class_1799.method_57359(this.method_37908().method_30349(), nbt.method_10562("VisualItem"));
            this.field_6011.method_12778(ITEM, visual);
        }

        // NBT type 9 is a list and 10 a compound, so only a list of compounds is read here.
        if (nbt.method_10573("ShipAccessories", 9)) {
            class_2499 list = nbt.method_10554("ShipAccessories", 10);
            for (int i = 0; i < list.size(); i++) {
                class_2487 entryTag = list.method_10602(i);
                class_1799 stack = class_1799.method_57359(this.method_37908().method_30349(), entryTag.method_10562("Item"));
                if (stack.method_7960()) continue;
                SlotType slot = SlotType.byId(entryTag.method_10558("Slot"));
                // A known ship slot puts the stack back where it was saved; any other slot id
                // makes applyAccessory place it by the slot name inside its own AccessoryData.
                if (slot != null && slot.isShipSlot()) {
                    installAccessory(slot, stack);
                } else {
                    // Unknown or non-ship slot: fall back to content-based placement.
                    applyAccessory(stack);
                }
            }
        } else if (nbt.method_10545("ShipAccessory")) {
            class_1799 stack = class_1799.method_57359(this.method_37908().method_30349(), nbt.method_10562("ShipAccessory"));
            if (!stack.method_7960()) {
                applyAccessory(stack);
            }
        }

        if (nbt.method_25928("Owner")) {
            this.ownerUuid = nbt.method_25926("Owner");
        }

        class_1324 healthAttr = this.method_5996(class_5134.field_23716);
        // After the health base is set, current health is clamped to it; for example, saved health
        // 40 with ShipMaxHealth 30 loads as 30.
        if (healthAttr != null && this.shipMaxHealth > 0) {
            healthAttr.method_6192(this.shipMaxHealth);
            this.method_6033(Math.min(this.method_6032(), this.shipMaxHealth));
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Everything below runs only when method_8608() is false and the entity is not already
        // removed.
        if (this.method_37908().method_8608() || method_31481()) return;

        // Both multipliers reset to 1.0 before accessories tick, so each tick's effect comes only
        // from the accessories present that tick instead of compounding across ticks.
        accessorySpeedMultiplier = 1.0f;
        manaCostMultiplier = 1.0f;
        tickAccessories();
        applyAccessorySpeedMultiplier();

        tryPickUpPassenger();

        if (this.method_5642() instanceof class_1657 player) {

            // Mana drain: base cost of 1 per second idle, 3 per second sprinting.
            if (manaTick-- <= 0) {
                manaTick = MANA_DRAIN_INTERVAL;
                int current = this.getMana();
                int base = player.method_5624() ? MANA_COST_SPRINT : MANA_COST_IDLE;
                // Cost scales with accessories but never drops below 1; for example, sprint base 3
                // with a 0.5 multiplier rounds 1.5 to 2, and a 0.1 multiplier gives round(0.3) =
                // 0, raised to 1.
                int cost = Math.max(1, Math.round(base * manaCostMultiplier));
                if (current >= cost) {
                    this.setMana(current - cost);
                } else {
                    this.setMana(0);
                    if (player instanceof class_3222 sp) {
                        sp.method_7353(class_2561.method_43471("tmw.ship.no_mana")
                                .method_27692(class_124.field_1061), true);
                    }
                }
            }

            // An explicit override style wins; otherwise the style follows whether the controller
            // sprints.
            TrailStyle style = trailOverrideStyle != null ? trailOverrideStyle
                : (player.method_5624() ? TrailStyle.SHIP_SPRINT : TrailStyle.SHIP_CRUISE);
            TrailBroadcaster.update(this, style, trailAnchor);
        } else {
            TrailBroadcaster.stop(this);
        }
    }

    /**
     * Places the stack by the slot name stored in its AccessoryData; it returns false for empty
     * stacks, stacks with no data and names that resolve to no ship slot.
     */
    public boolean applyAccessory(class_1799 stack) {
        if (stack.method_7960()) return false;
        AccessoryData data = stack.method_57824(tmwComponent.ACCESSORY_DATA);
        if (data == null) return false;
        SlotType slot = SlotType.resolveShipSlot(data.slotName());
        if (slot == null) return false;
        return installAccessory(slot, stack);
    }

    /**
     * Old modifiers for the slot are removed before the new stack is stored, so replacing an
     * accessory never leaves the previous one's modifiers applied.
     */
    private boolean installAccessory(SlotType slot, class_1799 stack) {
        AccessoryData data = stack.method_57824(tmwComponent.ACCESSORY_DATA);
        if (data == null) return false;

        clearAccessoryModifiers(slot);
        accessories.put(slot, stack.method_7972());
        applyAccessoryModifiers(slot, data);
        return true;
    }

    /**
     * Each non-zero attribute entry that exists on this entity gets a modifier with id
     * tmw:ship_accessory_<slot>_<n>, where n counts only the entries actually applied, for example
     * _0 and _1 for two usable entries. The field_23719 attribute uses operation field_6330; every
     * other attribute uses field_6328.
     */
    private void applyAccessoryModifiers(SlotType slot, AccessoryData data) {
        List<AppliedModifier> applied = new ArrayList<>();
        int index = 0;
        for (Map.Entry<class_6880<class_1320>, Float> entry : data.attributes().entrySet()) {
            Float amount = entry.getValue();
            if (amount == null || amount.floatValue() == 0.0f) continue;
            class_1324 inst = this.method_5996(entry.getKey());
            if (inst == null) continue;
            class_1322.class_1323 op = entry.getKey().comp_349() == class_5134.field_23719.comp_349()
                ? class_1322.class_1323.field_6330
                : class_1322.class_1323.field_6328;
            class_2960 id = class_2960.method_60655("tmw",
                ACCESSORY_MODIFIER_PREFIX + slot.getId() + "_" + (index++));
            inst.method_26837(new class_1322(id, amount.floatValue(), op));
            applied.add(new AppliedModifier(entry.getKey(), id));
        }
        // Slots whose accessory added no modifiers get no map entry, and clearAccessoryModifiers
        // then returns at once.
        if (!applied.isEmpty()) {
            accessoryModifiers.put(slot, applied);
        }
    }

    private void clearAccessoryModifiers(SlotType slot) {
        List<AppliedModifier> applied = accessoryModifiers.remove(slot);
        if (applied == null) return;
        for (AppliedModifier mod : applied) {
            class_1324 inst = this.method_5996(mod.attribute());
            if (inst != null) {
                inst.method_6200(mod.id());
            }
        }
    }

    public class_1799 getAccessory(SlotType slot) {
        class_1799 stack = accessories.get(slot);
        return stack == null ? class_1799.field_8037 : stack;
    }

    public Map<SlotType, class_1799> getAccessories() {
        return Collections.unmodifiableMap(accessories);
    }

    /**
     * Returns the stored copy, or the empty stack when the slot was free; its modifiers are
     * removed either way.
     */
    public class_1799 removeAccessory(SlotType slot) {
        clearAccessoryModifiers(slot);
        class_1799 stack = accessories.remove(slot);
        return stack == null ? class_1799.field_8037 : stack;
    }

    public void clearAccessories() {
        // Iterates over a snapshot of the keys because removeAccessory changes the map.
        for (SlotType slot : new ArrayList<>(accessories.keySet())) {
            removeAccessory(slot);
        }
    }

    private void tickAccessories() {
        // A snapshot is iterated so tickOnShip may install or remove accessories without breaking
        // the loop.
        for (Map.Entry<SlotType, class_1799> entry : new ArrayList<>(accessories.entrySet())) {
            class_1799 stack = entry.getValue();
            if (stack.method_7909() instanceof AbstractShipAccessoryItem accessory) {
                accessory.tickOnShip(stack, this);
            }
        }
    }

    /**
     * Called by accessories during tickAccessories; factors multiply, so 1.2 and 1.5 give 1.8, and
     * zero or negative factors are ignored.
     */
    public void multiplySpeed(float multiplier) {
        if (multiplier <= 0.0f) return;
        accessorySpeedMultiplier *= multiplier;
    }

    public void multiplyManaCost(float multiplier) {
        if (multiplier <= 0.0f) return;
        manaCostMultiplier *= multiplier;
    }

    /**
     * Only touches the attribute when the product changed since the last write. A product of 1.8
     * becomes a field_6331 modifier of 0.8, and a product of 1.0 just removes the old modifier.
     */
    private void applyAccessorySpeedMultiplier() {
        if (accessorySpeedMultiplier == appliedSpeedMultiplier) return;
        class_1324 speedAttr = this.method_5996(class_5134.field_23719);
        if (speedAttr != null) {
            speedAttr.method_6200(SPEED_MULTIPLIER_ID);
            float delta = accessorySpeedMultiplier - 1.0f;
            if (delta != 0.0f) {
                speedAttr.method_26835(new class_1322(
                    SPEED_MULTIPLIER_ID, delta, class_1322.class_1323.field_6331));
            }
        }
        appliedSpeedMultiplier = accessorySpeedMultiplier;
    }

    /**
     * Snapshot of this hull used by createShipItem; accessories are stored as item registry id
     * plus AccessoryData, and entries without data are dropped.
     */
    public ShipData toShipData() {
        Map<SlotType, AttributeInfo> accessoryInfos = new EnumMap<>(SlotType.class);
        for (Map.Entry<SlotType, class_1799> entry : accessories.entrySet()) {
            class_1799 stack = entry.getValue();
            if (stack.method_7960()) continue;
            AccessoryData data = stack.method_57824(tmwComponent.ACCESSORY_DATA);
            if (data == null) continue;
            accessoryInfos.put(entry.getKey(), new AttributeInfo(
                class_7923.field_41178.method_10221(stack.method_7909()), data));
        }
        return new ShipData(baseMoveSpeed, getMana(), getMaxMana(),
            shipMaxHealth, accessoryInfos);
    }

    /**
     * Reverses toShipData: skips null or non-ship slots and ids that resolve to null or
     * class_1802.field_8162, then rebuilds a stack carrying the saved AccessoryData.
     */
    private void installAccessoryFromInfo(SlotType slot, AttributeInfo info) {
        if (slot == null || info == null || !slot.isShipSlot()) return;

        class_1792 item = class_7923.field_41178.method_10223(info.accessoryId());
        if (item == null || item == class_1802.field_8162) return;

        class_1799 stack = new class_1799(item);
        stack.method_57379(tmwComponent.ACCESSORY_DATA, info.accessoryData());
        installAccessory(slot, stack);
    }

    /**
     * Copies the visual stack, or a new SMALL_AIRSHIP when it is empty, forces the count to 1 and
     * attaches the current ShipData so initWithData can restore the same ship later.
     */
    private class_1799 createShipItem() {
        class_1799 visual = this.getVisualItem();
        class_1799 stack = visual.method_7960()
                ? new class_1799(tmwItems.SMALL_AIRSHIP)
                : visual.method_7972();
        stack.method_7939(1);

        stack.method_57379(tmwComponent.SHIP_DATA, toShipData());

        return stack;
    }

    @Override
    public class_1269 method_5664(class_1657 player, class_243 hitPos, class_1268 hand) {
        return handleInteract(player, hand);
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return handleInteract(player, hand);
    }

    /**
     * Checks run in a fixed order: a held LING_GANG_CHAIN passes straight through, then packing,
     * then recharging, then riding.
     */
    private class_1269 handleInteract(class_1657 player, class_1268 hand) {
        if (player.method_5998(hand).method_31574(tmwItems.LING_GANG_CHAIN)) {
            return class_1269.field_5811;
        }

        if (this.method_37908().method_8608()) return class_1269.field_5812;

        class_1799 held = player.method_5998(hand);

        // An empty hand with method_5715() true packs the ship, but only for the owner; others get
        // tmw.ship.not_owner and field_5814.
        if (player.method_5715() && held.method_7960()) {
            if (!isOwner(player)) {
                if (player instanceof class_3222 sp) {
                    sp.method_7353(class_2561.method_43471("tmw.ship.not_owner")
                            .method_27692(class_124.field_1061), true);
                }
                return class_1269.field_5814;
            }
            captureAsItem(player);
            return class_1269.field_5812;
        }

        // Recharge adds the item's full mana value, capped at the maximum, and uses up one item
        // unless method_31549().field_7477 is set. For example, 950 of 1000 plus 100 gives 1000. A
        // full ship returns field_5811 and keeps the item.
        if (held.method_7909() instanceof Mana manaItem && manaItem.getMana() > 0) {
            int manaValue = manaItem.getMana();
            if (this.getMana() < this.getMaxMana()) {
                this.setMana(Math.min(this.getMaxMana(), this.getMana() + manaValue));
                if (!player.method_31549().field_7477) {
                    held.method_7934(1);
                }
                player.method_7353(class_2561.method_43469("tmw.ship.recharge", this.getMana(), this.getMaxMana())
                        .method_27692(class_124.field_1075), true);
                return class_1269.field_5812;
            }
            return class_1269.field_5811;
        }

        // The same-tick guard means that if handleInteract runs twice in one world tick, for
        // example through both method_5664 and method_5688, only the first call mounts or
        // dismounts.
        int currentTick = (int) this.method_37908().method_8510();
        if (this.method_5642() == player) {
            if (currentTick == lastToggleTick) return class_1269.field_5811;
            lastToggleTick = currentTick;
            dismountRider();
            return class_1269.field_5812;
        }

        if (player.method_5854() == null) {
            if (currentTick == lastToggleTick) return class_1269.field_5811;
            lastToggleTick = currentTick;
            // Any current passengers are removed first, so the player becomes the sole rider.
            if (!this.method_5685().isEmpty()) this.method_5772();
            player.method_5804(this);
            return class_1269.field_5812;
        }

        return class_1269.field_5811;
    }

    @Override
    public void method_5650(class_1297.class_5529 reason) {
        // The trail is stopped on the server before removal so no broadcast outlives the entity.
        if (!this.method_37908().method_8608()) {
            TrailBroadcaster.stop(this);
        }
        super.method_5650(reason);
    }

    @Nullable
    public TrailStyle getTrailOverrideStyle() { return trailOverrideStyle; }
    public void setTrailOverrideStyle(@Nullable TrailStyle style) { this.trailOverrideStyle = style; }
    public TrailAnchor getTrailAnchor() { return trailAnchor; }
    public void setTrailAnchor(@Nullable TrailAnchor anchor) {
        this.trailAnchor = anchor == null ? TrailAnchor.NONE : anchor;
    }

    /**
     * The rider gets a field_5906 effect lasting 60 with amplifier 0 before being dismounted.
     */
    private void dismountRider() {
        if (this.method_31483() instanceof class_1309 rider) {
            rider.method_6092(new class_1293(class_1294.field_5906, 60, 0));
            rider.method_5848();
        }
    }

    /**
     * The item is built before clearAccessories runs, so the accessories are still inside its
     * ShipData. If the inventory rejects it, the item is dropped at the player.
     */
    private void captureAsItem(class_1657 player) {
        if (this.method_31481()) return;
        class_1799 shipItem = createShipItem();
        if (!player.method_7270(shipItem)) {
            player.method_7328(shipItem, false);
        }
        clearAccessories();
        dismountRider();
        this.method_31472();
    }

    /**
     * The rider is dismounted and the ship item dropped before the parent death handling, and
     * method_31472 then removes the entity.
     */
    @Override
    public void method_6078(class_1282 damageSource) {
        dismountRider();
        ServerDrop(damageSource);
        super.method_6078(damageSource);
        this.method_31472();
    }

    private void ServerDrop(class_1282 damageSource) {
        if (this.method_37908().method_8608()) return;
        // As in captureAsItem, the item is built before the accessories are cleared.
        this.method_5775(createShipItem());
        clearAccessories();
    }

    /**
     * Only an empty ship with no player controller picks up riders: the first nearby class_1309
     * narrower than the hull that is not a player, a class_1480, another airship, already riding,
     * or a passenger of this ship. The box grows by 0.2 horizontally and shrinks by 0.01
     * vertically.
     */
    private void tryPickUpPassenger() {
        if (this.method_5642() instanceof class_1657) return;
        if (!this.method_5685().isEmpty()) return;

        List<class_1297> nearby = this.method_37908().method_8333(
                this,
                this.method_5829().method_1009(0.2, -0.01, 0.2),
                class_1301.method_5911(this)
        );
        for (class_1297 entity : nearby) {
            if (entity.method_5626(this)) continue;
            if (entity.method_5765()) continue;
            if (!(entity instanceof class_1309)) continue;
            if (entity instanceof class_1657) continue;
            if (entity instanceof class_1480) continue;
            if (entity instanceof SmallAirshipEntity) continue;
            if (entity.method_17681() >= this.method_17681()) continue;

            if (entity.method_5804(this)) return;
        }
    }

    @Nullable
    @Override
    public class_1309 method_5642() {
        // Only the first passenger can control the ship, and only when it is a class_1309.
        class_1297 first = this.method_31483();
        return first instanceof class_1309 living ? living : null;
    }

    public boolean method_48155() { return true; }

    /**
     * Movement input is not used here; method_6091 reads field_6250 and field_6212 from the player
     * directly.
     */
    protected class_243 method_49482(class_1657 controllingPlayer, class_243 movementInput) {
        return class_243.field_1353;
    }

    /**
     * Yaw eases toward the player's yaw through stepToward with factor 0.25 and a cap of 12 per
     * call, while pitch follows at 0.3 of the player's pitch. Both field_6241 and field_6283 take
     * the new yaw.
     */
    protected void method_49481(class_1657 controllingPlayer, class_243 movementInput) {
        float targetYaw = controllingPlayer.method_36454();
        float step = TurnSmoothing.stepToward(this.method_36454(), targetYaw, 0.25f, 12.0f);
        float newYaw = this.method_36454() + step;
        this.method_5710(newYaw, controllingPlayer.method_36455() * 0.3f);
        this.field_6241 = newYaw;
        this.field_6283 = newYaw;
    }

    @Override
    public void onTowed(class_243 displacement) {
        // A gap of more than 5 ticks since the last tow discards the old filtered direction, so a
        // new tow does not start from a stale heading.
        if (this.field_6012 - lastTowedTick > 5) {
            towedDirection = class_243.field_1353;
        }
        lastTowedTick = this.field_6012;

        double horizontalSq = displacement.field_1352 * displacement.field_1352 + displacement.field_1350 * displacement.field_1350;
        // Near-zero horizontal pulls, below 0.001 in length, leave the yaw alone, though the tow
        // tick is still recorded.
        if (horizontalSq < 1.0e-6) return;

        towedDirection = TurnSmoothing.filterDirection(towedDirection, displacement, 0.2f);

        // atan2(-x, z) turns the filtered direction into a yaw: a pull along +z gives 0 degrees
        // and a pull along -x gives 90.
        float targetYaw = (float) Math.toDegrees(
            Math.atan2(-towedDirection.field_1352, towedDirection.field_1350));
        float maxStep = 9.0f;
        float actualStep = TurnSmoothing.stepToward(this.method_36454(), targetYaw, 0.18f, maxStep);

        if (actualStep == 0.0f) return;

        float newYaw = this.method_36454() + actualStep;
        this.method_36456(newYaw);
        this.field_6241 = newYaw;
        this.field_6283 = newYaw;
    }

    protected float method_49485(class_1657 controllingPlayer) {
        return (float) this.method_45325(class_5134.field_23719);
    }

    public void method_6091(class_243 movementInput) {
        if (this.method_5787()) {
            // Without mana the powered branch is skipped and the ship falls back to drifting.
            boolean hasMana = this.getMana() > 0;

            if (this.method_5782()
                && this.method_5642() instanceof class_1657 controllingPlayer
                && hasMana) {

                float forward = controllingPlayer.field_6250;
                float sideways = controllingPlayer.field_6212;

                float baseSpeed = (float) this.method_45325(class_5134.field_23719);
                float speed = baseSpeed;
                if (controllingPlayer.method_5624() && forward > 0) speed *= SPRINT_MULTIPLIER;

                class_243 dir = lookRelativeDirection(controllingPlayer.method_36455(), this.method_36454(), sideways, forward);
                // The vertical part is halved by VERTICAL_SPEED. Sprinting while moving forward
                // multiplies the attribute speed by 1.5.
                class_243 target = new class_243(dir.field_1352 * speed, dir.field_1351 * VERTICAL_SPEED * speed, dir.field_1350 * speed);

                class_243 cur = this.method_18798();
                // Velocity moves 15% of the way toward the target horizontally and 30% vertically
                // per call; from 0 toward 1.0 that gives 0.15, then 0.2775.
                double nx = cur.field_1352 + (target.field_1352 - cur.field_1352) * 0.15;
                double ny = cur.field_1351 + (target.field_1351 - cur.field_1351) * 0.3;
                double nz = cur.field_1350 + (target.field_1350 - cur.field_1350) * 0.15;
                this.method_18800(nx, ny, nz);
            } else {
                class_243 vel = this.method_18798();
                // Without powered input the ship drifts: horizontal speed decays by 0.9 per call,
                // and vertical speed loses 0.02 per call down to -0.08, or is 0 when
                // method_24828() is true.
                double vy = this.method_24828() ? 0.0 : Math.max(vel.field_1351 - 0.02, -0.08);
                this.method_18800(vel.field_1352 * 0.9, vy, vel.field_1350 * 0.9);
            }

            // The tether result is compared by reference and written back only when applyTether
            // returns a different object; the move always uses it.
            class_243 tethered = LingGangChainEntity.applyTether(this, this.method_18798());
            if (tethered != this.method_18798()) {
                this.method_18799(tethered);
            }

            this.method_5784(class_1313.field_6308, tethered);
        }
        this.method_29242(false);
    }

    /**
     * Builds a movement vector from the look direction and a horizontal right vector. With yaw 0
     * and pitch 0, look is (0,0,1) and right is (1,0,0), so forward 1 and sideways 1 give (1,0,1),
     * which is normalized to about (0.707,0,0.707).
     */
    private static class_243 lookRelativeDirection(float pitch, float yaw, float sideways, float forward) {
        // 0.017453292 is pi/180, turning degrees into radians.
        float yawRad = yaw * 0.017453292f;
        double pitchRad = pitch * 0.017453292f;

        double cosP = Math.cos(pitchRad);
        double sinP = Math.sin(pitchRad);
        class_243 lookDir = new class_243(
            -class_3532.method_15374(yawRad) * cosP,
            -sinP,
             class_3532.method_15362(yawRad) * cosP
        );
        class_243 right = new class_243(class_3532.method_15362(yawRad), 0.0, class_3532.method_15374(yawRad));
        class_243 desired = lookDir.method_1021((double) forward).method_1019(right.method_1021((double) sideways));
        double lenSq = desired.method_1027();
        // Vectors longer than 1 are normalized so diagonal input is not faster, while shorter
        // input keeps its smaller magnitude; near-zero input yields the zero vector.
        if (lenSq < 1.0e-7) return class_243.field_1353;
        if (lenSq > 1.0) return desired.method_1029();
        return desired;
    }

    public boolean method_5810() { return false; }

    public class_243 method_52538(class_1297 passenger) {
        // Riders sit SEAT_HEIGHT above the entity's position.
        return this.method_19538().method_1031(0.0, SEAT_HEIGHT, 0.0);
    }

    public class_1799 getVisualItem() {
        return this.field_6011.method_12789(ITEM);
    }

    @Override
    public int getMana() {
        return this.field_6011.method_12789(MANA);
    }

    @Override
    public void setMana(int mana) {
        // Clamps to 0..getMaxMana(); with a maximum of 500, 600 is stored as 500 and -5 as 0.
        this.field_6011.method_12778(MANA, class_3532.method_15340(mana, 0, this.getMaxMana()));
    }

    public void setMaxMana(int maxMana) {
        // Never stores less than 1; setMaxMana(0) stores 1. Lowering the maximum does not re-clamp
        // the current mana.
        this.field_6011.method_12778(MAX_MANA, Math.max(1, maxMana));
    }

    @Override
    public int getMaxMana() {
        return this.field_6011.method_12789(MAX_MANA);
    }

    /**
     * Pairs the attribute with the modifier id added to it, so clearAccessoryModifiers can remove
     * exactly that modifier.
     */
    private record AppliedModifier(class_6880<class_1320> attribute, class_2960 id) {}
}

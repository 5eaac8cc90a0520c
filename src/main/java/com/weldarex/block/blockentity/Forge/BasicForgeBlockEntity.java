/*
 * Runs a 28-slot forge: a target item is chosen with setSelectedWeaponType, materials go in slots
 * 0 to 17, fuel items in slot 27 become fireMana, and tick drives crafting on the server side
 * only. When shouldStart is set, tick calls startCrafting, which begins only if canCraft finds
 * materials, free output space in slots 18 to 26 and a success chance of at least 0.1, and then
 * snapshots slots 0 to 26. While running, each tick tops up fireMana and aborts if slots 0 to 26
 * no longer match the snapshot. Otherwise every second tick spends 4 fireMana for one progress
 * step, and at maxProgress a random roll either places the result through finishCrafting or clears
 * the materials. Progress, mana, rate and kind reach the screen through a six-entry property
 * delegate, and the state is written to and read from NBT.
 */
package com.weldarex.block.blockentity.Forge;

import com.weldarex.block.blockentity.BaseBlockEntity;
import com.weldarex.block.blockentity.ManaInput;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.item.Accessory.armor.AbstractArmorAccessoryItem;
import com.weldarex.item.Accessory.vehicle.AbstractShipAccessoryItem;
import com.weldarex.item.Accessory.weapon.AbstractAccessoryItem;
import com.weldarex.item.Mana;
import com.weldarex.item.SmallAirship.AbstractShipItem;
import com.weldarex.item.Weapon.AbstractWeaponItem;
import com.weldarex.item.armor.AbstractArmorItem;
import com.weldarex.network.packets.ItemStackAndPosPacket;
import com.weldarex.tags.tmwItemTags;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.stream.IntStream;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3913;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Forge block entity that is also a sided inventory (class_1278), a GeckoLib animatable, a mana
 * receiver and an extended screen factory whose opening data carries the selected item and the
 * block position.
 */
public class BasicForgeBlockEntity extends BaseBlockEntity implements ExtendedScreenHandlerFactory<ItemStackAndPosPacket>, ManaInput, GeoBlockEntity, class_1278 {



    /**
     * Single looping "run" animation, played whenever the block is loaded, whether or not it is
     * crafting.
     */
    protected static final RawAnimation RUN = RawAnimation.begin().thenPlay("run");
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);


    /**
     * Called by the controller each animation update; it always keeps RUN playing and never stops,
     * so the forge animates constantly.
     */
    protected <E extends BasicForgeBlockEntity> PlayState Controller(final AnimationState<E> event) {
        event.setAndContinue(RUN);
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Transition length 0 means the controller switches to RUN without blending.
        controllers.add(new AnimationController<BasicForgeBlockEntity>(this, "basic_forge_block", 0, this::Controller));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }


    /**
     * Slot layout of the 28-entry inventory: 0 to 8 are main materials, 9 to 17 auxiliary
     * materials, 18 to 26 outputs and 27 fuel; each constant is the last index of its range, which
     * is why the loops compare with <=.
     */
    public static final int MAIN_MATERIAL_SLOT = 8;
    public static final int AUX_MATERIAL_SLOT = 17;
    public static final int OUTPUT_SLOT = 26;
    public static final int FUEL_SLOT = 27;

    /**
     * Every side sees all 28 slots; which of them may be inserted into or extracted from is
     * decided by the two methods below.
     */
    @Override
    public int[] method_5494(class_2350 side) {
        return IntStream.range(0, 28).toArray();
    }

    /**
     * Insertion depends on the side: main slots accept from field_11034 or field_11039, auxiliary
     * slots from field_11035 or field_11043, and the fuel slot only from field_11036. Output slots
     * and a null direction always fall through to false.
     */
    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        if (slot <= MAIN_MATERIAL_SLOT && (dir == class_2350.field_11034 || dir == class_2350.field_11039)) {
            return true;
        } else if (slot > MAIN_MATERIAL_SLOT && slot <= AUX_MATERIAL_SLOT &&
                (dir == class_2350.field_11035 || dir == class_2350.field_11043)) {
            return true;
        } else if (slot == FUEL_SLOT && dir == class_2350.field_11036) {
            return true;
        }
        return false;
    }


    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Output slots 18 to 26 can be extracted, only through field_11033.
        return slot > AUX_MATERIAL_SLOT && slot <= OUTPUT_SLOT && dir == class_2350.field_11033;
    }


    /**
     * Progress steps done in the current craft; a craft finishes when it reaches maxProgress.
     */
    public int process = 0;
    /**
     * Static and not final, so one value is shared by every forge instance. At 2 ticks per step, a
     * full craft takes at least 200 ticks and 400 fireMana.
     */
    public static int maxProgress = 100;

    /**
     * Stored fuel, kept between 0 and 20 by setFireMana. A full tank pays for only 5 steps (5 x
     * 4), so TranslateFireMana must keep refilling during a craft.
     */
    public int fireMana = 0;
    public static final int MaxFireMana = 20;


    /**
     * Success chance as a percentage for the screen, derived from rateFloat in canCraft.
     */
    protected int rate = 100;
    /**
     * Success chance between 0 and 1, set by canCraft and compared against a random roll when the
     * craft finishes.
     */
    protected float rateFloat = 0.0f;

    @Override
    public int getFireMana() {
        return fireMana;
    }

    @Override
    public int getMaxFireMana() {
        return MaxFireMana;
    }

    @Override
    public void setFireMana(int x) {
        // Clamps the value, so 25 becomes 20 and -3 becomes 0, then marks the block entity changed
        // so the value is saved.
        this.fireMana = Math.max(0, Math.min(x, MaxFireMana));
        method_5431();

    }

    /**
     * Six integers synced to the open screen: 0 progress, 1 max progress, 2 fireMana, 3 max
     * fireMana, 4 rate in percent, 5 the forge kind's ordinal.
     */
    private final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            // Any index outside 0 to 5 throws, which matches the count of 6 reported by
            // method_17389.
            return switch (index) {
                case 0 -> process;
                case 1 -> maxProgress;
                case 2 -> fireMana;
                case 3 -> MaxFireMana;
                case 4 -> rate;
                case 5 -> getForgeKind().ordinal();
                default -> throw new IllegalStateException("Unexpected value: " + index);
            };
        }

        // Only progress and fireMana can be written back. Other indices are ignored, and fireMana
        // written here is not clamped the way setFireMana clamps it.
        @Override
        public void method_17391(int index, int value) {
            switch (index) {
                case 0 -> {
                    process = value;
                }
                case 2 -> {
                    fireMana = value;
                }
            }
        }

        @Override
        public int method_17389() {
            return 6;
        }
    };


    /**
     * Fixed at 28 slots, filled with class_1799.field_8037. The slot constants and the 0..27 range
     * in method_5494 depend on this size.
     */
    protected final class_2371<class_1799> inventory = class_2371.method_10213(28, class_1799.field_8037);

    /**
     * Target item type, or null when none is chosen; canCraft refuses to start without it.
     */
    protected class_1792 selectedWeapon;


    /**
     * Forge kind sent to the screen through property index 5; subclasses may return another kind.
     */
    public WeaponSelectionData.ForgeKind getForgeKind() {
        return WeaponSelectionData.ForgeKind.FORGE;
    }

    public BasicForgeBlockEntity(class_2338 pos, class_2680 state) {
        this(tmwBlockEntity.BASIC_FORGE_BLOCK_ENTITY, pos, state);
    }

    /**
     * Lets subclasses register under their own block entity type while reusing the forge logic.
     */
    protected BasicForgeBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);

    }

    @Override
    public class_2371<class_1799> getInventory() {
        return inventory;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("初级锻造炉");
    }

    /**
     * Both branches pass the same inventory, block position and property delegate; the selected
     * item is wrapped in a new stack, or field_8037 is passed when none is chosen.
     */
    @Nullable
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        if (selectedWeapon != null) {
            return new BasicForgeScreenHandler(syncId, playerInventory, this, this, field_11867, new class_1799(selectedWeapon), propertyDelegate);
        }
        return new BasicForgeScreenHandler(syncId, playerInventory, this, this, field_11867, class_1799.field_8037, propertyDelegate);
    }


    @Override
    public class_2596<class_2602> method_38235() {
        return (class_2596<class_2602>) class_2622.method_38585(this);
    }

    /**
     * Sends the same stack and position that createMenu uses, so the client-side handler is built
     * from matching data.
     */
    @Override
    public ItemStackAndPosPacket getScreenOpeningData(class_3222 player) {

        if (selectedWeapon != null) {
            return new ItemStackAndPosPacket(new class_1799(selectedWeapon), field_11867);
        }
        return new ItemStackAndPosPacket(class_1799.field_8037, field_11867);
    }

    /**
     * Inventory is always written. The selected item id and the craft counters are written only
     * when an item is chosen, and the id is skipped if the registry reports its default id.
     */
    @Override
    public void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        class_1262.method_5426(nbt, inventory, registryLookup);

        if (selectedWeapon != null) {
            // persist a map {"id": "<namespace:path>"}
            class_2960 itemId = class_7923.field_41178.method_10221(selectedWeapon);
            // the item registry returns its default id if the item is not found
            if (itemId != class_7923.field_41178.method_10137()) {
                class_2487 selected = new class_2487();
                selected.method_10582("id", itemId.toString());
                nbt.method_10566("SelectedWeapon", selected);
            }
            nbt.method_10569("process", process);
            nbt.method_10569("firemana", fireMana);
            nbt.method_10569("rate", rate);
            nbt.method_10548("ratefloat", rateFloat);
        }
    }

    /**
     * Counters are restored only when the SelectedWeapon tag exists, which mirrors the write side
     * that saves them only with a selected item. A malformed or unregistered id leaves
     * selectedWeapon unchanged.
     */
    @Override
    public void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        class_1262.method_5429(nbt, inventory, registryLookup);

        if (nbt.method_10545("SelectedWeapon")) {
            class_2487 compound = (class_2487) nbt.method_10580("SelectedWeapon");
            class_2960 id = class_2960.method_12829(compound.method_10558("id"));  // null if malformed

            if (id != null && class_7923.field_41178.method_10250(id)) {
                selectedWeapon = class_7923.field_41178.method_10223(id);
            }
            process = nbt.method_10550("process");
            fireMana = nbt.method_10550("firemana");
            rate = nbt.method_10550("rate");
            rateFloat = nbt.method_10583("ratefloat");
            // Replaces the snapshot with a list of field_8037 of the same size as the inventory.
            snapshotInventory = class_2371.method_10213(inventory.size(), class_1799.field_8037);
        }
    }

    /**
     * Besides answering whether a craft can start, this stores rateFloat and rate as a side
     * effect, and it does so even when the result is false because the chance is too low.
     */
    public boolean canCraft() {
        if (!isRunning && (selectedWeapon != null)) { // 不在运行过程当中
            // 至少有一格材料
            boolean hasInput = false, canOutput = false;
            // Non-empty material stacks are gathered into two sets, main slots 0 to 8 and
            // auxiliary slots 9 to 17, and the item type judges them together. Either set alone is
            // enough to count as input.
            Set<class_1799> mainStacks = new HashSet<>();
            Set<class_1799> otherStacks = new HashSet<>();
            for (int i = 0; i <= MAIN_MATERIAL_SLOT; ++i) {
                class_1799 stack = inventory.get(i);
                if (!stack.method_7960()) {
                    mainStacks.add(stack);
                    hasInput = true;
                }
            }
            for (int i = MAIN_MATERIAL_SLOT + 1; i <= AUX_MATERIAL_SLOT; ++i) {
                class_1799 stack = inventory.get(i);
                if (!stack.method_7960()) {
                    hasInput = true;
                    otherStacks.add(stack);
                }
            }

            // Output is possible if any slot from 18 to 26 is empty, or if it already holds the
            // selected item below its max stack size; the first such slot ends the search.
            for (int i = AUX_MATERIAL_SLOT + 1; i <= OUTPUT_SLOT; ++i) {
                class_1799 stack = inventory.get(i);
                if (stack.method_7960() ||
                        (stack.method_7947() < stack.method_7914() && stack.method_7909().equals(selectedWeapon))) {
                    canOutput = true;
                    break;
                }

            }

            if (hasInput && canOutput) {


                // Ship accessories are excluded from the accessory branch. If the selected item
                // matches none of these types, rateFloat is left at its previous value.
                if (selectedWeapon instanceof AbstractWeaponItem weapon) {
                    rateFloat = weapon.isValidCrafting(mainStacks, otherStacks);


                } else if (selectedWeapon instanceof AbstractAccessoryItem accessoryItem &&
                        !(selectedWeapon instanceof AbstractShipAccessoryItem)) {
                    rateFloat = accessoryItem.isValidCrafting(mainStacks, otherStacks);


                } else if (selectedWeapon instanceof AbstractArmorAccessoryItem armorAccessoryItem) {
                    rateFloat = armorAccessoryItem.isValidCrafting(mainStacks, otherStacks);

                } else if (selectedWeapon instanceof AbstractArmorItem armorItem) {
                    rateFloat = armorItem.isValidCrafting(mainStacks, otherStacks);

                }
                // For example, a rateFloat of 0.456 shows as 46, and any chance below 0.1 (10)
                // refuses to start.
                rate = Math.round(rateFloat * 100);
                return rateFloat >= .1f;
            }


        }
        return false;
    }

    /**
     * The snapshot copies slots 0 to 26 but not the fuel slot, so consuming fuel during a craft
     * does not count as a change, while touching materials or outputs does.
     */
    public void startCrafting() {

        if (canCraft()) {
            isRunning = true;
            snapshotInventory = class_2371.method_10213(inventory.size(), class_1799.field_8037);
            for (int i = 0; i < 27; ++i) {
                snapshotInventory.set(i, inventory.get(i).method_7972());
            }
            method_5431();
        }
    }

    /**
     * Tick counter for the running craft; a progress step is attempted only when it is even. It is
     * reset only when a craft is aborted.
     */
    protected int t = 0;
    /**
     * Copy of slots 0 to 26 taken at start; null means no snapshot, which the comparison treats as
     * a match.
     */
    protected class_2371<class_1799> snapshotInventory;

    /**
     * Start is requested through shouldStart and handled here, so the check and the snapshot
     * happen during the server tick.
     */
    public void tick() {
        if (field_11863 == null || field_11863.field_9236)
            return;

        if (shouldStart) {
            startCrafting();
            shouldStart = false;
        }
        if (this.isRunning) {
            TranslateFireMana();

            // Any change to materials or outputs since the start aborts the craft in the else
            // branch: progress and the snapshot are dropped and nothing is consumed.
            if (this.hasInventoryMatchSnapshot()) {

                ++t; // 调用两次才递增进度

                // t still advances when fireMana is below 4, so a starved forge stalls without
                // losing its even/odd rhythm. For example, with fireMana 6 one step leaves 2, and
                // the next step waits for fuel.
                if (t % 2 == 0 && fireMana >= 4) {
                    fireMana -= 4;
                    ++process;
                    if (process >= maxProgress) {
                        Random random = new Random();

                        // With rateFloat 0.75, about three of four finished crafts succeed. A
                        // failure clears slots 0 to 17, so the materials are lost and nothing is
                        // produced.
                        if (random.nextFloat() <= rateFloat) {
                            // 完成锻造，将输出栏现在的装备 +1
                            finishCrafting();

                            field_11863.method_8396(null, field_11867, class_3417.field_14709, class_3419.field_15245, 1, 0.5f);
                        } else {

                            // 清空上方空位
                            ClearMainAndAuxInventory(inventory);
                            field_11863.method_8396(null, field_11867, class_3417.field_15239, class_3419.field_15245, 1, 1.1f);
                        }
                        // Both outcomes end the run and reset progress here; finishCrafting also
                        // clears isRunning when it places a result.
                        isRunning = false;

                        process = 0;
                        method_5431();
                    }
                }


            } else {
                t = 0;
                isRunning = false;
                process = 0;
                snapshotInventory = null;
                method_5431();

            }

        }
    }

    /**
     * Compares slots 0 to 26 by emptiness, item and count only, so a stack whose other data
     * changed while its item and count stayed the same still counts as a match.
     */
    protected boolean hasInventoryMatchSnapshot() {
        if (snapshotInventory == null) {
            return true; // 快照未初始化，返回true
        }

        if (inventory.size() != snapshotInventory.size()) {
            return false;
        }

        for (int i = 0; i < 27; ++i) {
            class_1799 currentStack = inventory.get(i);
            class_1799 snapshotStack = snapshotInventory.get(i);
            // Slots that are empty in both lists are skipped; otherwise both must be non-empty
            // with the same item and count.
            if (!currentStack.method_7960() || !snapshotStack.method_7960()) {


                if (currentStack.method_7960() != snapshotStack.method_7960()) {
                    return false;
                }
                if (currentStack.method_7909() != snapshotStack.method_7909()) {
                    return false;
                }
                if (currentStack.method_7947() != snapshotStack.method_7947()) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Moves at most one fuel item per call, and only when the stack is in the MANA_ITEMS tag, its
     * item implements Mana and the tank is not full.
     */
    public void TranslateFireMana() {
        class_1799 stack = inventory.get(FUEL_SLOT);
        if (stack.method_31573(tmwItemTags.MANA_ITEMS) && stack.method_7909() instanceof Mana manaItem && fireMana < MaxFireMana) {

            int manaInItem = manaItem.getMana();
            int spaceInEntity = MaxFireMana - fireMana;
            int manaToTransfer = Math.min(manaInItem, spaceInEntity);

            if (manaToTransfer > 0) {
                // The whole item must fit. For example, with fireMana 14 the space is 6, so an
                // item worth 5 is consumed (fireMana becomes 19), while an item worth 8 stays and
                // nothing moves until the tank drains further.
                if (manaInItem <= spaceInEntity) {
                    // 只有箱子的魔力槽位单个物品有完全耗尽魔力时，才令材料槽位-1
                    stack.method_7934(1);
                    fireMana += manaInItem;
                }
                this.method_5431();


            }
        }
    }


    /**
     * Builds the result from copies of the current material stacks, letting each item type compute
     * the result's attributes or resistances. Other item types produce a plain stack of one.
     */
    protected void finishCrafting() {
        if (isRunning) {

            boolean hasSet = false;

            class_1799 result = class_1799.field_8037;
            if (selectedWeapon instanceof AbstractWeaponItem weapon) {
                result = new class_1799(selectedWeapon,1);
                Set<class_1799> mainStacks = new HashSet<>();
                Set<class_1799> otherStacks = new HashSet<>();

                for (int i = 0; i <= MAIN_MATERIAL_SLOT; ++i) {
                    class_1799 stack = inventory.get(i);
                    if (!stack.method_7960()) {
                        mainStacks.add(stack.method_7972());
                    }
                }
                for (int i = MAIN_MATERIAL_SLOT+1; i <= AUX_MATERIAL_SLOT; ++i) {
                    class_1799 stack = inventory.get(i);
                    if (!stack.method_7960()) {
                        otherStacks.add(stack.method_7972());
                    }
                }
                weapon.calculateAttributes(result, mainStacks, otherStacks);
                weapon.refreshToolAttributes(result);
                weapon.refreshAttributes(result);

            } else if (selectedWeapon instanceof AbstractAccessoryItem accessoryItem && !(selectedWeapon instanceof AbstractShipAccessoryItem)) {
                result = new class_1799(selectedWeapon);
                Set<class_1799> mainStacks = new HashSet<>();
                Set<class_1799> otherStacks = new HashSet<>();

                for (int i = 0; i <= MAIN_MATERIAL_SLOT; ++i) {
                    class_1799 stack = inventory.get(i);
                    if (!stack.method_7960()) {
                        mainStacks.add(stack.method_7972());
                    }
                }
                for (int i = MAIN_MATERIAL_SLOT+1; i <= AUX_MATERIAL_SLOT; ++i) {
                    class_1799 stack = inventory.get(i);
                    if (!stack.method_7960()) {
                        otherStacks.add(stack.method_7972());
                    }
                }

                accessoryItem.calculateAndSetAttributes(result, mainStacks, otherStacks);
            } else if (selectedWeapon instanceof AbstractArmorAccessoryItem armorAccessoryItem) {
                result = new class_1799(selectedWeapon);
                Set<class_1799> mainStacks = new HashSet<>();
                Set<class_1799> otherStacks = new HashSet<>();
                for (int i = 0; i <= MAIN_MATERIAL_SLOT; ++i) {
                    class_1799 stack = inventory.get(i);
                    if (!stack.method_7960()) {
                        mainStacks.add(stack.method_7972());
                    }
                }
                for (int i = MAIN_MATERIAL_SLOT+1; i <= AUX_MATERIAL_SLOT; ++i) {
                    class_1799 stack = inventory.get(i);
                    if (!stack.method_7960()) {
                        otherStacks.add(stack.method_7972());
                    }
                }

                armorAccessoryItem.calculateAndSetAttributes(result,mainStacks,otherStacks);
            } else if (selectedWeapon instanceof AbstractArmorItem armorItem) {
                result = new class_1799(selectedWeapon,1);
                Set<class_1799> mainStacks = new HashSet<>();
                Set<class_1799> otherStacks = new HashSet<>();
                for (int i = 0; i <= MAIN_MATERIAL_SLOT; ++i) {
                    class_1799 stack = inventory.get(i);
                    if (!stack.method_7960()) {
                        mainStacks.add(stack.method_7972());
                    }
                }
                for (int i = MAIN_MATERIAL_SLOT+1; i <= AUX_MATERIAL_SLOT; ++i) {
                    class_1799 stack = inventory.get(i);
                    if (!stack.method_7960()) {
                        otherStacks.add(stack.method_7972());
                    }
                }

                armorItem.calculateAndSetResistances(result, mainStacks, otherStacks);
                armorItem.refreshAttributes(result);

            }


            else {
                result = new class_1799(selectedWeapon, 1);
            }

            // The result goes into the first output slot that is empty, or that holds the same
            // item below its max stack size, where the result's count is added. Because outputs
            // are part of the snapshot, the space canCraft found is normally still there.
            if (!result.method_7960()) {
                for (int i = AUX_MATERIAL_SLOT + 1; i <= OUTPUT_SLOT; ++i) {

                    class_1799 out = inventory.get(i);
                    if (out.method_7960()) {
                        inventory.set(i, result);
                        hasSet = true;
                        break;
                    } else if (out.method_31574(result.method_7909()) && out.method_7947() < out.method_7914()) {
                        out.method_7933(result.method_7947());
                        hasSet = true;
                        break;
                    }


                }
            }

            // Materials are cleared only after the result was placed; if no slot took it, they
            // remain.
            if (hasSet){
                isRunning = false;
                ClearMainAndAuxInventory(inventory);
                method_5431();
            }
        }
    }

    /**
     * Resets the main and auxiliary material slots 0 to 17 to field_8037, leaving outputs and fuel
     * untouched.
     */
    public void ClearMainAndAuxInventory(class_2371<class_1799> inventories) {
        for (int i = 0; i <= AUX_MATERIAL_SLOT; ++i) {
            inventories.set(i, class_1799.field_8037);
        }
    }

    public class_1792 getSelectedWeapon() {
        return selectedWeapon;
    }

    /**
     * Ship items and ship accessories are rejected first, so they are refused even if they also
     * match one of the accepted types; any other item leaves the current selection unchanged.
     */
    public void setSelectedWeaponType(class_1799 stack) {
        if (stack.method_7909() instanceof AbstractShipItem||
                stack.method_7909() instanceof  AbstractShipAccessoryItem)
            return;
        if (stack.method_7909() instanceof AbstractWeaponItem
                || stack.method_7909() instanceof AbstractAccessoryItem
                || stack.method_7909() instanceof AbstractArmorAccessoryItem
                || stack.method_7909() instanceof AbstractArmorItem) {
            selectedWeapon = stack.method_7909();
        }
    }

    public static void init() {
    }
}

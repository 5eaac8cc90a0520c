/*
 * Turns tagged mana items placed in slot 0 into stored mana, one item per 40-step cycle, and adds
 * one fixed item to slot 1 for each item consumed. tick checks hasRecipe, isOutputSlotAvailable
 * and the remaining capacity, advances progress through updateProgress, and when progress reaches
 * maxprogress it calls craftItem. craftItem consumes the input, fills the output and calls
 * addMana. progress, maxprogress and energyStorage are shared with the open menu through
 * propertyDelegate, and progress and energyStorage are written to and read back from NBT. tick and
 * updateProgress trigger GeckoLib animations named run and max.
 */
package com.weldarex.block.blockentity.ManaChestBlock;

import com.weldarex.block.blockentity.BaseBlockEntity;
import com.weldarex.block.blockentity.ManaOutPut;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.item.Mana;
import com.weldarex.item.tmwItems;
import com.weldarex.tags.tmwItemTags;
import com.weldarex.tmw;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.IntStream;

import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ManaChestBlockEntity extends BaseBlockEntity implements class_3908, GeoBlockEntity, class_1278, ManaOutPut {
    /**
     * Holds the two slots indexed by INPUT_SLOT and OUTPUT_SLOT, each starting as
     * class_1799.field_8037, the value the code treats as an empty slot.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(2, class_1799.field_8037);

    public static final int INPUT_SLOT = 0;
    public static final int OUTPUT_SLOT = 1;
    private int energyStorage = 0; // 当前储存的能量
    public static final int MAX_ENERGY = 500; // 最大能量容量

    private int progress = 0;
    /**
     * Number of updateProgress steps per craft. It is not saved to NBT, so after loading it is
     * back to 40 unless the menu writes index 1.
     */
    private int maxprogress = 40;

    /**
     * Index map shared with ManaChestBlockScreenHandler: 0 is progress, 1 is maxprogress and 2 is
     * energyStorage. Other indices read as 0, writes to them are ignored, and method_17389 reports
     * a count of 3.
     */
    private final class_3913 propertyDelegate = new class_3913() {
        public int method_17390(int index) {
            return switch (index){
                case 0 -> ManaChestBlockEntity.this.progress;
                case 1 -> ManaChestBlockEntity.this.maxprogress;
                case 2 -> ManaChestBlockEntity.this.energyStorage;
                default -> 0;
            };
        }

        public void method_17391(int index, int value) {
            switch (index){
                case 0 -> ManaChestBlockEntity.this.progress = value;
                case 1 -> ManaChestBlockEntity.this.maxprogress = value;
                case 2 -> ManaChestBlockEntity.this.energyStorage = value;
            };
        }

        public int method_17389() {
            return 3;
        }
    };

    // 获取灵力值
    @Override
    public int getMana() {
        return energyStorage;
    }

    // 获取最大灵力值容量
    @Override
    public int getMaxMana() {
        return MAX_ENERGY;
    }

    // 设置灵力值
    @Override
    public void setMana(int energy) {
        this.energyStorage = energy;
        method_5431();
    }

    // 增加灵力值
    @Override
    public boolean addMana(int amount) {
        // The bounds handling of the add is left to ManaOutPut's default method, and the change is
        // flagged through method_5431 whether or not the add reported success.
        boolean added = ManaOutPut.super.addMana(amount);
        method_5431();
        return added;
    }

    @Override
    public class_2371<class_1799> getInventory() {
        return inventory;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43470("灵盅");
    }

    @Override
    public int method_5439() {
        return inventory.size();
    }

    @Override
    public boolean method_5442() {
        for (class_1799 stack : inventory) {
            if (!stack.method_7960()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }

    @Override
    public int method_5444() {
        // Count limit used by isOutputSlotAvailable, separate from each stack's own limit that
        // hasRecipe checks.
        return 64;
    }

    @Override
    public void method_5431() {
        super.method_5431();
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // Passes this entity and the live propertyDelegate, so the menu reads current values and
        // its slot 0 check can cast back to this class.
        return new ManaChestBlockScreenHandler(syncId,playerInventory,this,this.propertyDelegate);
    }

    public ManaChestBlockEntity(class_2338 pos, class_2680 state){
        super(tmwBlockEntity.MANACHEST_BLOCKENTITY, pos, state);
        // Registration with GeckoLib lets the server-side triggerAnim calls in tick and
        // updateProgress reach clients.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    /**
     * Slot rule shared by method_5447, canInsertItem and the menu's input slot: slot 0 takes only
     * MANA_ITEMS-tagged stacks, slot 1 takes nothing, and any other index is allowed.
     */
    public boolean canInsert(class_1799 stack, int slot) {
        if (slot == INPUT_SLOT) {
            return stack.method_31573(tmwItemTags.MANA_ITEMS); // 输入槽只接受灵力物品
        }else if (slot == OUTPUT_SLOT){
            return false; // 输出槽不接受插入
        }
        return true; // 其他槽允许插入
    }

    /**
     * A stack refused by canInsert is silently dropped, so non-empty writes to OUTPUT_SLOT never
     * land through this method; craftItem and NBT loading write the inventory list directly
     * instead. Empty stacks are always accepted, so any slot can be cleared.
     */
    @Override
    public void method_5447(int slot, class_1799 stack) {
        if (stack.method_7960() || canInsert(stack, slot)) {
            inventory.set(slot, stack);
        }
    }

    @Override
    public boolean canInsertItem(class_1799 stack, int slot) {
        return canInsert(stack, slot);
    }

    /**
     * Nothing happens while world.method_8608() is true, so progress, crafting and the animation
     * triggers all run only when it is false.
     */
    public void tick (class_1937 world, class_2338 blockPos, class_2680 blockState) {
        if (world.method_8608()) {
            return;
        }
        // Fires on every tick while storage sits exactly at MAX_ENERGY, not only on the tick it is
        // reached.
        if (this.energyStorage == MAX_ENERGY) {
            this.triggerAnim("manachest", "max");
        }

        if (isOutputSlotAvailable()) {
            // 只有在剩余容量足够的情况下才允许添加能量
            if (hasRecipe() && this.energyStorage <= MAX_ENERGY - getEnergyValue(this.method_5438(INPUT_SLOT).method_7909())) {
                updateProgress();
                method_31663(world, blockPos, blockState);
                // updateProgress runs before this check, so with maxprogress 40 the craft happens
                // on the 40th consecutive qualifying tick.
                if (hasCraftingFinished()) {
                    craftItem();
                    method_31663(world, blockPos, blockState);
                    resetProgress();
                }
            } else {
                // Any tick where the conditions fail drops progress back to 0, so a partial cycle
                // is lost rather than paused.
                resetProgress();
            }
        } else {
            resetProgress();
        }
        method_31663(world, blockPos, blockState);
    }

    /**
     * Also clears isRun. It is called from the failure paths in tick and from craftItem, so on a
     * completing tick it runs twice.
     */
    private void resetProgress(){
        this.progress = 0;
        this.method_5431();
        if(isRun){
            this.isRun = false;
        }
    }

    private void craftItem() {
        // Every craft yields this same fixed item, whatever the input was.
        class_1792 outputItem = class_1802.field_20412;
        class_1799 inputStack = this.method_5438(INPUT_SLOT);
        if (inputStack.method_7960()) {
            return;
        }
        // The value is read before the input is decremented, because taking the last item leaves
        // the stack empty.
        int energy = getEnergyValue(inputStack.method_7909());
        class_1799 output = new class_1799(outputItem, 1);
        class_1799 currentOutput = this.method_5438(OUTPUT_SLOT);
        // Raises the count of an existing output of the same item by one; otherwise slot 1 gets a
        // fresh single stack. hasRecipe has already rejected a different or full output.
        if (!currentOutput.method_7960() && currentOutput.method_7909() == outputItem) {
            currentOutput.method_7939(currentOutput.method_7947() + 1);
            output = currentOutput;
        }
        this.inventory.set(OUTPUT_SLOT, output);
        inputStack.method_7934(1);
        // A stack decremented to nothing is swapped for the empty constant so the slot reads as
        // empty.
        if (inputStack.method_7960()) {
            this.inventory.set(INPUT_SLOT, class_1799.field_8037);
        }
        // Goes through addMana, so ManaOutPut's rules apply and the change is flagged.
        this.addMana(energy);
        resetProgress();
        this.method_5431();
    }

    /**
     * Items implementing Mana report their own value. Otherwise energyValues is looked up, and an
     * item found in neither gives 0.
     */
    private int getEnergyValue(class_1792 item) {
        int mana;
        if (item instanceof Mana manaItem) {
            mana = manaItem.getMana();
        }else{
            mana = energyValues.getOrDefault(item,0);
        }
        return mana;
    }

    /**
     * Static table shared by all instances and filled by the static block below; getEnergyValue
     * uses it only for items that do not implement Mana.
     */
    public static Map<class_1792,Integer> energyValues = new HashMap<>();

    private boolean hasCraftingFinished() {
        return this.progress >= this.maxprogress;
    }

    boolean isRun = false;

    protected static final RawAnimation RUN_ANIM = RawAnimation.begin().thenPlay("run");
    protected static final RawAnimation MAX_ANIM = RawAnimation.begin().thenPlay("max");

    /**
     * Triggers the run animation and adds one to progress on every qualifying tick.
     */
    private void updateProgress() {
        this.triggerAnim("manachest", "run");
        this.progress++;
        this.method_5431();
        if(!isRun){
            isRun = true;
        }
    }

    /**
     * Requires a non-empty, MANA_ITEMS-tagged input, plus an output that is either empty or holds
     * the fixed item with room for one more under the stack's own limit from method_7914.
     */
    private boolean hasRecipe() {

        class_1799 inputStack = this.method_5438(INPUT_SLOT);
        class_1799 outputStack = this.method_5438(OUTPUT_SLOT);

        if (inputStack.method_7960()) {
            return false;
        }
        if (!inputStack.method_31573(tmwItemTags.MANA_ITEMS)) {
            return false;
        }
        class_1792 outputItem = class_1802.field_20412;
        if (outputStack.method_7960()) {
            return true;
        }
        if (outputStack.method_7909() != outputItem) {
            return false;
        }
        return outputStack.method_7947() + 1 <= outputStack.method_7914();
    }

    private boolean isOutputSlotAvailable() {
        // Compares the count against method_5444's 64; tick needs both this check and hasRecipe to
        // pass.
        return this.method_5438(OUTPUT_SLOT).method_7960() || this.method_5438(OUTPUT_SLOT).method_7947() < this.method_5444();
    }

    @Override
    public int[] method_5494(class_2350 side) {
        // Every side exposes both slots; the two methods below apply the per-side rules.
        return IntStream.range(0, 2).toArray();
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        if (stack.method_31573(tmwItemTags.MANA_ITEMS) && dir == class_2350.field_11036 && slot == INPUT_SLOT) {
            return true; // 允许从顶部向输入槽插入输入物品
        }else {
            return false; // 不允许从输出槽插入或不允许的物品
        }
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        return dir == class_2350.field_11033 && slot == OUTPUT_SLOT; // 仅允许从底部提取输出物品
    }

    @Override
    public void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        // Progress is stored under the key energy_block, and method_11014 reads back the same
        // keys.
        nbt.method_10569("energyStorage", this.energyStorage);
        nbt.method_10569("energy_block", this.progress);
        class_1262.method_5427(nbt, inventory,false, registryLookup);
        super.method_11007(nbt, registryLookup);
    }

    @Override
    public void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        // maxprogress and isRun are not stored, so they keep their field defaults after loading.
        super.method_11014(nbt, registryLookup);
        class_1262.method_5429(nbt, inventory, registryLookup);
        this.energyStorage = nbt.method_10550("energyStorage");
        this.progress = nbt.method_10550("energy_block");
    }


    public static void init() {
        // 初始化方法
        tmw.LOGGER.info("注册灵盅方块实体");
    }

    // 各物品提供的灵力值
    static {
        energyValues.put(tmwItems.SHATTERED_SOUL, 10);
        energyValues.put(tmwItems.HIGHPOWERLING, 7);
        energyValues.put(tmwItems.LING_STONE, 5);
        energyValues.put(class_1802.field_8725, 2);
        energyValues.put(class_1802.field_8759, 1);
        energyValues.put(class_1802.field_8713, 1);
        energyValues.put(class_1802.field_8665, 1);
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
        // A single controller named manachest, stopped by default, with run and max registered as
        // triggerable. These names must match the strings passed to triggerAnim.
        controller.add(new AnimationController<>(this, "manachest",state -> PlayState.STOP).triggerableAnim("run",RUN_ANIM).triggerableAnim("max",MAX_ANIM));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}

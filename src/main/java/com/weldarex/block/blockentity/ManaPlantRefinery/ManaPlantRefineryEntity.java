/*
 * Runs a refinery that turns plant items into spirit water ("ling water") and recipe outputs. It
 * holds eighteen slots (0–8 input, 9–17 output), a water tank, a ling water buffer, an activation
 * value and a progress counter. The start button or right-clicks raise activation. The server tick
 * then removes one point of activation each tick, advances progress while activation is in 50–100,
 * and at 100 calls completeConversion, which consumes input and water. Activation above 110
 * destroys the stack being processed instead. The same counters are saved to NBT and mirrored to
 * the screen through propertyDelegate.
 */
package com.weldarex.block.blockentity.ManaPlantRefinery;

import com.weldarex.block.blockentity.BaseBlockEntity;
import com.weldarex.block.blockentity.ImplementedInventory;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.item.tmwItems;
import com.weldarex.network.packets.PosPacketC2S;
import com.weldarex.recipe.ManaplantRefineryRecipe;
import com.weldarex.tags.tmwItemTags;
import com.weldarex.tmw;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.IntStream;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1262;
import net.minecraft.class_1269;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3913;
import net.minecraft.class_7225;
import net.minecraft.class_8786;
import net.minecraft.class_9696;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ManaPlantRefineryEntity extends BaseBlockEntity
        implements class_1278, ImplementedInventory, GeoBlockEntity, ExtendedScreenHandlerFactory<PosPacketC2S> {

    /**
     * Slots 0–8 are inputs and 9–17 outputs; every index check in this class (automated access,
     * setStack filtering, output placement) splits on this count.
     */
    public static final int INPUT_SLOT_COUNT = 9; // 输入槽位数量
    public static final int OUTPUT_SLOT_COUNT = 9; // 输出槽位数量
    public static final int MAX_PROGRESS = 100; // 最大进度

    /**
     * Eighteen stacks, prefilled with empty stacks so no slot is null; getInventory returns this
     * same list.
     */
    private final class_2371<class_1799> inventory = class_2371.method_10213(OUTPUT_SLOT_COUNT + INPUT_SLOT_COUNT, class_1799.field_8037);

    public static final int MAX_WATER_CAPACITY = 4000; // 水箱容量 4000mB
    public static final int MAX_LING_WATER = 4000; // 灵水输出缓存上限

    private int waterAmount = 0; // 水箱当前水量
    private int LingWaterAmount = 0; // 灵水输出缓存
    /**
     * Loses one point per server tick; 50–100 is the processing window, and a value still above
     * 110 after that loss destroys the stack being processed.
     */
    private int activationValue = 0; // 激活值，用于判定是否能加工/爆炸
    private int currentProgress = 0; // 当前加工进度
    /**
     * Input slot 0–8 being refined, or -1; the tick clears it when that slot empties, and
     * conversion and destruction both reset it.
     */
    private int processingSlot = -1; // 正在加工的输入槽位，-1 表示无

    /**
     * Exposes seven ints to the screen: 0 progress, 1 max progress, 2 water, 3 tank capacity, 4
     * ling water, 5 its cap, 6 activation.
     */
    private final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> currentProgress;
                case 1 -> MAX_PROGRESS;
                case 2 -> waterAmount;
                case 3 -> MAX_WATER_CAPACITY;
                case 4 -> LingWaterAmount;
                case 5 -> MAX_LING_WATER;
                case 6 -> activationValue;
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            // Indices 1, 3 and 5 are constants and ignore writes; water amounts are clamped to
            // their caps, while progress and activation are stored as given.
            switch (index) {
                case 0 -> currentProgress = value;
                case 2 -> waterAmount = class_3532.method_15340(value, 0, MAX_WATER_CAPACITY);
                case 4 -> LingWaterAmount = class_3532.method_15340(value, 0, MAX_LING_WATER);
                case 6 -> activationValue = value;
            }
        }

        @Override
        public int method_17389() {
            // Must equal the number of indices the get switch answers.
            return 7;
        }
    };

    protected static final RawAnimation RUN_ANIM = RawAnimation.begin().thenPlay("run");
    protected static final RawAnimation STOP_ANIM = RawAnimation.begin().thenPlay("stop");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * The state handler always continues, so visible changes come only from triggering the named
     * run or stop animations in Animation().
     */
    public final AnimationController<ManaPlantRefineryEntity> controller = new AnimationController<>(this, "controller", 0, state -> PlayState.CONTINUE)
            .triggerableAnim("run", RUN_ANIM)
            .triggerableAnim("stop", STOP_ANIM);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(controller);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    public ManaPlantRefineryEntity(class_2338 pos, class_2680 state) {
        super(tmwBlockEntity.MANAPLANTREFINERY_ENTITY, pos, state);
        // Registering as a synced animatable lets animations triggered by name on the server reach
        // clients.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
        this.controller.forceAnimationReset();
    }

    @Override
    protected void method_11007(net.minecraft.class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        nbt.method_10569("wateramount", waterAmount);
        nbt.method_10569("ling_wateramount", LingWaterAmount);
        nbt.method_10569("processing_slot", processingSlot);
        nbt.method_10569("current_progress", currentProgress);
        nbt.method_10569("activation_value", activationValue);
        class_1262.method_5426(nbt, inventory, registryLookup);
    }

    @Override
    protected void method_11014(net.minecraft.class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        class_1262.method_5429(nbt, inventory, registryLookup);
        waterAmount = nbt.method_10550("wateramount");
        LingWaterAmount = nbt.method_10550("ling_wateramount");
        processingSlot = nbt.method_10550("processing_slot");
        currentProgress = nbt.method_10550("current_progress");
        activationValue = nbt.method_10550("activation_value");
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // Hands over the shared propertyDelegate so the screen reads live progress, tank and
        // activation values.
        return new ManaPlantRefineryScreenHandler(syncId, playerInventory,
                this,
                this, method_11016(),
                this.propertyDelegate);
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("block.tmw.manaplantrefinery_block");
    }

    @Override
    public PosPacketC2S getScreenOpeningData(class_3222 player) {
        return new PosPacketC2S(method_11016());
    }

    /**
     * Checks run in order: at least 1000 mB of water, then a tagged plant in an input slot, then
     * one LING_STONE taken from the first player slot holding it. Each failure messages the player
     * and returns before anything is consumed.
     */
    public void handleStartButton(class_3222 player) {
        if (waterAmount < 1000) {
            player.method_7353(class_2561.method_43470("水量不足，无法启动"), false);
            return;
        }
        if (!hasValidInput()) {
            player.method_7353(class_2561.method_43470("没有可精炼的灵植"), false);
            return;
        }
        boolean consumed = false;
        class_1661 playerInventory = player.method_31548();
        for (int i = 0; i < playerInventory.method_5439(); i++) {
            if (playerInventory.method_5438(i).method_31574(tmwItems.LING_STONE)) {
                playerInventory.method_5434(i, 1);
                consumed = true;
                break;
            }
        }
        if (!consumed) {
            player.method_7353(class_2561.method_43470("缺少灵石"), false);
            return;
        }
        // Adds 50 plus a random 0–10, capped at 110. From 0, a roll of 7 gives 57, already in the
        // window; a value capped at 110 needs ten ticks of decay before processing starts at 100,
        // then runs 51 ticks down to 50.
        this.activationValue = Math.min(this.activationValue + field_11863.field_9229.method_43048(11) + 50, 110);
        method_5431();
    }

    /**
     * True when any input slot holds an ALL_MANAPLANT stack; output slots are not checked.
     */
    private boolean hasValidInput() {
        for (int i = 0; i < INPUT_SLOT_COUNT; i++) {
            class_1799 stack = method_5438(i);
            if (!stack.method_7960() && stack.method_31573(tmwItemTags.ALL_MANAPLANT)) {
                return true;
            }
        }
        return false;
    }

    // -----------------自动化----------------
    @Override
    public int[] method_5494(net.minecraft.class_2350 side) {
        // 仅暴露输入槽位
        return IntStream.range(0, INPUT_SLOT_COUNT).toArray();
    }

    /**
     * Automated insertion is limited to plant-tagged stacks in slots 0–8; the direction is
     * ignored.
     */
    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable net.minecraft.class_2350 dir) {
        // 只允许自动化向输入槽投放
        return slot < INPUT_SLOT_COUNT && stack.method_31573(tmwItemTags.ALL_MANAPLANT);
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, net.minecraft.class_2350 dir) {
        // 禁止从任何槽位抽取（包括输出槽）
        return false;
    }

    // -----------------Inventory----------------
    @Override
    public class_2371<class_1799> getInventory() {
        return inventory;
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

    public boolean canInsert(class_1799 stack) {
        return stack.method_31573(tmwItemTags.ALL_MANAPLANT);
    }

    /**
     * Output slots take any stack; an input slot given an untagged stack is set to empty instead
     * of holding it.
     */
    @Override
    public void method_5447(int slot, class_1799 stack) {
        if (slot >= INPUT_SLOT_COUNT) {
            // 输出槽位不做过滤
            inventory.set(slot, stack);
            return;
        }
        if (canInsert(stack)) {
            inventory.set(slot, stack);
        } else {
            inventory.set(slot, class_1799.field_8037);
        }
    }

    // 水箱方法
    public int getWaterAmount() {
        return waterAmount;
    }

    // 返回灵水
    public int getLingWaterAmount() {
        return LingWaterAmount;
    }

    /**
     * Checks that the whole amount fits; addWater instead clamps at 4000 and discards the excess.
     */
    public boolean canAddWater(int amount) {
        return this.waterAmount + amount <= MAX_WATER_CAPACITY;
    }

    public void addWater(int amount) {
        this.waterAmount = Math.min(this.waterAmount + amount, MAX_WATER_CAPACITY);
        method_5431();
    }

    /**
     * 1000 mB is what each conversion or destruction drains, and the same amount gates the start
     * button and right-click activation.
     */
    public boolean canDrainWater() {
        return this.waterAmount >= 1000;
    }

    public void drainWater(int amount) {
        this.waterAmount = Math.max(this.waterAmount - amount, 0);
        method_5431();
    }

    public boolean canAddLingWater(int amount) {
        return this.LingWaterAmount + amount <= MAX_LING_WATER;
    }

    /**
     * Clamps into 0–4000 before storing.
     */
    public void setLingWaterAmount(int amount) {
        this.LingWaterAmount = class_3532.method_15340(amount, 0, MAX_LING_WATER);
        method_5431();
    }

    public boolean canExtractLingWater() {
        return this.LingWaterAmount >= 1000;
    }

    // 动画控制逻辑
    private void Animation() {
        if (this.activationValue >= 50 && this.activationValue <= 100) {
            triggerAnim("controller", "run");
        } else {
            triggerAnim("controller", "stop");
        }
    }

    /** Tick入口 */
    public static void tick(net.minecraft.class_1937 world, net.minecraft.class_2338 pos, net.minecraft.class_2680 state,
                            ManaPlantRefineryEntity entity) {
        // All processing is server-side; client ticks return at once.
        if (world.field_9236) return;
        // 激活值冷却
        if (entity.activationValue > 0) {
            entity.activationValue--;
            entity.Animation();
        } else if (entity.activationValue < 0) {
            entity.activationValue = 0;
        }
        // 清理失效的加工槽
        if (entity.processingSlot != -1 && entity.method_5438(entity.processingSlot).method_7960()) {
            entity.processingSlot = -1;
            entity.currentProgress = 0;
        }
        // 加工逻辑
        if (entity.activationValue >= 50 && entity.activationValue <= 100 &&
                entity.waterAmount >= 1000 && entity.LingWaterAmount < MAX_LING_WATER) {
            if (entity.processingSlot == -1) {
                entity.selectProcessingSlot();
            }
            entity.currentProgress++;
            if (entity.currentProgress > 100) entity.currentProgress = 100;
            // Also reached when completeConversion pins progress at 100 for lack of output space,
            // so the conversion is retried every eligible tick.
            if (entity.currentProgress >= 100) {
                entity.completeConversion();
                entity.method_5431();
            }
        }
        // 爆炸判定
        if (entity.activationValue > 110) {
            entity.activationValue = 0;
            entity.destroyCurrentItem();
            entity.method_5431();
        }
    }

    /** 点击逻辑，增加激活值 */
    public class_1269 handleRightClick() {
        // Adds a random 5–19 with no cap, only when at least 1000 mB is stored; the same result is
        // returned either way.
        if (this.waterAmount >= 1000) {
            this.activationValue += field_11863.field_9229.method_43048(15) + 5;
        }
        return class_1269.field_5812;
    }

    /** 选择列表里第一个可加工的槽位 */
    private void selectProcessingSlot() {
        // Picks the lowest-index tagged input and restarts progress; if none qualifies the
        // selection stays -1.
        for (int i = 0; i < INPUT_SLOT_COUNT; i++) {
            class_1799 stack = method_5438(i);
            if (!stack.method_7960() && stack.method_31573(tmwItemTags.ALL_MANAPLANT)) {
                this.processingSlot = i;
                this.currentProgress = 0;
                break;
            }
        }
    }

    /** 激活值过高，销毁当前物品并扣除 1000mB 水 */
    private void destroyCurrentItem() {
        // With no selected slot nothing happens, including no water loss; the tick has already
        // reset activation before calling.
        if (this.processingSlot == -1) return;
        class_1799 stack = method_5438(processingSlot);
        if (!stack.method_7960()) {
            method_5447(processingSlot, class_1799.field_8037);
            method_5431();
            this.processingSlot = -1;
        }
        this.activationValue = 0;
        // Water drops by 1000 even if the selected slot had already emptied, then a sound plays at
        // the block.
        this.waterAmount = Math.max(this.waterAmount - 1000, 0);
        field_11863.method_8396(null, this.field_11867, class_3417.field_19198, class_3419.field_15245, 1.0f, 1.0f);
    }

    /** 完成一次精炼物品转化 */
    private void completeConversion() {
        // How many items convert is limited by free buffer space: m is ling water per item from
        // the first matching tag (BAI 100, QIAN 500, WAN 1000, otherwise 50), and dcount is how
        // many items fit.
        if (processingSlot == -1) return;
        class_1799 stack = method_5438(processingSlot);
        int itemsConverted = stack.method_7947();
        if (LingWaterAmount >= MAX_LING_WATER) return;
        // 根据 tag 确定每件灵植贡献的灵水量
        int m;
        if (stack.method_31573(tmwItemTags.BAI_MANAPLANT)) {
            m = 100;
        } else if (stack.method_31573(tmwItemTags.QIAN_MANAPLANT)) {
            m = 500;
        } else if (stack.method_31573(tmwItemTags.WAN_MANAPLANT)) {
            m = 1000;
        } else {
            m = 50;
        }
        // With 3700 stored, room is 300: a five-item BAI stack gives capacity 3 and dcount 3,
        // adding 300 and leaving 2 items. A QIAN stack gives capacity 0, so one item is still
        // consumed and the buffer is simply filled to 4000.
        int room = MAX_LING_WATER - LingWaterAmount;
        int capacity = room / m;
        int dcount = capacity == 0 ? 1 : Math.min(capacity, itemsConverted);
        // 有匹配配方时产出配方输出
        Optional<class_8786<ManaplantRefineryRecipe>> match =
                field_11863.method_8433().method_8132(ManaplantRefineryRecipe.TYPE,
                        new class_9696(stack), field_11863);
        // The recipe is matched against the whole input stack, and every output is scaled by
        // dcount. If the scaled outputs would not all fit, nothing is consumed and progress stays
        // at 100 for a retry.
        if (match.isPresent()) {
            List<class_1799> produced = new ArrayList<>();
            for (class_1799 out : match.get().comp_1933().getOutputs()) {
                class_1799 s = out.method_7972();
                s.method_7939(out.method_7947() * dcount);
                produced.add(s);
            }
            if (!canFitOutputs(produced)) {
                // 输出空间不足，停止本轮加工，等待空位
                currentProgress = MAX_PROGRESS;
                return;
            }
            for (class_1799 s : produced) addToOutputs(s);
        }
        // 灵水输出：根据配方/无配方均累加
        if (capacity == 0) LingWaterAmount = MAX_LING_WATER; else LingWaterAmount += dcount * m;
        // Ling water is added whether or not a recipe matched; this clamp keeps the buffer at most
        // 4000.
        LingWaterAmount = Math.min(LingWaterAmount, MAX_LING_WATER);
        // 扣减原料
        if (dcount < itemsConverted) {
            method_5447(processingSlot, new class_1799(stack.method_7909(), stack.method_7947() - dcount));
        } else {
            method_5447(processingSlot, class_1799.field_8037);
        }
        // 重置加工状态
        this.processingSlot = -1;
        this.currentProgress = 0;
        this.activationValue = 0;
        // Each conversion costs a flat 1000 mB whatever dcount was, and activation drops to 0, so
        // another start or more clicks are needed for the next item.
        int currentWater = Math.max(waterAmount - 1000, 0);
        waterAmount = currentWater;
        method_5431();
        field_11863.method_8396(null, this.field_11867, class_3417.field_14978, class_3419.field_15245, 1.0f, 1.0f);
    }

    // -----------------Output helpers----------------
    /** 预判输出是否全部能放入输出槽（含堆叠与上限） */
    private boolean canFitOutputs(List<class_1799> outputs) {
        // Works on copies of all eighteen stacks so a partial fit never changes the real
        // inventory; copies matter because addToOutputs grows stacks in place.
        class_2371<class_1799> sim = class_2371.method_10213(inventory.size(), class_1799.field_8037);
        for (int i = 0; i < inventory.size(); i++) sim.set(i, inventory.get(i).method_7972());
        for (class_1799 out : outputs) {
            if (addToOutputs(sim, out) > 0) return false;
        }
        return true;
    }

    /** 将结果写入输出槽，优先堆叠再空槽，返回剩余量 */
    private int addToOutputs(class_1799 stack) { return addToOutputs(inventory, stack); }

    /**
     * Scans only slots 9–17, first topping up matching stacks to their max count, then splitting
     * the rest into empty slots. For 70 of a 64-max item with one slot holding 60, 4 top it up,
     * then 64 and 2 fill the next two empty slots; anything left when slots run out is returned.
     */
    private int addToOutputs(class_2371<class_1799> target, class_1799 stack) {
        int remaining = stack.method_7947();
        // 一阶段：堆叠到已有同类
        for (int slot = INPUT_SLOT_COUNT; slot < target.size() && remaining > 0; slot++) {
            class_1799 cur = target.get(slot);
            if (!cur.method_7960() && class_1799.method_31577(cur, stack)) {
                int space = cur.method_7914() - cur.method_7947();
                if (space > 0) {
                    int move = Math.min(space, remaining);
                    cur.method_7933(move);
                    remaining -= move;
                }
            }
        }
        // 二阶段：放入空槽
        for (int slot = INPUT_SLOT_COUNT; slot < target.size() && remaining > 0; slot++) {
            if (target.get(slot).method_7960()) {
                int move = Math.min(stack.method_7914(), remaining);
                // Each placed stack is a copy, so slots never share the caller's stack.
                class_1799 placed = stack.method_7972();
                placed.method_7939(move);
                target.set(slot, placed);
                remaining -= move;
            }
        }
        return remaining;
    }

    /** 静态初始化，仅输出日志 */
    public static void init() {
        tmw.LOGGER.info("注册灵植精炼炉方块实体");
    }
}

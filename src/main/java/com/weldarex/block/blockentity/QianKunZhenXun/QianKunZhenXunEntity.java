/*
 * Runs a three-slot machine that turns ling fluid buckets into LING_CUI plus an empty bucket, and
 * only works while nothing but air lies above the block. On the server, once every 20 ticks, a
 * bucket in IN gives a 50% chance to raise either the day or the night counter, depending on the
 * time of day. When both counters are full, checkProgress calls convertItem and then resets them.
 * The property delegate feeds the counters and the work flag to the screen handler, and the NBT
 * methods save the inventory and counters across reloads.
 */
package com.weldarex.block.blockentity.QianKunZhenXun;

import com.weldarex.block.blockentity.BaseBlockEntity;
import com.weldarex.block.blockentity.ImplementedInventory;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.item.tmwItems;

import java.util.stream.IntStream;

import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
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

public class QianKunZhenXunEntity extends BaseBlockEntity implements class_3908, ImplementedInventory, class_1278 {
    // IN 是输入槽，PRODUCT 是产物槽，OUT 是空桶输出槽
    private final class_2371<class_1799> inventory = class_2371.method_10213(3, class_1799.field_8037);

    /**
     * The two counters climb on their own from 0 to MAX_PROGRESS, and a conversion needs both to
     * be full, so the block must see both a day window and a night window under open sky.
     */
    private int dayProgress = 0;
    private int nightProgress = 0;

    /**
     * This is an instance field that delegate index 2 can overwrite, and it is not written to NBT,
     * so a reload always starts it at 180.
     */
    private int MAX_PROGRESS = 180;
    public static int IN = 0;
    public static int PRODUCT = 1;
    public static int OUT = 2;
    public int isWorking = 0; // 工作状态标记
    /**
     * Exposes four ints to the screen: indices 0–3 read and write day progress, night progress,
     * max progress and isWorking; any other index reads 0 and ignores writes.
     */
    private final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            return switch (index) {
                case 0 -> QianKunZhenXunEntity.this.dayProgress;    // 当前白天进度
                case 1 -> QianKunZhenXunEntity.this.nightProgress;  // 当前夜晚进度
                case 2 -> QianKunZhenXunEntity.this.MAX_PROGRESS;   // 最大进度
                case 3 -> QianKunZhenXunEntity.this.isWorking;
                default -> 0;
            };
        }

        @Override
        public void method_17391(int index, int value) {
            switch (index) {
                case 0 -> QianKunZhenXunEntity.this.dayProgress = value;
                case 1 -> QianKunZhenXunEntity.this.nightProgress = value;
                case 2 -> QianKunZhenXunEntity.this.MAX_PROGRESS = value;
                case 3 -> QianKunZhenXunEntity.this.isWorking = value;
            }
        }

        @Override
        public int method_17389() {
            return 4; // 4 个数据
        }
    };
    public QianKunZhenXunEntity(class_2338 pos, class_2680 state) {
        super(tmwBlockEntity.QIANKUNZHENXUN_ENTITY, pos, state);
    }

    @Override
    public class_2371<class_1799> getInventory() {
        return inventory;
    }

    public boolean CheckStack(int slot, class_1799 stack) {
        if (slot == IN && stack.method_31574(tmwItems.LING_FLUID_BUCKET)){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Works on a copy so the count clamp below never touches the caller's stack. Any item
        // other than a ling fluid bucket placed in IN is turned into the empty stack, which also
        // lets IN be cleared.
        class_1799 newstack = stack.method_7972();
        if (slot == IN) {
            if (!CheckStack(slot, newstack)){
                newstack = class_1799.field_8037;
            }
        }
        if (newstack.method_7947() > this.method_5444()) {
            newstack.method_7939(this.method_5444());
        }
        inventory.set(slot, newstack);
        method_5431();
    }

    @Override
    public int[] method_5494(class_2350 side) {
        // Every face exposes all three slots; the insert and extract checks below decide which
        // moves are allowed.
        return IntStream.range(0, 3).toArray();
    }

    @Override
    public boolean method_5492(int slot, class_1799 stack, class_2350 dir) {
       // Automation may insert only a ling fluid bucket, only into IN, and only from the four
       // horizontal faces, never from the top or bottom.
       return slot == IN && stack.method_7909() == tmwItems.LING_FLUID_BUCKET && dir!= class_2350.field_11036 && dir!= class_2350.field_11033;
    }

    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Product and empty buckets can be pulled out only through the bottom face, and IN is
        // never extractable.
        return (slot == PRODUCT || slot == OUT) && dir == class_2350.field_11033;
    }
    public static void tick(class_1937 world, class_2338 pos, class_2680 state, QianKunZhenXunEntity entity) {
        // --- 检测上方 ---
        // 如果上方有方块，直接停止所有逻辑
        if (entity.hasAnyBlockAbove(world, pos) || world.method_8608()) {
            entity.isWorking = 0;
            return;
        }

        entity.isWorking = 1;
        // --- 时间段逻辑 ---
        long time = world.method_8532() % 24000;
        // Time of day is folded into one 24000-tick cycle, and 13000–22999 counts as night; for
        // example, 37000 folds to 13000 and counts as night, while 22999 folds to itself and
        // counts as night, but 23000 counts as day.
        boolean isNight = time >= 13000 && time < 23000;

        // Uses total game time rather than time of day, so a check happens once every 20 ticks no
        // matter how the time of day is changed.
        if (world.method_8510() % 20 == 0) { // 每秒（20 tick）检测一次进度
            if (!entity.method_5438(IN).method_7960()) {
                float chance = world.field_9229.method_43057();

                // 核心逻辑：
                // 夜晚 (isNight = true) 增加夜晚进度
                // 白天 (isNight = false) 增加白天进度
                if (isNight&& chance < 0.5) {
                    entity.nightProgress = Math.min(entity.nightProgress + 1, entity.MAX_PROGRESS);
                } else if (!isNight&& chance < 0.5){
                    entity.dayProgress = Math.min(entity.dayProgress + 1, entity.MAX_PROGRESS);
                }

                // This is called after every roll, hit or miss, so a conversion fires on the first
                // check after both counters reach the limit.
                entity.checkProgress();
                entity.method_5431();
            }
        }
    }
    private boolean hasAnyBlockAbove(class_1937 world, class_2338 pos) {
        if (world == null) return false;

        // 从坐标上方的第一格开始
        class_2338.class_2339 checkPos = pos.method_25503().method_10098(class_2350.field_11036);

        // 循环遍历直到世界最高点
        while (checkPos.method_10264() < world.method_31600()) {
            class_2680 state = world.method_8320(checkPos);
            // 只要不是空气，就说明上方有障碍物（包括屏障）
            if (!state.method_26215()) {
                return true;
            }
            checkPos.method_10098(class_2350.field_11036);
        }
        return false;
    }
    private void checkProgress() {
        // Counters are clamped at MAX_PROGRESS, so a full counter waits for the other one. The
        // reset runs whether or not convertItem actually produced anything.
        if (dayProgress >= MAX_PROGRESS && nightProgress >= MAX_PROGRESS) {
            convertItem();
            dayProgress = 0;
            nightProgress = 0;
        }
    }

    private void convertItem() {
        class_1799 input = this.method_5438(IN);
        class_1799 productStack = this.method_5438(PRODUCT); // 产物格
        class_1799 outStack = this.method_5438(OUT);         // 输出格

        if (!input.method_31574(tmwItems.LING_FLUID_BUCKET)) return;

        // --- 核心逻辑：堆叠检查 ---
        // 1. 检查产物格是否允许放入新物品
        boolean canAddToPRODUCT = productStack.method_7960() ||
                (productStack.method_31574(tmwItems.LING_CUI) && productStack.method_7947() < productStack.method_7914());

        // 2. 检查副产物（空桶）是否允许放入
        boolean canAddToOut = outStack.method_7960() ||
                (outStack.method_31574(class_1802.field_8550) && outStack.method_7947() < outStack.method_7914());

        // 如果任一格满了，直接停止逻辑
        if (!canAddToPRODUCT || !canAddToOut) {
            return;
        }

        // --- 执行转换 ---
        // 消耗输入
        class_1799 newInput = input.method_7972();
        // Removes one bucket from a copy and stores it through setStack, which accepts the empty
        // stack this leaves.
        newInput.method_7934(1);
        this.method_5447(IN, newInput);

        class_1799 newOut;
        if (outStack.method_7960()) {
            newOut = new class_1799(class_1802.field_8550, 1);
        } else {
            newOut = outStack.method_7972();
            newOut.method_7933(1);
        }
        // Writes directly to the inventory, skipping setStack's copy and count clamp.
        inventory.set(OUT, newOut);

        // 增加产物
        if (productStack.method_7960()) {
            inventory.set(PRODUCT, new class_1799(tmwItems.LING_CUI, 1));
        } else {
            class_1799 newProduct = productStack.method_7972();
            newProduct.method_7933(1);
            inventory.set(PRODUCT, newProduct);
        }

    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        // Saves the inventory, both counters and the work flag, so progress survives a reload.
        class_1262.method_5426(nbt, inventory, registryLookup);
        nbt.method_10569("day_progress", this.dayProgress);
        nbt.method_10569("night_progress", this.nightProgress);

        // --- 保存工作状态 ---
        nbt.method_10569("is_working", this.isWorking);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        class_1262.method_5429(nbt, inventory, registryLookup);
        this.dayProgress = nbt.method_10550("day_progress");
        this.nightProgress = nbt.method_10550("night_progress");

        // --- 读取工作状态 ---
        this.isWorking = nbt.method_10550("is_working");
    }
    @Override
    public class_2561 method_5476() {
        // The display name comes from the translation key of the block this entity sits on.
        return class_2561.method_43471(method_11010().method_26204().method_9539());
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
        // Hands the live property delegate to the menu, so the screen reads current progress
        // without separate syncing.
        return new QianKunZhenXunScreenHandler(syncId, inv, this, this.propertyDelegate);
    }
    public static void init() {
    }

}

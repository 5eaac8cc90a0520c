/*
 * Base for tiered plants that age on random ticks and, once mature, build an upgrade counter that
 * swaps the plant for the block getNextUpgradeVersion returns. method_9514 drives both paths: a
 * growth roll goes to intoNextAge and a progress roll goes to AddUpgradeProgress, then
 * upgradePlant. Multi-block plants are handled as a column of this same block, found by
 * getConnectedPlantBlocks and extended upward at ages first() and thirdNeedFluid(). When
 * isNeedLingFluid() is true, the thirdNeedFluid() step also needs and consumes a nearby
 * LING_FLUID_STILL block.
 */
package com.weldarex.block.crops;

import com.weldarex.block.tmwBlocks;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

public abstract class LingCrop extends class_2302 {
    /**
     * Stored values run from 0 to 29. AddUpgradeProgress upgrades instead of storing when the
     * count would reach 30, so the property never holds an out-of-range value.
     */
    public static final class_2758 UPGRADE_PROGRESS = class_2758.method_11867("upgrade_progress", 0, 29);
    private static final int UPGRADE_THRESHOLD = 30; // 升级需要的进度值
    private static final int PROGRESS_INCREMENT = 1; // 每次进度增加量
    
    // 地脉异石配置
    protected int dimaiYishiBlockLimit() {
        return 0; // 默认不受地脉异石限制
    }
    private static final int DIMAI_YISHI_RADIUS = 10; // 地脉异石检查范围
    
    // 抽象配置方法，由子类提供特定值
    protected abstract int range();
    protected abstract boolean isSingleBlock();
    protected abstract boolean isNeedLingFluid();
    /**
     * first() and thirdNeedFluid() are the two ages at which shouldGrowUpwards lets a multi-block
     * plant add a block on top.
     */
    protected abstract int first();
    protected abstract int second();
    protected abstract int thirdNeedFluid();
    /**
     * Caps how many blocks getConnectedPlantBlocks collects from the bottom. It must be at least
     * 1, because intoNextAge takes the last entry of that list.
     */
    protected abstract int PlantSize();
    // 获取下一个升级版本的方法
    public abstract class_2248 getNextUpgradeVersion();
    public LingCrop(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(UPGRADE_PROGRESS);
    }

    @Override
    protected boolean method_9695(class_2680 floor, class_1922 world, class_2338 pos) {
        return floor.method_26164(class_3481.field_29822) || floor.method_27852(class_2246.field_10362)||floor.method_27852(class_2246.field_10219);
    }

    // 成熟后仍要随机刻，升级进度只在成熟时积累
    @Override
    protected boolean method_9542(class_2680 state) {
        return true;
    }

    @Override
    protected class_1935 method_9832() {
        return class_1799.field_8037.method_7909();
    }

    @Override
    public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        int age = this.method_9829(state);
        int i = Math.min(age + 1, this.method_9827());
        // Growth needs a method_22335 value of at least 9 here, while the progress step below
        // needs only 4.
        if (world.method_22335(pos,0) >= 9) {
            // method_43048(n) yields 0 to n-1, and the bound is floor(25 / f) + 1, where f comes
            // from method_9830. With f = 1 the bound is 26 and values 0 to 5 pass, a 6 in 26
            // chance; with f = 5 the bound is 6 and every roll passes.
            if (random.method_43048((int) (25.0F / method_9830(this, world, pos)) + 1) <= 5) {
                if (age<this.method_9827()) {
                    this.intoNextAge(i, pos, world);
                }
            }
        }
        // Same roll with a threshold of 8: with f = 1 a mature plant gains progress with a 9 in 26
        // chance per tick, and any f that brings the bound down to 9 or less makes every roll
        // pass.
        if (this.method_9825(state)&&world.method_22335(pos,0) >= 4) {
            if (random.method_43048((int) (25.0F / method_9830(this, world, pos)) + 1) <= 8) {
                AddUpgradeProgress(state,world,pos);
            }
        }
    }
    public void AddUpgradeProgress(class_2680 state, class_1937 world, class_2338 pos) {
        int progress=state.method_11654(UPGRADE_PROGRESS);
        progress += PROGRESS_INCREMENT;
        
        // From 29, one more step reaches 30 and calls upgradePlant, which requires world to be a
        // class_3218 for the cast. If the upgrade changes nothing, the count stays at 29 and every
        // later successful roll tries again.
        if (progress >= UPGRADE_THRESHOLD) {
            upgradePlant((class_3218) world, pos);
        } else {
            world.method_8652(pos, state.method_11657(UPGRADE_PROGRESS, progress), 3);
        }
    }
    /**
     * Only the block at pos is swapped, for the next version's default state with age 0 and
     * progress 0. A null next version, or enough DIMAI_YISHI blocks nearby, leaves the world
     * untouched.
     */
    protected void upgradePlant(class_3218 world, class_2338 pos) {
        // 将当前方块替换为下一个版本
        class_2248 nextBlock = getNextUpgradeVersion();
        
        if (nextBlock == null) return; // 没有下一级版本
        
        // 检查地脉异石限制
        if (isBlockedByDimaiYishi(world, pos)) return;
        
        // 新方块从年龄0开始
        int currentAge = 0;
        
        // 设置新方块的状态（重置年龄和进度）
        class_2680 newState = nextBlock.method_9564()
                .method_11657(class_2302.field_10835, currentAge)
                .method_11657(UPGRADE_PROGRESS, 0);
        
        // 替换方块
        world.method_8501(pos, newState);
    }
    /**
     * 检查当前位置是否被地脉异石限制
     */
    private boolean isBlockedByDimaiYishi(class_3218 world, class_2338 pos) {
        // 如果没有限制，直接返回false
        int limit = dimaiYishiBlockLimit();
        if (limit <= 0) {
            return false;
        }
        
        // Scans the 21 by 21 square (441 positions, DIMAI_YISHI_RADIUS of 10 each way) on the
        // plant's own layer and stops as soon as the count reaches the limit. With a limit of 2,
        // the second DIMAI_YISHI found blocks the upgrade.
        int count = 0;
        // 检查同一高度上以DIMAI_YISHI_RADIUS为半径的水平范围
        for (int x = -DIMAI_YISHI_RADIUS; x <= DIMAI_YISHI_RADIUS; x++) {
            for (int z = -DIMAI_YISHI_RADIUS; z <= DIMAI_YISHI_RADIUS; z++) {
                class_2338 checkPos = pos.method_10069(x, 0, z);
                class_2680 state = world.method_8320(checkPos);

                // 检查是否是地脉异石
                if (state.method_27852(tmwBlocks.DIMAI_YISHI)) {
                    count++;
                    // 如果数量达到或超过限制，返回true
                    if (count >= limit) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    public void intoNextAge(int nextAge, class_2338 pos, class_3218 world) {
        // 检查是否到达最大年龄
        if (this.method_9827() < nextAge) return;

        // 单方块处理
        if (this.isSingleBlock()) {
            world.method_8652(pos, method_9828(nextAge), 2);
            return;
        }

        // 多方块处理
        List<class_2338> plantBlocks = getConnectedPlantBlocks(world, pos);
        // Blocks are listed bottom to top, so the last entry is the top of the column as capped by
        // PlantSize().
        class_2338 topPos = plantBlocks.getLast();

        // 判断是否需要向上生长
        if (shouldGrowUpwards(nextAge, topPos, world)) {
            // At the fluid stage, a missing LING_FLUID_STILL cancels the whole step, so no block
            // is placed and no age changes this tick.
            if (!handleSpecialGrowthStage(nextAge, plantBlocks, world)) {
                return;
            }

            // 在顶部上方放置新方块
            class_2338 newTopPos = topPos.method_10084();
            // The new top is added to the list so that updateAllBlocks gives it the same age as
            // the rest of the column.
            world.method_8652(newTopPos, method_9828(nextAge), 2);
            plantBlocks.add(newTopPos);

            // 统一更新所有方块
            updateAllBlocks(nextAge, plantBlocks, world);
        } else {
            // 不需要向上生长，只更新现有方块
            updateAllBlocks(nextAge, plantBlocks, world);
        }
    }

    /**
     * 判断是否应该向上生长
     */
    private boolean shouldGrowUpwards(int nextAge,class_2338 topPos, class_3218 world) {
        // 特定阶段才进行向上生长
        boolean isGrowthStage = nextAge == first() ||nextAge == thirdNeedFluid();
        
        // 检查顶部上方是否有空间
        if (isGrowthStage && world.method_8320(topPos.method_10084()).method_27852(class_2246.field_10124)) {
            return true;
        }

        return false;
    }
    /**
     * 处理特殊生长阶段的逻辑检查
     */
    private boolean handleSpecialGrowthStage(int nextAge, List<class_2338> blocks, class_3218 world) {
        // The search starts from the bottom block. At the first() stage a found fluid is left in
        // place; only thirdNeedFluid() requires or consumes it.
        if (!isNeedLingFluid()) return true;

        class_2338 bottomPos = blocks.get(0); // 获取底部位置
        class_2338 waterPos = checkLingFluid(world, bottomPos);

        // 需要LingFluid的阶段没有找到LingFluid时不生长
        if (waterPos == null && nextAge == thirdNeedFluid()) {
            return false;
        }

        // 在需要LingFluid的阶段消耗LingFluid方块
        if (waterPos != null && nextAge == thirdNeedFluid()) {
            // The fluid is overwritten with the class_2246.field_10124 state, so each upward step
            // at thirdNeedFluid() uses up one LING_FLUID_STILL block.
            world.method_8652(waterPos, class_2246.field_10124.method_9564(), 2);
        }

        return true;
    }

    /**
     * 更新所有方块到指定年龄
     */
    private void updateAllBlocks(int age, List<class_2338> blocks, class_3218 world) {
        // Every block in the column gets the same age state, which keeps all parts of a
        // multi-block plant in step.
        blocks.forEach(blockPos -> world.method_8652(blockPos, method_9828(age), 2));
    }

    /**
     * 检查当前位置是否有LingFluid
     *
     * @param world 世界对象
     * @param pos   要检查的中心位置
     * @return 如果有LingFluid，返回其位置；否则返回null
     */
    public class_2338 checkLingFluid(class_1937 world, class_2338 pos) {
        // Searches a (2 * range() + 1) square one layer below pos, x outer and z inner, and
        // returns the first match. With range() 2 that is 25 positions starting at offset (-2, -1,
        // -2). Only the exact LING_FLUID_STILL block counts.
        class_2338 checkPos = pos.method_10074(); // 检查脚下的位置
        // 检查周围range范围内是否有LingFluid
        for (int x = -range(); x <= range(); x++) {
            for (int z = -range(); z <= range(); z++) {
                class_2338 fluidPos = checkPos.method_10069(x, 0, z);
                class_2680 fluidState = world.method_8320(fluidPos);

                // 检查是否是LingFluid（通过方块类型）
                if (fluidState.method_26204() == tmwBlocks.LING_FLUID_STILL) {
                    return fluidPos; // 找到LingFluid，返回位置
                }
            }
        }

        return null; // 没有找到LingFluid
    }

    public List<class_2338> getConnectedPlantBlocks(class_1937 world, class_2338 startPos) {
        List<class_2338> blocks = new ArrayList<>();
        class_2338 bottomPos = startPos;

        // 向下查找，找到植物的底部
        while (bottomPos.method_10264() > world.method_31607() && world.method_8320(bottomPos.method_10074()).method_27852(this)) {
            bottomPos = bottomPos.method_10074();
        }

        // 从底部向上收集所有连接的植物方块
        class_2338 currentPos = bottomPos;
        int count = 0;
        // 向上查找所有连接的方块
        while (count < PlantSize() && world.method_8320(currentPos).method_27852(this)) {
            blocks.add(currentPos);
            currentPos = currentPos.method_10084();
            count++;
        }
        

        return blocks;
    }

    @Override
    public boolean method_9651(class_4538 world, class_2338 pos, class_2680 state) {
        return false;
    }
    public class_2338 nonSingleBreak(class_2338 pos, class_3222 player, class_3218 world, int NeedPlantSise) {
        class_2338 mainBreakPos = pos;
        boolean shouldDrop = !player.method_7337();

        // Every connected block except pos itself is cleared with flag 18. The block at pos is
        // left for the caller, which gets pos back.
        List<class_2338> plantBlocks = getConnectedPlantBlocks(world, pos);
        plantBlocks.forEach(blockPos -> {

            // 移除方块
            if (!blockPos.equals(mainBreakPos)) {
                world.method_8652(blockPos, class_2246.field_10124.method_9564(),18);
            }
        });
        return mainBreakPos;
    }

}

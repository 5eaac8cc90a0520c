/*
 * Moves up to 10 mana per call from one ManaOutPut source to several targets, and the source and
 * every served target must lie within range of the array eye. Each manaOuts entry pairs a target
 * position with the amount it asks for. Targets are served in the map's iteration order, and only
 * when the whole request still fits in what is left. ManaOutPut and ManaInput targets are credited
 * with the rise in their reported mana, while a LINGTRANSF block passes converted mana to the
 * ManaInput at method_10074 of its position. The source is charged once at the end for the total
 * that was taken.
 */
package com.weldarex.Array;

import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.block.blockentity.ManaInput;
import com.weldarex.block.blockentity.ManaOutPut;
import com.weldarex.block.blocks.LingTransfBlock;
import com.weldarex.block.tmwBlocks;

import java.util.Map;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;

public class ManaDistributor {
    //将一个灵力单元的灵力向其他灵力单元传输
    public static void transferMana(class_1937 world,
                                    class_2338 manaInPos,
                                    Map<class_2338, Integer> manaOuts,
                                    BaseArrayEyeBlockEntity entity,
                                    int range) {
        // The range is squared as a double before it is compared with method_10262, so a large
        // range cannot overflow an int. For example, range 16 gives 256, and a source 10 blocks
        // off on two axes (200) passes.
        double squaredRange = (double) range * range;
        if (entity.method_11016().method_10262(manaInPos) > squaredRange) return;
        // 1. 获取并验证主源容器
        class_2586 sourceEntity = world.method_8321(manaInPos);
        if (!(sourceEntity instanceof ManaOutPut output)) return;

        // 2. 灵力帽容量限制 (最多传输10点)
        int remaining = Math.min(output.getMana(), 10);
        // The 10 cap applies to this call, not to the source: a source holding 3 offers only 3,
        // and one holding 0 or less ends the call before any target is touched.
        if (remaining <= 0) return;

        int spent = 0; // 实际消耗量

        // 3. 灵力分配逻辑
        for (Map.Entry<class_2338, Integer> entry : manaOuts.entrySet()) {
            class_2338 targetPos = entry.getKey();
            int requiredAmount = entry.getValue();
            if (entity.method_11016().method_10262(targetPos) > squaredRange) continue;
            // Requests are all or nothing: with 10 left and requests of 4, 7 and 3 in that order,
            // 4 is served (6 left), 7 is skipped and 3 is served (3 left).
            if (requiredAmount <= 0 || remaining < requiredAmount) continue;

            // 4. 处理不同类型的目标容器
            class_2586 targetEntity = world.method_8321(targetPos);

            if (targetEntity instanceof ManaOutPut targetOutput) {
                // 传统灵力输出点
                int before = targetOutput.getMana();
                if (targetOutput.addMana(requiredAmount)) {
                    // Counting the measured rise instead of requiredAmount means a target that
                    // takes less than it asked for uses up only what it took, and the clamp stops
                    // a drop in mana from adding back to remaining.
                    int added = Math.max(0, targetOutput.getMana() - before);
                    remaining -= added;
                    spent += added;
                }
            } else if (targetEntity instanceof ManaInput input) {
                // 标准灵力输入点
                int before = input.getMana();
                if (input.addMana(requiredAmount)) {
                    int added = Math.max(0, input.getMana() - before);
                    remaining -= added;
                    spent += added;
                }
            } else if (((world.method_8320(targetPos).method_26204().equals(tmwBlocks.LINGTRANSF)))){
                //5. 处理特殊方块
                targetEntity = world.method_8321(targetPos.method_10074());
                // 6. 灵力转换方块逻辑
                if (targetEntity instanceof ManaInput manaInput){
                    // The conversion uses everything still left rather than requiredAmount, so a
                    // LINGTRANSF target can take the rest of this call's budget.
                    int typeMana = LingTransfBlock.transfStatic(remaining);

                    boolean hasDemand = manaInput.getWoodenMana() < manaInput.getMaxWoodenMana()
                            || manaInput.getFireMana() < manaInput.getMaxFireMana()
                            || manaInput.getEarthMana() < manaInput.getMaxEarthMana()
                            || manaInput.getMetalMana() < manaInput.getMaxMetalMana()
                            || manaInput.getWaterMana() < manaInput.getMaxWaterMana();

                    if (hasDemand) {
                        boolean success = false;
                        // 6.3 逐行尝试添加灵力
                        if (manaInput.getWoodenMana() < manaInput.getMaxWoodenMana()
                                && manaInput.addWoodenMana(typeMana)) success = true;
                        if (manaInput.getFireMana() < manaInput.getMaxFireMana()
                                && manaInput.addFireMana(typeMana)) success = true;
                        if (manaInput.getEarthMana() < manaInput.getMaxEarthMana()
                                && manaInput.addEarthMana(typeMana)) success = true;
                        if (manaInput.getMetalMana() < manaInput.getMaxMetalMana()
                                && manaInput.addMetalMana(typeMana)) success = true;
                        if (manaInput.getWaterMana() < manaInput.getMaxWaterMana()
                                && manaInput.addWaterMana(typeMana)) success = true;

                        // If any one element accepts typeMana, the whole remaining budget is
                        // charged and the loop then stops.
                        if (success) {
                            spent += remaining;
                            remaining = 0;
                        }
                    }
                }
            }

            // 7. 提前结束条件
            if (remaining <= 0) break;
        }

        // 8. 统一扣除消耗
        if (spent > 0) {
            // Because the deduction happens once after the loop, the source stays unchanged when
            // no target accepted anything.
            output.reduceMana(spent);
        }
    }
}

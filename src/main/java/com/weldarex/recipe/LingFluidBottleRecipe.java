/*
 * Defines a special crafting recipe that turns one ling fluid bucket plus exactly ten bottles into
 * ten ling fluid bottles and hands back an empty bucket. The overridden methods only delegate to
 * matches, craft and getRemainder. register puts the serializer under the id
 * tmw:ling_fluid_bottle.
 */
package com.weldarex.recipe;

import com.weldarex.item.tmwItems;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_9694;

public class LingFluidBottleRecipe extends class_1852 {
    /**
     * Built from the category-only constructor, since the recipe holds no fields beyond what the
     * superclass takes.
     */
    public static final class_1866<LingFluidBottleRecipe> SERIALIZER = new class_1866<>(LingFluidBottleRecipe::new);

    public LingFluidBottleRecipe(class_7710 category) {
        super(category);
    }


    public static void register() {
        // 注册配方序列化器
        class_2378.method_10230(class_7923.field_41189, class_2960.method_60655("tmw", "ling_fluid_bottle"), SERIALIZER);
    }

    /**
     * Any item other than the bucket and bottles fails at once, and bottles are counted by stack
     * size across all slots. Example: a bucket plus stacks of 6 and 4 bottles totals 10 and
     * matches, while a stack of two buckets or 11 bottles in total does not.
     */
    public boolean matches(class_9694 input, class_1937 world) {
        int bucketCount = 0;
        int bottleCount = 0;

        for (class_1799 stack : input.method_59989()) {
            if (stack.method_7960()) continue;

            if (stack.method_31574(tmwItems.LING_FLUID_BUCKET)) {
                if (stack.method_7947() != 1) return false; // 桶必须只有 1 个
                bucketCount++;
            } else if (stack.method_31574(class_1802.field_8469)) {
                bottleCount += stack.method_7947(); // 允许多个瓶子（如果叠放）
            } else {
                return false;
            }
        }

        return bucketCount == 1 && bottleCount == 10;
    }

    public class_1799 craft(class_9694 input, class_7225.class_7874 lookup) {
        // The output is fixed at 10 whatever the input, matching the ten required bottles.
        return new class_1799(tmwItems.LING_FLUID_BOTTLE, 10);
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 lookup) {
        return new class_1799(tmwItems.LING_FLUID_BOTTLE,10);
    }

    @Override
    public boolean method_8113(int width, int height) {
        // 至少需要两个格子
        return width * height >= 2;
    }

    public class_2371<class_1799> getRemainder(class_9694 input) {
        // Every slot starts as an empty stack, so a slot gives back nothing unless it is set
        // below.
        class_2371<class_1799> remainders = class_2371.method_10213(input.method_59983(), class_1799.field_8037);

        for (int i = 0; i < input.method_59983(); i++) {
            class_1799 stack = input.method_59984(i);
            if (stack.method_31574(class_1802.field_8469)) {
                // 叠放的玻璃瓶只留 1 个，合成时整组消耗
                if (stack.method_7947() > 1) {
                    // This lowers the input stack itself to one, not the remainder list, whose
                    // slot for it stays empty.
                    stack.method_7939(1);
                }
            } else if (stack.method_31574(tmwItems.LING_FLUID_BUCKET)) {
                // 用完后桶变成空桶
                remainders.set(i, new class_1799(class_1802.field_8550));
            }
        }

        return remainders;
    }

    @Override
    public class_1865<?> method_8119() {
        return SERIALIZER;
    }

    @Override
    public class_2371<class_1799> method_8111(class_9694 input) {
        // Routes to getRemainder so that the bucket slot yields its empty bucket.
        return getRemainder(input);
    }

    @Override
    public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
        return craft(input, lookup);
    }

    @Override
    public boolean method_8115(class_9694 input, class_1937 world) {
        return matches(input, world);
    }
}

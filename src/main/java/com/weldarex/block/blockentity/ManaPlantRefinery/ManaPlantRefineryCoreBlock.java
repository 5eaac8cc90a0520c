/*
 * Converts a hand-built three-block stack into the refinery column. Right-clicking the core with
 * at least five HIGHPOWERLING items checks that a deep block lies below and a top block above. It
 * then spends five items and replaces the stack with BOTTOM, MIDDLE and TOP refinery parts, which
 * shift down by one so the bottom takes the deep block's cell. A static helper also assigns one
 * render layer to the three component blocks and the refinery.
 */
package com.weldarex.block.blockentity.ManaPlantRefinery;

import com.weldarex.block.tmwBlocks;
import com.weldarex.item.tmwItems;

import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class ManaPlantRefineryCoreBlock extends class_2248 {
    public ManaPlantRefineryCoreBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Puts all four blocks into the same layer through Fabric's render layer map.
     */
    public static void transportation(){
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), new class_2248[]{tmwBlocks.MANAPLANTREFINERYTOP_BLOCK});
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), new class_2248[]{tmwBlocks.MANAPLANTREFINERYCORE_BLOCK});
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), new class_2248[]{tmwBlocks.MANAPLANTREFINERYDEEP_BLOCK});
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), new class_2248[]{tmwBlocks.MANAPLANTREFINERY_BLOCK});
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        if (replaceWithMultiblock(world, pos, player)) {
            return class_1269.field_5812;
        }
        // Passing rather than failing lets other handling of the click run when no conversion
        // happens.
        return class_1269.field_5811;
    }

    /**
     * Despite its name, bottomPos is the core block's cell, which is the middle of the stack, with
     * the deep block below it and the top block above.
     */
    public static boolean validateStructure(class_1937 world, class_2338 bottomPos) {
        return world.method_8320(bottomPos).method_27852(tmwBlocks.MANAPLANTREFINERYCORE_BLOCK) &&  // 底座
               world.method_8320(bottomPos.method_10087(1)).method_27852(tmwBlocks.MANAPLANTREFINERYDEEP_BLOCK) &&    // 深槽
               world.method_8320(bottomPos.method_10086(1)).method_27852(tmwBlocks.MANAPLANTREFINERYTOP_BLOCK);   // 顶盖
    }

    public static boolean replaceWithMultiblock(class_1937 world, class_2338 bottomPos, class_1657 player) {
        // The structure and item count are both checked before anything is spent, so a failed
        // attempt costs nothing.
        if (!validateStructure(world, bottomPos)) return false;

        class_1799 mainHand = player.method_6047();
        if (!mainHand.method_31574(tmwItems.HIGHPOWERLING) || mainHand.method_7947() < 5) {
            return false;
        }

        // Example: a stack of 7 drops to 2, and a stack of 4 is refused untouched.
        mainHand.method_7934(5);

        class_2680 bottomState = (class_2680) tmwBlocks.MANAPLANTREFINERY_BLOCK.method_9564().method_11657(ManaPlantRefineryBlock.PART, ManaPlantRefineryBlock.PartType.BOTTOM);
        class_2680 middleState = (class_2680) tmwBlocks.MANAPLANTREFINERY_BLOCK.method_9564().method_11657(ManaPlantRefineryBlock.PART, ManaPlantRefineryBlock.PartType.MIDDLE);
        class_2680 topState = (class_2680) tmwBlocks.MANAPLANTREFINERY_BLOCK.method_9564().method_11657(ManaPlantRefineryBlock.PART, ManaPlantRefineryBlock.PartType.TOP);

        // 设置方块
        world.method_8650(bottomPos.method_10087(1), true);  // 深槽
        world.method_8650(bottomPos, true);  // 底座
        world.method_8650(bottomPos.method_10086(1), true);  // 顶盖
        // Writing states directly skips method_9567, so all three parts are set here by hand.
        world.method_8652(bottomPos.method_10087(1), bottomState, 3);  // 核心底部
        world.method_8652(bottomPos, middleState, 3);  // 核心中部
        world.method_8652(bottomPos.method_10086(1), topState, 3);  // 核心顶部
        world.method_8408(bottomPos,tmwBlocks.MANAPLANTREFINERY_BLOCK);
        world.method_8396(null,bottomPos, class_3417.field_14559, class_3419.field_15245,1.0F,1.0F);

        return true;
    }
}

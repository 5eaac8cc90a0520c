/*
 * Defines the core block of a multiblock structure. A use with an empty main hand asks the block's
 * CoreBlockEntity to assemble when method_5715 is false and to disassemble when it is true. The
 * block creates a CoreBlockEntity for each position through method_10123 and serializes through a
 * codec built from its settings constructor. It also has its own breadth-first neighbour search.
 * When the block at its position changes to a different block, it hands any ArraySitEntity found
 * there to class_1264.method_5451 before the super call.
 */
package com.weldarex.block.blockentity.CoreBlock;

import com.mojang.serialization.MapCodec;
import com.weldarex.block.blockentity.ArraySit.ArraySitBlock;
import com.weldarex.block.blockentity.ArraySit.ArraySitEntity;
import com.weldarex.tmw;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

public class CoreBlock extends class_2237 {
    /**
     * Scan distance limit; CoreBlockEntity.assembleStructure passes the same value, 5, as a
     * literal.
     */
    public static final int MAX_SCAN_RANGE = 5; // 最大扫描范围
    
    public CoreBlock(class_4970.class_2251 settings) {
        super(settings);
    }
  /**
   * Codec made by method_54094 from the settings constructor; method_53969 hands it out.
   */
  public static final MapCodec<CoreBlock> CODEC = method_54094(CoreBlock::new);  
    
    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }
    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

@Override
public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
    // Work is done only when field_9236 is false; otherwise the method falls through to
    // field_5812.
    if (!world.field_9236) {
        class_1799 stack = player.method_5998(class_1268.field_5808);
        // An empty hand with method_5715 false assembles, and the else-if below disassembles when
        // it is true, so a held item always falls through.
        if (stack.method_7960() && !player.method_5715()) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof CoreBlockEntity core) {
                // 组装多方块结构
                core.assembleStructure();
                // field_21466 is returned only when a CoreBlockEntity was found and told to act; a
                // missing or different block entity falls through to field_5812.
                return class_1269.field_21466;
            }
        }
        else if (stack.method_7960() && player.method_5715()) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof CoreBlockEntity core) {
                // 解体多方块结构
                tmw.LOGGER.info("解体");
                core.disassembleStructure();
                return class_1269.field_21466;
            }
        }
    }
    return class_1269.field_5812;
}

    /**
     * 查找与核心方块相连的方块
     * @param world 世界对象
     * @param start 起点位置
     * @param range 最大扫描范围
     * @return 相连的方块位置列表
     */
    private List<class_2338> findConnectedBlocks(class_1937 world, class_2338 start, int range) {
        // Breadth-first flood fill. start is marked visited before the loop, so it is never added
        // to result. A neighbour is queued once, and only when its method_19455 distance to start
        // is at most range and isValidBlock accepts its state. Nothing caps the result size here.
        List<class_2338> result = new ArrayList<>();
        Queue<class_2338> queue = new LinkedList<>();
        Set<class_2338> visited = new HashSet<>();
        
        queue.add(start);
        visited.add(start);
        
        while (!queue.isEmpty()) {
            class_2338 current = queue.poll();
            
            // Each class_2350 value gives one neighbour of the current position through
            // method_10093.
            for (class_2350 dir : class_2350.values()) {
                class_2338 neighbor = current.method_10093(dir);
                
                if (neighbor.method_19455(start) <= range && 
                    !visited.contains(neighbor) && 
                    isValidBlock(world.method_8320(neighbor))) {
                    
                    visited.add(neighbor);
                    queue.add(neighbor);
                    result.add(neighbor);
                }
            }
        }
        return result;
    }

    private boolean isValidBlock(class_2680 state) {
        // Accepts any state whose method_26215 is false, which is looser than
        // CoreBlockEntity.isValidBlock and its extra fluid-state check.
        return !state.method_26215();
    }
    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Each placed core gets a fresh CoreBlockEntity, and that entity holds all assembly state.
        return new CoreBlockEntity(pos, state);
    }
     @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Runs only when the block itself changes; an update to a property of the same block skips
        // both the cleanup and the super call.
        if (state.method_26204() != newState.method_26204()) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof ArraySitEntity) {
                class_1264.method_5451(world, pos, (ArraySitEntity) blockEntity);
                // method_8455 runs only when an ArraySitEntity was present, after its contents
                // have been handed off.
                world.method_8455(pos, this);
            }

            super.method_9536(state, world, pos, newState, moved);
        }
    }
}

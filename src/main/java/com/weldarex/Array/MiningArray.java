/*
 * Mines a box-shaped region one block per tick and routes each block's drops into chests placed
 * around the base. Start stores the normalized bounds and the starting cursor on a
 * SecondArrayEyeEntity, then spawns a MiningArrayEntity above the region. doArrayTick is then
 * called repeatedly with the stored cursor; it breaks the block there, delivers its drops and
 * advances the cursor. The cursor sweeps x fastest, then z, then moves down one y layer. When the
 * sweep runs past the lowest layer or leaves the region, the base's running flags are cleared and
 * the cursor becomes null.
 */
package com.weldarex.Array;

import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.block.blockentity.ArrayEye.second.SecondArrayEyeEntity;
import com.weldarex.block.blockentity.ArraySit.ArraySitEntity;
import com.weldarex.entity.particleEntity.MiningArrayEntity;

import java.util.List;

import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_181;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_8567;

public class MiningArray {
    /**
     * 启动挖矿阵列，设置区域并生成飞行实体
     *
     * @param blockEntityBase 底座
     * @param minPos          区域一角
     * @param maxPos          区域另一角
     * @return 是否成功
     */
    public static boolean Start(BaseArrayEyeBlockEntity blockEntityBase, class_2338 minPos, class_2338 maxPos) {

        // Only a SecondArrayEyeEntity base is accepted; any other base returns false with nothing
        // changed, so bounds set here are the ones isInRegion and moveNext later read.
        if (blockEntityBase instanceof SecondArrayEyeEntity blockEntity) {
            // Each axis is normalized with min/max so the two corners may be given in any order,
            // e.g. corners (5,70,2) and (1,60,8) give x 1..5, y 60..70, z 2..8.
            blockEntity.minX = Math.min(minPos.method_10263(), maxPos.method_10263());
            blockEntity.maxX = Math.max(minPos.method_10263(), maxPos.method_10263());
            blockEntity.minY = Math.min(minPos.method_10264(), maxPos.method_10264());
            blockEntity.maxY = Math.max(minPos.method_10264(), maxPos.method_10264());
            blockEntity.minZ = Math.min(minPos.method_10260(), maxPos.method_10260());
            blockEntity.maxZ = Math.max(minPos.method_10260(), maxPos.method_10260());
            // The sweep starts at the top layer (maxY) in the minX/minZ corner and works downward.
            blockEntity.currentPos = new class_2338(blockEntity.minX, blockEntity.maxY, blockEntity.minZ);

            MiningArrayEntity entity = new MiningArrayEntity(blockEntity.method_10997(), blockEntity);
            entity.method_33574(class_243.method_24954(blockEntity.currentPos.method_10069(0,10,0)));
            // The cast assumes Start runs on the server side.
            class_3218 world = (class_3218) blockEntity.method_10997();
            world.method_8649(entity);
            return true;
        }
        return false;
    }

    /**
     * 每update执行一次，从上到下、从min到max遍历整个空间
     * 
     * @param world           世界
     * @param currentPos      当前位置
     * @param blockEntityBase 底座
     * @return 是否结束
     */
    public static boolean doArrayTick(class_1937 world, class_2338 currentPos, BaseArrayEyeBlockEntity blockEntityBase) {

        // A null cursor or one outside the bounds ends the run, so a cursor nulled by moveNext on
        // the previous call stops the array here and returns true.
        if (currentPos != null && isInRegion(currentPos, blockEntityBase)) {
            List<class_1799> drops = breakSingleBlock(world, currentPos);
            if (!drops.isEmpty()) {
                for (class_1799 drop : drops) {
                    spawnDrops(blockEntityBase, world, drop);
                }
            }
            moveNext(blockEntityBase);

            return false;

        } else {
            stopArray(blockEntityBase);
            return true;
        }
    }

    /**
     * 检查当前位置是否在范围内
     */
    private static boolean isInRegion(class_2338 pos, BaseArrayEyeBlockEntity blockEntityBase) {
        return pos.method_10263() >= blockEntityBase.minX && pos.method_10263() <= blockEntityBase.maxX &&
                pos.method_10264() >= blockEntityBase.minY && pos.method_10264() <= blockEntityBase.maxY &&
                pos.method_10260() >= blockEntityBase.minZ && pos.method_10260() <= blockEntityBase.maxZ;
    }

    /**
     * 破坏单个方块并返回掉落物
     */
    private static List<class_1799> breakSingleBlock(class_1937 world, class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        // Blocks for which method_26215 is true, and the block field_9987, are left untouched and
        // yield no drops.
        if (!state.method_26215()&&!state.method_26204().equals(class_2246.field_9987)) {
            // Drops come from the block's loot with the block position and a fixed item stack as
            // context, computed from the captured state before the block is removed.
            class_8567.class_8568 builder = new class_8567.class_8568((class_3218) world)
                    .method_51874(class_181.field_24424, class_243.method_24953(pos))
                    .method_51874(class_181.field_1229, new class_1799(class_1802.field_8377));
            List<class_1799> drops = state.method_26189(builder);
            // Because the drop list is already built, removal passes false so the same block does
            // not drop a second time.
            world.method_22352(pos, false); // 方块消失不掉落
            return drops;
        }
        return List.of();
    }

    /**
     * 将掉落物存入阵座旁的箱子，若无可存放的箱子则掉落在阵眼旁
     */
    private static void spawnDrops(BaseArrayEyeBlockEntity blockEntityBase, class_1937 world, class_1799 drop) {
        if (world == null || drop.method_7960())
            return;
        class_2338 eyePos = blockEntityBase.method_11016();
        // Four base slots are checked in order, five blocks out along +x, -z, -x and +z from the
        // eye.
        class_2338[] sitOffsets = {
                new class_2338(5, 0, 0),
                new class_2338(0, 0, -5),
                new class_2338(-5, 0, 0),
                new class_2338(0, 0, 5)
        };
        boolean placed = false;
        for (class_2338 offset : sitOffsets) {
            class_2338 sitPos = eyePos.method_10081(offset);
            class_2586 be = world.method_8321(sitPos);
            if (be instanceof ArraySitEntity sitEntity) {
                // A non-empty slot 0 on a base acts as a filter: that base only accepts drops of
                // the same item; an empty slot 0 accepts anything.
                boolean hasWhitelist = !sitEntity.method_5438(0).method_7960();
                if (hasWhitelist) {
                    class_1792 whitelistItem = sitEntity.method_5438(0).method_7909();
                    if (!whitelistItem.equals(drop.method_7909()))
                        continue;
                }

                // The chest sits one block further outward than its base, e.g. eye at (10,64,10)
                // with offset (5,0,0) gives base (15,64,10) and chest (16,64,10).
                class_2338 chestPos = getChestPosByAdd(sitPos, offset);
                class_2586 chestEntity = world.method_8321(chestPos);
                if (chestEntity instanceof class_2595 chest) {
                    // A partial insert shrinks drop in place, so the next base only receives what
                    // is left.
                    class_1799 remainingStack = insertItemIntoChest(chest, drop);
                    if (remainingStack.method_7960()) {
                        placed = true;
                        break;
                    }
                }
            }
        }
        // Whatever could not be stored, possibly a reduced count, is spawned as an item entity at
        // the centre of the block one step toward -z from the eye.
        if (!placed) {
            class_2338 fallbackPos = eyePos.method_10069(0, 0, -1);
            class_1542 itemEntity = new class_1542(world, fallbackPos.method_10263() + 0.5, fallbackPos.method_10264() + 0.5,
                    fallbackPos.method_10260() + 0.5, drop);
            world.method_8649(itemEntity);
        }
    }

    /**
     * 将物品插入箱子，返回剩余未插入的物品
     */
    private static class_1799 insertItemIntoChest(class_2595 chest, class_1799 stack) {
        // Slots are scanned in order; the first empty slot takes the whole remaining stack, while
        // combinable slots are topped up as they are passed.
        for (int i = 0; i < chest.method_5439(); i++) {
            class_1799 slot = chest.method_5438(i);
            if (slot.method_7960()) {
                // The incoming stack object itself is stored in the chest.
                chest.method_5447(i, stack);
                chest.method_5431();
                return class_1799.field_8037;
            } else if (class_1799.method_7984(slot, stack)) {
                int maxCount = slot.method_7914();
                int total = slot.method_7947() + stack.method_7947();
                if (total <= maxCount) {
                    slot.method_7939(total);
                    chest.method_5447(i, slot);
                    chest.method_5431();
                    return class_1799.field_8037;
                } else {
                    // Overflow case: fill the slot to its maximum and keep the rest, e.g. slot 60,
                    // stack 10, max 64 gives added 4, slot 64, stack left 6, and the scan
                    // continues.
                    int added = maxCount - slot.method_7947();
                    slot.method_7939(maxCount);
                    stack.method_7939(stack.method_7947() - added);
                    chest.method_5447(i, slot);
                    chest.method_5431();
                }
            }
        }
        // Returns the same stack object, reduced by what fit; a non-empty result means the chest
        // had no room for it all.
        return stack;
    }

    /**
     * 根据底座方向获取箱子位置
     */
    private static class_2338 getChestPosByAdd(class_2338 pos, class_2338 add) {
        // The offset is one of the four axis-aligned offsets, so exactly one branch applies; a
        // zero offset returns the base position itself.
        if (add.method_10263() > 0)
            return pos.method_10069(1, 0, 0);
        if (add.method_10263() < 0)
            return pos.method_10069(-1, 0, 0);
        if (add.method_10260() > 0)
            return pos.method_10069(0, 0, 1);
        if (add.method_10260() < 0)
            return pos.method_10069(0, 0, -1);
        return pos;
    }

    /**
     * 移动到下一个方块
     */
    private static void moveNext(BaseArrayEyeBlockEntity blockEntityBase) {
        // Example in a region x 0..2, z 0..1: after (2,y,0) the cursor goes to (0,y,1), and after
        // (2,y,1) to (0,y-1,0).
        blockEntityBase.currentPos = blockEntityBase.currentPos.method_10069(1, 0, 0);
        if (blockEntityBase.currentPos.method_10263() > blockEntityBase.maxX) {
            blockEntityBase.currentPos = new class_2338(blockEntityBase.minX, blockEntityBase.currentPos.method_10264(),
                    blockEntityBase.currentPos.method_10260() + 1);
            if (blockEntityBase.currentPos.method_10260() > blockEntityBase.maxZ) {
                blockEntityBase.currentPos = new class_2338(blockEntityBase.minX, blockEntityBase.currentPos.method_10264() - 1,
                        blockEntityBase.minZ);
                // Dropping below minY stops the array here, which nulls the cursor; the current
                // call still returns false and the next doArrayTick call sees the null and returns
                // true.
                if (blockEntityBase.currentPos.method_10264() < blockEntityBase.minY) {
                    stopArray(blockEntityBase);
                }
            }
        }
    }

    /**
     * 停止挖矿阵列
     */
    private static void stopArray(BaseArrayEyeBlockEntity blockEntityBase) {
        // Clearing the cursor along with both flags makes any later doArrayTick call take the stop
        // branch.
        blockEntityBase.isRunning = false;
        blockEntityBase.currentPos = null;
        blockEntityBase.shouldStart = false;
    }
}

/*
 * Reads and changes an integer named energyStorage in the NBT that block entities write out.
 * getEnergyStorage serializes the block entity at one position and returns that value, or null.
 * processEnergyStorage scans a cube around a centre and takes 500 from the first block entity
 * holding at least 500. It writes the changed NBT back and marks the block entity changed, so at
 * most one block is charged per call.
 */
package com.weldarex.data;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_5455;

public class NbtDataReader {

    /**
     * 获取指定坐标方块的energyStorage值
     * @param world 世界对象
     * @param pos 方块坐标
     * @return energyStorage值，如果不存在则返回null
     */
    public static Integer getEnergyStorage(class_1937 world, class_2338 pos) {
        // 1. 获取方块实体
        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity == null) {
            return null; // 方块实体不存在
        }

        // 2. 创建NBT复合标签并写入方块实体数据
        class_2487 nbt = blockEntity.method_38242(world.method_30349());

        // 3. 检查必要数据是否存在
        if (nbt.method_10545("energyStorage")) {
            // 4. 读取energyStorage值
            return nbt.method_10550("energyStorage");
        } else {
            // 5. 如果energyStorage不存在，返回null
            return null;
        }
    }

    /**
     * 在中心坐标周围范围内查找第一个energyStorage不小于500的方块并扣除500
     * @param world 世界对象
     * @param center 中心坐标
     * @return 是否成功处理了一个方块的energyStorage值
     */
    public static boolean processEnergyStorage(class_1937 world, class_2338 center) {
        class_5455 registryLookup = world.method_30349();
        // A range of 15 gives 31 positions per axis, so up to 29,791 positions are checked.
        int range = 15;
        // 遍历指定范围内的所有方块位置
        for (int x = -range; x <= range; x++) {
            for (int y = -range; y <= range; y++) {
                for (int z = -range; z <= range; z++) {
                    // x is the outermost loop, then y, then z, each from -15 upward, so the lowest
                    // x wins first, then the lowest y, then the lowest z.
                    class_2338 targetPos = center.method_10069(x, y, z);

                    // 1. 获取方块实体
                    class_2586 blockEntity = world.method_8321(targetPos);
                    if (blockEntity == null) {
                        continue; // 方块实体不存在，下一个
                    }

                    // 2. 创建NBT复合标签并写入方块实体数据
                    class_2487 nbt = blockEntity.method_38242(registryLookup);

                    // 3. 检查energyStorage是否存在
                    if (nbt.method_10545("energyStorage")) {
                        // 4. 读取当前energyStorage值
                        int currentValue = nbt.method_10550("energyStorage");

                        // 5. 检查值是否不小于500
                        if (currentValue >= 500) {
                            // 6. 修改值（减少500）
                            int newValue = currentValue - 500;

                            // 7. 写入新的值
                            nbt.method_10569("energyStorage", newValue);

                            // 8. 更新方块实体
                            blockEntity.method_58690(nbt, registryLookup);
                            // Marks the block entity as changed so the new value is saved with the
                            // world.
                            blockEntity.method_5431();

                            // Stops after the first match. For example, a value of 1200 becomes
                            // 700, while a block at 499 is skipped and the scan goes on.
                            return true;
                        }
                    }
                }
            }
        }
        // No block entity in the cube holds at least 500.
        return false;
    }
}

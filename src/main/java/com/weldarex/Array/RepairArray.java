/*
 * Repairs the weapon held in slot 1 of a base, once every 20 ticks, on the server only. The first
 * cycle of a run tries to take one repair material from the base eight blocks east and removes a
 * large amount of damage. Every cycle also draws mana from the output five blocks west and removes
 * a small amount of damage. entity.data records that the material was taken; it is cleared
 * whenever the weapon reaches zero damage, so the next run consumes material again.
 */
package com.weldarex.Array;

import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.block.blockentity.ArraySit.ArraySitEntity;
import com.weldarex.block.blockentity.ManaOutPut;
import com.weldarex.item.Weapon.AbstractWeaponItem;
import com.weldarex.particles.ParticleRingSystem;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_3218;

/**
 * 修复阵列类
 */
public class RepairArray {
    // 常量定义
    private static final int REPAIR_INTERVAL = 20; // 1秒 = 20 ticks
    /**
     * Damage removed once per run when a material item is consumed.
     */
    private static final int INITIAL_REPAIR_AMOUNT = 50;
    /**
     * Damage removed every cycle that mana is paid for.
     */
    private static final int CONTINUOUS_REPAIR_AMOUNT = 5;
    /**
     * Charged once per 20-tick cycle, not on every tick.
     */
    private static final int MANA_COST_PER_TICK = 5;

    /**
     * 处理修复阵列的每tick逻辑
     */
    public static void processTick(class_1937 world, BaseArrayEyeBlockEntity entity) {
        // Returns unless the world is a server world and field_9236 is false.
        if (world.field_9236 || !(world instanceof class_3218)) {
            return;
        }

        // 每秒执行一次（20 ticks间隔）
        if (entity.tick % REPAIR_INTERVAL != 0) {
            // Cycles fire only when entity.tick is a multiple of 20, e.g. ticks 0, 20, 40.
            return;
        }

        class_3218 serverWorld = (class_3218) world;

        // 检查槽位1是否有物品且实现了 AbstractWeaponItem
        class_1799 weaponStack = entity.getInventory().get(1);
        if (weaponStack.method_7960() || !(weaponStack.method_7909() instanceof AbstractWeaponItem)) {
            return;
        }
        class_2338 basePos = entity.method_11016();
        // 东方位的阵座（arraysit）
        class_2338 eastPos = basePos.method_10069(8, 0, 0);
        class_2586 eastBe = serverWorld.method_8321(eastPos);
        // Without a base eight blocks east nothing happens, not even the completion check below.
        if(!(eastBe instanceof ArraySitEntity))return;

        // 检查是否已经完全修复（损伤值为0）
        if (weaponStack.method_7919() == 0) {
            // 已经完全修复，停止运行；下一次运行重新消耗材料
            entity.isRunning = false;
            entity.data = null;
            return;
        }

        // 检查第一次启动标志
        boolean hasRepairedOnce = entity.data != null && entity.data.isPresent();

        // 如果是第一次修复，消耗材料并设置标志
        if (!hasRepairedOnce) {
            // If no material is found, data stays unset and the next cycle tries again, but repair
            // by mana still goes ahead this cycle.
            boolean consumed = tryConsumeMaterialAndRepair(serverWorld, weaponStack, eastPos);
            if (consumed) {
                entity.data = Optional.of(true);
            }
        }

        // 西方位的灵脉输出（manaoutput）
        class_2338 manaPos = basePos.method_10069(-5, 0, 0);
        // A failed mana payment stops the run but leaves data set, so restarting does not consume
        // another material.
        if (!tryConsumeMana(serverWorld, manaPos, MANA_COST_PER_TICK)) {
            // 源质不足，停止运行
            entity.isRunning = false;
            return;
        }

        // 持续修复量
        repairWeapon(weaponStack,CONTINUOUS_REPAIR_AMOUNT);
        // Marks the base changed because the weapon stack inside it was changed in place.
        entity.method_5431();

        // 生成光团特效 - 在阵眼、东方位的阵座和西方位的灵脉输出处
        spawnLightCluster(serverWorld, basePos);
        spawnLightCluster(serverWorld, eastPos);
        spawnLightCluster(serverWorld, manaPos);

            // 检查是否修复完成
            if (weaponStack.method_7919() == 0) {
                // 自动停止运行
                entity.isRunning = false;
                // Example: damage 120 becomes 70 from the material and 65 from mana in the first
                // cycle, then reaches 0 after 13 more cycles, where it stops and clears data.
                entity.data = null;
            }

    }

    /**
     * 生成光团特效
     */
    private static void spawnLightCluster(class_3218 world, class_2338 pos) {
        // The effect is centred on the block and raised 0.3 above its middle.
        double x = pos.method_10263() + 0.5;
        double y = pos.method_10264() + 0.5;
        double z = pos.method_10260() + 0.5;

        // 使用环形粒子系统效果
        ParticleRingSystem.spawnParticleRing(
                world,
                new class_243(x, y + 0.3, z),
                class_2398.field_11207,
                20,
                35.0F,
                0.8F,
                true
        );
    }

    /**
     * 尝试消耗材料并修复（第一次启动时）
     */
    private static boolean tryConsumeMaterialAndRepair(class_3218 world, class_1799 weaponStack, class_2338 basePos) {
        // 检查相邻的阵座
        class_2586 be = world.method_8321(basePos);
        if (be instanceof ArraySitEntity sitEntity) {
            // 获取武器所需的材料
            AbstractWeaponItem weapon = (AbstractWeaponItem) weaponStack.method_7909();
            // Only item types are compared, so counts and other stack data in the material set are
            // ignored.
            Set<class_1799> materialSet = weapon.getPreSetMainStack();
            // 将 ItemStack 的 Item 收集为 Set<Item>
            Set<class_1792> materialItems = new HashSet<>();
            for (class_1799 mat : materialSet) {
                materialItems.add(mat.method_7909());
            }

            // 检查阵座内是否有材料
            for (int i = 0; i < sitEntity.method_5439(); i++) {
                // Consumes a single item from the first slot holding any accepted material.
                class_1799 slotStack = sitEntity.method_5438(i);
                if (!slotStack.method_7960() && materialItems.contains(slotStack.method_7909())) {
                    // 消耗材料
                    slotStack.method_7934(1);
                    if (slotStack.method_7960()) {
                        // An emptied slot is replaced with the shared empty stack.
                        sitEntity.method_5447(i, class_1799.field_8037);
                    }
                    sitEntity.method_5431();

                    // 执行修复
                    repairWeapon(weaponStack, INITIAL_REPAIR_AMOUNT);
                    return true;
                }
            }
            // Returns false if there is no base at the position or no slot holds a matching
            // material.
            return false;
        }
        return false;
    }

    /**
     * 尝试消耗源质
     * @return 是否成功消耗源质
     */
    private static boolean tryConsumeMana(class_3218 world, class_2338 manaPos, int amount) {
        if (manaPos == null) {
            return false;
        }

        class_2586 be = world.method_8321(manaPos);
        if (be instanceof ManaOutPut manaOutPut) {
            int result = manaOutPut.reduceMana(amount);
            // A result of 0 from reduceMana counts as a successful payment; any other result is a
            // failure.
            return result == 0;
        }

        return false;
    }

    /**
     * 修复武器（扣减损伤值）
     */
    private static void repairWeapon(class_1799 weaponStack, int amount) {
        // 获取当前的损伤值
        int currentDamage = weaponStack.method_7919();

        // 扣减损伤值（最小为0）
        int newDamage = Math.max(0, currentDamage - amount);
        // Damage is clamped at zero, e.g. damage 3 with amount 5 gives 0.
        weaponStack.method_7974(newDamage);

    }
}

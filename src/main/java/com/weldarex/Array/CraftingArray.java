/*
 * Performs 3×3 crafting with a grid of block entities laid out around an array eye. The nine
 * positions are read in row order, their slots are turned into a crafting input, and a matching
 * crafting recipe is looked up. On a match, one item is taken from each occupied grid slot
 * immediately. The result is then inserted into the center eye's output slot after a delay, and
 * the eye's flags are toggled. Particles and light beams mark the ritual on the server.
 */
package com.weldarex.Array;

import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.block.blockentity.ArrayEye.primary.ArrayEyeEntity;
import com.weldarex.block.blockentity.ArrayEye.second.SecondArrayEyeEntity;
import com.weldarex.block.blockentity.ArraySit.ArraySitEntity;
import com.weldarex.event.DelayedCrafting;
import com.weldarex.particles.LightBeam;
import com.weldarex.particles.RotatingParticleSystem;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3955;
import net.minecraft.class_3956;
import net.minecraft.class_8786;
import net.minecraft.class_9694;

import org.joml.Vector3f;

public class CraftingArray {
    /**
     * Only the server side does anything, and the client call always returns false.
     */
    public static boolean checkAndCraft(class_1937 world, class_2338 centerPos, int range, int delayticks, BaseArrayEyeBlockEntity entity) {
        if(!world.field_9236) {
            class_3218 worlds = (class_3218) world;
            // The particle ring sits 10 blocks above the center. Its radius 1.42·(range+0.5)
            // roughly reaches the grid's corners, for example about 4.97 for range 3.
            new RotatingParticleSystem.Builder(worlds, new class_2338(centerPos.method_10263(), centerPos.method_10264() + 10, centerPos.method_10260()), class_2398.field_11207)
                    .systemDuration(5)
                    .particleLifetime(5)
                    .spawnInterval(5)
                    .particlesPerSpawn(5)
                    .radius(1.42*(range+0.5))
                    .build()
                    .start();
            List<class_2338> positions = generateGridPositions(centerPos, range);
            List<class_1799> items = getItemsFromPositions(world, positions);
            // Items are in the row order of generateGridPositions, which matches a 3×3 crafting
            // grid read row by row.
            class_9694 recipeInput = class_9694.method_59986(3, 3, items);
            Optional<class_8786<class_3955>> recipe = world.method_8433().method_8132(class_3956.field_17545, recipeInput, world);
            if (recipe != null && recipe.isPresent()) {
                // hasStart stays true until the delayed action runs, and that action resets it and
                // sets hasSucess.
                entity.hasStart = true;
                // Ingredients are taken now, before the delay, so the grid empties while the
                // result is pending.
                consumeIngredients(world, positions);
                // The result is copied, so the stack inserted later is separate from the recipe's
                // result object.
                class_1799 output = ((class_3955) recipe.get().comp_1933()).method_8110(world.method_30349()).method_7972();
                // The center inventory is resolved once here, and the delayed action captures it.
                class_1263 centerInventory = getEyeInventory(world, centerPos);
                DelayedCrafting.scheduleDelayedAction(
                        worlds,
                        centerPos,
                        null,
                        delayticks,
                        delayedAction -> {
                            // If slot 2 cannot take the output, nothing is inserted, but the flags
                            // below are still updated.
                            if (centerInventory != null && canInsertItem(centerInventory, output)) {
                                insertOrMergeItem(centerInventory, output);
                            }
                            entity.hasStart = false;  // 重置状态
                            entity.hasSucess = true;  // 设置成功标志
                        }
                );
                return true;
            }
        }
        return false;
    }

    /**
     * Returns one stack per position in the same order. Eyes contribute slot 1, pedestals slot 0,
     * and any other block an empty stack. The beam uses 5 for an occupied slot and 1 for an empty
     * one.
     */
    private static List<class_1799> getItemsFromPositions(class_1937 world, List<class_2338> positions) {
        List<class_1799> items = new ArrayList<>();
        for (class_2338 pos : positions) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof ArrayEyeEntity arrayEye) {
                // Copies are collected, so building the recipe input does not touch the live
                // inventory stacks.
                items.add(arrayEye.method_5438(1).method_7972());
                if (!arrayEye.method_5438(1).method_7960()) {
                    LightBeam.spawnTimedBeam(pos, 5, 10, new Vector3f(1.0f, 1.0f, 0.0f));
                } else {
                    LightBeam.spawnTimedBeam(pos, 1, 10, new Vector3f(1.0f, 1.0f, 0.0f));
                }
            } else if (be instanceof SecondArrayEyeEntity secondArrayEye) {
                items.add(secondArrayEye.method_5438(1).method_7972());
                if (!secondArrayEye.method_5438(1).method_7960()) {
                    LightBeam.spawnTimedBeam(pos, 5, 10, new Vector3f(1.0f, 1.0f, 0.0f));
                } else {
                    LightBeam.spawnTimedBeam(pos, 1, 10, new Vector3f(1.0f, 1.0f, 0.0f));
                }
            } else if (be instanceof ArraySitEntity arraySit) {
                items.add(arraySit.method_5438(0).method_7972());
                if (!arraySit.method_5438(0).method_7960()) {
                    LightBeam.spawnTimedBeam(pos, 5, 10, new Vector3f(1.0f, 1.0f, 0.0f));
                } else {
                    LightBeam.spawnTimedBeam(pos, 1, 10, new Vector3f(1.0f, 1.0f, 0.0f));
                }
            } else {
                LightBeam.spawnTimedBeam(pos, 1, 10, new Vector3f(1.0f, 1.0f, 0.0f));
                items.add(class_1799.field_8037);
            }
        }
        return items;
    }

    /**
     * Offsets step by range from -range to +range on x and z. For a positive range this gives 9
     * positions, with z as the outer loop. Range 2 starts with (-2,-2), (0,-2), (2,-2).
     */
    private static List<class_2338> generateGridPositions(class_2338 center, int range) {
        List<class_2338> positions = new ArrayList<>();
        for (int z = -range; z <= range; z += range) {
            for (int x = -range; x <= range; x += range) {
                positions.add(center.method_10069(x, 0, z));
            }
        }
        return positions;
    }
    /**
     * Only the two eye types count as an output inventory, and a pedestal at the center gives
     * null.
     */
    private static class_1263 getEyeInventory(class_1937 world, class_2338 pos) {
        class_2586 be = world.method_8321(pos);
        if (be instanceof ArrayEyeEntity arrayEye) {
            return arrayEye;
        } else if (be instanceof SecondArrayEyeEntity secondArrayEye) {
            return secondArrayEye;
        }
        return null;
    }
    /**
     * Slot 2 is the output slot. It accepts the result when empty, or when it holds the same item
     * and the combined count fits its max. For example, 60 plus 8 with max 64 is refused.
     */
    private static boolean canInsertItem(class_1263 inventory, class_1799 stack) {
        class_1799 current = inventory.method_5438(2);
        if (current.method_7960()) return true;
        if (current.method_31574(stack.method_7909())) {
            return current.method_7947() + stack.method_7947() <= current.method_7914();
        }
        return false;
    }
    /**
     * Merging adds the incoming count to the current stack and sets it back into slot 2.
     */
    private static void insertOrMergeItem(class_1263 inventory, class_1799 stack) {
        class_1799 current = inventory.method_5438(2);
        if (current.method_7960()) {
            inventory.method_5447(2, stack);
        } else {
            current.method_7933(stack.method_7947());
            inventory.method_5447(2, current);
        }
    }
    /**
     * Takes exactly one item from every occupied grid slot. Each changed inventory is then marked
     * and a block update is sent with flag 3, so clients see the change.
     */
    private static void consumeIngredients(class_1937 world, List<class_2338> positions) {
        for (class_2338 pos : positions) {
            class_2586 be = world.method_8321(pos);
            if (be instanceof ArraySitEntity arraySit) {
                class_1799 stack = arraySit.method_5438(0);
                if (!stack.method_7960()) {
                    stack.method_7934(1);
                    arraySit.method_5431();
                    if (!world.field_9236) {
                        world.method_8413(pos, be.method_11010(), be.method_11010(), 3);
                    }
                }
            } else if (be instanceof ArrayEyeEntity arrayEye) {
                class_1799 stack = arrayEye.method_5438(1);
                if (!stack.method_7960()) {
                    stack.method_7934(1);
                    arrayEye.method_5431();
                    if (!world.field_9236) {
                        world.method_8413(pos, be.method_11010(), be.method_11010(), 3);
                    }
                }
            } else if (be instanceof SecondArrayEyeEntity secondArrayEye) {
                class_1799 stack = secondArrayEye.method_5438(1);
                if (!stack.method_7960()) {
                    stack.method_7934(1);
                    secondArrayEye.method_5431();
                    if (!world.field_9236) {
                        world.method_8413(pos, be.method_11010(), be.method_11010(), 3);
                    }
                }
            }
        }
    }
}

/*
 * Runs one step of a ritual that takes mana items lying near three input positions and adds their
 * mana to a container at outputPos. executeRitual picks a branch by what is at outputPos: a
 * ManaInput, a ManaOutPut, or a LINGTRANSF block whose ManaInput below it receives converted
 * elemental mana. Each branch first peeks at the three areas without consuming anything. It
 * consumes at most one item per area, and only when the container can accept mana, then returns
 * the three collected values. lastTimeMana holds three earlier values that decide which
 * RenderPosPacketS2C particles are sent, both for the output and for each input area.
 */
package com.weldarex.Array;

import com.weldarex.block.blockentity.ManaInput;
import com.weldarex.block.blockentity.ManaOutPut;
import com.weldarex.block.blocks.LingTransfBlock;
import com.weldarex.block.tmwBlocks;
import com.weldarex.item.Mana;
import com.weldarex.network.packets.RenderPosPacketS2C;
import com.weldarex.tags.tmwItemTags;

import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2586;
import net.minecraft.class_3218;

public class ManaHarvester {
    //从三个输入位置收集灵力物品，并注入输出位置的灵力容器
    public static int[] executeRitual(int[] lastTimeMana,class_3218 world,
                                      class_2338 inputPos1,
                                      class_2338 inputPos2,
                                      class_2338 inputPos3,
                                      class_2338 outputPos
    ) {
        // When world.field_9236 is set, the method returns zeros without reading or changing
        // anything.
        if (world.field_9236) return new int[]{0, 0, 0};

        //判断方块
        class_2586 be = world.method_8321(outputPos);
        if (be instanceof ManaInput manaInPut) {
            // Peeked values are never negative, since peekManaFromArea returns either a positive
            // mana value or 0, so a total of 0 means none of the three areas holds a usable item.
            int x = peekManaFromArea(world, inputPos1);
            int y = peekManaFromArea(world, inputPos2);
            int z = peekManaFromArea(world, inputPos3);
            int totalMana = x + y + z;
            int[] result = new int[] { x, y, z };

            if (totalMana <= 0) {
                // This collect call is made for its per-area particles, such as kind 5 for an area
                // that has just emptied, and its return value is thrown away.
                collectFromAreas(lastTimeMana, world, inputPos1, inputPos2, inputPos3);
                // result is {0,0,0} on this path, so kind 4 is sent only when lastTimeMana is also
                // all zeros.
                if (Arrays.equals(lastTimeMana,result)) {   //没能收集到东西,且上次tick一样
                    RenderPosPacketS2C.processParticlePos(world, outputPos, 4, 0);
                }
                return new int[] { 0, 0, 0 };
            }

            // Items are consumed only while the container has room, and what they held is added.
            if (manaInPut.getMana() < manaInPut.getMaxMana()) {
                result = collectFromAreas(lastTimeMana, world, inputPos1, inputPos2, inputPos3);
                // The three collected values are added as one sum, and the kind-1 particle needs
                // both acceptance by addMana and a change from lastTimeMana, so an unchanged
                // supply stays quiet.
                if (manaInPut.addMana(result[0] + result[1] + result[2]) && !Arrays.equals(lastTimeMana,result)) {   //收集到了东西
                    RenderPosPacketS2C.processParticlePos(world, outputPos, 1, 0);
                }
                // The collected array is returned whether or not addMana accepted it.
                return result;
            }
            // A full container returns zeros and leaves every item where it is.
            return new int[] { 0, 0, 0 };

        } else if (be instanceof ManaOutPut manaOutPut) {
            int x = peekManaFromArea(world, inputPos1);
            int y = peekManaFromArea(world, inputPos2);
            int z = peekManaFromArea(world, inputPos3);
            int totalMana = x + y + z;
            int[] result = new int[] { x, y, z };

            // Unlike the ManaInput branch, this one tests the fill path first, so a nonzero total
            // with a full container falls through to the final return of zeros.
            if (totalMana > 0 && manaOutPut.getMana() < manaOutPut.getMaxMana()) {
                result = collectFromAreas(lastTimeMana, world, inputPos1, inputPos2, inputPos3);
                if (manaOutPut.addMana(result[0] + result[1] + result[2]) && !Arrays.equals(lastTimeMana,result)) {   //收集到了东西
                    RenderPosPacketS2C.processParticlePos(world, outputPos, 1, 0);
                }
                return result;
            }

            if (totalMana <= 0) {
                collectFromAreas(lastTimeMana, world, inputPos1, inputPos2, inputPos3);
                if (Arrays.equals(lastTimeMana,result)) {   //没能收集到东西,且上次tick一样
                    RenderPosPacketS2C.processParticlePos(world, outputPos, 4, 0);
                }
                return new int[] { 0, 0, 0 };
            }

            return new int[] { 0, 0, 0 };
        } else if ((world.method_8320(outputPos).method_26204().equals(tmwBlocks.LINGTRANSF))){
            // For a LINGTRANSF block the receiver is the block entity at method_10074 of
            // outputPos, and anything other than a ManaInput there ends the step with zeros.
            be = world.method_8321(outputPos.method_10074());
            if (be instanceof ManaInput manaInput){
                int x = peekManaFromArea(world, inputPos1);
                int y = peekManaFromArea(world, inputPos2);
                int z = peekManaFromArea(world, inputPos3);
                int totalMana = x + y + z;
                int[] result = new int[] { x, y, z };

                if (totalMana <= 0) {
                    collectFromAreas(lastTimeMana, world, inputPos1, inputPos2, inputPos3);
                    if (Arrays.equals(lastTimeMana,result)) {   //没能收集到东西,且上次tick一样
                        RenderPosPacketS2C.processParticlePos(world, outputPos, 4, 0);
                    }
                    return new int[] { 0, 0, 0 };
                }

                boolean hasDemand = manaInput.getWoodenMana() < manaInput.getMaxWoodenMana()
                        || manaInput.getFireMana() < manaInput.getMaxFireMana()
                        || manaInput.getEarthMana() < manaInput.getMaxEarthMana()
                        || manaInput.getMetalMana() < manaInput.getMaxMetalMana()
                        || manaInput.getWaterMana() < manaInput.getMaxWaterMana();

                // transfStatic is checked against the peeked total so that nothing is consumed
                // when the conversion would give nothing, and typeMana is then worked out again
                // from what was actually collected.
                if (hasDemand && LingTransfBlock.transfStatic(totalMana) > 0) {
                    result = collectFromAreas(lastTimeMana, world, inputPos1, inputPos2, inputPos3);
                    int typeMana = LingTransfBlock.transfStatic(result[0] + result[1] + result[2]);
                    // Each element still below its maximum is offered the full typeMana, so with
                    // typeMana 2 and three elements not yet full, up to 6 may be added in all.
                    boolean success = false;
                    // 逐行尝试添加灵力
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

                    if (success && !Arrays.equals(lastTimeMana,result)) {   //收集到了东西
                        RenderPosPacketS2C.processParticlePos(world, outputPos, 1, 0);
                    }
                    return result;
                }
                return new int[]{0,0,0};
            }
            return new int[]{0,0,0};
        } else {
            return new int[]{0,0,0};
        }
    }

    /**
     * lastTimeMana must hold at least three values, with indexes 0 to 2 paired with inputPos1 to
     * inputPos3.
     */
    private static int[] collectFromAreas(int[] lastTimeMana, class_3218 world,
                                          class_2338 inputPos1, class_2338 inputPos2, class_2338 inputPos3) {
        return new int[] {
                collectManaFromArea(lastTimeMana[0],world, inputPos1),
                collectManaFromArea(lastTimeMana[1],world, inputPos2),
                collectManaFromArea(lastTimeMana[2],world, inputPos3) };
    }

    // Returns the value of the first positive mana item in the area without consuming anything.
    private static int peekManaFromArea(class_3218 world, class_2338 center) {
        // This box is built the same way as in collectManaFromArea, so a peek sees the same items
        // a collect would.
        class_238 box = new class_238(center).method_1014(2);
        for (class_1297 entity : world.method_8333(null, box, e -> e instanceof class_1542)) {
            if (entity instanceof class_1542 itemEntity) {
                class_1799 stack = itemEntity.method_6983();
                if (!stack.method_7960() && stack.method_31573(tmwItemTags.MANA_ITEMS)
                        && stack.method_7909() instanceof Mana manaItem && manaItem.getMana() > 0) {
                    // Only the item's mana value is returned, not the stack count, so a large
                    // stack still reads as one item's worth.
                    return manaItem.getMana();
                }
            }
        }
        return 0;
    }

    //在区域内找到第一个灵力物品，消耗一个并返回其灵力值
    private static int collectManaFromArea(int lastTimeMana,class_3218 world, class_2338 center) {
        class_238 box = new class_238(center).method_1014(2);
        List<class_1297> entities = world.method_8333(null, box,
                e -> e instanceof class_1542
        );

        // Kind 5 marks an area that had mana last time (lastTimeMana nonzero) but now holds no
        // item entities at all.
        if (entities.isEmpty()) {
            if (lastTimeMana != 0) {
                RenderPosPacketS2C.processParticlePos(world, center, 5, 0);
            }
            return 0;
        }

        for (class_1297 entity : entities) {
            if (entity instanceof class_1542 itemEntity) {
                class_1799 stack = itemEntity.method_6983();
                if (stack.method_7960()) continue;

                // 检查物品是否属于灵力物品标签
                if (!stack.method_31573(tmwItemTags.MANA_ITEMS)) continue;

                class_1792 item = stack.method_7909();

                if (item instanceof Mana manaItem) {
                    int mana = manaItem.getMana();
                    // One item is taken from the stack before its value is checked, so a tagged
                    // Mana item worth 0 or less is still used up and the search moves on.
                    stack.method_7934(1);
                    if (mana > 0) {
                        // 更新动画
                        if (lastTimeMana != mana) {
                            // Kind 2 is sent only when this area's value differs from
                            // lastTimeMana, for example after 0 or after a different item value,
                            // so repeats of the same value stay silent.
                            RenderPosPacketS2C.processParticlePos(
                                    world, center,
                                    2, 0);
                        }

                        // Returning on the first positive item means each area gives up at most
                        // one item per call.
                        return mana;
                    }
                }
            }
        }
        return 0;
    }

}

/*
 * Inventory interface whose defaults all read or write the one list from getInventory, so size,
 * emptiness, splitting, setting and clearing share that backing list. Block entities also get a
 * usability check based on world presence and distance.
 */
package com.weldarex.block.blockentity;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_243;
import net.minecraft.class_2586;

/**
 * 简单方块库存：实现类只需提供 getInventory()，其余方法都基于它。
 */
public interface ImplementedInventory extends class_1263 {

    class_2371<class_1799> getInventory();

    // 该槽位是否允许放入该物品，默认都允许
    default boolean canInsertItem(class_1799 stack, int slot) {
        return true;
    }

    @Override
    default int method_5439() {
        return getInventory().size();
    }

    @Override
    default boolean method_5442() {
        // A zero-slot inventory counts as empty.
        for (int i = 0; i < method_5439(); i++) {
            if (!method_5438(i).method_7960()) {
                return false;
            }
        }
        return true;
    }

    @Override
    default class_1799 method_5438(int slot) {
        return getInventory().get(slot);
    }

    @Override
    default class_1799 method_5434(int slot, int count) {
        class_1799 result = class_1262.method_5430(getInventory(), slot, count);
        if (!result.method_7960()) {
            // Only a real removal marks the inventory changed.
            method_5431();
        }
        return result;
    }

    @Override
    default class_1799 method_5441(int slot) {
        return class_1262.method_5428(getInventory(), slot);
    }

    @Override
    default void method_5447(int slot, class_1799 stack) {
        getInventory().set(slot, stack);
        // The stack is stored first and then clamped in place, so an 80-item stack with a limit of
        // 64 is kept as 64.
        if (stack.method_7947() > method_5444()) {
            stack.method_7939(method_5444());
        }
    }

    @Override
    default void method_5448() {
        getInventory().clear();
    }

    @Override
    default boolean method_5443(class_1657 player) {
        // 方块实体：仍在世界中且玩家在8格内才可使用
        return !(this instanceof class_2586 be) || be.method_10997() != null
                && be.method_10997().method_8321(be.method_11016()) == be
                && player.method_5707(class_243.method_24953(be.method_11016())) <= 64.0;
    }
}

/*
 * A one-method contract for items that report an integer mana value.
 */
package com.weldarex.item;

/**
 * 具备魔力值的物品
 */
public interface Mana {
    int getMana();
}

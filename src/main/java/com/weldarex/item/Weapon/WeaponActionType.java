/*
 * Lists the two weapon actions and rebuilds one from its ordinal, e.g. 1 gives MINE and 5 gives
 * ATTACK.
 */
package com.weldarex.item.Weapon;

/**
 * 用于标识武器动作类型
 *         MINE: 挖掘
 */
public enum WeaponActionType {
    ATTACK, MINE;

    private static final WeaponActionType[] VALUES = values();

    // 越界时回退为 ATTACK
    public static WeaponActionType fromOrdinal(int ordinal) {
        return ordinal >= 0 && ordinal < VALUES.length ? VALUES[ordinal] : ATTACK;
    }
}

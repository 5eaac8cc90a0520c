/*
 * Same pool layout and add and reduce contract as ManaInput, with every default returning 0 or
 * doing nothing until an implementer overrides the getters and setters. Here the helpers use the
 * stored current and max values as read, without clamping them to zero first. A class implementing
 * both interfaces inherits matching public default methods from each and so, by Java's rules, must
 * override every one of them itself.
 */
package com.weldarex.block.blockentity;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

public interface ManaOutPut {
    // 基础灵气类型 (可读)
    public default int getMana() { return 0; }
    public default int getWoodenMana() { return 0; }
    public default int getFireMana() { return 0; }
    public default int getEarthMana() { return 0; }
    public default int getMetalMana() { return 0; }
    public default int getWaterMana() { return 0; }

    // 最大灵气类型 (可读)
    public default int getMaxMana() { return 0; }
    public default int getMaxWoodenMana() { return 0; }
    public default int getMaxFireMana() { return 0; }
    public default int getMaxEarthMana() { return 0; }
    public default int getMaxMetalMana() { return 0; }
    public default int getMaxWaterMana() { return 0; }

    // 基础设置 (可写)
    public default void setMana(int x) { }
    public default void setWoodenMana(int x) { }
    public default void setFireMana(int x) { }
    public default void setEarthMana(int x) { }
    public default void setMetalMana(int x) { }
    public default void setWaterMana(int x) { }

    // ===== 添加方法 =====
    public default boolean addMana(int amount) { return addHelper(amount, this::getMana, this::setMana, this::getMaxMana); }
    public default boolean addWoodenMana(int amount) { return addHelper(amount, this::getWoodenMana, this::setWoodenMana, this::getMaxWoodenMana); }
    public default boolean addFireMana(int amount) { return addHelper(amount, this::getFireMana, this::setFireMana, this::getMaxFireMana); }
    public default boolean addEarthMana(int amount) { return addHelper(amount, this::getEarthMana, this::setEarthMana, this::getMaxEarthMana); }
    public default boolean addMetalMana(int amount) { return addHelper(amount, this::getMetalMana, this::setMetalMana, this::getMaxMetalMana); }
    public default boolean addWaterMana(int amount) { return addHelper(amount, this::getWaterMana, this::setWaterMana, this::getMaxWaterMana); }


    /**
     * The reduce methods return what could not be deducted rather than a success flag, so a caller
     * sees how much of the request was not met.
     */
    public default int reduceMana(int x) { return reduceHelper(x, this::getMana, this::setMana); }
    public default int reduceWoodenMana(int x) { return reduceHelper(x, this::getWoodenMana, this::setWoodenMana); }
    public default int reduceFireMana(int x) { return reduceHelper(x, this::getFireMana, this::setFireMana); }
    public default int reduceEarthMana(int x) { return reduceHelper(x, this::getEarthMana, this::setEarthMana); }
    public default int reduceMetalMana(int x) { return reduceHelper(x, this::getMetalMana, this::setMetalMana); }
    public default int reduceWaterMana(int x) { return reduceHelper(x, this::getWaterMana, this::setWaterMana); }

    // ===== 私有辅助方法 =====
    private boolean addHelper(int amount, IntSupplier getter,
                              IntConsumer setter, IntSupplier maxGetter) {
        // Non-positive amounts return false without touching the pool.
        if (amount <= 0) return false;
        int current = getter.getAsInt();
        int max = maxGetter.getAsInt();
        // A pool at or above its max reports false and is not written.
        if (current >= max) return false;

        // Example: current 40, max 50, amount 20 gives min(60, 50) = 50, which is stored and true
        // is returned.
        int newAmount = Math.min(current + amount, max);
        // Given current below max and a positive amount, the capped sum exceeds current, so the
        // write happens and true is returned.
        if (newAmount > current) {
            setter.accept(newAmount);
            return true;
        }
        return false;
    }

    private int reduceHelper(int amount, IntSupplier getter, IntConsumer setter) {
        // Zero or negative requests deduct nothing and report no shortfall.
        if (amount <= 0) return 0;
        int current = getter.getAsInt();

        // Example: current 10, amount 4 stores 6 and returns 0; current 3, amount 7 stores 0 and
        // returns the 4 that could not be taken.
        if (amount <= current) {
            setter.accept(current - amount);
            return 0;  // 完全扣除
        } else {
            setter.accept(0);  // 减到0
            return amount - current;  // 返回剩余
        }
    }
}

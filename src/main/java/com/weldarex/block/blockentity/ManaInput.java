/*
 * Mana is split into a general pool and five typed pools, each with a current value and a max.
 * Every add and reduce method hands its pool's getter, setter and max getter to one of two private
 * helpers, so the clamping rules live in one place. The defaults return 0 and ignore writes, so an
 * implementer must override a pool's getters and setters for add and reduce to affect it; with
 * only the defaults, add returns false because 0 is already at the max of 0, and reduce hands back
 * the whole amount.
 */
package com.weldarex.block.blockentity;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

public interface ManaInput {
    public default int getMana() { return 0; };

    public default int getWoodenMana() { return 0; };
    public default int getFireMana() { return 0; };
    public default int getEarthMana() { return 0; };
    public default int getMetalMana() { return 0; };
    public default int getWaterMana() { return 0; };

    //返回Max
    public default int getMaxMana() { return 0; };
    public default int getMaxWoodenMana() { return 0; };
    public default int getMaxFireMana() { return 0; };
    public default int getMaxEarthMana() { return 0; };
    public default int getMaxMetalMana() { return 0; };
    public default int getMaxWaterMana() { return 0; };


    //set
    public default void setMana(int x) { ; };
    public default void setWoodenMana(int x ) { ; };
    public default void setFireMana(int x) { ; };
    public default void setEarthMana(int x ) { ; };
    public default void setMetalMana(int x) { ; };
    public default void setWaterMana(int x ) { ; };

    //添加
    public default boolean addMana(int amount) { return addHelper(amount, this::getMana, this::setMana, this::getMaxMana); };
    public default boolean addWoodenMana(int amount) { return addHelper(amount, this::getWoodenMana, this::setWoodenMana, this::getMaxWoodenMana); }
    public default  boolean addFireMana(int amount) { return addHelper(amount, this::getFireMana, this::setFireMana, this::getMaxFireMana); }
    public default  boolean addEarthMana(int amount) { return addHelper(amount, this::getEarthMana, this::setEarthMana, this::getMaxEarthMana); }
    public default  boolean addMetalMana(int amount) { return addHelper(amount, this::getMetalMana, this::setMetalMana, this::getMaxMetalMana); }
    public default  boolean addWaterMana(int amount) { return addHelper(amount, this::getWaterMana, this::setWaterMana, this::getMaxWaterMana); }

    //减少，返回未能扣除的部分
    public default  int reduceMana(int amount) { return reduceHelper(amount, this::getMana, this::setMana); };
    public default  int reduceWoodenMana(int amount) { return reduceHelper(amount, this::getWoodenMana, this::setWoodenMana); };
    public default  int reduceFireMana(int amount) { return reduceHelper(amount, this::getFireMana, this::setFireMana); };
    public default  int reduceEarthMana(int amount) { return reduceHelper(amount, this::getEarthMana, this::setEarthMana); };
    public default  int reduceMetalMana(int amount) { return reduceHelper(amount, this::getMetalMana, this::setMetalMana); };
    public default  int reduceWaterMana(int amount) { return reduceHelper(amount, this::getWaterMana, this::setWaterMana); };

    // ===== 私有辅助方法 =====
    private boolean addHelper(int amount, IntSupplier getter,
                          IntConsumer setter, IntSupplier maxGetter) {
        // Zero or negative amounts are refused before anything is read, so nothing is written.
        if (amount <= 0) return false;

        int current = Math.max(0, getter.getAsInt());  // 防止负数
        int max = Math.max(0, maxGetter.getAsInt());     // 防止负上限

        // A pool already at or above its max is left unchanged and reports false.
        if (current >= max) return false;

        // 安全加法：用 long 计算避免溢出
        long newAmountLong = (long) current + amount;
        // Example: current 90, max 100, amount 30 gives 120 in long, capped to 100, stored, and
        // true is returned.
        int newAmount = (int) Math.min(newAmountLong, max);

        // With current below max and a positive amount the capped sum is always above current, so
        // this branch writes and returns true.
        if (newAmount > current) {
            setter.accept(newAmount);
            return true;
        }
        return false;
    }

    private int reduceHelper(int amount, IntSupplier getter, IntConsumer setter) {
        // Non-positive requests deduct nothing and report no shortfall.
        if (amount <= 0) return 0;
        int current = Math.max(0, getter.getAsInt());  // 防止负数存储

        // Example: current 10, amount 4 stores 6 and returns 0; current 5, amount 8 stores 0 and
        // returns the 3 that could not be taken.
        if (amount <= current) {
            setter.accept(current - amount);
            return 0;  // 完全扣除
        } else {
            setter.accept(0);  // 减到0
            return amount - current;  // 返回剩余
        }
    }
}

/*
 * Tool material with a single constant, SOUL. Its getters return fixed durability, mining speed,
 * attack damage and enchantability, the netherite-level block tag, and shattered soul as the
 * repair ingredient.
 */
package com.weldarex.item.tool;

import com.weldarex.item.tmwItems;

import net.minecraft.class_1832;
import net.minecraft.class_1856;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * 魂器工具材料：魂铲、魂镐、魂斧、魂锄与魂剑共用，用碎魂修复（与魂甲相同）。
 */
public enum SoulMaterial implements class_1832 {
    /**
     * Durability, speed and damage match vanilla netherite (2031, 9.0, 4.0), but enchantability is
     * 37 instead of 15.
     */
    SOUL(2031, 9.0f, 4.0f, 37);

    private final int durability;
    private final float miningSpeed;
    private final float attackDamage;
    private final int enchantability;

    SoulMaterial(int durability, float miningSpeed, float attackDamage, int enchantability) {
        this.durability = durability;
        this.miningSpeed = miningSpeed;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
    }

    @Override
    public int method_8025() {
        return durability;
    }

    @Override
    public float method_8027() {
        return miningSpeed;
    }

    @Override
    public float method_8028() {
        return attackDamage;
    }

    // 挖掘等级同下界合金
    @Override
    public class_6862<class_2248> method_58419() {
        // The tag key is built from its id on each call. Which blocks it holds comes from data,
        // not from this code.
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("minecraft", "incorrect_for_netherite_tool"));
    }

    @Override
    public int method_8026() {
        return enchantability;
    }

    @Override
    public class_1856 method_8023() {
        // tmwItems is read only when this method is called, not while the enum constant is built.
        // So the material does not depend on the order in which items are registered.
        return class_1856.method_8091(tmwItems.SHATTERED_SOUL);
    }
}

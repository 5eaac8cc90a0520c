/*
 * Defines the contract each main cultivation implements. Only equip is required. unequip reports
 * false by default, the cost and damage modifiers return their input, and onLevelUp does nothing.
 * getDescription builds translatable text from the key that MainCultivationList derives from the
 * ID.
 */
package com.weldarex.Cast.mainCultivation;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public interface MainCultivationHandler {

    class_2960 getMainCultivationId();

    boolean equip(class_1309 owner, int level);

    /**
     * Reporting false by default means MainCultivationList.deactivateAll tells its caller that
     * nothing was removed.
     */
    default boolean unequip(class_1309 owner) {
        return false;
    }

    default List<Integer> modifyManaCost(List<Integer> baseCosts, class_1309 owner, int level) {
        return baseCosts;
    }

    default float modifyDamage(float baseDamage, class_1282 source, class_1309 owner, int level) {
        return baseDamage;
    }

    default float modifyDamageTaken(float baseDamage, class_1282 source, class_1309 owner, int level) {
        return baseDamage;
    }

    default void onLevelUp(class_3222 player, int level) {
    }

    default class_2561 getDescription() {
        return class_2561.method_43471(MainCultivationList.getMainCultivationDescriptionKey(this.getMainCultivationId()));
    }
}

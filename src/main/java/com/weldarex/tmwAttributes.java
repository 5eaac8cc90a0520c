/*
 * Registers the mod's custom entity attributes under the tmw namespace as the static fields
 * initialize. Each attribute is created as a ranged attribute with a default, minimum and maximum.
 */
package com.weldarex;

import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class tmwAttributes {
    /**
     * The three numbers are default, min and max. Critical chance starts at 0.05 and is limited to
     * 0 to 1.
     */
    public static final class_6880<class_1320> CRITICAL_CHANCE =
            register("critical_chance", 0.05, 0, 1);

    public static final class_6880<class_1320> CRITICAL_DAMAGE =
            register("critical_damage", 0.5, 0, 5);

    public static final class_6880<class_1320> DODGE_CHANCE =
            register("dodge_chance", 0, 0, 1);

    public static final class_6880<class_1320> DEFENSE =
            register("defense", 0, 0, 100);

    public static final class_6880<class_1320> POISON_DAMAGE =
            register("poison_damage", 0, 0, 10);

    public static final class_6880<class_1320> FIRE_DAMAGE =
            register("fire_damage", 0, 0, 10);

    public static final class_6880<class_1320> FREEZE_CHANCE =
            register("freeze_chance", 0, 0, 1);

    /**
     * Durability defaults to 100 and ranges from 1 to 1000, so it cannot reach 0.
     */
    public static final class_6880<class_1320> DURABILITY =
            register("durability", 100, 1, 1000);

    public static final class_6880<class_1320> MANA_COST =
            register("mana_cost", 0, 0, 100);

    private static class_6880<class_1320> register(String id, class_1320 attribute) {
        // The attribute is registered in the attribute registry under tmw and the given id, and
        // the registry entry handle is returned.
        return class_2378.method_47985(class_7923.field_41190, class_2960.method_60655("tmw", id), attribute);
    }

    private static class_6880<class_1320> register(String id, double defaultValue, double minValue, double maxValue) {
        return register(
                id,
                new class_1329("tmwattribute" + id, defaultValue, minValue, maxValue).method_26829(true)
        );
    }

    /**
     * The body is empty. Calling it forces the class to load, which runs every static registration
     * above.
     */
    public static void init() {

    }
}

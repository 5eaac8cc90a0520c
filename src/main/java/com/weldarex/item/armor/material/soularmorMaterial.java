package com.weldarex.item.armor.material;

import com.weldarex.item.tmwItems;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1856;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * soularmorMaterial class that represents the material of the soul armor
 */
public class soularmorMaterial {
    //Set default multiplier constants
    public static final int SOUL_DURABILITY_MULTIPLIER = 50;
    //Set default values for defense points per material
    public static final class_6880<class_1741> ARMOR_SOUL = registerMaterial(
            "armor_soul",
            Map.of(class_1738.class_8051.field_41934, 3,
                    class_1738.class_8051.field_41935, 8,
                    class_1738.class_8051.field_41936, 6,
                    class_1738.class_8051.field_41937, 3,
                    class_1738.class_8051.field_48838, 11),
            37, class_3417.field_15103, () -> class_1856.method_8091(tmwItems.SHATTERED_SOUL),
            5.0f, 2.0f, false);

    /**
     * @param name                     Name of the material
     * @param defensePoints            Defense points for each armor type
     * @param enchantability           Enchantability score for the material
     * @param equipSound               Equip sound for the material
     * @param repairIngredientSupplier Repair ingredient for this material in the anvil
     * @param toughness                Toughness of the material
     * @param knockbackResistance      Knockback resistance of the material (e.g. resistance to being knocked back by attacks)
     * @param dyeable                  If the armor made out of this material can be dyed
     */
    public static class_6880<class_1741> registerMaterial(
            String name, Map<class_1738.class_8051, Integer> defensePoints, int enchantability,
            class_6880<class_3414> equipSound,
            Supplier<class_1856> repairIngredientSupplier, float toughness,
            float knockbackResistance, boolean dyeable) {

        // The layer uses the same tmw:name id as the registry entry, with an empty suffix.
        List<class_1741.class_9196> layer =
                List.of(new class_1741.class_9196(class_2960.method_60655("tmw", name), "", dyeable));
        class_1741 material = new class_1741(
                defensePoints, enchantability, equipSound, repairIngredientSupplier, layer,
                toughness, knockbackResistance);
        // The value returned by method_10230 is kept, and SoulArmorItem compares unwrapped
        // materials with ==, so the holder must wrap this exact instance.
        material = class_2378.method_10230(
                class_7923.field_48976, class_2960.method_60655("tmw", name), material);
        // method_40223 wraps the material in a class_6880. SoulArmorItem unwraps it again with
        // comp_349.
        return class_6880.method_40223(material);
    }

    /**
     * The empty body is enough: calling it loads the class, which runs the ARMOR_SOUL registration
     * once. SoulArmorItem also triggers this load through its static map.
     */
    public static void initialize() {
    }
}

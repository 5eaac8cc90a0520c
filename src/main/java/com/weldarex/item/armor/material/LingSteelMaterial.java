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
 * LingSteelMaterial class that represents the material of the armor lingsteel
 * <p>
 *     It provides a base-line for the armor made from lingsteel
 * </p>
 * <p>
 *     The class also registers the material into the minecraft registry so that it can be used
 *     by items
 * </p>
 */
public class LingSteelMaterial {
    //Define constants for initial lingsteel material
    public static final int LINGSTEEL_DURABILITY_MULTIPLIER = 50;
    /**
     * Registration runs in this static initializer when the class loads. The empty initialize()
     * only triggers that load, which Java performs once. Map.of rejects duplicate slot keys. The
     * values give enchantability 8, toughness 1.8, knockback resistance 0, and the armor is not
     * dyeable. The id tmw:armor_lingsteel serves as both the texture layer and the registry key.
     * The holder wraps the instance returned by method_10230, which == comparisons rely on.
     */
    public static final class_6880<class_1741> ARMOR =
            registerMaterial("armor_lingsteel",
                    Map.of(class_1738.class_8051.field_41934, 2,
                            class_1738.class_8051.field_41935, 5,
                            class_1738.class_8051.field_41936, 6,
                            class_1738.class_8051.field_41937, 2,
                            class_1738.class_8051.field_48838, 10),
            8, class_3417.field_15103, () -> class_1856.method_8091(tmwItems.LING_STEEL),
            1.8f, 0, false);

    /**
     *
     * @param name Name of the material
     * @param defensePoints Defense points for each armor type
     * @param enchantability Enchantability score for the material
     * @param equipSound Equip sound for the material
     * @param repairIngredientSupplier Repair ingredient for this material in the anvil
     * @param toughness Toughness of the material
     * @param knockbackResistance Knockback resistance of the material (e.g. resistance to being knocked back by attacks)
     * @param dyeable If the armor made out of this material can be dyed
     */
    public static class_6880<class_1741> registerMaterial(
            String name, Map<class_1738.class_8051, Integer> defensePoints, int enchantability,
            class_6880<class_3414> equipSound,
            Supplier<class_1856> repairIngredientSupplier, float toughness,
            float knockbackResistance, boolean dyeable
    ) {
        //Build the texture layer for the material
        List<class_1741.class_9196> layer =
                List.of(new class_1741.class_9196(class_2960.method_60655("tmw", name), "", dyeable));

        //Create new armor material
        class_1741 material = new class_1741(
                defensePoints, enchantability, equipSound, repairIngredientSupplier, layer,
                toughness, knockbackResistance);

        //Register the material in the armor material registry
        material = class_2378.method_10230(
                class_7923.field_48976, class_2960.method_60655("tmw", name), material);

        //Return the registered material from the registry
        return class_6880.method_40223(material);
    }

    //Called to load the class, which registers the lingsteel material
    public static void initialize() {}
}

// Stand-in for Minecraft's ArmorItem (class_1738); see README.
package net.minecraft;

/**
 * A piece of armor: its material and type decide the armor, toughness and knockback resistance
 * modifiers it gives in its slot.
 */
public class class_1738 extends class_1792 {
    private final class_6880<class_1741> material;
    private final class_8051 type;
    private class_9285 attributeModifiers;

    public class_1738(class_6880<class_1741> material, class_8051 type, class_1792.class_1793 settings) {
        super(settings);
        this.material = material;
        this.type = type;
    }

    /** getMaterial */
    public class_6880<class_1741> method_7686() {
        return material;
    }

    /** getType */
    public class_8051 method_7685() {
        return type;
    }

    /** getAttributeModifiers: armor, toughness and (when not 0) knockback resistance. */
    public class_9285 method_7844() {
        if (attributeModifiers == null) {
            class_1741 m = material.comp_349();
            class_9274 slot = class_9274.method_59524(type.method_48399());
            class_2960 id = class_2960.method_60656("armor." + type.method_7940());
            class_9285.class_9286 builder = class_9285.method_57480()
                    .method_57487(class_5134.field_23724,
                            new class_1322(id, m.defense().getOrDefault(type, 0), class_1322.class_1323.field_6328), slot)
                    .method_57487(class_5134.field_23725,
                            new class_1322(id, m.toughness(), class_1322.class_1323.field_6328), slot);
            if (m.knockbackResistance() > 0) {
                builder.method_57487(class_5134.field_23718,
                        new class_1322(id, m.knockbackResistance(), class_1322.class_1323.field_6328), slot);
            }
            attributeModifiers = builder.method_57486();
        }
        return attributeModifiers;
    }

    /** Armor type: helmet, chestplate, leggings, boots, or body armor (for animals). */
    public enum class_8051 {
        /** HELMET */
        field_41934(class_1304.field_6169, "helmet", 11),
        /** CHESTPLATE */
        field_41935(class_1304.field_6174, "chestplate", 16),
        /** LEGGINGS */
        field_41936(class_1304.field_6172, "leggings", 15),
        /** BOOTS */
        field_41937(class_1304.field_6166, "boots", 13),
        /** BODY */
        field_48838(class_1304.field_48824, "body", 16);

        private final class_1304 slot;
        private final String name;
        private final int baseDurability;

        class_8051(class_1304 slot, String name, int baseDurability) {
            this.slot = slot;
            this.name = name;
            this.baseDurability = baseDurability;
        }

        /** getEquipmentSlot */
        public class_1304 method_48399() {
            return slot;
        }

        /** getName */
        public String method_7940() {
            return name;
        }

        /** getMaxDamage(multiplier): the type's base durability times the multiplier. */
        public int method_56690(int multiplier) {
            return baseDurability * multiplier;
        }
    }
}

// Stand-in for Minecraft's ToolMaterial (class_1832); see README.
package net.minecraft;

import java.util.List;
import java.util.Optional;

/** What a tool is made of: durability, mining speed, attack damage, enchantability, repair item. */
public interface class_1832 {
    /** getDurability */
    int method_8025();

    /** getMiningSpeedMultiplier */
    float method_8027();

    /** getAttackDamage */
    float method_8028();

    /** getInverseTag: blocks this material cannot harvest. */
    class_6862<class_2248> method_58419();

    /** getEnchantability */
    int method_8026();

    /** getRepairIngredient */
    class_1856 method_8023();

    /**
     * createComponent(tag): a tool component that does not harvest the inverse tag and mines
     * the given tag at this material's speed.
     */
    default class_9424 method_58418(class_6862<class_2248> tag) {
        return new class_9424(List.of(
                new class_9424.class_9425(class_7923.field_41175.method_40260(method_58419()), Optional.empty(), Optional.of(false)),
                new class_9424.class_9425(class_7923.field_41175.method_40260(tag), Optional.of(method_8027()), Optional.of(true))),
                1.0f, 1);
    }
}

// Stand-in for Minecraft's EnchantmentEffectTarget (class_9703); see README.
package net.minecraft;

/** Whose enchantment, and who is affected: the attacker, the damaging entity or the victim. */
public enum class_9703 {
    /** ATTACKER */
    field_51683,
    /** DAMAGING_ENTITY */
    field_51684,
    /** VICTIM */
    field_51685
}

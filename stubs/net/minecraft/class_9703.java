// Stand-in for Minecraft's EnchantmentEffectTarget (class_9703); see README.
package net.minecraft;

/** Whose enchantment, and who is affected: the attacker, the damaging entity or the victim. */
public enum class_9703 {
    /** ATTACKER */
    field_51683("attacker"),
    /** DAMAGING_ENTITY */
    field_51684("damaging_entity"),
    /** VICTIM */
    field_51685("victim");

    private final String name;

    class_9703(String name) {
        this.name = name;
    }

    /** asString: the name written in enchantment data */
    public String method_15434() {
        return name;
    }
}

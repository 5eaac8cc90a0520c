// Stand-in for Minecraft's EnchantmentLevelLootNumberProvider (class_9753); see README.
package net.minecraft;

/** A loot number given by a level-based value at the context's enchantment level. */
public record class_9753(class_9704 amount) implements class_5658 {
    /** create */
    public static class_9753 method_60313(class_9704 amount) {
        return new class_9753(amount);
    }

    @Override
    public float method_366(class_47 context) {
        Integer level = context.method_296(class_181.field_51805);
        return amount.method_60188(level == null ? 0 : level);
    }
}

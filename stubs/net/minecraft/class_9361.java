// Stand-in for Minecraft's ItemSubPredicateTypes (class_9361); see README.
package net.minecraft;

public final class class_9361 {
    private class_9361() {
    }

    /** ENCHANTMENTS */
    public static final class_9360<class_9356> field_49807 = new class_9360<>(class_2960.method_60656("enchantments"));
}

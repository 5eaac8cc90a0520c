// Stand-in for Minecraft's Enchantments (class_1893); see README.
package net.minecraft;

/** Keys of vanilla enchantments (their values live in the world's enchantment registry). */
public class class_1893 {
    /** EFFICIENCY */
    public static final class_5321<class_1887> field_9131 = of("efficiency");
    /** FORTUNE */
    public static final class_5321<class_1887> field_9130 = of("fortune");

    private static class_5321<class_1887> of(String path) {
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60656(path));
    }
}

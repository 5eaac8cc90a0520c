// Stand-in for Minecraft's StatusEffects (class_1294); see README.
package net.minecraft;

/** The built-in status effects the mod names, registered under "minecraft" (no special behaviour). */
public final class class_1294 {
    private class_1294() {}

    public static final class_6880<class_1291> field_5904 = register("speed", class_4081.field_18271, 0x33EBFF);
    public static final class_6880<class_1291> field_5909 = register("slowness", class_4081.field_18272, 0x8BAFE0);
    public static final class_6880<class_1291> field_5917 = register("haste", class_4081.field_18271, 0xD9C043);
    public static final class_6880<class_1291> field_5901 = register("mining_fatigue", class_4081.field_18272, 0x4A4217);
    public static final class_6880<class_1291> field_5910 = register("strength", class_4081.field_18271, 0xFFC700);
    public static final class_6880<class_1291> field_5913 = register("jump_boost", class_4081.field_18271, 0xFDFF84);
    public static final class_6880<class_1291> field_5916 = register("nausea", class_4081.field_18272, 0x551D4A);
    public static final class_6880<class_1291> field_5919 = register("blindness", class_4081.field_18272, 0x1F1F23);
    public static final class_6880<class_1291> field_5899 = register("poison", class_4081.field_18272, 0x87A363);
    public static final class_6880<class_1291> field_5920 = register("wither", class_4081.field_18272, 0x736156);
    public static final class_6880<class_1291> field_5912 = register("glowing", class_4081.field_18273, 0x94A061);
    public static final class_6880<class_1291> field_5902 = register("levitation", class_4081.field_18272, 0xCEFFFF);
    public static final class_6880<class_1291> field_5906 = register("slow_falling", class_4081.field_18271, 0xF3CFB9);

    private static class_6880<class_1291> register(String id, class_4081 category, int color) {
        // Each effect is a bare class_1291 with no attribute modifiers and no per-tick action, so
        // poison and wither never hurt and speed never changes movement, unlike Minecraft's own
        // effects.
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("minecraft", id), new class_1291(category, color));
    }
}

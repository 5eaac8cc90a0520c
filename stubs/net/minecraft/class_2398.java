// Stand-in for Minecraft's ParticleTypes (class_2398); see README.
package net.minecraft;

/**
 * The vanilla particle types the mod names (all simple ones), registered in the particle type
 * registry under minecraft:stand_in/<field name>, since the stand-in does not know their vanilla ids.
 */
public class class_2398 {
    public static final class_2400 field_11201 = register("field_11201");
    public static final class_2400 field_11202 = register("field_11202");
    public static final class_2400 field_11203 = register("field_11203");
    public static final class_2400 field_11204 = register("field_11204");
    public static final class_2400 field_11205 = register("field_11205");
    public static final class_2400 field_11207 = register("field_11207");
    public static final class_2400 field_11208 = register("field_11208");
    public static final class_2400 field_11211 = register("field_11211");
    public static final class_2400 field_11215 = register("field_11215");
    public static final class_2400 field_11221 = register("field_11221");
    public static final class_2400 field_11230 = register("field_11230");
    public static final class_2400 field_11236 = register("field_11236");
    public static final class_2400 field_11237 = register("field_11237");
    public static final class_2400 field_11239 = register("field_11239");
    public static final class_2400 field_11240 = register("field_11240");
    public static final class_2400 field_11245 = register("field_11245");
    public static final class_2400 field_11247 = register("field_11247");
    public static final class_2400 field_17909 = register("field_17909");
    public static final class_2400 field_18306 = register("field_18306");
    public static final class_2400 field_22246 = register("field_22246");
    public static final class_2400 field_27783 = register("field_27783");
    public static final class_2400 field_28013 = register("field_28013");
    public static final class_2400 field_28479 = register("field_28479");
    public static final class_2400 field_29644 = register("field_29644");

    /**
     * Every type here gets alwaysShow false; in Minecraft the flag is set per type and is true for
     * some, so method_10299 can answer differently than the real type.
     */
    private static class_2400 register(String name) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60656("stand_in/" + name), new class_2400(false));
    }
}

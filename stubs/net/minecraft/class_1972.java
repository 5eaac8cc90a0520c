// Stand-in for Minecraft's BiomeKeys (class_1972); see README.
package net.minecraft;

/** Keys of the vanilla biomes the mod names (the stand-in has no biomes; ids are minecraft:stand_in/<field name>). */
public class class_1972 {
    public static final class_5321<class_1959> field_34472 = key("field_34472");
    public static final class_5321<class_1959> field_34474 = key("field_34474");
    public static final class_5321<class_1959> field_34475 = key("field_34475");
    public static final class_5321<class_1959> field_35115 = key("field_35115");
    public static final class_5321<class_1959> field_35117 = key("field_35117");
    public static final class_5321<class_1959> field_35118 = key("field_35118");
    public static final class_5321<class_1959> field_9409 = key("field_9409");
    public static final class_5321<class_1959> field_9414 = key("field_9414");
    public static final class_5321<class_1959> field_9417 = key("field_9417");
    public static final class_5321<class_1959> field_9451 = key("field_9451");
    public static final class_5321<class_1959> field_9475 = key("field_9475");

    /**
     * Minecraft's BiomeKeys ids are the real biome names, such as minecraft:plains, so a key read
     * from real data never equals one of these.
     */
    private static class_5321<class_1959> key(String name) {
        return class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("worldgen/biome")), class_2960.method_60656("stand_in/" + name));
    }
}

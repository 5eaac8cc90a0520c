// Stand-in for Minecraft's SoundEvents (class_3417); see README.
package net.minecraft;

/**
 * The vanilla sound events the mod names, registered in the sound event registry. The stand-in
 * does not know vanilla's sound ids, so each is registered under minecraft:stand_in/<field name>;
 * sounds are never played here.
 */
public class class_3417 {
    public static final class_3414 field_14559 = register("field_14559");
    public static final class_3414 field_14600 = register("field_14600");
    public static final class_3414 field_14623 = register("field_14623");
    public static final class_3414 field_14703 = register("field_14703");
    public static final class_3414 field_14709 = register("field_14709");
    public static final class_3414 field_14718 = register("field_14718");
    public static final class_3414 field_14742 = register("field_14742");
    public static final class_3414 field_14751 = register("field_14751");
    public static final class_3414 field_14779 = register("field_14779");
    public static final class_3414 field_14785 = register("field_14785");
    public static final class_3414 field_14803 = register("field_14803");
    public static final class_3414 field_14815 = register("field_14815");
    public static final class_3414 field_14823 = register("field_14823");
    public static final class_3414 field_14825 = register("field_14825");
    public static final class_3414 field_14826 = register("field_14826");
    public static final class_3414 field_14834 = register("field_14834");
    public static final class_3414 field_14858 = register("field_14858");
    public static final class_3414 field_14869 = register("field_14869");
    public static final class_3414 field_14879 = register("field_14879");
    public static final class_3414 field_14946 = register("field_14946");
    public static final class_3414 field_14952 = register("field_14952");
    public static final class_3414 field_14970 = register("field_14970");
    public static final class_3414 field_14978 = register("field_14978");
    public static final class_3414 field_14982 = register("field_14982");
    public static final class_3414 field_15006 = register("field_15006");
    public static final class_3414 field_15054 = register("field_15054");
    public static final class_3414 field_15079 = register("field_15079");
    public static final class_3414 field_15081 = register("field_15081");
    public static final class_6880.class_6883<class_3414> field_15103 = registerReference("field_15103");
    public static final class_3414 field_15115 = register("field_15115");
    public static final class_3414 field_15119 = register("field_15119");
    public static final class_3414 field_15126 = register("field_15126");
    public static final class_3414 field_15150 = register("field_15150");
    public static final class_6880.class_6883<class_3414> field_15152 = registerReference("field_15152");
    public static final class_3414 field_15165 = register("field_15165");
    public static final class_3414 field_15197 = register("field_15197");
    public static final class_3414 field_15206 = register("field_15206");
    public static final class_3414 field_15215 = register("field_15215");
    public static final class_3414 field_15226 = register("field_15226");
    public static final class_3414 field_15237 = register("field_15237");
    public static final class_3414 field_15239 = register("field_15239");
    public static final class_3414 field_17603 = register("field_17603");
    public static final class_3414 field_17604 = register("field_17604");
    public static final class_3414 field_19198 = register("field_19198");
    public static final class_3414 field_20669 = register("field_20669");
    public static final class_3414 field_24063 = register("field_24063");
    public static final class_3414 field_26980 = register("field_26980");
    public static final class_3414 field_27850 = register("field_27850");
    public static final class_3414 field_28601 = register("field_28601");
    public static final class_3414 field_38371 = register("field_38371");
    public static final class_3414 field_42603 = register("field_42603");

    private static class_3414 register(String name) {
        // A lookup by a vanilla sound id finds none of these entries, since they are registered
        // only under the stand_in path. Each sound is reached through its field or through its
        // minecraft:stand_in/<field name> id.
        class_2960 id = class_2960.method_60656("stand_in/" + name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    private static class_6880.class_6883<class_3414> registerReference(String name) {
        class_2960 id = class_2960.method_60656("stand_in/" + name);
        return class_2378.method_47985(class_7923.field_41172, id, class_3414.method_47908(id));
    }
}

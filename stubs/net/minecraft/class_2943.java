// Stand-in for Minecraft's TrackedDataHandlerRegistry (class_2943); see README.
package net.minecraft;

import org.joml.Vector3f;

/** The handlers for the kinds of tracked values the mod uses. */
public final class class_2943 {
    private class_2943() {}

    public static final class_2941<Byte> field_13319 = new class_2941<>() {};     // BYTE
    public static final class_2941<Integer> field_13327 = new class_2941<>() {};  // INTEGER
    public static final class_2941<Float> field_13320 = new class_2941<>() {};    // FLOAT
    public static final class_2941<String> field_13326 = new class_2941<>() {};   // STRING
    public static final class_2941<Boolean> field_13323 = new class_2941<>() {};  // BOOLEAN
    /** ITEM_STACK: stacks are copied on the way in. */
    public static final class_2941<class_1799> field_13322 = new class_2941<>() {
        @Override public class_1799 method_12714(class_1799 value) { return value.method_7972(); }
    };
    /** VECTOR3F: vectors are copied on the way in. */
    public static final class_2941<Vector3f> field_42237 = new class_2941<>() {
        @Override public Vector3f method_12714(Vector3f value) { return new Vector3f(value); }
    };
}

// Stand-in for Minecraft's InputUtil (class_3675); see README.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_3675 {
    /** The key codes the stand-in keyboard holds down (see class_304.method_1416). */
    static final Set<Integer> HELD = new HashSet<>();

    /** isKeyPressed: whether the keyboard holds the key */
    public static boolean method_15987(long window, int keyCode) {
        return HELD.contains(keyCode);
    }

    public enum class_307 {
        field_1668, // keysym
        field_1671, // scancode
        field_1672; // mouse

        /** The key of this type with the code. */
        public class_306 method_1447(int code) {
            return new class_306(this, code);
        }
    }

    /** A key: its type and code. */
    public record class_306(class_307 type, int code) {
        public int method_1444() {
            return code;
        }

        public class_307 method_1442() {
            return type;
        }
    }
}

// Stand-in for Minecraft's InputUtil (class_3675); see README. The stand-in host has no keyboard.
package net.minecraft;

public class class_3675 {
    /** No key is ever held in the stand-in host. */
    public static boolean method_15987(long window, int keyCode) {
        return false;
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

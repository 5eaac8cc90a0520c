// Stand-in for Minecraft's VariantSettings (class_4936); see README.
package net.minecraft;

/** The settings a block state variant can carry. */
public class class_4936 {
    /** model */
    public static final class_4937<class_2960> field_22887 = new class_4937<>("model");
    /** y: the rotation about the vertical axis, in degrees */
    public static final class_4937<Integer> Y = new class_4937<>("y");

    /** A named setting of a value type. */
    public static final class class_4937<T> {
        private final String key;

        public class_4937(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }
}

// Stand-in for Minecraft's TagKey (class_6862): a registry key plus a tag id; see README.
package net.minecraft;

public record class_6862<T>(class_5321<? extends class_2378<T>> comp_326, class_2960 comp_327) {

    /** of */
    public static <T> class_6862<T> method_40092(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_6862<>(registry, id);
    }

    /** registry */
    public class_5321<? extends class_2378<T>> comp_326() {
        return comp_326;
    }

    /** id */
    public class_2960 comp_327() {
        return comp_327;
    }

    /** isOf(registry key) */
    public boolean method_41007(class_5321<? extends class_2378<?>> registry) {
        return comp_326.equals(registry);
    }

    @Override
    public String toString() {
        return "TagKey[" + comp_326.method_29177() + " / " + comp_327 + "]";
    }
}

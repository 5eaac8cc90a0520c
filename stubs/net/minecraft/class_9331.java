// Stand-in for Minecraft's ComponentType (class_9331); see README.
package net.minecraft;

import com.mojang.serialization.Codec;

/**
 * A data component type: the key under which a value of type T is kept on an item stack or in
 * item settings. It carries the codec used to save the value (may be null: then it is not saved).
 */
public class class_9331<T> {
    private final Codec<T> codec;

    protected class_9331(Codec<T> codec) {
        this.codec = codec;
    }

    /** builder */
    public static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    /** getCodec (null when the component is not saved) */
    public Codec<T> method_57875() {
        return codec;
    }

    @Override
    public String toString() {
        Object id = null;
        try {
            id = class_7923.field_49658.method_10221(this);
        } catch (RuntimeException ignored) {
            // not registered (yet)
        }
        return id != null ? id.toString() : "ComponentType@" + Integer.toHexString(hashCode());
    }

    /** Builder of a component type. */
    public static class class_9332<T> {
        private Codec<T> codec;

        /** codec */
        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        /** build */
        public class_9331<T> method_57880() {
            return new class_9331<>(codec);
        }
    }
}

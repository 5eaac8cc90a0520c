// Stand-in for Fabric API's AttachmentRegistry (creates and registers attachment types); see README.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public final class AttachmentRegistry {
    private static final Map<class_2960, AttachmentType<?>> TYPES = new LinkedHashMap<>();

    private AttachmentRegistry() {
    }

    public static <A> Builder<A> builder() {
        return new Builder<>();
    }

    /** A type with no initializer, not persistent, not synced. */
    public static <A> AttachmentType<A> create(class_2960 id) {
        return AttachmentRegistry.<A>builder().buildAndRegister(id);
    }

    /** The registered type with this id, or null. */
    public static AttachmentType<?> get(class_2960 id) {
        return TYPES.get(id);
    }

    /** Every registered type, in registration order. */
    public static Map<class_2960, AttachmentType<?>> all() {
        return Collections.unmodifiableMap(TYPES);
    }

    static synchronized <A> AttachmentType<A> register(AttachmentType<A> type) {
        if (TYPES.containsKey(type.identifier())) throw new IllegalArgumentException("Attachment type " + type.identifier() + " is already registered");
        TYPES.put(type.identifier(), type);
        return type;
    }

    public static final class Builder<A> {
        private Supplier<A> initializer;
        private Codec<A> persistenceCodec;
        private boolean copyOnDeath;
        private class_9139<? super class_9129, A> syncCodec;
        private AttachmentSyncPredicate syncPredicate;

        private Builder() {
        }

        public Builder<A> initializer(Supplier<A> initializer) {
            this.initializer = initializer;
            return this;
        }

        public Builder<A> persistent(Codec<A> codec) {
            this.persistenceCodec = codec;
            return this;
        }

        public Builder<A> copyOnDeath() {
            this.copyOnDeath = true;
            return this;
        }

        public Builder<A> syncWith(class_9139<? super class_9129, A> packetCodec, AttachmentSyncPredicate predicate) {
            this.syncCodec = packetCodec;
            this.syncPredicate = predicate;
            return this;
        }

        public AttachmentType<A> buildAndRegister(class_2960 id) {
            return register(new AttachmentType<>(id, initializer, persistenceCodec, copyOnDeath, syncCodec, syncPredicate));
        }
    }
}

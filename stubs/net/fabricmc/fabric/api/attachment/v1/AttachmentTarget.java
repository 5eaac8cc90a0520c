// Stand-in for Fabric API's AttachmentTarget (something data can be attached to: entities, block entities, worlds); see README.
package net.fabricmc.fabric.api.attachment.v1;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

/**
 * Attachments of a target live in one static map keyed weakly by the target's identity (a target
 * that is no longer reachable loses its data). Implementors need no code: every method is default.
 * Saving with the target's NBT is not done here; a synced attachment of the local player reaches the
 * client's player (see Store.syncToClient).
 */
public interface AttachmentTarget {

    /** getAttached: the value, or null if none is set (the initializer is not used here). */
    @SuppressWarnings("unchecked")
    default <A> A getAttached(AttachmentType<A> type) {
        Map<AttachmentType<?>, Object> m = Store.get(this, false);
        return m == null ? null : (A) m.get(type);
    }

    /** setAttached: stores the value (null removes it) and returns the previous value. */
    @SuppressWarnings("unchecked")
    default <A> A setAttached(AttachmentType<A> type, A value) {
        if (value == null) return removeAttached(type);
        A previous = (A) Store.get(this, true).put(type, value);
        Store.syncToClient(this, type, value);
        return previous;
    }

    default boolean hasAttached(AttachmentType<?> type) {
        Map<AttachmentType<?>, Object> m = Store.get(this, false);
        return m != null && m.containsKey(type);
    }

    /** removeAttached: removes and returns the value (null if none). */
    @SuppressWarnings("unchecked")
    default <A> A removeAttached(AttachmentType<A> type) {
        Map<AttachmentType<?>, Object> m = Store.get(this, false);
        Store.syncToClient(this, type, null);
        return m == null ? null : (A) m.remove(type);
    }

    default <A> A getAttachedOrThrow(AttachmentType<A> type) {
        return Objects.requireNonNull(getAttached(type), () -> "No value attached for " + type.identifier());
    }

    default <A> A getAttachedOrElse(AttachmentType<A> type, A defaultValue) {
        A v = getAttached(type);
        return v != null ? v : defaultValue;
    }

    default <A> A getAttachedOrGet(AttachmentType<A> type, Supplier<A> defaultValue) {
        A v = getAttached(type);
        return v != null ? v : defaultValue.get();
    }

    /** getAttachedOrSet: the value, storing {@code initial} first if none is set. */
    default <A> A getAttachedOrSet(AttachmentType<A> type, A initial) {
        A v = getAttached(type);
        if (v != null) return v;
        setAttached(type, initial);
        return initial;
    }

    /** getAttachedOrCreate: the value, storing one from the type's initializer first if none is set. */
    default <A> A getAttachedOrCreate(AttachmentType<A> type) {
        Supplier<A> init = type.initializer();
        if (init == null) throw new IllegalArgumentException("Attachment type " + type.identifier() + " has no initializer");
        return getAttachedOrCreate(type, init);
    }

    default <A> A getAttachedOrCreate(AttachmentType<A> type, Supplier<A> initializer) {
        A v = getAttached(type);
        if (v != null) return v;
        A created = initializer.get();
        setAttached(type, created);
        return created;
    }

    /** modifyAttached: applies the function to the current value (null if none) and stores the result. */
    default <A> A modifyAttached(AttachmentType<A> type, UnaryOperator<A> modifier) {
        A next = modifier.apply(getAttached(type));
        setAttached(type, next);
        return next;
    }

    /** Every attachment of this target (a copy), for saving or copying to a new target. */
    default Map<AttachmentType<?>, Object> getAllAttached() {
        Map<AttachmentType<?>, Object> m = Store.get(this, false);
        return m == null ? new LinkedHashMap<>() : new LinkedHashMap<>(m);
    }

    /** The static weak identity store behind the default methods. */
    final class Store {
        private static final ReferenceQueue<Object> QUEUE = new ReferenceQueue<>();
        private static final Map<Key, Map<AttachmentType<?>, Object>> DATA = new HashMap<>();

        private Store() {
        }

        /**
         * A synced attachment of the local client's server player is handed, as the same object, to
         * the client's own player (when the type's predicate lets that player receive it).
         */
        static void syncToClient(AttachmentTarget target, AttachmentType<?> type, Object value) {
            net.minecraft.class_3222 local = net.fabricmc.fabric.impl.networking.LocalChannels.localPlayer();
            if (type.syncCodec() == null || target != local || !type.syncPredicate().test(target, local)) return;
            net.minecraft.class_746 clientPlayer = net.minecraft.class_310.method_1551().field_1724;
            if (clientPlayer == null || clientPlayer == target) return;
            if (value == null) {
                Map<AttachmentType<?>, Object> m = get(clientPlayer, false);
                if (m != null) m.remove(type);
            } else {
                get(clientPlayer, true).put(type, value);
            }
        }

        static synchronized Map<AttachmentType<?>, Object> get(Object target, boolean create) {
            for (Object k; (k = QUEUE.poll()) != null; ) DATA.remove((Key) k);
            Key key = new Key(target, null);
            Map<AttachmentType<?>, Object> m = DATA.get(key);
            if (m == null && create) {
                m = new LinkedHashMap<>();
                DATA.put(new Key(target, QUEUE), m);
            }
            return m;
        }

        private static final class Key extends WeakReference<Object> {
            private final int hash;

            Key(Object referent, ReferenceQueue<Object> queue) {
                super(referent, queue);
                this.hash = System.identityHashCode(referent);
            }

            @Override
            public int hashCode() {
                return hash;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (!(o instanceof Key k)) return false;
                Object a = get();
                return a != null && a == k.get();
            }
        }
    }
}

// Stand-in for Fabric API's AttachmentType (the kind of data attached to entities, block entities, worlds); see README.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;
import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import java.util.function.Supplier;

/**
 * An attachment kind: its id, an optional initializer (used only by getAttachedOrCreate), the codec
 * it is saved with (if persistent), whether it is copied on respawn, and how it is synced.
 */
public final class AttachmentType<A> {
    private final class_2960 identifier;
    private final Supplier<A> initializer;
    private final Codec<A> persistenceCodec;
    private final boolean copyOnDeath;
    private final class_9139<? super class_9129, A> syncCodec;
    private final AttachmentSyncPredicate syncPredicate;

    AttachmentType(class_2960 identifier, Supplier<A> initializer, Codec<A> persistenceCodec, boolean copyOnDeath,
                   class_9139<? super class_9129, A> syncCodec, AttachmentSyncPredicate syncPredicate) {
        this.identifier = identifier;
        this.initializer = initializer;
        this.persistenceCodec = persistenceCodec;
        this.copyOnDeath = copyOnDeath;
        this.syncCodec = syncCodec;
        this.syncPredicate = syncPredicate;
    }

    public class_2960 identifier() {
        return identifier;
    }

    /** The initializer, or null when the type has none. */
    public Supplier<A> initializer() {
        return initializer;
    }

    /** The codec it is saved with, or null when not persistent. */
    public Codec<A> persistenceCodec() {
        return persistenceCodec;
    }

    public boolean isPersistent() {
        return persistenceCodec != null;
    }

    public boolean copyOnDeath() {
        return copyOnDeath;
    }

    /** The packet codec it is synced with, or null when not synced. */
    public class_9139<? super class_9129, A> syncCodec() {
        return syncCodec;
    }

    public AttachmentSyncPredicate syncPredicate() {
        return syncPredicate;
    }

    public boolean isSynced() {
        return syncCodec != null;
    }

    @Override
    public String toString() {
        return "AttachmentType[" + identifier + "]";
    }
}

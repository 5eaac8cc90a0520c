// Stand-in for Fabric API's AttachmentSyncPredicate (which players receive a synced attachment); see README.
package net.fabricmc.fabric.api.attachment.v1;

import net.minecraft.class_3222;

@FunctionalInterface
public interface AttachmentSyncPredicate {
    /** Whether {@code player} should receive the attachment value of {@code target}. */
    boolean test(AttachmentTarget target, class_3222 player);

    static AttachmentSyncPredicate all() {
        return (target, player) -> true;
    }

    /** Only the target itself, when it is that player. */
    static AttachmentSyncPredicate targetOnly() {
        return (target, player) -> target == player;
    }

    static AttachmentSyncPredicate allButTarget() {
        return (target, player) -> target != player;
    }
}

package com.weldarex.entity;

import net.minecraft.class_243;

/**
 * Interface for entities that want to be notified when they are towed by a chain.
 *
 * Override {@link #onTowed(class_243)} in the entity class to receive the delta of the push.
 * The entity class owns its own tracking state — the interface is stateless.
 */
public interface ChainLinkable {
    /**
     * Called when a chain pulls this entity.
     *
     * @param directionDelta world-space delta the entity was pushed by
     */
    default void onTowed(class_243 directionDelta) {}
}

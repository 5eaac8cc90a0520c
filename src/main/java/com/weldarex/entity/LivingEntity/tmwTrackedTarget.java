/*
 * Lets an entity store and read one nullable class_1309 target; hasTrackedTarget is true exactly
 * when the getter returns non-null.
 */
package com.weldarex.entity.LivingEntity;

import net.minecraft.class_1309;

import org.jetbrains.annotations.Nullable;

public interface tmwTrackedTarget {
    void setTrackedTarget(class_1309 target);

    @Nullable class_1309 getTrackedTarget();

    default boolean hasTrackedTarget() {
        return getTrackedTarget() != null;
    }
}

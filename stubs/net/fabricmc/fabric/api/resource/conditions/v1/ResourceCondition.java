// Stand-in for Fabric API's ResourceCondition (a condition a data-generated resource loads under); see README.
package net.fabricmc.fabric.api.resource.conditions.v1;

import net.minecraft.class_7225;

@FunctionalInterface
public interface ResourceCondition {
    /** Whether the resource should load, given the registries. */
    boolean test(class_7225.class_7874 registryLookup);
}

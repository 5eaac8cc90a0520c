// Stand-in for Fabric API's PointOfInterestHelper (registers point-of-interest types); see README.
package net.fabricmc.fabric.api.object.builder.v1.world.poi;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_4158;
import net.minecraft.class_7923;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PointOfInterestHelper {
    private PointOfInterestHelper() {
    }

    /** Registers a POI type made of every state of the given blocks. */
    public static class_4158 register(class_2960 id, int ticketCount, int searchDistance, class_2248... blocks) {
        Set<class_2680> states = new LinkedHashSet<>();
        for (class_2248 block : blocks) states.addAll(block.method_9595().method_11662());
        return register(id, ticketCount, searchDistance, states);
    }

    /** Registers a POI type made of the given block states. */
    public static class_4158 register(class_2960 id, int ticketCount, int searchDistance, Iterable<class_2680> blockStates) {
        Set<class_2680> states = new LinkedHashSet<>();
        blockStates.forEach(states::add);
        return class_2378.method_10230(class_7923.field_41128, id, new class_4158(Set.copyOf(states), ticketCount, searchDistance));
    }
}

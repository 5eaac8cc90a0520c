// Stand-in for Fabric API's UseBlockCallback (a player uses a block); see README.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3965;

@FunctionalInterface
public interface UseBlockCallback {
    /** The first listener result other than PASS is the result (later listeners are not called); else PASS. */
    Event<UseBlockCallback> EVENT = Event.create(ls -> (player, world, hand, hitResult) -> {
        for (UseBlockCallback l : ls) {
            class_1269 result = l.interact(player, world, hand, hitResult);
            if (result != class_1269.field_5811) return result;
        }
        return class_1269.field_5811;
    });

    class_1269 interact(class_1657 player, class_1937 world, class_1268 hand, class_3965 hitResult);
}

// Stand-in for Fabric API's TooltipComponentCallback (tooltip data to component); see README.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_5632;
import net.minecraft.class_5684;

@FunctionalInterface
public interface TooltipComponentCallback {
    /** The invoker returns the first non-null component a listener gives, or null. */
    Event<TooltipComponentCallback> EVENT = Event.create(ls -> data -> {
        for (TooltipComponentCallback l : ls) {
            class_5684 component = l.getComponent(data);
            if (component != null) return component;
        }
        return null;
    });

    class_5684 getComponent(class_5632 data);
}

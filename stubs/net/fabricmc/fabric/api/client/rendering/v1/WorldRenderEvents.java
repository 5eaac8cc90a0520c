// Stand-in for Fabric API's WorldRenderEvents (world render stages); see README.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

/**
 * Has only these two stages; Fabric's class also has others, such as START and END.
 */
public final class WorldRenderEvents {
    private WorldRenderEvents() {
    }

    public static final Event<AfterTranslucent> AFTER_TRANSLUCENT = Event.create(ls -> context -> {
        for (AfterTranslucent l : ls) l.afterTranslucent(context);
    });

    public static final Event<Last> LAST = Event.create(ls -> context -> {
        for (Last l : ls) l.onLast(context);
    });

    @FunctionalInterface
    public interface AfterTranslucent {
        void afterTranslucent(WorldRenderContext context);
    }

    @FunctionalInterface
    public interface Last {
        void onLast(WorldRenderContext context);
    }
}

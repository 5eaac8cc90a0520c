// Stand-in for Fabric API's ClientTickEvents (client tick start/end events); see README.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public final class ClientTickEvents {
    private ClientTickEvents() {
    }

    public static final Event<StartTick> START_CLIENT_TICK = Event.create(ls -> client -> {
        for (StartTick l : ls) l.onStartTick(client);
    });

    public static final Event<EndTick> END_CLIENT_TICK = Event.create(ls -> client -> {
        for (EndTick l : ls) l.onEndTick(client);
    });

    @FunctionalInterface
    public interface StartTick {
        void onStartTick(class_310 client);
    }

    @FunctionalInterface
    public interface EndTick {
        void onEndTick(class_310 client);
    }
}

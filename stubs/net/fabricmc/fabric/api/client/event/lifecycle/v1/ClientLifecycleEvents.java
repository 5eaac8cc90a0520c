// Stand-in for Fabric API's ClientLifecycleEvents (client started event); see README.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public final class ClientLifecycleEvents {
    private ClientLifecycleEvents() {
    }

    public static final Event<ClientStarted> CLIENT_STARTED = Event.create(ls -> client -> {
        for (ClientStarted l : ls) l.onClientStarted(client);
    });

    @FunctionalInterface
    public interface ClientStarted {
        void onClientStarted(class_310 client);
    }
}

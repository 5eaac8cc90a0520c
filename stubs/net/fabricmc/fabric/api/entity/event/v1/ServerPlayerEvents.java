// Stand-in for Fabric API's ServerPlayerEvents (player copied / respawned); see README.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3222;

public final class ServerPlayerEvents {
    private ServerPlayerEvents() {
    }

    /** Fired when a new player entity is made from an old one (respawn or end-portal return), before it is added. */
    public static final Event<CopyFrom> COPY_FROM = Event.create(ls -> (oldPlayer, newPlayer, alive) -> {
        for (CopyFrom l : ls) l.copyFromPlayer(oldPlayer, newPlayer, alive);
    });

    /** Fired after a player has respawned; {@code alive} is false after a death. */
    public static final Event<AfterRespawn> AFTER_RESPAWN = Event.create(ls -> (oldPlayer, newPlayer, alive) -> {
        for (AfterRespawn l : ls) l.afterRespawn(oldPlayer, newPlayer, alive);
    });

    @FunctionalInterface
    public interface CopyFrom {
        void copyFromPlayer(class_3222 oldPlayer, class_3222 newPlayer, boolean alive);
    }

    @FunctionalInterface
    public interface AfterRespawn {
        void afterRespawn(class_3222 oldPlayer, class_3222 newPlayer, boolean alive);
    }
}

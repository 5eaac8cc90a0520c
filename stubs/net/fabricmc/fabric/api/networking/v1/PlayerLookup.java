// Stand-in for Fabric API's PlayerLookup (which players see an entity / are in a world); see README.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_1297;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class PlayerLookup {
    private PlayerLookup() {
    }

    /** Every player on the server. */
    public static Collection<class_3222> all(MinecraftServer server) {
        return List.copyOf(server.method_3760().method_14571());
    }

    /** The players in this world. */
    public static Collection<class_3222> world(class_3218 world) {
        List<class_3222> out = new ArrayList<>();
        MinecraftServer server = MinecraftServer.current();
        if (server == null) return out;
        for (class_3222 p : server.method_3760().method_14571()) if (p.method_37908() == world) out.add(p);
        return out;
    }

    /** The players tracking the entity: every other player in its world (the host has no view distance). */
    public static Collection<class_3222> tracking(class_1297 entity) {
        List<class_3222> out = new ArrayList<>();
        MinecraftServer server = MinecraftServer.current();
        if (server == null) return out;
        for (class_3222 p : server.method_3760().method_14571()) {
            if (p != entity && p.method_37908() == entity.method_37908()) out.add(p);
        }
        return out;
    }
}

// Stand-in for Minecraft's PlayerManager (class_3324): the players on the server; see README.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** getPlayerList */
    public List<class_3222> method_14571() {
        return Collections.unmodifiableList(players);
    }

    /** getPlayer(uuid), or null */
    public class_3222 method_14602(UUID uuid) {
        for (class_3222 p : players) if (p.method_5667().equals(uuid)) return p;
        return null;
    }

    /** getCurrentPlayerCount */
    public int method_14574() {
        return players.size();
    }

    /** Adds a player (the server's addPlayer does this and fires the join event). */
    public void add(class_3222 player) {
        if (!players.contains(player)) players.add(player);
    }

    /** Removes a player; true if it was there. */
    public boolean remove(class_3222 player) {
        return players.remove(player);
    }

    /** Replaces a player by its respawned copy, at the same place in the list. */
    public void replace(class_3222 oldPlayer, class_3222 newPlayer) {
        int i = players.indexOf(oldPlayer);
        if (i >= 0) players.set(i, newPlayer);
        else players.add(newPlayer);
    }
}

// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): the server side of a player's connection; see README.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3244 {
    /** player */
    public class_3222 field_14140;
    private final MinecraftServer server;

    public class_3244(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.field_14140 = player;
    }

    /** getPlayer */
    public class_3222 method_32311() {
        return field_14140;
    }

    public MinecraftServer getServer() {
        return server;
    }
}

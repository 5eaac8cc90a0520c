// Stand-in for Fabric API's in-process networking (the link between ServerPlayNetworking and ClientPlayNetworking); see README.
package net.fabricmc.fabric.impl.networking;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The two sides of the stand-in host live in one process, as in singleplayer. A payload sent to
 * one side is handed, as the same object, to the handler registered for its id on that side.
 * <ul>
 *   <li>{@link #SERVER_RECEIVERS}: C2S handlers, filled by ServerPlayNetworking.registerGlobalReceiver;
 *       reached by ClientPlayNetworking.send through {@link #sendToServer}.</li>
 *   <li>{@link #CLIENT_RECEIVERS}: S2C handlers, filled by ClientPlayNetworking.registerGlobalReceiver;
 *       reached by ServerPlayNetworking.send through {@link #sendToClient}.</li>
 * </ul>
 * The handler gets the payload and the server-side player it concerns (the receiving player for
 * S2C, the sending player for C2S).
 */
public final class LocalChannels {
    private LocalChannels() {
    }

    @FunctionalInterface
    public interface Handler {
        void handle(class_8710 payload, class_3222 player);
    }

    /** C2S receivers on the server side, by payload id. */
    public static final Map<class_2960, Handler> SERVER_RECEIVERS = new ConcurrentHashMap<>();

    /** S2C receivers on the client side, by payload id. */
    public static final Map<class_2960, Handler> CLIENT_RECEIVERS = new ConcurrentHashMap<>();

    private static volatile class_3222 localPlayer;

    /** The server-side player of the local client (the one whose C2S packets arrive). Set by the launcher. */
    public static void setLocalPlayer(class_3222 player) {
        localPlayer = player;
    }

    /** The local client's server-side player: the one set, else the first player of the running server, else null. */
    public static class_3222 localPlayer() {
        class_3222 p = localPlayer;
        if (p != null) return p;
        MinecraftServer server = MinecraftServer.current();
        if (server == null || server.method_3760().method_14571().isEmpty()) return null;
        return server.method_3760().method_14571().get(0);
    }

    public static class_2960 idOf(class_8710 payload) {
        return payload.method_56479().comp_2242();
    }

    /** S2C: hands the payload to the client handler of its id. Returns false if there is none. */
    public static boolean sendToClient(class_3222 player, class_8710 payload) {
        Handler h = CLIENT_RECEIVERS.get(idOf(payload));
        if (h == null) return false;
        h.handle(payload, player);
        return true;
    }

    /** C2S: hands the payload to the server handler of its id, as sent by the local player. Returns false if there is none. */
    public static boolean sendToServer(class_8710 payload) {
        Handler h = SERVER_RECEIVERS.get(idOf(payload));
        if (h == null) return false;
        h.handle(payload, localPlayer());
        return true;
    }
}

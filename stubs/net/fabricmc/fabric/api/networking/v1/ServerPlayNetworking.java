// Stand-in for Fabric API's ServerPlayNetworking (server-side payload receivers and sending to a player); see README.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.impl.networking.LocalChannels;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

/** Payloads travel in-process through {@link LocalChannels}: see there. */
public final class ServerPlayNetworking {
    private ServerPlayNetworking() {
    }

    /** Registers the server-side receiver of a C2S payload id; false if one was registered already. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return LocalChannels.SERVER_RECEIVERS.putIfAbsent(type.comp_2242(),
                (payload, player) -> handler.receive((T) payload, new Context(player))) == null;
    }

    /** Removes the server-side receiver of an id; true if there was one. */
    public static boolean unregisterGlobalReceiver(class_2960 id) {
        return LocalChannels.SERVER_RECEIVERS.remove(id) != null;
    }

    /** Whether the player's client has a receiver for this payload id. */
    public static boolean canSend(class_3222 player, class_8710.class_9154<?> type) {
        return LocalChannels.CLIENT_RECEIVERS.containsKey(type.comp_2242());
    }

    /**
     * Sends a payload to the player's client: the client receiver registered for its id gets the
     * same object now. The payload type must be registered with PayloadTypeRegistry.playS2C().
     */
    public static void send(class_3222 player, class_8710 payload) {
        class_2960 id = LocalChannels.idOf(payload);
        if (!PayloadTypeRegistry.playS2C().contains(id)) {
            throw new IllegalArgumentException("Payload type " + id + " is not registered for play S2C");
        }
        LocalChannels.sendToClient(player, payload);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /** What a server receiver is told: who sent the payload, and how to answer. */
    public static final class Context {
        private final class_3222 player;

        public Context(class_3222 player) {
            this.player = player;
        }

        public class_3222 player() {
            return player;
        }

        public MinecraftServer server() {
            return MinecraftServer.current();
        }

        public PacketSender responseSender() {
            return payload -> send(player, payload);
        }
    }
}

// Stand-in for Fabric API's ClientPlayNetworking (client-side payload receivers and sending to the server); see README.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.impl.networking.LocalChannels;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;
import net.minecraft.class_8710;

/** Payloads travel in-process through {@link LocalChannels}, as in singleplayer. */
public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    /** Registers the client-side receiver of an S2C payload id; false if one was registered already. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
        return LocalChannels.CLIENT_RECEIVERS.putIfAbsent(type.comp_2242(), (payload, serverPlayer) -> {
            class_310 client = class_310.method_1551();
            handler.receive((T) payload, new Context(client, client.field_1724));
        }) == null;
    }

    /** Removes the client-side receiver of an id; true if there was one. */
    public static boolean unregisterGlobalReceiver(class_2960 id) {
        return LocalChannels.CLIENT_RECEIVERS.remove(id) != null;
    }

    /** Whether the server has a receiver for this payload id. */
    public static boolean canSend(class_8710.class_9154<?> type) {
        return LocalChannels.SERVER_RECEIVERS.containsKey(type.comp_2242());
    }

    /**
     * Sends a payload to the server: the server receiver registered for its id gets the same
     * object now, as sent by the local player. The payload type must be registered with
     * PayloadTypeRegistry.playC2S().
     */
    public static void send(class_8710 payload) {
        class_2960 id = LocalChannels.idOf(payload);
        if (!PayloadTypeRegistry.playC2S().contains(id)) {
            throw new IllegalArgumentException("Payload type " + id + " is not registered for play C2S");
        }
        LocalChannels.sendToServer(payload);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    /** What a client receiver is told: the client and its player. */
    public static final class Context {
        private final class_310 client;
        private final class_746 player;

        public Context(class_310 client, class_746 player) {
            this.client = client;
            this.player = player;
        }

        public class_310 client() {
            return client;
        }

        public class_746 player() {
            return player;
        }
    }
}

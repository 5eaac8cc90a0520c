// Stand-in for Minecraft's ServerPlayerEntity (class_3222); see README.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * A player on the server: its server, server world, interaction manager and (once connected)
 * network handler. Messages sent to it are kept in {@link class_1657#messages}.
 */
public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    /** interactionManager */
    public final class_3225 field_13974;
    /** networkHandler: set when the player joins. */
    public class_3244 field_13987;
    private boolean disconnected;

    public class_3222(MinecraftServer server, class_3218 world, String name) {
        super(world, name);
        this.server = server;
        this.field_13974 = new class_3225(this);
    }

    @Override public MinecraftServer method_5682() { return server; }
    /** getServerWorld */
    public class_3218 method_51469() { return (class_3218) method_37908(); }

    /** isDisconnected */
    public boolean method_14239() { return disconnected; }
    /** Marks the player disconnected (the server does this when the player leaves). */
    public void setDisconnected(boolean disconnected) { this.disconnected = disconnected; }

    /** teleport(world, x, y, z, yaw, pitch): moves to the world (if different) and position. */
    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        if (world != method_37908()) method_51502(world);
        method_5808(x, y, z, yaw, pitch);
    }
}

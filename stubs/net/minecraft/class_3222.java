// Stand-in for Minecraft's ServerPlayerEntity (class_3222); see README.
package net.minecraft;

import java.util.OptionalInt;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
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

    /**
     * openHandledScreen: the server's menu, then, as in singleplayer, the local client's menu (built
     * from the opening data, kept as the client player's open menu) and the screen registered for its type.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public OptionalInt method_17355(class_3908 factory) {
        OptionalInt syncId = super.method_17355(factory);
        class_310 client = class_310.method_1551();
        if (syncId.isEmpty() || client.field_1724 == null) return syncId;
        class_3917 type = field_7512.method_17358();
        class_1661 inventory = client.field_1724.method_31548();
        class_1703 handler = type instanceof ExtendedScreenHandlerType extended && factory instanceof ExtendedScreenHandlerFactory opening
                ? extended.create(syncId.getAsInt(), inventory, opening.getScreenOpeningData(this))
                : type.method_17787(syncId.getAsInt(), inventory);
        client.field_1724.field_7512 = handler;
        class_3929.class_3930 provider = class_3929.getProvider(type);
        if (provider != null) client.method_1507(provider.create(handler, inventory, factory.method_5476()));
        return syncId;
    }

    /** closeHandledScreen: as in singleplayer, the local client's menu and screen close with it */
    @Override
    public void method_7346() {
        super.method_7346();
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;
        client.field_1724.field_7512 = null;
        client.method_1507(null);
    }

    /** tick: then the open menu's changed property values go to the client's menu of the same sync id */
    @Override
    public void method_5773() {
        super.method_5773();
        class_1703 local = class_310.method_1551().field_1724 == null ? null : class_310.method_1551().field_1724.field_7512;
        if (field_7512 != null && local != null && local.field_7763 == field_7512.field_7763) field_7512.sendProperties(local);
    }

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

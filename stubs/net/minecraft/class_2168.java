// Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command, and where its feedback goes; see README.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.server.MinecraftServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Keeps the player (null for the server console), the server and the permission level. Every
 * feedback and error text is recorded in {@link #getFeedback()} and handed to the output, which
 * prints it to standard output unless the launcher sets another with {@link #setOutput}.
 */
public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;
    private final int permissionLevel;
    private final List<class_2561> feedback = new ArrayList<>();
    private Consumer<class_2561> output = text -> System.out.println(text.getString());

    public class_2168(MinecraftServer server, class_3222 player, int permissionLevel) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public void setOutput(Consumer<class_2561> output) {
        this.output = output;
    }

    /** Every text sent to this source so far (feedback and errors), in order. */
    public List<class_2561> getFeedback() {
        return Collections.unmodifiableList(feedback);
    }

    private void emit(class_2561 text) {
        feedback.add(text);
        if (output != null) output.accept(text);
    }

    /** isExecutedByPlayer */
    public boolean method_43737() {
        return player != null;
    }

    /** getPlayer: the player, or null */
    public class_3222 method_44023() {
        return player;
    }

    /** getPlayerOrThrow */
    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    /** getEntity: the player, or null */
    public class_1297 method_9228() {
        return player;
    }

    /** getServer */
    public MinecraftServer method_9211() {
        return server;
    }

    /** getWorld: the player's world, else the overworld */
    public class_3218 method_9225() {
        return player != null ? player.method_51469() : server.method_30002();
    }

    /** hasPermissionLevel */
    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    /** sendFeedback: records and outputs the text (broadcastToOps has no other ops to reach here) */
    public void method_9226(Supplier<class_2561> text, boolean broadcastToOps) {
        emit(text.get());
    }

    /** sendError: the text in red */
    public void method_9213(class_2561 message) {
        emit(class_2561.method_43473().method_10852(message).method_27692(class_124.field_1061));
    }

    /** sendMessage */
    public void method_45068(class_2561 message) {
        emit(message);
    }
}

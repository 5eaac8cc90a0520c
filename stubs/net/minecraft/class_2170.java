// Stand-in for Minecraft's CommandManager (class_2170): owns the command dispatcher and runs command lines; see README.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_5364 environment;

    /** Builds the dispatcher: fires CommandRegistrationCallback so that every mod adds its commands. */
    public class_2170(class_5364 environment, class_7225.class_7874 registries) {
        this.environment = environment;
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(registries), environment);
    }

    /** literal */
    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    /** argument */
    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** getDispatcher */
    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }

    public class_5364 getEnvironment() {
        return environment;
    }

    /**
     * executeWithPrefix: runs a command line (a leading "/" is dropped). A syntax error is sent to
     * the source as error feedback ("message" and "...input<--[HERE]"), as is an exception thrown
     * by the command. Returns the command's result, 0 on error.
     */
    public int method_44252(class_2168 source, String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        try {
            return dispatcher.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getRawMessage()));
            if (e.getContext() != null) source.method_9213(class_2561.method_43470(e.getContext()));
            return 0;
        } catch (RuntimeException e) {
            source.method_9213(class_2561.method_43470("An unexpected error occurred trying to execute that command: " + e));
            return 0;
        }
    }

    /** RegistrationEnvironment */
    public enum class_5364 {
        field_25419, // ALL
        field_25420, // DEDICATED
        field_25421; // INTEGRATED

        /** includeIntegrated */
        public boolean method_29578() {
            return this != field_25420;
        }

        /** includeDedicated */
        public boolean method_29579() {
            return this != field_25421;
        }
    }
}

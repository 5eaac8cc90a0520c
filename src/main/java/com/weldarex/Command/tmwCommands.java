/*
 * Registers the whole /tmw command tree through Fabric's command registration event and routes
 * each leaf to a static handler in this package.
 */
package com.weldarex.Command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;

public class tmwCommands {

    /**
     * This must run during mod initialisation, so the callback is in place before the server
     * builds its command dispatcher.
     */
    public static void register(){
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                {
                    // Tree shape: cooldown get, cooldown set <bool>, manalevel set <1-100>, xinfa
                    // <id> <1-10>, and a bare xinfa that lists. Brigadier enforces the integer
                    // bounds before any handler runs, so out-of-range numbers never reach them.
                    // Because id is a plain string argument, a namespaced id containing a colon
                    // must be typed in quotes, while short ids can be typed bare.
                    dispatcher.register(
                            class_2170.method_9247("tmw")
                                    .then(class_2170.method_9247("cooldown")
                                            .then(class_2170.method_9247("get")
                                                    .executes(playerCooldownCommand::get))
                                            .then(class_2170.method_9247("set")
                                                    .then(class_2170.method_9244("value", BoolArgumentType.bool())
                                                            .executes(playerCooldownCommand::set))))
                                    .then(class_2170.method_9247("manalevel")
                                            .then(class_2170.method_9247("set")
                                                    .then(class_2170.method_9244("level", IntegerArgumentType.integer(1, 100))
                                                            .executes(playerManaLevelCommand::setLevelCommand))))
                                    .then(class_2170.method_9247("xinfa")
                                            .then(class_2170.method_9244("id", StringArgumentType.string())
                                                    .then(class_2170.method_9244("level", IntegerArgumentType.integer(1, 10))
                                                            .executes(playerXinFaCommand::setXinFaCommand)))
                                            // /tmw xinfa 无参 -> 显示列表
                                            .executes(playerXinFaCommand::listXinFaCommand)
                                    )
                    );
                }
        );
    }
}

// Stand-in for Fabric API's CommandRegistrationCallback (add commands when a dispatcher is built); see README.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;

@FunctionalInterface
public interface CommandRegistrationCallback {
    /** Fired by the CommandManager (class_2170) constructor. */
    Event<CommandRegistrationCallback> EVENT = Event.create(ls -> (dispatcher, registryAccess, environment) -> {
        for (CommandRegistrationCallback l : ls) l.register(dispatcher, registryAccess, environment);
    });

    void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment);
}

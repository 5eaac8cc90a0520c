// Stand-in for Fabric API's LootTableEvents (modify loot tables as they load); see README.
package net.fabricmc.fabric.api.loot.v3;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7225;

public final class LootTableEvents {
    private LootTableEvents() {
    }

    /** Fired for every loot table as it is built, with its key and builder. */
    public static final Event<Modify> MODIFY = Event.create(ls -> (key, tableBuilder, source, registries) -> {
        for (Modify l : ls) l.modifyLootTable(key, tableBuilder, source, registries);
    });

    @FunctionalInterface
    public interface Modify {
        void modifyLootTable(class_5321<class_52> key, class_52.class_53 tableBuilder, LootTableSource source, class_7225.class_7874 registries);
    }
}

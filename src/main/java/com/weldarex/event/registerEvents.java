/*
 * Calls each module's setup method once, in a fixed order.
 * RandomChanceWithCustomEnchantmentCondition.init() comes first, so its condition type is
 * registered before tmwLootTableInject hooks the loot tables that use it. DelayedCrafting.init()
 * starts the per-tick scan that scheduled actions rely on.
 */
package com.weldarex.event;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.data.ServerEvents;
import com.weldarex.event.LootTable.RandomChanceWithCustomEnchantmentCondition;
import com.weldarex.event.LootTable.tmwLootTableInject;
import com.weldarex.event.blockEvents.LogToLingLog;
import com.weldarex.player.ServerCastHandler;
import com.weldarex.player.ServerLearnCastHandler;
import com.weldarex.player.ServerManaHandler;
import com.weldarex.xinfa.ServerXinFaHandler;
import com.weldarex.xinfa.XinFaEndless;
import com.weldarex.xinfa.XinFaSpeed;

public class registerEvents {
    public static void registerEvent(){
        RandomChanceWithCustomEnchantmentCondition.init();
        tmwLootTableInject.init();
        DelayedCrafting.init();
        ServerManaHandler.register();
        ServerCastHandler.S2Cregister();
        LogToLingLog.init();
        ServerLearnCastHandler.initialize();
        CastCooldownManager.tick();
        XinFaSpeed.register();
        XinFaEndless.register();
        ServerXinFaHandler.S2Cregister();
        CastList.registerEvents();
        CastList.CastTickEvent();
        ServerEvents.init();
    }
}

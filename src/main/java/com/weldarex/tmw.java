/*
 * Fabric mod entry point that registers the mod's content and hooks once, when the mod loads.
 * onInitialize calls the static set-up method of each registry class in a fixed sequence. This
 * covers attributes, effects, blocks, items, entities, screens, enchantments, events, components,
 * recipes, network packets, villagers, casting lists, sounds, world features, commands and
 * particles. Client-to-server packet receivers are not attached here but in a callback that runs
 * when a server starts.
 */
package com.weldarex;

import com.weldarex.Cast.CastList;
import com.weldarex.Cast.mainCultivation.MainCultivationList;
import com.weldarex.Command.tmwCommands;
import com.weldarex.HerbRecipesSystem.BaseData;
import com.weldarex.World.tmwConfiguredFeatures;
import com.weldarex.World.tmwPlacedFeatures;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.block.tmwBlocks;
import com.weldarex.client.tmwScreens;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;
import com.weldarex.enchantment.tmwEnchantmentRegister;
import com.weldarex.entity.Airship.LingGangChainEntity;
import com.weldarex.entity.tmwEntity;
import com.weldarex.event.registerEvents;
import com.weldarex.event.sound.tmwSound;
import com.weldarex.item.tmwGroups;
import com.weldarex.item.tmwItems;
import com.weldarex.network.NetworkManager;
import com.weldarex.network.ServerNetworkManager;
import com.weldarex.particles.registerParticle;
import com.weldarex.player.PlayerAgeHandler;
import com.weldarex.recipe.LingFluidBottleRecipe;
import com.weldarex.recipe.ManaplantRefineryRecipe;
import com.weldarex.tags.tmwItemTags;
import com.weldarex.tmwLivingEntity.villager.tmwVillager;
import com.weldarex.tmwLivingEntity.villager.trades.tmwCustomTrades;
import com.weldarex.xinfa.XinFaList;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_2746;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class tmw implements ModInitializer {
    public static final String MOD_ID = "tmw";
    /**
     * Shared logger named after the mod id.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * A boolean block state property named "controlled", kept in one static field so blocks that
     * use it share the same instance.
     */
    public static final class_2746 CONTROLLED = class_2746.method_11825("controlled");


    public void onInitialize() {
        // Every call below runs once, in the order written.
        tmwAttributes.init();
        tmwEffect.onInitialize();
        tmwBlocks.initialize();
        tmwItems.initialize();
        tmwGroups.initialize();
        tmwItemTags.registertmwItemTags();
        tmwBlockEntity.registerBlockEntity();
        tmwEntity.init();
        LingGangChainEntity.registerTick();
        tmwScreens.init();
        tmwEnchantmentRegister.initialize();
        registerEvents.registerEvent();
        tmwComponent.initialize();

        ManaplantRefineryRecipe.register();
        LingFluidBottleRecipe.register();
        // Packet types are registered here at load, before any receiver is attached in the server
        // start callback.
        NetworkManager.registerPackets();

        // This callback fires at each server start, so the receivers are registered again for
        // every server started in one game session.
        ServerLifecycleEvents.SERVER_STARTING.register(server -> ServerNetworkManager.registerC2SReceivers());

        tmwVillager.registerModVillagers();
        tmwCustomTrades.registerModCustomTrades();

        CastList.register();
        XinFaList.register();
        MainCultivationList.register();
        tmwSound.register();
        BaseData.init();
        PlayerAgeHandler.init();

        tmwConfiguredFeatures.registerFeatures();
        tmwPlacedFeatures.init();
        // Registers the mod's commands.
        tmwCommands.register();

        registerParticle.init();

    }
}

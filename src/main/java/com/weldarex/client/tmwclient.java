/*
 * Client entry point that wires up the mod's client-only pieces in one pass: screen bindings,
 * particle factories, incoming network receivers, key bindings, render layers, renderers and HUD
 * overlays. Most steps register listeners on Fabric events, so their work happens later: on each
 * client tick, on each HUD draw, or once the client has started. Per-tick state in
 * ClientPlayerManaData, ClientLearnCastData and the ClientMultiblockManager singleton is advanced
 * by one shared end-of-tick callback.
 */
package com.weldarex.client;

import com.weldarex.block.blockentity.ManaPlantRefinery.ManaPlantRefineryCoreBlock;
import com.weldarex.block.crops.tmwCrop;
import com.weldarex.block.tmwBlocks;
import com.weldarex.client.SpaceRing.SpaceRingClient;
import com.weldarex.client.effect.SwordArrayClientHandler;
import com.weldarex.client.entity.MultiBlock.ClientMultiblockManager;
import com.weldarex.client.event.DelayedCraftingInClient;
import com.weldarex.client.player.InnerVisionScreen;
import com.weldarex.client.player.KeyBinding.KeyBindings;
import com.weldarex.client.player.KeyBinding.KeyInputHandle;
import com.weldarex.client.player.cast.SpellChargeHudRenderer;
import com.weldarex.client.player.learnCast.ClientLearnCastData;
import com.weldarex.client.player.learnCast.LearnCastHudRenderer;
import com.weldarex.client.player.mana.ClientPlayerManaData;
import com.weldarex.client.player.mana.ManaHudRenderer;
import com.weldarex.client.player.ship.ShipManaHudRenderer;
import com.weldarex.data.GuideManager;
import com.weldarex.effect.SwordArrayControllerEffect;
import com.weldarex.network.ClientNetworkManager;
import com.weldarex.particles.tmwParticleFactory;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1921;
import net.minecraft.class_2248;

public class tmwclient implements ClientModInitializer {
    @Environment(EnvType.CLIENT)
    @Override
    public void onInitializeClient() {
        SwordArrayControllerEffect.setClientInputHandler(SwordArrayClientHandler::handleClientInput);
        // Binds screens to the handler types, which initializes tmwScreens and so registers those
        // types if that has not already happened.
        tmwScreens.initINCLIENT();
        tmwParticleFactory.cinit();
        // 载荷类型已在通用初始化中注册，这里只注册客户端接收器
        ClientNetworkManager.registerS2CReceivers();
        // 在客户端初始化时注册延迟合成监听器
        DelayedCraftingInClient.init();

        // 在客户端初始化时注册蓄力HUD
        SpellChargeHudRenderer.register();

        // Runs at the end of every client tick. The mana and learn-cast updates receive the client
        // instance, while the multiblock manager ticks through its shared instance.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // 更新 mana 条动画、学习HUD之类的
            ClientPlayerManaData.updateAnimation(client);
            ClientLearnCastData.updateAnimation(client);
            ClientMultiblockManager.getInstance().tick();
        });

        KeyBindings.register();
        KeyInputHandle.registerKeyInputEvents();
        tmwCrop.registerTranslut();
        ManaPlantRefineryCoreBlock.transportation();
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23581(), new class_2248[]{tmwBlocks.CRAFTINGARRAYDIAGRAM_BLOCK});
        BlockRenderLayerMap.INSTANCE.putBlocks(class_1921.method_23583(), new class_2248[]{tmwBlocks.FULU_BLOCK});
        tmwRenderer.register();
        // Three HUD overlays are added as separate listeners and are invoked on each HUD render in
        // the order they are registered here.
        HudRenderCallback.EVENT.register(new ManaHudRenderer());
        HudRenderCallback.EVENT.register(new LearnCastHudRenderer());
        HudRenderCallback.EVENT.register(new ShipManaHudRenderer());
        SpaceRingClient.register();
        tmwBlockC.Cregister();
        InnerVisionScreen.register();
        // 客户端启动完成后加载指南数据
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> GuideManager.load());
    }
}

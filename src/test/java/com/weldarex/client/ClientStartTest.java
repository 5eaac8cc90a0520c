/*
 * Starts the test host and checks that client initialisation has hooked up its parts. Barrier
 * render positions are added and removed through the packet's processing method and read back
 * under the world's key. It then looks up the fireball renderer, the R key binding, the mana HUD
 * listener, the array eye screen provider, the soul particle factory and the guide's cultivation
 * chapter title.
 */
package com.weldarex.client;

import com.weldarex.TestHost;
import com.weldarex.client.Renderer.ArraryRender.RendererPos;
import com.weldarex.client.player.KeyBinding.KeyBindings;
import com.weldarex.client.player.mana.ManaHudRenderer;
import com.weldarex.data.GuideManager;
import com.weldarex.entity.tmwEntity;
import com.weldarex.network.packets.RenderPosPacketS2C;
import com.weldarex.particles.tmwParticle;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2338;
import net.minecraft.class_3929;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** tmwclient.onInitializeClient joins receivers, renderers, keys, HUDs, screens, particles and guide data. */
class ClientStartTest {

    @Test
    void clientInitJoinsReceiversRenderersAndGuideData() {
        // The host must be started before any registry or client state below is read.
        TestHost.start();
        class_2338 pos = new class_2338(4000, 70, 4000);
        var world = TestHost.world().method_27983();
        // Adding with radius 6 stores an entry under this world's key and position. The removal
        // call passes 0 as the radius, and the test expects the key to be gone.
        RenderPosPacketS2C.processParticlePos(TestHost.world(), pos, RenderPosPacketS2C.ADD_BARRIER_POS, 6);
        assertEquals(6, RendererPos.BARRIER_POS.get(world).get(pos).radius);
        RenderPosPacketS2C.processParticlePos(TestHost.world(), pos, RenderPosPacketS2C.REMOVE_BARRIER_POS, 0);
        assertFalse(RendererPos.BARRIER_POS.get(world).containsKey(pos));

        assertNotNull(EntityRendererRegistry.get(tmwEntity.FIREBALL_ENTITY));
        assertTrue(KeyBindingHelper.registered().contains(KeyBindings.R_Key));
        // The HUD check looks through the event's listeners for a ManaHudRenderer instance rather
        // than comparing by identity.
        assertTrue(HudRenderCallback.EVENT.listeners().stream().anyMatch(l -> l instanceof ManaHudRenderer));
        assertNotNull(class_3929.getProvider(tmwScreens.ARRAYEYE_SCREENHANDLER));
        assertNotNull(ParticleFactoryRegistry.getInstance().getFactory(tmwParticle.SOUL_PARTICLE));
        // The title is compared with an exact string from the loaded guide data under the
        // cultivation key.
        assertEquals("修炼", GuideManager.getChapters().get("cultivation").getTitle());
    }
}

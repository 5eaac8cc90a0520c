/*
 * Registers client-side handlers for server-to-client payloads, with one global receiver per
 * payload ID. Most handlers cast the payload, copy its fields into locals, then schedule work with
 * client.execute and pass the values to a static renderer or manager: arcs, trails, ripples,
 * curtains, the teleport shader, multiblocks and breakthrough particles. The charge HUD and
 * render-position handlers instead call their targets directly inside the callback.
 */
package com.weldarex.network;

import com.weldarex.client.Renderer.ArcRender.ElectricArcRenderer;
import com.weldarex.client.Renderer.ArraryRender.GatherArrayRenderer;
import com.weldarex.client.Renderer.ArraryRender.RendererPos;
import com.weldarex.client.Renderer.ProtectionRender.MagneticFieldCurtainRenderer;
import com.weldarex.client.Renderer.ProtectionRender.ShieldRippleRenderer;
import com.weldarex.client.Renderer.Shader.StyleShaderManager;
import com.weldarex.client.Renderer.TrailRender.TrailRenderer;
import com.weldarex.client.entity.MultiBlock.ClientMultiblockManager;
import com.weldarex.client.particles.BreakthroughParticleSystem;
import com.weldarex.client.player.cast.SpellChargeHudRenderer;
import com.weldarex.entity.MultiblockEntity;
import com.weldarex.network.packets.BarrierPacket;
import com.weldarex.network.packets.CastChargeHudPacketS2C;
import com.weldarex.network.packets.CastHudPacketS2C;
import com.weldarex.network.packets.DanFangPacket;
import com.weldarex.network.packets.ElectricArcPacketS2C;
import com.weldarex.network.packets.GatherPullPacketS2C;
import com.weldarex.network.packets.GatherRipplePacketS2C;
import com.weldarex.network.packets.MagneticFieldCurtainPacketS2C;
import com.weldarex.network.packets.MainCultivationBreakthroughPacketS2C;
import com.weldarex.network.packets.ManaOutsPacket;
import com.weldarex.network.packets.ManaProtectRipplePacketS2C;
import com.weldarex.network.packets.MultipleBlockPacketS2C;
import com.weldarex.network.packets.RenderPosPacketS2C;
import com.weldarex.network.packets.TrailPacketS2C;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_310;

public class ClientNetworkManager {

    public static void registerS2CReceivers() {

        ClientPlayNetworking.registerGlobalReceiver(BarrierPacket.SYNC_BARRIER, (packet, context) -> {
        });

        ClientPlayNetworking.registerGlobalReceiver(CastChargeHudPacketS2C.CASTCHARGEHUD_PACKET, (packet, context) -> {
            CastChargeHudPacketS2C payload = (CastChargeHudPacketS2C) packet;
            var id = payload.spellId();
            float progress = payload.progress();
            // A progress of zero or below removes the entry for this spell id. Positive values are
            // capped at 1, so 1.4 is stored as 1.0 while 0.35 passes through unchanged.
            if (progress <= 0f) {
                SpellChargeHudRenderer.removeProgress(id);
            } else {
                SpellChargeHudRenderer.updateProgress(id, Math.min(progress, 1f));
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(CastHudPacketS2C.ID, (packet, context) -> {
            CastHudPacketS2C payload = (CastHudPacketS2C) packet;
            var castId = payload.cast();
            // This handler and the ones below follow the same pattern: payload fields are read in
            // the callback, and client.execute queues the renderer call as a task on the client,
            // so the lambda captures only those copied values.
            class_310 client = context.client();
            client.execute(() -> StyleShaderManager.startTeleport(castId));
        });

        ClientPlayNetworking.registerGlobalReceiver(DanFangPacket.UPDATE_DAN_FANG, (packet, context) -> {
        });

        ClientPlayNetworking.registerGlobalReceiver(GatherPullPacketS2C.ID, (packet, context) -> {
            GatherPullPacketS2C payload = (GatherPullPacketS2C) packet;
            var pull = payload.pull();
            class_310 client = context.client();
            client.execute(() -> {
                class_1657 p = client.field_1724;
                // The local player is checked when the queued task runs rather than when the
                // packet arrived. The pull is added only if a player exists then and method_5805()
                // holds; otherwise it is dropped.
                if (p != null && p.method_5805()) {
                    p.method_5762(pull.field_1352, pull.field_1351, pull.field_1350);
                }
            });
        });


        ClientPlayNetworking.registerGlobalReceiver(ElectricArcPacketS2C.ID, (packet, context) -> {
            ElectricArcPacketS2C payload = (ElectricArcPacketS2C) packet;
            var start = payload.start();
            var end = payload.end();
            int duration = payload.durationTicks();
            float bend = payload.bendStrength();
            int color = payload.color();
            class_310 client = context.client();
            // The start and end points, the duration in ticks, the bend strength and the color int
            // are passed to addArc exactly as received.
            client.execute(() -> ElectricArcRenderer.addArc(start, end, duration, bend, color));
        });

        ClientPlayNetworking.registerGlobalReceiver(TrailPacketS2C.ID, (packet, context) -> {
            var payload = (TrailPacketS2C) packet;
            class_310 client = context.client();
            // Unlike the other handlers, this one passes the whole TrailPacketS2C on, leaving
            // TrailRenderer.handle to read its fields.
            client.execute(() -> TrailRenderer.handle(payload));
        });

        ClientPlayNetworking.registerGlobalReceiver(GatherRipplePacketS2C.ID, (packet, context) -> {
            GatherRipplePacketS2C payload = (GatherRipplePacketS2C) packet;
            var center = payload.center();
            int radius = payload.radius();
            class_310 client = context.client();
            // The ripple radius is an int taken from the payload as is, alongside the center.
            client.execute(() -> GatherArrayRenderer.addRipple(center, radius));
        });

        ClientPlayNetworking.registerGlobalReceiver(MagneticFieldCurtainPacketS2C.ID, (packet, context) -> {
            MagneticFieldCurtainPacketS2C payload = (MagneticFieldCurtainPacketS2C) packet;
            var min = payload.min();
            var max = payload.max();
            class_310 client = context.client();
            // min and max from the payload are passed to addCurtain in that order.
            client.execute(() -> MagneticFieldCurtainRenderer.addCurtain(min, max));
        });

        ClientPlayNetworking.registerGlobalReceiver(ManaOutsPacket.SYNC_MANA_OUTS, (packet, context) -> {
        });

        ClientPlayNetworking.registerGlobalReceiver(ManaProtectRipplePacketS2C.ID, (packet, context) -> {
            ManaProtectRipplePacketS2C payload = (ManaProtectRipplePacketS2C) packet;
            var center = payload.center();
            var hitPos = payload.hitPos();
            class_310 client = context.client();
            client.execute(() -> ShieldRippleRenderer.addRipple(center, hitPos));
        });

        ClientPlayNetworking.registerGlobalReceiver(MultipleBlockPacketS2C.MULTIBLOCK_UPDATE_ID, (packet, context) -> {
            MultipleBlockPacketS2C payload = (MultipleBlockPacketS2C) packet;
            class_2338 corePos = payload.corePos();
            List<MultiblockEntity.BlockData> blocks = payload.blocks();

            context.client().execute(() -> {
                ClientMultiblockManager manager = ClientMultiblockManager.getInstance();
                // The singleton manager is fetched inside the task, and updateMultiblock receives
                // corePos together with the block list read from the payload.
                manager.updateMultiblock(corePos, blocks);
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(MainCultivationBreakthroughPacketS2C.BREAKTHROUGH_ID, (packet, context) -> {
            MainCultivationBreakthroughPacketS2C payload = (MainCultivationBreakthroughPacketS2C) packet;
            context.client().execute(() -> {
                class_310 client = context.client();
                // The world can be null by the time the task runs; in that case the breakthrough
                // effect is skipped instead of being started.
                if (client.field_1687 != null) {
                    BreakthroughParticleSystem.start(client.field_1687, payload.pos());
                }

            });
        });

        ClientPlayNetworking.registerGlobalReceiver(RenderPosPacketS2C.POS_PACKET_ID, (packet, context) -> {
                    var payload = (RenderPosPacketS2C) packet;
                    // No client.execute here: RendererPos.process runs directly in the callback
                    // with the world, position, index and radius carried by the payload.
                    RendererPos.process(payload.world(), payload.pos(), payload.index(), payload.radius());
                }
        );
    }
}

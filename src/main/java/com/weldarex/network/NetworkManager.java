/*
 * Registers the packet types listed here, plus one server lifecycle hook, from a single entry
 * point. The first group calls the server-to-client registration methods and the second calls the
 * client-to-server ones. DanFangPacket, FuluListPacketC2S, YulingListPacketC2S, ManaOutsPacket,
 * BarrierPacket and ItemStackAndPosPacket appear in both groups through separate registerS2C and
 * registerC2S calls. Each call of registerPackets adds another SERVER_STOPPED listener.
 */
package com.weldarex.network;

import com.weldarex.network.Trail.TrailBroadcaster;
import com.weldarex.network.packets.BarrierPacket;
import com.weldarex.network.packets.CastChargeHudPacketS2C;
import com.weldarex.network.packets.CastHudPacketS2C;
import com.weldarex.network.packets.DanFangPacket;
import com.weldarex.network.packets.ElectricArcPacketS2C;
import com.weldarex.network.packets.FuluListPacketC2S;
import com.weldarex.network.packets.GatherPullPacketS2C;
import com.weldarex.network.packets.GatherRipplePacketS2C;
import com.weldarex.network.packets.ItemStackAndPosPacket;
import com.weldarex.network.packets.MagneticFieldCurtainPacketS2C;
import com.weldarex.network.packets.MainCultivationBreakthroughPacketS2C;
import com.weldarex.network.packets.ManaOutsPacket;
import com.weldarex.network.packets.ManaProtectRipplePacketS2C;
import com.weldarex.network.packets.MultipleBlockPacketS2C;
import com.weldarex.network.packets.OutItemStackPacketC2S;
import com.weldarex.network.packets.PlayerCastSetC2SPacket;
import com.weldarex.network.packets.PlayerMainCultivationEquipPacketC2S;
import com.weldarex.network.packets.PlayerXinFaEquipPacketC2S;
import com.weldarex.network.packets.PosPacketC2S;
import com.weldarex.network.packets.RenderPosPacketS2C;
import com.weldarex.network.packets.SelectDanYaoPacketC2S;
import com.weldarex.network.packets.SpaceRingPlacePacketC2S;
import com.weldarex.network.packets.SpaceRingScrollPacketC2S;
import com.weldarex.network.packets.StartCastPacketC2S;
import com.weldarex.network.packets.TrailPacketS2C;
import com.weldarex.network.packets.WeaponItemAnimatePacketC2S;
import com.weldarex.network.packets.XinFengLockTargetPacketC2S;
import com.weldarex.network.packets.YulingListPacketC2S;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;

public class NetworkManager {

    public static void registerPackets() {
        //S2C 服务端数据包注册
        MultipleBlockPacketS2C.register();
        // Classes that carry traffic both ways expose one method per direction. Each half is
        // called in its own group, so removing a call here leaves that class's other direction
        // still registered.
        ItemStackAndPosPacket.registerS2C();
        DanFangPacket.registerS2C();
        CastChargeHudPacketS2C.register();
        RenderPosPacketS2C.registerS2C();

        // These two classes are registered here through registerS2C and again further down through
        // registerC2S.
        FuluListPacketC2S.registerS2C();
        YulingListPacketC2S.registerS2C();

        ManaProtectRipplePacketS2C.registerS2C();
        MagneticFieldCurtainPacketS2C.registerS2C();
        GatherRipplePacketS2C.registerS2C();
        GatherPullPacketS2C.registerS2C();
        ElectricArcPacketS2C.registerS2C();
        TrailPacketS2C.registerS2C();

        CastHudPacketS2C.registerS2C();

        ManaOutsPacket.registerS2C();
        BarrierPacket.registerS2C();
        // MainCultivationBreakthroughPacketS2C and MultipleBlockPacketS2C use a plain register()
        // rather than registerS2C, as do the single-direction C2S classes below.
        MainCultivationBreakthroughPacketS2C.register();

        //C2S 客户端数据包注册
        StartCastPacketC2S.register();
        PosPacketC2S.register();
        PlayerCastSetC2SPacket.register();
        OutItemStackPacketC2S.register();
        DanFangPacket.registerC2S();
        SelectDanYaoPacketC2S.register();

        FuluListPacketC2S.registerC2S();
        YulingListPacketC2S.registerC2S();

        ManaOutsPacket.registerC2S();
        BarrierPacket.registerC2S();
        ItemStackAndPosPacket.registerC2S();
        WeaponItemAnimatePacketC2S.registerC2S();

        XinFengLockTargetPacketC2S.register();
        PlayerXinFaEquipPacketC2S.register();
        PlayerMainCultivationEquipPacketC2S.register();

        SpaceRingScrollPacketC2S.register();
        SpaceRingPlacePacketC2S.register();

        // TrailBroadcaster.clear runs when the server stops, so whatever it holds does not carry
        // over to a later server started in the same process, such as a reopened single-player
        // world.
        ServerLifecycleEvents.SERVER_STOPPED.register((server) -> TrailBroadcaster.clear());
    }
}

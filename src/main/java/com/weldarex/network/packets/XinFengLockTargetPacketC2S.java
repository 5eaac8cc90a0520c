/*
 * Carries one int target id from client to server as its whole payload. The writer and reader use
 * the paired method_10804 and method_10816 calls, which must stay matched.
 */
package com.weldarex.network.packets;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

// 锁定目标的C2S包
public record XinFengLockTargetPacketC2S(int targetId) implements class_8710 {
    public static final class_8710.class_9154<XinFengLockTargetPacketC2S> ID = new class_8710.class_9154<>(class_2960.method_60655("tmw", "xinfeng_lock_target"));

    public static final class_9139<class_2540, XinFengLockTargetPacketC2S> CODEC = class_9139.method_56437(
            (buf, packet) -> buf.method_10804(packet.targetId),
            buf -> new XinFengLockTargetPacketC2S(buf.method_10816())
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public static void register() {
        PayloadTypeRegistry.playC2S().register(ID, CODEC);
    }
}

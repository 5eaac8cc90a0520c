/*
 * Sends one vector from the server to one player. send builds a new payload on each call and hands
 * it to the Fabric sender. The codec writes just that vector and reads it back. Only the S2C
 * direction is registered, and this must happen before send is used.
 */
package com.weldarex.network.packets;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * 聚拢牵引：服务端向单个玩家下发一个牵引向量 {@link #pull}。
 */
public record GatherPullPacketS2C(class_243 pull) implements class_8710 {
	public static final class_8710.class_9154<GatherPullPacketS2C> ID =
			new class_8710.class_9154<>(class_2960.method_60655("tmw", "gather_pull_packet_id"));

	public static final class_9139<class_2540, GatherPullPacketS2C> CODEC = class_9139.method_56437(
			(b, v) -> b.method_52955(v.pull()),
			b -> new GatherPullPacketS2C(b.method_52996()));

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}

	/** 向该玩家发一次牵引。 */
	public static void send(class_3222 player, class_243 pull) {
		// No world or distance check is made; the caller decides which player gets the vector.
		ServerPlayNetworking.send(player, new GatherPullPacketS2C(pull));
	}

	public static void registerS2C() {
		PayloadTypeRegistry.playS2C().register(ID, CODEC);
	}
}

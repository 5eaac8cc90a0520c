/*
 * Packs an arc's endpoints, duration, bend and colour into a payload and picks the players who
 * receive it. The default and seconds overloads all end in the six-argument send. That method
 * returns without sending outside a server world or for a non-positive duration, and otherwise
 * gives one shared payload to each player in range. The codec writes the fields in record order
 * and reads them back in that order, so the two lambdas must change together.
 */
package com.weldarex.network.packets;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * 电弧：从 {@link #start} 到 {@link #end}，持续 {@link #durationTicks} 刻，
 * 带弯折幅度 {@link #bendStrength} 与颜色 {@link #color}。
 *
 * <p>服务端发给同维度内、距任一端点不超过 128 + 两端距离的玩家。</p>
 */
public record ElectricArcPacketS2C(class_243 start, class_243 end, int durationTicks, float bendStrength, int color) implements class_8710 {
	/** 默认弯折幅度 */
	public static final float DEFAULT_BEND_STRENGTH = 0.45f;
	/** 默认颜色（0xRRGGBB） */
	public static final int DEFAULT_COLOR = 0x66CCFF;

	public static final class_8710.class_9154<ElectricArcPacketS2C> ID = new class_8710.class_9154<>(class_2960.method_60655("tmw", "electric_arc_packet_id"));
	/**
	 * Both vectors are written before the ints and float, and the reader takes start first, so
	 * swapping them would swap the arc's direction.
	 */
	public static final class_9139<class_2540, ElectricArcPacketS2C> CODEC = class_9139.method_56437((b, v) -> {
		b.method_52955(v.start());
		b.method_52955(v.end());
		b.method_53002(v.durationTicks());
		b.method_52941(v.bendStrength());
		b.method_53002(v.color());
	}, b -> new ElectricArcPacketS2C(b.method_52996(), b.method_52996(), b.readInt(), b.readFloat(), b.readInt()));

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}

	/** 服务端接口：按默认弯折幅度与颜色发一根电弧给附近玩家。 */
	public static void send(class_1937 world, class_243 start, class_243 end, int durationTicks) {
		send(world, start, end, durationTicks, DEFAULT_BEND_STRENGTH, DEFAULT_COLOR);
	}

	/** 服务端接口：按秒数发一根电弧（秒 → tick）。 */
	public static void sendSeconds(class_1937 world, class_243 start, class_243 end, float seconds) {
		sendSeconds(world, start, end, seconds, DEFAULT_BEND_STRENGTH, DEFAULT_COLOR);
	}

	/** 服务端接口：按秒数 + 指定弯折幅度与颜色发一根电弧（秒 → tick，至少 1 刻）。 */
	public static void sendSeconds(class_1937 world, class_243 start, class_243 end, float seconds, float bendStrength, int color) {
		// Seconds become ticks at 20 per second with rounding; 0.5 s gives 10 ticks, while 0.01 s
		// rounds to 0 and is raised to 1, so short or negative times are never rejected by send.
		int ticks = Math.max(1, Math.round(seconds * 20.0f));
		send(world, start, end, ticks, bendStrength, color);
	}

	/** 服务端接口：发一根电弧，显式指定弯折幅度与颜色（0xRRGGBB）；非服务端世界或时长不为正时不发。 */
	public static void send(class_1937 world, class_243 start, class_243 end, int durationTicks, float bendStrength, int color) {
		if (!(world instanceof class_3218 serverWorld)) {
			return;
		}
		if (durationTicks <= 0) {
			return;
		}
		// The reach grows with the arc's length: with endpoints 10 blocks apart, a player must be
		// within 138 blocks of either end.
		double range = 128.0D + start.method_1022(end);
		// The per-player checks are compared against this squared range, so it must stay squared.
		double rangeSq = range * range;
		// One payload is built and reused for every recipient.
		ElectricArcPacketS2C payload = new ElectricArcPacketS2C(start, end, durationTicks, bendStrength, color);
		for (class_3222 player : serverWorld.method_18456()) {
			// A player near either endpoint is sent the packet once; the world check also skips
			// anyone in the list who is not in this world.
			if (player.method_37908() == serverWorld && (player.method_5707(start) <= rangeSq || player.method_5707(end) <= rangeSq)) {
				ServerPlayNetworking.send(player, payload);
			}
		}
	}

	public static void registerS2C() {
		PayloadTypeRegistry.playS2C().register(ID, CODEC);
	}
}

/*
 * Carries a map of class_2960 keys to float values from server to client and passes it unchanged
 * to ChooseCastManager.handleServerProfUpdate. register() first binds SPELL_PROF to CODEC in the
 * play S2C registry, then attaches the receiver, and it has to run before such a payload arrives.
 * method_56479 returns that same SPELL_PROF, so encoding and dispatch share one id.
 */
package com.weldarex.network.packets;

import com.weldarex.client.player.cast.ChooseCastManager;

import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record PlayerCastProfPacketS2C(Map<class_2960, Float> map) implements class_8710 {
	public static final class_8710.class_9154<PlayerCastProfPacketS2C> SPELL_PROF = new class_8710.class_9154<>(class_2960.method_60655("tmw", "player_castprof_s2c"));

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return SPELL_PROF;
	}

	public static void register() {
		PayloadTypeRegistry.playS2C().register(SPELL_PROF, PlayerCastProfPacketS2C.CODEC);
		ClientPlayNetworking.registerGlobalReceiver(PlayerCastProfPacketS2C.SPELL_PROF,
				(payload, context) -> {
					Map<class_2960, Float> profmap = payload.map();


					ChooseCastManager.getInstance().handleServerProfUpdate(profmap);
				});
	}

	/**
	 * Each entry is written as a key and then a float; the decoder reads them back in the same
	 * order, so a change to one side has to be made on both.
	 */
	public static final class_9139<class_2540, PlayerCastProfPacketS2C> CODEC = class_9139.method_56437(
			(buf, packet) -> {
				buf.method_34063(packet.map,
						(b, id) -> b.method_10812(id), (b, value) -> b.method_52941(value));
			},
			buf -> new PlayerCastProfPacketS2C(
					buf.method_34067(b -> b.method_10810(), b -> b.readFloat())
			)
	);
}

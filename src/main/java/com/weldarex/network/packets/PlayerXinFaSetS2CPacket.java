/*
 * Sends the client two maps, one of unlocked class_2960 entries each with an int, and one of
 * equipped class_2960 entries keyed by an int. register() pairs XINFA_LIST_ID with CODEC in the
 * play S2C registry, then attaches a receiver that hands both maps to
 * ChooseXinFaManager.handleServerUpdate.
 */
package com.weldarex.network.packets;

import com.weldarex.client.player.xinfa.ChooseXinFaManager;

import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record PlayerXinFaSetS2CPacket(Map<class_2960,Integer> unlockedXinFas,Map<Integer, class_2960> equippedXinFas) implements class_8710 {
	public static final class_8710.class_9154<PlayerXinFaSetS2CPacket> XINFA_LIST_ID = new class_8710.class_9154<>(class_2960.method_60655("tmw", "player_xinfa_set_s2c"));

	@Override
	public class_9154<? extends class_8710> method_56479() {return XINFA_LIST_ID;}

	public static void register() {
		PayloadTypeRegistry.playS2C().register(PlayerXinFaSetS2CPacket.XINFA_LIST_ID, PlayerXinFaSetS2CPacket.CODEC);
		ClientPlayNetworking.registerGlobalReceiver(PlayerXinFaSetS2CPacket.XINFA_LIST_ID,
				(payload, context) -> {
					Map<class_2960,Integer> unlockedXinFas = payload.unlockedXinFas();
					Map<Integer, class_2960> equippedXinFas = payload.equippedXinFas();

					ChooseXinFaManager.getInstance().handleServerUpdate(unlockedXinFas, equippedXinFas);
				});
	}


	/**
	 * The unlocked map goes first, with class_2960 keys and int values, and the equipped map
	 * follows with those roles reversed. The decoder reads each key and value in the same order,
	 * so a key/value swap made on only one side would read an int where a class_2960 is expected.
	 */
	public static final class_9139<class_2540, PlayerXinFaSetS2CPacket> CODEC = class_9139.method_56437(
			(buf, packet) -> {
				buf.method_34063(packet.unlockedXinFas, (b, id) -> b.method_10812(id), (b, value) -> b.method_53002(value));
				buf.method_34063(packet.equippedXinFas,(b, key) -> b.method_53002(key), (b, id) -> b.method_10812(id));
			},
			buf -> new PlayerXinFaSetS2CPacket(
                    buf.method_34067(b -> b.method_10810(), b -> b.readInt()),
					buf.method_34067(b -> b.readInt(), b -> b.method_10810())
			)
	);
}

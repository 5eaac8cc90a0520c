/*
 * Sends the client a list of class_2960 entries it may cast, plus a map from
 * PlayerCastData.KeyBindSlot to class_2960, and passes both unchanged to
 * ChooseCastManager.handleServerUpdate. register() puts SPELL_LIST_ID and CODEC into the play S2C
 * registry before it attaches the receiver that unpacks the record.
 */
package com.weldarex.network.packets;

import com.weldarex.client.player.cast.ChooseCastManager;
import com.weldarex.component.PlayerCastData;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record PlayerCastSetS2CPacket(List<class_2960> availableSpells, Map<PlayerCastData.KeyBindSlot, class_2960> currentBinds) implements class_8710 {
	public static final class_9154<PlayerCastSetS2CPacket> SPELL_LIST_ID = new class_9154<>(class_2960.method_60655("tmw", "player_cast_set_s2c"));

	@Override
	public class_9154<? extends class_8710> method_56479() {
		return SPELL_LIST_ID;
	}

	public static void register() {
		PayloadTypeRegistry.playS2C().register(SPELL_LIST_ID, PlayerCastSetS2CPacket.CODEC);
		ClientPlayNetworking.registerGlobalReceiver(PlayerCastSetS2CPacket.SPELL_LIST_ID,
				(payload, context) -> {
					List<class_2960> spell = payload.availableSpells();
					Map<PlayerCastData.KeyBindSlot, class_2960> binds = payload.currentBinds();

					ChooseCastManager.getInstance().handleServerUpdate(spell, binds);
				});
	}

	/**
	 * The list is encoded first and the map second, and the decoder reads them in that order as
	 * constructor arguments, so swapping either side misaligns the stream. Map keys are written
	 * with method_10817 and read back with method_10818, which is given the KeyBindSlot class to
	 * rebuild the key type.
	 */
	public static final class_9139<class_2540, PlayerCastSetS2CPacket> CODEC = class_9139.method_56437(
			(buf, packet) -> {
				buf.method_34062(packet.availableSpells, class_2540::method_10812);
				buf.method_34063(packet.currentBinds, (b, slot) -> b.method_10817(slot), (b, id) -> b.method_10812(id));
			},
			buf -> new PlayerCastSetS2CPacket(
					buf.method_34066(b -> b.method_10810()),
					buf.method_34067(b -> b.method_10818(PlayerCastData.KeyBindSlot.class), b -> b.method_10810())
			)
	);
}

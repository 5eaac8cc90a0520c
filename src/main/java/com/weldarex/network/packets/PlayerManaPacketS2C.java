/*
 * Moves a player's mana state to the client as twelve plain ints: a speed value, a current and
 * maximum amount for each of wooden, fire, earth, metal and water mana, and a level. The receiver
 * registered by register() unpacks the record and forwards the five current/max pairs and the
 * level, in that order, to ClientPlayerManaData.setEnergy.
 */
package com.weldarex.network.packets;

import com.weldarex.client.player.mana.ClientPlayerManaData;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record PlayerManaPacketS2C(int speed,int woodenMana,int maxWoodenMana,int fireMana,int maxFireMana, int earthMana, int maxEarthMana, int metalMana, int maxMetalMana, int waterMana, int maxWaterMana, int level) implements class_8710 {

	public static final class_8710.class_9154<PlayerManaPacketS2C> PLAYER_MANA_PACKET = new class_8710.class_9154<>(class_2960.method_60655("tmw", "player_mana_packet"));

	@Override
	public class_9154<? extends class_8710> method_56479() {return PLAYER_MANA_PACKET;}

	public static void register() {
		PayloadTypeRegistry.playS2C().register(PlayerManaPacketS2C.PLAYER_MANA_PACKET, PlayerManaPacketS2C.CODEC);
		ClientPlayNetworking.registerGlobalReceiver(PlayerManaPacketS2C.PLAYER_MANA_PACKET,
				(payload, context) -> {
					int wooden_mana = payload.woodenMana();
					int maxwooden_mana = payload.maxWoodenMana();
					int fire_mana = payload.fireMana();
					int maxfire_mana = payload.maxFireMana();
					int earth_mana = payload.earthMana();
					int maxearth_mana = payload.maxEarthMana();
					int metal_mana = payload.metalMana();
					int maxmetal_mana = payload.maxMetalMana();
					int water_mana = payload.waterMana();
					int maxwater_mana = payload.maxWaterMana();
					int level = payload.level();

					// setEnergy takes its arguments by position, with each current value directly
					// before its maximum, so swapping two adjacent ints still compiles but mixes
					// up the pools.
					ClientPlayerManaData.setEnergy(wooden_mana,maxwooden_mana,fire_mana,maxfire_mana,earth_mana,maxearth_mana,metal_mana,maxmetal_mana,water_mana,maxwater_mana,level);
				});
	}


	/**
	 * Each field is written with method_53002 in record component order. The decoder calls readInt
	 * twelve times directly as constructor arguments and relies on Java evaluating arguments left
	 * to right. If a field is added, removed or moved on only one side, every later value shifts:
	 * if the writer skipped speed, woodenMana would be read into speed, maxWoodenMana into
	 * woodenMana, and so on down to level.
	 */
	public static final class_9139<class_9129, PlayerManaPacketS2C> CODEC = class_9139.method_56437(
			(buf, packet) -> {
				buf.method_53002(packet.speed());
				buf.method_53002(packet.woodenMana());
				buf.method_53002(packet.maxWoodenMana());
				buf.method_53002(packet.fireMana());
				buf.method_53002(packet.maxFireMana());
				buf.method_53002(packet.earthMana());
				buf.method_53002(packet.maxEarthMana());
				buf.method_53002(packet.metalMana());
				buf.method_53002(packet.maxMetalMana());
				buf.method_53002(packet.waterMana());
				buf.method_53002(packet.maxWaterMana());
				buf.method_53002(packet.level());
			},
			buf -> new PlayerManaPacketS2C(
					buf.readInt(),
					buf.readInt(),
					buf.readInt(),
					buf.readInt(),
					buf.readInt(),
					buf.readInt(),
					buf.readInt(),
					buf.readInt(),
					buf.readInt(),
					buf.readInt(),
					buf.readInt(),
					buf.readInt()
			)
	);
}

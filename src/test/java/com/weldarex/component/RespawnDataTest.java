/*
 * Checks which cultivation data a player keeps across death and respawn through
 * MinecraftServer.respawnPlayer. join creates a player named "Mortal", spawns it and registers it
 * with the server. The test kills and respawns the same player twice: first with the game rule
 * off, where the new player entity must get fresh data, then with the rule on, where mana, the
 * equipped art, merit, age and equipped xinfa must carry over and the art's and xinfa's effects
 * must be applied again. The finally block turns the rule off and removes every player that was
 * created.
 */
package com.weldarex.component;

import com.weldarex.Cast.mainCultivation.ElementMainCultivation;
import com.weldarex.Cast.mainCultivation.MainCultivationList;
import com.weldarex.TestHost;
import com.weldarex.effect.tmwEffect;
import com.weldarex.network.packets.PlayerXinFaEquipPacketC2S;
import com.weldarex.xinfa.XinFaList;

import java.util.Map;

import net.fabricmc.fabric.impl.networking.LocalChannels;

import net.minecraft.class_1928;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Cultivation data across death and respawn (MinecraftServer.respawnPlayer → COPY_FROM / AFTER_RESPAWN). */
class RespawnDataTest {

    /**
     * Spawning and registering with the server are both needed so that respawnPlayer and packet
     * handlers see a connected player; the cleanup undoes both.
     */
    private static class_3222 join(MinecraftServer server, class_3218 world) {
        class_3222 p = new class_3222(server, world, "Mortal");
        world.method_8649(p);
        server.addPlayer(p);
        return p;
    }

    @Test
    void deathResetsDataUnlessKeepInventoryWhichCarriesItAndReequipsTheArtAndXinfa() {
        class_3218 world = TestHost.world();
        MinecraftServer server = world.method_8503();
        class_3222 first = join(server, world);
        // These start as null so the cleanup loop can skip players that were never created when an
        // assertion fails early.
        class_3222 second = null, third = null;
        try {
            EntityManaData mana = first.getAttached(tmwComponent.ENTITY_MANA_DATA);
            mana.setLevel(9, first);
            PlayerMainCultivationData arts = PlayerMainCultivationData.of(first);
            arts.unlock(first, MainCultivationList.YAN_SHEN_GONG, 2);
            arts.setEquipped(first, MainCultivationList.YAN_SHEN_GONG);
            // The old player is killed before its replacement is built, matching the order of a
            // real death.
            first.method_5768();
            second = new class_3222(server, world, "Mortal");
            world.method_8649(second);
            server.respawnPlayer(first, second, false);
            // Without the rule, the new player gets a different mana object whose level is no
            // longer 9 and has no art equipped.
            assertNotSame(mana, second.getAttached(tmwComponent.ENTITY_MANA_DATA));
            assertNotEquals(9, second.getAttached(tmwComponent.ENTITY_MANA_DATA).getLevel());
            assertNull(second.getAttached(tmwComponent.PLAYER_MAIN_CULTIVATION_DATA).getEquipped());
            int age = second.getAttached(tmwComponent.ENTITY_AGE_DATA).getAge();
            // The age is rolled again and must land within 50 to 100; the rolled value is kept to
            // compare after the second death.
            assertTrue(age >= 50 && age <= 100);

            // The game rule is turned on for the second death.
            world.method_8450().method_20746(class_1928.field_19389).method_20758(true, server);
            EntityManaData kept = second.getAttached(tmwComponent.ENTITY_MANA_DATA);
            PlayerMainCultivationData.of(second).unlock(second, MainCultivationList.YAN_SHEN_GONG, 2);
            PlayerMainCultivationData.of(second).setEquipped(second, MainCultivationList.YAN_SHEN_GONG);
            PlayerXinFaData.of(second).unlockXinFa(second, XinFaList.XINFA_SPEED, 2);
            // The xinfa is equipped into slot 0 through the real server packet handler, so respawn
            // has to bring back what a player could actually equip.
            PlayerXinFaEquipPacketC2S equip = new PlayerXinFaEquipPacketC2S(Map.of(), Map.of(0, XinFaList.XINFA_SPEED));
            LocalChannels.SERVER_RECEIVERS.get(LocalChannels.idOf(equip)).handle(equip, second);
            int merit = second.getAttached(tmwComponent.ENTITY_KARMA_DATA).getMerit();
            second.method_5768();
            third = new class_3222(server, world, "Mortal");
            world.method_8649(third);
            server.respawnPlayer(second, third, false);
            // With the rule on, the same mana object moves over to the third player rather than a
            // copy.
            assertSame(kept, third.getAttached(tmwComponent.ENTITY_MANA_DATA));
            assertEquals(MainCultivationList.YAN_SHEN_GONG, third.getAttached(tmwComponent.PLAYER_MAIN_CULTIVATION_DATA).getEquipped());
            assertEquals(merit, third.getAttached(tmwComponent.ENTITY_KARMA_DATA).getMerit());
            assertEquals(age, third.getAttached(tmwComponent.ENTITY_AGE_DATA).getAge());
            ElementMainCultivation art = (ElementMainCultivation) MainCultivationList.getHandler(MainCultivationList.YAN_SHEN_GONG).orElseThrow();
            // The art unlocked at 2 shows on the respawned player as an effect with amplifier 1.
            assertEquals(1, third.method_6112(art.getEffect()).method_5578());
            assertEquals(Map.of(0, XinFaList.XINFA_SPEED), PlayerXinFaData.of(third).getAllEquippedXinFas());
            assertEquals(1, third.method_6112(tmwEffect.XINFAURGENT_EFFECT).method_5578());
        } finally {
            // The rule is turned off first so later tests sharing this world run without it, even
            // when the test fails.
            world.method_8450().method_20746(class_1928.field_19389).method_20758(false, server);
            for (class_3222 p : new class_3222[]{first, second, third}) {
                if (p == null) continue;
                server.removePlayer(p);
                p.method_31472();
            }
        }
    }
}

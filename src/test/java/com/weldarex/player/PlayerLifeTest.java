/*
 * Checks player data over a player's life. join() builds a new player, adds it to the world and
 * server and ticks once; leave() removes it again. This gives tests their own players besides
 * TestHost.player(). The tests check the components given on join, passive regeneration over 40
 * ticks and the client player's copy of the mana data. They also check that lifespan running down
 * to zero kills the player and wipes its data, and how regeneration overflows from a full pool.
 */
package com.weldarex.player;

import com.weldarex.Cast.CastList;
import com.weldarex.TestHost;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.PlayerCastData;
import com.weldarex.component.tmwComponent;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Join data, passive mana regeneration, mana HUD data; lifespan and death at zero. */
class PlayerLifeTest {

    private static class_3222 join(String name) {
        MinecraftServer server = TestHost.world().method_8503();
        class_3222 q = new class_3222(server, TestHost.world(), name);
        TestHost.world().method_8649(q);
        server.addPlayer(q);
        // One tick lets join-time handling attach components before the test reads them.
        TestHost.ticks(1);
        return q;
    }

    private static void leave(class_3222 q) {
        TestHost.world().method_8503().removePlayer(q);
        q.method_31472();
    }

    @Test
    void joiningGivesRootsAndCastDataAndManaRegeneratesBySpeed() {
        class_3222 q = join("Newcomer");
        EntityManaData mana = q.getAttached(tmwComponent.ENTITY_MANA_DATA);
        List<Integer> max = mana.getAllMaxMana();
        long roots = max.stream().filter(m -> m == 1).count();
        // Each max pool after joining is 0 or 1, with at least one 1; the test name calls those
        // pools roots.
        assertTrue(roots >= 1 && roots + max.stream().filter(m -> m == 0).count() == 5);
        assertEquals(PlayerCastData.EMPTY_SPELL_ID, q.getAttached(tmwComponent.PLAYER_CAST_DATA).getAllBindings().get(PlayerCastData.KeyBindSlot.PRIMARY));
        assertTrue(q.getAttached(tmwComponent.PLAYER_CAST_DATA).getUnlockedSpells().isEmpty());
        assertNotNull(q.getAttached(tmwComponent.PLAYER_CASTPROF_DATA));
        assertNotNull(q.getAttached(tmwComponent.PLAYER_XINFA_DATA));
        assertNotNull(q.getAttached(tmwComponent.ENTITY_KARMA_DATA));

        // With every max raised to 100 and speed 3, after 40 ticks each pool whose max was 1 holds
        // 3 and every other pool holds 0.
        mana.SetMutipleMaxMana(100, 100, 100, 100, 100, false, q);
        mana.setSpeed(3);
        TestHost.ticks(40);
        List<Integer> now = mana.getAllMana();
        for (int i = 0; i < 5; i++) assertEquals(max.get(i) == 1 ? 3 : 0, now.get(i));
        leave(q);

        class_3222 p = TestHost.player();
        EntityManaData was = p.getAttached(tmwComponent.ENTITY_MANA_DATA);
        // The shared player's data is swapped for its own copy. 40 ticks later the client player
        // reads wooden mana 2 from it. The original is restored afterwards for other tests.
        EntityManaData own = new EntityManaData(2, 0, 3, 0, 100, 0, 0, 0, 0, 0, 0, 0, 0);
        p.setAttached(tmwComponent.ENTITY_MANA_DATA, own);
        TestHost.ticks(40);
        assertEquals(2, class_310.method_1551().field_1724.getAttached(tmwComponent.ENTITY_MANA_DATA).getwooden_mana());
        p.setAttached(tmwComponent.ENTITY_MANA_DATA, was);
    }

    @Test
    void lifespanRunsDownAndAtZeroKillsAndWipesTheCultivation() {
        class_3222 q = join("Elder");
        int age = PlayerAgeHandler.getPlayerAge(q.method_5667());
        assertTrue(age >= 50 && age <= 100);
        // A spell is unlocked first, so the empty list checked later shows that death wiped it.
        q.getAttached(tmwComponent.PLAYER_CAST_DATA).unlockSpell(q, CastList.FIREBALL_SKILL);
        PlayerAgeHandler.setPlayerAge(q.method_5667(), 3);
        // Age 3 plus -1 returns 2, and the player is still alive.
        assertEquals(2, PlayerAgeHandler.addPlayerAge(q.method_5667(), -1));
        assertTrue(q.method_5805());

        // 2 plus -5 returns 0, not -3, and the player is dead with the age component removed.
        assertEquals(0, PlayerAgeHandler.addPlayerAge(q.method_5667(), -5));
        assertTrue(q.method_29504());
        assertNull(q.getAttached(tmwComponent.ENTITY_AGE_DATA));
        assertTrue(q.getAttached(tmwComponent.PLAYER_CAST_DATA).getUnlockedSpells().isEmpty());
        leave(q);
    }

    @Test
    void regenerationOverflowFromAFullPoolGivesTheOpenPoolsOnlyWhatOverflowed() {
        class_3222 p = TestHost.player();
        EntityManaData was = p.getAttached(tmwComponent.ENTITY_MANA_DATA);
        EntityManaData own = new EntityManaData(10, 0, 3, 10, 10, 0, 100, 0, 100, 0, 100, 0, 100);
        p.setAttached(tmwComponent.ENTITY_MANA_DATA, own);
        TestHost.ticks(40);
        // After 40 ticks the pools must total 52: 10 + 4 × 10 + 10 / 5, where integer division
        // gives 2.
        assertEquals(10 + 4 * 10 + 10 / 5, own.getAllMana().stream().mapToInt(Integer::intValue).sum());
        p.setAttached(tmwComponent.ENTITY_MANA_DATA, was);
    }
}

/*
 * Runs /tmw subcommands through TestHost.command, which returns the feedback and chat text the
 * command produced. Each test then reads the stored player state to confirm the command changed
 * it.
 */
package com.weldarex.Command;

import com.weldarex.TestHost;
import com.weldarex.component.PlayerXinFaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.xinfa.XinFaList;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The /tmw commands, run as the launcher's player through the dispatcher. */
class CommandsTest {

    @Test
    void cooldownSetAndGetStoreTheFlag() {
        // Starts from a known false flag, because the cooldown flag belongs to the shared player.
        TestHost.command("/tmw cooldown set false");
        assertFalse(playerCooldownCommand.isCooldownEnabled(TestHost.player()));
        // get toggles the flag, and the toggle is kept
        assertTrue(TestHost.command("/tmw cooldown get").contains("true"));
        assertTrue(playerCooldownCommand.isCooldownEnabled(TestHost.player()));
        assertTrue(TestHost.command("/tmw cooldown get").contains("false"));
        assertFalse(playerCooldownCommand.isCooldownEnabled(TestHost.player()));
        // Puts the flag back to true for later tests.
        TestHost.command("/tmw cooldown set true");
    }

    @Test
    void manaLevelSetWithinBoundsOnly() {
        assertTrue(TestHost.command("/tmw manalevel set 7").contains("7"));
        assertEquals(7, TestHost.player().getAttached(tmwComponent.ENTITY_MANA_DATA).getLevel());
        // A level of 500 is rejected with a "more than 100" message, and the stored level stays at
        // 7.
        assertTrue(TestHost.command("/tmw manalevel set 500").contains("more than 100"));
        assertEquals(7, TestHost.player().getAttached(tmwComponent.ENTITY_MANA_DATA).getLevel());
    }

    @Test
    void xinfaListsThenUnlocksAndSetsLevel() {
        String list = TestHost.command("/tmw xinfa");
        // Each listed entry shows its path and its translation key as text; a raw "translation{"
        // form fails the check.
        assertTrue(list.contains("- xinfa_speed  ->  tmw.xinfa_speed"), list);
        assertFalse(list.contains("translation{"), list);
        TestHost.command("/tmw xinfa \"tmw:xinfa_kill\" 3");
        assertEquals(3, PlayerXinFaData.of(TestHost.player()).getLevel(XinFaList.XINFA_KILL));
        // Running the command again on an art that is already unlocked overwrites its level, from
        // 3 to 5.
        TestHost.command("/tmw xinfa \"tmw:xinfa_kill\" 5");
        assertEquals(5, PlayerXinFaData.of(TestHost.player()).getLevel(XinFaList.XINFA_KILL));
        assertTrue(TestHost.command("/tmw xinfa").contains("xinfa_kill"));
    }
}

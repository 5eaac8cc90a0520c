/*
 * Checks learning from slips. setUp attaches fresh mana and learning components and sets the
 * player's age. use() runs the held item's use method for a hand, and learning() reads the
 * learning component that the assertions check. One test keeps using the fireball slip while its
 * progress is under 30, until the spell unlocks. Another writes learning entries directly with
 * setItemData and checks what later ticks do with them. The third finishes a xinfa slip held in
 * hand field_5810.
 */
package com.weldarex.item.JadeTalisman;

import com.weldarex.Cast.CastList;
import com.weldarex.TestHost;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.PlayerLearnCastData;
import com.weldarex.component.PlayerXinFaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;
import com.weldarex.player.PlayerAgeHandler;
import com.weldarex.xinfa.XinFaList;

import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Learning from a jade slip (spell, xinfa), its energy thresholds, and the off-hand slip. */
class LearnTest {
    /**
     * Entries in the learning component are keyed by the item's toString, so every lookup and
     * setItemData call uses this string.
     */
    private static final String KEY = tmwItems.LEARN_FIREBALLSKILL.toString();
    private class_3222 p;

    @BeforeEach
    void setUp() {
        p = TestHost.player();
        // Components are replaced before each test, so progress or mana left by one test never
        // reaches the next.
        p.setAttached(tmwComponent.ENTITY_MANA_DATA, new EntityManaData(0, 0, 3, 0, 0, 1000, 1000, 0, 0, 100, 100, 0, 0));
        p.setAttached(tmwComponent.PLAYER_LEARN_DATA, new PlayerLearnCastData());
        PlayerAgeHandler.setPlayerAge(p.method_5667(), 1000);
    }

    private void use(class_1268 hand) {
        // Reads the stack in the given hand at call time and calls method_7836 on its item, so
        // each call acts on whatever that hand holds now.
        p.method_5998(hand).method_7909().method_7836(TestHost.world(), p, hand);
    }

    private PlayerLearnCastData learning() {
        return p.getAttached(tmwComponent.PLAYER_LEARN_DATA);
    }

    @Test
    void slipUsedWhileEnergyStaysInRangeTeachesTheSpell() {
        // The spell is locked first, so the loop can only end early by learning it.
        p.getAttached(tmwComponent.PLAYER_CAST_DATA).lockSpell(p, CastList.FIREBALL_SKILL);
        p.method_6122(class_1268.field_5808, new class_1799(tmwItems.LEARN_FIREBALLSKILL));
        // At most 600 rounds of 10 ticks, which is 6000 ticks; the loop stops as soon as the
        // fireball appears among the unlocked spells.
        for (int i = 0; i < 600 && !p.getAttached(tmwComponent.PLAYER_CAST_DATA).getUnlockedSpells().contains(CastList.FIREBALL_SKILL); i++) {
            // The slip is used again only while progress is under 30, which holds the value below
            // the level that the second test shows is harmful.
            if (learning().getItemData(KEY).progress() < 30) use(class_1268.field_5808);
            TestHost.ticks(10);
        }
        assertTrue(p.getAttached(tmwComponent.PLAYER_CAST_DATA).getUnlockedSpells().contains(CastList.FIREBALL_SKILL));
        // Learning consumes the slip, so the stack from method_6047 ends up empty.
        assertTrue(p.method_6047().method_7960());
        // Fire mana started at 1000, so a lower value shows that learning spent some of it.
        assertTrue(p.getAttached(tmwComponent.ENTITY_MANA_DATA).getfire_mana() < 1000);
    }

    @Test
    void energyBelowTheRangeTeachesNothingAndFullEnergyBacklashes() {
        p.method_6122(class_1268.field_5808, new class_1799(tmwItems.LEARN_FIREBALLSKILL));
        use(class_1268.field_5808);
        // With a first value of 10, ten ticks later progress reads 8 and learnProgress is still 0:
        // at this level progress falls and nothing is learned.
        learning().setItemData(KEY, 10, 0, 20, 90, p);
        TestHost.ticks(10);
        assertEquals(0, learning().getItemData(KEY).learnProgress());
        assertEquals(8, learning().getItemData(KEY).progress(), 0.01);

        // At 50, ten ticks are enough for learnProgress to rise above zero.
        learning().setItemData(KEY, 50, 0, 20, 90, p);
        TestHost.ticks(10);
        assertTrue(learning().getItemData(KEY).learnProgress() > 0);

        // At 100, a single tick removes the entry, applies effect field_5916 and sends the message
        // asserted below.
        learning().setItemData(KEY, 100, 50, 20, 90, p);
        TestHost.ticks(1);
        assertFalse(learning().getItemDataMap().containsKey(KEY));
        assertTrue(p.method_6059(class_1294.field_5916));
        assertEquals("你走火入魔了", p.messages.get(p.messages.size() - 1).getString());
        // Both effects are removed and the hand is emptied, because the player is shared with
        // other tests.
        p.method_6016(class_1294.field_5916);
        p.method_6016(class_1294.field_5920);
        p.method_6122(class_1268.field_5808, class_1799.field_8037);
    }

    @Test
    void finishedSlipInTheOffHandLeavesTheMainHandAlone() {
        // The xinfa is removed first, so hasXinFa can only become true through this slip.
        PlayerXinFaData.of(p).removeXinFa(p, XinFaList.XINFA_SPEED);
        class_1799 slip = new class_1799(tmwItems.LEARN_XINFA_SPEED);
        // LEARN_PROCESS is set to 1f, so a single use completes the slip.
        slip.method_57379(tmwComponent.LEARN_PROCESS, 1f);
        // A different item is placed in field_5808 to show that using the field_5810 slip leaves
        // it untouched.
        p.method_6122(class_1268.field_5808, new class_1799(tmwItems.SETMANA));
        p.method_6122(class_1268.field_5810, slip);
        use(class_1268.field_5810);
        assertTrue(PlayerXinFaData.of(p).hasXinFa(XinFaList.XINFA_SPEED));
        assertSame(tmwItems.SETMANA, p.method_6047().method_7909());
        assertTrue(p.method_5998(class_1268.field_5810).method_7960());
        p.method_6122(class_1268.field_5808, class_1799.field_8037);
    }
}

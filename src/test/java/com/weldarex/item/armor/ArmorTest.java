/*
 * Checks the reduction fraction that ArmorDefenseHandler computes per damage source. It uses
 * forged boots, then adds a chestplate whose ArmorData is built by hand, so the total reaches a
 * cap. It also checks that MagicImmunity appears only when all four soul pieces are worn. undress
 * runs after each test and empties the four SLOTS and removes the effect, because
 * TestHost.player() is shared between tests.
 */
package com.weldarex.item.armor;

import com.weldarex.TestHost;
import com.weldarex.component.ArmorData;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;
import com.weldarex.item.tmwItems;

import java.util.Map;
import java.util.Set;

import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;
import net.minecraft.class_8109;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Armor reduction per attack type (capped), and the soul armor set's magic immunity. */
class ArmorTest {
    /**
     * Index order matches the soul array in the set test, so SLOTS[3] is the slot given the
     * helmet.
     */
    private static final class_1304[] SLOTS = {class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169};

    @AfterEach
    void undress() {
        for (class_1304 slot : SLOTS) TestHost.player().method_5673(slot, class_1799.field_8037);
        TestHost.player().method_6016(tmwEffect.MagicImmunity);
    }

    @Test
    void forgedBootsReduceByAttackTypeAndTotalIsCapped() {
        class_3222 player = TestHost.player();
        class_8109 sources = TestHost.world().method_48963();
        class_1799 boots = new class_1799(tmwItems.DEFENSE_BOOTS);
        ((AbstractArmorItem) tmwItems.DEFENSE_BOOTS).calculateAndSetResistances(boots, Set.of(new class_1799(tmwItems.LING_STEEL, 30)),
                Set.of(new class_1799(tmwItems.LING_STONE, 8), new class_1799(class_1802.field_8745, 5)));
        player.method_5673(class_1304.field_6166, boots);
        // The boots alone give 0.26, 0.21 and 0.06 for three sources; applied to 10 damage, the
        // first gives 10 × (1 − 0.26) = 7.4.
        assertEquals(0.26f, ArmorDefenseHandler.getTotalReduction(player, sources.method_48827()), 1e-4);
        assertEquals(0.21f, ArmorDefenseHandler.getTotalReduction(player, sources.method_48831()), 1e-4);
        assertEquals(0.06f, ArmorDefenseHandler.getTotalReduction(player, sources.method_48830()), 1e-4);
        assertEquals(7.4f, ArmorDefenseHandler.applyDamageReduction(player, sources.method_48827(), 10f), 1e-4);
        assertEquals(700, boots.method_7936());

        class_1799 chest = new class_1799(tmwItems.DEFENSE_CHESTPLATE);
        // The chestplate adds a flat 0.4 plus per-type values FALL 0.5 and MAGIC -0.5.
        chest.method_57379(tmwComponent.ARMOR_DATA, new ArmorData(0.4f, Map.of(AttackType.FALL, 0.5f, AttackType.MAGIC, -0.5f), 100, Map.of(), Map.of()));
        player.method_5673(class_1304.field_6174, chest);
        // The second source gives 0.21 + 0.4 = 0.61. The first source reaches 0.9, which is the
        // capped total that the test name refers to.
        assertEquals(0.9f, ArmorDefenseHandler.getTotalReduction(player, sources.method_48827()), 1e-4);
        assertEquals(0.61f, ArmorDefenseHandler.getTotalReduction(player, sources.method_48831()), 1e-4);
    }

    @Test
    void fullSoulSetGrantsMagicImmunityOnlyWhenComplete() {
        class_3222 player = TestHost.player();
        class_1792[] soul = {tmwItems.SOUL_BOOTS, tmwItems.SOUL_LEGGINGS, tmwItems.SOUL_CHESTPLATE, tmwItems.SOUL_HELMET};
        // Three soul pieces plus a defense helmet do not grant the effect after a tick; swapping
        // in the soul helmet grants it after one more tick.
        for (int i = 0; i < 3; i++) player.method_5673(SLOTS[i], new class_1799(soul[i]));
        player.method_5673(SLOTS[3], new class_1799(tmwItems.DEFENSE_HELMET));
        TestHost.ticks(1);
        assertFalse(player.method_6059(tmwEffect.MagicImmunity));
        player.method_5673(SLOTS[3], new class_1799(soul[3]));
        TestHost.ticks(1);
        assertTrue(player.method_6059(tmwEffect.MagicImmunity));
    }
}

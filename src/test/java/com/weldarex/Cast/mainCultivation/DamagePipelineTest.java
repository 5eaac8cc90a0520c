/*
 * Checks the main-art damage hooks by calling MainCultivationList.modifyDamage and
 * modifyDamageTaken directly on the shared player, with no real hit. The test unlocks and equips
 * YAN_SHEN_GONG at a set level, then compares fire and non-fire sources, a non-player attacker and
 * the unequipped case. The player's previously equipped art is saved first and put back at the
 * end.
 */
package com.weldarex.Cast.mainCultivation;

import com.weldarex.TestHost;
import com.weldarex.component.PlayerMainCultivationData;
import com.weldarex.entity.tmwEntity;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8109;
import net.minecraft.class_8111;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The damage steps MixinLivingEntity calls (main-art outgoing and incoming modifiers), tested up to the mixin. */
class DamagePipelineTest {

    /**
     * The expected values fit 10% per level on fire damage. At level 3, a fire hit of 10 becomes
     * 13 going out and 7 coming in. At level 10 it becomes 20 going out and 0 coming in.
     */
    @Test
    void fireArtRaisesOwnFireDamageAndCutsFireTaken() {
        class_3222 player = TestHost.player();
        PlayerMainCultivationData data = PlayerMainCultivationData.of(player);
        // The player is shared by every test, so the art that was equipped is kept and restored in
        // the finally block.
        class_2960 before = data.getEquipped();
        class_2960 art = MainCultivationList.YAN_SHEN_GONG;
        data.unlock(player, art, 3);
        data.setLevel(player, art, 3);
        data.setEquipped(player, art);
        class_8109 sources = TestHost.world().method_48963();
        class_1282 fire = sources.method_48796(class_8111.field_42337, player);
        try {
            assertEquals(13f, MainCultivationList.modifyDamage(player, fire, 10f), 1e-4);
            // A source from a different factory method on the same player is left at 10. Only the
            // fire source is scaled.
            assertEquals(10f, MainCultivationList.modifyDamage(player, sources.method_48802(player), 10f), 1e-4);
            assertEquals(7f, MainCultivationList.modifyDamageTaken(player, fire, 10f), 1e-4);
            // A bear spirit has no main-art data, so neither hook changes its numbers, whether it
            // is attacking or being hit.
            class_1309 bear = tmwEntity.BEAR_SPIRIT_ENTITY_TYPE.method_5883(TestHost.world());
            assertEquals(10f, MainCultivationList.modifyDamage(bear, sources.method_48796(class_8111.field_42337, bear), 10f), 1e-4);
            assertEquals(10f, MainCultivationList.modifyDamageTaken(bear, fire, 10f), 1e-4);
            data.setLevel(player, art, 10);
            assertEquals(20f, MainCultivationList.modifyDamage(player, fire, 10f), 1e-4);
            assertEquals(0f, MainCultivationList.modifyDamageTaken(player, fire, 10f), 1e-4);
            // With no art equipped, the boost is gone even though the level stays at 10.
            data.setEquipped(player, null);
            assertEquals(10f, MainCultivationList.modifyDamage(player, fire, 10f), 1e-4);
        } finally {
            data.setEquipped(player, before);
        }
    }
}

/*
 * Exercises a main art end to end, going through the same packets a client would send. Each test
 * first learns YAN_SHEN_GONG from its slip on a reset player, then equips it with
 * PlayerMainCultivationEquipPacketC2S. The tests then check the art's effect, its cheaper fire
 * casts, its mana regeneration over ticks, and its level-up after enough ticks. Each test unequips
 * at the end, so the shared player carries no art into the next test.
 */
package com.weldarex.Cast.mainCultivation;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.TestHost;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.PlayerCastData;
import com.weldarex.component.PlayerMainCultivationData;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;
import com.weldarex.item.tmwItems;
import com.weldarex.network.packets.PlayerMainCultivationEquipPacketC2S;
import com.weldarex.network.packets.StartCastPacketC2S;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_8111;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** A main art learned from its slip and equipped through the packet (effect, cost cut, damage modifiers up to the mixin). */
class MainCultivationTest {

    @Test
    void equippedFireArtGivesItsEffectCutsFireCostAndScalesFireDamage() {
        class_3222 p = learnYanShenGong();
        // HOU_TU_GONG was never learned, so equipping it is refused and nothing is equipped.
        ClientPlayNetworking.send(new PlayerMainCultivationEquipPacketC2S(null, MainCultivationList.HOU_TU_GONG));
        assertNull(PlayerMainCultivationData.of(p).getEquipped());
        ClientPlayNetworking.send(new PlayerMainCultivationEquipPacketC2S(null, MainCultivationList.YAN_SHEN_GONG));
        assertTrue(p.method_6059(tmwEffect.YANXIN_EFFECT));

        // Starts with 100 of 100 fire mana, so the cost of one fireball shows as the drop to 92.
        EntityManaData mana = new EntityManaData(0, 0, 3, 0, 0, 100, 100, 0, 0, 0, 0, 0, 0);
        p.setAttached(tmwComponent.ENTITY_MANA_DATA, mana);
        // The cooldown is cleared first so an earlier cast cannot block this one.
        CastCooldownManager.setCooldown(p.method_5667(), CastList.FIREBALL_SKILL, 0);
        ClientPlayNetworking.send(new StartCastPacketC2S(CastList.FIREBALL_SKILL, null));
        assertEquals(92, mana.getfire_mana());

        class_1282 fire = new class_1282(class_8111.field_42335, p);
        // At the level the slip gives, a fire hit of 10 becomes 11 going out and 9 coming in. A
        // source of another type stays at 10.
        assertEquals(11f, MainCultivationList.modifyDamage(p, fire, 10f), 1e-4);
        assertEquals(9f, MainCultivationList.modifyDamageTaken(p, fire, 10f), 1e-4);
        assertEquals(10f, MainCultivationList.modifyDamage(p, new class_1282(class_8111.field_42342, p), 10f));

        // The packet's first argument is the art to take off; with null as the second, nothing
        // replaces it. The effect and the damage boost both go away.
        ClientPlayNetworking.send(new PlayerMainCultivationEquipPacketC2S(MainCultivationList.YAN_SHEN_GONG, null));
        assertFalse(p.method_6059(tmwEffect.YANXIN_EFFECT));
        assertEquals(10f, MainCultivationList.modifyDamage(p, fire, 10f));
        // Fireballs spawned by the cast are removed so they do not reach other tests.
        TestHost.world().getEntities().stream().filter(e -> e.method_5864() == com.weldarex.entity.tmwEntity.FIREBALL_ENTITY).forEach(class_1297::method_31472);
    }

    @Test
    void equippedArtRegeneratesItsElementManaOverTicks() {
        class_3222 p = learnYanShenGong();
        // Fire mana starts at 0 with a cap of 1000, so any regeneration shows plainly.
        EntityManaData mana = new EntityManaData(0, 0, 1, 0, 0, 0, 1000, 0, 0, 0, 0, 0, 0);
        p.setAttached(tmwComponent.ENTITY_MANA_DATA, mana);
        ClientPlayNetworking.send(new PlayerMainCultivationEquipPacketC2S(null, MainCultivationList.YAN_SHEN_GONG));
        // After 200 ticks, fire mana reads 5, which matches one point per 40 ticks.
        TestHost.ticks(200);
        assertEquals(5, mana.getfire_mana());
        // The art is unequipped so it does not keep regenerating in later tests.
        ClientPlayNetworking.send(new PlayerMainCultivationEquipPacketC2S(MainCultivationList.YAN_SHEN_GONG, null));
    }

    @Test
    void equippedArtGainsProgressUntilItBreaksThroughAndUnlocksItsSpells() {
        class_3222 p = learnYanShenGong();
        p.setAttached(tmwComponent.ENTITY_MANA_DATA, new EntityManaData(0, 0, 1, 0, 0, 0, 1000, 0, 0, 0, 0, 0, 0));
        ClientPlayNetworking.send(new PlayerMainCultivationEquipPacketC2S(null, MainCultivationList.YAN_SHEN_GONG));
        // After 440 ticks the art has reached level 2. YANXIN_EFFECT's amplifier then reads 1, and
        // the level's unlock spells are added to the cast data.
        TestHost.ticks(11 * 40);
        PlayerMainCultivationData data = PlayerMainCultivationData.of(p);
        assertEquals(2, data.getLevel(MainCultivationList.YAN_SHEN_GONG));
        assertEquals(1, p.method_6112(tmwEffect.YANXIN_EFFECT).method_5578());
        assertTrue(p.getAttached(tmwComponent.PLAYER_CAST_DATA).getUnlockedSpells().containsAll(ElementMainCultivation.LEVEL_UNLOCK_SPELLS));
        ClientPlayNetworking.send(new PlayerMainCultivationEquipPacketC2S(MainCultivationList.YAN_SHEN_GONG, null));
    }

    /** The slip of YanShenGong used from the hand, on a player with no main art and no spells. */
    private static class_3222 learnYanShenGong() {
        class_3222 p = TestHost.player();
        p.removeAttached(tmwComponent.PLAYER_MAIN_CULTIVATION_DATA);
        p.setAttached(tmwComponent.PLAYER_CASTPROF_DATA, null);
        p.setAttached(tmwComponent.PLAYER_CAST_DATA, new PlayerCastData());
        class_1799 slip = new class_1799(tmwItems.LEARN_YANSHEN_GONG);
        // LEARN_PROCESS is set to 1f before the slip is used from the main hand.
        slip.method_57379(tmwComponent.LEARN_PROCESS, 1f);
        p.method_6122(class_1268.field_5808, slip);
        slip.method_7909().method_7836(TestHost.world(), p, class_1268.field_5808);
        return p;
    }
}

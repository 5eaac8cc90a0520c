/*
 * Forges a sword through calculateAttributes and attaches a handle accessory through WeaponData.
 * It then checks the summed modifiers and the max damage. Next, a WeaponItemAnimatePacketC2S
 * attack is sent and the server is ticked. The hit must land after a delay, only on the entity
 * inside the arc, and must charge metal mana and one point of durability. The second test checks
 * that a swing that hits nothing, or one made with no mana, costs nothing and hurts nobody. sum()
 * and bear() are shared helpers.
 */
package com.weldarex.item.Weapon;

import com.weldarex.TestHost;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.AttributeInfo;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.WeaponData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.LivingEntity.BearSpirit.BearSpiritEntity;
import com.weldarex.entity.tmwEntity;
import com.weldarex.item.Accessory.weapon.AbstractAccessoryItem;
import com.weldarex.item.tmwItems;
import com.weldarex.network.packets.WeaponItemAnimatePacketC2S;
import com.weldarex.tmwAttributes;

import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Forged weapon attributes, accessory bonuses and the delayed arc attack sent on swing. */
class WeaponTest {

    /**
     * Adds the values of every modifier in the stack's modifier component whose attribute equals
     * the argument, so several modifiers on one attribute count as a single total.
     */
    private static double sum(class_1799 stack, Object attribute) {
        double total = 0;
        for (class_9285.class_9287 e : stack.method_57824(class_9334.field_49636).comp_2393())
            if (e.comp_2395().equals(attribute)) total += e.comp_2396().comp_2449();
        return total;
    }

    /**
     * Spawns at y 64 at the given x and z, and adds the entity to the test world so server ticks
     * process it.
     */
    private static BearSpiritEntity bear(double x, double z) {
        BearSpiritEntity bear = tmwEntity.BEAR_SPIRIT_ENTITY_TYPE.method_5883(TestHost.world());
        bear.method_5814(x, 64, z);
        TestHost.world().method_8649(bear);
        return bear;
    }

    @Test
    void forgedSwordWithHandleHitsWiderArcAndPaysManaAndDurability() {
        class_3222 player = TestHost.player();
        class_1799 sword = new class_1799(tmwItems.PRIMARY_SWORD);
        SwordWeaponItem item = (SwordWeaponItem) tmwItems.PRIMARY_SWORD;
        // The two sets of stacks and their counts fix the totals asserted below: damage 6.0, -1.9,
        // mana cost 7.0 and max damage 520.
        item.calculateAttributes(sword, Set.of(new class_1799(tmwItems.BASE_SWORD, 1)), Set.of(new class_1799(class_1802.field_8620, 32),
                new class_1799(tmwItems.LING_STONE, 40), new class_1799(tmwBlocks.LING_WOODEN_PLANKS.method_8389(), 5)));
        class_1799 handle = new class_1799(tmwItems.LONG_HANDLE);
        ((AbstractAccessoryItem) tmwItems.LONG_HANDLE).calculateAndSetAttributes(handle,
                Set.of(new class_1799(tmwBlocks.LING_WOODEN_LOG.method_8389(), 5)), Set.of());
        // Slot HANDLE1 maps to the handle's id and its computed accessory data, so the sword's
        // totals include the handle.
        sword.method_57379(tmwComponent.WEAPON_DATA, new WeaponData(Map.of(SlotType.HANDLE1,
                new AttributeInfo(class_2960.method_60655("tmw", "long_handle"), handle.method_57824(tmwComponent.ACCESSORY_DATA)))));
        player.method_6122(class_1268.field_5808, sword);
        item.method_7836(TestHost.world(), player, class_1268.field_5808);
        assertEquals(6.0, sum(sword, class_5134.field_23721), 1e-4);
        assertEquals(-1.9, sum(sword, class_5134.field_23723), 1e-4);
        assertEquals(7.0, sum(sword, tmwAttributes.MANA_COST), 1e-4);
        assertEquals(520, sword.method_7936());

        EntityManaData mana = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        // Every max is set to 1000, and then only the fourth pool is filled. That is the pool read
        // as metal mana, against which the swing's cost is measured.
        mana.SetMutipleMaxMana(1000, 1000, 1000, 1000, 1000, true, player);
        mana.addMutipleMana(0, 0, 0, 1000, 0, player);
        int metal = mana.getmetal_mana();
        // The player is placed far from the other tests' coordinates, with angles -90 and 0.
        player.method_5808(5800.5, 64, 5800.5, -90, 0);
        // The first bear is 3.2 blocks away at 20 degrees: offset (3.007, 1.094). The second is
        // only 2 blocks away but at 60 degrees: offset (1.0, 1.732). The second is nearer, so it
        // is the angle that keeps it out of the arc.
        double a = Math.toRadians(20), c = Math.toRadians(60);
        BearSpiritEntity inArc = bear(5800.5 + 3.2 * Math.cos(a), 5800.5 + 3.2 * Math.sin(a));
        BearSpiritEntity outside = bear(5800.5 + 2 * Math.cos(c), 5800.5 + 2 * Math.sin(c));
        // The packet carries a copy of the sword. The damage and cost assertions below read the
        // held stack, so the server handler works on the held sword.
        ClientPlayNetworking.send(new WeaponItemAnimatePacketC2S(sword.method_7972(), WeaponActionType.ATTACK));
        // After 3 ticks the target is still at full health; only the fourth tick applies the hit,
        // so the attack is delayed.
        TestHost.ticks(3);
        assertEquals(inArc.method_6063(), inArc.method_6032());
        TestHost.ticks(1);
        assertTrue(inArc.method_6032() < inArc.method_6063());
        assertEquals(outside.method_6063(), outside.method_6032());
        // The charge equals the summed MANA_COST of 7.
        assertEquals(metal - 7, mana.getmetal_mana());
        assertEquals(1, sword.method_7919());
        // The entities are discarded and the hand is cleared, because the world and player are
        // shared.
        inArc.method_31472();
        outside.method_31472();
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
    }

    @Test
    void missOrMissingManaCostsNothingAndHurtsNobody() {
        class_3222 player = TestHost.player();
        class_1799 sword = new class_1799(tmwItems.PRIMARY_SWORD);
        player.method_6122(class_1268.field_5808, sword);
        tmwItems.PRIMARY_SWORD.method_7836(TestHost.world(), player, class_1268.field_5808);
        EntityManaData mana = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        mana.SetMutipleMaxMana(1000, 1000, 1000, 1000, 1000, true, player);
        mana.addMutipleMana(0, 0, 0, 1000, 0, player);
        int metal = mana.getmetal_mana();
        // Nothing is spawned near this spot yet, so the first swing hits nothing: metal mana is
        // unchanged and damage stays 0.
        player.method_5808(5850.5, 64, 5800.5, -90, 0);
        ClientPlayNetworking.send(new WeaponItemAnimatePacketC2S(sword.method_7972(), WeaponActionType.ATTACK));
        TestHost.ticks(4);
        assertEquals(metal, mana.getmetal_mana());
        assertEquals(0, sword.method_7919());

        // The bear stands 2 blocks along x from the player, in the same direction as the first
        // test's target.
        BearSpiritEntity bear = bear(5852.5, 5800.5);
        // Each pool is reduced by its own current amount, emptying all five; the next swing must
        // then leave the bear at full health and the sword unworn.
        mana.ReduceMutipleMana(mana.getwooden_mana(), mana.getfire_mana(), mana.getearth_mana(), mana.getmetal_mana(), mana.getwater_mana(), false, null, player);
        ClientPlayNetworking.send(new WeaponItemAnimatePacketC2S(sword.method_7972(), WeaponActionType.ATTACK));
        TestHost.ticks(4);
        assertEquals(bear.method_6063(), bear.method_6032());
        assertEquals(0, sword.method_7919());
        bear.method_31472();
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
    }
}

/*
 * Tests the repair and barrier diagrams in a second eye, each drawing mana from a chest on an
 * `ArrayKit` site. Repair takes one matching item from a sit once per weapon and then mends five
 * durability per second for five mana. With no mana it stops mending, and a weapon put into the
 * eye later takes its own material. The barrier pushes a zombie out to its edge for mana and
 * leaves the player who started it where they stood.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.TestHost;
import com.weldarex.block.blockentity.ArrayEye.second.SecondArrayEyeEntity;
import com.weldarex.block.blockentity.ArraySit.ArraySitEntity;
import com.weldarex.block.blockentity.ManaChestBlock.ManaChestBlockEntity;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;

import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The repair and barrier diagrams in a second eye. */
class RepairBarrierTest {

    /**
     * Puts 200 in that component and then applies `damage`, so the damage read back is the
     * argument itself.
     */
    private static class_1799 damagedSword(int damage) {
        class_1799 sword = new class_1799(tmwItems.PRIMARY_SWORD);
        sword.method_57379(class_9334.field_50072, 200);
        sword.method_7974(damage);
        return sword;
    }

    @Test
    void repairTakesOneMaterialOnceThenFiveDurabilityForFiveManaEachSecond() {
        try (ArrayKit kit = new ArrayKit()) {
            class_1799 sword = damagedSword(100);
            SecondArrayEyeEntity eye = kit.eye(tmwBlocks.SECOND_ARRAYEYE_BLOCK, tmwItems.REPAIR_ARRAYDIAGRAM, sword);
            ArraySitEntity seat = kit.sit(kit.center.method_10089(8), new class_1799(tmwItems.BASE_SWORD, 3));
            ManaChestBlockEntity chest = kit.chest(kit.center.method_10088(5), 100);
            kit.start();
            TestHost.ticks(41);
            // Forty-one ticks: one material takes off 50, then two seconds take off 5 each, 100 −
            // 50 − 5 − 5 = 40.
            assertEquals(100 - 50 - 5 - 5, sword.method_7919());
            // One material is used, 3 becomes 2.
            assertEquals(2, seat.method_5438(0).method_7947());
            // Two seconds at 5 mana each, 100 − 10.
            assertEquals(90, chest.getMana());
            chest.setMana(0);
            TestHost.ticks(40);
            // With the chest emptied, another 40 ticks leave the damage at 40.
            assertEquals(40, sword.method_7919(), "no mana, no repair");
        }
    }

    @Test
    void eachWeaponRepairedInTurnTakesItsOwnMaterial() {
        try (ArrayKit kit = new ArrayKit()) {
            class_1799 first = damagedSword(60);
            SecondArrayEyeEntity eye = kit.eye(tmwBlocks.SECOND_ARRAYEYE_BLOCK, tmwItems.REPAIR_ARRAYDIAGRAM, first);
            ArraySitEntity seat = kit.sit(kit.center.method_10089(8), new class_1799(tmwItems.BASE_SWORD, 3));
            kit.chest(kit.center.method_10088(5), 100);
            kit.start();
            TestHost.ticks(41);
            // 60 − 50 − 5 − 5 brings the first sword to exactly zero.
            assertEquals(0, first.method_7919());
            class_1799 second = damagedSword(100);
            eye.method_5447(1, second);
            TestHost.ticks(40);
            // The second weapon takes its own material, so the stack goes 3 → 2 → 1.
            assertEquals(1, seat.method_5438(0).method_7947());
            assertEquals(100 - 50 - 5 - 5, second.method_7919());
        }
    }

    @Test
    void barrierPushesOthersToItsEdgeForManaAndSparesTheStarter() {
        try (ArrayKit kit = new ArrayKit()) {
            SecondArrayEyeEntity eye = kit.eye(tmwBlocks.SECOND_ARRAYEYE_BLOCK, tmwItems.BARRIER_ARRAYDIAGRAM, class_1799.field_8037);
            // A range of 6 sets the barrier's size.
            eye.method_5438(0).method_57379(tmwComponent.RANGE, 6);
            ManaChestBlockEntity chest = kit.chest(kit.center.method_10077(25), 100);
            class_1642 zombie = new class_1642(class_1299.field_6051, kit.world);
            // The zombie starts 3.5 blocks from the eye along x, inside the barrier.
            zombie.method_5814(kit.center.method_10263() + 3.5, kit.center.method_10264() + 0.5, kit.center.method_10260() + 0.5);
            kit.world.method_8649(zombie);
            class_243 player = kit.player.method_19538();
            kit.start();
            TestHost.ticks(21);
            // After 21 ticks the zombie is about 9 blocks from the center's middle, give or take
            // 0.6.
            assertEquals(9.0, zombie.method_19538().method_1022(class_243.method_24953(kit.center)), 0.6);
            // The starter is spared, so the player's position must be exactly what it was before
            // `start`.
            assertEquals(player, kit.player.method_19538());
            assertEquals(95, chest.getMana());
        }
    }
}

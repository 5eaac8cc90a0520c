/*
 * Array mana-payment test built on an ArrayKit. try-with-resources closes the kit so its world and
 * entities do not leak into other tests. The test calls ManaProcessor.processTotalMana three
 * times: once with every source available, once with nothing to pay, and once paying with the
 * player's health.
 */
package com.weldarex.Array;

import com.weldarex.block.blockentity.ManaChestBlock.ManaChestBlockEntity;
import com.weldarex.item.ArrayDiagram.ArrayKit;

import net.minecraft.class_1299;
import net.minecraft.class_1646;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** How arrays pay mana: corner stores, then villagers, then one player (or the player's life). */
class ManaProcessorTest {

    @Test
    void cornerStoresThenVillagersThenThePlayerPay() {
        try (ArrayKit kit = new ArrayKit()) {
            // A chest holding 10 mana placed at offset (-4, 0, 4) from the centre, plus two
            // villagers 2 blocks along +x.
            ManaChestBlockEntity chest = kit.chest(kit.center.method_10069(-4, 0, 4), 10);
            class_1646[] villagers = {new class_1646(class_1299.field_6077, kit.world), new class_1646(class_1299.field_6077, kit.world)};
            for (class_1646 v : villagers) {
                v.method_5814(kit.center.method_10263() + 2, kit.center.method_10264(), kit.center.method_10260());
                kit.world.method_8649(v);
            }
            kit.mana(20);
            // A cost of 30 drains the chest to 0 and kills both villagers. The player's mana is
            // expected to end at 80.
            assertTrue(ManaProcessor.processTotalMana(kit.world, kit.center, 30, 4, false, true));
            assertEquals(0, chest.getMana());
            for (class_1646 v : villagers) assertTrue(v.method_29504());
            assertEquals(100 - 20, kit.mana(), "the last 10 from both metal and water");

            kit.mana(0);
            // With the player's mana at 0 and the health flag false, the payment fails and the
            // newest chat message names the shortage.
            assertFalse(ManaProcessor.processTotalMana(kit.world, kit.center, 10, 4, false, false));
            assertTrue(kit.player.messages.getLast().getString().contains("灵力不足"));
            kit.player.method_6033(20);
            // With the health flag true, a cost of 10 takes health from 20 to 18, which is 2
            // health for 10 mana.
            assertTrue(ManaProcessor.processTotalMana(kit.world, kit.center, 10, 4, true, false));
            assertEquals(18, kit.player.method_6032(), 1e-6);
        }
    }
}

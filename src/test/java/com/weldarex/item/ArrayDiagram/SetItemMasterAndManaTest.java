/*
 * Tests the set-master diagram in a primary eye with two primary swords as input. When the output
 * slot is occupied, the start is refused with a chat message and neither items nor mana are taken.
 * Once the output is free, one sword moves into it bound to the player's UUID for 10 mana. The
 * second test checks that exactly one item leaves the stack.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.block.blockentity.ArrayEye.primary.ArrayEyeEntity;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;

import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The set-master diagram in a primary eye. */
class SetItemMasterAndManaTest {

    @Test
    void bindsOneInputItemToThePlayerIntoTheOutputUnlessTheOutputIsTaken() {
        try (ArrayKit kit = new ArrayKit()) {
            ArrayEyeEntity eye = kit.eye(tmwBlocks.PRIMARY_ARRAYEYE_BLOCK, tmwItems.SETMASTER_ARRAYDIAGRAM, new class_1799(tmwItems.PRIMARY_SWORD, 2));
            // The occupied output slot makes the start refuse.
            eye.method_5447(2, new class_1799(tmwItems.SHATTERED_SOUL));
            kit.mana(10);
            kit.start();
            assertTrue(kit.player.messages.getLast().getString().contains("输出槽已有物品"));
            assertEquals(2, eye.method_5438(1).method_7947());
            // Five pools of 10 are untouched.
            assertEquals(50, kit.mana());

            eye.method_5447(2, class_1799.field_8037);
            kit.start();
            assertEquals(1, eye.method_5438(1).method_7947());
            assertEquals(tmwItems.PRIMARY_SWORD, eye.method_5438(2).method_7909());
            // The bound owner must be the starting player's UUID.
            assertEquals(kit.player.method_5667(), eye.method_5438(2).method_57824(tmwComponent.MASTER_AND_MANA).ownerUuid());
            // Binding costs 10 of the 50.
            assertEquals(40, kit.mana());
        }
    }

    @Test
    void bindingFromAStackMovesExactlyOneItemIntoTheOutput() {
        try (ArrayKit kit = new ArrayKit()) {
            ArrayEyeEntity eye = kit.eye(tmwBlocks.PRIMARY_ARRAYEYE_BLOCK, tmwItems.SETMASTER_ARRAYDIAGRAM, new class_1799(tmwItems.PRIMARY_SWORD, 2));
            kit.mana(10);
            kit.start();
            assertEquals(tmwItems.PRIMARY_SWORD, eye.method_5438(2).method_7909());
            assertEquals(1, eye.method_5438(2).method_7947());
            // No items are created or lost: input and output together still hold 2.
            assertEquals(2, eye.method_5438(1).method_7947() + eye.method_5438(2).method_7947());
        }
    }
}

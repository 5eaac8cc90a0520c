/*
 * Covers the crafting diagram. The first test tracks the node distance that using the diagram item
 * advances. The second test builds a recipe on an `ArrayKit` site: a creation core in a primary
 * eye and four ling stones on sits 2 blocks away. It checks that starting without mana takes
 * nothing, that starting with mana consumes the inputs at once, and that the result appears after
 * 101 ticks.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.TestHost;
import com.weldarex.block.blockentity.ArrayEye.primary.ArrayEyeEntity;
import com.weldarex.block.blockentity.ArraySit.ArraySitEntity;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;

import net.minecraft.class_1268;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The crafting diagram in a primary eye (and its node distance). */
class CraftingTest {

    /**
     * Shows the cycle: the first use yields 1, 63 goes to 64, and one more use wraps 64 back to 1.
     */
    @Test
    void nodeDistanceCyclesOneToSixtyFour() {
        class_1799 diagram = new class_1799(tmwItems.CRAFTING_ARRAYDIAGRAM);
        TestHost.player().method_6122(class_1268.field_5808, diagram);
        // Calls the item's use method with the diagram in the hand it was just put in.
        diagram.method_7909().method_7836(TestHost.world(), TestHost.player(), class_1268.field_5808);
        assertEquals(1, diagram.method_57824(tmwComponent.RANGE));
        diagram.method_57379(tmwComponent.RANGE, 63);
        diagram.method_7909().method_7836(TestHost.world(), TestHost.player(), class_1268.field_5808);
        assertEquals(64, diagram.method_57824(tmwComponent.RANGE));
        diagram.method_7909().method_7836(TestHost.world(), TestHost.player(), class_1268.field_5808);
        assertEquals(1, diagram.method_57824(tmwComponent.RANGE));
        // Empties the shared player's hand so later tests start with nothing held.
        TestHost.player().method_6122(class_1268.field_5808, class_1799.field_8037);
    }

    @Test
    void startCraftsTheShippedGridRecipeIntoTheEyeForMana() {
        try (ArrayKit kit = new ArrayKit()) {
            // the mod's nonmana_crafting_diagramcore recipe: ling stones around a creation core
            ArrayEyeEntity eye = kit.eye(tmwBlocks.PRIMARY_ARRAYEYE_BLOCK, tmwItems.CRAFTING_ARRAYDIAGRAM, new class_1799(tmwItems.CREATCORE));
            // A range of 2 matches the sits placed 2 blocks from the eye.
            eye.method_5438(0).method_57379(tmwComponent.RANGE, 2);
            ArraySitEntity[] sits = new ArraySitEntity[4];
            for (int i = 0; i < 4; i++) {
                // Worked offsets: i=0 gives (0, -2), i=1 (-2, 0), i=2 (2, 0), i=3 (0, 2), one sit
                // on each side.
                sits[i] = kit.sit(kit.center.method_10069(i == 1 ? -2 : i == 2 ? 2 : 0, 0, i == 0 ? -2 : i == 3 ? 2 : 0), new class_1799(tmwItems.LING_STONE));
            }
            // The player's mana is still zero from the kit, so this start must leave the stones on
            // their sits.
            kit.start();
                        assertFalse(sits[0].method_5438(0).method_7960());

            kit.mana(10);
            kit.start();
            // 2 × range 2 from each of two pools is 4 + 4 = 8, taken from the 50.
            assertEquals(50 - 8, kit.mana(), "2*range from metal and from water");
            assertTrue(eye.hasStart);
            for (ArraySitEntity sit : sits) assertTrue(sit.method_5438(0).method_7960());
            // The inputs are gone and the output slot stays empty until the craft finishes.
            assertTrue(eye.method_5438(1).method_7960());
            assertTrue(eye.method_5438(2).method_7960());
            TestHost.ticks(101);
            assertEquals(tmwItems.NONMANA_CRAFTING_DIAGRAMCORE, eye.method_5438(2).method_7909());
            assertFalse(eye.hasStart);
        }
    }
}

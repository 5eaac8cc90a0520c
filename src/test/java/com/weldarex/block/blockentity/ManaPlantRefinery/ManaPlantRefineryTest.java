/*
 * Builds a three-block refinery column around a core position and checks that four high-power ling
 * items do not form it while five do. It then adds water, loads two QingYunZhu, opens the screen
 * and feeds ling stones until ling water appears. The final assertions fix the recipe's result:
 * all 1000 water becomes 100 ling water, the input slot is emptied, and two ZhuRu and a ZhuLi land
 * in output slots 9 and 10. The last lines close the menu, clear the inventory and set all three
 * blocks back to air, so later tests find the area empty.
 */
package com.weldarex.block.blockentity.ManaPlantRefinery;

import com.weldarex.TestHost;
import com.weldarex.block.tmwBlocks;
import com.weldarex.item.tmwItems;
import com.weldarex.network.packets.PosPacketC2S;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The refinery column is formed, then refines a mana plant by its tmw:manaplant_refinery recipe. */
class ManaPlantRefineryTest {
    @Test
    void columnFormsAndRefinesQingYunZhuIntoRecipeOutputsAndLingWater() {
        var world = TestHost.world();
        class_3222 p = TestHost.player();
        class_2338 core = new class_2338(340, 70, 200);
        world.method_8652(core.method_10074(), tmwBlocks.MANAPLANTREFINERYDEEP_BLOCK.method_9564(), 3);
        world.method_8652(core, tmwBlocks.MANAPLANTREFINERYCORE_BLOCK.method_9564(), 3);
        world.method_8652(core.method_10084(), tmwBlocks.MANAPLANTREFINERYTOP_BLOCK.method_9564(), 3);
        // Four items are one short: after this use there must still be no refinery block entity
        // below the core.
        TestHost.useBlock(core, new class_1799(tmwItems.HIGHPOWERLING, 4));
        assertFalse(world.method_8321(core.method_10074()) instanceof ManaPlantRefineryEntity);
        TestHost.useBlock(core, new class_1799(tmwItems.HIGHPOWERLING, 5));
        // The fifth use takes the whole stack in hand. Forming puts the block entity at the bottom
        // position and turns the top into the plain refinery block.
        assertTrue(p.method_6047().method_7960());
        ManaPlantRefineryEntity refinery = (ManaPlantRefineryEntity) world.method_8321(core.method_10074());
        assertSame(tmwBlocks.MANAPLANTREFINERY_BLOCK, world.method_8320(core.method_10084()).method_26204());

        // Using a water bucket on the top block is expected to add exactly 1000 water to the
        // entity below.
        TestHost.useBlock(core.method_10084(), new class_1799(class_1802.field_8705));
        assertEquals(1000, refinery.getWaterAmount());
        refinery.method_5447(0, new class_1799(tmwItems.QINGYUNZHU_ITEM, 2));
        TestHost.useBlock(core, class_1799.field_8037);
        ManaPlantRefineryScreenHandler screen = (ManaPlantRefineryScreenHandler) p.field_7512;
        p.method_31548().method_7394(new class_1799(tmwItems.LING_STONE));
        // The packet carries the bottom position, where the entity lives, and activation must read
        // at least 50 right after it is sent.
        ClientPlayNetworking.send(new PosPacketC2S(core.method_10074()));
        assertTrue(screen.getActivation() >= 50);
        // The loop stops as soon as any ling water exists or after 200 ticks. Whenever activation
        // reads below 55, another ling stone is used on the core before the tick runs.
        for (int i = 0; i < 200 && refinery.getLingWaterAmount() == 0; i++) {
            if (screen.getActivation() < 55) TestHost.useBlock(core, new class_1799(tmwItems.LING_STONE));
            TestHost.ticks(1);
        }
        assertEquals(100, refinery.getLingWaterAmount());
        assertEquals(0, refinery.getWaterAmount());
        assertTrue(refinery.method_5438(0).method_7960());
        assertTrue(refinery.method_5438(9).method_31574(tmwItems.ZHURU_ITEM));
        assertEquals(2, refinery.method_5438(9).method_7947());
        assertTrue(refinery.method_5438(10).method_31574(tmwItems.ZHULI_ITEM));
        // The menu is closed before the inventory is cleared and the three column blocks are set
        // to air.
        p.method_7346();
        refinery.method_5448();
        for (int dy = -1; dy <= 1; dy++) world.method_8652(core.method_10086(dy), class_2246.field_10124.method_9564(), 3);
    }
}

/*
 * Tests the XinFeng sword diagram in a second eye. Using the diagram in hand records its holder,
 * and that stack is then moved into the eye. The eye needs 10 mana from its two corner chests to
 * start, and it retries each tick without another `start`. While it runs, the holder gets the
 * effect and the eye's position, and the chests keep paying mana. Taking the diagram out clears
 * both within a tick.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.TestHost;
import com.weldarex.block.blockentity.ArrayEye.second.SecondArrayEyeEntity;
import com.weldarex.block.blockentity.ManaChestBlock.ManaChestBlockEntity;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;
import com.weldarex.item.tmwItems;

import net.minecraft.class_1268;
import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The XinFeng sword diagram in a second eye. */
class XinFengSwordDiagramTest {

    @Test
    void recordedHolderGetsTheSwordDomainForTenCornerManaUntilTheDiagramIsTaken() {
        try (ArrayKit kit = new ArrayKit()) {
            class_1799 diagram = new class_1799(tmwItems.XINFENG_ARRAYDIAGRAM);
            kit.player.method_6122(class_1268.field_5808, diagram);
            // Using the diagram while holding it records the player as its holder on this stack.
            diagram.method_7909().method_7836(kit.world, kit.player, class_1268.field_5808);
            kit.player.method_6122(class_1268.field_5808, class_1799.field_8037);
            SecondArrayEyeEntity eye = kit.eye(tmwBlocks.SECOND_ARRAYEYE_BLOCK, tmwItems.XINFENG_ARRAYDIAGRAM, class_1799.field_8037);
            // Replaces the fresh diagram that `eye` put in slot 0 with the recorded one.
            eye.method_5447(0, diagram);
            ManaChestBlockEntity a = kit.chest(kit.center.method_10069(5, 0, -5), 4);
            ManaChestBlockEntity b = kit.chest(kit.center.method_10069(-5, 0, 5), 3);
            kit.start();
            TestHost.ticks(2);
            assertFalse(eye.isRunning);
            // 4 + 3 = 7 is under the 10 needed, so nothing starts and nothing is taken.
            assertEquals(7, a.getMana() + b.getMana());

            // Raising `b` lets the eye start on its own next tick: 4 + 30 − 10 = 24.
            b.setMana(30);
            TestHost.ticks(1);
            assertTrue(eye.isRunning);
            assertEquals(kit.center, kit.player.getAttached(tmwComponent.EYE_POS));
            assertTrue(kit.player.method_6059(tmwEffect.SWORDARRAYCONTROLLER_EFFECT));
            assertEquals(24, a.getMana() + b.getMana());
            TestHost.ticks(40);
            // Forty running ticks cost 2 more, 24 → 22.
            assertEquals(22, a.getMana() + b.getMana());

            eye.method_5447(0, class_1799.field_8037);
            TestHost.ticks(1);
            assertNull(kit.player.getAttached(tmwComponent.EYE_POS));
            assertFalse(kit.player.method_6059(tmwEffect.SWORDARRAYCONTROLLER_EFFECT));
        }
    }
}

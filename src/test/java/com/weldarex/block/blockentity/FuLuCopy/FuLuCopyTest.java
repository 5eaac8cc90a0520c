/*
 * Checks that the talisman copier takes its mana needs from the input talisman's FULUMANA_DATA,
 * keeps those needs and any partial payment through a save and reload, and outputs a copy only
 * once fully paid. The reload is done by writing the block entity to NBT, removing it, building a
 * new one from that NBT and adding it back.
 */
package com.weldarex.block.blockentity.FuLuCopy;

import com.weldarex.TestHost;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.FuluManaData;
import com.weldarex.component.Talismans.CaptureEntity;
import com.weldarex.component.Talismans.TalismanAction;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The talisman copier copies a talisman once its mana is paid, also after a reload. */
class FuLuCopyTest {
    @Test
    void copyNeedsTheTalismanManaEvenAfterReload() {
        var world = TestHost.world();
        class_3222 p = TestHost.player();
        class_2338 pos = new class_2338(220, 70, 200);
        world.method_8652(pos, tmwBlocks.FULUCOPY_BLOCK.method_9564(), 3);
        TestHost.useBlock(pos, class_1799.field_8037);
        assertInstanceOf(FuLuCopyScreenHandler.class, p.field_7512);
        List<TalismanAction> chain = List.of(new CaptureEntity());
        class_1799 fulu = new class_1799(tmwItems.FULU);
        fulu.method_57379(tmwComponent.TALISMAN_ACTION, chain);
        // The input needs 2 of the first mana kind and 1 of the last.
        fulu.method_57379(tmwComponent.FULUMANA_DATA, new FuluManaData(2, 0, 0, 0, 1));
        FuLuCopyEntity copier = (FuLuCopyEntity) world.method_8321(pos);
        copier.method_5447(FuLuCopyEntity.INPUT_SLOT, fulu);
        copier.method_5447(FuLuCopyEntity.PAPER_SLOT, new class_1799(tmwItems.FAN_LING_PAPER, 2));
        copier.method_5447(FuLuCopyEntity.INK_SLOT, new class_1799(tmwItems.FAN_LINGINK, 2));
        // One tick lets the copier read the input's needs: max wooden mana becomes 2, the first
        // value.
        TestHost.ticks(1);
        assertEquals(2, copier.getMaxWoodenMana());
        // Half of the wooden mana is paid before the save.
        assertTrue(copier.addWoodenMana(1));

        // Writes the block entity to NBT, removes it, builds a new one from that NBT and adds it
        // back to the world.
        var nbt = copier.method_38244(world.method_30349());
        world.method_8544(pos);
        FuLuCopyEntity loaded = (FuLuCopyEntity) class_2586.method_11005(pos, world.method_8320(pos), nbt, world.method_30349());
        world.method_8438(loaded);
        // Both maxima survive the reload: 2 wooden and 1 water, the last value. Only 1 wooden is
        // paid, so no copy appears after two ticks.
        assertEquals(2, loaded.getMaxWoodenMana());
        assertEquals(1, loaded.getMaxWaterMana());
        TestHost.ticks(2);
        assertTrue(loaded.method_5438(FuLuCopyEntity.OUTPUT_SLOT).method_7960());

        // Paying the second wooden and the one water completes the cost; one tick later the copy
        // is in the output slot.
        assertTrue(loaded.addWoodenMana(1));
        assertTrue(loaded.addWaterMana(1));
        TestHost.ticks(1);
        class_1799 copy = loaded.method_5438(FuLuCopyEntity.OUTPUT_SLOT);
        assertInstanceOf(CaptureEntity.class, copy.method_57824(tmwComponent.TALISMAN_ACTION).getFirst());
        // The copy carries nine times the input's values: 2 becomes 18 and 1 becomes 9.
        assertEquals(new FuluManaData(18, 0, 0, 0, 9), copy.method_57824(tmwComponent.FULUMANA_DATA));
        // The copy uses one paper, and the input talisman stays in its slot.
        assertEquals(1, loaded.method_5438(FuLuCopyEntity.PAPER_SLOT).method_7947());
        assertEquals(1, loaded.method_5438(FuLuCopyEntity.INPUT_SLOT).method_7947());
        p.method_7346();
        loaded.method_5448();
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }
}

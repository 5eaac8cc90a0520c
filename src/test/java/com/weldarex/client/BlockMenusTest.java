/*
 * Places each of twelve menu blocks in turn at one distant position and simulates a main-hand
 * click on its top face through the server player's interaction manager. For each block it checks
 * that a server-side menu handler is open and that the client's current screen is an instance of
 * the mapped screen class. Both forge blocks map to the same forge screen class. The hand is
 * emptied first, and each block is removed before the next one is placed. At the end the menu is
 * closed and the client screen cleared.
 */
package com.weldarex.client;

import com.weldarex.TestHost;
import com.weldarex.block.blockentity.ArrayEye.primary.ArrayEyeScreen;
import com.weldarex.block.blockentity.ArrayEye.second.SecondArrayEyeScreen;
import com.weldarex.block.blockentity.CraftingArrayDiagram.CraftingArrayDiagramScreen;
import com.weldarex.block.blockentity.Forge.BasicForgeScreen;
import com.weldarex.block.blockentity.FuLuBlock.FuLuScreen;
import com.weldarex.block.blockentity.FuLuCopy.FuLuCopyScreen;
import com.weldarex.block.blockentity.LianDanLu.LianDanLuScreen;
import com.weldarex.block.blockentity.ManaChestBlock.ManaChestScreen;
import com.weldarex.block.blockentity.NoFuelFurnace.NoFuelFurnaceScreen;
import com.weldarex.block.blockentity.QianKunZhenXun.QianKunZhenXunScreen;
import com.weldarex.block.blockentity.YulingBlock.YulingScreen;
import com.weldarex.block.tmwBlocks;

import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_437;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Each block's menu opens from the block, with its server handler and, on the client, its screen. */
class BlockMenusTest {

    @Test
    void eachBlockOpensItsHandlerAndScreen() {
        // Map.ofEntries gives no fixed iteration order, so blocks are visited in an unspecified
        // order and each iteration has to stand on its own.
        Map<class_2248, Class<? extends class_437>> screens = Map.ofEntries(
                Map.entry(tmwBlocks.MANACHEST_BLOCK, ManaChestScreen.class),
                Map.entry(tmwBlocks.PRIMARY_ARRAYEYE_BLOCK, ArrayEyeScreen.class),
                Map.entry(tmwBlocks.SECOND_ARRAYEYE_BLOCK, SecondArrayEyeScreen.class),
                Map.entry(tmwBlocks.QIANKUNZHENXUN_BLOCK, QianKunZhenXunScreen.class),
                Map.entry(tmwBlocks.CRAFTINGARRAYDIAGRAM_BLOCK, CraftingArrayDiagramScreen.class),
                Map.entry(tmwBlocks.LIANDANLU, LianDanLuScreen.class),
                Map.entry(tmwBlocks.NOFUELFURNACE, NoFuelFurnaceScreen.class),
                Map.entry(tmwBlocks.FULU_BLOCK, FuLuScreen.class),
                Map.entry(tmwBlocks.FULUCOPY_BLOCK, FuLuCopyScreen.class),
                Map.entry(tmwBlocks.YULING_BLOCK, YulingScreen.class),
                Map.entry(tmwBlocks.BASIC_FORGE_BLOCK, BasicForgeScreen.class),
                Map.entry(tmwBlocks.FORGE_FACTORY_BLOCK, BasicForgeScreen.class));
        class_3222 p = TestHost.player();
        p.method_6122(class_1268.field_5808, class_1799.field_8037);
        class_2338 pos = new class_2338(-3000, 64, -3000);
        for (var entry : screens.entrySet()) {
            // Closing any menu left from the previous block means the assertions below see only
            // the handler opened by this click.
            p.method_7346();
            TestHost.world().method_8652(pos, entry.getKey().method_9564(), 3);
            // The hit points at the centre of the block's top face, one block above its origin,
            // with the up side and the inside flag false.
            class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5), class_2350.field_11036, pos, false);
            p.field_13974.method_14262(p, TestHost.world(), p.method_6047(), class_1268.field_5808, hit);
            class_437 screen = class_310.method_1551().field_1755;
            // The block's string form is the failure message, so a failing assertion names the
            // block.
            assertNotNull(p.field_7512, entry.getKey().toString());
            assertInstanceOf(entry.getValue(), screen, entry.getKey().toString());
            TestHost.world().method_8652(pos, class_2246.field_10124.method_9564(), 3);
        }
        p.method_7346();
        // Clearing the client screen leaves no menu screen open for later tests.
        class_310.method_1551().method_1507(null);
    }
}

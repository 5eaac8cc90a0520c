/*
 * Two tests of the fire-add-furnace art. In the first, the spell turns the lit vanilla furnace in
 * view into a no-fuel furnace that keeps its facing and contents, spends fire mana, and keeps
 * smelting. In the second, server start must not throw when the saved bound-furnace file is cut
 * short.
 */
package com.weldarex.Cast.cultivationArt;

import com.weldarex.Cast.CastList;
import com.weldarex.TestHost;
import com.weldarex.block.blockentity.NoFuelFurnace.NoFuelFurnaceBlockEntity;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.data.BoundFurnaceStorage;
import com.weldarex.network.packets.StartCastPacketC2S;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2609;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3861;
import net.minecraft.class_3865;
import net.minecraft.class_7800;
import net.minecraft.class_8786;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The fireaddfurnace_art spell turns the furnace looked at into a no-fuel furnace whose fuel lasts. */
class FireAddFurnaceArtTest {
    @Test
    void spellMakesFurnaceBurnWithoutUsingUpFuel() {
        var world = TestHost.world();
        class_3222 p = TestHost.player();
        // Adds a test smelting recipe with 0 experience and a 200-tick cook time. Every timing
        // below is based on this recipe.
        world.method_8433().add(new class_8786<>(class_2960.method_60655("tmw", "test_smelt_coal"),
                new class_3861("", class_7800.field_40642, class_1802.field_8713, new class_1799(class_1802.field_8620), 0, 200)));
        class_2338 pos = new class_2338(360, 70, 202);
        // A furnace facing north at (360, 70, 202). The spell must keep this facing.
        world.method_8652(pos, class_2246.field_10181.method_9564().method_11657(class_3865.field_11104, class_2350.field_11043), 3);
        class_2609 furnace = (class_2609) world.method_8321(pos);
        // Slot 0 holds two inputs and slot 1 holds one fuel-slot item. After 5 ticks the fuel slot
        // still has its single item, so the plain furnace has not used it up.
        furnace.method_5447(0, new class_1799(class_1802.field_8713, 2));
        furnace.method_5447(1, new class_1799(class_2246.field_10566.method_8389(), 1));
        TestHost.ticks(5);
        assertEquals(1, furnace.method_5438(1).method_7947());

        // Standing at z 200.5 facing +z with pitch 30, the player looks down toward the furnace at
        // z 202.
        p.method_5814(360.5, 70, 200.5);
        p.method_36456(0);
        p.method_36457(30);
        EntityManaData mana = p.getAttached(tmwComponent.ENTITY_MANA_DATA);
        // Raises every maximum to 500 and fills it, so the cost can be paid whatever it is.
        mana.SetMutipleMaxMana(500, 500, 500, 500, 500, true, p);
        mana.addMutipleMana(500, 500, 500, 500, 500, p);
        int fire = mana.getfire_mana();
        // Unlike the cast tests, this request carries the player's UUID.
        ClientPlayNetworking.send(new StartCastPacketC2S(CastList.FIREADDFURNACE_ART, p.method_5667()));
        // The block becomes NOFUELFURNACE, still facing north, fire mana drops, and the two inputs
        // carry over.
        assertSame(tmwBlocks.NOFUELFURNACE, world.method_8320(pos).method_26204());
        assertEquals(class_2350.field_11043, world.method_8320(pos).method_11654(class_3865.field_11104));
        assertTrue(fire > mana.getfire_mana());
        NoFuelFurnaceBlockEntity noFuel = (NoFuelFurnaceBlockEntity) world.method_8321(pos);
        assertEquals(2, noFuel.method_5438(0).method_7947());

        // 400 ticks cover two 200-tick cooks, so both inputs become outputs and the fuel slot is
        // left empty.
        TestHost.ticks(400);
        assertEquals(2, noFuel.method_5438(2).method_7947());
        assertTrue(noFuel.method_5438(2).method_31574(class_1802.field_8620));
        assertTrue(noFuel.method_5438(1).method_7960());
        // Clears the inventory and removes the block so later tests find the spot empty.
        noFuel.method_5448();
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    @Test
    void serverStartsWithoutErrorWhenTheFurnaceSaveFileIsTruncated() throws Exception {
        MinecraftServer server = TestHost.world().method_8503();
        // Writes an incomplete JSON text to the real save path, then checks that ServerStart does
        // not throw.
        Path file = BoundFurnaceStorage.FireAddFurnaceArt_getSavePath(server);
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{\"");
        try {
            assertDoesNotThrow(() -> FireAddFurnaceArt.ServerStart(server));
        } finally {
            Files.delete(file);
        }
    }
}

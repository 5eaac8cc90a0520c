/*
 * Tests the basic forge and the forge factory. Each case opens a freshly placed forge, selects a
 * target item by packet, fills material slots directly, adds fuel and starts a run by position
 * packet. open() clears and replaces any forge already at the position, so a test can reuse one
 * position for several runs. rate() reads the success rate from the open menu, and finish() ticks
 * through a run with a fuel refill halfway. The hopper test builds an entity that is never placed
 * and checks only its slot and side rules.
 */
package com.weldarex.block.blockentity.Forge;

import com.weldarex.TestHost;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;
import com.weldarex.network.packets.ItemStackAndPosPacket;
import com.weldarex.network.packets.PosPacketC2S;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_310;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import net.minecraft.class_4185;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Basic forge and forge factory: selection, success rate, fire mana, inventory rules. */
class ForgeTest {
    /**
     * A preset for a full-rate PRIMARY_SWORD: the base sword plus 30, 40 and 5 of three materials.
     * Opened with mainCount 1, the sword goes to slot 0 and the rest to slots 9, 10 and 11.
     */
    static final class_1799[] SWORD = {new class_1799(tmwItems.BASE_SWORD), new class_1799(class_1802.field_8620, 30),
            new class_1799(tmwItems.LING_STONE, 40), new class_1799(tmwBlocks.LING_WOODEN_PLANKS.method_8389(), 5)};

    /**
     * Returns the forge after one tick. The first mainCount materials go to slots 0, 1, and so on;
     * the rest fill from slot 9. For example, mainCount 2 with four stacks fills slots 0, 1, 9 and
     * 10, and mainCount 0 with one stack fills only slot 9.
     */
    static BasicForgeBlockEntity open(class_2338 pos, class_2248 block, class_1792 pick, int mainCount, class_1799... materials) {
        var world = TestHost.world();
        class_3222 p = TestHost.player();
        // Clears the old forge's inventory before the block is replaced, so leftover output from
        // an earlier run cannot carry over.
        if (world.method_8321(pos) instanceof BasicForgeBlockEntity old) old.method_5448();
        // Placing field_10124 first means the forge block that follows gets a new block entity
        // even if the same block was already here.
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        world.method_8652(pos, block.method_9564(), 3);
        TestHost.useBlock(pos, class_1799.field_8037);
        // Selects the target item before materials and fuel are added.
        ClientPlayNetworking.send(new ItemStackAndPosPacket(new class_1799(pick), pos));
        BasicForgeBlockEntity forge = (BasicForgeBlockEntity) world.method_8321(pos);
        for (int i = 0; i < materials.length; i++) forge.method_5447(i < mainCount ? i : 9 + i - mainCount, materials[i].method_7972());
        forge.method_5447(BasicForgeBlockEntity.FUEL_SLOT, new class_1799(tmwItems.LING_STONE, 64));
        ClientPlayNetworking.send(new PosPacketC2S(pos));
        // One tick lets the start packet take effect before the caller checks isRunning.
        TestHost.ticks(1);
        return forge;
    }

    static int rate() {
        // Property 4 of the open forge menu is the success rate; the full sword preset reads 100.
        return ((BasicForgeScreenHandler) TestHost.player().field_7512).propertyDelegate.method_17390(4);
    }

    static void finish(BasicForgeBlockEntity forge) {
        // 200 ticks in all, with fuel topped up after the first 100. The run must then be over and
        // main slot 0 used up.
        TestHost.ticks(100);
        forge.method_5447(BasicForgeBlockEntity.FUEL_SLOT, new class_1799(tmwItems.LING_STONE, 64));
        TestHost.ticks(100);
        assertFalse(forge.isRunning);
        assertTrue(forge.method_5438(0).method_7960());
    }

    @Test
    void basicForgeMakesSwordWithFullRateFromPresetMaterials() {
        BasicForgeBlockEntity forge = open(new class_2338(240, 70, 200), tmwBlocks.BASIC_FORGE_BLOCK, tmwItems.PRIMARY_SWORD, 1, SWORD);
        assertTrue(forge.isRunning);
        assertEquals(100, ((BasicForgeScreenHandler) TestHost.player().field_7512).propertyDelegate.method_17390(4));
        finish(forge);
        // Slot 18 is the first output slot, one of the slots 18..26 that the hopper test allows to
        // be extracted.
        class_1799 sword = forge.method_5438(18);
        assertTrue(sword.method_31574(tmwItems.PRIMARY_SWORD));
        assertNotNull(sword.method_57824(tmwComponent.WEAPON_BASE_ATTRIBUTE));
    }

    @Test
    void rateDecidesWhetherARunStartsAndChangingMaterialsAbortsIt() {
        class_2338 pos = new class_2338(242, 70, 200);
        // With mainCount 0 the single stack lands in slot 9 and main slot 0 stays empty, so the
        // rate is 0 and no run starts.
        BasicForgeBlockEntity forge = open(pos, tmwBlocks.BASIC_FORGE_BLOCK, tmwItems.PRIMARY_SWORD, 0, new class_1799(class_1802.field_8153));
        assertFalse(forge.isRunning);
        assertEquals(0, rate());
        // SMALL_AIRSHIP is not a choice on the basic forge, so nothing is selected; the sword is
        // then selected by packet.
        forge = open(pos, tmwBlocks.BASIC_FORGE_BLOCK, tmwItems.SMALL_AIRSHIP, 1, SWORD[0]);
        assertNull(forge.getSelectedWeapon());
        ClientPlayNetworking.send(new ItemStackAndPosPacket(new class_1799(tmwItems.PRIMARY_SWORD), pos));
        ClientPlayNetworking.send(new PosPacketC2S(pos));
        TestHost.ticks(2);
        assertTrue(forge.isRunning);
        // With only the base sword the rate is 60, which is still enough to start; process is 1
        // after two ticks.
        assertEquals(60, rate());
        assertEquals(1, forge.process);
        // Changing an auxiliary slot mid-run aborts the run and resets process to 0.
        forge.method_5447(9, new class_1799(class_1802.field_8153));
        TestHost.ticks(1);
        assertFalse(forge.isRunning);
        assertEquals(0, forge.process);
        TestHost.world().method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    @Test
    void hoppersInsertBySideAndExtractEveryOutputSlotFromBelow() {
        // The entity is built directly at the origin and never placed in the world.
        BasicForgeBlockEntity forge = new BasicForgeBlockEntity(new class_2338(0, 0, 0), tmwBlocks.BASIC_FORGE_BLOCK.method_9564());
        class_1799 any = new class_1799(class_1802.field_8620);
        // Slots 18 through 26 can be extracted from the downward side, and slot 17 and slot 27
        // cannot. Slot 20 is refused from field_11036, so extraction works from below only.
        for (int slot = 18; slot <= 26; slot++) assertTrue(forge.method_5493(slot, any, class_2350.field_11033), "slot " + slot);
        assertFalse(forge.method_5493(17, any, class_2350.field_11033));
        assertFalse(forge.method_5493(27, any, class_2350.field_11033));
        assertFalse(forge.method_5493(20, any, class_2350.field_11036));
        // Slot 0 accepts from field_11034 but not from field_11043, while slot 9 accepts from
        // field_11043. Slot 27 accepts from field_11036 and slot 18 does not.
        assertTrue(forge.method_5492(0, any, class_2350.field_11034));
        assertFalse(forge.method_5492(0, any, class_2350.field_11043));
        assertTrue(forge.method_5492(9, any, class_2350.field_11043));
        assertTrue(forge.method_5492(27, any, class_2350.field_11036));
        assertFalse(forge.method_5492(18, any, class_2350.field_11036));
    }

    @Test
    void forgeFactoryBuildsAirshipButNoWeapons() {
        // mainCount 2 puts the first two stacks in slots 0 and 1 and the other two in 9 and 10.
        class_1799[] ship = {new class_1799(tmwItems.LING_STEEL, 64), new class_1799(tmwBlocks.LING_WOODEN_PLANKS.method_8389(), 30),
                new class_1799(class_1802.field_8153, 20), new class_1799(class_1802.field_19044, 30)};
        class_2338 pos = new class_2338(244, 70, 200);
        BasicForgeBlockEntity factory = open(pos, tmwBlocks.FORGE_FACTORY_BLOCK, tmwItems.PRIMARY_SWORD, 2, ship);
        // PRIMARY_SWORD is not offered by the factory, so the selection stays null.
        assertNull(factory.getSelectedWeapon());
        factory = open(pos, tmwBlocks.FORGE_FACTORY_BLOCK, tmwItems.SMALL_AIRSHIP, 2, ship);
        assertInstanceOf(ForgeFactoryBlockEntity.class, factory);
        assertTrue(factory.isRunning);
        finish(factory);
        class_1799 airship = factory.method_5438(18);
        assertTrue(airship.method_31574(tmwItems.SMALL_AIRSHIP));
        assertNotNull(airship.method_57824(tmwComponent.SHIP_DATA));
    }

    @Test
    void forgeFactoryScreenListsAirshipAndAccessories() {
        class_2338 pos = new class_2338(246, 70, 200);
        TestHost.world().method_8652(pos, tmwBlocks.FORGE_FACTORY_BLOCK.method_9564(), 3);
        TestHost.useBlock(pos, class_1799.field_8037);
        TestHost.ticks(1);
        class_310 client = class_310.method_1551();
        ((class_4185) client.field_1755.method_25396().get(0)).method_25306();
        assertInstanceOf(WeaponSelectionScreen.class, client.field_1755);
        var buttons = client.field_1755.method_25396().stream().filter(b -> b instanceof WeaponButton).toList();
        // One WeaponButton appears for each entry in the factory's weapon list. Clicking the first
        // selects SMALL_AIRSHIP, so the airship is that list's first entry.
        assertEquals(WeaponSelectionData.getAvailableWeapons(WeaponSelectionData.ForgeKind.FACTORY).size(), buttons.size());
        ((class_4185) buttons.get(0)).method_25306();
        assertSame(tmwItems.SMALL_AIRSHIP, ((BasicForgeBlockEntity) TestHost.world().method_8321(pos)).getSelectedWeapon());
        TestHost.player().method_7346();
        // Closes the client screen so later tests start without it.
        client.method_1507(null);
    }

    @Test
    void swordFromIronSplitOverTwoSlotsEqualsSwordFromOneStackOfTheSameIron() {
        class_2338 pos = new class_2338(248, 70, 200);
        BasicForgeBlockEntity forge = open(pos, tmwBlocks.BASIC_FORGE_BLOCK, tmwItems.PRIMARY_SWORD, 1, SWORD);
        finish(forge);
        var whole = forge.method_5438(18).method_57824(tmwComponent.WEAPON_BASE_ATTRIBUTE);
        // The 30 of SWORD[1]'s item is split into 20 in slot 9 and 10 in slot 10, which moves
        // SWORD[2] and SWORD[3] to slots 11 and 12. The finished sword's attributes must equal
        // those of the single-stack run.
        forge = open(pos, tmwBlocks.BASIC_FORGE_BLOCK, tmwItems.PRIMARY_SWORD, 1, SWORD[0],
                new class_1799(class_1802.field_8620, 20), new class_1799(class_1802.field_8620, 10), SWORD[2], SWORD[3]);
        assertTrue(forge.isRunning);
        finish(forge);
        assertEquals(whole, forge.method_5438(18).method_57824(tmwComponent.WEAPON_BASE_ATTRIBUTE));
        forge.method_5448();
        TestHost.world().method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }
}

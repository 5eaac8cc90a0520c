/*
 * Tests the mana chest, the wireless charge station, the array pedestal, QianKunZhenXun and the
 * exercise seat. player(inHand) closes menus, clears the inventory and sets the main-hand stack,
 * use() uses the top face of a position with that hand, and place() puts a block at (x, 64, 3000).
 * Each test uses its own x so machines and entities from different tests stay apart.
 */
package com.weldarex.block.blockentity;

import com.weldarex.TestHost;
import com.weldarex.block.blockentity.ArraySit.ArraySitEntity;
import com.weldarex.block.blockentity.BasicWirelessChargeStation.BasicWirelessChargeStationBlockEntity;
import com.weldarex.block.blockentity.ManaChestBlock.ManaChestBlockScreenHandler;
import com.weldarex.block.blockentity.QianKunZhenXun.QianKunZhenXunEntity;
import com.weldarex.block.blockentity.QianKunZhenXun.QianKunZhenXunScreenHandler;
import com.weldarex.block.blockentity.exerciseSit.ExerciseSitEntity;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.LivingEntity.LowTierGolem.LowTierGolemEntity;
import com.weldarex.entity.SeatEntity;
import com.weldarex.entity.tmwEntity;
import com.weldarex.item.tmwItems;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Mana chest, wireless charge station, array pedestal, QianKunZhenXun, exercise seat. */
class MachinesTest {
    private static final class_1268 HAND = class_1268.field_5808;

    /**
     * Returns TestHost.player() with no menu open, an empty inventory and only inHand in the main
     * hand.
     */
    private static class_3222 player(class_1799 inHand) {
        class_3222 p = TestHost.player();
        p.method_7346();
        p.method_31548().method_5448();
        p.method_6122(HAND, inHand);
        return p;
    }

    private static void use(class_2338 pos) {
        class_3222 p = TestHost.player();
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5), class_2350.field_11036, pos, false);
        // On an empty position, using a block item places it. The charge station tests rely on
        // this, and the station picks up the mana stored on the item.
        p.field_13974.method_14262(p, TestHost.world(), p.method_6047(), HAND, hit);
    }

    private static class_2338 place(class_2248 block, int x) {
        class_2338 pos = new class_2338(x, 64, 3000);
        TestHost.world().method_8652(pos, block.method_9564(), 3);
        return pos;
    }

    @Test
    void manaChestTurnsManaItemsIntoStoredManaUpToItsCap() {
        class_3222 p = player(class_1799.field_8037);
        class_2338 pos = place(tmwBlocks.MANACHEST_BLOCK, 3000);
        p.method_31548().method_5447(9, new class_1799(tmwItems.LING_STONE, 2));
        p.method_31548().method_5447(10, new class_1799(class_1802.field_8600));
        use(pos);
        ManaChestBlockScreenHandler h = (ManaChestBlockScreenHandler) p.field_7512;
        // In this menu the chest's two slots come first, so index 2 is inventory slot 9 and index
        // 3 is slot 10. The ling stones move in, while the other item stays in slot 10.
        h.method_7593(2, 0, class_1713.field_7794, p);
        h.method_7593(3, 0, class_1713.field_7794, p);
        assertTrue(p.method_31548().method_5438(10).method_31574(class_1802.field_8600));
        TestHost.ticks(85);
        // After 85 ticks the two ling stones have become 10 stored mana; slot 0 is empty and slot
        // 1 holds 2.
        assertEquals(10, h.getEnergyStorage());
        assertTrue(h.inventory.method_5438(0).method_7960());
        assertEquals(2, h.inventory.method_5438(1).method_7947());

        p.method_31548().method_5447(9, new class_1799(tmwItems.SHATTERED_SOUL, 50));
        h.method_7593(2, 0, class_1713.field_7794, p);
        // With 50 shattered souls, 2000 ticks fill the chest to its cap of 500, and one soul is
        // left in slot 0 unused.
        TestHost.ticks(2000);
        assertEquals(500, h.getEnergyStorage());
        assertEquals(1, h.inventory.method_5438(0).method_7947());
        p.method_7346();
    }

    @Test
    void chargeStationChargesNearbyReceiversAndKeepsManaInItsItem() {
        class_3218 world = TestHost.world();
        class_1799 item = new class_1799(tmwBlocks.BASIC_WIRELESS_CHARGE_STATION_BLOCK);
        // The station item carries 100 mana, and placing it gives the station 100.
        item.method_57379(tmwComponent.ENERGY_STORAGE_COMPONENT, 100);
        class_3222 p = player(item);
        class_2338 pos = new class_2338(3100, 64, 3000);
        use(pos);
        BasicWirelessChargeStationBlockEntity station = (BasicWirelessChargeStationBlockEntity) world.method_8321(pos);
        assertEquals(100, station.getMana());
        LowTierGolemEntity golem = new LowTierGolemEntity(tmwEntity.LOW_TIER_GOLEM_ENTITY_TYPE, world);
        golem.method_5814(3101.5, 64, 3000.5);
        golem.setMana(90);
        world.method_8649(golem);
        // The golem starts at 90 and reaches 100 in 40 ticks, and the station drops from 100 to
        // 90: exactly the 10 moved.
        TestHost.ticks(40);
        assertEquals(100, golem.getMana());
        assertEquals(90, station.getMana());

        use(pos);
        // Using the station again shows its charge as 90 of 500 in the player's overlay message.
        assertTrue(p.overlayMessages.get(p.overlayMessages.size() - 1).getString().contains("90/500"));
        class_2680 state = world.method_8320(pos);
        // The block's method_9576 is called with the player before the block is removed, and the
        // dropped item carries the station's 90 mana.
        state.method_26204().method_9576(world, pos, state, p);
        world.method_8650(pos, false);
        class_1542 drop = (class_1542) world.getEntities().stream().filter(e -> e instanceof class_1542 i && i.method_6983().method_31574(tmwBlocks.BASIC_WIRELESS_CHARGE_STATION_BLOCK.method_8389())).findFirst().orElseThrow();
        assertEquals(90, drop.method_6983().method_57824(tmwComponent.ENERGY_STORAGE_COMPONENT));
        drop.method_31472();
        golem.method_31472();
    }

    @Test
    void chargeStationWithLessManaThanAPulseGivesOnlyWhatItHas() {
        class_3218 world = TestHost.world();
        class_1799 item = new class_1799(tmwBlocks.BASIC_WIRELESS_CHARGE_STATION_BLOCK);
        item.method_57379(tmwComponent.ENERGY_STORAGE_COMPONENT, 5);
        player(item);
        class_2338 pos = new class_2338(3500, 64, 3000);
        use(pos);
        BasicWirelessChargeStationBlockEntity station = (BasicWirelessChargeStationBlockEntity) world.method_8321(pos);
        assertEquals(5, station.getMana());
        LowTierGolemEntity golem = new LowTierGolemEntity(tmwEntity.LOW_TIER_GOLEM_ENTITY_TYPE, world);
        golem.method_5814(3501.5, 64, 3000.5);
        world.method_8649(golem);
        TestHost.ticks(40);
        // The station has only 5 mana, so within the first 40 ticks the golem gets just those 5
        // and the station reaches 0.
        assertEquals(5, golem.getMana());
        assertEquals(0, station.getMana());
        golem.method_31472();
        world.method_8650(pos, false);
    }

    @Test
    void arrayPedestalHoldsOneHandItemAndGivesItBack() {
        class_3222 p = player(new class_1799(class_1802.field_8600, 5));
        class_2338 pos = place(tmwBlocks.ARRAY_SIT_BLOCK, 3200);
        ArraySitEntity sit = (ArraySitEntity) TestHost.world().method_8321(pos);
        // The first use moves the whole stack of 5 from the hand onto the pedestal; the second use
        // gives it all back.
        use(pos);
        assertEquals(5, sit.method_5438(0).method_7947());
        assertTrue(p.method_6047().method_7960());
        use(pos);
        assertTrue(sit.method_5438(0).method_7960());
        assertEquals(5, p.method_6047().method_7947());
    }

    @Test
    void qianKunZhenXunTurnsLingFluidIntoLingCuiAfterDayAndNight() {
        class_3222 p = player(class_1799.field_8037);
        class_2338 pos = place(tmwBlocks.QIANKUNZHENXUN_BLOCK, 3300);
        p.method_31548().method_5447(9, new class_1799(tmwItems.LING_FLUID_BUCKET));
        p.method_31548().method_5447(10, new class_1799(class_1802.field_8600));
        use(pos);
        QianKunZhenXunScreenHandler h = (QianKunZhenXunScreenHandler) p.field_7512;
        // QianKunZhenXun's three slots come first, so index 3 is inventory 9 (the bucket) and
        // index 4 is inventory 10. The second item is refused and stays in slot 10.
        h.method_7593(3, 0, class_1713.field_7794, p);
        h.method_7593(4, 0, class_1713.field_7794, p);
        QianKunZhenXunEntity e = (QianKunZhenXunEntity) TestHost.world().method_8321(pos);
        assertTrue(e.method_5438(0).method_31574(tmwItems.LING_FLUID_BUCKET));
        assertTrue(p.method_31548().method_5438(10).method_31574(class_1802.field_8600));

        // A block five above the machine keeps it idle for 200 ticks with no day or night
        // progress. That block is then removed.
        TestHost.world().method_8652(pos.method_10086(5), class_2246.field_10340.method_9564(), 3);
        TestHost.ticks(200);
        assertFalse(h.isWorking());
        assertEquals(0, h.getDayProcess() + h.getNightProgress());
        TestHost.world().method_8650(pos.method_10086(5), false);

        // Time is set to 13000 before running on. 10000 ticks later night progress reads 180 and
        // output slot 1 is still empty.
        TestHost.world().method_29959(13000);
        TestHost.ticks(10000);
        assertEquals(180, h.getNightProgress());
        assertTrue(e.method_5438(1).method_7960());
        // 14000 more ticks finish the job: LING_CUI is in slot 1, the item in slot 2 is field_8550
        // and the input slot is empty.
        TestHost.ticks(14000);
        assertTrue(e.method_5438(1).method_31574(tmwItems.LING_CUI));
        assertTrue(e.method_5438(2).method_31574(class_1802.field_8550));
        assertTrue(e.method_5438(0).method_7960());
        p.method_7346();
    }

    @Test
    void exerciseSeatTakesManaItemsAndSeatsUntilItRunsDry() {
        class_3222 p = player(new class_1799(tmwItems.LING_STONE, 2));
        EntityManaData own = new EntityManaData(0, 0, 1, 0, 1000, 0, 0, 0, 0, 0, 0, 0, 0);
        // The player gets an EntityManaData built with these arguments, so the test can read
        // wooden mana and speed from it directly.
        p.setAttached(tmwComponent.ENTITY_MANA_DATA, own);
        class_2338 pos = place(tmwBlocks.EXERCISESIT_BLOCK, 3400);
        ExerciseSitEntity seat = (ExerciseSitEntity) TestHost.world().method_8321(pos);
        // Using the seat with the stones takes one of them and gives the seat 50 mana.
        use(pos);
        assertEquals(50, seat.mana);
        assertEquals(1, p.method_6047().method_7947());
        // An empty-hand use seats the player.
        TestHost.useBlock(pos, class_1799.field_8037);
        assertTrue(p.method_5765());
        assertSame(p, seat.seatedPlayer);
        TestHost.ticks(10);
        // Ten ticks seated bring the seat from 50 to 48 mana.
        assertEquals(48, seat.mana);
        TestHost.ticks(70);
        assertEquals(2, own.getwooden_mana());
        // The seat runs dry within 250 more ticks. The player is unseated, seatedPlayer is cleared
        // and speed returns to 0.
        TestHost.ticks(250);
        assertEquals(0, seat.mana);
        assertFalse(p.method_5765());
        assertNull(seat.seatedPlayer);
        assertEquals(0, own.getSpeed());
    }

    @Test
    void seatSavedAndLoadedWithItsPlayerStillStandsThemUpAtTheBlock() {
        class_3222 p = player(new class_1799(tmwItems.LING_STONE, 2));
        EntityManaData own = new EntityManaData(0, 0, 1, 0, 1000, 0, 0, 0, 0, 0, 0, 0, 0);
        p.setAttached(tmwComponent.ENTITY_MANA_DATA, own);
        class_2338 pos = place(tmwBlocks.EXERCISESIT_BLOCK, 3420);
        ExerciseSitEntity block = (ExerciseSitEntity) TestHost.world().method_8321(pos);
        use(pos);
        TestHost.useBlock(pos, class_1799.field_8037);
        // Sitting raises speed to 1; getting up should bring it back to 0.
        assertEquals(1, own.getSpeed());
        SeatEntity seat = TestHost.world().method_8390(SeatEntity.class, new class_238(pos).method_1014(1), e -> true).getFirst();
        // The seat entity's NBT is saved, the player dismounts and the seat is discarded. A new
        // seat is then loaded from that NBT at the same position, and the player rides it.
        class_2487 nbt = seat.method_5647(new class_2487());
        p.method_5848();
        seat.method_31472();
        SeatEntity loaded = tmwEntity.SEAT_ENTITY.method_5883(TestHost.world());
        loaded.method_5651(nbt);
        loaded.method_33574(seat.method_19538());
        TestHost.world().method_8649(loaded);
        p.method_5804(loaded);
        TestHost.ticks(2);
        // Getting off the reloaded seat removes it, clears the block's seatedPlayer and resets
        // speed to 0, just as the original seat would.
        p.method_5848();
        TestHost.ticks(2);
        assertTrue(loaded.method_31481());
        assertNull(block.seatedPlayer);
        assertEquals(0, own.getSpeed());
    }
}

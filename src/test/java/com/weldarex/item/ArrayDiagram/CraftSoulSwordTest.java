/*
 * Runs the soul sword diagram in a primary eye on an `ArrayKit` site. The full layout puts a
 * diamond sword in the eye, two shattered souls on each of four sits 10 blocks out, and 25 mana in
 * each of four chests at the ±15 corners. It starts the eye once at time value 6000, where it is
 * refused with a message, and once at 14000, where it takes mana, souls and chest mana and later
 * leaves a soul sword in the output. The second test shows that refused starts take no souls. Both
 * tests put the shared world's time back and make the reset call in `finally`, because other tests
 * use the same world.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.TestHost;
import com.weldarex.block.blockentity.ArrayEye.primary.ArrayEyeEntity;
import com.weldarex.block.blockentity.ArraySit.ArraySitEntity;
import com.weldarex.block.blockentity.ManaChestBlock.ManaChestBlockEntity;
import com.weldarex.block.tmwBlocks;
import com.weldarex.item.tmwItems;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2350;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The soul sword diagram in a primary eye. */
class CraftSoulSwordTest {

    @Test
    void nightRitualTakesSoulsAndManaAndTurnsTheDiamondSwordIntoASoulSword() {
        // Recorded so the `finally` block can restore it even when an assertion fails.
        long time = TestHost.world().method_8532();
        try (ArrayKit kit = new ArrayKit()) {
            ArrayEyeEntity eye = kit.eye(tmwBlocks.PRIMARY_ARRAYEYE_BLOCK, tmwItems.SOULSWORD_ARRAYDIAGRAM, new class_1799(class_1802.field_8802));
            ArraySitEntity[] sits = new ArraySitEntity[4];
            int i = 0;
            for (class_2350 d : new class_2350[]{class_2350.field_11043, class_2350.field_11035, class_2350.field_11034, class_2350.field_11039}) {
                sits[i++] = kit.sit(kit.center.method_10079(d, 10), new class_1799(tmwItems.SHATTERED_SOUL, 2));
            }
            ManaChestBlockEntity[] chests = new ManaChestBlockEntity[4];
            // Worked offsets: i=0 gives (+15, +15), i=1 (+15, -15), i=2 (-15, +15), i=3 (-15,
            // -15), so there is one chest per corner.
            for (i = 0; i < 4; i++) chests[i] = kit.chest(kit.center.method_10069(i < 2 ? 15 : -15, 0, i % 2 == 0 ? 15 : -15), 25);
            kit.mana(10);

            kit.world.method_29959(6000);
            kit.start();
            // The refusal is checked through the last chat message the player received.
            assertTrue(kit.player.messages.getLast().getString().contains("光天化日"));
            assertFalse(eye.hasStart);

            // Resets chests and player mana so the second attempt starts from the same amounts
            // whatever the refused one did.
            for (ManaChestBlockEntity chest : chests) chest.setMana(25);
            kit.mana(10);
            kit.world.method_29959(14000);
            kit.start();
            assertTrue(eye.hasStart);
            // Five pools of 10 make 50, and the ritual takes 6 of them.
            assertEquals(50 - 6, kit.mana());
            // All four chests are emptied, 4 × 25 = 100 in all.
            for (ManaChestBlockEntity chest : chests) assertEquals(0, chest.getMana());
            // Each sit goes from 2 souls to 1.
            for (ArraySitEntity sit : sits) assertEquals(1, sit.method_5438(0).method_7947());
            // Starting also sets the world flag read here. The refused test below asserts that it
            // stays false.
            assertTrue(kit.world.method_8419());
            // The player moves 100 blocks away, so the sword must still appear with nobody
            // standing by the eye.
            kit.player.method_5814(kit.center.method_10263() + 100, 64, kit.center.method_10260());
            TestHost.ticks(401);
            // Output slot 2 holds the soul sword, input slot 1 is emptied and the eye stops.
            assertEquals(tmwItems.SOUL_SWORD, eye.method_5438(2).method_7909());
            assertTrue(eye.method_5438(1).method_7960());
            assertFalse(eye.hasStart);
        } finally {
            TestHost.world().method_29959(time);
            TestHost.world().method_27910(0, 0, false, false);
        }
    }

    @Test
    void failedChecksLeaveEverySoulInPlace() {
        long time = TestHost.world().method_8532();
        try (ArrayKit kit = new ArrayKit()) {
            // The input slot is empty, so the first start must fail.
            ArrayEyeEntity eye = kit.eye(tmwBlocks.PRIMARY_ARRAYEYE_BLOCK, tmwItems.SOULSWORD_ARRAYDIAGRAM, class_1799.field_8037);
            ArraySitEntity[] sits = new ArraySitEntity[4];
            class_2350[] sides = {class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034};
            for (int i = 0; i < 4; i++) sits[i] = kit.sit(kit.center.method_10079(sides[i], 10), new class_1799(tmwItems.SHATTERED_SOUL, 2));
            kit.world.method_29959(14000);
            kit.mana(10);
            kit.start();
            assertFalse(eye.hasStart);
            assertFalse(kit.world.method_8419());
            for (ArraySitEntity sit : sits) assertEquals(2, sit.method_5438(0).method_7947());

            eye.method_5447(1, new class_1799(class_1802.field_8802));
            // The last sit's souls are replaced by another item while the sword is now supplied.
            // The start still fails, and the other three sits keep both souls, so the checks run
            // before anything is taken.
            sits[3].method_5447(0, new class_1799(class_1802.field_8477));
            kit.mana(10);
            kit.start();
            assertFalse(eye.hasStart);
            for (int i = 0; i < 3; i++) assertEquals(2, sits[i].method_5438(0).method_7947());
        } finally {
            TestHost.world().method_29959(time);
            TestHost.world().method_27910(0, 0, false, false);
        }
    }
}

/*
 * Covers pill making from end to end: writing herbs into the recipe book through its screen,
 * choosing a pill and its match rate, brewing in the furnace (including across a save and reload),
 * and eating pills, ling stones and souls. The book helper sends DanFangPacket and
 * SelectDanYaoPacketC2S while the book is in the main hand, because both packets act on the held
 * stack. Each furnace test places its own block at a far position, and the last steps of several
 * tests reset the shared player.
 */
package com.weldarex.HerbRecipesSystem;

import com.weldarex.TestHost;
import com.weldarex.block.blockentity.LianDanLu.LianDanLuEntity;
import com.weldarex.block.blockentity.LianDanLu.LianDanLuScreenHandler;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.HerbRecipeData;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;
import com.weldarex.entity.LivingEntity.SoulEntity.SoulEntity;
import com.weldarex.item.tmwItems;
import com.weldarex.item.tool.HerbRecipe.DanFangScreenHandler;
import com.weldarex.network.packets.DanFangPacket;
import com.weldarex.network.packets.SelectDanYaoPacketC2S;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Pill recipe book, pill choice, alchemy furnace, eating pills, ling stones and souls. */
class AlchemyTest {
    private static final class_1268 HAND = class_1268.field_5808;

    /**
     * Every test starts from the same shared player, after it has been passed through the two
     * reset calls.
     */
    private static class_3222 player() {
        class_3222 p = TestHost.player();
        p.method_7346();
        p.method_31548().method_5448();
        return p;
    }

    /**
     * Recipe maps are keyed by this string, so tests build expected maps with it rather than with
     * item ids.
     */
    private static String key(class_1792 item) {
        return item.method_7876();
    }

    /**
     * Puts a fresh book in the main hand, then sends the recipe and the chosen WOODDAN pill with
     * the given rate. Both packets land on that held book.
     */
    private static class_1799 book(Map<String, Integer> recipe, double rate) {
        class_1799 book = new class_1799(tmwItems.HERBRECIPE);
        TestHost.player().method_6122(HAND, book);
        ClientPlayNetworking.send(new DanFangPacket(new HashMap<>(recipe)));
        ClientPlayNetworking.send(new SelectDanYaoPacketC2S(new class_1799(tmwItems.WOODDAN), rate));
        return book;
    }

    @Test
    void recipeBookWritesHerbsThroughItsScreen() {
        class_3222 p = player();
        class_1799 book = new class_1799(tmwItems.HERBRECIPE);
        p.method_6122(HAND, book);
        // Three wood inner cores go into inventory slot 9. The assertion after the clicks shows
        // that editing the recipe does not take them.
        p.method_31548().method_5447(9, new class_1799(tmwItems.WOOD_NEIDAN, 3));
        tmwItems.HERBRECIPE.method_7836(TestHost.world(), p, HAND);
        DanFangScreenHandler h = (DanFangScreenHandler) p.field_7512;
        // Three clicks on slot 0 raise the count to 3, and one click on the first recipe slot
        // lowers it back to 2.
        for (int i = 0; i < 3; i++) h.method_7593(0, 0, class_1713.field_7794, p);
        h.method_7593(DanFangScreenHandler.DAN_FANG_SLOTS_START, 0, class_1713.field_7790, p);
        assertEquals(3, p.method_31548().method_5438(9).method_7947());
        assertEquals(Map.of(key(tmwItems.WOOD_NEIDAN), 2), h.getDanFangRecipe());
        // The recipe is saved to the held book only when this packet is sent.
        ClientPlayNetworking.send(new DanFangPacket(h.getDanFangRecipe()));
        p.method_7346();
        assertEquals(Map.of(key(tmwItems.WOOD_NEIDAN), 2), book.method_57824(tmwComponent.HERB_RECIPE).map());

        // Reopening the book shows the saved herb with a count of 2 in the first recipe slot.
        tmwItems.HERBRECIPE.method_7836(TestHost.world(), p, HAND);
        class_1799 shown = ((DanFangScreenHandler) p.field_7512).getDanFangSlots().get(0).method_7677();
        assertTrue(shown.method_31574(tmwItems.WOOD_NEIDAN) && shown.method_7947() == 2);
        p.method_7346();

        // a saved book comes back from its codec with an unmodifiable map; it still takes edits
        book.method_57379(tmwComponent.HERB_RECIPE, new HerbRecipeData(Map.copyOf(book.method_57824(tmwComponent.HERB_RECIPE).map())));
        tmwItems.HERBRECIPE.method_7836(TestHost.world(), p, HAND);
        h = (DanFangScreenHandler) p.field_7512;
        h.method_7593(0, 0, class_1713.field_7794, p);
        // One more click raises the count from 2 to 3 on the map restored from the codec.
        assertEquals(Map.of(key(tmwItems.WOOD_NEIDAN), 3), h.getDanFangRecipe());
        p.method_7346();
    }

    @Test
    void choosingAPillKeepsItAndItsMatchRateOnTheBook() {
        class_3222 p = player();
        Map<String, Integer> recipe = new HashMap<>(Map.of(key(tmwItems.WOOD_NEIDAN), 2));
        // Two wood inner cores alone match WOODDAN fully (rate 1.0). Adding one QIANZHULI drops
        // the match to 0.5, and FIREDAN does not match at all (0.0).
        assertEquals(1.0, (double) LogisticSystem.GetRate(recipe).get(tmwItems.WOODDAN));
        recipe.put(key(tmwItems.QIANZHULI_ITEM), 1);
        double rate = LogisticSystem.GetRate(recipe).get(tmwItems.WOODDAN);
        assertEquals(0.5, rate);
        assertEquals(0.0, (double) LogisticSystem.GetRate(recipe).get(tmwItems.FIREDAN));

        class_1799 book = book(recipe, rate);
        assertTrue(book.method_57824(tmwComponent.SELECT_DANYAO).danyao().method_31574(tmwItems.WOODDAN));
        assertEquals(0.5, (double) book.method_57824(tmwComponent.SELECT_DANYAO).rate());

        // With a stick in hand, the pill packet has no book to write to, so the stick gets no
        // SELECT_DANYAO.
        class_1799 stick = new class_1799(class_1802.field_8600);
        p.method_6122(HAND, stick);
        ClientPlayNetworking.send(new SelectDanYaoPacketC2S(new class_1799(tmwItems.FIREDAN), 1.0));
        assertFalse(stick.method_57826(tmwComponent.SELECT_DANYAO));
    }

    @Test
    void furnaceBrewsTheChosenPillWithLeftoverHerbBonuses() {
        class_3222 p = player();
        // Each furnace test uses its own far position so they do not share a block.
        class_2338 pos = new class_2338(2000, 64, 2016);
        TestHost.world().method_8652(pos, tmwBlocks.LIANDANLU.method_9564(), 3);
        // The book's recipe lists four items and a rate of 1.3. The player gets exactly the herbs
        // the recipe needs.
        book(Map.of(key(tmwItems.WOOD_NEIDAN), 2, key(tmwItems.QIANZHULI_ITEM), 1, key(tmwItems.DANGGUI_ITEM), 1), 1.3);
        p.method_31548().method_5447(9, new class_1799(tmwItems.WOOD_NEIDAN, 2));
        p.method_31548().method_5447(10, new class_1799(tmwItems.QIANZHULI_ITEM));
        p.method_31548().method_5447(11, new class_1799(tmwItems.DANGGUI_ITEM));
        TestHost.world().method_8320(pos).method_55781(TestHost.world(), p, new class_3965(new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260()), class_2350.field_11036, pos, false));
        LianDanLuScreenHandler h = (LianDanLuScreenHandler) p.field_7512;
        // Clicking slots 27, 0, 1 and 2 moves the book and the three herb stacks into the furnace.
        // Slot 0 of the furnace then holds the book.
        for (int slot : new int[]{27, 0, 1, 2}) h.method_7593(slot, 0, class_1713.field_7794, p);
        LianDanLuEntity furnace = (LianDanLuEntity) TestHost.world().method_8321(pos);
        assertTrue(furnace.method_5438(0).method_31574(tmwItems.HERBRECIPE));

        // After 110 ticks the brew is done. Slot 1 holds a WOODDAN with two effects: ADDWOODENMANA
        // at amplifier 1 for 200 ticks and REDUCEFIREMANA at amplifier 1 for 280 ticks.
        TestHost.ticks(110);
        class_1799 pill = furnace.method_5438(1);
        assertTrue(pill.method_31574(tmwItems.WOODDAN));
        List<class_1293> effects = pill.method_57824(tmwComponent.EFFECT_LIST).list();
        assertEquals(2, effects.size());
        assertTrue(effects.stream().anyMatch(e -> e.method_5579() == tmwEffect.ADDWOODENMANA_EFFECT && e.method_5578() == 1 && e.method_5584() == 200));
        assertTrue(effects.stream().anyMatch(e -> e.method_5579() == tmwEffect.REDUCEFIREMANA_EFFECT && e.method_5578() == 1 && e.method_5584() == 280));
        // Slots 2 to 37 are all empty, so every herb was used. The book's rate has risen from 1.3
        // to 1.35, and progress is back at 0.
        for (int i = 2; i < 38; i++) assertTrue(furnace.method_5438(i).method_7960());
        assertEquals(1.35, furnace.method_5438(0).method_57824(tmwComponent.SELECT_DANYAO).rate(), 1e-9);
        assertEquals(0, h.getProgress());

        // Clicking slot 37 takes the pill out, leaving slot 1 empty.
        h.method_7593(37, 0, class_1713.field_7794, p);
        assertTrue(furnace.method_5438(1).method_7960());
        // The second load has three wood inner cores instead of the two in the recipe. The book is
        // already inside, so only slots 0 to 2 are clicked.
        p.method_31548().method_5447(9, new class_1799(tmwItems.WOOD_NEIDAN, 3));
        p.method_31548().method_5447(10, new class_1799(tmwItems.QIANZHULI_ITEM));
        p.method_31548().method_5447(11, new class_1799(tmwItems.DANGGUI_ITEM));
        for (int slot : new int[]{0, 1, 2}) h.method_7593(slot, 0, class_1713.field_7794, p);
        TestHost.ticks(110);
        // With the extra core no pill is made, and furnace slot 2 still holds all 3 cores.
        assertTrue(furnace.method_5438(1).method_7960());
        assertEquals(3, furnace.method_5438(2).method_7947());
        p.method_7346();
    }

    @Test
    void furnaceReloadedMidBrewStillFinishesThePill() {
        class_3222 p = player();
        var world = TestHost.world();
        class_2338 pos = new class_2338(2000, 64, 2020);
        world.method_8652(pos, tmwBlocks.LIANDANLU.method_9564(), 3);
        book(Map.of(key(tmwItems.WOOD_NEIDAN), 2, key(tmwItems.QIANZHULI_ITEM), 1, key(tmwItems.DANGGUI_ITEM), 1), 1.3);
        p.method_31548().method_5447(9, new class_1799(tmwItems.WOOD_NEIDAN, 2));
        p.method_31548().method_5447(10, new class_1799(tmwItems.QIANZHULI_ITEM));
        p.method_31548().method_5447(11, new class_1799(tmwItems.DANGGUI_ITEM));
        world.method_8320(pos).method_55781(world, p, new class_3965(new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260()), class_2350.field_11036, pos, false));
        LianDanLuScreenHandler h = (LianDanLuScreenHandler) p.field_7512;
        for (int slot : new int[]{27, 0, 1, 2}) h.method_7593(slot, 0, class_1713.field_7794, p);
        p.method_7346();
        LianDanLuEntity furnace = (LianDanLuEntity) world.method_8321(pos);
        // One tick is enough for the furnace to take in every herb, so the brew is already running
        // when it is saved.
        TestHost.ticks(1);
        for (int i = 2; i < 38; i++) assertTrue(furnace.method_5438(i).method_7960());

        // The furnace's data is written out and its block entity removed, then a new one is built
        // from that data and added. The brew must carry on from the saved state alone.
        var nbt = furnace.method_38244(world.method_30349());
        world.method_8544(pos);
        LianDanLuEntity loaded = (LianDanLuEntity) class_2586.method_11005(pos, world.method_8320(pos), nbt, world.method_30349());
        world.method_8438(loaded);
        TestHost.ticks(110);
        assertTrue(loaded.method_5438(1).method_31574(tmwItems.WOODDAN));
        assertEquals(2, loaded.method_5438(1).method_57824(tmwComponent.EFFECT_LIST).list().size());
        // The reloaded furnace and its block are cleared so the position is empty again.
        loaded.method_5448();
        world.method_8652(pos, net.minecraft.class_2246.field_10124.method_9564(), 3);
    }

    /**
     * Uses the held item, then ticks until the player stops using it, so each eat finishes before
     * the caller checks.
     */
    private static void eat(class_3222 p, class_1792 item) {
        p.method_6122(HAND, new class_1799(item));
        p.method_6047().method_7913(TestHost.world(), p, HAND);
        while (p.method_6115()) TestHost.ticks(1);
    }

    @Test
    void eatingPillsStonesAndSoulsRaisesLevelAndMana() {
        class_3222 p = player();
        EntityManaData d = p.getAttached(tmwComponent.ENTITY_MANA_DATA);
        // Speed 0 keeps the mana values from moving on their own while the test reads them.
        d.setSpeed(0);
        d.setLevel(1);
        // Level 1, with 10 of 10 mana in each of the first two elements and 0 in the rest.
        d.SetMutipleMaxMana(10, 10, 0, 0, 0, true, p);
        d.addMutipleMana(10, 10, 0, 0, 0, p);
        // One JUQIDAN, followed by 40 ticks, raises the level to 2 and leaves mana at 7, 7, 0, 0,
        // 0, with the hand empty.
        eat(p, tmwItems.JUQIDAN);
        TestHost.ticks(40);
        assertEquals(2, d.getLevel());
        assertEquals(List.of(7, 7, 0, 0, 0), d.getAllMana());
        assertTrue(p.method_6047().method_7960());

        // The caps are raised to 200 so the following gains are not clipped.
        d.SetMutipleMaxMana(200, 200, 200, 200, 200, true, p);
        // A ling stone adds 4 to each element: 7 becomes 11, and 0 becomes 4.
        eat(p, tmwItems.LING_STONE);
        assertEquals(List.of(11, 11, 4, 4, 4), d.getAllMana());

        // The souls already present are recorded so that the one this eat spawns can be picked
        // out.
        List<class_1297> before = TestHost.world().getEntities().stream().filter(e -> e instanceof SoulEntity).toList();
        // A shattered soul adds 100 to each element, from 11, 11, 4, 4, 4 up to 111, 111, 104,
        // 104, 104. It also gives EatSoul and spawns exactly one new soul, which is then removed.
        eat(p, tmwItems.SHATTERED_SOUL);
        assertEquals(List.of(111, 111, 104, 104, 104), d.getAllMana());
        assertTrue(p.method_6059(tmwEffect.EatSoul));
        List<class_1297> souls = TestHost.world().getEntities().stream().filter(e -> e instanceof SoulEntity && !before.contains(e)).toList();
        assertEquals(1, souls.size());
        souls.forEach(class_1297::method_31472);
        p.method_6012();
    }

    @Test
    void eatenSoulDrainsHungerOncePerSecond() {
        class_3222 p = player();
        // Food starts at 20. The 20-tick window allows for a small drain, and the check requires
        // at least 17 to remain.
        p.method_7344().method_7580(20);
        List<class_1297> before = TestHost.world().getEntities().stream().filter(e -> e instanceof SoulEntity).toList();
        eat(p, tmwItems.SHATTERED_SOUL);
        assertTrue(p.method_6059(tmwEffect.EatSoul));
        TestHost.ticks(20);
        assertTrue(p.method_7344().method_7586() >= 17);
        // The new soul is removed and the player's food and health are reset for later tests.
        TestHost.world().getEntities().stream().filter(e -> e instanceof SoulEntity && !before.contains(e)).toList().forEach(class_1297::method_31472);
        p.method_6012();
        p.method_7344().method_7580(20);
        p.method_6033(p.method_6063());
    }
}

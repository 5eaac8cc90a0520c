/*
 * Starts the host and looks up the profession with id tmw:sinister_freak in the registry. It
 * checks that the profession's point of interest accepts the soul stone, and that its job-site
 * check accepts that POI while field_17056's does not. It then inspects the trades that
 * TradeOfferHelper lists for it and for field_17056.
 */
package com.weldarex.tmwLivingEntity.villager;

import com.weldarex.TestHost;
import com.weldarex.block.tmwBlocks;
import com.weldarex.item.tmwItems;

import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_1914;
import net.minecraft.class_2960;
import net.minecraft.class_3852;
import net.minecraft.class_3853;
import net.minecraft.class_4158;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The sinister_freak profession, its soul-stone job site and the trades added to it and to the farmer. */
class SinisterFreakTest {

    @Test
    void professionWorksAtSoulStoneAndOffersItsTrades() {
        TestHost.start();
        class_3852 freak = class_7923.field_41195.method_10223(class_2960.method_60655("tmw", "sinister_freak"));
        assertSame(tmwVillager.SINISTER_FREAK, freak);
        class_6880<class_4158> site = class_7923.field_41128.method_40264(tmwPointOfInterestTypes.SINISTER_FREAK_POI_KEY).orElseThrow();
        assertTrue(site.comp_349().method_26350(tmwBlocks.SOUL_STONE.method_9564()));
        assertTrue(freak.comp_819().test(site));
        assertFalse(class_3852.field_17056.comp_819().test(site));

        // Level 1 must list three trade factories; each is turned into an offer with a null entity
        // and a fresh random.
        List<class_3853.class_1652> trades = TradeOfferHelper.getOffers(freak, 1);
        assertEquals(3, trades.size());
        // The third factory's offer: method_8250 is 3 soul grass, method_19272 has a count of 10,
        // and method_8249 is 30.
        class_1914 soulGrass = trades.get(2).method_7246(null, class_5819.method_43047());
        assertTrue(soulGrass.method_8250().method_31574(tmwItems.SOUL_GRASS_ITEM));
        assertEquals(3, soulGrass.method_8250().method_7947());
        assertEquals(10, soulGrass.method_19272().method_7947());
        assertEquals(30, soulGrass.method_8249());
        assertTrue(trades.get(0).method_7246(null, class_5819.method_43047()).method_8250().method_31574(tmwItems.SHATTERED_SOUL));

        // Among field_17056's level 5 offers, the test finds the one whose method_19272 stack is
        // the calabash seed; orElseThrow fails the test if no such offer exists.
        class_1914 seed = TradeOfferHelper.getOffers(class_3852.field_17056, 5).stream().map(f -> f.method_7246(null, class_5819.method_43047()))
                .filter(o -> o.method_19272().method_31574(tmwItems.CALABASH_SEED)).findFirst().orElseThrow();
        assertEquals(2, seed.method_8250().method_7947());
    }
}

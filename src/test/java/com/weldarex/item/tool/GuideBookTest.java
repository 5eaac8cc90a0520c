/*
 * Calls the guide book's use method with the server player and then with the client player. Only
 * the client call must open a GuideScreen. The test then checks GuideManager's chapter titles and
 * search.
 */
package com.weldarex.item.tool;

import com.weldarex.TestHost;
import com.weldarex.client.Screen.GuideScreen;
import com.weldarex.data.GuideManager;
import com.weldarex.item.tmwItems;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_746;
import standin.Launcher;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Using the guide book opens the guide screen on the client, with the guide data loaded at client start. */
class GuideBookTest {

    @Test
    void useOpensGuideScreenOnClientOnlyAndGuideIsSearchable() {
        TestHost.start();
        class_310 client = Launcher.client;
        class_746 clientPlayer = client.field_1724;
        // Any open screen is closed first, so a null field_1755 after the server-side use shows
        // that the server call opened nothing.
        client.method_1507(null);
        TestHost.player().method_6122(class_1268.field_5808, new class_1799(tmwItems.GUIDE_BOOK));
        tmwItems.GUIDE_BOOK.method_7836(TestHost.world(), TestHost.player(), class_1268.field_5808);
        assertNull(client.field_1755);
        clientPlayer.method_6122(class_1268.field_5808, new class_1799(tmwItems.GUIDE_BOOK));
        tmwItems.GUIDE_BOOK.method_7836(client.field_1687, clientPlayer, class_1268.field_5808);
        assertInstanceOf(GuideScreen.class, client.field_1755);

        assertEquals("修炼", GuideManager.getChapters().get("cultivation").getTitle());
        // An empty query returns every chapter, a matching query returns the "cultivation"
        // chapter, and a query with no match returns none.
        assertEquals(GuideManager.getChapters().size(), GuideManager.search("").size());
        assertTrue(GuideManager.search("玉简").contains(GuideManager.getChapters().get("cultivation")));
        assertTrue(GuideManager.search("no such words").isEmpty());
        // The screen is closed and both hands are emptied, because client and server players are
        // shared.
        client.method_1507(null);
        clientPlayer.method_6122(class_1268.field_5808, class_1799.field_8037);
        TestHost.player().method_6122(class_1268.field_5808, class_1799.field_8037);
    }
}

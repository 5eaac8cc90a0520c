/*
 * Checks the mod's creative tab: it is registered under the mod's id, is the same object as
 * `tmwGroups.TMW_GROUP`, has the expected translation key and a ling stone icon, and lists every
 * item in the "tmw" namespace in registry order and nothing else.
 */
package com.weldarex.item;

import com.weldarex.TestHost;

import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The mod's creative tab lists every tmw item, in registry order, and nothing else. */
class CreativeTabTest {

    @Test
    void tabListsAllModItemsOnly() {
        TestHost.start();
        class_1761 tab = class_7923.field_44687.method_10223(class_2960.method_60655("tmw", "tmwgroup"));
        assertSame(tmwGroups.TMW_GROUP, tab);
        assertEquals("tmw.tmwgroup", tab.method_7737().getString());
        assertTrue(tab.method_7747().method_31574(tmwItems.LING_STONE));
        List<class_1792> listed = tab.method_47313().stream().map(class_1799::method_7909).toList();
        // Items in the "tmw" namespace in registry iteration order. Comparing whole lists checks
        // membership and order at once.
        List<class_1792> mine = class_7923.field_41178.stream().filter(i -> class_7923.field_41178.method_10221(i).method_12836().equals("tmw")).toList();
        assertEquals(mine, listed);
        assertTrue(listed.contains(tmwItems.SPACE_RING) && listed.contains(tmwItems.GUIDE_BOOK));
        // A spot check that an item outside the mod is not listed.
        assertFalse(listed.contains(class_1802.field_8831));
    }
}

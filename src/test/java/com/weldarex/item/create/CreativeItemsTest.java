/*
 * Uses each of three creative items and checks what they do to the cast and mana components. use()
 * places the item in field_5808, calls its use method and empties the hand again.
 */
package com.weldarex.item.create;

import com.weldarex.Cast.CastList;
import com.weldarex.TestHost;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;

import java.util.HashSet;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The creative items set_cast, set_level and set_mana, used from the main hand. */
class CreativeItemsTest {

    private static void use(class_3222 p, class_1792 item) {
        p.method_6122(class_1268.field_5808, new class_1799(item));
        item.method_7836(TestHost.world(), p, class_1268.field_5808);
        p.method_6122(class_1268.field_5808, class_1799.field_8037);
    }

    @Test
    void creativeItemsUnlockEverySpellRaiseTheLevelAndFillTheMana() {
        class_3222 p = TestHost.player();
        // Both components are removed first, so the later reads show that the items work even when
        // the components are absent.
        p.removeAttached(tmwComponent.PLAYER_CAST_DATA);
        p.removeAttached(tmwComponent.ENTITY_MANA_DATA);
        use(p, tmwItems.SETCAST);
        // The unlocked list is compared as a set, so the order of spells is not checked.
        assertEquals(CastList.getAllSpells(), new HashSet<>(p.getAttached(tmwComponent.PLAYER_CAST_DATA).getUnlockedSpells()));
        use(p, tmwItems.SETLEVEL);
        assertEquals(4, p.getAttached(tmwComponent.ENTITY_MANA_DATA).getLevel());
        use(p, tmwItems.SETMANA);
        EntityManaData mana = p.getAttached(tmwComponent.ENTITY_MANA_DATA);
        // Every pool's current and max mana must be 1000 after set_mana.
        assertEquals(List.of(1000, 1000, 1000, 1000, 1000), mana.getAllMana());
        assertEquals(List.of(1000, 1000, 1000, 1000, 1000), mana.getAllMaxMana());
    }
}

/*
 * Confirms that starting the host registers the mod's content under the "tmw" namespace and makes
 * the C2S packet receivers available. The test looks up one item, block, entity type, effect and
 * item group by id. It then checks the sizes of the spell, xinfa and main-art lists, and that each
 * listed packet type can be sent.
 */
package com.weldarex;

import com.weldarex.Cast.CastList;
import com.weldarex.Cast.mainCultivation.MainCultivationList;
import com.weldarex.block.tmwBlocks;
import com.weldarex.effect.tmwEffect;
import com.weldarex.entity.tmwEntity;
import com.weldarex.item.tmwItems;
import com.weldarex.network.packets.PlayerCastSetC2SPacket;
import com.weldarex.network.packets.PlayerMainCultivationEquipPacketC2S;
import com.weldarex.network.packets.PlayerXinFaEquipPacketC2S;
import com.weldarex.network.packets.StartCastPacketC2S;
import com.weldarex.xinfa.XinFaList;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** tmw.onInitialize registers the mod's content; the server start registers the C2S receivers. */
class StartTest {

    @Test
    void modInitRegistersContentAndServerStartRegistersReceivers() {
        // start is a no-op once the host is running, so this test does not depend on running
        // first.
        TestHost.start();
        assertSame(tmwItems.SETCAST, class_7923.field_41178.method_10223(id("set_cast")));
        assertSame(tmwBlocks.HONGJINGTIAN, class_7923.field_41175.method_10223(id("hongjingtian")));
        assertSame(tmwEntity.RAIN_CURTAIN, class_7923.field_41177.method_10223(id("rain_curtain")));
        // The effect is compared by the value it holds (comp_349), since the registry maps the id
        // to that value.
        assertSame(tmwEffect.YANXIN_EFFECT.comp_349(), class_7923.field_41174.method_10223(id("yanxin_effect")));
        assertTrue(class_7923.field_44687.method_10250(id("tmwgroup")));
        // There are 35 spells, 3 xinfa and 5 main arts. These counts must change whenever one is
        // added or removed.
        assertEquals(35, CastList.getAllSpells().size());
        assertEquals(3, XinFaList.getAllXinFas().size());
        assertEquals(5, MainCultivationList.getAllMainCultivations().size());
        for (var type : List.of(StartCastPacketC2S.START_CAST, PlayerCastSetC2SPacket.BIND_SPELL_ID,
                PlayerXinFaEquipPacketC2S.EQUIP_XINFA_ID, PlayerMainCultivationEquipPacketC2S.EQUIP_MAIN_CULTIVATION_ID)) {
            // The packet id is the failure message, so a failing run names the receiver that is
            // missing.
            assertTrue(ClientPlayNetworking.canSend(type), type.comp_2242().toString());
        }
    }

    /**
     * Builds an id in the "tmw" namespace from the given path.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655("tmw", path);
    }
}

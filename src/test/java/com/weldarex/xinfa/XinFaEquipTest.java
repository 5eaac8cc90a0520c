/*
 * Sets one player's mana data and learned xinfa directly, sends an equip packet for three slots,
 * checks the equipped map and effects, then sends a packet naming slot 0 and checks both are
 * cleared.
 */
package com.weldarex.xinfa;

import com.weldarex.TestHost;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.PlayerXinFaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;
import com.weldarex.network.packets.PlayerXinFaEquipPacketC2S;

import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1294;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Equipping xinfa through PlayerXinFaEquipPacketC2S: slot limit, learned only, effects on and off. */
class XinFaEquipTest {

    @Test
    void onlyLearnedXinfaWithinTheLevelsSlotsIsEquippedAndTakesEffect() {
        class_3222 p = TestHost.player();
        p.setAttached(tmwComponent.ENTITY_MANA_DATA, new EntityManaData(0, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0));
        PlayerXinFaData data = PlayerXinFaData.of(p);
        // Clearing both first leaves XINFA_KILL unlearned and XINFA_SPEED learned only by the
        // unlock below.
        data.removeXinFa(p, XinFaList.XINFA_KILL);
        data.removeXinFa(p, XinFaList.XINFA_SPEED);
        data.unlockXinFa(p, XinFaList.XINFA_SPEED, 3);
        data.unlockXinFa(p, XinFaList.XINFA_ENDLESS, 1);

        ClientPlayNetworking.send(new PlayerXinFaEquipPacketC2S(Map.of(),
                Map.of(0, XinFaList.XINFA_SPEED, 1, XinFaList.XINFA_KILL, 2, XinFaList.XINFA_ENDLESS)));
        // Only slot 0 survives: XINFA_KILL was never relearned, and XINFA_ENDLESS in slot 2 is
        // dropped as well.
        assertEquals(Map.of(0, XinFaList.XINFA_SPEED), PlayerXinFaData.of(p).getAllEquippedXinFas());
        // Checked right after the send, with no tick; XINFA_SPEED unlocked at 3 is expected to
        // give 2 here.
        assertEquals(2, p.method_6112(tmwEffect.XINFAURGENT_EFFECT).method_5578());
        // The class_1294.field_5917 value is only expected after one tick.
        TestHost.ticks(1);
        assertEquals(2, p.method_6112(class_1294.field_5917).method_5578());

        ClientPlayNetworking.send(new PlayerXinFaEquipPacketC2S(Map.of(0, XinFaList.XINFA_SPEED), Map.of()));
        assertTrue(PlayerXinFaData.of(p).getAllEquippedXinFas().isEmpty());
        assertFalse(p.method_6059(tmwEffect.XINFAURGENT_EFFECT));
    }
}

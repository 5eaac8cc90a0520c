/*
 * On server-side use by a server player, unlocks every cast id registered in CastList.CAST_HANDLE
 * for that player, creating and attaching an empty PlayerCastData first when none is attached.
 * Client-side use and users that are not server players get the default item use result with no
 * change.
 */
package com.weldarex.item.create;

import com.weldarex.Cast.CastList;
import com.weldarex.component.PlayerCastData;
import com.weldarex.component.tmwComponent;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class SetCast extends class_1792 {

    public SetCast(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Unlocking runs only in the server world and only for server players, since unlockSpell
        // is handed the server player itself.
        if (!world.method_8608() && user instanceof class_3222) {
            class_3222 player = (class_3222) user;
            PlayerCastData cast_Data = player.getAttached(tmwComponent.PLAYER_CAST_DATA);
            if (cast_Data == null) {
                cast_Data = new PlayerCastData();
                player.setAttached(tmwComponent.PLAYER_CAST_DATA, cast_Data);
            }

            // Each key of CAST_HANDLE is unlocked in turn, so any cast registered later is covered
            // by the same loop.
            for (class_2960 castId : CastList.CAST_HANDLE.keySet()) {
                cast_Data.unlockSpell(player, castId);
            }
        }
        return super.method_7836(world, user, hand);
    }
}

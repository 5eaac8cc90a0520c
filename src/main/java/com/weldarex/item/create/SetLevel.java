/*
 * Using the item as a server player sets that player's level in the attached EntityManaData to 4,
 * attaching a fresh EntityManaData first if the player has none; the default use result is always
 * returned.
 */
package com.weldarex.item.create;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

public class SetLevel extends class_1792 {
    public SetLevel(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // There is no explicit client-world check here; the instanceof test alone limits the
        // change to server players.
        if (user instanceof class_3222 player) {
            EntityManaData attached = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (attached == null) {
                attached = new EntityManaData();
                player.setAttached(tmwComponent.ENTITY_MANA_DATA,attached);
            }
            attached.setLevel(4,player);
        }
        return super.method_7836(world, user, hand);
    }
}

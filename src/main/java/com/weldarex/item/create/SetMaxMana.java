/*
 * Using the item as a server player sets all five mana maximums in the attached EntityManaData to
 * 1000 and then adds 1000 to each of the five mana values. A new EntityManaData is attached first
 * when the player has none.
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

public class SetMaxMana extends class_1792 {
    public SetMaxMana(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (user instanceof class_3222 player) {
            EntityManaData attached = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (attached == null) {
                attached = new EntityManaData();
                player.setAttached(tmwComponent.ENTITY_MANA_DATA,attached);
            }
            // The five numbers in each call line up position by position with the five mana kinds;
            // what the boolean flag selects is defined in EntityManaData.
            attached.SetMutipleMaxMana(1000,1000,1000,1000,1000,true,player);
            attached.addMutipleMana(1000,1000,1000,1000,1000,player);
        }
        return super.method_7836(world, user, hand);
    }
}

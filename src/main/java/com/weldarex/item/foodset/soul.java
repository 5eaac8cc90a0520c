/*
 * A food item that, when finished eating on the server, adds 100 to each of the eater's five mana
 * values if mana data is attached, and spawns a SoulEntity built from that player at the player's
 * position. Its food component is built once as a static field and applies two 100-tick effects at
 * amplifier 1 and a 2400-tick EatSoul effect, each with chance 1.0. getMana reports a fixed 10 for
 * the Mana interface.
 */
package com.weldarex.item.foodset;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;
import com.weldarex.entity.LivingEntity.SoulEntity.SoulEntity;
import com.weldarex.item.DiagramCore.NonDiagramCore;
import com.weldarex.item.Mana;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_4174;

public class soul extends NonDiagramCore implements Mana {
    public soul(class_1792.class_1793 settings, class_1792 storedItem) {
        super(settings
                .method_19265(EAT_SHATTERED_SOUL), storedItem);
    }

    /**
     * Durations are in ticks, so 100 is 5 seconds and 2400 is 2 minutes at 20 ticks per second;
     * the field is initialised when the class loads, before the constructor can read it.
     */
    public static final class_4174 EAT_SHATTERED_SOUL = new class_4174.class_4175()
            .method_19240()
            .method_19241()
            .method_19239(new class_1293(class_1294.field_5899, 100, 1), 1.0f)
            .method_19239(new class_1293(class_1294.field_5919, 100, 1), 1.0f)
            .method_19239(new class_1293(tmwEffect.EatSoul, 2400, 0), 1.0f)
            .method_19242();
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // The mana gain and the spawn happen only on the server; a player with no attached mana
        // data still gets the SoulEntity.
        if (!world.field_9236 && user instanceof class_1657){
            class_3222 players = (class_3222)user;
            EntityManaData attached = players.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (attached != null) {
                attached.addMutipleMana(100,100,100,100,100,players);
            }
            SoulEntity soulEntity = new SoulEntity(players);
            soulEntity.method_23327(players.method_23317(),players.method_23318(),players.method_23321());
            world.method_8649(soulEntity);
        }
        return super.method_7861(stack, world, user);
    }
    @Override
    public int getMana() {
        return 10;
    }
}

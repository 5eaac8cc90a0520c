/*
 * A consumable item that feeds mana to the player who finishes using it. On completion in a world
 * whose `field_9236` is false, the player's attached EntityManaData receives the constructor's
 * amount five times over through `addMutipleMana`, and the base class then completes the normal
 * consume handling. `creatFoodComeponent` builds the food component, with status effects scaled by
 * a level. `getMana` reports a fixed 5, independent of the stored amount.
 */
package com.weldarex.item.foodset;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;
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

public class ling_stone extends class_1792 implements Mana {
    /**
     * This amount is set once per item instance and passed unchanged into every mana slot on use.
     */
    private final int mana;
    public ling_stone(class_1792.class_1793 settings,int add_mana) {
        super(settings);
        mana=add_mana;
    }

    @Override
    public class_1799 method_7861(class_1799 itemStack, class_1937 world, class_1309 livingEntity) {
        if (!world.field_9236 && livingEntity instanceof class_1657){
            // The cast relies on every `class_1657` that reaches this point also being a
            // `class_3222`.
            class_3222 player = (class_3222) livingEntity;
            EntityManaData entityManaData = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
            // A player without the mana attachment just consumes the item with no mana gain.
            if (entityManaData != null) {
                entityManaData.addMutipleMana(mana,mana,mana,mana,mana,player);
            }
        }
        // The base call runs whether or not mana was added, so the stack is handled the same
        // either way.
        return super.method_7861(itemStack, world, livingEntity);
    }
    /**
     * `level` is the amplifier for all four effects. The three vanilla effects last 1200 ticks,
     * and the custom effect lasts 40*(level+1) ticks, so level 2 gives 120. Each effect is added
     * with chance 1.0f.
     */
    public static class_4174 creatFoodComeponent(int level){
        return new class_4174.class_4175()
                .method_19240().method_19241().method_19238(1).method_19237(0.5f)
                .method_19239(new class_1293(class_1294.field_5910,1200,level),1.0f)
                .method_19239(new class_1293(class_1294.field_5913,1200,level),1.0f)
                .method_19239(new class_1293(class_1294.field_5904,1200,level),1.0f)
                .method_19239(new class_1293(tmwEffect.ADDRANDOMMAXMANA_EFFECT,40*(level+1),level),1.0f)
                .method_19242();
    }

    @Override
    public int getMana() {
        return 5;
    }
}

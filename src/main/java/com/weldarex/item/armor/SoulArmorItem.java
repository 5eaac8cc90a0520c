package com.weldarex.item.armor;

import com.google.common.collect.ImmutableBiMap;
import com.weldarex.effect.tmwEffect;
import com.weldarex.item.armor.material.soularmorMaterial;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_6880;

/**
 * SoulArmorItem class that adds magic immunity status effect to the player wearing a full soul armor set
 */
public class SoulArmorItem extends class_1738 {
    //Custom static MAP with key being the SoulArmor material and value as the effect
    private static final Map<class_1741, List<class_1293>> Map =
            new ImmutableBiMap.Builder<class_1741, List<class_1293>>()
                    .put(soularmorMaterial.ARMOR_SOUL.comp_349(), Arrays.asList
                            (new class_1293(
                                    tmwEffect.MagicImmunity, 1200, 0, false, false, true)

                            )).build();

    /**
     * Loading this class reads soularmorMaterial.ARMOR_SOUL for the static map, so that
     * registration runs first. The map is an ImmutableBiMap, so two keys with equal effect lists
     * would throw when it is built.
     */
    public SoulArmorItem(class_6880<class_1741> material, class_1738.class_8051 type, class_1792.class_1793 settings) {
        super(material, type, settings);
    }

    /**
     * Applies the armor effects on the server when the player wears a full armor suit
     * @param stack The item stack
     * @param world The world in which the player is
     * @param entity The entity that has the item in its inventory
     * @param slot The inventory slot of the item
     * @param selected Whether the item is in the selected hotbar slot
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        // Effects are checked only when method_8608 is false, and only for class_1657 entities
        // whose slots 0 to 3 are all non-empty.
        if (!world.method_8608()) {
            if(entity instanceof class_1657 player) {
                if(hasFullSuitOfArmor(player)) {
                    evluateArmorEffects(player);
                }
            }
        }

        // The super call runs in every case, after any effect has been added.
        super.method_7888(stack, world, entity, slot, selected);
    }

    /**
     * Evaluate the armor effects inorder to check if magic immunity can be applied
     * @param player The player
     */
    private void evluateArmorEffects(class_1657 player){
        // hasCorrectArmorSet compares each key with ==, so it must be the same instance that the
        // worn items' materials unwrap to.
        for(Map.Entry<class_1741, List<class_1293>> entry : Map.entrySet()){
            class_1741 material = entry.getKey();
            List<class_1293> effects = entry.getValue();

            if(hasCorrectArmorSet(player, material)){
                for(class_1293 effect: effects){
                    addStatusEffectForMaterial(player, effect);
                }
            }
        }
    }

    /**
     * Apply status effect to player based on armor material
     * @param player The player
     * @param effect The status effect to apply
     */
    private void addStatusEffectForMaterial(class_1657 player, class_1293 effect){
        // An effect that is already present is left alone, so it is only added again after it
        // ends, not refreshed on each call.
        boolean hasEffect = player.method_6059(effect.method_5579());
        if(!hasEffect){
            // A new instance is built from the shared template each time, rather than handing the
            // static one to the player.
            player.method_6092(new class_1293(effect));
        }
    }

    /**
     * Check if player has full set of armor made of the same material
     * @param player The player
     * @param material The armor material
     */
    private boolean hasCorrectArmorSet(class_1657 player, class_1741 material) {
        // Every stack in field_7548 must hold a class_1738 item before the casts below, which rely
        // on this guard.
        for (class_1799 stack : player.method_31548().field_7548) {
            if (!(stack.method_7909() instanceof class_1738)) {
                return false;
            }
        }
        //Get the armor item in each armor slot
        class_1738 helment = ((class_1738) player.method_31548().method_7372(3).method_7909());
        class_1738 chestplate = ((class_1738) player.method_31548().method_7372(2).method_7909());
        class_1738 leggings = ((class_1738) player.method_31548().method_7372(1).method_7909());
        class_1738 boots = ((class_1738) player.method_31548().method_7372(0).method_7909());

        //Checks if all the parts of armor are made from the same material
        return helment.method_7686().comp_349() == material &&
                chestplate.method_7686().comp_349() == material &&
                leggings.method_7686().comp_349() == material &&
                boots.method_7686().comp_349() == material;
    }

    /**
     * Check if player has a full suit of armor
     * @param player The player
     */
    private boolean hasFullSuitOfArmor(class_1657 player) {
        class_1799 helment = player.method_31548().method_7372(3);
        class_1799 chestplate = player.method_31548().method_7372(2);
        class_1799 leggings = player.method_31548().method_7372(1);
        class_1799 boots = player.method_31548().method_7372(0);

        return !helment.method_7960() &&
                !chestplate.method_7960() &&
                !leggings.method_7960() &&
                !boots.method_7960();
    }
}

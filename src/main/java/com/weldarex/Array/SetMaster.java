/*
 * Binds an item from an array eye to a player. It first checks that the player has mana data, that
 * input slot 1 has items and that output slot 2 is empty. Then it makes the mana call and tries to
 * set the item's magic data on a single-item copy. Each failure after the mana data check sends
 * the player a chat message, and every path returns false unless the copy lands in slot 2.
 */
package com.weldarex.Array;

import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.ItemMaterAndManaData;
import com.weldarex.component.tmwComponent;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class SetMaster {

    /**
     * Copies one item of the input stack into output slot 2 once setItemMagicData accepts it. The input loses
     * one item.
     */
    public static boolean main(class_3222 player, class_1799 artifactStack, BaseArrayEyeBlockEntity entity) {
        EntityManaData spiritData = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        // Set to true on every call before any check, so it is true even when this returns false.
        entity.hasSucess = true;

        if (spiritData == null) {
            return false;
        }
        class_1799 inputStack = entity.method_5438(1);
        if (inputStack.method_7960()) {
            player.method_43496(class_2561.method_43470("输入槽没有物品"));
            return false;
        }
        if (!entity.method_5438(2).method_7960()) {
            player.method_43496(class_2561.method_43470("输出槽已有物品，请先取走"));
            return false;
        }

        // Nothing in the eye changes unless this call returns true; 10 is passed as the fourth of
        // its amount arguments.
        if (spiritData.ReduceMutipleMana(0, 0, 0, 10, 0, false, null, player)) {

            class_1799 nameLess = inputStack.method_7972();
            nameLess.method_7939(1);

            if (ItemMaterAndManaData.setItemMagicData(0.2f, nameLess,player)) {
                if (!entity.method_5438(2).method_7960()) {
                    player.method_43496(class_2561.method_43470("输出槽已被占用，认主产物未输出"));
                    return false;
                }
                // The input loses its item only after the magic data succeeded and slot 2 was
                // checked again, so a failed attempt keeps the input intact.
                inputStack.method_7934(1);
                entity.getInventory().set(2, nameLess);
                entity.method_5431();
                return true;
            } else {
                player.method_43496(class_2561.method_43470("认主失败"));
            }
        } else {
            player.method_43496(class_2561.method_43470("认主失败"));
        }

        return false;
    }
}

/*
 * Shared base for main-cultivation talismans whose learning costs one unit of a single mana slot
 * chosen by the subclass. The constructor stores the slot index and a tip key. HowToLearn builds a
 * five-slot cost array with 1 at that index, asks the player's mana data to deduct it, and on
 * success lets ServerLearnCastHandler.onUseJadeTalisman decide with 40 and 90. The tooltip
 * rebuilds the same array, so the shown cost matches the deduction.
 */
package com.weldarex.item.JadeTalisman;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.player.ServerLearnCastHandler;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public abstract class LearnElementMainCultivation extends LearnMainCultivation {
    /**
     * Must be 0 to 4, since it indexes a five-element cost array; for example, 3 yields the cost
     * 0,0,0,1,0.
     */
    private final int manaIndex;
    private final String tipKey;

    protected LearnElementMainCultivation(class_1792.class_1793 settings, int manaIndex, String tipKey) {
        super(settings);
        this.manaIndex = manaIndex;
        this.tipKey = tipKey;
    }

    @Override
    protected float plusX() {
        return 0f;
    }

    @Override
    protected boolean HowToLearn(class_1657 user) {
        if (user instanceof class_3222 player) {
            EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (data == null) {
                return false;
            }
            int[] cost = new int[5];
            cost[manaIndex] = 1;
            if (data.ReduceMutipleMana(cost[0], cost[1], cost[2], cost[3], cost[4], false, null, player)) {
                return ServerLearnCastHandler.onUseJadeTalisman(player, 40.0f, 90.0f);
            }
            // Unlike the per-spell talismans, a failed deduction is reported on the action bar
            // through a translation key.
            player.method_7353(class_2561.method_43471("tmw.item.learn.no_mana"), true);
            return false;
        }
        return false;
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        int[] cost = new int[5];
        cost[manaIndex] = 1;
        tooltip.add(class_2561.method_43469(
                "tip.item.costmana.multi",
                cost[0],
                cost[1],
                cost[2],
                cost[3],
                cost[4]
        ));
    }
}

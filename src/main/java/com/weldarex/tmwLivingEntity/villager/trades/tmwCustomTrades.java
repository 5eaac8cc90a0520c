/*
 * Adds villager offers through TradeOfferHelper, giving a profession, a trade level and a consumer
 * that appends offer factories. A vanilla profession gains a level-5 CALABASH_SEED sale at one
 * emerald, with five uses and two experience.
 */
package com.weldarex.tmwLivingEntity.villager.trades;

import com.weldarex.item.tmwItems;
import com.weldarex.tmwLivingEntity.villager.tmwVillager;

import net.fabricmc.fabric.api.object.builder.v1.trade.TradeOfferHelper;
import net.minecraft.class_3852;
import net.minecraft.class_3853;

public class tmwCustomTrades {
    public static void registerModCustomTrades() {
        //原版职业增加交易记录
        TradeOfferHelper.registerVillagerOffers(class_3852.field_17056, 5,
                factories -> factories.add(new class_3853.class_4161(
                        com.weldarex.item.tmwItems.CALABASH_SEED, 1, 1, 5, 2
                )));
        //自定邪门村民添加交易记录
        TradeOfferHelper.registerVillagerOffers(tmwVillager.SINISTER_FREAK, 1, factories -> {
            factories.add(new class_3853.class_4165(
                    tmwItems.SHATTERED_SOUL, 64, 1, 1, 0, 0.5f)); //收购碎魂
            factories.add(new class_3853.class_4165(
                    tmwItems.SOUL_GRASS_SEED, 64, 1, 1, 0, 0.5f)); //收购魂草种子
            factories.add(new class_3853.class_4165(
                    tmwItems.SOUL_GRASS_ITEM, 10, 3, 30, 5, 0.5f)); //收购魂草
        });
    }
}

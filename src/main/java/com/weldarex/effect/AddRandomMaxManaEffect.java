/*
 * On the server and only for player entities, this effect raises the maximum of one of five mana
 * types by 1. The update runs every TRIGGER_INTERVAL ticks of remaining duration. It then passes a
 * chance check that grows with the amplifier, picks one type at random and shows that type's name
 * to the player.
 */
package com.weldarex.effect;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_4081;

public class AddRandomMaxManaEffect extends class_1291 {
    public static final int TRIGGER_INTERVAL = 20;
    public static final int MANA_TYPE_COUNT = 5;  // 5种魔力类型
    public static final float BASE_CHANCE = 0.05f; // 基础概率
    private static final String[] MANA_NAMES = {"木", "火", "土", "金", "水"};

    protected AddRandomMaxManaEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return duration % TRIGGER_INTERVAL == 0;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        if (entity.method_37908().method_8608()) {
            return super.method_5572(entity, amplifier);
        }

        if (!(entity instanceof class_3222 player)) {
            return super.method_5572(entity, amplifier);
        }

        // 计算概率 (每级增加5%概率)
        float chance = Math.min(1.0f, BASE_CHANCE * (1 + amplifier));
        // The code goes on only when the roll is at most chance. Amplifier 0 gives 0.05, amplifier
        // 2 gives 0.15, and amplifier 19 or higher reaches the 1.0 cap.
        if (entity.method_59922().method_43057() > chance) {
            return super.method_5572(entity, amplifier);
        }

        EntityManaData manaData = entity.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (manaData == null) {
            return super.method_5572(entity, amplifier);
        }

        // 随机选择一个魔力类型
        int manaType = entity.method_59922().method_43048(MANA_TYPE_COUNT);
        // Slot i of this array goes to the i-th argument of addMutipleMaxMana, and the same index
        // picks the name from MANA_NAMES, so the two orders must stay aligned; the other four
        // slots stay 0.
        int[] addAmounts = new int[MANA_TYPE_COUNT];
        addAmounts[manaType] = 1; // 只增加随机选中的类型

        // 添加魔力上限
        manaData.addMutipleMaxMana(addAmounts[0], addAmounts[1], addAmounts[2], addAmounts[3], addAmounts[4], player);

        // 在动作栏显示提示
        player.method_7353(class_2561.method_43470("增加了" + MANA_NAMES[manaType] + "灵力：1点"), true);

        return super.method_5572(entity, amplifier);
    }
}

/*
 * Gives a player a fresh set of five mana values in which one to five randomly chosen types are 1
 * and the rest 0, and attaches the result to the player.
 */
package com.weldarex.player;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.tmw;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.class_3222;

public class PlayerManaType {
    public enum ManaType {
        WOODEN, FIRE, EARTH, METAL, WATER
    }
    public static void initPlayerManaTypes(class_3222 player) {
        // Any exception is only logged. Because attaching is the last step, a failure leaves the
        // player's previous mana data in place.
        try {
            tmw.LOGGER.info("PlayerManaType:玩家灵根开始初始化");

            // 步骤1：创建空数据对象
            EntityManaData data = new EntityManaData();

            // 步骤2：生成随机灵根类型（1-5种）
            List<ManaType> types = generateRandomManaTypes();

            // 步骤3：为所有灵根类型设置默认值
            Map<ManaType, Integer> manaValues = new EnumMap<>(ManaType.class);
            // Filling every type with 0 first means each get below finds a value, so unboxing to
            // int never meets null.
            for (ManaType type : ManaType.values()) {
                manaValues.put(type, 0); // 其他灵根默认0
            }

            // 步骤4：设置随机选中的灵根值为1
            for (ManaType type : types) {
                manaValues.put(type, 1); // 选中灵根设为1
            }

            // 步骤5：应用灵根数值到数据对象
            data.SetMutipleMaxMana(
                    manaValues.get(ManaType.WOODEN),   // 木灵
                    manaValues.get(ManaType.FIRE),     // 火灵
                    manaValues.get(ManaType.EARTH),    // 土灵
                    manaValues.get(ManaType.METAL),    // 金灵
                    manaValues.get(ManaType.WATER),     // 水灵
                    true,
                    player
            );

            // 步骤6：设置默认修炼速度
            data.setSpeed(0);

            data.initialized = true;

            // 步骤7：将数据保存到玩家
            player.setAttached(tmwComponent.ENTITY_MANA_DATA, data);
            tmw.LOGGER.info("玩家灵根初始化成功");
        } catch (Exception e) {
            tmw.LOGGER.info("初始化灵力失败：" + e);
        }
    }
    // 辅助方法：生成1-5种随机灵根

    public static List<ManaType> generateRandomManaTypes() {
        List<ManaType> allTypes = new ArrayList<>(Arrays.asList(ManaType.values()));
        Collections.shuffle(allTypes); // 打乱顺序

        // 随机选择1-5种灵根
        int typeCount = ThreadLocalRandom.current().nextInt(1, 6);
        // subList returns a view of the local shuffled list, not a separate copy.
        return allTypes.subList(0, typeCount);
    }

}

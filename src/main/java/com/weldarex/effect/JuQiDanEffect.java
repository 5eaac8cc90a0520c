/*
 * Runs an attempt that can move a player from level 1 to level 2. Each update passes through gates
 * in order: a level of 2 or more, total maximum mana under 10, or a largest current pool under 2
 * each end the attempt by calling method_6016 with this effect's holder. Past those gates, 30% of
 * every current pool is requested as a deduction. Only if ReduceMutipleMana returns true does a
 * random roll decide whether the level is raised, against a rate that rises as the nonzero maximum
 * pools grow more even.
 */
package com.weldarex.effect;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.player.PlayerAgeHandler;

import java.util.List;
import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4081;

public class JuQiDanEffect extends class_1291 {

    protected JuQiDanEffect() {
        super(class_4081.field_18271, 0x7FFF, class_2398.field_11215);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // The check uses each entity's own remaining duration. It therefore passes once every
        // 20 ticks for each affected entity, independent of the other entities.
        return duration % 20 == 0;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        if (entity instanceof class_3222 player) {
            EntityManaData manaData = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (manaData == null) return super.method_5572(entity, amplifier);

            // 检查是否已经是练气期
            if (manaData.getLevel() >= 2) {
                player.method_6016(tmwEffect.JUQIDAN_EFFECT);
                return true;
            }

            // 检查魔力上限总和是否不小于10
            List<Integer> MaxManalist = manaData.getAllMaxMana();
            int totalMaxMana = 0;
            for (int value : MaxManalist) {
                totalMaxMana += value;
            }
            if (totalMaxMana < 10) {
                player.method_6016(tmwEffect.JUQIDAN_EFFECT);
                return true;
            }

            List<Integer> nonZeroMana = MaxManalist.stream()
                    .filter(m -> m > 0)
                    .toList();

            List<Integer> Manalist = manaData.getAllMana();
            // Mana ends as the largest single current pool, not a sum: pools [1,1,1,1,1] give 1,
            // so the attempt ends even though the total is 5.
            int Mana = 0;
            for (int x : Manalist) {
                if (x > Mana) Mana = x;
            }
            if (Mana < 2) {
                player.method_6016(tmwEffect.JUQIDAN_EFFECT);
                return true;
            }

            if (nonZeroMana == null || nonZeroMana.isEmpty() ||
                    Manalist == null) {
                return false; // 默认失败
            }

            // Each pool's share is 30% rounded down by the int cast, for example 7 gives 2 and 3
            // gives 0. The deduction is requested before the roll, so it does not depend on
            // whether the level rises.
            if(manaData.ReduceMutipleMana((int) (Manalist.get(0) * 0.3), (int) (Manalist.get(1) * 0.3), (int) (Manalist.get(2) * 0.3), (int) (Manalist.get(3) * 0.3),(int) (Manalist.get(4) * 0.3), false, null, player)) {
                // 1. 计算平均值
                double sum = nonZeroMana.stream().mapToInt(Integer::intValue).sum();
                double mean = sum / nonZeroMana.size();

                // 2. 计算方差和标准差
                double variance = nonZeroMana.stream()
                        .mapToDouble(m -> Math.pow(m - mean, 2))
                        .average()
                        .orElse(0.0);
                float stdDev = (float) Math.sqrt(variance);

                // 3. 动态计算成功率（标准差越小，成功率越高）
                float MAX_STDDEV_FOR_SUCCESS = 9.0f; // 可根据魔力范围调整
                // Example: maximum pools [4,4,2,0,0] give nonzero values [4,4,2], mean 3.33,
                // population variance 0.889 and deviation 0.943, so the rate is 1 - 0.943/9 ≈
                // 0.895. A deviation of 9 or more clamps the rate to 0.
                float successRate = 1.0f - (stdDev / MAX_STDDEV_FOR_SUCCESS);
                successRate = Math.max(0.0f, Math.min(1.0f, successRate)); // 限制在0-1之间

                // 4. 用随机数判定是否成功
                Random random = new Random();
                // Raises the level only from exactly 1, and on success also adds 100 through
                // PlayerAgeHandler.addPlayerAge before the message and the two world calls at the
                // player's position.
                if(random.nextFloat() < successRate && manaData.getLevel() == 1) {
                    manaData.setLevel(2, player);
                    PlayerAgeHandler.addPlayerAge(player.method_5667(), 100);
                    player.method_7353(class_2561.method_43470("成功进入练气期").method_27695(class_124.field_1062, class_124.field_1060), true);
                    player.method_51469().method_14199(
                            class_2398.field_11221,
                            player.method_23317() + 0.5,
                            player.method_23318() + 1,
                            player.method_23321() + 0.5,
                            5, 0.1, 0.1, 0.1, 0.1
                    );
                    player.method_51469().method_8396(
                            null,
                            player.method_24515(),
                            class_3417.field_15119,
                            class_3419.field_15248,
                            5.0F,
                            1.5F
                    );
                }
            }
        }
        return super.method_5572(entity, amplifier);
    }
}

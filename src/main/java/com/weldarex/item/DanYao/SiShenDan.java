/*
 * Makes a snack with three timed effects that also rewrites a player's max mana when eaten. On the
 * server, for a class_3222 user with EntityManaData attached, the override finds the smallest
 * non-zero max-mana value, keeps its first occurrence as 1 and zeroes every other entry. It passes
 * the five results to addMutipleMaxMana and then returns the superclass result.
 */
package com.weldarex.item.DanYao;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_4174;

public class SiShenDan extends BaseDanYao {
    public SiShenDan(class_1792.class_1793 settings) {
        // 20 * 240 is 4800 ticks, four minutes, at amplifier 2; the third effect lasts 20 * 180,
        // three minutes.
        super(settings, new class_4174.class_4175()
                .method_19240()
                .method_19241()
                .method_19237(20.0F)
                .method_19239(new class_1293(class_1294.field_5910, 20 * 240, 2), 1.0F)
                .method_19239(new class_1293(class_1294.field_5904, 20 * 240, 2), 1.0F)
                .method_19239(new class_1293(tmwEffect.JUQI, 20 * 180, 0), 1.0F)
                .method_19242());
    }

    //吃下之后
    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Runs only when method_8608 reports false and the user is a class_3222; any other eater
        // gets just the superclass result.
        if (!user.method_37908().method_8608() && user instanceof class_3222 player) {
            EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (data!=null){
                // The list is changed in place with set and then read at indexes 0 to 4, so it
                // must be mutable and hold at least five entries.
                List<Integer> manalist = data.getAllMaxMana();
                // 找到不为0且最小的值
                Optional<Integer> minOptional = manalist.stream()
                        .filter(value -> value != 0)
                        .min(Integer::compareTo);

                // Example: [3, 0, 2, 2, 5] has minimum 2 and becomes [0, 0, 1, 0, 0]. An all-zero
                // list skips the rewrite and is still passed on as zeros; negative values also
                // pass the filter.
                if (minOptional.isPresent()) {
                    int minValue = minOptional.get();

                    // 替换最小的值为1，其他值为0
                    boolean replaced = false;
                    for (int i = 0; i < manalist.size(); i++) {
                        // The replaced flag lets a repeated minimum win only once, at its first
                        // index.
                        if (!replaced && manalist.get(i).equals(minValue)) {
                            manalist.set(i, 1);
                            replaced = true;
                        } else {
                            manalist.set(i, 0);
                        }
                    }
                }
                //更新蓝量
                data.addMutipleMaxMana(manalist.get(0),manalist.get(1),manalist.get(2),manalist.get(3),manalist.get(4),player);
            }
        }
        return super.method_7861(stack, world, user);
    }
}

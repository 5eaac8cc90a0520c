// Stand-in for Minecraft's EnchantmentHelper (class_1890); see README.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Reads enchantment levels from stacks and runs enchantment effects. */
public class class_1890 {
    /** getLevel(enchantment, stack) */
    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) {
        return stack.method_58657().method_57536(enchantment);
    }

    /**
     * onTargetDamaged(world, target, source): runs the POST_ATTACK effects of the enchantments on
     * the attacker's main-hand stack. Each effect whose condition holds is applied to the
     * attacker, the damaging entity or the victim, as the effect says.
     */
    public static void method_60107(class_3218 world, class_1297 target, class_1282 source) {
        if (!(source.method_5529() instanceof class_1309 attacker)) {
            return;
        }
        class_1799 stack = attacker.method_6047();
        class_9699 context = new class_9699(stack, class_1304.field_6173, attacker);
        for (Map.Entry<class_6880<class_1887>, Integer> e : stack.method_58657().levels().entrySet()) {
            int level = e.getValue();
            for (class_1887.TargetedEffect<class_9721> effect : e.getKey().comp_349().effectsOf(class_9701.field_51665)) {
                if (effect.requirements().isPresent()) {
                    Map<class_169<?>, Object> params = new HashMap<>();
                    params.put(class_181.field_1226, target);
                    params.put(class_181.field_51805, level);
                    params.put(class_181.field_24424, target.method_19538());
                    params.put(class_181.field_1231, source);
                    params.put(class_181.field_1230, attacker);
                    if (source.method_5526() != null) {
                        params.put(class_181.field_1227, source.method_5526());
                    }
                    if (!effect.requirements().get().test(new class_47(world, attacker.method_59922(), params))) {
                        continue;
                    }
                }
                class_1297 affected = switch (effect.affected()) {
                    case field_51683 -> attacker;
                    case field_51684 -> source.method_5526();
                    case field_51685 -> target;
                };
                if (affected != null) {
                    effect.effect().method_60220(world, level, context, affected, affected.method_19538());
                }
            }
        }
    }
}

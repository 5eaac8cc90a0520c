// Stand-in for Minecraft's Item (class_1792); see README.
package net.minecraft;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * An item type. It keeps the default data components given by its settings (which every new
 * stack of it copies) and has the hooks that the game calls and items override: use, use on a
 * block or an entity, finish using (eating), inventory tick, hit and mine callbacks, tooltip.
 */
public class class_1792 implements class_1935 {
    /** BLOCK_ITEMS: the item form of each block. */
    public static final Map<class_2248, class_1792> field_8003 = new HashMap<>();
    /** BASE_ATTACK_DAMAGE_MODIFIER_ID: id of the attack damage modifier of weapons and tools. */
    protected static final class_2960 field_8006 = class_2960.method_60656("base_attack_damage");
    /** BASE_ATTACK_SPEED_MODIFIER_ID: id of the attack speed modifier of weapons and tools. */
    protected static final class_2960 field_8001 = class_2960.method_60656("base_attack_speed");

    private final Map<class_9331<?>, Object> components;
    private final class_1792 recipeRemainder;
    private String translationKey;

    public class_1792(class_1793 settings) {
        this.components = Collections.unmodifiableMap(new LinkedHashMap<>(settings.components));
        this.recipeRemainder = settings.recipeRemainder;
    }

    /** The default components that a new stack of this item starts with. */
    Map<class_9331<?>, Object> defaultComponents() {
        return components;
    }

    /** asItem */
    @Override
    public class_1792 method_8389() {
        return this;
    }

    /** getRecipeRemainder (null when the item leaves nothing behind) */
    public class_1792 method_7858() {
        return recipeRemainder;
    }

    /** getMaxCount */
    public int method_7882() {
        Object max = components.get(class_9334.MAX_STACK_SIZE);
        return max instanceof Integer i ? i : 64;
    }

    /** getDefaultStack */
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    /** getTranslationKey: "item.namespace.path" from the item registry id. */
    public String method_7876() {
        if (translationKey == null) {
            class_2960 id = class_7923.field_41178.method_10221(this);
            if (id == null) {
                return "item.unregistered";
            }
            translationKey = "item." + id.method_12836() + "." + id.method_12832().replace('/', '.');
        }
        return translationKey;
    }

    /** getTranslationKey(stack) */
    public String method_7866(class_1799 stack) {
        return method_7876();
    }

    /** getName */
    public class_2561 method_7848() {
        return class_2561.method_43471(method_7876());
    }

    /** getName(stack) */
    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43471(method_7866(stack));
    }

    /** use: food is started eating (finished later by finishUsing); anything else passes. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (components.get(class_9334.FOOD) instanceof class_4174) {
            user.method_6019(hand);
            return class_1271.method_22428(stack);
        }
        return class_1271.method_22430(stack);
    }

    /** useOnBlock */
    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    /** useOnEntity */
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        return class_1269.field_5811;
    }

    /**
     * finishUsing: for food, applies each of its status effects (by its probability) and uses up
     * one item unless the user is a player in creative mode. Hunger is not modelled.
     */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        class_4174 food = stack.method_57824(class_9334.FOOD);
        if (food != null) {
            if (!world.method_8608()) {
                for (class_4174.class_9423 entry : food.effects()) {
                    if (user.method_59922().method_43057() < entry.probability()) {
                        class_1293 e = entry.effect();
                        user.method_6092(new class_1293(e.method_5579(), e.method_5584(), e.method_5578()));
                    }
                }
            }
            if (!(user instanceof class_1657 player && player.method_31549().field_7477)) {
                stack.method_7934(1);
            }
        }
        return stack;
    }

    /** getMaxUseTime: eating time in ticks for food, otherwise 0. */
    public int method_7881(class_1799 stack, class_1309 user) {
        class_4174 food = stack.method_57824(class_9334.FOOD);
        return food != null ? (int) (food.eatSeconds() * 20) : 0;
    }

    /** inventoryTick */
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
    }

    /** onCraft */
    public void method_7843(class_1799 stack, class_1937 world) {
    }

    /** appendTooltip: the base item adds no lines. */
    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    /** getTooltipData */
    public Optional<class_5632> method_32346(class_1799 stack) {
        return Optional.empty();
    }

    /** postHit: true when the hit counts as a weapon use. */
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return false;
    }

    /** postDamageEntity */
    public void method_59978(class_1799 stack, class_1309 target, class_1309 attacker) {
    }

    /** postMine */
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        return false;
    }

    /** canMine: a player may break blocks with this item. */
    public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) {
        return true;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id != null ? id.toString() : super.toString();
    }

    /** Item settings: the default components of the item and its recipe remainder. */
    public static class class_1793 {
        final Map<class_9331<?>, Object> components = new LinkedHashMap<>();
        class_1792 recipeRemainder;

        public class_1793() {
            components.put(class_9334.MAX_STACK_SIZE, 64);
            components.put(class_9334.RARITY, class_1814.field_8906);
        }

        /** component(type, value) */
        public <T> class_1793 method_57349(class_9331<T> type, T value) {
            components.put(type, value);
            return this;
        }

        /** maxCount */
        public class_1793 method_7889(int maxCount) {
            return method_57349(class_9334.MAX_STACK_SIZE, maxCount);
        }

        /** maxDamage: a damageable item stacks to one. */
        public class_1793 method_7895(int maxDamage) {
            method_57349(class_9334.field_50072, maxDamage);
            method_57349(class_9334.MAX_STACK_SIZE, 1);
            return method_57349(class_9334.DAMAGE, 0);
        }

        /** food */
        public class_1793 method_19265(class_4174 food) {
            return method_57349(class_9334.FOOD, food);
        }

        /** rarity */
        public class_1793 method_7894(class_1814 rarity) {
            return method_57349(class_9334.RARITY, rarity);
        }

        /** attributeModifiers */
        public class_1793 method_57348(class_9285 modifiers) {
            return method_57349(class_9334.field_49636, modifiers);
        }

        /** recipeRemainder */
        public class_1793 method_7896(class_1792 remainder) {
            this.recipeRemainder = remainder;
            return this;
        }
    }

    /** Tooltip context: what a tooltip may look up (the registries). */
    public interface class_9635 {
        /** DEFAULT: a context with nothing to look up. */
        class_9635 field_51353 = new class_9635() {
        };

        /** getRegistryLookup (null when none) */
        default class_7225.class_7874 method_59527() {
            return null;
        }

        /** create(world) */
        static class_9635 method_58418(class_1937 world) {
            if (world == null) {
                return field_51353;
            }
            return new class_9635() {
                @Override
                public class_7225.class_7874 method_59527() {
                    return world.method_30349();
                }
            };
        }
    }
}

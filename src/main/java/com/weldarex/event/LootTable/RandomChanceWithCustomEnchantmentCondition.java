/*
 * Loot condition that passes at random, with odds raised by the level of a chosen enchantment on a
 * stack taken from an entity in the loot context. The codec maps enchantment, base_chance and
 * per_level_bonus. The condition type is registered under the tmw namespace when the class
 * initializes, and builder() supplies the condition to loot entries in code.
 */
package com.weldarex.event.LootTable;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_47;
import net.minecraft.class_5321;
import net.minecraft.class_5341;
import net.minecraft.class_5342;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public record RandomChanceWithCustomEnchantmentCondition(class_5321<class_1887> enchantment, float baseChance,
                                                         float perLevelBonus) implements class_5341 {

    public static final MapCodec<RandomChanceWithCustomEnchantmentCondition> CODEC = RecordCodecBuilder.mapCodec(
            instance -> instance.group(
                    class_5321.method_39154(class_7924.field_41265).fieldOf("enchantment").forGetter(RandomChanceWithCustomEnchantmentCondition::enchantment),
                    Codec.FLOAT.fieldOf("base_chance").forGetter(RandomChanceWithCustomEnchantmentCondition::baseChance),
                    Codec.FLOAT.fieldOf("per_level_bonus").forGetter(RandomChanceWithCustomEnchantmentCondition::perLevelBonus)
            ).apply(instance, RandomChanceWithCustomEnchantmentCondition::new)
    );

    public static final class_5342 RANDOM_CHANCE_WITH_CUSTOM_ENCHANTMENT =
            register("random_chance_with_custom_enchantment", CODEC);

    private static class_5342 register(String id, MapCodec<? extends class_5341> codec) {
        return class_2378.method_10230(class_7923.field_41135, class_2960.method_60655("tmw", id), new class_5342(codec));
    }

    @Override
    public boolean test(class_47 context) {
        class_1297 attacker = context.method_296(class_181.field_1230);
        // A missing entity or an empty stack fails outright, before any random draw.
        if (attacker == null) return false;

        class_1799 mainHand = attacker.method_59958();
        if (mainHand.method_7960()) return false;

        class_3218 world = context.method_299();
        class_2378<class_1887> enchantmentRegistry = world.method_30349().method_30530(class_7924.field_41265);
        Optional<class_6880.class_6883<class_1887>> enchantmentEntry = enchantmentRegistry.method_40264(enchantment);

        // If the enchantment is absent from the world's registry, level stays 0 and the base
        // chance applies.
        int level = 0;
        if (enchantmentEntry.isPresent()) {
            level = mainHand.method_58657().method_57536(enchantmentEntry.get());
        }

        if (level <= 0) {
            // The draw lies in [0, 1), so a base chance of 0 never passes and 1 or more always
            // does.
            return context.method_294().method_43057() < baseChance;
        }

        // Example: base 0, bonus 0.2 and level 3 give 0.6; level 6 gives 1.2, capped to 1.0, so
        // every draw passes.
        float chance = baseChance + (perLevelBonus * level);
        chance = Math.min(chance, 1.0F);

        return context.method_294().method_43057() < chance;
    }

    @Override
    public class_5342 method_29325() {
        return RANDOM_CHANCE_WITH_CUSTOM_ENCHANTMENT;
    }

    public static class_5341.class_210 builder(class_5321<class_1887> enchantment, float unenchantedChance, float perLevelChanceBonus) {
        return () -> new RandomChanceWithCustomEnchantmentCondition(enchantment, unenchantedChance, perLevelChanceBonus);
    }

    /**
     * Calling it initializes the class, which runs the registration above.
     */
    public static void init() {}
}

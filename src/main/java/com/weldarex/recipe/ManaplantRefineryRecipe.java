/*
 * Defines a recipe that turns one input stack into a list of output stacks, and registers its type
 * and serializer under tmw:manaplant_refinery when the class is initialized. CODEC reads the
 * ingredient and outputs fields from recipe data, and PACKET_CODEC sends the same two values over
 * the network. Both codecs rebuild the recipe through the two-argument constructor. Matching
 * checks only the input's stack, and crafting yields a copy of the first output, so further
 * outputs are stored and serialized but not produced here.
 */
package com.weldarex.recipe;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_7225;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.class_9696;

public class ManaplantRefineryRecipe implements class_1860<class_9696> {
    /**
     * The field order here must match the constructor's parameter order, because apply passes the
     * decoded ingredient and then the output list straight to it.
     */
    public static final MapCodec<ManaplantRefineryRecipe> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                            class_1856.field_46096.fieldOf("ingredient").forGetter(ManaplantRefineryRecipe::getIngredient),
                            class_1799.field_24671.listOf().fieldOf("outputs").forGetter(ManaplantRefineryRecipe::getOutputs))
                    .apply(instance, ManaplantRefineryRecipe::new));
    public static final class_9139<class_9129, ManaplantRefineryRecipe> PACKET_CODEC = class_9139.method_56435(
            class_1856.field_48355,
            ManaplantRefineryRecipe::getIngredient,
            class_1799.field_48350,
            ManaplantRefineryRecipe::getOutputs,
            ManaplantRefineryRecipe::new);
    public static final class_3956<ManaplantRefineryRecipe> TYPE =
            class_2378.method_10230(class_7923.field_41188, class_2960.method_60655("tmw", "manaplant_refinery"), new class_3956<ManaplantRefineryRecipe>() {
                @Override
                public String toString() {
                    return "manaplant_refinery";
                }
            });
    public static final class_1865<ManaplantRefineryRecipe> SERIALIZER =
            class_2378.method_10230(class_7923.field_41189, class_2960.method_60655("tmw", "manaplant_refinery"), new class_1865<ManaplantRefineryRecipe>() {
                public MapCodec<ManaplantRefineryRecipe> method_53736() {
                    return CODEC;
                }

                public class_9139<class_9129, ManaplantRefineryRecipe> method_56104() {
                    return PACKET_CODEC;
                }
            });
    private final class_1856 ingredient;
    /**
     * Only the first element becomes the result; an empty list is accepted and makes the recipe
     * yield the empty stack.
     */
    private final List<class_1799> outputs;

    public ManaplantRefineryRecipe(class_1856 ingredient, List<class_1799> outputs) {
        this.ingredient = ingredient;
        this.outputs = outputs;
    }

    public class_1856 getIngredient() {
        return this.ingredient;
    }

    public List<class_1799> getOutputs() {
        return this.outputs;
    }

    /**
     * This method has no body, but calling it loads the class, which runs the TYPE and SERIALIZER
     * registrations.
     */
    public static void register() {
    }

    @Override
    public boolean method_8115(class_9696 input, class_1937 world) {
        // An empty input never matches, even if the ingredient would accept an empty stack.
        return !input.comp_2676().method_7960() && this.ingredient.method_8093(input.comp_2676());
    }

    @Override
    public class_1799 method_8116(class_9696 input, class_7225.class_7874 registryManager) {
        // The result is a copy, so callers can change it without altering the stored output. For
        // outputs [2 A, 1 B] this gives a new stack of 2 A.
        return this.outputs.isEmpty() ? class_1799.field_8037 : this.outputs.getFirst().method_7972();
    }

    @Override
    public boolean method_8113(int width, int height) {
        // Any grid size is accepted, because the recipe reads one stack and no grid.
        return true;
    }

    @Override
    public class_1799 method_8110(class_7225.class_7874 registryManager) {
        return this.outputs.isEmpty() ? class_1799.field_8037 : this.outputs.getFirst().method_7972();
    }

    @Override
    public class_2371<class_1856> method_8117() {
        return class_2371.method_10213(1, this.ingredient);
    }

    @Override
    public boolean method_8118() {
        return true;
    }

    @Override
    public class_1865<?> method_8119() {
        return SERIALIZER;
    }

    @Override
    public class_3956<?> method_17716() {
        return TYPE;
    }
}

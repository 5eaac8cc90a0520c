// Stand-in for Fabric's FabricRecipeProvider; see README.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_175;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_3861;
import net.minecraft.class_3975;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_7923;
import net.minecraft.class_8779;
import net.minecraft.class_8790;

/**
 * Generates recipes. generate receives an exporter that keeps each recipe in the output; every
 * recipe id (and its advancement id) is put in the mod's namespace, keeping its path.
 */
public abstract class FabricRecipeProvider implements class_2405 {
    protected final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;

    public FabricRecipeProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    /** Offers this provider's recipes to the exporter. */
    public abstract void method_10419(class_8790 exporter);

    @Override
    public void run() {
        registriesFuture.join();
        method_10419((id, recipe, advancement) -> output.addRecipe(getRecipeIdentifier(id), recipe,
                advancement == null ? null
                        : new class_8779(getRecipeIdentifier(advancement.id()), getRecipeIdentifier(advancement.recipeId()),
                        advancement.criteria())));
    }

    /** The id a recipe is kept under: the same path in the mod's namespace. */
    protected class_2960 getRecipeIdentifier(class_2960 identifier) {
        return class_2960.method_60655(output.getModId(), identifier.method_12832());
    }

    @Override
    public String method_10321() {
        return "Recipes";
    }

    private static class_2960 itemId(class_1935 item) {
        return class_7923.field_41178.method_10221(item.method_8389());
    }

    /** The usual criterion name for holding an item: "has_" and the item's id path. */
    public static String method_32807(class_1935 item) {
        return "has_" + itemId(item).method_12832();
    }

    /** A criterion met when the player's inventory comes to hold the item. */
    public static class_175 method_10426(class_1935 item) {
        return new class_175("minecraft:inventory_changed", List.of(item.method_8389()));
    }

    /**
     * A stonecutting recipe: one input gives count outputs. Id: output_from_input_stonecutting
     * (item id paths).
     */
    public static void method_33715(class_8790 exporter, class_7800 category, class_1935 output, class_1935 input, int count) {
        class_2960 id = class_2960.method_60655(itemId(output).method_12836(),
                itemId(output).method_12832() + "_from_" + itemId(input).method_12832() + "_stonecutting");
        class_3975 recipe = new class_3975("", category, input.method_8389(), new class_1799(output, count));
        exporter.method_53819(id, recipe, unlockAdvancement(id, category, input));
    }

    /**
     * One smelting recipe per input, each giving one output with the given experience and cooking
     * time in ticks. Ids: output_from_smelting_input (item id paths).
     */
    public void method_36234(class_8790 exporter, List<class_1935> inputs, class_7800 category, class_1935 output,
                             float experience, int cookingTime, String group) {
        for (class_1935 input : inputs) {
            class_2960 id = class_2960.method_60655(itemId(output).method_12836(),
                    itemId(output).method_12832() + "_from_smelting_" + itemId(input).method_12832());
            class_3861 recipe = new class_3861(group == null ? "" : group, category, input.method_8389(),
                    new class_1799(output, 1), experience, cookingTime);
            exporter.method_53819(id, recipe, unlockAdvancement(id, category, input));
        }
    }

    private static class_8779 unlockAdvancement(class_2960 recipeId, class_7800 category, class_1935 input) {
        return new class_8779(recipeId.method_45138("recipes/" + category.method_46203() + "/"), recipeId,
                Map.of(method_32807(input), method_10426(input)));
    }
}

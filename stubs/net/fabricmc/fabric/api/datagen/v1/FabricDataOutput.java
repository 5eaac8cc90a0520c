// Stand-in for Fabric's FabricDataOutput; see README.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import com.google.gson.JsonElement;

import net.minecraft.class_1860;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_8779;

/**
 * The output of one mod's generated data: each kind of generated data is kept in a map by its id,
 * from which standin.DataGen writes the files.
 * Generating two things of one kind under the same id fails, as two files with one name would.
 */
public class FabricDataOutput {
    private final String modId;
    private final Map<String, Map<String, String>> translations = new LinkedHashMap<>();
    private final Map<class_2960, class_1860<?>> recipes = new LinkedHashMap<>();
    private final Map<class_2960, class_8779> recipeAdvancements = new LinkedHashMap<>();
    private final Map<class_5321<class_52>, class_52> lootTables = new LinkedHashMap<>();
    private final Map<class_6862<?>, Object> tags = new LinkedHashMap<>();
    private final Map<class_5321<?>, Object> dynamicRegistryEntries = new LinkedHashMap<>();
    private final Map<class_2960, JsonElement> models = new LinkedHashMap<>();
    private final Map<class_2248, JsonElement> blockStates = new LinkedHashMap<>();

    public FabricDataOutput(String modId) {
        this.modId = modId;
    }

    /** The id of the mod whose data this is; recipe ids are put in this namespace. */
    public String getModId() {
        return modId;
    }

    // ---- language files -------------------------------------------------------------------

    /** Stores a whole language file (sorted by key); a language may be generated only once. */
    public void addTranslations(String languageCode, Map<String, String> entries) {
        if (translations.containsKey(languageCode)) {
            throw new IllegalStateException("Language " + languageCode + " was already generated");
        }
        translations.put(languageCode, Collections.unmodifiableMap(new TreeMap<>(entries)));
    }

    /** Key to text for one language (empty when nothing was generated for it). */
    public Map<String, String> getTranslations(String languageCode) {
        return translations.getOrDefault(languageCode, Map.of());
    }

    public Map<String, Map<String, String>> getAllTranslations() {
        return Collections.unmodifiableMap(translations);
    }

    // ---- recipes --------------------------------------------------------------------------

    public void addRecipe(class_2960 id, class_1860<?> recipe, class_8779 advancement) {
        if (recipes.containsKey(id)) {
            throw new IllegalStateException("Two recipes were generated with the id " + id);
        }
        recipes.put(id, recipe);
        if (advancement != null) {
            recipeAdvancements.put(advancement.id(), advancement);
        }
    }

    public Map<class_2960, class_1860<?>> getRecipes() {
        return Collections.unmodifiableMap(recipes);
    }

    /** The unlock advancements that came with builder recipes, by advancement id. */
    public Map<class_2960, class_8779> getRecipeAdvancements() {
        return Collections.unmodifiableMap(recipeAdvancements);
    }

    // ---- loot tables ----------------------------------------------------------------------

    public void addLootTable(class_5321<class_52> key, class_52 table) {
        if (lootTables.containsKey(key)) {
            throw new IllegalStateException("Two loot tables were generated with the key " + key);
        }
        lootTables.put(key, table);
    }

    public Map<class_5321<class_52>, class_52> getLootTables() {
        return Collections.unmodifiableMap(lootTables);
    }

    // ---- tags -----------------------------------------------------------------------------

    /** Stores a tag's builder (a FabricTagProvider.FabricTagBuilder) under the tag key. */
    public void addTag(class_6862<?> tag, Object builder) {
        tags.put(tag, builder);
    }

    public Map<class_6862<?>, Object> getTags() {
        return Collections.unmodifiableMap(tags);
    }

    // ---- dynamic registry entries ---------------------------------------------------------

    public void addDynamicRegistryEntry(class_5321<?> key, Object value) {
        if (dynamicRegistryEntries.containsKey(key)) {
            throw new IllegalStateException("Two entries were generated with the key " + key);
        }
        dynamicRegistryEntries.put(key, value);
    }

    public Map<class_5321<?>, Object> getDynamicRegistryEntries() {
        return Collections.unmodifiableMap(dynamicRegistryEntries);
    }

    // ---- models and block states ----------------------------------------------------------

    /** Stores a model (block or item model, as its JSON) by its id (e.g. tmw:block/x, tmw:item/y). */
    public void addModel(class_2960 id, JsonElement model) {
        if (models.containsKey(id)) {
            throw new IllegalStateException("Two models were generated with the id " + id);
        }
        models.put(id, model);
    }

    public Map<class_2960, JsonElement> getModels() {
        return Collections.unmodifiableMap(models);
    }

    /** Stores the block-state definition (JSON) of a block. */
    public void addBlockState(class_2248 block, JsonElement blockState) {
        if (blockStates.containsKey(block)) {
            throw new IllegalStateException("Two block states were generated for " + block);
        }
        blockStates.put(block, blockState);
    }

    public Map<class_2248, JsonElement> getBlockStates() {
        return Collections.unmodifiableMap(blockStates);
    }
}

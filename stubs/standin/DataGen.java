// Stand-in for the game's data-generation run: runs the fabric-datagen entrypoints and writes the providers' output as the game's JSON files; see README.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.MapCodec;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_104;
import net.minecraft.class_117;
import net.minecraft.class_141;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1887;
import net.minecraft.class_212;
import net.minecraft.class_219;
import net.minecraft.class_223;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_3124;
import net.minecraft.class_3175;
import net.minecraft.class_3798;
import net.minecraft.class_44;
import net.minecraft.class_4638;
import net.minecraft.class_4643;
import net.minecraft.class_4651;
import net.minecraft.class_52;
import net.minecraft.class_5341;
import net.minecraft.class_5450;
import net.minecraft.class_55;
import net.minecraft.class_5658;
import net.minecraft.class_5662;
import net.minecraft.class_6016;
import net.minecraft.class_65;
import net.minecraft.class_6792;
import net.minecraft.class_6793;
import net.minecraft.class_6795;
import net.minecraft.class_6796;
import net.minecraft.class_6797;
import net.minecraft.class_6799;
import net.minecraft.class_6817;
import net.minecraft.class_6862;
import net.minecraft.class_6880;
import net.minecraft.class_6885;
import net.minecraft.class_77;
import net.minecraft.class_79;
import net.minecraft.class_85;
import net.minecraft.class_8779;
import net.minecraft.class_94;
import net.minecraft.class_9701;
import net.minecraft.class_9704;
import net.minecraft.class_9716;
import net.minecraft.class_9717;
import net.minecraft.class_9721;
import net.minecraft.class_9753;
import net.minecraft.class_7923;

/**
 * Starts the mod (main and client entrypoints), runs every "fabric-datagen" entrypoint of
 * fabric.mod.json and writes what its providers made under the output folder (default
 * src/main/generated, emptied first): assets/ns/lang, blockstates and models; data/ns/tags,
 * loot_table, recipe, advancement, enchantment and worldgen/... files.
 */
public final class DataGen {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    private DataGen() {
    }

    public static void main(String[] args) throws Exception {
        Launcher.initialize();
        generate(Paths.get(args.length > 0 ? args[0] : "src/main/generated"));
    }

    /** Runs the datagen entrypoints of the (started) mod and writes their output under out. */
    public static void generate(Path out) throws Exception {
        if (Files.exists(out)) {
            try (Stream<Path> files = Files.walk(out)) {
                for (Path p : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
            }
        }
        String modId;
        try (var in = DataGen.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            modId = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().get("id").getAsString();
        }
        for (JsonElement name : Launcher.entrypoints().getAsJsonArray("fabric-datagen")) {
            DataGeneratorEntrypoint entrypoint = (DataGeneratorEntrypoint) Class.forName(name.getAsString()).getConstructor().newInstance();
            FabricDataGenerator generator = new FabricDataGenerator(modId, entrypoint);
            entrypoint.onInitializeDataGenerator(generator);
            generator.run();
            write(generator.getOutput(), out);
        }
    }

    private static void write(FabricDataOutput o, Path out) throws IOException {
        for (Map.Entry<String, Map<String, String>> e : o.getAllTranslations().entrySet()) {
            write(out, "assets", o.getModId() + ":lang/" + e.getKey(), GSON.toJsonTree(e.getValue()));
        }
        for (var e : o.getBlockStates().entrySet()) {
            class_2960 id = class_7923.field_41175.method_10221(e.getKey());
            write(out, "assets", id.method_12836() + ":blockstates/" + id.method_12832(), e.getValue());
        }
        for (var e : o.getModels().entrySet()) {
            write(out, "assets", e.getKey().method_12836() + ":models/" + e.getKey().method_12832(), e.getValue());
        }
        for (var e : o.getTags().entrySet()) {
            write(out, "data", folder(e.getKey().comp_327(), "tags/" + e.getKey().comp_326().method_29177().method_12832()),
                    tag(e.getKey(), (FabricTagProvider<?>.FabricTagBuilder) e.getValue()));
        }
        for (var e : o.getLootTables().entrySet()) {
            write(out, "data", folder(e.getKey().method_29177(), "loot_table"), lootTable(e.getValue()));
        }
        for (var e : o.getRecipes().entrySet()) {
            write(out, "data", folder(e.getKey(), "recipe"), recipe(e.getValue()));
        }
        for (var e : o.getRecipeAdvancements().entrySet()) {
            write(out, "data", folder(e.getKey(), "advancement"), advancement(e.getValue()));
        }
        for (var e : o.getDynamicRegistryEntries().entrySet()) {
            write(out, "data", folder(e.getKey().method_29177(), e.getKey().method_41185().method_12832()), dynamic(e.getValue()));
        }
    }

    /** "ns:kind/path" for an id ns:path. */
    private static String folder(class_2960 id, String kind) {
        return id.method_12836() + ":" + kind + "/" + id.method_12832();
    }

    private static void write(Path out, String root, String file, JsonElement json) throws IOException {
        int colon = file.indexOf(':');
        Path path = out.resolve(root).resolve(file.substring(0, colon)).resolve(file.substring(colon + 1) + ".json");
        Files.createDirectories(path.getParent());
        // Keys are written in insertion order here, while the game's data providers sort object
        // keys with their own comparator before writing each file.
        Files.writeString(path, GSON.toJson(json) + "\n", StandardCharsets.UTF_8);
    }

    private static String id(Object registryValue, net.minecraft.class_2378<?> registry) {
        @SuppressWarnings({"unchecked", "rawtypes"})
        class_2960 id = ((net.minecraft.class_2378) registry).method_10221(registryValue);
        return String.valueOf(id);
    }

    private static String id(class_6880<?> entry) {
        return entry.method_40230().orElseThrow(() -> new IllegalArgumentException("Unregistered entry " + entry)).method_29177().toString();
    }

    // ---- tags ----------------------------------------------------------------------------

    private static JsonObject tag(class_6862<?> key, FabricTagProvider<?>.FabricTagBuilder builder) {
        JsonObject json = new JsonObject();
        if (builder.isReplace()) json.addProperty("replace", true);
        JsonArray values = new JsonArray();
        for (Object element : builder.getElements()) values.add(id(element, class_7923.byKey(key.comp_326())));
        for (class_6862<?> optional : builder.getOptionalTags()) values.add(optional("#" + optional.comp_327()));
        json.add("values", values);
        return json;
    }

    private static JsonObject optional(String id) {
        JsonObject ref = new JsonObject();
        ref.addProperty("id", id);
        ref.addProperty("required", false);
        return ref;
    }

    // ---- recipes and their advancements ---------------------------------------------------

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static JsonObject recipe(class_1860<?> recipe) {
        JsonObject json = new JsonObject();
        json.addProperty("type", id(recipe.method_8119(), class_7923.field_41189));
        MapCodec codec = recipe.method_8119().method_53736();
        ((JsonObject) codec.codec().encodeStart(class_1799.JsonOps.INSTANCE, recipe).getOrThrow()).entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
        return json;
    }

    private static JsonObject advancement(class_8779 advancement) {
        JsonObject criteria = new JsonObject();
        JsonArray names = new JsonArray();
        advancement.criteria().forEach((name, criterion) -> {
            JsonObject c = new JsonObject();
            c.addProperty("trigger", criterion.trigger());
            JsonArray items = new JsonArray();
            criterion.items().forEach(item -> {
                JsonObject predicate = new JsonObject();
                predicate.addProperty("items", id(item, class_7923.field_41178));
                items.add(predicate);
            });
            JsonObject conditions = new JsonObject();
            conditions.add("items", items);
            c.add("conditions", conditions);
            criteria.add(name, c);
            names.add(name);
        });
        // No parent field is written here, while the game's recipe advancements name
        // minecraft:recipes/root as their parent.
        JsonObject json = new JsonObject();
        json.add("criteria", criteria);
        JsonArray requirements = new JsonArray();
        requirements.add(names);
        json.add("requirements", requirements);
        JsonObject rewards = new JsonObject();
        JsonArray recipes = new JsonArray();
        recipes.add(advancement.recipeId().toString());
        rewards.add("recipes", recipes);
        json.add("rewards", rewards);
        return json;
    }

    // ---- loot tables ----------------------------------------------------------------------

    private static JsonObject lootTable(class_52 table) {
        JsonObject json = new JsonObject();
        // No random_sequence field is written here, while the game's loot table generator sets one
        // from each table's id.
        json.addProperty("type", "minecraft:" + table.getType().getName());
        JsonArray pools = new JsonArray();
        for (class_55 pool : table.getPools()) {
            JsonObject p = new JsonObject();
            p.add("rolls", number(pool.rolls()));
            p.add("bonus_rolls", number(pool.bonusRolls()));
            p.add("entries", list(pool.entries(), DataGen::entry));
            addList(p, "conditions", pool.conditions(), DataGen::condition);
            pools.add(p);
        }
        json.add("pools", pools);
        addList(json, "functions", table.getFunctions(), DataGen::function);
        return json;
    }

    private static JsonObject entry(class_79 entry) {
        JsonObject json = new JsonObject();
        if (entry instanceof class_77 item) {
            json.addProperty("type", "minecraft:item");
            json.addProperty("name", id(item.getItem(), class_7923.field_41178));
        } else if (entry instanceof class_65 alternatives) {
            json.addProperty("type", "minecraft:alternatives");
            json.add("children", list(alternatives.getChildren(), DataGen::entry));
        } else {
            // Entry types other than item and alternatives throw here, while the game encodes any
            // registered loot entry type through its codec.
            throw new IllegalArgumentException("No JSON form for loot entry " + entry);
        }
        if (entry instanceof class_85 leaf) {
            if (leaf.getWeight() != 1) json.addProperty("weight", leaf.getWeight());
            if (leaf.getQuality() != 0) json.addProperty("quality", leaf.getQuality());
            addList(json, "functions", leaf.getFunctions(), DataGen::function);
        }
        addList(json, "conditions", entry.conditions(), DataGen::condition);
        return json;
    }

    private static JsonElement number(class_5658 number) {
        if (number instanceof class_44 constant) return new JsonPrimitive(constant.value());
        JsonObject json = new JsonObject();
        if (number instanceof class_5662 uniform) {
            json.addProperty("type", "minecraft:uniform");
            json.addProperty("min", uniform.min());
            json.addProperty("max", uniform.max());
        } else if (number instanceof class_9753 level) {
            json.addProperty("type", "minecraft:enchantment_level");
            json.add("amount", levelBased(level.amount()));
        } else {
            // Only constant, uniform and enchantment-level numbers have a form here, while the
            // game also encodes the other registered number provider types.
            throw new IllegalArgumentException("No JSON form for loot number " + number);
        }
        return json;
    }

    private static JsonObject function(class_117 function) {
        JsonObject json = new JsonObject();
        if (function instanceof class_141 setCount) {
            json.addProperty("function", "minecraft:set_count");
            json.add("count", number(setCount.getCountRange()));
        } else if (function instanceof class_104) {
            json.addProperty("function", "minecraft:explosion_decay");
        } else if (function instanceof class_94 bonus) {
            json.addProperty("function", "minecraft:apply_bonus");
            json.addProperty("enchantment", id(bonus.getEnchantment()));
            json.addProperty("formula", "minecraft:" + bonus.getFormula());
            // Other formulas get no parameters here, though the game writes a bonusMultiplier
            // parameter for uniform_bonus_count.
            if (bonus.getFormula().equals("binomial_with_bonus_count")) {
                JsonObject parameters = new JsonObject();
                parameters.addProperty("extra", bonus.getExtra());
                parameters.addProperty("probability", bonus.getProbability());
                json.add("parameters", parameters);
            }
        } else {
            throw new IllegalArgumentException("No JSON form for loot function " + function);
        }
        return json;
    }

    static JsonObject condition(class_5341 condition) {
        JsonObject json = new JsonObject();
        if (condition instanceof class_219 chance) {
            json.addProperty("condition", "minecraft:random_chance");
            json.add("chance", number(chance.chance()));
        } else if (condition instanceof class_223 tool) {
            json.addProperty("condition", "minecraft:match_tool");
            JsonObject enchantment = new JsonObject();
            enchantment.addProperty("enchantments", tool.enchantment().method_29177().toString());
            JsonObject levels = new JsonObject();
            levels.addProperty("min", tool.minLevel());
            enchantment.add("levels", levels);
            JsonArray enchantments = new JsonArray();
            enchantments.add(enchantment);
            JsonObject predicates = new JsonObject();
            predicates.add("minecraft:enchantments", enchantments);
            JsonObject predicate = new JsonObject();
            predicate.add("predicates", predicates);
            json.add("predicate", predicate);
        } else if (condition instanceof class_212 state) {
            json.addProperty("condition", "minecraft:block_state_property");
            json.addProperty("block", id(state.getBlock(), class_7923.field_41175));
            // Only exact property values are written here, while the game's state predicate also
            // encodes min and max ranges.
            if (state.getProperties() != null) {
                JsonObject properties = new JsonObject();
                state.getProperties().getExactValues().forEach((p, v) -> properties.addProperty(p.method_11899(), String.valueOf(v)));
                json.add("properties", properties);
            }
        } else {
            throw new IllegalArgumentException("No JSON form for loot condition " + condition);
        }
        return json;
    }

    private static JsonElement levelBased(class_9704 value) {
        return class_9704.field_51690.encodeStart(class_1799.JsonOps.INSTANCE, value).getOrThrow();
    }

    private static <T> JsonArray list(List<T> values, java.util.function.Function<T, JsonElement> encoder) {
        JsonArray array = new JsonArray();
        for (T value : values) array.add(encoder.apply(value));
        return array;
    }

    private static <T> void addList(JsonObject json, String name, List<T> values, java.util.function.Function<T, JsonElement> encoder) {
        if (!values.isEmpty()) json.add(name, list(values, encoder));
    }

    // ---- dynamic registry entries: the enchantment and world generation -----------------

    private static JsonElement dynamic(Object value) {
        if (value instanceof class_1887 enchantment) return enchantment(enchantment);
        if (value instanceof class_2975<?, ?> configured) return configured(configured);
        if (value instanceof class_6796 placed) return placed(placed);
        throw new IllegalArgumentException("No JSON form for " + value);
    }

    private static JsonObject enchantment(class_1887 enchantment) {
        JsonObject json = new JsonObject();
        JsonObject description = new JsonObject();
        description.addProperty("translate", enchantment.description().getTranslationKey());
        json.add("description", description);
        json.add("exclusive_set", entries(enchantment.exclusiveSet()));
        class_1887.class_9427 d = enchantment.definition();
        json.add("supported_items", entries(d.supportedItems()));
        json.addProperty("weight", d.weight());
        json.addProperty("max_level", d.maxLevel());
        json.add("min_cost", cost(d.minCost()));
        json.add("max_cost", cost(d.maxCost()));
        json.addProperty("anvil_cost", d.anvilCost());
        json.add("slots", list(d.slots(), s -> new JsonPrimitive(s.method_15434())));
        JsonObject effects = new JsonObject();
        // Only the post_attack effect component is written here, while the game's enchantment JSON
        // holds every effect component the enchantment has.
        effects.add(DataPack.POST_ATTACK, list(enchantment.effectsOf(class_9701.field_51665), e -> {
            JsonObject effect = new JsonObject();
            effect.addProperty("enchanted", e.enchanted().method_15434());
            effect.addProperty("affected", e.affected().method_15434());
            effect.add("effect", entityEffect(e.effect()));
            e.requirements().ifPresent(r -> effect.add("requirements", condition(r)));
            return effect;
        }));
        json.add("effects", effects);
        return json;
    }

    private static JsonObject cost(class_1887.class_9426 cost) {
        JsonObject json = new JsonObject();
        json.addProperty("base", cost.base());
        json.addProperty("per_level_above_first", cost.perLevelAboveFirst());
        return json;
    }

    /** A tag as "#id", one entry as its id, several as a list of ids. */
    private static JsonElement entries(class_6885<?> entries) {
        if (entries.method_40248().isPresent()) return new JsonPrimitive("#" + entries.method_40248().get().comp_327());
        if (entries.method_40247() == 1) return new JsonPrimitive(id(entries.method_40240(0)));
        return list(entries.method_40239().toList(), e -> new JsonPrimitive(id(e)));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static JsonObject entityEffect(class_9721 effect) {
        JsonObject json = new JsonObject();
        if (effect instanceof class_9716 mob) {
            json.addProperty("type", "minecraft:apply_mob_effect");
            json.add("to_apply", entries(mob.toApply()));
            json.add("min_duration", levelBased(mob.minDuration()));
            json.add("max_duration", levelBased(mob.maxDuration()));
            json.add("min_amplifier", levelBased(mob.minAmplifier()));
            json.add("max_amplifier", levelBased(mob.maxAmplifier()));
        } else if (effect instanceof class_9717 damage) {
            json.addProperty("type", "minecraft:damage_entity");
            json.add("min_damage", levelBased(damage.minDamage()));
            json.add("max_damage", levelBased(damage.maxDamage()));
            json.addProperty("damage_type", id(damage.damageType()));
        } else {
            MapCodec codec = effect.method_60219();
            json.addProperty("type", id(codec, class_7923.field_51834));
            ((JsonObject) codec.codec().encodeStart(class_1799.JsonOps.INSTANCE, effect).getOrThrow()).entrySet().forEach(e -> json.add(e.getKey(), e.getValue()));
        }
        return json;
    }

    private static JsonObject configured(class_2975<?, ?> feature) {
        JsonObject json = new JsonObject();
        json.addProperty("type", id(feature.feature(), class_7923.field_41144));
        JsonObject config = new JsonObject();
        if (feature.config() instanceof class_3124 ore) {
            config.add("targets", list(ore.field_29063, t -> {
                JsonObject target = new JsonObject();
                JsonObject test = new JsonObject();
                test.addProperty("predicate_type", "minecraft:tag_match");
                // The rule test is cast to a tag match, so any other rule test fails with
                // ClassCastException, while the game encodes any registered rule test type.
                test.addProperty("tag", ((class_3798) t.field_29068).tag().comp_327().toString());
                target.add("target", test);
                target.add("state", state(t.field_29069));
                return target;
            }));
            config.addProperty("size", ore.field_13723);
            config.addProperty("discard_chance_on_air_exposure", ore.field_29064);
        } else if (feature.config() instanceof class_4638 patch) {
            config.addProperty("tries", patch.tries());
            config.addProperty("xz_spread", patch.xzSpread());
            config.addProperty("y_spread", patch.ySpread());
            config.add("feature", patch.feature().method_40230().isPresent() ? new JsonPrimitive(id(patch.feature())) : placed(patch.feature().comp_349()));
        } else if (feature.config() instanceof class_3175 block) {
            config.add("to_place", provider(block.toPlace()));
        } else if (feature.config() instanceof class_4643 tree) {
            config.add("trunk_provider", provider(tree.field_21288));
            // The trunk placer is always written as straight_trunk_placer here, the foliage placer
            // as blob and the feature size as two_layers, whatever their real classes. The game
            // writes each one's own registered type and fields.
            config.add("trunk_placer", ints("minecraft:straight_trunk_placer", "base_height", tree.trunkPlacer.baseHeight(),
                    "height_rand_a", tree.trunkPlacer.firstRandomHeight(), "height_rand_b", tree.trunkPlacer.secondRandomHeight()));
            config.add("foliage_provider", provider(tree.field_24135));
            // Radius and offset must be constant int providers; any other provider fails the cast
            // here.
            config.add("foliage_placer", ints("minecraft:blob_foliage_placer", "radius", ((class_6016) tree.foliagePlacer.radius).method_34999(),
                    "offset", ((class_6016) tree.foliagePlacer.offset).method_34999(), "height", tree.foliagePlacer.height));
            config.add("dirt_provider", provider(tree.dirtProvider));
            config.add("minimum_size", ints("minecraft:two_layers_feature_size", "limit", tree.minimumSize.limit(),
                    "lower_size", tree.minimumSize.lowerSize(), "upper_size", tree.minimumSize.upperSize()));
            config.add("decorators", list(tree.decorators, d -> {
                // Any decorator throws here, so only trees with an empty decorator list can be
                // written.
                throw new IllegalArgumentException("No JSON form for tree decorator " + d);
            }));
            config.addProperty("ignore_vines", tree.field_24136);
            config.addProperty("force_dirt", tree.forceDirt);
        } else {
            throw new IllegalArgumentException("No JSON form for feature config " + feature.config());
        }
        json.add("config", config);
        return json;
    }

    /** {"type": type, a: x, b: y, c: z} */
    private static JsonObject ints(String type, String a, int x, String b, int y, String c, int z) {
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        json.addProperty(a, x);
        json.addProperty(b, y);
        json.addProperty(c, z);
        return json;
    }

    private static JsonObject placed(class_6796 placed) {
        JsonObject json = new JsonObject();
        json.add("feature", placed.feature().method_40230().isPresent() ? new JsonPrimitive(id(placed.feature())) : configured(placed.feature().comp_349()));
        json.add("placement", list(placed.placementModifiers(), DataGen::placement));
        return json;
    }

    private static JsonObject placement(class_6797 modifier) {
        JsonObject json = new JsonObject();
        if (modifier instanceof class_6793 count) {
            json.addProperty("type", "minecraft:count");
            json.addProperty("count", count.count());
        } else if (modifier instanceof class_6799 rarity) {
            json.addProperty("type", "minecraft:rarity_filter");
            json.addProperty("chance", rarity.chance());
        } else if (modifier instanceof class_5450) {
            json.addProperty("type", "minecraft:in_square");
        } else if (modifier instanceof class_6792) {
            json.addProperty("type", "minecraft:biome");
        } else if (modifier instanceof class_6795 range) {
            json.addProperty("type", "minecraft:height_range");
            JsonObject height = new JsonObject();
            height.addProperty("type", "minecraft:uniform");
            JsonObject min = new JsonObject(), max = new JsonObject();
            // Always written as a uniform height with absolute anchors here, while the game also
            // encodes other height providers and anchors such as above_bottom.
            min.addProperty("absolute", range.min().getY());
            max.addProperty("absolute", range.max().getY());
            height.add("min_inclusive", min);
            height.add("max_inclusive", max);
            json.add("height", height);
        } else if (modifier == class_6817.field_36078) {
            // the game's MOTION_BLOCKING heightmap placement
            json.addProperty("type", "minecraft:heightmap");
            json.addProperty("heightmap", "MOTION_BLOCKING");
        } else if (modifier instanceof class_6817.WouldSurvive filter) {
            json.addProperty("type", "minecraft:block_predicate_filter");
            JsonObject predicate = new JsonObject();
            predicate.addProperty("type", "minecraft:would_survive");
            predicate.add("state", state(filter.block.method_9564()));
            json.add("predicate", predicate);
        } else {
            throw new IllegalArgumentException("No JSON form for placement modifier " + modifier);
        }
        return json;
    }

    private static JsonObject provider(class_4651 provider) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "minecraft:simple_state_provider");
        // Only simple state providers are handled here; any other provider fails the cast, while
        // the game encodes any registered provider type.
        json.add("state", state(((class_4651.Simple) provider).state));
        return json;
    }

    private static JsonObject state(class_2680 state) {
        JsonObject json = new JsonObject();
        json.addProperty("Name", id(state.method_26204(), class_7923.field_41175));
        if (!state.method_11656().isEmpty()) {
            JsonObject properties = new JsonObject();
            state.method_11656().forEach((p, v) -> properties.addProperty(p.method_11899(), v.toString().toLowerCase(java.util.Locale.ROOT)));
            json.add("Properties", properties);
        }
        return json;
    }
}

/*
 * Runs the data generator once into a temporary folder and checks what it wrote. generate starts
 * the test host and then writes all providers' output before any test runs. The tests check a few
 * named files, compare the whole output with src/main/generated file by file, check that the
 * Chinese and English language files hold the same keys and name four attributes differently, and
 * read the hongjingtian loot table's shape. lang reads one written language file into an ordered
 * map.
 */
package com.weldarex.datagen;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weldarex.TestHost;
import com.weldarex.block.tmwBlocks;
import com.weldarex.effect.tmwEffect;
import com.weldarex.item.tmwItems;
import com.weldarex.tmwAttributes;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.DataGen;

import static org.junit.jupiter.api.Assertions.*;

/** The datagen start writes every provider's output as files, and those are the shipped ones (and its slips: labels, English keys, hongjingtian seed). */
class DataGenTest {
    @TempDir
    static Path out;

    @BeforeAll
    static void generate() throws Exception {
        // The host is started before generation, since the generator and the keys these tests look
        // up come from registered content.
        TestHost.start();
        DataGen.generate(out);
    }

    @Test
    void everyProviderWritesItsFilesAndTheyAreTheShippedOnes() throws IOException {
        // Checks one item's Chinese name to show the language provider wrote its entries.
        assertEquals("含冤残魂", lang("zh_cn").get(tmwItems.SHATTERED_SOUL.method_7876()));
        for (String file : List.of("assets/tmw/models/block/soulgrass_stage2.json", "assets/tmw/blockstates/soulgrass.json",
                "data/tmw/tags/item/mana_items.json", "data/tmw/recipe/nonmana_crafting_diagramcore.json",
                "data/tmw/loot_table/blocks/soulgrass.json", "data/tmw/enchantment/malevolent_spirits_haunting.json",
                "data/tmw/worldgen/configured_feature/lingore_ck.json", "data/tmw/worldgen/placed_feature/lingore_pk.json")) {
            assertTrue(Files.isRegularFile(out.resolve(file)), file);
        }
        // Only up to stage 2 gets a model; a stage 3 model must not be written.
        assertFalse(Files.exists(out.resolve("assets/tmw/models/block/soulgrass_stage3.json")));
        Path shipped = Paths.get("src/main/generated");
        try (Stream<Path> written = Files.walk(out); Stream<Path> kept = Files.walk(shipped)) {
            List<Path> files = written.filter(Files::isRegularFile).toList();
            // Equal counts plus every written file reading the same as its shipped file at the
            // same relative path mean the two trees hold exactly the same files; a written file
            // with no shipped match makes readString throw.
            assertEquals(kept.filter(Files::isRegularFile).count(), files.size());
            for (Path file : files) {
                assertEquals(Files.readString(shipped.resolve(out.relativize(file).toString())), Files.readString(file), file.toString());
            }
        }
    }

    @Test
    void languagesMatchAndLabelAttributesApart() throws IOException {
        Map<String, String> zh = lang("zh_cn"), en = lang("en_us");
        // Keys in either file, minus keys in both, leaves those found in one language only; the
        // set must end up empty.
        Set<String> unmatched = new TreeSet<>(zh.keySet());
        unmatched.addAll(en.keySet());
        unmatched.removeIf(key -> zh.containsKey(key) && en.containsKey(key));
        assertEquals(Set.of(), unmatched);
        for (String key : List.of(tmwBlocks.CORE_BLOCK.method_8389().method_7876(), tmwItems.CREATURE_CHARM.method_7876(),
                tmwEffect.S_STYLEEFFECT.method_5567(), tmwEffect.S_MANABURST.method_5567(), "msg.creature_charm.bind_player",
                "msg.creature_charm.bound", "msg.creature_charm.lost", "msg.creature_charm.no_bound", "msg.creature_charm.no_task", "tip.creature_charm.bound")) {
            assertTrue(zh.containsKey(key), key);
        }
        for (Map<String, String> lang : List.of(zh, en)) {
            HashSet<String> labels = new HashSet<>();
            for (var attribute : List.of(tmwAttributes.CRITICAL_CHANCE, tmwAttributes.CRITICAL_DAMAGE, tmwAttributes.DODGE_CHANCE, tmwAttributes.DEFENSE)) {
                labels.add(lang.get(attribute.comp_349().method_26830()));
            }
            // A duplicate or missing label collapses the set, so four distinct entries mean each
            // of the four attributes has its own label in that language.
            assertEquals(4, labels.size());
        }
    }

    @Test
    void youngHongjingtianDropsItsOwnSeed() throws IOException {
        JsonObject table = JsonParser.parseString(Files.readString(out.resolve("data/tmw/loot_table/blocks/hongjingtian.json"))).getAsJsonObject();
        // Goes through pools[0].entries[0].children: the first child carries a condition on the
        // age property, and the second child names the seed item.
        var children = table.getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject().getAsJsonArray("children");
        // The age condition is stored as the string "7", not a number.
        assertEquals("7", children.get(0).getAsJsonObject().getAsJsonArray("conditions").get(0).getAsJsonObject()
                .getAsJsonObject("properties").get("age").getAsString());
        assertEquals("tmw:hongjingtian_seed", children.get(1).getAsJsonObject().get("name").getAsString());
    }

    private static Map<String, String> lang(String code) throws IOException {
        // A LinkedHashMap keeps the file's key order; a value that is not a JSON primitive makes
        // getAsString throw.
        Map<String, String> map = new java.util.LinkedHashMap<>();
        JsonParser.parseString(Files.readString(out.resolve("assets/tmw/lang/" + code + ".json"))).getAsJsonObject()
                .entrySet().forEach(e -> map.put(e.getKey(), e.getValue().getAsString()));
        return map;
    }
}

package com.weldarex.datagen;

import com.weldarex.TestHost;
import com.weldarex.block.tmwBlocks;
import com.weldarex.item.tmwItems;
import com.weldarex.tags.tmwItemTags;
import com.weldarex.tmwAttributes;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricBlockLootTableProvider;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_2960;
import net.minecraft.class_47;
import net.minecraft.class_5819;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** J3: data generation through tmwDataGenerator (and its slips: labels, English keys, hongjingtian seed). */
class DataGenTest {
    private static FabricDataOutput out;

    @BeforeAll
    static void generate() {
        TestHost.start();
        tmwDataGenerator entrypoint = new tmwDataGenerator();
        FabricDataGenerator gen = new FabricDataGenerator("tmw", entrypoint);
        entrypoint.onInitializeDataGenerator(gen);
        gen.run();
        out = gen.getOutput();
    }

    @Test
    void everyProviderWritesItsData() {
        assertEquals("含冤残魂", out.getTranslations("zh_cn").get(tmwItems.SHATTERED_SOUL.method_7876()));
        assertFalse(out.getTranslations("en_us").isEmpty());
        assertTrue(out.getModels().keySet().containsAll(List.of(id("block/soulgrass_stage0"), id("block/soulgrass_stage1"), id("block/soulgrass_stage2"))));
        assertFalse(out.getModels().containsKey(id("block/soulgrass_stage3")));
        assertTrue(out.getTags().containsKey(tmwItemTags.MANA_ITEMS));
        assertFalse(out.getRecipes().isEmpty());
        assertTrue(out.getLootTables().containsKey(FabricBlockLootTableProvider.lootTableKey(tmwBlocks.SOULGRASS)));
        assertFalse(out.getDynamicRegistryEntries().isEmpty());
    }

    @Test
    void languagesMatchAndLabelAttributesApart() {
        Map<String, String> zh = out.getTranslations("zh_cn"), en = out.getTranslations("en_us");
        Set<String> unmatched = new TreeSet<>(zh.keySet());
        unmatched.addAll(en.keySet());
        unmatched.removeIf(key -> zh.containsKey(key) && en.containsKey(key));
        assertEquals(Set.of(), unmatched);
        for (Map<String, String> lang : List.of(zh, en)) {
            HashSet<String> labels = new HashSet<>();
            for (var attribute : List.of(tmwAttributes.CRITICAL_CHANCE, tmwAttributes.CRITICAL_DAMAGE, tmwAttributes.DODGE_CHANCE, tmwAttributes.DEFENSE)) {
                labels.add(lang.get(attribute.comp_349().method_26830()));
            }
            assertEquals(4, labels.size());
        }
    }

    @Test
    void youngHongjingtianDropsItsOwnSeed() {
        var table = out.getLootTables().get(FabricBlockLootTableProvider.lootTableKey(tmwBlocks.HONGJINGTIAN));
        List<class_1799> drops = table.generateLoot(new class_47(TestHost.world(), class_5819.method_43047(),
                Map.of(class_181.field_1224, tmwBlocks.HONGJINGTIAN.method_9564())));
        assertEquals(1, drops.size());
        assertSame(tmwItems.HONGJINGTIAN_SEED, drops.get(0).method_7909());
    }

    private static class_2960 id(String path) {
        return class_2960.method_60655("tmw", path);
    }
}

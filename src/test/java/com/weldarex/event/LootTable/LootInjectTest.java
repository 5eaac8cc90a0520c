/*
 * Checks the loot that is added through the MODIFY event on vanilla loot tables: spell slips and a
 * guide book in dungeon chests, a space ring in ancient-city chests, and villager souls whose drop
 * depends on the killer's weapon, its enchantment and the victim's effects. Each table is built
 * from an empty builder, so every pool counted or rolled is one the event added. Tests that change
 * the player's held item put an empty hand back in a finally block.
 */
package com.weldarex.event.LootTable;

import com.weldarex.TestHost;
import com.weldarex.enchantment.tmwEnchantmentRegister;
import com.weldarex.entity.LivingEntity.BearSpirit.BearSpiritEntity;
import com.weldarex.entity.tmwEntity;
import com.weldarex.item.tmwItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_169;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_47;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Loot injected through LootTableEvents.MODIFY (chest slips and guide book, ancient-city ring, villager souls), with the shipped enchantment. */
class LootInjectTest {

    /**
     * Fires MODIFY on an empty builder with a vanilla source and builds it; a table the event
     * leaves alone has no pools, as the zombie case shows.
     */
    private static class_52 table(String id) {
        class_52.class_53 builder = class_52.method_324();
        LootTableEvents.MODIFY.invoker().modifyLootTable(class_5321.method_29179(class_7924.field_50079, class_2960.method_60654(id)),
                builder, LootTableSource.VANILLA, TestHost.world().method_30349());
        return builder.method_338();
    }

    /**
     * Puts the victim and the killing player into the loot context and sums the stack counts over
     * 100 rolls; random chances show up as a total rather than a single outcome.
     */
    private static int souls(class_52 villager, BearSpiritEntity victim, class_3222 killer) {
        Map<class_169<?>, Object> params = new HashMap<>();
        params.put(class_181.field_1226, victim);
        params.put(class_181.field_1230, killer);
        params.put(class_181.field_1227, killer);
        params.put(class_181.field_1233, killer);
        int n = 0;
        for (int i = 0; i < 100; i++)
            for (class_1799 s : villager.generateLoot(new class_47(TestHost.world(), TestHost.world().method_8409(), params))) n += s.method_7947();
        return n;
    }

    @Test
    void chestsGetSlipsAndGuideBookAndTheAncientCityARing() {
        assertEquals(2, table("minecraft:chests/simple_dungeon").getPools().size());
        assertEquals(0, table("minecraft:entities/zombie").getPools().size());
        List<String> loot = new ArrayList<>();
        class_52 chest = table("minecraft:chests/simple_dungeon");
        // Rolls the dungeon table 200 times with no context parameters, so every result comes from
        // the injected pools.
        for (int i = 0; i < 200; i++) chest.generateLoot(new class_47(TestHost.world(), TestHost.world().method_8409(), Map.of()))
                .forEach(s -> loot.add(net.minecraft.class_7923.field_41178.method_10221(s.method_7909()).method_12832()));
        assertTrue(loot.contains("guide_book"));
        assertTrue(loot.stream().anyMatch(p -> p.startsWith("learn")));
        // Everything rolled must be a "learn" slip or the guide book; the failure message lists
        // all rolled ids.
        assertTrue(loot.stream().allMatch(p -> p.startsWith("learn") || p.equals("guide_book")), loot.toString());
        class_52 city = table("minecraft:chests/ancient_city");
        assertEquals(3, city.getPools().size());
        // One roll must already include the space ring, so that pool always gives it.
        assertTrue(city.generateLoot(new class_47(TestHost.world(), TestHost.world().method_8409(), Map.of())).stream()
                .anyMatch(s -> s.method_31574(tmwItems.SPACE_RING)));
    }

    @Test
    void villagerDropsSoulsOnlyForTheSoulSwordOrTheHauntedBladeOnAPoisonedVictim() {
        class_3222 player = TestHost.player();
        class_52 villager = table("minecraft:entities/villager");
        assertEquals(2, villager.getPools().size());
        BearSpiritEntity victim = tmwEntity.BEAR_SPIRIT_ENTITY_TYPE.method_5883(TestHost.world());
        try {
            player.method_6122(class_1268.field_5808, new class_1799(tmwItems.PRIMARY_SWORD));
            // An ordinary sword gives no souls at all over 100 rolls.
            assertEquals(0, souls(villager, victim, player));
            player.method_6122(class_1268.field_5808, new class_1799(tmwItems.SOUL_SWORD));
            assertTrue(souls(villager, victim, player) > 40);
            class_1799 haunted = new class_1799(tmwItems.PRIMARY_SWORD);
            class_2378<net.minecraft.class_1887> enchantments = TestHost.world().method_30349().method_30530(class_7924.field_41265);
            haunted.method_57379(class_9334.ENCHANTMENTS, new class_9304(Map.of(enchantments.method_40264(tmwEnchantmentRegister.MALEVOLENT_SPIRITS_HAUNTING_K).orElseThrow(), 5)));
            player.method_6122(class_1268.field_5808, haunted);
            // A haunted blade at level 5 gives nothing while the victim has no effect; once the
            // effect is added on the next line, souls appear.
            assertEquals(0, souls(villager, victim, player));
            victim.method_6092(new class_1293(class_1294.field_5899, 200));
            assertTrue(souls(villager, victim, player) > 20);
        } finally {
            player.method_6122(class_1268.field_5808, class_1799.field_8037);
        }
    }

    @Test
    void hauntingChanceNeedsAHeldItemAndGrowsWithLevelUpToCertainty() {
        class_3222 player = TestHost.player();
        var key = tmwEnchantmentRegister.MALEVOLENT_SPIRITS_HAUNTING_K;
        class_47 context = new class_47(TestHost.world(), TestHost.world().method_8409(), Map.of(class_181.field_1230, player));
        try {
            player.method_6122(class_1268.field_5808, class_1799.field_8037);
            // With an empty hand the condition fails even with the first argument at 1.
            assertFalse(new RandomChanceWithCustomEnchantmentCondition(key, 1f, 0f).test(context));
            player.method_6122(class_1268.field_5808, new class_1799(tmwItems.PRIMARY_SWORD));
            assertTrue(new RandomChanceWithCustomEnchantmentCondition(key, 1f, 0f).test(context));
            // With the first argument 0 and the second 1, an unenchanted sword fails, so the
            // second argument has no effect at level 0.
            assertFalse(new RandomChanceWithCustomEnchantmentCondition(key, 0f, 1f).test(context));
            class_1799 haunted = new class_1799(tmwItems.PRIMARY_SWORD);
            haunted.method_57379(class_9334.ENCHANTMENTS, new class_9304(Map.of(TestHost.world().method_30349().method_30530(class_7924.field_41265)
                    .method_40264(key).orElseThrow(), 6)));
            player.method_6122(class_1268.field_5808, haunted);
            // At level 6, -0.5 + 0.25 × 6 = 1.0; 50 passes in a row is consistent with a chance
            // growing with level and reaching certainty.
            for (int i = 0; i < 50; i++) assertTrue(new RandomChanceWithCustomEnchantmentCondition(key, -0.5f, 0.25f).test(context));
        } finally {
            player.method_6122(class_1268.field_5808, class_1799.field_8037);
        }
    }
}

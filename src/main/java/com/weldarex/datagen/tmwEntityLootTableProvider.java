/*
 * Generates entity loot tables and hands each to the consumer under a loot table registry key. The
 * sword cultivator table is built inline from three pools, each rolling once behind its own random
 * chance. Five beast entities share one helper that builds a two-pool table from a neidan item and
 * an element core, and the blood silkworm gets a single pool with no chance check. The two static
 * arrays supply the entries of the pools that pick one item at random.
 */
package com.weldarex.datagen;

import com.weldarex.entity.tmwEntity;
import com.weldarex.item.tmwItems;

import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.SimpleFabricLootTableProvider;
import net.minecraft.class_1299;
import net.minecraft.class_141;
import net.minecraft.class_173;
import net.minecraft.class_1792;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_44;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.class_55;
import net.minecraft.class_5662;
import net.minecraft.class_7225;
import net.minecraft.class_77;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class tmwEntityLootTableProvider extends SimpleFabricLootTableProvider {
    // 剑修实体战利品表的唯一标识
    public static final class_5321<class_52> SWORD_CULTIVATOR = class_5321.method_29179(
            class_7924.field_50079,
            class_2960.method_60655("tmw", "entities/swordcultivatorentity")
    );

    public tmwEntityLootTableProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(output, registryLookup, class_173.field_1173);

    }
    @Override
    public String method_10321() {
        return "tmw Entity Loot Tables";
    }

    /**
     * The pools roll independently, so one kill can drop a diagram, a core and spirit stones
     * together, or nothing. All three drop at once with chance 0.05 × 0.08 × 0.5 = 0.002. When its
     * 50% check passes, the spirit stone pool draws a count from 1 to 400, and the blood silkworm
     * always drops 1 to 3 of its item.
     */
    @Override
    public void method_10399(BiConsumer<class_5321<class_52>, class_52.class_53> lootTableBiConsumer) {
        // 创建战利品表构建器（多个池）
        class_52.class_53 sword = class_52.method_324();

        // 1. 阵图类（5% 掉落，随机选一种）
        class_55.class_56 diagramPool = class_55.method_347()
                .method_352(class_44.method_32448(1))
                .method_356(class_219.method_932(0.05f));
        // All twelve diagrams share one pool, each with the same value 1. When the 5% check passes
        // one diagram is picked, so any single diagram drops with chance 0.05 / 12 ≈ 0.42%.
        for (class_1792 diagram : ARRAY_DIAGRAMS) {
            diagramPool.method_351(class_77.method_411(diagram).method_437(1));
        }
        sword.method_336(diagramPool);

        // 2. 元素核心（8% 掉落，随机选一种）
        class_55.class_56 corePool = class_55.method_347()
                .method_352(class_44.method_32448(1))
                .method_356(class_219.method_932(0.08f));
        // The 8% chance splits the same way across the five cores, about 1.6% for each.
        for (class_1792 core : ELEMENT_CORES) {
            corePool.method_351(class_77.method_411(core).method_437(1));
        }
        sword.method_336(corePool);

        // 3. 灵石（50% 掉落，随机数量）
        sword.method_336(class_55.method_347()
                .method_352(class_44.method_32448(1))
                .method_356(class_219.method_932(0.5f))
                .method_351(class_77.method_411(tmwItems.LING_STONE)
                        .method_438(class_141.method_621(class_5662.method_32462(1, 400))))
        );


        // 把战利品表注册到 Data Generator
        lootTableBiConsumer.accept(SWORD_CULTIVATOR, sword);

        // The keys for these tables come from each entity's registry id rather than from a
        // constant like SWORD_CULTIVATOR.
        emitBeastCoreLootTable(lootTableBiConsumer, tmwEntity.TREE_GARDENER_ENTITY_ENTITY_TYPE, tmwItems.WOOD_NEIDAN, tmwItems.WOOD_CORE);
        emitBeastCoreLootTable(lootTableBiConsumer, tmwEntity.FLAME_MAGMA_ENTITY_TYPE, tmwItems.FIRE_NEIDAN, tmwItems.FIRE_CORE);
        emitBeastCoreLootTable(lootTableBiConsumer, tmwEntity.BEAR_SPIRIT_ENTITY_TYPE, tmwItems.EARTH_NEIDAN, tmwItems.EARTH_CORE);
        emitBeastCoreLootTable(lootTableBiConsumer, tmwEntity.HAWK_ENTITY_TYPE, tmwItems.METAL_NEIDAN, tmwItems.METAL_CORE);
        emitBeastCoreLootTable(lootTableBiConsumer, tmwEntity.FISH_DEMON_ENTITY_TYPE, tmwItems.WATER_NEIDAN, tmwItems.WATER_CORE);

        // 血蚕的战利品表
        lootTableBiConsumer.accept(tmwEntity.BLOOD_SILKWORM_ENTITY_TYPE.method_16351(),
                class_52.method_324().method_336(class_55.method_347()
                .method_352(class_44.method_32448(1)) // 掉落 1 次
                .method_351(class_77.method_411(tmwItems.CAN_SHA)
                .method_438(class_141.method_621(class_5662.method_32462(1, 3))) // 随机数量：1-3
                )));
    }

    /**
     * The neidan and core pools are independent. With chances 0.2 and 0.1, both drop with chance
     * 0.02 and neither drops with chance 0.8 × 0.9 = 0.72.
     */
    private void emitBeastCoreLootTable(
            BiConsumer<class_5321<class_52>, class_52.class_53> lootTableBiConsumer,
            class_1299<?> entityType,
            class_1792 neidan,
            class_1792 elementCore
    ) {
        class_2960 entityId = class_7923.field_41177.method_10221(entityType);
        // method_45138 prefixes the path, turning an id ns:name into ns:entities/name inside the
        // loot table registry.
        lootTableBiConsumer.accept(
                class_5321.method_29179(class_7924.field_50079, entityId.method_45138("entities/")),
                class_52.method_324()
                        .method_336(class_55.method_347()
                                .method_352(class_44.method_32448(1))
                                .method_356(class_219.method_932(0.2f))
                                .method_351(class_77.method_411(neidan)))
                        .method_336(class_55.method_347()
                                .method_352(class_44.method_32448(1))
                                .method_356(class_219.method_932(0.1f))
                                .method_351(class_77.method_411(elementCore)))
        );
    }

    /**
     * The order of entries does not change the odds. A thirteenth entry would cut each diagram to
     * about 0.05 / 13 ≈ 0.38%.
     */
    private static final class_1792[] ARRAY_DIAGRAMS = new class_1792[]{
            tmwItems.SOULSWORD_ARRAYDIAGRAM,
            tmwItems.SETMASTER_ARRAYDIAGRAM,
            tmwItems.CRAFTING_ARRAYDIAGRAM,
            tmwItems.MINING_ARRAYDIAGRAM,
            tmwItems.MANAHARVESTER_ARRAYDIAGRAM,
            tmwItems.MANADISTRIBUTOR_ARRAYDIAGRAM,
            tmwItems.ADDACCESSORY_ARRAYDIAGRAM,
            tmwItems.LUMBER_ARRAYDIAGRAM,
            tmwItems.GATHER_ARRAYDIAGRAM,
            tmwItems.BARRIER_ARRAYDIAGRAM,
            tmwItems.XINFENG_ARRAYDIAGRAM,
            tmwItems.REPAIR_ARRAYDIAGRAM
    };

    /**
     * These are the same core items that the beast tables each drop one of; here one of the five
     * is chosen only when the 8% check passes.
     */
    private static final class_1792[] ELEMENT_CORES = new class_1792[]{
            tmwItems.WOOD_CORE,
            tmwItems.FIRE_CORE,
            tmwItems.EARTH_CORE,
            tmwItems.METAL_CORE,
            tmwItems.WATER_CORE
    };
}

// Stand-in for Minecraft's Blocks, the vanilla block instances the mod reads (class_2246); see README.
package net.minecraft;

import java.util.Optional;

/** Vanilla blocks (only those the mod names), registered under their minecraft ids. */
public class class_2246 {
    /**
     * Air is a plain block here, not vanilla's air block class.
     */
    public static final class_2248 field_10124 = register("air", new class_2248(class_4970.class_2251.method_9637().method_26250().method_51371().method_9634()));
    public static final class_2248 field_10340 = register("stone", new class_2248(class_4970.class_2251.method_9637().method_31710(class_3620.field_16023).method_29292().method_9629(1.5F, 6.0F)));
    public static final class_2248 field_10474 = register("granite", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(1.5F, 6.0F)));
    public static final class_2248 field_10508 = register("diorite", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(1.5F, 6.0F)));
    public static final class_2248 field_10115 = register("andesite", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(1.5F, 6.0F)));
    public static final class_2248 field_10445 = register("cobblestone", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(2.0F, 6.0F)));
    /**
     * Grass block, podzol, rooted dirt and mycelium are plain blocks here, while vanilla gives
     * each its own block class.
     */
    public static final class_2248 field_10219 = register("grass_block", new class_2248(class_4970.class_2251.method_9637().method_9640().method_9632(0.6F)));
    public static final class_2248 field_10566 = register("dirt", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));
    public static final class_2248 field_10253 = register("coarse_dirt", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));
    public static final class_2248 field_10520 = register("podzol", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));
    public static final class_2248 field_28685 = register("rooted_dirt", new class_2248(class_4970.class_2251.method_9637().method_9632(0.5F)));
    public static final class_2248 field_10402 = register("mycelium", new class_2248(class_4970.class_2251.method_9637().method_9640().method_9632(0.6F)));
    public static final class_2248 field_10362 = register("farmland", new class_2344(class_4970.class_2251.method_9637().method_9640().method_9632(0.6F)));
    public static final class_2248 field_9987 = register("bedrock", new class_2248(class_4970.class_2251.method_9637().method_9629(-1.0F, 3600000.0F)));
    public static final class_2248 field_10161 = register("oak_planks", new class_2248(class_4970.class_2251.method_9637().method_9629(2.0F, 3.0F).method_50013()));
    public static final class_2248 field_10431 = register("oak_log", log());
    public static final class_2248 field_10519 = register("stripped_oak_log", log());
    public static final class_2248 field_10037 = register("spruce_log", log());
    public static final class_2248 field_10436 = register("stripped_spruce_log", log());
    public static final class_2248 field_10511 = register("birch_log", log());
    public static final class_2248 field_10366 = register("stripped_birch_log", log());
    public static final class_2248 field_10306 = register("jungle_log", log());
    public static final class_2248 field_10254 = register("stripped_jungle_log", log());
    public static final class_2248 field_10533 = register("acacia_log", log());
    public static final class_2248 field_10622 = register("stripped_acacia_log", log());
    public static final class_2248 field_10010 = register("dark_oak_log", log());
    public static final class_2248 field_10244 = register("stripped_dark_oak_log", log());
    public static final class_2248 field_37545 = register("mangrove_log", log());
    public static final class_2248 field_37548 = register("stripped_mangrove_log", log());
    public static final class_2248 field_42729 = register("cherry_log", log());
    public static final class_2248 field_42732 = register("stripped_cherry_log", log());
    public static final class_2248 field_41072 = register("bamboo_block", log());
    /**
     * Each sapling's generator leaves every optional empty, and the mangrove propagule is a
     * sapling here rather than vanilla's propagule block.
     */
    public static final class_2248 field_10394 = register("oak_sapling", sapling("oak"));
    public static final class_2248 field_10217 = register("spruce_sapling", sapling("spruce"));
    public static final class_2248 field_10575 = register("birch_sapling", sapling("birch"));
    public static final class_2248 field_10276 = register("jungle_sapling", sapling("jungle"));
    public static final class_2248 field_10385 = register("acacia_sapling", sapling("acacia"));
    public static final class_2248 field_10160 = register("dark_oak_sapling", sapling("dark_oak"));
    public static final class_2248 field_37544 = register("mangrove_propagule", sapling("mangrove"));
    public static final class_2248 field_42727 = register("cherry_sapling", sapling("cherry"));
    /**
     * A plain block here, not vanilla's bamboo shoot block.
     */
    public static final class_2248 field_10211 = register("bamboo_sapling", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9640().method_9632(1.0F)));
    public static final class_2248 field_10503 = register("oak_leaves", new class_2397(class_4970.class_2251.method_9637().method_9640().method_22488().method_9632(0.2F).method_50013()));
    public static final class_2248 field_10540 = register("obsidian", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(50.0F, 1200.0F)));
    public static final class_2248 field_10085 = register("iron_block", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9629(5.0F, 6.0F)));
    public static final class_2248 field_10382 = register("water", new class_2404(class_3612.field_15910, class_4970.class_2251.method_9637().method_9634().method_51371().method_9632(100.0F)));
    /**
     * Light is always 0 here, while a lit vanilla furnace gives 13.
     */
    public static final class_2248 field_10181 = register("furnace", new class_3865(class_4970.class_2251.method_9637().method_29292().method_9632(3.5F).method_9631(state -> 0)) {
        @Override
        protected com.mojang.serialization.MapCodec<? extends class_3865> method_53969() {
            return com.mojang.serialization.MapCodec.unit(this);
        }

        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) {
            return new class_3866(pos, state);
        }

        @Override
        protected void method_17025(class_1937 world, class_2338 pos, class_1657 player) {
            // Opens the menu without counting the furnace-interaction statistic that vanilla adds.
            if (world.method_8321(pos) instanceof class_3866 furnace) player.method_17355(furnace);
        }

        @Override
        public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
            return world.method_8608() ? null : method_31618(type, class_2591.field_11903, class_2609::method_31651);
        }
    }); // a furnace: its block entity smelts, ticked on the server
    /**
     * Netherrack, magma block, glass pane, kelp, kelp plant, bee nest and beehive are plain blocks
     * here, where vanilla uses their own classes, so panes get no connection properties and the
     * hive blocks no block entity.
     */
    public static final class_2248 field_10515 = register("netherrack", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9632(0.4F)));
    public static final class_2248 field_10092 = register("magma_block", new class_2248(class_4970.class_2251.method_9637().method_29292().method_9632(0.5F).method_9631(state -> 3)));
    public static final class_2248 field_10285 = register("glass_pane", new class_2248(class_4970.class_2251.method_9637().method_22488().method_9632(0.3F)));
    public static final class_2248 field_9993 = register("kelp", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9640().method_9618()));
    public static final class_2248 field_10463 = register("kelp_plant", new class_2248(class_4970.class_2251.method_9637().method_9634().method_9618()));
    public static final class_2248 field_20421 = register("bee_nest", new class_2248(class_4970.class_2251.method_9637().method_9632(0.3F).method_50013()));
    public static final class_2248 field_20422 = register("beehive", new class_2248(class_4970.class_2251.method_9637().method_9632(0.6F).method_50013()));

    private static class_2248 register(String id, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60656(id), block);
    }

    private static class_2248 log() {
        return new class_2465(class_4970.class_2251.method_9637().method_9632(2.0F).method_50013());
    }

    private static class_2248 sapling(String name) {
        return new class_2473(new class_8813(name, Optional.empty(), Optional.empty(), Optional.empty()),
                class_4970.class_2251.method_9637().method_9634().method_9640().method_9618());
    }
}

// Stand-in for Minecraft's Items (class_1802); see README.
package net.minecraft;

/**
 * The vanilla items the mod reads, each a real item registered in the item registry under its
 * vanilla id. DIRT, STONE, COBBLESTONE, GLASS_PANE and FURNACE are block items of their blocks;
 * the others are plain items (armor, sword, pickaxe and water bucket stack to 1, the bucket and
 * ender pearl to 16).
 */
public class class_1802 {
    /** AIR */
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    /** BLAST_FURNACE */
    public static final class_1792 field_16306 = register("blast_furnace", new class_1792(new class_1792.class_1793()));
    /** KELP */
    public static final class_1792 field_17532 = register("kelp", new class_1792(new class_1792.class_1793()));
    /** WHITE_WOOL */
    public static final class_1792 field_19044 = register("white_wool", new class_1792(new class_1792.class_1793()));
    /** SMOOTH_STONE */
    public static final class_1792 field_20389 = register("smooth_stone", new class_1792(new class_1792.class_1793()));
    /** STONE */
    public static final class_1792 field_20391 = registerBlock("stone", class_2246.field_10340);
    /** STONE_BRICKS */
    public static final class_1792 field_20395 = register("stone_bricks", new class_1792(new class_1792.class_1793()));
    /** COBBLESTONE */
    public static final class_1792 field_20412 = registerBlock("cobblestone", class_2246.field_10445);
    /** HONEYCOMB */
    public static final class_1792 field_20414 = register("honeycomb", new class_1792(new class_1792.class_1793()));
    /** COPPER_BLOCK */
    public static final class_1792 field_27071 = register("copper_block", new class_1792(new class_1792.class_1793()));
    /** CRAFTER */
    public static final class_1792 field_46791 = register("crafter", new class_1792(new class_1792.class_1793()));
    /** DIAMOND_CHESTPLATE */
    public static final class_1792 field_8058 = register("diamond_chestplate", new class_1792(new class_1792.class_1793().method_7889(1)));
    /** BARRIER */
    public static final class_1792 field_8077 = register("barrier", new class_1792(new class_1792.class_1793()));
    /** CHEST */
    public static final class_1792 field_8106 = register("chest", new class_1792(new class_1792.class_1793()));
    /** ARROW */
    public static final class_1792 field_8107 = register("arrow", new class_1792(new class_1792.class_1793()));
    /** GLASS_PANE */
    public static final class_1792 field_8141 = registerBlock("glass_pane", class_2246.field_10285);
    /** FLINT */
    public static final class_1792 field_8145 = register("flint", new class_1792(new class_1792.class_1793()));
    /** FEATHER */
    public static final class_1792 field_8153 = register("feather", new class_1792(new class_1792.class_1793()));
    /** HOPPER */
    public static final class_1792 field_8239 = register("hopper", new class_1792(new class_1792.class_1793()));
    /** SHIELD */
    public static final class_1792 field_8255 = register("shield", new class_1792(new class_1792.class_1793()));
    /** OBSIDIAN */
    public static final class_1792 field_8281 = register("obsidian", new class_1792(new class_1792.class_1793()));
    /** DIAMOND_BOOTS */
    public static final class_1792 field_8285 = register("diamond_boots", new class_1792(new class_1792.class_1793().method_7889(1)));
    /** DIAMOND_LEGGINGS */
    public static final class_1792 field_8348 = register("diamond_leggings", new class_1792(new class_1792.class_1793().method_7889(1)));
    /** DIAMOND_PICKAXE */
    public static final class_1792 field_8377 = register("diamond_pickaxe", new class_1792(new class_1792.class_1793().method_7889(1)));
    /** PAPER */
    public static final class_1792 field_8407 = register("paper", new class_1792(new class_1792.class_1793()));
    /** ICE */
    public static final class_1792 field_8426 = register("ice", new class_1792(new class_1792.class_1793()));
    /** GLASS_BOTTLE */
    public static final class_1792 field_8469 = register("glass_bottle", new class_1792(new class_1792.class_1793()));
    /** IRON_AXE */
    public static final class_1792 field_8475 = register("iron_axe", new class_1792(new class_1792.class_1793()));
    /** DIAMOND */
    public static final class_1792 field_8477 = register("diamond", new class_1792(new class_1792.class_1793()));
    /** BOOK */
    public static final class_1792 field_8529 = register("book", new class_1792(new class_1792.class_1793()));
    /** BUCKET */
    public static final class_1792 field_8550 = register("bucket", new class_1792(new class_1792.class_1793().method_7889(16)));
    /** DIAMOND_AXE */
    public static final class_1792 field_8556 = register("diamond_axe", new class_1792(new class_1792.class_1793()));
    /** HEAVY_WEIGHTED_PRESSURE_PLATE */
    public static final class_1792 field_8592 = register("heavy_weighted_pressure_plate", new class_1792(new class_1792.class_1793()));
    /** STICK */
    public static final class_1792 field_8600 = register("stick", new class_1792(new class_1792.class_1793()));
    /** REPEATER */
    public static final class_1792 field_8619 = register("repeater", new class_1792(new class_1792.class_1793()));
    /** IRON_INGOT */
    public static final class_1792 field_8620 = register("iron_ingot", new class_1792(new class_1792.class_1793()));
    /** ENDER_PEARL */
    public static final class_1792 field_8634 = register("ender_pearl", new class_1792(new class_1792.class_1793().method_7889(16)));
    /** CAULDRON */
    public static final class_1792 field_8638 = register("cauldron", new class_1792(new class_1792.class_1793()));
    /** CHARCOAL */
    public static final class_1792 field_8665 = register("charcoal", new class_1792(new class_1792.class_1793()));
    /** IRON_NUGGET */
    public static final class_1792 field_8675 = register("iron_nugget", new class_1792(new class_1792.class_1793()));
    /** GOLD_INGOT */
    public static final class_1792 field_8695 = register("gold_ingot", new class_1792(new class_1792.class_1793()));
    /** WATER_BUCKET */
    public static final class_1792 field_8705 = register("water_bucket", new class_1792(new class_1792.class_1793().method_7889(1).method_7896(field_8550)));
    /** COAL */
    public static final class_1792 field_8713 = register("coal", new class_1792(new class_1792.class_1793()));
    /** LEAD */
    public static final class_1792 field_8719 = register("lead", new class_1792(new class_1792.class_1793()));
    /** REDSTONE */
    public static final class_1792 field_8725 = register("redstone", new class_1792(new class_1792.class_1793()));
    /** FURNACE */
    public static final class_1792 field_8732 = registerBlock("furnace", class_2246.field_10181);
    /** LEATHER */
    public static final class_1792 field_8745 = register("leather", new class_1792(new class_1792.class_1793()));
    /** LAPIS_LAZULI */
    public static final class_1792 field_8759 = register("lapis_lazuli", new class_1792(new class_1792.class_1793()));
    /** IRON_BLOCK */
    public static final class_1792 field_8773 = register("iron_block", new class_1792(new class_1792.class_1793()));
    /** ANVIL */
    public static final class_1792 field_8782 = register("anvil", new class_1792(new class_1792.class_1793()));
    /** EMERALD: the price of the trades of class_3853 */
    public static final class_1792 field_8687 = register("emerald", new class_1792(new class_1792.class_1793()));
    /** INK_SAC */
    public static final class_1792 field_8794 = register("ink_sac", new class_1792(new class_1792.class_1793()));
    /** COAL_BLOCK */
    public static final class_1792 field_8797 = register("coal_block", new class_1792(new class_1792.class_1793()));
    /** DIAMOND_SWORD */
    public static final class_1792 field_8802 = register("diamond_sword", new class_1792(new class_1792.class_1793().method_7889(1)));
    /** DIAMOND_HELMET */
    public static final class_1792 field_8805 = register("diamond_helmet", new class_1792(new class_1792.class_1793().method_7889(1)));
    /** GOLDEN_AXE */
    public static final class_1792 field_8825 = register("golden_axe", new class_1792(new class_1792.class_1793()));
    /** DIRT */
    public static final class_1792 field_8831 = registerBlock("dirt", class_2246.field_10566);
    /** SAND */
    public static final class_1792 field_8858 = register("sand", new class_1792(new class_1792.class_1793()));

    /**
     * Each item passed here is a bare class_1792 with at most a stack size and remainder set. So
     * chest, hopper, sand, obsidian, anvil and the other blocks above are plain items with no
     * block to place, and the diamond armor, sword, pickaxe, axes and shield have no durability,
     * armor or tool behaviour. In Minecraft these are block items, armor, swords, tools and a
     * shield, and the axes and shield stack to 1, which they are not set to here.
     */
    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), item);
    }

    /**
     * The item's id comes from the path argument, unlike Minecraft, which takes it from the
     * block's own registry id, so a path that differs from the block's id names the item
     * differently.
     */
    private static class_1792 registerBlock(String path, class_2248 block) {
        class_1747 item = new class_1747(block, new class_1792.class_1793());
        item.method_7713(class_1792.field_8003, item);
        return register(path, item);
    }
}

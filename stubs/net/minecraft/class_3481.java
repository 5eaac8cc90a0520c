// Stand-in for Minecraft's BlockTags (class_3481); see README.
package net.minecraft;

/**
 * Block tag keys. Tag contents live in the block registry; the vanilla members are filled (as the
 * vanilla data would) for the vanilla blocks the stand-in has.
 */
public final class class_3481 {
    public static final class_6862<class_2248> field_15475 = of("logs");
    public static final class_6862<class_2248> field_23210 = of("logs_that_burn");
    public static final class_6862<class_2248> field_15471 = of("planks");
    public static final class_6862<class_2248> field_15503 = of("leaves");
    public static final class_6862<class_2248> field_15466 = of("sand");
    public static final class_6862<class_2248> field_15468 = of("wooden_slabs");
    public static final class_6862<class_2248> field_21952 = of("fire");
    public static final class_6862<class_2248> field_25806 = of("base_stone_overworld");
    public static final class_6862<class_2248> field_28622 = of("dripstone_replaceable_blocks");
    public static final class_6862<class_2248> field_28992 = of("stone_ore_replaceables");
    public static final class_6862<class_2248> field_28993 = of("deepslate_ore_replaceables");
    public static final class_6862<class_2248> field_29822 = of("dirt");
    public static final class_6862<class_2248> field_33713 = of("mineable/axe");
    public static final class_6862<class_2248> field_33715 = of("mineable/pickaxe");
    public static final class_6862<class_2248> field_33717 = of("needs_diamond_tool");
    public static final class_6862<class_2248> field_33718 = of("needs_iron_tool");
    public static final class_6862<class_2248> field_33719 = of("needs_stone_tool");
    public static final class_6862<class_2248> field_49927 = of("incorrect_for_iron_tool");

    static {
        // These bindings run when this class is first initialized and write straight into the
        // block registry's tags, so a tag check made through the registry before anything touches
        // this class finds them empty; in the game, BlockTags only declares keys, and the tag
        // contents come from data packs when those load.
        class_2248[] logs = {class_2246.field_10431, class_2246.field_10519, class_2246.field_10037, class_2246.field_10436,
                class_2246.field_10511, class_2246.field_10366, class_2246.field_10306, class_2246.field_10254,
                class_2246.field_10533, class_2246.field_10622, class_2246.field_10010, class_2246.field_10244,
                class_2246.field_37545, class_2246.field_37548, class_2246.field_42729, class_2246.field_42732};
        bind(field_23210, logs);
        bind(field_15475, logs);
        bind(field_33713, logs);
        bind(field_15471, class_2246.field_10161);
        bind(field_15503, class_2246.field_10503);
        bind(field_29822, class_2246.field_10566, class_2246.field_10219, class_2246.field_10253, class_2246.field_10520,
                class_2246.field_28685, class_2246.field_10402);
        bind(field_25806, class_2246.field_10340, class_2246.field_10474, class_2246.field_10508, class_2246.field_10115);
        bind(field_28992, class_2246.field_10340, class_2246.field_10474, class_2246.field_10508, class_2246.field_10115);
        bind(field_33715, class_2246.field_10340, class_2246.field_10474, class_2246.field_10508, class_2246.field_10115,
                class_2246.field_10445, class_2246.field_10540, class_2246.field_10085, class_2246.field_10181,
                class_2246.field_10515, class_2246.field_10092);
        bind(field_33713, class_2246.field_10161, class_2246.field_20421, class_2246.field_20422);
        bind(field_33717, class_2246.field_10540);
        bind(field_33719, class_2246.field_10085);
    }

    private class_3481() {}

    private static class_6862<class_2248> of(String path) {
        return class_6862.method_40092(class_7924.field_41254, class_2960.method_60656(path));
    }

    private static void bind(class_6862<class_2248> tag, class_2248... blocks) {
        for (class_2248 b : blocks) class_7923.field_41175.addToTag(tag, b);
    }

    /** Whether the block's registry entry is in the tag. */
    public static boolean isIn(class_2248 block, class_6862<class_2248> tag) {
        return class_7923.field_41175.method_47983(block).method_40220(tag);
    }
}

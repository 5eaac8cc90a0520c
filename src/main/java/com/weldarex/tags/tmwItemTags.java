/*
 * Builds item tag keys in the tmw namespace as static constants and offers a hook that only logs.
 * Each key comes from of, which pairs the item registry key with a namespace and a path. Nothing
 * here fills a tag, so the items in each tag come from data files that use the same paths.
 */
package com.weldarex.tags;

import com.weldarex.tmw;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class tmwItemTags {
    public static final class_6862<class_1792> MANA_ITEMS = of("tmw", "mana_items");
    public static final class_6862<class_1792> ARRAY_GRAPH = of("tmw", "array_graph");
    public static final class_6862<class_1792> MANA_PLANT = of("tmw", "mana_plant");
    public static final class_6862<class_1792> BAI_MANAPLANT = of("tmw", "bai_manaplant");
    public static final class_6862<class_1792> QIAN_MANAPLANT = of("tmw", "qian_manaplant");
    public static final class_6862<class_1792> WAN_MANAPLANT = of("tmw", "wan_manaplant");
    public static final class_6862<class_1792> ALL_MANAPLANT = of("tmw", "all_manaplant");
    public static final class_6862<class_1792> DIAGRAM_CORE = of("tmw", "diagram_core");
    public static final class_6862<class_1792> FIVE_ELEMENT_CORE = of("tmw", "five_element_core");
    /**
     * The path is fupapper, not the constant's name, so tag data must use that spelling.
     */
    public static final class_6862<class_1792> FUPAPER = of("tmw", "fupapper");
    public static final class_6862<class_1792> LING_INK = of("tmw", "ling_ink");
    public static final class_6862<class_1792> RIDEABLE_ITEMS = of("tmw", "itemriding_rideable");
    public static final class_6862<class_1792> LING_SWORD = of("tmw", "ling_sword");
    public static final class_6862<class_1792> LING_WEAPON = of("tmw", "ling_weapon");

    private static class_6862<class_1792> of(String namespace, String id) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60655(namespace, id));
    }

    /**
     * Calling this loads the class, so every key above is built; the method itself only logs.
     */
    public static void registertmwItemTags() {
        tmw.LOGGER.info("注册物品tags");
    }
}

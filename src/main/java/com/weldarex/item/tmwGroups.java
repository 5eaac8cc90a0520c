package com.weldarex.item;

import com.weldarex.tmw;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The mod's creative tab. It lists every registered item in the "tmw" namespace, in registry
 * order, so it must be built after tmwBlocks and tmwItems.
 */
public class tmwGroups {
    public static final class_1761 TMW_GROUP = class_2378.method_10230(class_7923.field_44687,
            class_2960.method_60655("tmw", "tmwgroup"),
            FabricItemGroup.builder()
                    .method_47320(() -> new class_1799(tmwItems.LING_STONE))
                    .method_47321(class_2561.method_43471("tmw.tmwgroup"))
                    .method_47317((displayContext, entries) -> {
                        for (class_1792 item : class_7923.field_41178) {
                            if (class_7923.field_41178.method_10221(item).method_12836().equals("tmw")) {
                                entries.method_45421(item);
                            }
                        }
                    })
                    .method_47324());

    public static void initialize() {
        tmw.LOGGER.info("注册物品栏");
    }
}

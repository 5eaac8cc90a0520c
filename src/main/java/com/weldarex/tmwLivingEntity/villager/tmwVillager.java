/*
 * Registers the sinister_freak villager profession and a point-of-interest type backed by
 * tmwBlocks.SOUL_STONE when the class is initialized. The profession refers to the POI only
 * through its key, so it can be declared before SINISTER_FREAK_POI: its predicates compare keys
 * when they run, not at registration.
 */
package com.weldarex.tmwLivingEntity.villager;

import com.google.common.collect.ImmutableSet;
import com.weldarex.block.tmwBlocks;

import net.fabricmc.fabric.api.object.builder.v1.world.poi.PointOfInterestHelper;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3852;
import net.minecraft.class_4158;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class tmwVillager {
    // 邪门村民
    public static final class_3852 SINISTER_FREAK = register("sinister_freak",
            tmwPointOfInterestTypes.SINISTER_FREAK_POI_KEY, class_3417.field_20669);
    public static final class_4158 SINISTER_FREAK_POI = registerPointOfInterestType("sinister_freak_poi", tmwBlocks.SOUL_STONE);

    private static class_3852 register(String id, class_5321<class_4158> type, @Nullable class_3414 soundEvent) {
        // Both workstation predicates test the same key. The empty sets give the profession no
        // gatherable items and no secondary job sites.
        return class_2378.method_10230(class_7923.field_41195, class_2960.method_60655("tmw", id),
                new class_3852(id, entry -> entry.method_40225(type), entry -> entry.method_40225(type),
                        ImmutableSet.of(), ImmutableSet.of(), soundEvent));
    }

    private static class_4158 registerPointOfInterestType(String id, class_2248 block){
        return PointOfInterestHelper.register(class_2960.method_60655("tmw", id),
                1, 1, block);
    }

    /**
     * The body is empty; calling it loads the class and runs both registrations.
     */
    public static void registerModVillagers() {

    }
}

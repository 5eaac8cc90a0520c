// Stand-in for Fabric API's BiomeModifications (add features and spawns to chosen biomes); see README.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2893;
import net.minecraft.class_5321;
import net.minecraft.class_6796;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/** Keeps every requested addition; world generation (not part of the stand-in host) would apply them. */
public final class BiomeModifications {
    private BiomeModifications() {
    }

    public record FeatureAddition(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> placedFeature) {
    }

    public record SpawnAddition(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup, class_1299<?> entityType,
                                int weight, int minGroupSize, int maxGroupSize) {
    }

    private static final List<FeatureAddition> FEATURES = new ArrayList<>();
    private static final List<SpawnAddition> SPAWNS = new ArrayList<>();

    public static void addFeature(Predicate<BiomeSelectionContext> selector, class_2893.class_2895 step, class_5321<class_6796> placedFeatureKey) {
        // Only recorded here; Fabric itself applies additions to the matching biomes when the
        // server starts.
        FEATURES.add(new FeatureAddition(selector, step, placedFeatureKey));
    }

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup, class_1299<?> entityType,
                                int weight, int minGroupSize, int maxGroupSize) {
        // Fabric rejects an entity type whose spawn group is MISC; this stub checks none of its
        // arguments.
        SPAWNS.add(new SpawnAddition(selector, spawnGroup, entityType, weight, minGroupSize, maxGroupSize));
    }

    public static List<FeatureAddition> features() {
        return Collections.unmodifiableList(FEATURES);
    }

    public static List<SpawnAddition> spawns() {
        return Collections.unmodifiableList(SPAWNS);
    }
}

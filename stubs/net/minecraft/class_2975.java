// Stand-in for Minecraft's ConfiguredFeature, a feature with its config (class_2975); see README.
package net.minecraft;

public record class_2975<FC, F extends class_3031<FC>>(F feature, FC config) {
    /** Runs the feature at pos. */
    public boolean method_12862(class_5281 world, class_5819 random, class_2338 pos) {
        return feature.method_13151(new class_5821<>(world, random, pos, config));
    }
}

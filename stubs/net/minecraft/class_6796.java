// Stand-in for Minecraft's PlacedFeature, a configured feature with placement modifiers (class_6796); see README.
package net.minecraft;

import java.util.List;
import java.util.stream.Stream;

public record class_6796(class_6880<class_2975<?, ?>> feature, List<class_6797> placementModifiers) {
    /** Runs the modifiers from pos, then the feature at every position they give; true if any placed. */
    public boolean generate(class_5281 world, class_5819 random, class_2338 pos) {
        Stream<class_2338> positions = Stream.of(pos);
        for (class_6797 m : placementModifiers) positions = positions.flatMap(p -> m.method_14452(world, random, p));
        boolean any = false;
        for (class_2338 p : positions.toList()) {
            if (feature.comp_349().method_12862(world, random, p)) any = true;
        }
        return any;
    }
}

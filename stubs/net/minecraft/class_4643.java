// Stand-in for Minecraft's TreeFeatureConfig, with its Builder (class_4643); see README.
package net.minecraft;

import java.util.List;

/**
 * What a tree is made of. The stand-in tree is a straight trunk of 5 blocks with a 5x5 (lower two
 * layers) and 3x3 (top layers) blob of leaves around its top, placed where the blocks are air or
 * replaceable.
 */
public class class_4643 {
    public final class_4651 field_21288; // trunkProvider
    public final class_5140 trunkPlacer;
    public final class_4651 field_24135; // foliageProvider
    public final class_4646 foliagePlacer;
    public final class_4651 dirtProvider;
    public final class_5204 minimumSize;
    public final List<?> decorators;
    public final boolean field_24136;    // ignoreVines
    public final boolean forceDirt;

    private class_4643(class_4644 b) {
        this.field_21288 = b.trunkProvider;
        this.trunkPlacer = b.trunkPlacer;
        this.field_24135 = b.foliageProvider;
        this.foliagePlacer = b.foliagePlacer;
        this.dirtProvider = b.dirtProvider;
        this.minimumSize = b.minimumSize;
        this.decorators = b.decorators;
        this.field_24136 = b.ignoreVines;
        this.forceDirt = b.forceDirt;
    }

    boolean generate(class_5281 world, class_5819 random, class_2338 origin) {
        int height = 5;
        for (int i = 0; i < height; i++) {
            if (!world.method_8320(origin.method_10086(i)).method_45474()) return false;
        }
        for (int i = 0; i < height; i++) world.method_8652(origin.method_10086(i), field_21288.method_23455(random, origin.method_10086(i)), 19);
        for (int dy = height - 2; dy <= height; dy++) {
            int r = dy < height - 1 ? 2 : 1;
            for (int dx = -r; dx <= r; dx++) {
                for (int dz = -r; dz <= r; dz++) {
                    class_2338 p = origin.method_10069(dx, dy, dz);
                    if (world.method_8320(p).method_45474()) world.method_8652(p, field_24135.method_23455(random, p), 19);
                }
            }
        }
        return true;
    }

    public static class class_4644 {
        private final class_4651 trunkProvider;
        private final class_5140 trunkPlacer;
        private final class_4651 foliageProvider;
        private final class_4646 foliagePlacer;
        private final class_5204 minimumSize;
        // what the builder holds where the mod sets nothing: dirt under the trunk, no decorators
        private final class_4651 dirtProvider = class_4651.method_38432(class_2246.field_10566);
        private final List<?> decorators = List.of();
        private boolean ignoreVines;
        private final boolean forceDirt = false;

        public class_4644(class_4651 trunkProvider, class_5140 trunkPlacer, class_4651 foliageProvider, class_4646 foliagePlacer, class_5204 minimumSize) {
            this.trunkProvider = trunkProvider;
            this.trunkPlacer = trunkPlacer;
            this.foliageProvider = foliageProvider;
            this.foliagePlacer = foliagePlacer;
            this.minimumSize = minimumSize;
        }

        public class_4644 method_27374() {
            this.ignoreVines = true;
            return this;
        }

        public class_4643 method_23445() {
            return new class_4643(this);
        }
    }
}

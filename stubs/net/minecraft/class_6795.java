// Stand-in for Minecraft's HeightRangePlacementModifier (class_6795); see README.
package net.minecraft;

import java.util.stream.Stream;

/** Moves the position to a y chosen uniformly between two offsets. */
public class class_6795 extends class_6797 {
    private final class_5843 min;
    private final class_5843 max;

    private class_6795(class_5843 min, class_5843 max) {
        this.min = min;
        this.max = max;
    }

    public static class_6795 method_39634(class_5843 min, class_5843 max) {
        return new class_6795(min, max);
    }

    public class_5843 min() {
        return min;
    }

    public class_5843 max() {
        return max;
    }

    @Override
    public Stream<class_2338> method_14452(class_5281 world, class_5819 random, class_2338 pos) {
        int lo = min.getY(), hi = max.getY();
        int y = hi <= lo ? lo : lo + random.method_43048(hi - lo + 1);
        return Stream.of(pos.method_33096(y));
    }
}

// Stand-in for Minecraft's CountPlacementModifier (class_6793); see README.
package net.minecraft;

import java.util.stream.Stream;

/** Repeats the position count times. */
public class class_6793 extends class_6797 {
    private final int count;

    private class_6793(int count) {
        this.count = count;
    }

    public static class_6793 method_39623(int count) {
        return new class_6793(count);
    }

    public int count() {
        return count;
    }

    @Override
    public Stream<class_2338> method_14452(class_5281 world, class_5819 random, class_2338 pos) {
        return Stream.generate(() -> pos).limit(count);
    }
}

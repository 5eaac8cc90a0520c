// Stand-in for Minecraft's PlacementModifier, which maps a position to the positions a feature runs at (class_6797); see README.
package net.minecraft;

import java.util.stream.Stream;

public abstract class class_6797 {
    /** The positions for pos; the base modifier keeps pos as it is. */
    public Stream<class_2338> method_14452(class_5281 world, class_5819 random, class_2338 pos) {
        return Stream.of(pos);
    }
}

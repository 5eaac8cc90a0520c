// Stand-in for Minecraft's ServerChunkManager (class_3215); see README.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

/** The world's chunk manager; it only records which block positions were marked for client update. */
public class class_3215 {
    private final class_3218 world;
    private final Set<class_2338> pendingUpdates = new LinkedHashSet<>();

    public class_3215(class_3218 world) {
        this.world = world;
    }

    public void method_14128(class_2338 pos) {
        pendingUpdates.add(pos.method_10062());
    }

    public Set<class_2338> getPendingUpdates() {
        return pendingUpdates;
    }
}

// Stand-in for GeckoLib's GeoItem (an animated item, instances told apart by stack id); see README.
package software.bernie.geckolib.animatable;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

import net.minecraft.class_1799;
import net.minecraft.class_3218;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public interface GeoItem extends SingletonGeoAnimatable {
    /** The ids given to stacks so far (kept per stack object). */
    final class Ids {
        static final Map<class_1799, Long> BY_STACK = Collections.synchronizedMap(new IdentityHashMap<>());
        static final AtomicLong NEXT = new AtomicLong(1);

        private Ids() {
        }
    }

    /** The stack's animation instance id, given the next free id the first time it is asked. */
    static long getOrAssignId(class_1799 stack, class_3218 world) {
        return Ids.BY_STACK.computeIfAbsent(stack, s -> Ids.NEXT.getAndIncrement());
    }

    /** Hands the item's renderer provider to the consumer. */
    default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
    }
}

// Stand-in for Minecraft's BlockEntityRenderDispatcher (class_824); see README.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the renderer of a block entity, built once per block entity type from the factory
 * registered with class_5616.
 */
public class class_824 {
    private final class_310 client;
    private final Map<class_2591<?>, class_827<?>> renderers = new HashMap<>();

    public class_824(class_310 client) {
        this.client = client;
    }

    /** get(blockEntity): null when its type has no registered renderer */
    @SuppressWarnings("unchecked")
    public <E extends class_2586> class_827<E> method_3550(E blockEntity) {
        class_2591<?> type = blockEntity.method_11017();
        class_827<?> renderer = renderers.get(type);
        if (renderer == null) {
            class_5614<?> factory = class_5616.factories().get(type);
            if (factory == null) return null;
            renderer = factory.create(new class_5614.class_5615(client));
            renderers.put(type, renderer);
        }
        return (class_827<E>) renderer;
    }
}

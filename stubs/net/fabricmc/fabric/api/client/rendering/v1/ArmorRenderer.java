// Stand-in for Fabric API's ArmorRenderer (custom armor drawing per item); see README.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import net.minecraft.class_583;

@FunctionalInterface
public interface ArmorRenderer {
    /** Renderers by item; kept in a holder since interfaces have no mutable static fields. */
    final class Registry {
        static final Map<class_1792, ArmorRenderer> RENDERERS = new LinkedHashMap<>();

        private Registry() {
        }
    }

    static void register(ArmorRenderer renderer, class_1935... items) {
        for (class_1935 item : items) Registry.RENDERERS.put(item.method_8389(), renderer);
    }

    /** The renderer registered for the item, or null. */
    static ArmorRenderer get(class_1792 item) {
        return Registry.RENDERERS.get(item);
    }

    /** Draws one armor model with the texture; drawing does nothing in the stand-in host. */
    static void renderPart(class_4587 matrices, class_4597 vertexConsumers, int light, class_1799 stack,
                           class_583<?> model, class_2960 texture) {
    }

    void render(class_4587 matrices, class_4597 vertexConsumers, class_1799 stack, class_1309 entity,
                class_1304 slot, int light, class_572<class_1309> contextModel);
}

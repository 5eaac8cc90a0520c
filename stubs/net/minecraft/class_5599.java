// Stand-in for Minecraft's EntityModelLoader (class_5599); see README.
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;

/**
 * Builds the model part of a model layer from the textured model data registered for it. The
 * vanilla biped layer (class_5602.field_27577) is the seven empty biped parts.
 */
public class class_5599 {
    private static final String[] BIPED_PARTS = {"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"};

    /** getModelPart */
    public class_630 method_32072(class_5601 layer) {
        EntityModelLayerRegistry.TexturedModelDataProvider provider = EntityModelLayerRegistry.get(layer);
        if (provider != null) return provider.createModelData().method_32109();
        if (layer.equals(class_5602.field_27577)) {
            class_5609 data = new class_5609();
            for (String name : BIPED_PARTS) {
                data.method_32111().method_32117(name, class_5606.method_32108(), class_5603.field_27701);
            }
            return class_5607.method_32110(data, 64, 64).method_32109();
        }
        throw new IllegalArgumentException("No model for layer " + layer);
    }
}

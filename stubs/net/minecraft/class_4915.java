// Stand-in for Minecraft's ItemModelGenerator (class_4915); see README.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import com.google.gson.JsonElement;

/** Generates item models into the model collector. */
public class class_4915 {
    /** writer */
    public final BiConsumer<class_2960, Supplier<JsonElement>> field_22844;

    public class_4915(BiConsumer<class_2960, Supplier<JsonElement>> writer) {
        this.field_22844 = writer;
    }

    private static class_2960 itemModelId(class_1792 item) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        return class_2960.method_60655(id.method_12836(), "item/" + id.method_12832());
    }

    /** register(item, model): layer0 is the item's own texture */
    public void method_25733(class_1792 item, class_4942 model) {
        class_2960 id = itemModelId(item);
        model.method_25852(id, new class_4944().method_25868(class_4945.LAYER0, id), field_22844);
    }

    /** registerArmor */
    public void method_48523(class_1738 armor) {
        method_25733(armor, class_4943.field_22938);
    }
}

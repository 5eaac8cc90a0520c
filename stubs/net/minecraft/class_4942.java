// Stand-in for Minecraft's Model (class_4942), a model template for data generation; see README.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Supplier;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** A parent model a generated model points at; uploading writes "parent" and the textures. */
public class class_4942 {
    private final class_2960 parent;
    private final String suffix;

    public class_4942(class_2960 parent, String suffix) {
        this.parent = parent;
        this.suffix = suffix;
    }

    /** upload(id, textures, modelCollector) */
    public class_2960 method_25852(class_2960 id, class_4944 textures, BiConsumer<class_2960, Supplier<JsonElement>> modelCollector) {
        modelCollector.accept(id, () -> {
            JsonObject json = new JsonObject();
            json.addProperty("parent", parent.toString());
            if (!textures.entries().isEmpty()) {
                JsonObject tex = new JsonObject();
                textures.entries().forEach((k, v) -> tex.addProperty(k.getName(), v.toString()));
                json.add("textures", tex);
            }
            return json;
        });
        return id;
    }

    /** upload(block, textures, modelCollector): at block/&lt;name&gt;&lt;suffix&gt; */
    public class_2960 method_25846(class_2248 block, class_4944 textures, BiConsumer<class_2960, Supplier<JsonElement>> modelCollector) {
        class_2960 blockId = class_7923.field_41175.method_10221(block);
        return method_25852(class_2960.method_60655(blockId.method_12836(), "block/" + blockId.method_12832() + suffix), textures, modelCollector);
    }
}

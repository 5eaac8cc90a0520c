// Stand-in for Minecraft's VariantsBlockStateSupplier (class_4925); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** A "variants" block state: one variant per state, from the variant maps coordinated in. */
public class class_4925 implements class_4917 {
    private final class_2248 block;
    private final List<class_4926> maps = new ArrayList<>();

    private class_4925(class_2248 block) {
        this.block = block;
    }

    /** create */
    public static class_4925 method_25769(class_2248 block) {
        return new class_4925(block);
    }

    /** coordinate */
    public class_4925 method_25775(class_4926 map) {
        maps.add(map);
        return this;
    }

    @Override
    public class_2248 method_25743() {
        return block;
    }

    @Override
    public JsonElement get() {
        JsonObject variants = new JsonObject();
        // Maps are appended and their variants listed side by side, a later equal key replacing an
        // earlier one; Minecraft combines coordinated maps property by property.
        for (class_4926 map : maps) {
            map.variants().forEach((key, variant) -> {
                JsonObject v = new JsonObject();
                variant.settings().forEach((k, val) -> {
                    if (val instanceof Number n) v.addProperty(k, n);
                    else v.addProperty(k, String.valueOf(val));
                });
                variants.add(key, v);
            });
        }
        JsonObject json = new JsonObject();
        json.add("variants", variants);
        return json;
    }
}

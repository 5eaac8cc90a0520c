// Stand-in for Minecraft's TextureMap (class_4944); see README.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Texture ids by texture slot. */
public class class_4944 {
    /**
     * A plain map: a missing slot falls back to nothing, unlike Minecraft's TextureMap, which
     * looks a missing slot up through its parent key.
     */
    private final Map<class_4945, class_2960> entries = new LinkedHashMap<>();

    /** put */
    public class_4944 method_25868(class_4945 key, class_2960 id) {
        entries.put(key, id);
        return this;
    }

    public Map<class_4945, class_2960> entries() {
        return Collections.unmodifiableMap(entries);
    }

    /** cross(id) */
    public static class_4944 method_25880(class_2960 id) {
        return new class_4944().method_25868(class_4945.CROSS, id);
    }

    /** crop(id) */
    public static class_4944 crop(class_2960 id) {
        return new class_4944().method_25868(class_4945.CROP, id);
    }

    /** The block's own texture: &lt;ns&gt;:block/&lt;name&gt;&lt;suffix&gt;. */
    public static class_2960 blockTexture(class_2248 block, String suffix) {
        class_2960 id = class_7923.field_41175.method_10221(block);
        return class_2960.method_60655(id.method_12836(), "block/" + id.method_12832() + suffix);
    }
}

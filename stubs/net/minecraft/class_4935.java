// Stand-in for Minecraft's BlockStateVariant (class_4935); see README.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** One block state variant: its settings (model, rotation...). */
public class class_4935 {
    private final Map<String, Object> settings = new LinkedHashMap<>();

    /** create */
    public static class_4935 method_25824() {
        return new class_4935();
    }

    /** put */
    public <T> class_4935 method_25828(class_4936.class_4937<T> key, T value) {
        settings.put(key.getKey(), value);
        return this;
    }

    public Map<String, Object> settings() {
        return Collections.unmodifiableMap(settings);
    }
}

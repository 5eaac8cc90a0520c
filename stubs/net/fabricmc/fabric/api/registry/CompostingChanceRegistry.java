// Stand-in for Fabric API's CompostingChanceRegistry (chance an item raises a composter's level); see README.
package net.fabricmc.fabric.api.registry;

import net.minecraft.class_1792;
import net.minecraft.class_1935;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CompostingChanceRegistry {
    public static final CompostingChanceRegistry INSTANCE = new CompostingChanceRegistry();

    private final Map<class_1792, Float> chances = new LinkedHashMap<>();

    private CompostingChanceRegistry() {
    }

    /** Sets the chance (0..1) of an item. */
    public void add(class_1935 item, Float chance) {
        chances.put(item.method_8389(), chance);
    }

    public void remove(class_1935 item) {
        chances.remove(item.method_8389());
    }

    /** The chance of an item, or null if it is not compostable. */
    public Float get(class_1935 item) {
        return chances.get(item.method_8389());
    }
}

// Stand-in for Fabric API's FuelRegistry (burn time of items in furnaces); see README.
package net.fabricmc.fabric.api.registry;

import net.minecraft.class_1792;
import net.minecraft.class_1935;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FuelRegistry {
    public static final FuelRegistry INSTANCE = new FuelRegistry();

    private final Map<class_1792, Integer> burnTimes = new LinkedHashMap<>();

    private FuelRegistry() {
    }

    /** Sets the burn time (ticks) of an item. */
    public void add(class_1935 item, Integer burnTime) {
        burnTimes.put(item.method_8389(), burnTime);
    }

    public void remove(class_1935 item) {
        burnTimes.remove(item.method_8389());
    }

    /** The burn time of an item, or null if it is not a registered fuel. */
    public Integer get(class_1935 item) {
        return burnTimes.get(item.method_8389());
    }
}

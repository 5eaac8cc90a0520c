// Stand-in for Fabric API's PayloadTypeRegistry (which payload ids exist, and their codecs, per direction); see README.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike Fabric API, where PayloadTypeRegistry is an interface with a separate implementation,
 * this stub is a final class that keeps its types in a map and adds get and contains, which the
 * public interface lacks.
 */
public final class PayloadTypeRegistry<B extends class_2540> {
    private static final PayloadTypeRegistry<class_9129> PLAY_C2S = new PayloadTypeRegistry<>("play C2S");
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>("play S2C");
    private static final PayloadTypeRegistry<class_2540> CONFIGURATION_C2S = new PayloadTypeRegistry<>("configuration C2S");
    private static final PayloadTypeRegistry<class_2540> CONFIGURATION_S2C = new PayloadTypeRegistry<>("configuration S2C");

    private final String name;
    private final Map<class_2960, class_8710.class_9155<? super B, ?>> types = new LinkedHashMap<>();

    private PayloadTypeRegistry(String name) {
        this.name = name;
    }

    public static PayloadTypeRegistry<class_9129> playC2S() {
        return PLAY_C2S;
    }

    public static PayloadTypeRegistry<class_9129> playS2C() {
        return PLAY_S2C;
    }

    public static PayloadTypeRegistry<class_2540> configurationC2S() {
        return CONFIGURATION_C2S;
    }

    public static PayloadTypeRegistry<class_2540> configurationS2C() {
        return CONFIGURATION_S2C;
    }

    /** Registers a payload type; registering the same id twice in one direction is an error. */
    public synchronized <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (types.containsKey(id.comp_2242())) {
            throw new IllegalArgumentException("Packet type " + id.comp_2242() + " is already registered (" + name + ")");
        }
        class_8710.class_9155<? super B, T> type = new class_8710.class_9155<>(id, codec);
        types.put(id.comp_2242(), type);
        return type;
    }

    /** The registered type with this id, or null. */
    public class_8710.class_9155<? super B, ?> get(class_2960 id) {
        return types.get(id);
    }

    public boolean contains(class_2960 id) {
        return types.containsKey(id);
    }
}

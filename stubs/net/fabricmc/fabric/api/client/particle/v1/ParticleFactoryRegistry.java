// Stand-in for Fabric API's ParticleFactoryRegistry (particle type to factory); see README.
package net.fabricmc.fabric.api.client.particle.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_707;

public final class ParticleFactoryRegistry {
    private static final ParticleFactoryRegistry INSTANCE = new ParticleFactoryRegistry();

    private final Map<class_2396<?>, PendingParticleFactory<?>> pending = new LinkedHashMap<>();
    private final Map<class_2396<?>, class_707<?>> factories = new LinkedHashMap<>();

    private ParticleFactoryRegistry() {
    }

    public static ParticleFactoryRegistry getInstance() {
        return INSTANCE;
    }

    /** Keeps the pending factory; the factory itself is built once, on first {@link #getFactory}. */
    public <T extends class_2394> void register(class_2396<T> type, PendingParticleFactory<T> factory) {
        pending.put(type, factory);
        factories.remove(type);
    }

    /** The factory for the type, built from its pending factory with an empty sprite provider. */
    @SuppressWarnings("unchecked")
    public <T extends class_2394> class_707<T> getFactory(class_2396<T> type) {
        class_707<?> built = factories.get(type);
        if (built == null) {
            PendingParticleFactory<T> p = (PendingParticleFactory<T>) pending.get(type);
            if (p == null) return null;
            built = p.create(new EmptySpriteProvider());
            factories.put(type, built);
        }
        return (class_707<T>) built;
    }

    @FunctionalInterface
    public interface PendingParticleFactory<T extends class_2394> {
        class_707<T> create(FabricSpriteProvider provider);
    }

    /** No sprites are loaded in the stand-in host: the provider holds none. */
    private static final class EmptySpriteProvider implements FabricSpriteProvider {
    }
}

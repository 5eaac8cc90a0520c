// Stand-in for Fabric's FabricDynamicRegistryProvider; see README.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.resource.conditions.v1.ResourceCondition;
import net.minecraft.class_2405;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7225;

/**
 * Generates entries of dynamic registries (enchantments, features...): configure adds entries by
 * key, and each entry in the mod's namespace is kept in the output under its key.
 */
public abstract class FabricDynamicRegistryProvider implements class_2405 {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;

    public FabricDynamicRegistryProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }

    protected abstract void configure(class_7225.class_7874 registries, Entries entries);

    @Override
    public void run() {
        Entries entries = new Entries();
        configure(registriesFuture.join(), entries);
        // the lookup also holds the vanilla entries it starts with; only this mod's are its data
        entries.values.forEach((key, value) -> {
            if (key.method_29177().method_12836().equals(output.getModId())) output.addDynamicRegistryEntry(key, value);
        });
    }

    /** The entries one configure call adds, by key, with the resource conditions of each. */
    public static final class Entries {
        private final Map<class_5321<?>, Object> values = new LinkedHashMap<>();
        private final Map<class_5321<?>, List<ResourceCondition>> conditions = new LinkedHashMap<>();

        public <T> void add(class_5321<T> key, T value, ResourceCondition... conditions) {
            if (values.containsKey(key)) {
                throw new IllegalStateException("Entry " + key + " was added twice");
            }
            values.put(key, value);
            this.conditions.put(key, List.of(conditions));
        }

        /** Adds every entry of the given registry view, under the entry's own key. */
        public <T> void addAll(class_7225.class_7226<T> registry) {
            registry.method_42017().forEach((class_6880.class_6883<T> entry) ->
                    add(entry.method_40237(), entry.comp_349()));
        }

        public Map<class_5321<?>, Object> getValues() {
            return Collections.unmodifiableMap(values);
        }

        public List<ResourceCondition> getConditions(class_5321<?> key) {
            return conditions.getOrDefault(key, List.of());
        }
    }
}

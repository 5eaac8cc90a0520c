// Stand-in for Minecraft's RegistryBuilder (class_7877): collects data bootstraps per registry and runs them; see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_7877 {
    /** BootstrapFunction */
    @FunctionalInterface
    public interface class_7878<T> {
        void run(class_7891<T> registerable);
    }

    private record Entry<T>(class_5321<? extends class_2378<T>> key, class_7878<T> bootstrap) {
    }

    private final List<Entry<?>> entries = new ArrayList<>();

    public class_7877() {
    }

    /** addRegistry(key, bootstrap) */
    public <T> class_7877 method_46777(class_5321<? extends class_2378<T>> registryKey, class_7878<T> bootstrap) {
        entries.add(new Entry<>(registryKey, bootstrap));
        return this;
    }

    /** Runs every bootstrap in the order added, registering into the registries of {@code registries}. */
    public void applyTo(class_5455 registries) {
        for (Entry<?> e : entries) run(e, registries);
    }

    private static <T> void run(Entry<T> e, class_5455 registries) {
        class_2378<T> target = registries.method_30530(e.key());
        e.bootstrap().run(new class_7891<>() {
            @Override
            public class_6880.class_6883<T> method_46838(class_5321<T> key, T value) {
                return target.add(key, value);
            }

            @Override
            public <S> class_7871<S> method_46799(class_5321<? extends class_2378<? extends S>> registryKey) {
                return registries.method_30530(registryKey);
            }
        });
    }
}

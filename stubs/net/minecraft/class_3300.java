// Stand-in for Minecraft's ResourceManager (class_3300): finds resources by id; see README.
package net.minecraft;

import java.util.Optional;

/**
 * The default lookup reads "assets/NAMESPACE/PATH" and then "data/NAMESPACE/PATH" from the class
 * path (where the mod's resources are in the stand-in host).
 */
@FunctionalInterface
public interface class_3300 {
    /** getResource */
    Optional<class_3298> method_14486(class_2960 id);

    /** A resource manager over the class path, looking under the given roots ("assets", "data"). */
    static class_3300 ofClasspath(String... roots) {
        return id -> {
            ClassLoader loader = class_3300.class.getClassLoader();
            for (String root : roots) {
                String path = root + "/" + id.method_12836() + "/" + id.method_12832();
                if (loader.getResource(path) != null) {
                    return Optional.of(new class_3298("classpath", () -> loader.getResourceAsStream(path)));
                }
            }
            return Optional.empty();
        };
    }
}

// Stand-in for the Fabric loader's ModInitializer ("main" entrypoint); see README.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}

// Stand-in for Fabric's DataGeneratorEntrypoint; see README.
package net.fabricmc.fabric.api.datagen.v1;

import net.minecraft.class_7877;

/** The "fabric-datagen" entrypoint: adds its providers to the generator it is given. */
public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);

    /** Adds dynamic-registry bootstraps whose entries the providers' registry lookup contains. */
    default void buildRegistry(class_7877 registryBuilder) {
    }
}

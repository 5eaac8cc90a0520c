// Stand-in for Fabric's FabricDataGenerator; see README.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2405;
import net.minecraft.class_5455;
import net.minecraft.class_7225;
import net.minecraft.class_7877;

/**
 * The data generator handed to a DataGeneratorEntrypoint. The entrypoint creates packs and adds
 * providers to them; {@link #run()} then runs every provider of every pack in the order added.
 * What they generate is kept in {@link #getOutput()}; standin.DataGen writes it as files.
 */
public class FabricDataGenerator {
    private final FabricDataOutput output;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final List<Pack> packs = new ArrayList<>();

    /**
     * @param modId the id of the mod whose data is generated (recipe ids go in this namespace)
     * @param registriesFuture the registry lookup every registry-dependent provider receives
     */
    public FabricDataGenerator(String modId, CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = new FabricDataOutput(modId);
        this.registriesFuture = registriesFuture;
    }

    public FabricDataGenerator(String modId, class_7225.class_7874 registries) {
        this(modId, CompletableFuture.completedFuture(registries));
    }

    /**
     * A generator whose registry lookup is a fresh set of registries (class_5455) into which the
     * entrypoint's buildRegistry bootstraps have been run.
     */
    public FabricDataGenerator(String modId, DataGeneratorEntrypoint entrypoint) {
        this(modId, bootstrapRegistries(entrypoint));
    }

    private static class_7225.class_7874 bootstrapRegistries(DataGeneratorEntrypoint entrypoint) {
        class_5455 registries = new class_5455();
        class_7877 builder = new class_7877();
        entrypoint.buildRegistry(builder);
        builder.applyTo(registries);
        return registries;
    }

    /** A new pack writing into this mod's output. */
    public Pack createPack() {
        Pack pack = new Pack(output, registriesFuture);
        packs.add(pack);
        return pack;
    }

    public List<Pack> getPacks() {
        return Collections.unmodifiableList(packs);
    }

    /** Everything the providers generated, by kind and id. */
    public FabricDataOutput getOutput() {
        return output;
    }

    public String getModId() {
        return output.getModId();
    }

    public CompletableFuture<class_7225.class_7874> getRegistries() {
        return registriesFuture;
    }

    /** Runs every provider of every pack, in the order they were added. */
    public void run() {
        for (Pack pack : packs) {
            pack.run();
        }
    }

    /** A set of providers that write into one output. */
    public static final class Pack {
        private final FabricDataOutput output;
        private final CompletableFuture<class_7225.class_7874> registriesFuture;
        private final List<class_2405> providers = new ArrayList<>();

        Pack(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            this.output = output;
            this.registriesFuture = registriesFuture;
        }

        /** Creates the provider from the pack's output and keeps it. */
        public <T extends class_2405> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        /** Creates the provider from the pack's output and the registry lookup, and keeps it. */
        public <T extends class_2405> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(output, registriesFuture);
            providers.add(provider);
            return provider;
        }

        public List<class_2405> getProviders() {
            return Collections.unmodifiableList(providers);
        }

        public FabricDataOutput getOutput() {
            return output;
        }

        /** Runs this pack's providers in the order they were added. */
        public void run() {
            for (class_2405 provider : providers) {
                provider.run();
            }
        }

        @FunctionalInterface
        public interface Factory<T extends class_2405> {
            T create(FabricDataOutput output);
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends class_2405> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}

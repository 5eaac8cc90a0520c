// Stand-in for Fabric's FabricTagProvider; see README.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2405;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

/**
 * Generates tags of one registry. Each tag id has one builder (elements and optional tag
 * references): asking again for a tag returns the builder already made, so entries added in
 * several places end up in one tag.
 */
public abstract class FabricTagProvider<T> implements class_2405 {
    protected final FabricDataOutput output;
    protected final class_5321<? extends class_2378<T>> registryRef;
    private final CompletableFuture<class_7225.class_7874> registriesFuture;
    private final Map<class_6862<T>, FabricTagBuilder> builders = new LinkedHashMap<>();

    public FabricTagProvider(FabricDataOutput output, class_5321<? extends class_2378<T>> registryKey,
                             CompletableFuture<class_7225.class_7874> registriesFuture) {
        this.output = output;
        this.registryRef = registryKey;
        this.registriesFuture = registriesFuture;
    }

    /** Adds this provider's tags (configure). */
    protected abstract void method_10514(class_7225.class_7874 wrapperLookup);

    /** The builder of the given tag, made on first use. */
    protected FabricTagBuilder getOrCreateTagBuilder(class_6862<T> tag) {
        return builders.computeIfAbsent(tag, FabricTagBuilder::new);
    }

    /** The builders made so far, by tag. */
    public Map<class_6862<T>, FabricTagBuilder> getTagBuilders() {
        return Collections.unmodifiableMap(builders);
    }

    @Override
    public void run() {
        method_10514(registriesFuture.join());
        builders.forEach(output::addTag);
    }

    @Override
    public String method_10321() {
        return "Tags for " + registryRef;
    }

    /** The entries of one tag: elements, optional tag references, and whether it replaces. */
    public final class FabricTagBuilder {
        private final class_6862<T> tag;
        private final List<T> elements = new ArrayList<>();
        private final List<class_6862<T>> optionalTags = new ArrayList<>();
        private boolean replace;

        FabricTagBuilder(class_6862<T> tag) {
            this.tag = tag;
        }

        public FabricTagBuilder add(T element) {
            elements.add(element);
            return this;
        }

        @SafeVarargs
        public final FabricTagBuilder add(T... elements) {
            for (T element : elements) {
                add(element);
            }
            return this;
        }

        /** References a tag; the reference is skipped if that tag is missing when data loads. */
        public FabricTagBuilder addOptionalTag(class_6862<T> tag) {
            optionalTags.add(tag);
            return this;
        }

        /** Whether the tag replaces same-named tags of other packs instead of adding to them. */
        public FabricTagBuilder setReplace(boolean replace) {
            this.replace = replace;
            return this;
        }

        public class_6862<T> getTag() {
            return tag;
        }

        public List<T> getElements() {
            return Collections.unmodifiableList(elements);
        }

        public List<class_6862<T>> getOptionalTags() {
            return Collections.unmodifiableList(optionalTags);
        }

        public boolean isReplace() {
            return replace;
        }
    }

    /** Tags of blocks. */
    public abstract static class BlockTagProvider extends FabricTagProvider<class_2248> {
        public BlockTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
            super(output, class_7924.field_41254, registriesFuture);
        }
    }
}

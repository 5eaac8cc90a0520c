// Stand-in for Fabric's FabricLanguageProvider; see README.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1291;
import net.minecraft.class_1299;
import net.minecraft.class_1320;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_6880;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

/**
 * Generates one language file: translation key to text, for the language code given. A key may be
 * added only once; a second add for the same key fails the run.
 */
public abstract class FabricLanguageProvider implements class_2405 {
    protected final FabricDataOutput dataOutput;
    private final String languageCode;
    private final CompletableFuture<class_7225.class_7874> registryLookup;

    protected FabricLanguageProvider(FabricDataOutput dataOutput, String languageCode,
                                     CompletableFuture<class_7225.class_7874> registryLookup) {
        this.dataOutput = dataOutput;
        this.languageCode = languageCode;
        this.registryLookup = registryLookup;
    }

    /** Adds this language's translations to the builder. */
    public abstract void generateTranslations(class_7225.class_7874 wrapperLookup, TranslationBuilder translationBuilder);

    public String getLanguageCode() {
        return languageCode;
    }

    @Override
    public void run() {
        Map<String, String> entries = new LinkedHashMap<>();
        generateTranslations(registryLookup.join(), (key, value) -> {
            if (key == null || value == null) {
                throw new IllegalArgumentException("Translation key and text must not be null (key " + key + ")");
            }
            if (entries.containsKey(key)) {
                throw new IllegalStateException("Translation key " + key + " was added twice for " + languageCode);
            }
            entries.put(key, value);
        });
        dataOutput.addTranslations(languageCode, entries);
    }

    @Override
    public String method_10321() {
        return "Language (" + languageCode + ")";
    }

    /** Receives translations; the typed overloads take the key from the object given. */
    @FunctionalInterface
    public interface TranslationBuilder {
        void add(String translationKey, String value);

        default void add(class_1792 item, String value) {
            add(item.method_7876(), value);
        }

        default void add(class_2248 block, String value) {
            add(block.method_9539(), value);
        }

        default void add(class_1299<?> entityType, String value) {
            add(entityType.method_5882(), value);
        }

        /** Status effects: "effect." followed by the effect's registry id as namespace.path. */
        default void add(class_1291 statusEffect, String value) {
            class_2960 id = class_7923.field_41174.method_10221(statusEffect);
            if (id == null) {
                throw new IllegalArgumentException("Status effect is not registered: " + statusEffect);
            }
            add("effect." + id.method_12836() + "." + id.method_12832(), value);
        }

        default void add(class_6880<class_1320> entityAttribute, String value) {
            add(entityAttribute.comp_349().method_26830(), value);
        }

        /** An identifier as key: namespace.path (tmw:fireball_skill gives tmw.fireball_skill). */
        default void add(class_2960 identifier, String value) {
            add(identifier.method_12836() + "." + identifier.method_12832(), value);
        }
    }
}

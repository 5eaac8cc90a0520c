// Stand-in for Minecraft's BlockStateModelGenerator (class_4910); see README.
package net.minecraft;

import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import com.google.gson.JsonElement;

/**
 * Generates block states and block models: each registration hands a block state to the block
 * state collector and its models to the model collector.
 */
public class class_4910 {
    /** blockStateCollector */
    public final Consumer<class_4917> field_22830;
    /** modelCollector */
    public final BiConsumer<class_2960, Supplier<JsonElement>> field_22831;
    private final Consumer<class_1792> simpleItemModelExemptionCollector;

    public class_4910(Consumer<class_4917> blockStateCollector, BiConsumer<class_2960, Supplier<JsonElement>> modelCollector,
                      Consumer<class_1792> simpleItemModelExemptionCollector) {
        this.field_22830 = blockStateCollector;
        this.field_22831 = modelCollector;
        this.simpleItemModelExemptionCollector = simpleItemModelExemptionCollector;
    }

    private void singleModelState(class_2248 block, class_2960 modelId) {
        field_22830.accept(new class_4917() {
            @Override
            public class_2248 method_25743() {
                return block;
            }

            @Override
            public JsonElement get() {
                com.google.gson.JsonObject variant = new com.google.gson.JsonObject();
                variant.addProperty("model", modelId.toString());
                com.google.gson.JsonObject variants = new com.google.gson.JsonObject();
                variants.add("", variant);
                com.google.gson.JsonObject json = new com.google.gson.JsonObject();
                json.add("variants", variants);
                return json;
            }
        });
    }

    private class_2960 upload(class_2248 block, String suffix, class_4942 model, class_4944 textures) {
        class_2960 id = class_4944.blockTexture(block, suffix);
        return model.method_25852(id, textures, field_22831);
    }

    /** registerSimpleCubeAll */
    public void method_25641(class_2248 block) {
        class_2960 model = upload(block, "", class_4943.CUBE_ALL,
                new class_4944().method_25868(class_4945.ALL, class_4944.blockTexture(block, "")));
        singleModelState(block, model);
    }

    /** registerSingleton(block, texturedModelFactory) */
    public void method_25622(class_2248 block, class_4946.class_4947 factory) {
        class_4946 textured = factory.apply(block);
        singleModelState(block, upload(block, "", textured.getModel(), textured.getTextures()));
    }

    /** registerCooker(block, texturedModelFactory): the model and an _on model with a lit front; one variant per facing and lit */
    public void method_25652(class_2248 block, class_4946.class_4947 factory) {
        class_4946 textured = factory.apply(block);
        class_2960 off = upload(block, "", textured.getModel(), textured.getTextures());
        class_4944 onTextures = new class_4944();
        textured.getTextures().entries().forEach(onTextures::method_25868);
        class_2960 on = upload(block, "_on", textured.getModel(), onTextures.method_25868(class_4945.FRONT, class_4944.blockTexture(block, "_front_on")));
        class_4926 map = new class_4926(class_3865.field_11104);
        String[] facings = {"north", "east", "south", "west"};
        for (int i = 0; i < facings.length; i++) {
            for (boolean lit : class_3865.field_11105.method_11898()) {
                class_4935 variant = class_4935.method_25824().method_25828(class_4936.field_22887, lit ? on : off);
                if (i > 0) variant.method_25828(class_4936.Y, i * 90);
                map.variantsMutable().put("facing=" + facings[i] + ",lit=" + lit, variant);
            }
        }
        field_22830.accept(class_4925.method_25769(block).method_25775(map));
    }

    /** registerTintableCross(block, tintType) */
    public void method_25548(class_2248 block, class_4913 tintType) {
        // The tint type is ignored and the block/cross template is always used, with no item model
        // written; Minecraft's generator picks a tinted cross model for a tinted type and also
        // registers the block's item model.
        class_2960 model = upload(block, "", class_4943.field_22921, class_4944.method_25880(class_4944.blockTexture(block, "")));
        singleModelState(block, model);
    }

    /** registerCrop(crop, ageProperty, ageTextureIndices) */
    public void method_25547(class_2248 crop, class_2769<Integer> ageProperty, int... ageTextureIndices) {
        java.util.Map<Integer, class_2960> stageModels = new java.util.HashMap<>();
        class_4926 map = class_4926.method_25783(ageProperty).method_25795(age -> {
            class_2960 model = stageModels.computeIfAbsent(ageTextureIndices[age],
                    stage -> method_25557(crop, "_stage" + stage, class_4943.CROP, class_4944::crop));
            return class_4935.method_25824().method_25828(class_4936.field_22887, model);
        });
        field_22830.accept(class_4925.method_25769(crop).method_25775(map));
    }

    /** createSubModel(block, suffix, model, texturesFactory) */
    public class_2960 method_25557(class_2248 block, String suffix, class_4942 model, Function<class_2960, class_4944> texturesFactory) {
        return upload(block, suffix, model, texturesFactory.apply(class_4944.blockTexture(block, suffix)));
    }

    /** registerSimpleState: a block state pointing at the block's own model */
    public void method_25681(class_2248 block) {
        singleModelState(block, class_4944.blockTexture(block, ""));
    }

    /** registerParentedItemModel: the block's item uses the block model */
    public void method_31064(class_2248 block) {
        class_2960 blockId = class_7923.field_41175.method_10221(block);
        class_4942 parent = new class_4942(class_4944.blockTexture(block, ""), "");
        parent.method_25852(class_2960.method_60655(blockId.method_12836(), "item/" + blockId.method_12832()), new class_4944(), field_22831);
    }

    /** registerLog */
    public class_4911 method_25676(class_2248 block) {
        return new class_4911(block);
    }

    /** LogTexturePool */
    public class class_4911 {
        private final class_2248 texturesFrom;

        class_4911(class_2248 texturesFrom) {
            this.texturesFrom = texturesFrom;
        }

        /** log(block): a column model with the log's end and side textures */
        public class_4911 method_25730(class_2248 block) {
            class_4944 textures = new class_4944()
                    .method_25868(class_4945.END, class_4944.blockTexture(texturesFrom, "_top"))
                    .method_25868(class_4945.field_23018, class_4944.blockTexture(texturesFrom, ""));
            // Writes one variant with no axis rotation; Minecraft's log(block) gives an
            // axis-rotated block state, with a variant for each of axis x, y and z.
            singleModelState(block, upload(block, "", class_4943.CUBE_COLUMN, textures));
            return this;
        }
    }

    /** TintType */
    public enum class_4913 {
        /** tinted */
        field_22839,
        /** not tinted */
        field_22840
    }
}

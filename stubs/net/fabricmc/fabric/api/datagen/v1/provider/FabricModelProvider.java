// Stand-in for Fabric's FabricModelProvider; see README.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonObject;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2405;
import net.minecraft.class_2960;
import net.minecraft.class_4910;
import net.minecraft.class_4915;
import net.minecraft.class_7923;

/**
 * Generates block-state definitions, block models and item models. run hands the two generators
 * collectors that keep every block state and model (as JSON) in the output. Afterwards each block
 * that got a block state and has an item, but no item model yet (and was not exempted), gets an
 * item model whose parent is the block's model (ns:item/path with parent ns:block/path).
 */
public abstract class FabricModelProvider implements class_2405 {
    protected final FabricDataOutput output;

    public FabricModelProvider(FabricDataOutput output) {
        this.output = output;
    }

    public abstract void generateBlockStateModels(class_4910 blockStateModelGenerator);

    public abstract void generateItemModels(class_4915 itemModelGenerator);

    @Override
    public void run() {
        Set<class_1792> exempt = new HashSet<>();
        Set<class_2248> blocks = new HashSet<>();
        generateBlockStateModels(new class_4910(
                state -> {
                    output.addBlockState(state.method_25743(), state.get());
                    blocks.add(state.method_25743());
                },
                (id, model) -> output.addModel(id, model.get()),
                exempt::add));
        generateItemModels(new class_4915((id, model) -> output.addModel(id, model.get())));
        Map<class_2960, ?> models = output.getModels();
        for (Map.Entry<class_2248, ?> e : output.getBlockStates().entrySet()) {
            class_2248 block = e.getKey();
            if (!blocks.contains(block)) {
                continue;
            }
            class_1792 item = block.method_8389();
            if (item == null || item == class_1802.field_8162 || exempt.contains(item)) {
                continue;
            }
            class_2960 itemId = class_7923.field_41178.method_10221(item);
            class_2960 itemModel = class_2960.method_60655(itemId.method_12836(), "item/" + itemId.method_12832());
            if (models.containsKey(itemModel)) {
                continue;
            }
            class_2960 blockId = class_7923.field_41175.method_10221(block);
            JsonObject json = new JsonObject();
            json.addProperty("parent", class_2960.method_60655(blockId.method_12836(), "block/" + blockId.method_12832()).toString());
            output.addModel(itemModel, json);
        }
    }

    @Override
    public String method_10321() {
        return "Block State Definitions and Models";
    }
}

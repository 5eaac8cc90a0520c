// Stand-in for Fabric API's BlockRenderLayerMap (block/fluid to render layer); see README.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_3611;

public final class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

    /**
     * In this stub these maps only record the layers, whereas Fabric API's putBlock and putFluid
     * set the layer the game renders them in.
     */
    private final Map<class_2248, class_1921> blocks = new LinkedHashMap<>();
    private final Map<class_3611, class_1921> fluids = new LinkedHashMap<>();

    private BlockRenderLayerMap() {
    }

    public void putBlock(class_2248 block, class_1921 layer) {
        blocks.put(block, layer);
    }

    public void putBlocks(class_1921 layer, class_2248... blocks) {
        for (class_2248 b : blocks) putBlock(b, layer);
    }

    public void putFluid(class_3611 fluid, class_1921 layer) {
        fluids.put(fluid, layer);
    }

    public void putFluids(class_1921 layer, class_3611... fluids) {
        for (class_3611 f : fluids) putFluid(f, layer);
    }

    public class_1921 getBlockLayer(class_2248 block) {
        return blocks.get(block);
    }

    public class_1921 getFluidLayer(class_3611 fluid) {
        return fluids.get(fluid);
    }
}

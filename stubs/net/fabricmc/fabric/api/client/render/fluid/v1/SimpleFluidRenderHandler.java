// Stand-in for Fabric API's SimpleFluidRenderHandler (still/flowing textures and tint); see README.
package net.fabricmc.fabric.api.client.render.fluid.v1;

import net.minecraft.class_2960;

/**
 * Keeps ids and tint only; Fabric's class also loads sprites for them on texture reload.
 */
public class SimpleFluidRenderHandler implements FluidRenderHandler {
    private final class_2960 stillTexture;
    private final class_2960 flowingTexture;
    private final int tint;

    public SimpleFluidRenderHandler(class_2960 stillTexture, class_2960 flowingTexture, int tint) {
        this.stillTexture = stillTexture;
        this.flowingTexture = flowingTexture;
        this.tint = tint;
    }

    public class_2960 getStillTexture() {
        return stillTexture;
    }

    public class_2960 getFlowingTexture() {
        return flowingTexture;
    }

    public int getTint() {
        return tint;
    }
}

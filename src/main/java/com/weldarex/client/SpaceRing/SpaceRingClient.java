/*
 * Hooks up the ring's client visuals: tooltip data of the ring's own type becomes an icon-row
 * component, any other data gets null, and then the ghost block preview renderer is registered.
 */
package com.weldarex.client.SpaceRing;

import com.weldarex.item.tool.SpaceRing.SpaceRingTooltipData;

import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;

public final class SpaceRingClient {
    private SpaceRingClient() {
    }

    public static void register() {
        TooltipComponentCallback.EVENT.register(data -> {
            if (data instanceof SpaceRingTooltipData tooltipData) {
                return new SpaceRingTooltipComponent(tooltipData.icons());
            }
            return null;
        });
        SpaceRingGhostRenderer.register();
    }
}

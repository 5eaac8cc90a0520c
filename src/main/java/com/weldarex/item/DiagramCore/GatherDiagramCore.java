/*
 * Defines an item whose settings carry a PIXEL component holding a fixed pixel pattern and a
 * one-count stack of the gather array diagram. The pattern, a circle outline with twelve spokes on
 * a 64x64 grid, is built once into a static list that every instance shares.
 */
package com.weldarex.item.DiagramCore;

import com.weldarex.component.PixelData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.joml.Vector2i;

public class GatherDiagramCore extends class_1792 {
    public GatherDiagramCore(class_1792.class_1793 settings) {
        // DIAGRAM is already filled here, because static initializers run before any instance is
        // constructed.
        super(settings.method_7889(1).method_57349(tmwComponent.PIXEL, new PixelData(DIAGRAM, new class_1799(tmwItems.GATHER_ARRAYDIAGRAM, 1))));
    }

    private static final List<Vector2i> DIAGRAM = createDiagram();

    private static List<Vector2i> createDiagram() {
        // A set drops repeated points, such as the centre (32,32) that all twelve spokes share.
        // The order of the final list is therefore unspecified.
        Set<Vector2i> pushSet = new HashSet<>();
        int cx = 32;
        int cy = 32;
        int radius = 28;

        // circle outline
        for (int a = 0; a < 360; a += 2) {
            // 180 samples at 2-degree steps give roughly one per pixel of the outline: a=0 gives
            // (60,32), a=90 gives (32,60).
            double rad = Math.toRadians(a);
            pushSet.add(new Vector2i(
                    cx + (int) Math.round(radius * Math.cos(rad)),
                    cy + (int) Math.round(radius * Math.sin(rad))
            ));
        }

        // twelve spokes from the centre, every 30 degrees
        for (int i = 0; i < 12; i++) {
            double rad = Math.toRadians(i * 30);
            // Runs from d=0 to 28 inclusive, so each spoke ends on the outline.
            for (int d = 0; d <= radius; d++) {
                pushSet.add(new Vector2i(
                        cx + (int) Math.round(d * Math.cos(rad)),
                        cy + (int) Math.round(d * Math.sin(rad))
                ));
            }
        }

        // keep only pixels inside the 64x64 grid
        List<Vector2i> result = new ArrayList<>();
        for (Vector2i v : pushSet) {
            // With centre 32 and radius 28, points span 4..60, so nothing is dropped unless those
            // values change.
            if (v.x >= 0 && v.x < 64 && v.y >= 0 && v.y < 64) {
                result.add(v);
            }
        }
        return List.copyOf(result);
    }
}

/*
 * Item with a stack limit of 1. Its default PIXEL component holds a fixed pixel pattern and a
 * stack of one barrier array diagram. The pattern is built once into a static, unmodifiable list:
 * a square outline, a circle of radius 18 and four diagonals that join the square's corners to the
 * circle, all on a 64x64 grid.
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

public class BarrierDiagramCore extends class_1792 {
    public BarrierDiagramCore(class_1792.class_1793 settings) {
        // Each new stack gets the same PixelData default: the shared DIAGRAM list and a one-item
        // barrier diagram stack.
        super(settings.method_7889(1).method_57349(tmwComponent.PIXEL, new PixelData(DIAGRAM, new class_1799(tmwItems.BARRIER_ARRAYDIAGRAM, 1))));
    }

    /**
     * Static fields are initialised when the class loads, before any constructor runs, so the
     * constructor always receives the finished list even though it is declared above this line.
     */
    private static final List<Vector2i> DIAGRAM = createDiagram();

    private static List<Vector2i> createDiagram() {
        // The set merges points that several shapes share, such as the square's corners and the
        // diagonals' start points. Because a HashSet has no defined order, the final list has no
        // defined order either.
        Set<Vector2i> pushSet = new HashSet<>();
        int cx = 32;
        int cy = 32;

        // outer square wall
        for (int i = 6; i <= 58; i++) {
            // With i from 6 to 58 inclusive, this draws the four sides of a 53-pixel square. Each
            // corner comes up twice and is stored once.
            pushSet.add(new Vector2i(i, 6));
            pushSet.add(new Vector2i(i, 58));
            pushSet.add(new Vector2i(6, i));
            pushSet.add(new Vector2i(58, i));
        }

        // inner circle, radius 18
        int radius = 18;
        // The circle is sampled every 2 degrees, 180 points in all, each rounded to the nearest
        // pixel. For example, a = 0 gives (50, 32) and a = 90 gives (32, 50).
        for (int a = 0; a < 360; a += 2) {
            double rad = Math.toRadians(a);
            pushSet.add(new Vector2i(
                    cx + (int) Math.round(radius * Math.cos(rad)),
                    cy + (int) Math.round(radius * Math.sin(rad))
            ));
        }

        // four diagonals joining the corners to the circle
        for (int d = 0; d <= 13; d++) {
            // When d = 13 the first diagonal reaches (19, 19). That is exactly the circle's
            // 225-degree point: 32 + round(18 × -0.7071) = 32 - 13 = 19. So the lines meet the
            // circle without a gap.
            pushSet.add(new Vector2i(6 + d, 6 + d));
            pushSet.add(new Vector2i(58 - d, 6 + d));
            pushSet.add(new Vector2i(6 + d, 58 - d));
            pushSet.add(new Vector2i(58 - d, 58 - d));
        }

        // keep only pixels inside the 64x64 grid
        List<Vector2i> result = new ArrayList<>();
        for (Vector2i v : pushSet) {
            // Keeps only coordinates from 0 to 63, which are the valid indices of the 64x64 grid.
            if (v.x >= 0 && v.x < 64 && v.y >= 0 && v.y < 64) {
                result.add(v);
            }
        }
        // List.copyOf returns an unmodifiable list, so no caller can change the shared pattern.
        return List.copyOf(result);
    }
}

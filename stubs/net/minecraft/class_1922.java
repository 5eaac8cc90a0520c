// Stand-in for Minecraft's BlockView, read access to blocks (class_1922); see README.
package net.minecraft;

public interface class_1922 {
    class_2586 method_8321(class_2338 pos);

    class_2680 method_8320(class_2338 pos);

    default class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    default int method_31607() {
        return -64;
    }

    default int method_31605() {
        return 384;
    }

    default int method_31600() {
        return method_31607() + method_31605();
    }

    default boolean method_31601(int y) {
        return y < method_31607() || y >= method_31600();
    }

    /**
     * Steps along the ray and reports the first block whose outline (or, for COLLIDER, collision)
     * shape the ray enters, or a stopping fluid; a miss at the end point otherwise.
     */
    default class_3965 method_17742(class_3959 context) {
        class_243 start = context.method_17750();
        class_243 end = context.method_17747();
        class_243 d = end.method_1020(start);
        int steps = Math.max(1, (int) Math.ceil(d.method_1033() * 8));
        class_2338 last = null;
        for (int i = 0; i <= steps; i++) {
            class_2338 pos = class_2338.method_49638(start.method_1019(d.method_1021((double) i / steps)));
            if (pos.equals(last)) continue;
            last = pos;
            class_2680 state = method_8320(pos);
            class_265 shape = context.method_17748(state, this, pos);
            if (!shape.method_1110()) {
                class_3965 hit = shape.raycast(start, end, pos);
                if (hit != null) return hit;
            }
            if (context.method_17749(method_8316(pos))) {
                class_238 box = new class_238(pos);
                var at = box.method_992(start, end);
                if (at.isPresent()) return new class_3965(at.get(), class_265.sideOf(box, at.get()), pos, false);
            }
        }
        class_2350 side = class_2350.method_10142(-d.field_1352, -d.field_1351, -d.field_1350);
        return class_3965.method_17778(end, side, class_2338.method_49638(end));
    }
}

// Stand-in for Minecraft's RaycastContext (class_3959); see README.
package net.minecraft;

/** A ray from start to end, which block shape to test against and which fluids stop it. */
public class class_3959 {
    private final class_243 start;
    private final class_243 end;
    private final class_3960 shapeType;
    private final class_242 fluidHandling;
    private final class_3726 shapeContext;

    public class_3959(class_243 start, class_243 end, class_3960 shapeType, class_242 fluidHandling, class_1297 entity) {
        this.start = start;
        this.end = end;
        this.shapeType = shapeType;
        this.fluidHandling = fluidHandling;
        this.shapeContext = entity == null ? class_3726.method_16194() : class_3726.method_16195(entity);
    }

    public class_243 method_17750() {
        return start;
    }

    public class_243 method_17747() {
        return end;
    }

    public class_265 method_17748(class_2680 state, class_1922 world, class_2338 pos) {
        return shapeType == class_3960.field_17558
                ? state.method_26204().method_9549(state, world, pos, shapeContext)
                : state.method_26204().method_9530(state, world, pos, shapeContext);
    }

    /** Whether the fluid stops the ray. */
    public boolean method_17749(class_3610 fluid) {
        if (fluid.method_15769()) return false;
        return switch (fluidHandling) {
            case field_1348 -> false;
            case field_1345 -> fluid.method_15771();
            case field_1347 -> true;
        };
    }

    public enum class_3960 {
        field_17558, // collider
        field_17559  // outline
    }

    public enum class_242 {
        field_1348, // none
        field_1345, // source only
        field_1347  // any
    }
}

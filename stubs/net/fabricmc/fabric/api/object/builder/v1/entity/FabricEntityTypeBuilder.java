// Stand-in for Fabric API's FabricEntityTypeBuilder (builds an EntityType); see README.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_4048;

/** A thin front for Minecraft's EntityType.Builder (class_1299.class_1300). */
public class FabricEntityTypeBuilder<T extends class_1297> {
    private final class_1299.class_1300<T> builder;

    protected FabricEntityTypeBuilder(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
        this.builder = class_1299.class_1300.method_5903(factory, spawnGroup);
    }

    public static <T extends class_1297> FabricEntityTypeBuilder<T> create(class_1311 spawnGroup, class_1299.class_4049<T> factory) {
        return new FabricEntityTypeBuilder<>(spawnGroup, factory);
    }

    public FabricEntityTypeBuilder<T> dimensions(class_4048 dimensions) {
        builder.method_17687(dimensions.field_18067, dimensions.field_18068);
        return this;
    }

    /** Tracking range in chunks. */
    public FabricEntityTypeBuilder<T> trackRangeChunks(int range) {
        // Fabric API rejects a negative range here with an IllegalArgumentException; this stub
        // passes any value on, and trackRangeBlocks below does the same.
        builder.method_27299(range);
        return this;
    }

    /** Tracking range in blocks (rounded up to chunks). */
    public FabricEntityTypeBuilder<T> trackRangeBlocks(int range) {
        builder.method_27299((range + 15) / 16);
        return this;
    }

    /** Ticks between tracking updates. */
    public FabricEntityTypeBuilder<T> trackedUpdateRate(int rate) {
        // Fabric API requires a rate of at least one; this stub forwards any value unchecked.
        builder.method_27300(rate);
        return this;
    }

    public FabricEntityTypeBuilder<T> fireImmune() {
        builder.method_19947();
        return this;
    }

    public FabricEntityTypeBuilder<T> disableSummon() {
        builder.method_5904();
        return this;
    }

    public class_1299<T> build() {
        return builder.build();
    }
}

// Stand-in for Minecraft's Block (class_2248); see README.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * A block: its settings (from AbstractBlock), its StateManager built from appendProperties, and a
 * default state. Its item is the one mapped to it in Item's block-to-item map.
 */
public class class_2248 extends class_4970 implements class_1935 {
    protected final class_2689<class_2248, class_2680> field_10647; // stateManager
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        this.method_9515(builder);
        this.field_10647 = builder.build(class_2680::new);
        this.defaultState = field_10647.method_11664();
    }

    /** A codec that makes the block from settings (the stand-in codec gives fresh default settings). */
    protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_4970.class_2251, B> factory) {
        return MapCodec.unit(() -> factory.apply(class_4970.class_2251.method_9637()));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return method_54094(class_2248::new);
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    /** The state to place for the placement context: the default state. */
    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return field_10647;
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    /** The block an item places (air for items that are not block items). */
    public static class_2248 method_9503(class_1792 item) {
        return item instanceof class_1747 blockItem ? blockItem.method_7711() : class_2246.field_10124;
    }

    @Override
    public class_1792 method_8389() {
        return class_1792.field_8003.getOrDefault(this, class_1802.field_8162);
    }

    public String method_9539() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return "block." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public float method_9520() {
        return settings.resistance;
    }

    public float method_36555() {
        return settings.hardness;
    }

    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        return state;
    }

    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
    }

    public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    /** The stand-in's drops (no loot tables): one of this block's item, or nothing if it has none. */
    List<class_1799> droppedStacks() {
        List<class_1799> out = new ArrayList<>();
        class_1792 item = method_8389();
        if (item != null && item != class_1802.field_8162) out.add(new class_1799(item));
        return out;
    }

    public static List<class_1799> method_9562(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity) {
        return state.method_26204().droppedStacks();
    }

    public static void method_9610(class_2680 state, class_1936 world, class_2338 pos, class_2586 blockEntity) {
        if (world instanceof class_3218 serverWorld) {
            for (class_1799 stack : method_9562(state, serverWorld, pos, blockEntity)) method_9577(serverWorld, pos, stack);
        }
    }

    public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        method_9610(state, world, pos, blockEntity);
    }

    /** Spawns the stack as an item entity at the block's centre (server only). */
    public static void method_9577(class_1937 world, class_2338 pos, class_1799 stack) {
        if (world.field_9236 || stack.method_7960()) return;
        class_1542 item = new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
        world.method_8649(item);
    }

    @Override
    public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(this) + "}";
    }
}

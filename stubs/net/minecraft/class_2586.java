// Stand-in for Minecraft's BlockEntity (class_2586); see README.
package net.minecraft;

/**
 * Extra data kept at a block position: its type, position, cached state and world. NBT is written
 * and read through the writeNbt/readNbt hooks that subclasses override.
 */
public abstract class class_2586 {
    private final class_2591<?> type;
    protected final class_2338 field_11867; // pos
    protected class_1937 field_11863;       // world
    private class_2680 cachedState;
    protected boolean field_11865;          // removed

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos.method_10062();
        this.cachedState = state;
    }

    public class_2591<?> method_11017() {
        return type;
    }

    public class_2338 method_11016() {
        return field_11867;
    }

    public class_1937 method_10997() {
        return field_11863;
    }

    public boolean method_11002() {
        return field_11863 != null;
    }

    public void method_31662(class_1937 world) {
        this.field_11863 = world;
    }

    public class_2680 method_11010() {
        return cachedState;
    }

    public void method_31664(class_2680 state) {
        this.cachedState = state;
    }

    public boolean method_11015() {
        return field_11865;
    }

    public void method_11012() {
        this.field_11865 = true;
    }

    public void method_10996() {
        this.field_11865 = false;
    }

    /** The data at pos changed: comparators next to it are told. */
    protected static void method_31663(class_1937 world, class_2338 pos, class_2680 state) {
        if (!state.method_26215()) world.method_8455(pos, state.method_26204());
    }

    /** Marks the data changed; the stand-in world has no saving, so this only matters to overriders. */
    public void method_5431() {
    }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
    }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
    }

    /** A block entity made by the state's block and loaded from the nbt; null if the block has none. */
    public static class_2586 method_11005(class_2338 pos, class_2680 state, class_2487 nbt, class_7225.class_7874 registryLookup) {
        if (!(state.method_26204() instanceof class_2343 provider)) return null;
        class_2586 be = provider.method_10123(pos, state);
        if (be != null) be.method_58690(nbt, registryLookup);
        return be;
    }

    /** Loads the data written by createNbt. */
    public final void method_58690(class_2487 nbt, class_7225.class_7874 registryLookup) {
        method_11014(nbt, registryLookup);
    }

    /** The block entity's own data. */
    public final class_2487 method_38244(class_7225.class_7874 registryLookup) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registryLookup);
        return nbt;
    }

    /** Own data plus the type id. */
    public final class_2487 method_38243(class_7225.class_7874 registryLookup) {
        class_2487 nbt = method_38244(registryLookup);
        class_2960 id = class_7923.field_41181.method_10221(type);
        if (id != null) nbt.method_10582("id", id.toString());
        return nbt;
    }

    /** Own data plus type id and position. */
    public final class_2487 method_38242(class_7225.class_7874 registryLookup) {
        class_2487 nbt = method_38243(registryLookup);
        nbt.method_10569("x", field_11867.method_10263());
        nbt.method_10569("y", field_11867.method_10264());
        nbt.method_10569("z", field_11867.method_10260());
        return nbt;
    }

    /** Data sent with the chunk to clients: empty unless overridden. */
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return new class_2487();
    }

    /** Update packet for clients: none unless overridden. */
    public class_2596<class_2602> method_38235() {
        return null;
    }
}

// Stand-in for Minecraft's BlockEntityUpdateS2CPacket (class_2622): a block entity's data sent to clients; see README.
package net.minecraft;

public final class class_2622 implements class_2596<class_2602> {
    private final class_2338 pos;
    private final class_2591<?> blockEntityType;
    private final class_2487 nbt;

    private class_2622(class_2338 pos, class_2591<?> blockEntityType, class_2487 nbt) {
        this.pos = pos;
        this.blockEntityType = blockEntityType;
        this.nbt = nbt;
    }

    /** create(blockEntity): its position, type and initial chunk data NBT */
    public static class_2622 method_38585(class_2586 blockEntity) {
        class_1937 world = blockEntity.method_10997();
        class_7225.class_7874 registries = world != null ? world.method_30349() : new class_5455();
        return new class_2622(blockEntity.method_11016(), blockEntity.method_11017(), blockEntity.method_16887(registries));
    }

    /** getPos */
    public class_2338 method_11293() {
        return pos;
    }

    /** getBlockEntityType */
    public class_2591<?> method_11291() {
        return blockEntityType;
    }

    /** getNbt */
    public class_2487 method_11290() {
        return nbt;
    }
}

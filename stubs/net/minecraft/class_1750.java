// Stand-in for Minecraft's ItemPlacementContext (class_1750); see README.
package net.minecraft;

/**
 * Placing a block from an item: the block goes into the hit block's place when that is air,
 * otherwise next to it on the hit face.
 */
public class class_1750 extends class_1838 {
    private final class_2338 placementPos;
    private final boolean replacesHit;

    public class_1750(class_1937 world, class_1657 player, class_1268 hand, class_1799 stack, class_3965 hit) {
        super(world, player, hand, stack, hit);
        this.replacesHit = world.method_8320(hit.method_17777()).method_26215();
        this.placementPos = replacesHit ? hit.method_17777() : hit.method_17777().method_10093(hit.method_17780());
    }

    public class_1750(class_1838 context) {
        this(context.method_8045(), context.method_8036(), context.method_20287(), context.method_8041(), context.method_30344());
    }

    /** getBlockPos: where the block will be placed. */
    @Override
    public class_2338 method_8037() {
        return placementPos;
    }

    /** canPlace: the placement position is free (air). */
    public boolean method_7717() {
        return replacesHit || method_8045().method_8320(placementPos).method_26215();
    }
}

// Stand-in for Minecraft's ServerPlayerInteractionManager (class_3225): a server player's use of items and blocks; see README.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3225 {
    protected final class_3222 player;

    public class_3225(class_3222 player) {
        this.player = player;
    }

    /**
     * interactItem: uses the stack in the air. The held stack of that hand becomes the stack the
     * use returns; the use's result is returned.
     */
    public class_1269 method_14256(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand) {
        if (stack.method_7960()) return class_1269.field_5811;
        class_1271<class_1799> result = stack.method_7913(world, player, hand);
        class_1799 after = result.method_5466();
        if (after != stack) player.method_6122(hand, after);
        return result.method_5467();
    }

    /**
     * interactBlock: UseBlockCallback listeners first (a non-PASS result ends the use), then the
     * block's own use (main hand only; skipped when the player sneaks holding an item in either
     * hand), then the held stack's use on the block.
     */
    public class_1269 method_14262(class_3222 player, class_1937 world, class_1799 stack, class_1268 hand, class_3965 hit) {
        class_1269 callback = UseBlockCallback.EVENT.invoker().interact(player, world, hand, hit);
        if (callback != class_1269.field_5811) return callback;
        class_2680 state = world.method_8320(hit.method_17777());
        if (hand == class_1268.field_5808 && !(player.method_5715() && (!player.method_6047().method_7960() || !player.method_6079().method_7960()))) {
            class_1269 blockResult = state.method_55781(world, player, hit);
            if (blockResult.method_23665()) return blockResult;
        }
        if (!stack.method_7960()) return stack.method_7981(new class_1838(player, hand, hit));
        return class_1269.field_5811;
    }
}

// Stand-in for Minecraft's SpawnEggItem (class_1826); see README.
package net.minecraft;

/** A spawn egg: using it on a block spawns its entity type there. */
public class class_1826 extends class_1792 {
    private final class_1299<? extends class_1308> type;
    private final int primaryColor;
    private final int secondaryColor;

    public class_1826(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
    }

    /** useOnBlock: spawns the entity on the hit face (server side) and uses up one egg. */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (!(world instanceof class_3218 serverWorld)) {
            return class_1269.field_5812;
        }
        class_1799 stack = context.method_8041();
        class_2338 pos = context.method_8037().method_10093(context.method_8038());
        class_1297 spawned = type.method_5894(serverWorld, stack, context.method_8036(), pos, class_3730.field_16465, true, false);
        if (spawned != null) {
            class_1657 player = context.method_8036();
            if (player == null || !player.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }
        return class_1269.field_21466;
    }
}

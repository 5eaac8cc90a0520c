// Stand-in for Minecraft's MatchToolLootCondition (class_223); see README.
package net.minecraft;

/**
 * Loot condition on the tool used: the stand-in form checks that the tool carries the given
 * enchantment at least at the given level.
 */
public record class_223(class_5321<class_1887> enchantment, int minLevel) implements class_5341 {
    /** The registered type of this condition. */
    static final class_5342 TYPE = new class_5342(null);

    /** A builder: the tool must carry the enchantment at minLevel or more. */
    public static class_5341.class_210 enchanted(class_5321<class_1887> enchantment, int minLevel) {
        return () -> new class_223(enchantment, minLevel);
    }

    @Override
    public boolean test(class_47 context) {
        class_1799 tool = context.method_296(class_181.field_1229);
        if (tool == null || tool.method_7960() || context.method_299() == null) {
            return false;
        }
        return context.method_299().method_30349().method_30530(class_7924.field_41265).method_40264(enchantment)
                .map(entry -> tool.method_58657().method_57536(entry) >= minLevel)
                .orElse(false);
    }

    @Override
    public class_5342 method_29325() {
        return TYPE;
    }
}

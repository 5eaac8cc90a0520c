// Stand-in for Minecraft's EntityPropertiesLootCondition (class_215); see README.
package net.minecraft;

/** Holds when the chosen entity of the context is there and matches an entity predicate. */
public record class_215(class_47.class_50 entity, class_2048 predicate) implements class_5341 {
    /** The registered type of this condition. */
    static final class_5342 TYPE = new class_5342(null);

    @Override
    public boolean test(class_47 context) {
        class_1297 target = context.method_296(entity.method_315());
        if (target == null) {
            return false;
        }
        class_243 origin = context.method_296(class_181.field_24424);
        return predicate.method_8914(context.method_299(), origin, target);
    }

    @Override
    public class_5342 method_29325() {
        return TYPE;
    }

    /** builder(entity, predicate builder) */
    public static class_5341.class_210 method_917(class_47.class_50 entity, class_2048.class_2049 predicate) {
        return () -> new class_215(entity, predicate.method_8920());
    }
}

// Stand-in for Minecraft's RandomChanceLootCondition (class_219); see README.
package net.minecraft;

/** Holds with a chance: the context's random float is below the chance. */
public record class_219(class_5658 chance) implements class_5341 {
    /** The registered type of this condition. */
    static final class_5342 TYPE = new class_5342(null);

    @Override
    public boolean test(class_47 context) {
        return context.method_294().method_43057() < chance.method_366(context);
    }

    @Override
    public class_5342 method_29325() {
        return TYPE;
    }

    /** builder(chance) */
    public static class_5341.class_210 method_932(float chance) {
        return () -> new class_219(class_44.method_32448(chance));
    }

    /** builder(chance provider) */
    public static class_5341.class_210 method_60310(class_5658 chance) {
        return () -> new class_219(chance);
    }
}

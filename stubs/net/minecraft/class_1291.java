// Stand-in for Minecraft's StatusEffect (class_1291); see README.
package net.minecraft;

/**
 * A status effect kind: category and color, and the hooks a living entity calls while an instance
 * of it is active (update, applied, removed, entity removed). The base hooks do nothing.
 */
public class class_1291 {
    private final class_4081 category;
    private final int color;
    private String translationKey;

    private final class_2394 particle;

    public class_1291(class_4081 category, int color) {
        this(category, color, null);
    }

    /** With the particle the effect shows around the entity. */
    public class_1291(class_4081 category, int color, class_2394 particle) {
        this.category = category;
        this.color = color;
        this.particle = particle;
    }

    public class_2394 particle() { return particle; }

    public class_4081 method_18792() { return category; }
    /** isBeneficial */
    public boolean method_5573() { return category == class_4081.field_18271; }
    public int method_5556() { return color; }
    /** isInstant */
    public boolean method_5561() { return false; }

    /** applyUpdateEffect: false removes the effect. */
    public boolean method_5572(class_1309 entity, int amplifier) { return true; }
    /** canApplyUpdateEffect: whether applyUpdateEffect runs this tick. */
    public boolean method_5552(int duration, int amplifier) { return false; }
    /** onApplied: the effect was just added to the entity. */
    public void method_52520(class_1309 entity, int amplifier) {}
    /** onRemoved: the effect was removed; attribute changes can be undone here. */
    public void method_5562(class_5131 attributeContainer) {}
    /** onEntityRemoval: the entity holding the effect was removed. */
    public void method_58617(class_1309 entity, int amplifier, class_1297.class_5529 reason) {}

    /** getTranslationKey: "effect.<namespace>.<path>" from the registry id. */
    public String method_5567() {
        if (translationKey == null) {
            class_2960 id = class_7923.field_41174.method_10221(this);
            translationKey = id == null ? "effect.unregistered" : "effect." + id.method_12836() + "." + id.method_12832();
        }
        return translationKey;
    }

    public class_2561 method_5560() { return class_2561.method_43471(method_5567()); }
}

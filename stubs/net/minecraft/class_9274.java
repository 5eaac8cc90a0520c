// Stand-in for Minecraft's AttributeModifierSlot (class_9274); see README.
package net.minecraft;

/** Which equipment slots an item's attribute modifier applies in. */
public enum class_9274 {
    field_49216("any"),      // ANY
    field_49217("mainhand"), // MAINHAND
    field_49218("offhand"),  // OFFHAND
    field_49219("hand"),     // HAND
    field_49220("feet"),     // FEET
    field_49221("legs"),     // LEGS
    field_49222("chest"),    // CHEST
    field_49223("head"),     // HEAD
    field_49224("armor"),    // ARMOR
    field_49225("body");     // BODY

    private final String name;

    class_9274(String name) { this.name = name; }

    public String method_15434() { return name; }

    /** matches(slot) */
    public boolean method_57286(class_1304 slot) {
        return switch (this) {
            case field_49216 -> true;
            case field_49217 -> slot == class_1304.field_6173;
            case field_49218 -> slot == class_1304.field_6171;
            case field_49219 -> slot == class_1304.field_6173 || slot == class_1304.field_6171;
            case field_49220 -> slot == class_1304.field_6166;
            case field_49221 -> slot == class_1304.field_6172;
            case field_49222 -> slot == class_1304.field_6174;
            case field_49223 -> slot == class_1304.field_6169;
            case field_49224 -> slot.method_46643();
            case field_49225 -> slot == class_1304.field_48824;
        };
    }

    /** forEquipmentSlot */
    public static class_9274 method_59524(class_1304 slot) {
        return switch (slot) {
            case field_6173 -> field_49217;
            case field_6171 -> field_49218;
            case field_6166 -> field_49220;
            case field_6172 -> field_49221;
            case field_6174 -> field_49222;
            case field_6169 -> field_49223;
            case field_48824 -> field_49225;
        };
    }
}

// Stand-in for Minecraft's LootContextTypes (class_173); see README.
package net.minecraft;

/** The loot context types. */
public final class class_173 {
    /** Loot from an entity's death. */
    public static final class_176 field_1173 = new class_176("entity");
    /** Loot from a broken block. */
    public static final class_176 field_1172 = new class_176("block");
    /** Loot from a chest. */
    public static final class_176 field_1179 = new class_176("chest");

    private class_173() {
    }
}

// Stand-in for Minecraft's LootContextType (class_176); see README.
package net.minecraft;

/** The kind of situation a loot table is rolled in (entity death, chest, block...). */
public final class class_176 {
    private final String name;

    public class_176(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}

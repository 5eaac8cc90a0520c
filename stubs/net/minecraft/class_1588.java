// Stand-in for Minecraft's HostileEntity (class_1588); see README.
package net.minecraft;

/** A hostile mob. */
public class class_1588 extends class_1314 implements class_1569 {
    public class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        this.field_6194 = 5;
    }

    /** createHostileAttributes */
    public static class_5132.class_5133 method_26918() {
        return class_1308.method_26828().method_26867(class_5134.field_23721);
    }

    /** canSpawnInDark: hostile mobs spawn unless the difficulty is peaceful. */
    public static boolean method_20681(class_1299<? extends class_1588> type, class_1936 world, class_3730 spawnReason,
                                       class_2338 pos, class_5819 random) {
        return !(world instanceof class_1937 w) || w.method_8407() != class_1267.field_5801;
    }
}

// Stand-in for Minecraft's LootNumberProvider (class_5658); see README.
package net.minecraft;

/** A number used by loot (rolls, chances), possibly depending on the loot context. */
public interface class_5658 {
    /** nextFloat */
    float method_366(class_47 context);

    /** nextInt: the float rounded. */
    default int method_365(class_47 context) {
        return Math.round(method_366(context));
    }
}

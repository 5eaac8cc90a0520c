// Stand-in for Minecraft's BlockStateSupplier (class_4917); see README.
package net.minecraft;

import java.util.function.Supplier;

import com.google.gson.JsonElement;

/** A block's generated block state file. */
public interface class_4917 extends Supplier<JsonElement> {
    /** getBlock */
    class_2248 method_25743();
}

// Stand-in for Minecraft's TypeReferences (class_1208); see README.
package net.minecraft;

import com.mojang.datafixers.DSL;

/** The data-fixer type references the mod names. */
public final class class_1208 {
    private class_1208() {}

    /** BLOCK_ENTITY */
    public static final DSL.TypeReference field_5727 = () -> "block_entity";
    /** ENTITY */
    public static final DSL.TypeReference field_5729 = () -> "entity";
}

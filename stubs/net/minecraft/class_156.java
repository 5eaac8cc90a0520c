// Stand-in for Minecraft's Util (class_156); see README.
package net.minecraft;

import com.mojang.datafixers.DSL;
import com.mojang.datafixers.types.Type;

public final class class_156 {
    private class_156() {
    }

    /**
     * getChoiceType: the data-fixer type registered for this id. The stand-in host has no data
     * fixer schemas, so no id has one: always null (as in the game for ids no schema knows).
     */
    public static Type<?> method_29187(DSL.TypeReference typeReference, String id) {
        return null;
    }
}

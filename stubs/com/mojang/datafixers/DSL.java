// Stand-in for DataFixerUpper's DSL (its type-reference part only); see README.
package com.mojang.datafixers;

/** The data-fixer type language; only type references (named data kinds) are used here. */
public interface DSL {
    /** A named kind of data, e.g. "block_entity". */
    @FunctionalInterface
    interface TypeReference {
        String typeName();
    }
}

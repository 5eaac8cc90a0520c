// Stand-in for DataFixerUpper's Type (a named data-fixer type); see README.
package com.mojang.datafixers.types;

public class Type<A> {
    private final String name;

    public Type(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}

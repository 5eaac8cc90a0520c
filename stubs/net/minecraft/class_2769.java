// Stand-in for Minecraft's Property, a named set of allowed values (class_2769); see README.
package net.minecraft;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public abstract class class_2769<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;
    private final List<T> values;

    protected class_2769(String name, Class<T> type, List<T> values) {
        this.name = name;
        this.type = type;
        this.values = List.copyOf(values);
    }

    public String method_11899() {
        return name;
    }

    public Class<T> method_11902() {
        return type;
    }

    /** The allowed values, in order. */
    public Collection<T> method_11898() {
        return values;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2769<?> p && p.getClass() == getClass() && p.name.equals(name) && p.values.equals(values);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getClass(), name, values);
    }

    /**
     * Gives only the name, while Minecraft's Property prints its name, value class and values.
     */
    @Override
    public String toString() {
        return name;
    }
}

// Stand-in for Minecraft's EntityModelLayer (class_5601); see README.
package net.minecraft;

import java.util.Objects;

/** A model layer: a model id and a layer name. */
public final class class_5601 {
    private final class_2960 id;
    private final String name;

    public class_5601(class_2960 id, String name) {
        this.id = id;
        this.name = name;
    }

    /** getId */
    public class_2960 method_35743() {
        return id;
    }

    /** getName */
    public String method_35744() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5601 other && other.id.equals(id) && other.name.equals(name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }

    @Override
    public String toString() {
        return id + "#" + name;
    }
}

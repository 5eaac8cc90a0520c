// Stand-in for Minecraft's TrackedDataHandler (class_2941); see README.
package net.minecraft;

/** The handler of one kind of tracked value; it copies values that are mutable. */
public interface class_2941<T> {
    /** copy */
    default T method_12714(T value) { return value; }

    /** create: a tracked-data key of this kind with the given id. */
    default class_2940<T> method_12717(int id) { return new class_2940<>(id, this); }
}

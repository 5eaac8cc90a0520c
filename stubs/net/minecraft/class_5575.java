// Stand-in for Minecraft's TypeFilter (class_5575); see README.
package net.minecraft;

/** Narrows a base type to a subtype: downcast returns null for other objects. */
public interface class_5575<B, T extends B> {
    /** downcast */
    T method_31796(B obj);
    /** getBaseClass */
    Class<? extends B> method_31794();

    /** instanceOf(class) */
    static <B, T extends B> class_5575<B, T> method_31795(Class<T> cls) {
        return new class_5575<>() {
            @Override public T method_31796(B obj) { return cls.isInstance(obj) ? cls.cast(obj) : null; }
            @Override public Class<? extends B> method_31794() { return cls; }
        };
    }
}

// Stand-in for Minecraft's ModelData (class_5609); see README.
package net.minecraft;

import java.util.List;

/** The root of a model's part data. */
public class class_5609 {
    private final class_5610 root = new class_5610(List.of(), class_5603.field_27701);

    /** getRoot */
    public class_5610 method_32111() {
        return root;
    }
}

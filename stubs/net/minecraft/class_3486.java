// Stand-in for Minecraft's FluidTags (class_3486); see README.
package net.minecraft;

/** Fluid tag keys; contents live in the fluid registry (water holds still and flowing water). */
public final class class_3486 {
    public static final class_6862<class_3611> field_15517 = of("water");
    public static final class_6862<class_3611> field_15518 = of("lava");

    static {
        class_7923.field_41173.addToTag(field_15517, class_3612.field_15910);
        class_7923.field_41173.addToTag(field_15517, class_3612.field_15909);
    }

    private class_3486() {}

    @SuppressWarnings("unchecked")
    private static class_6862<class_3611> of(String path) {
        return class_6862.method_40092((class_5321<? extends class_2378<class_3611>>) class_7923.field_41173.method_30517(), class_2960.method_60656(path));
    }

    /** Whether the fluid's registry entry is in the tag. */
    public static boolean isIn(class_3611 fluid, class_6862<class_3611> tag) {
        return class_7923.field_41173.method_47983(fluid).method_40220(tag);
    }
}

// Stand-in for Minecraft's ItemTags (class_3489); see README.
package net.minecraft;

/** Item tag keys (contents live in the item registry). */
public final class class_3489 {
    /**
     * This stub declares only eight item tag keys, while Minecraft's ItemTags declares many more.
     */
    public static final class_6862<class_1792> field_15539 = of("logs");
    public static final class_6862<class_1792> field_15528 = of("leaves");
    public static final class_6862<class_1792> field_41890 = of("trim_materials");
    public static final class_6862<class_1792> field_42611 = of("swords");
    public static final class_6862<class_1792> field_42612 = of("axes");
    public static final class_6862<class_1792> field_42613 = of("hoes");
    public static final class_6862<class_1792> field_42614 = of("pickaxes");
    public static final class_6862<class_1792> field_42615 = of("shovels");

    private class_3489() {}

    private static class_6862<class_1792> of(String path) {
        return class_6862.method_40092(class_7924.field_41197, class_2960.method_60656(path));
    }
}

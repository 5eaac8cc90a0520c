// Stand-in for Minecraft's Models (class_4943), the vanilla model templates; see README.
package net.minecraft;

/**
 * These templates list no required texture slots, so an upload writes every texture it is given
 * and checks none; Minecraft's templates fail on a missing slot.
 */
public class class_4943 {
    /** item/generated */
    public static final class_4942 field_22938 = new class_4942(class_2960.method_60655("minecraft", "item/generated"), "");
    /** item/handheld */
    public static final class_4942 field_22939 = new class_4942(class_2960.method_60655("minecraft", "item/handheld"), "");
    /** block/cross */
    public static final class_4942 field_22921 = new class_4942(class_2960.method_60655("minecraft", "block/cross"), "");
    /** block/cube_bottom_top */
    public static final class_4942 field_22977 = new class_4942(class_2960.method_60655("minecraft", "block/cube_bottom_top"), "");
    /** block/cube_all */
    public static final class_4942 CUBE_ALL = new class_4942(class_2960.method_60655("minecraft", "block/cube_all"), "");
    /** block/cube_column */
    public static final class_4942 CUBE_COLUMN = new class_4942(class_2960.method_60655("minecraft", "block/cube_column"), "");
    /** block/crop */
    public static final class_4942 CROP = new class_4942(class_2960.method_60655("minecraft", "block/crop"), "");
}

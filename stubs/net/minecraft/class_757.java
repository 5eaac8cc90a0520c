// Stand-in for Minecraft's GameRenderer (class_757); see README.
package net.minecraft;

/**
 * Hands out fixed named programs; the game loads them from resources.
 */
public class class_757 {
    private static final class_5944 POSITION_COLOR = new class_5944("position_color");
    private static final class_5944 POSITION_TEX = new class_5944("position_tex");
    private static final class_5944 POSITION_TEX_COLOR = new class_5944("position_tex_color");

    /** getPositionColorProgram */
    public static class_5944 method_34540() {
        return POSITION_COLOR;
    }

    /** getPositionTexProgram */
    public static class_5944 method_34542() {
        return POSITION_TEX;
    }

    /** getPositionTexColorProgram */
    public static class_5944 method_34543() {
        return POSITION_TEX_COLOR;
    }
}

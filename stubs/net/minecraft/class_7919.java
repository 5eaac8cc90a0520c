// Stand-in for Minecraft's widget Tooltip (class_7919); see README.
package net.minecraft;

/** A widget's tooltip: the text it shows. */
public class class_7919 {
    private final class_2561 content;

    private class_7919(class_2561 content) {
        this.content = content;
    }

    /** of(text) */
    public static class_7919 method_47407(class_2561 content) {
        return new class_7919(content);
    }
}

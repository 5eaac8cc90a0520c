// Stand-in for Minecraft's Text (class_2561); see README.
package net.minecraft;

import java.util.List;

/**
 * A chat text: its own content (a literal string, or a translation key with arguments), a style
 * and appended sibling texts. The only implementation is {@link class_5250} (MutableText).
 */
public interface class_2561 extends class_5348 {

    /** literal */
    static class_5250 method_43470(String text) {
        return class_5250.ofLiteral(text);
    }

    /** of (a literal; null gives the empty text) */
    static class_2561 method_30163(String text) {
        return class_5250.ofLiteral(text == null ? "" : text);
    }

    /** translatable */
    static class_5250 method_43471(String key) {
        return class_5250.ofTranslation(key, null, new Object[0]);
    }

    /** translatable with arguments */
    static class_5250 method_43469(String key, Object... args) {
        return class_5250.ofTranslation(key, null, args);
    }

    /** translatableWithFallback */
    static class_5250 method_48321(String key, String fallback) {
        return class_5250.ofTranslation(key, fallback, new Object[0]);
    }

    /** empty */
    static class_5250 method_43473() {
        return class_5250.ofLiteral("");
    }

    /** The literal string, or the translation key (its fallback if it has one), followed by the siblings' strings. */
    String getString();

    /** getStyle */
    class_2583 method_10866();

    /** getSiblings */
    List<class_2561> method_10855();

    /** copy: a mutable copy with the same content, style and siblings */
    class_5250 method_27661();

    /** copyContentOnly: same content, no style, no siblings */
    class_5250 method_27662();

    /** asOrderedText */
    class_5481 method_30937();

    /** The literal string of this text's own content, or null for a translatable text. */
    String getLiteral();

    /** The translation key of this text's own content, or null for a literal text. */
    String getTranslationKey();

    /** The translation arguments (empty for a literal text). */
    Object[] getArgs();
}

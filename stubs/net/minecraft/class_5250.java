// Stand-in for Minecraft's MutableText (class_5250); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final String literal;      // set for literal texts
    private final String key;          // set for translatable texts
    private final String fallback;     // optional fallback of a translatable text
    private final Object[] args;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_5250(String literal, String key, String fallback, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    static class_5250 ofLiteral(String text) {
        return new class_5250(Objects.requireNonNull(text), null, null, new Object[0]);
    }

    static class_5250 ofTranslation(String key, String fallback, Object[] args) {
        return new class_5250(null, Objects.requireNonNull(key), fallback, args == null ? new Object[0] : args.clone());
    }

    // ---- Text ----

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(ownString());
        for (class_2561 s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    /**
     * A translatable text gives its fallback or else its key, with no language lookup and no
     * arguments filled in, unlike Minecraft, which translates the key and inserts the arguments,
     * so getString, ordered text and visitors all see the raw key or fallback.
     */
    private String ownString() {
        if (literal != null) return literal;
        return fallback != null ? fallback : key;
    }

    @Override public class_2583 method_10866() { return style; }

    @Override public List<class_2561> method_10855() { return Collections.unmodifiableList(siblings); }

    @Override
    public class_5250 method_27661() {
        class_5250 c = method_27662();
        c.style = style;
        c.siblings.addAll(siblings);
        return c;
    }

    @Override
    public class_5250 method_27662() {
        return new class_5250(literal, key, fallback, args);
    }

    @Override
    public class_5481 method_30937() {
        return asOrderedText(class_2583.field_24360);
    }

    /**
     * The own string becomes one run in the merged style, with none of the right-to-left
     * reordering Minecraft's language applies to ordered text.
     */
    private class_5481 asOrderedText(class_2583 parent) {
        class_2583 own = style.method_27702(parent);
        List<class_5481> parts = new ArrayList<>();
        parts.add(class_5481.method_30747(ownString(), own));
        for (class_2561 s : siblings) {
            parts.add(s instanceof class_5250 m ? m.asOrderedText(own) : s.method_30937());
        }
        return class_5481.method_30742(parts);
    }

    @Override
    public <T> Optional<T> method_27658(class_5348.class_5246<T> visitor, class_2583 parentStyle) {
        class_2583 own = style.method_27702(parentStyle);
        Optional<T> r = visitor.accept(own, ownString());
        if (r.isPresent()) return r;
        for (class_2561 s : siblings) {
            r = s.method_27658(visitor, own);
            if (r.isPresent()) return r;
        }
        return Optional.empty();
    }

    @Override public String getLiteral() { return literal; }

    @Override public String getTranslationKey() { return key; }

    @Override public Object[] getArgs() { return args.clone(); }

    // ---- mutation ----

    /** append(Text) */
    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    /** append(String): appends a literal */
    public class_5250 method_27693(String text) {
        return method_10852(ofLiteral(text));
    }

    /** setStyle */
    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    /** styled */
    public class_5250 method_27694(UnaryOperator<class_2583> f) {
        this.style = f.apply(style);
        return this;
    }

    /** formatted(Formatting) */
    public class_5250 method_27692(class_124 f) {
        this.style = style.method_27706(f);
        return this;
    }

    /** formatted(Formatting...) */
    public class_5250 method_27695(class_124... fs) {
        this.style = style.method_27705(fs);
        return this;
    }

    /** withColor(int rgb) */
    public class_5250 method_54663(int rgb) {
        this.style = style.method_36139(rgb);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && Objects.equals(literal, t.literal) && Objects.equals(key, t.key)
                && Objects.equals(fallback, t.fallback) && Arrays.deepEquals(args, t.args)
                && style.equals(t.style) && siblings.equals(t.siblings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(literal, key, Arrays.deepHashCode(args), style, siblings);
    }

    @Override
    public String toString() {
        String own = literal != null ? "literal{" + literal + "}" : "translation{key='" + key + "', args=" + Arrays.toString(args) + "}";
        return own + (style.method_10967() ? "" : "[" + style + "]") + (siblings.isEmpty() ? "" : siblings.toString());
    }
}

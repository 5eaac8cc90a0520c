// Stand-in for Minecraft's Style (class_2583): colour and bold/italic/... flags of a text; see README.
package net.minecraft;

import java.util.Objects;

/** Immutable; a null flag or colour means "not set" (inherits from the parent text). */
public final class class_2583 {
    /** EMPTY */
    public static final class_2583 field_24360 = new class_2583(null, null, null, null, null, null);

    private final Integer color;
    private final Boolean bold, italic, underlined, strikethrough, obfuscated;

    private class_2583(Integer color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, Boolean obfuscated) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
    }

    /** The RGB colour, or null when unset. */
    public Integer getColorRgb() { return color; }

    /** isBold */
    public boolean method_10984() { return Boolean.TRUE.equals(bold); }
    /** isItalic */
    public boolean method_10966() { return Boolean.TRUE.equals(italic); }
    /** isUnderlined */
    public boolean method_10965() { return Boolean.TRUE.equals(underlined); }
    /** isStrikethrough */
    public boolean method_10986() { return Boolean.TRUE.equals(strikethrough); }
    /** isObfuscated */
    public boolean method_10987() { return Boolean.TRUE.equals(obfuscated); }
    /** isEmpty */
    public boolean method_10967() { return this.equals(field_24360); }

    /** withColor(Formatting): a colour formatting sets the colour (null clears it) */
    public class_2583 method_10977(class_124 f) {
        // Unlike Minecraft's Style, where a formatting that is not a colour gives no colour and so
        // only clears the colour, this stub applies it in full: bold sets the bold flag and reset
        // gives the empty style.
        return f == null ? new class_2583(null, bold, italic, underlined, strikethrough, obfuscated) : method_27706(f);
    }

    /** withColor(int rgb) */
    public class_2583 method_36139(int rgb) {
        return new class_2583(rgb, bold, italic, underlined, strikethrough, obfuscated);
    }

    /** withBold */
    public class_2583 method_10982(Boolean v) { return new class_2583(color, v, italic, underlined, strikethrough, obfuscated); }
    /** withItalic */
    public class_2583 method_10978(Boolean v) { return new class_2583(color, bold, v, underlined, strikethrough, obfuscated); }
    /** withUnderline */
    public class_2583 method_30938(Boolean v) { return new class_2583(color, bold, italic, v, strikethrough, obfuscated); }
    /** withStrikethrough */
    public class_2583 method_36140(Boolean v) { return new class_2583(color, bold, italic, underlined, v, obfuscated); }
    /** withObfuscated */
    public class_2583 method_36141(Boolean v) { return new class_2583(color, bold, italic, underlined, strikethrough, v); }

    /** withFormatting(Formatting) */
    public class_2583 method_27706(class_124 f) {
        return switch (f) {
            case field_1067 -> method_10982(true);
            case field_1056 -> method_10978(true);
            case field_1073 -> method_30938(true);
            case field_1055 -> method_36140(true);
            case field_1051 -> method_36141(true);
            case field_1070 -> field_24360;
            default -> method_36139(f.method_532());
        };
    }

    /** withFormatting(Formatting...) */
    public class_2583 method_27705(class_124... fs) {
        // A reset gives the empty style and the loop goes on, so (reset, red) ends red;
        // Minecraft's Style returns the empty style at the first reset and ignores the rest.
        class_2583 s = this;
        for (class_124 f : fs) s = s.method_27706(f);
        return s;
    }

    /** withParent: unset values are taken from parent */
    public class_2583 method_27702(class_2583 parent) {
        return new class_2583(color != null ? color : parent.color, bold != null ? bold : parent.bold,
                italic != null ? italic : parent.italic, underlined != null ? underlined : parent.underlined,
                strikethrough != null ? strikethrough : parent.strikethrough, obfuscated != null ? obfuscated : parent.obfuscated);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2583 s && Objects.equals(color, s.color) && Objects.equals(bold, s.bold)
                && Objects.equals(italic, s.italic) && Objects.equals(underlined, s.underlined)
                && Objects.equals(strikethrough, s.strikethrough) && Objects.equals(obfuscated, s.obfuscated);
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    @Override
    public String toString() {
        return "Style{color=" + (color == null ? null : String.format("#%06X", color)) + ", bold=" + bold + ", italic=" + italic
                + ", underlined=" + underlined + ", strikethrough=" + strikethrough + ", obfuscated=" + obfuscated + "}";
    }
}

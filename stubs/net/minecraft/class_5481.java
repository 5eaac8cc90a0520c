// Stand-in for Minecraft's OrderedText (class_5481): a sequence of styled code points; see README.
package net.minecraft;

import java.util.List;

@FunctionalInterface
public interface class_5481 {
    /** EMPTY */
    class_5481 field_26385 = visitor -> true;

    /** Visits every code point in order; returns false if the visitor stopped early. */
    boolean accept(class_5224 visitor);

    /** styledForwardsVisitedString: the code points of {@code text}, all with {@code style}. */
    static class_5481 method_30747(String text, class_2583 style) {
        return visitor -> {
            int index = 0;
            for (int i = 0; i < text.length(); ) {
                int cp = text.codePointAt(i);
                if (!visitor.accept(index++, style, cp)) return false;
                i += Character.charCount(cp);
            }
            return true;
        };
    }

    /** concat */
    static class_5481 method_30742(List<class_5481> parts) {
        return visitor -> {
            for (class_5481 p : parts) if (!p.accept(visitor)) return false;
            return true;
        };
    }
}

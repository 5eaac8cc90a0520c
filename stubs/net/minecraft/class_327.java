// Stand-in for Minecraft's TextRenderer (class_327); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures and wraps text. The stand-in host has no font: every code point is
 * {@link #CHAR_WIDTH} pixels wide and a line is {@link #field_2000} pixels high.
 */
public class class_327 {
    public static final int CHAR_WIDTH = 6;

    /** fontHeight */
    public final int field_2000 = 9;

    private static int codePoints(String s) {
        return s == null ? 0 : s.codePointCount(0, s.length());
    }

    /** getWidth(String) */
    public int method_1727(String text) {
        return codePoints(text) * CHAR_WIDTH;
    }

    /** getWidth(Text) */
    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }

    /** getWidth(OrderedText) */
    public int method_30880(class_5481 text) {
        int[] count = {0};
        text.accept((index, style, codePoint) -> {
            count[0]++;
            return true;
        });
        return count[0] * CHAR_WIDTH;
    }

    /**
     * wrapLines: splits the text into lines no wider than maxWidth, breaking after a space where
     * one fits, at newlines, and otherwise mid-word. Each line keeps the text's style.
     */
    public List<class_5481> method_1728(class_2561 text, int maxWidth) {
        String s = text.getString();
        class_2583 style = text.method_10866();
        int perLine = Math.max(1, maxWidth / CHAR_WIDTH);
        List<class_5481> lines = new ArrayList<>();
        for (String para : s.split("\n", -1)) {
            int[] cps = para.codePoints().toArray();
            if (cps.length == 0) {
                lines.add(class_5481.method_30747("", style));
                continue;
            }
            int start = 0;
            while (start < cps.length) {
                int end = Math.min(cps.length, start + perLine);
                if (end < cps.length) {
                    for (int i = end; i > start + 1; i--) {
                        if (cps[i - 1] == ' ') {
                            end = i;
                            break;
                        }
                    }
                }
                lines.add(class_5481.method_30747(new String(cps, start, end - start), style));
                start = end;
            }
        }
        return lines;
    }
}

// Stand-in for Minecraft's ShapedRecipeJsonBuilder (class_2447); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds a shaped crafting recipe: pattern rows, the item each pattern character stands for, the
 * unlock criteria and a group. offerTo makes the recipe and hands it to the exporter under the
 * output item's id. It fails when the pattern uses a character with no item, an item's character
 * is not in the pattern, or there is no unlock criterion.
 */
public class class_2447 {
    private final class_7800 category;
    private final class_1792 output;
    private final int count;
    private final List<String> pattern = new ArrayList<>();
    private final Map<Character, class_1792> key = new LinkedHashMap<>();
    private final Map<String, class_175> criteria = new LinkedHashMap<>();
    private String group;

    private class_2447(class_7800 category, class_1935 output, int count) {
        this.category = category;
        this.output = output.method_8389();
        this.count = count;
    }

    /** A builder for one of the given output. */
    public static class_2447 method_10437(class_7800 category, class_1935 output) {
        return new class_2447(category, output, 1);
    }

    /** Says which item the pattern character c stands for; a space is always an empty slot. */
    public class_2447 method_10434(char c, class_1935 item) {
        if (c == ' ') {
            throw new IllegalArgumentException("The space character is reserved for empty slots");
        }
        if (key.containsKey(c)) {
            throw new IllegalArgumentException("Pattern character '" + c + "' is already defined");
        }
        key.put(c, item.method_8389());
        return this;
    }

    /** Adds a pattern row; all rows must have the same width, at most 3 by 3. */
    public class_2447 method_10439(String row) {
        if (!pattern.isEmpty() && row.length() != pattern.get(0).length()) {
            throw new IllegalArgumentException("Pattern rows must all have the same width");
        }
        if (pattern.size() == 3 || row.isEmpty() || row.length() > 3) {
            throw new IllegalArgumentException("A pattern is 1 to 3 rows of 1 to 3 characters");
        }
        pattern.add(row);
        return this;
    }

    /** Adds an unlock criterion under the given name. */
    public class_2447 method_10429(String name, class_175 criterion) {
        criteria.put(name, criterion);
        return this;
    }

    public class_2447 method_10435(String group) {
        this.group = group;
        return this;
    }

    /** Builds the recipe and gives it to the exporter under the output item's id. */
    public void method_10431(class_8790 exporter) {
        class_2960 id = class_7923.field_41178.method_10221(output);
        validate(id);
        class_1869 recipe = new class_1869(group == null ? "" : group, category, List.copyOf(pattern),
                Collections.unmodifiableMap(new LinkedHashMap<>(key)), new class_1799(output, count));
        exporter.method_53819(id, recipe, new class_8779(id.method_45138("recipes/" + category.method_46203() + "/"), id,
                Collections.unmodifiableMap(new LinkedHashMap<>(criteria))));
    }

    private void validate(class_2960 id) {
        if (pattern.isEmpty()) {
            throw new IllegalStateException("Shaped recipe " + id + " has no pattern");
        }
        Set<Character> used = new HashSet<>();
        for (String row : pattern) {
            for (char c : row.toCharArray()) {
                if (c == ' ') {
                    continue;
                }
                if (!key.containsKey(c)) {
                    throw new IllegalStateException("Pattern character '" + c + "' of recipe " + id + " has no item");
                }
                used.add(c);
            }
        }
        for (Character c : key.keySet()) {
            if (!used.contains(c)) {
                throw new IllegalStateException("Item for '" + c + "' of recipe " + id + " is not used in the pattern");
            }
        }
        if (criteria.isEmpty()) {
            throw new IllegalStateException("Recipe " + id + " has no unlock criterion");
        }
    }
}

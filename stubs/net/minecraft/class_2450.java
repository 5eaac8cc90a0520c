// Stand-in for Minecraft's ShapelessRecipeJsonBuilder (class_2450); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds a shapeless crafting recipe: the input items (one grid slot each, any positions), the
 * output and its count, unlock criteria and a group. offerTo makes the recipe and hands it to the
 * exporter under the output item's id; it fails without inputs, with more than 9, or without an
 * unlock criterion.
 */
public class class_2450 {
    private final class_7800 category;
    private final class_1792 output;
    private final int count;
    private final List<class_1792> inputs = new ArrayList<>();
    private final Map<String, class_175> criteria = new LinkedHashMap<>();
    private String group;

    private class_2450(class_7800 category, class_1935 output, int count) {
        this.category = category;
        this.output = output.method_8389();
        this.count = count;
    }

    /** A builder for one of the given output. */
    public static class_2450 method_10447(class_7800 category, class_1935 output) {
        return new class_2450(category, output, 1);
    }

    /** A builder giving count of the given output per craft. */
    public static class_2450 method_10448(class_7800 category, class_1935 output, int count) {
        return new class_2450(category, output, count);
    }

    /** Adds one input item. */
    public class_2450 method_10454(class_1935 input) {
        return method_10449(input, 1);
    }

    /** Adds the input item size times (one grid slot each). */
    public class_2450 method_10449(class_1935 input, int size) {
        for (int i = 0; i < size; i++) {
            inputs.add(input.method_8389());
        }
        return this;
    }

    /** Adds an unlock criterion under the given name. */
    public class_2450 method_10442(String name, class_175 criterion) {
        criteria.put(name, criterion);
        return this;
    }

    public class_2450 method_10452(String group) {
        this.group = group;
        return this;
    }

    /** Builds the recipe and gives it to the exporter under the output item's id. */
    public void method_10431(class_8790 exporter) {
        class_2960 id = class_7923.field_41178.method_10221(output);
        if (inputs.isEmpty() || inputs.size() > 9) {
            throw new IllegalStateException("Shapeless recipe " + id + " needs 1 to 9 inputs, has " + inputs.size());
        }
        if (criteria.isEmpty()) {
            throw new IllegalStateException("Recipe " + id + " has no unlock criterion");
        }
        class_1867 recipe = new class_1867(group == null ? "" : group, category, List.copyOf(inputs),
                new class_1799(output, count));
        exporter.method_53819(id, recipe, new class_8779(id.method_45138("recipes/" + category.method_46203() + "/"), id,
                Collections.unmodifiableMap(new LinkedHashMap<>(criteria))));
    }
}

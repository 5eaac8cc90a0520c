// Stand-in for Minecraft's Ingredient (class_1856); see README.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/** What a recipe slot accepts: any of some items, or any item in a tag. */
public final class class_1856 implements Predicate<class_1799> {
    /** EMPTY: accepts only empty stacks. */
    public static final class_1856 field_9017 = new class_1856(List.of(), List.of());

    /** DISALLOW_EMPTY_CODEC: {"item": id}, {"tag": id} or a list of those. */
    public static final Codec<class_1856> field_46096 = Codec.of(
            new Codec.Encoder<class_1856>() {
                @Override
                public <T> DataResult<T> encode(DynamicOps<T> ops, class_1856 ingredient) {
                    List<T> list = new ArrayList<>();
                    for (class_1792 item : ingredient.items) {
                        Map<String, T> m = new LinkedHashMap<>();
                        m.put("item", ops.createString(String.valueOf(class_7923.field_41178.method_10221(item))));
                        list.add(ops.createMap(m));
                    }
                    for (class_6862<class_1792> tag : ingredient.tags) {
                        Map<String, T> m = new LinkedHashMap<>();
                        m.put("tag", ops.createString(String.valueOf(tag.comp_327())));
                        list.add(ops.createMap(m));
                    }
                    return DataResult.success(list.size() == 1 ? list.get(0) : ops.createList(list));
                }
            },
            new Codec.Decoder<class_1856>() {
                @Override
                public <T> DataResult<class_1856> decode(DynamicOps<T> ops, T input) {
                    List<class_1792> items = new ArrayList<>();
                    List<class_6862<class_1792>> tags = new ArrayList<>();
                    List<T> entries = ops.getList(input).result().orElse(List.of(input));
                    for (T entry : entries) {
                        Map<String, T> m = ops.getMap(entry).result().orElse(null);
                        if (m == null) {
                            return DataResult.error(() -> "Not an ingredient: " + entry);
                        }
                        // An entry with neither an "item" nor a "tag" key is skipped here without
                        // an error, whereas Minecraft's ingredient codec rejects it.
                        if (m.containsKey("item")) {
                            // An "item" value that is not a string falls back to the air id here,
                            // where Minecraft fails the decode.
                            String id = ops.getStringValue(m.get("item")).result().orElse("minecraft:air");
                            items.add(class_7923.field_41178.method_10223(class_2960.method_60654(id)));
                        } else if (m.containsKey("tag")) {
                            String id = ops.getStringValue(m.get("tag")).result().orElse("");
                            tags.add(class_6862.method_40092(class_7924.field_41197, class_2960.method_60654(id)));
                        }
                    }
                    if (items.isEmpty() && tags.isEmpty()) {
                        return DataResult.error(() -> "Empty ingredient");
                    }
                    return DataResult.success(new class_1856(items, tags));
                }
            });

    /** One item as an ingredient ({"item": id}): the slots of the stand-in's vanilla recipes hold one item each. */
    static final Codec<class_1792> ITEM = field_46096.xmap(i -> i.matchingStacks().get(0).method_7909(), item -> method_8091(item));

    /** PACKET_CODEC: the accepted items (tags resolved to their items) as item ids. */
    public static final class_9139<class_9129, class_1856> field_48355 = class_9139.method_56437(
            (buf, ingredient) -> {
                List<class_1799> stacks = ingredient.matchingStacks();
                buf.method_53002(stacks.size());
                for (class_1799 s : stacks) {
                    buf.method_10814(String.valueOf(class_7923.field_41178.method_10221(s.method_7909())));
                }
            },
            buf -> {
                int n = buf.readInt();
                List<class_1792> items = new ArrayList<>();
                for (int i = 0; i < n; i++) {
                    items.add(class_7923.field_41178.method_10223(class_2960.method_60654(buf.method_19772())));
                }
                return new class_1856(items, List.of());
            });

    private final List<class_1792> items;
    private final List<class_6862<class_1792>> tags;

    private class_1856(List<class_1792> items, List<class_6862<class_1792>> tags) {
        this.items = List.copyOf(items);
        this.tags = List.copyOf(tags);
    }

    /** ofItems */
    public static class_1856 method_8091(class_1935... items) {
        List<class_1792> list = new ArrayList<>();
        for (class_1935 item : items) {
            list.add(item.method_8389());
        }
        return new class_1856(list, List.of());
    }

    /** test: the stack is one of the items, or in one of the tags. */
    @Override
    public boolean test(class_1799 stack) {
        if (stack == null) {
            return false;
        }
        if (items.isEmpty() && tags.isEmpty()) {
            return stack.method_7960();
        }
        for (class_1792 item : items) {
            if (stack.method_31574(item)) {
                return true;
            }
        }
        for (class_6862<class_1792> tag : tags) {
            if (stack.method_31573(tag)) {
                return true;
            }
        }
        return false;
    }

    /** test (as the mod calls it) */
    public boolean method_8093(class_1799 stack) {
        return test(stack);
    }

    /** One stack of each accepted item (tag members included). */
    List<class_1799> matchingStacks() {
        List<class_1799> stacks = new ArrayList<>();
        for (class_1792 item : items) {
            stacks.add(new class_1799(item));
        }
        for (class_6862<class_1792> tag : tags) {
            for (class_6880<class_1792> entry : class_7923.field_41178.method_40260(tag)) {
                stacks.add(new class_1799(entry.comp_349()));
            }
        }
        return stacks;
    }
}

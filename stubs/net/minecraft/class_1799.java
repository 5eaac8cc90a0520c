// Stand-in for Minecraft's ItemStack (class_1799); see README.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * A stack of an item: the item, a count and the stack's data components (a copy of the item's
 * default components, changed by set/remove). EMPTY, an air item or a count of 0 or less is empty.
 */
public final class class_1799 {
    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799();

    /**
     * CODEC: {id, count, components}; components holds the entries that differ from the item's
     * defaults, each saved through its component type's codec ("!id" marks a removed default).
     */
    public static final Codec<class_1799> field_24671 = Codec.of(
            new Codec.Encoder<class_1799>() {
                @Override
                public <T> DataResult<T> encode(DynamicOps<T> ops, class_1799 stack) {
                    return DataResult.success(stack.encode(ops));
                }
            },
            new Codec.Decoder<class_1799>() {
                @Override
                public <T> DataResult<class_1799> decode(DynamicOps<T> ops, T input) {
                    return decodeStack(ops, input);
                }
            });

    /** PACKET_CODEC: the stack written as its CODEC form (JSON text) to the buffer. */
    public static final class_9139<class_9129, class_1799> field_48349 = class_9139.method_56437(
            (buf, stack) -> buf.method_10814(field_24671.encodeStart(JsonOps.INSTANCE, stack).getOrThrow().toString()),
            buf -> field_24671.parse(JsonOps.INSTANCE, JsonParser.parseString(buf.method_19772())).result().orElse(field_8037));

    /** LIST_PACKET_CODEC: a count followed by each stack. */
    public static final class_9139<class_9129, List<class_1799>> field_48350 = class_9139.method_56437(
            (buf, stacks) -> {
                // The size is written as a fixed int and each stack as JSON text, unlike
                // Minecraft, which writes a VarInt size and then each stack's item, count and
                // component changes in binary.
                buf.method_53002(stacks.size());
                for (class_1799 stack : stacks) {
                    field_48349.encode(buf, stack);
                }
            },
            buf -> {
                int n = buf.readInt();
                List<class_1799> stacks = new ArrayList<>(n);
                for (int i = 0; i < n; i++) {
                    stacks.add(field_48349.decode(buf));
                }
                return stacks;
            });

    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components;

    private class_1799() {
        this.item = null;
        this.count = 0;
        this.components = new LinkedHashMap<>();
    }

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
        this.components = this.item == null ? new LinkedHashMap<>() : new LinkedHashMap<>(this.item.defaultComponents());
    }

    private class_1799(class_1792 item, int count, Map<class_9331<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = new LinkedHashMap<>(components);
    }

    // ---- item and count ----

    /** isEmpty */
    public boolean method_7960() {
        return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
    }

    /** getItem (air when empty) */
    public class_1792 method_7909() {
        return method_7960() ? class_1802.field_8162 : item;
    }

    /** useOnBlock: the item's own use on a block */
    public class_1269 method_7981(class_1838 context) {
        return method_7909().method_7884(context);
    }

    /** isOf */
    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    /** isIn(tag) */
    public boolean method_31573(class_6862<class_1792> tag) {
        return !method_7960() && class_7923.field_41178.method_47983(item).method_40220(tag);
    }

    /** getCount (0 when empty) */
    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    /** setCount */
    public void method_7939(int count) {
        if (this != field_8037) {
            this.count = count;
        }
    }

    /** increment */
    public void method_7933(int amount) {
        method_7939(this.count + amount);
    }

    /** decrement */
    public void method_7934(int amount) {
        method_7933(-amount);
    }

    /** getMaxCount */
    public int method_7914() {
        Integer max = method_57824(class_9334.MAX_STACK_SIZE);
        return max == null ? 1 : max;
    }

    /** isStackable */
    public boolean method_7946() {
        return method_7914() > 1 && (!method_7963() || !method_7986());
    }

    /** copy */
    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, count, components);
    }

    /** copyWithCount */
    public class_1799 method_46651(int count) {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = method_7972();
        copy.method_7939(count);
        return copy;
    }

    /** split: takes up to amount off this stack into a new stack. */
    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 part = method_46651(taken);
        method_7934(taken);
        return part;
    }

    // ---- components ----

    /** get */
    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    /** getOrDefault */
    @SuppressWarnings("unchecked")
    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        Object value = components.get(type);
        return value != null ? (T) value : fallback;
    }

    /** contains */
    public boolean method_57826(class_9331<?> type) {
        return components.containsKey(type);
    }

    /** set: returns the previous value (null for none); a null value removes the component. */
    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        if (value == null) {
            return (T) components.remove(type);
        }
        return (T) components.put(type, value);
    }

    /** remove: returns the removed value (null for none). */
    @SuppressWarnings("unchecked")
    public <T> T method_57381(class_9331<? extends T> type) {
        return (T) components.remove(type);
    }

    /** getEnchantments */
    public class_9304 method_58657() {
        return method_57825(class_9334.ENCHANTMENTS, class_9304.field_49385);
    }

    // ---- damage ----

    /** isDamageable */
    public boolean method_7963() {
        // The UNBREAKABLE component is ignored here, unlike Minecraft, where a stack holding
        // UNBREAKABLE is not damageable, so in this stub such a stack still wears out.
        return !method_7960() && components.containsKey(class_9334.field_50072) && components.containsKey(class_9334.DAMAGE);
    }

    /** isDamaged */
    public boolean method_7986() {
        return method_7963() && method_7919() > 0;
    }

    /** getDamage */
    public int method_7919() {
        Integer damage = method_57824(class_9334.DAMAGE);
        return damage == null ? 0 : damage;
    }

    /** setDamage (kept between 0 and the max damage) */
    public void method_7974(int damage) {
        method_57379(class_9334.DAMAGE, Math.max(0, Math.min(damage, method_7936())));
    }

    /** getMaxDamage */
    public int method_7936() {
        Integer max = method_57824(class_9334.field_50072);
        return max == null ? 0 : max;
    }

    /**
     * damage(amount, world, player, breakCallback): adds damage unless the player is in creative;
     * when it reaches the max damage the stack loses one item and breakCallback gets the item.
     */
    public void method_7956(int amount, class_3218 world, class_3222 player, Consumer<class_1792> breakCallback) {
        if (!method_7963() || amount <= 0) {
            return;
        }
        if (player != null && player.method_31549().field_7477) {
            return;
        }
        // The full amount is added, unlike Minecraft, which first lets enchantments such as
        // Unbreaking lower it (returning when that reaches 0) and notifies the item-durability
        // advancement trigger for a player.
        int damage = method_7919() + amount;
        method_7974(damage);
        if (damage >= method_7936()) {
            class_1792 broken = method_7909();
            method_7934(1);
            method_7974(0);
            breakCallback.accept(broken);
        }
    }

    // ---- mining ----

    /** getMiningSpeedMultiplier: from the TOOL component, 1 without one. */
    public float method_7924(class_2680 state) {
        class_9424 tool = method_57824(class_9334.field_50077);
        return tool != null ? tool.method_58425(state) : 1.0f;
    }

    /** isSuitableFor: whether the TOOL component makes this block drop. */
    public boolean method_7951(class_2680 state) {
        class_9424 tool = method_57824(class_9334.field_50077);
        return tool != null && tool.method_58427(state);
    }

    // ---- names, use, tooltip ----

    /** getTranslationKey */
    public String method_7922() {
        return method_7909().method_7866(this);
    }

    /** getName */
    public class_2561 method_7964() {
        return method_7909().method_7864(this);
    }

    /** use: the item's use. */
    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return method_7909().method_7836(world, user, hand);
    }

    /** getTooltip: the name line followed by the item's own lines. */
    public List<class_2561> method_7950(class_1792.class_9635 context, class_1657 player, class_1836 type) {
        // Only the name and the item's own lines are added, unlike Minecraft, which also adds
        // rarity colouring, enchantments, attribute modifiers and advanced-tooltip details.
        List<class_2561> lines = new ArrayList<>();
        lines.add(method_7964());
        method_7909().method_7851(this, context, lines, type);
        return lines;
    }

    // ---- comparisons ----

    /** areItemsEqual: same item (counts and components ignored). */
    public static boolean method_7984(class_1799 left, class_1799 right) {
        return left.method_31574(right.method_7909());
    }

    /** areItemsAndComponentsEqual */
    public static boolean method_31577(class_1799 left, class_1799 right) {
        if (left.method_7960() || right.method_7960()) {
            return left.method_7960() && right.method_7960();
        }
        return left.item == right.item && left.components.equals(right.components);
    }

    // ---- saving ----

    /** encode: the stack as NBT. */
    public class_2520 method_57358(class_7225.class_7874 registries) {
        // The registries argument is ignored and an empty stack encodes as air with count 0,
        // unlike Minecraft, which encodes through registry-aware ops and throws when asked to
        // encode an empty stack.
        return field_24671.encodeStart(class_2509.field_11560, this).getOrThrow();
    }

    /** fromNbtOrEmpty */
    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 nbt) {
        if (nbt == null || nbt.method_33133()) {
            return field_8037;
        }
        return field_24671.parse(class_2509.field_11560, nbt).result().orElse(field_8037);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T> T encode(DynamicOps<T> ops) {
        Map<String, T> map = new LinkedHashMap<>();
        if (method_7960()) {
            map.put("id", ops.createString("minecraft:air"));
            map.put("count", ops.createInt(0));
            return ops.createMap(map);
        }
        map.put("id", ops.createString(String.valueOf(class_7923.field_41178.method_10221(item))));
        map.put("count", ops.createInt(count));
        Map<String, T> patch = new LinkedHashMap<>();
        Map<class_9331<?>, Object> defaults = item.defaultComponents();
        for (Map.Entry<class_9331<?>, Object> e : components.entrySet()) {
            if (Objects.equals(defaults.get(e.getKey()), e.getValue())) {
                continue;
            }
            Codec codec = e.getKey().method_57875();
            Object id = class_7923.field_49658.method_10221(e.getKey());
            if (codec == null || id == null) {
                continue;
            }
            DataResult<T> value = codec.encodeStart(ops, e.getValue());
            value.result().ifPresent(v -> patch.put(id.toString(), (T) v));
        }
        for (class_9331<?> type : defaults.keySet()) {
            Object id = class_7923.field_49658.method_10221(type);
            if (!components.containsKey(type) && id != null) {
                patch.put("!" + id, ops.createMap(new LinkedHashMap<>()));
            }
        }
        if (!patch.isEmpty()) {
            map.put("components", ops.createMap(patch));
        }
        return ops.createMap(map);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> DataResult<class_1799> decodeStack(DynamicOps<T> ops, T input) {
        DataResult<Map<String, T>> mapResult = ops.getMap(input);
        if (mapResult.result().isEmpty()) {
            return DataResult.error(() -> "Not an item stack: " + input);
        }
        Map<String, T> map = mapResult.result().get();
        T idValue = map.get("id");
        if (idValue == null) {
            return DataResult.error(() -> "Item stack without id");
        }
        String id = ops.getStringValue(idValue).result().orElse("minecraft:air");
        class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(id));
        T countValue = map.get("count");
        int count = countValue == null ? 1 : ops.getNumberValue(countValue).result().map(Number::intValue).orElse(1);
        // An air or unknown id, or a count of 0 or less, gives EMPTY as a success, unlike
        // Minecraft's CODEC, which reports an error for air and for unknown ids.
        if (item == null || item == class_1802.field_8162 || count <= 0) {
            return DataResult.success(field_8037);
        }
        class_1799 stack = new class_1799(item, count);
        T patchValue = map.get("components");
        if (patchValue != null) {
            Map<String, T> patch = ops.getMap(patchValue).result().orElse(Map.of());
            for (Map.Entry<String, T> e : patch.entrySet()) {
                String key = e.getKey();
                boolean removed = key.startsWith("!");
                class_9331<?> type = class_7923.field_49658.method_10223(class_2960.method_60654(removed ? key.substring(1) : key));
                // Unknown component ids, and values their codec cannot parse, are skipped without
                // an error, unlike Minecraft's component-changes codec, which fails the whole
                // stack.
                if (type == null) {
                    continue;
                }
                if (removed) {
                    stack.components.remove(type);
                    continue;
                }
                Codec codec = type.method_57875();
                if (codec != null) {
                    ((DataResult<Object>) codec.parse(ops, e.getValue())).result()
                            .ifPresent(v -> stack.components.put(type, v));
                }
            }
        }
        return DataResult.success(stack);
    }

    @Override
    public String toString() {
        return method_7947() + " " + method_7909();
    }

    /** DynamicOps over JSON (gson) elements: how stacks and recipes are written as text. */
    public static final class JsonOps implements DynamicOps<JsonElement> {
        public static final JsonOps INSTANCE = new JsonOps();

        private JsonOps() {
        }

        @Override public JsonElement empty() { return JsonNull.INSTANCE; }
        @Override public JsonElement createByte(byte value) { return new JsonPrimitive(value); }
        @Override public JsonElement createInt(int value) { return new JsonPrimitive(value); }
        @Override public JsonElement createLong(long value) { return new JsonPrimitive(value); }
        @Override public JsonElement createFloat(float value) { return new JsonPrimitive(value); }
        @Override public JsonElement createDouble(double value) { return new JsonPrimitive(value); }
        @Override public JsonElement createString(String value) { return new JsonPrimitive(value); }
        @Override public JsonElement createBoolean(boolean value) { return new JsonPrimitive(value); }

        @Override
        public JsonElement createList(List<JsonElement> elements) {
            JsonArray array = new JsonArray();
            elements.forEach(array::add);
            return array;
        }

        @Override
        public JsonElement createMap(Map<String, JsonElement> entries) {
            JsonObject object = new JsonObject();
            entries.forEach(object::add);
            return object;
        }

        @Override
        public DataResult<Number> getNumberValue(JsonElement input) {
            if (input instanceof JsonPrimitive p && p.isNumber()) {
                return DataResult.success(p.getAsNumber());
            }
            if (input instanceof JsonPrimitive p && p.isBoolean()) {
                return DataResult.success(p.getAsBoolean() ? 1 : 0);
            }
            return DataResult.error(() -> "Not a number: " + input);
        }

        @Override
        public DataResult<String> getStringValue(JsonElement input) {
            if (input instanceof JsonPrimitive p && p.isString()) {
                return DataResult.success(p.getAsString());
            }
            return DataResult.error(() -> "Not a string: " + input);
        }

        @Override
        public DataResult<List<JsonElement>> getList(JsonElement input) {
            if (input instanceof JsonArray array) {
                List<JsonElement> list = new ArrayList<>();
                array.forEach(list::add);
                return DataResult.success(list);
            }
            return DataResult.error(() -> "Not a list: " + input);
        }

        @Override
        public DataResult<Map<String, JsonElement>> getMap(JsonElement input) {
            if (input instanceof JsonObject object) {
                Map<String, JsonElement> map = new LinkedHashMap<>();
                object.entrySet().forEach(e -> map.put(e.getKey(), e.getValue()));
                return DataResult.success(map);
            }
            return DataResult.error(() -> "Not a map: " + input);
        }
    }
}

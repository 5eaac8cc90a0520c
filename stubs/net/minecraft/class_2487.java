// Stand-in for Minecraft's NbtCompound (class_2487); see README.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** A map from keys to NBT elements; typed getters return 0 / "" / empty values when the key is absent or of another type. */
public class class_2487 implements class_2520 {
    /** CODEC: a compound read and written through the NBT ops. */
    public static final Codec<class_2487> field_25128 = Codec.of(
            new Codec.Encoder<>() {
                public <T> DataResult<T> encode(DynamicOps<T> ops, class_2487 input) {
                    return class_2509.convert(class_2509.field_11560, ops, input);
                }
            },
            new Codec.Decoder<>() {
                public <T> DataResult<class_2487> decode(DynamicOps<T> ops, T input) {
                    // Decodes only input that is already in the NBT ops, so decoding from JSON ops
                    // ends in an error; Minecraft's codec passes through any format.
                    return class_2509.convert(ops, class_2509.field_11560, input).flatMap(e -> e instanceof class_2487 c
                            ? DataResult.success(c) : DataResult.error(() -> "Not a compound tag: " + e));
                }
            });

    /**
     * Keeps insertion order, so the key set and toString follow put order; Minecraft's compound is
     * hash-based with no set order.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2487() {
    }

    // ---- generic ----

    /** put */
    public class_2520 method_10566(String key, class_2520 value) { return entries.put(key, value); }

    /** get */
    public class_2520 method_10580(String key) { return entries.get(key); }

    /** contains */
    public boolean method_10545(String key) { return entries.containsKey(key); }

    /** contains(key, type); type 99 matches any number */
    public boolean method_10573(String key, int type) {
        class_2520 e = entries.get(key);
        if (e == null) return false;
        return e.method_10711() == type || (type == field_33264 && e instanceof class_2514);
    }

    /** getType(key), 0 when absent */
    public byte method_10540(String key) {
        class_2520 e = entries.get(key);
        return e == null ? 0 : e.method_10711();
    }

    /** remove */
    public void method_10551(String key) { entries.remove(key); }

    /** getKeys */
    public Set<String> method_10541() { return entries.keySet(); }

    /** getSize */
    public int method_10546() { return entries.size(); }

    /** isEmpty */
    public boolean method_33133() { return entries.isEmpty(); }

    /** copy */
    public class_2487 method_10553() {
        class_2487 c = new class_2487();
        entries.forEach((k, v) -> c.entries.put(k, v.method_10707()));
        return c;
    }

    /** copyFrom: puts (copies of) all entries of other into this */
    public class_2487 method_10543(class_2487 other) {
        // A nested compound in other replaces the one stored here, whereas Minecraft's copyFrom
        // merges it into an existing nested compound.
        other.entries.forEach((k, v) -> entries.put(k, v.method_10707()));
        return this;
    }

    // ---- numbers ----

    private class_2514 num(String key) {
        return entries.get(key) instanceof class_2514 n ? n : null;
    }

    public void method_10567(String key, byte v) { entries.put(key, class_2514.ofByte(v)); }        // putByte
    public void method_10575(String key, short v) { entries.put(key, class_2514.ofShort(v)); }      // putShort
    public void method_10569(String key, int v) { entries.put(key, class_2514.ofInt(v)); }          // putInt
    public void method_10544(String key, long v) { entries.put(key, class_2514.ofLong(v)); }        // putLong
    public void method_10548(String key, float v) { entries.put(key, class_2514.ofFloat(v)); }      // putFloat
    public void method_10549(String key, double v) { entries.put(key, class_2514.ofDouble(v)); }    // putDouble
    public void method_10556(String key, boolean v) { entries.put(key, class_2514.ofByte((byte) (v ? 1 : 0))); } // putBoolean

    public byte method_10571(String key) { class_2514 n = num(key); return n == null ? 0 : n.method_10698(); }   // getByte
    public short method_10568(String key) { class_2514 n = num(key); return n == null ? 0 : n.method_10696(); }  // getShort
    public int method_10550(String key) { class_2514 n = num(key); return n == null ? 0 : n.method_10701(); }    // getInt
    public long method_10537(String key) { class_2514 n = num(key); return n == null ? 0 : n.method_10699(); }   // getLong
    public float method_10583(String key) { class_2514 n = num(key); return n == null ? 0 : n.method_10700(); }  // getFloat
    public double method_10574(String key) { class_2514 n = num(key); return n == null ? 0 : n.method_10697(); } // getDouble
    public boolean method_10577(String key) { return method_10571(key) != 0; }                                   // getBoolean

    // ---- strings, arrays, nested ----

    /** putString */
    public void method_10582(String key, String v) { entries.put(key, class_2519.method_23256(v)); }

    /** getString */
    public String method_10558(String key) {
        return entries.get(key) instanceof class_2519 s ? s.method_10714() : "";
    }

    /** putIntArray */
    public void method_10539(String key, int[] v) { entries.put(key, new class_2495(v)); }

    /** getIntArray */
    public int[] method_10561(String key) {
        return entries.get(key) instanceof class_2495 a ? a.method_10588() : new int[0];
    }

    /** putLongArray */
    public void method_10564(String key, long[] v) { entries.put(key, new class_2501(v)); }

    /** putLongArray(list) */
    public void method_10538(String key, java.util.List<Long> v) {
        long[] a = new long[v.size()];
        for (int i = 0; i < a.length; i++) a[i] = v.get(i);
        method_10564(key, a);
    }

    /** getLongArray */
    public long[] method_10565(String key) {
        return entries.get(key) instanceof class_2501 a ? a.method_10615() : new long[0];
    }

    /** getCompound: the stored compound, or a new empty one */
    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** getList(key, elementType): the stored list if its elements have that type (or it is empty), else a new empty list */
    public class_2499 method_10554(String key, int elementType) {
        if (entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.method_10601() == elementType)) return l;
        return new class_2499();
    }

    // ---- UUIDs (stored as four ints, as an int array) ----

    /** putUuid */
    public void method_25927(String key, UUID id) {
        long hi = id.getMostSignificantBits(), lo = id.getLeastSignificantBits();
        method_10539(key, new int[]{(int) (hi >> 32), (int) hi, (int) (lo >> 32), (int) lo});
    }

    /** containsUuid */
    public boolean method_25928(String key) {
        return entries.get(key) instanceof class_2495 a && a.method_10588().length == 4;
    }

    /** getUuid */
    public UUID method_25926(String key) {
        int[] a = method_10561(key);
        if (a.length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length);
        long hi = ((long) a[0] << 32) | (a[1] & 0xFFFFFFFFL);
        long lo = ((long) a[2] << 32) | (a[3] & 0xFFFFFFFFL);
        return new UUID(hi, lo);
    }

    @Override public byte method_10711() { return field_33260; }

    @Override public class_2520 method_10707() { return method_10553(); }

    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }

    @Override public int hashCode() { return entries.hashCode(); }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        // Keys are written as they are, never quoted, unlike Minecraft's SNBT text, which quotes
        // keys holding other characters.
        entries.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':').append(v));
        return sb.append('}').toString();
    }
}

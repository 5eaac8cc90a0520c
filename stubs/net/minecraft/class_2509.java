// Stand-in for Minecraft's NbtOps (class_2509): DynamicOps over NBT elements; see README.
package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class class_2509 implements DynamicOps<class_2520> {
    /** INSTANCE */
    public static final class_2509 field_11560 = new class_2509();

    private class_2509() {
    }

    /**
     * Gives an empty compound where Minecraft's NbtOps gives the end tag.
     */
    @Override public class_2520 empty() { return new class_2487(); }
    @Override public class_2520 createByte(byte v) { return class_2514.ofByte(v); }
    @Override public class_2520 createInt(int v) { return class_2514.ofInt(v); }
    @Override public class_2520 createLong(long v) { return class_2514.ofLong(v); }
    @Override public class_2520 createFloat(float v) { return class_2514.ofFloat(v); }
    @Override public class_2520 createDouble(double v) { return class_2514.ofDouble(v); }
    @Override public class_2520 createString(String v) { return class_2519.method_23256(v); }

    @Override
    public class_2520 createList(List<class_2520> elements) {
        class_2499 list = new class_2499();
        list.addAll(elements);
        return list;
    }

    @Override
    public class_2520 createMap(Map<String, class_2520> entries) {
        class_2487 c = new class_2487();
        entries.forEach(c::method_10566);
        return c;
    }

    @Override
    public DataResult<Number> getNumberValue(class_2520 input) {
        return input instanceof class_2514 n ? DataResult.success(n.method_10702()) : DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public DataResult<String> getStringValue(class_2520 input) {
        return input instanceof class_2519 s ? DataResult.success(s.method_10714()) : DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public DataResult<List<class_2520>> getList(class_2520 input) {
        return input instanceof class_2499 l ? DataResult.success(List.copyOf(l)) : DataResult.error(() -> "Not a list: " + input);
    }

    @Override
    public DataResult<Map<String, class_2520>> getMap(class_2520 input) {
        if (!(input instanceof class_2487 c)) return DataResult.error(() -> "Not a map: " + input);
        Map<String, class_2520> out = new LinkedHashMap<>();
        for (String k : c.method_10541()) out.put(k, c.method_10580(k));
        return DataResult.success(out);
    }

    /** Rewrites a value from one ops' format into another's (NBT can be written into any ops; only NBT can be read). */
    @SuppressWarnings("unchecked")
    public static <A, B> DataResult<B> convert(DynamicOps<A> from, DynamicOps<B> to, A value) {
        if (from == to) return DataResult.success((B) value);
        // Minecraft's NbtOps can take values from other ops through DynamicOps conversion; here
        // that ends in an error.
        if (from != field_11560) return DataResult.error(() -> "Only NBT can be converted by the stand-in NbtOps");
        return DataResult.success(write(to, (class_2520) value));
    }

    private static <B> B write(DynamicOps<B> to, class_2520 e) {
        if (e instanceof class_2514 n) {
            return switch (n.method_10711()) {
                case class_2520.field_33251, class_2520.field_33252 -> to.createByte(n.method_10698());
                case class_2520.field_33253 -> to.createInt(n.method_10701());
                case class_2520.field_33254 -> to.createLong(n.method_10699());
                case class_2520.field_33255 -> to.createFloat(n.method_10700());
                default -> to.createDouble(n.method_10697());
            };
        }
        if (e instanceof class_2519 s) return to.createString(s.method_10714());
        if (e instanceof class_2499 l) return to.createList(l.stream().map(x -> write(to, x)).toList());
        if (e instanceof class_2487 c) {
            Map<String, B> m = new LinkedHashMap<>();
            for (String k : c.method_10541()) m.put(k, write(to, c.method_10580(k)));
            return to.createMap(m);
        }
        if (e instanceof class_2495 a) return to.createList(Arrays.stream(a.method_10588()).mapToObj(to::createInt).toList());
        if (e instanceof class_2501 a) return to.createList(Arrays.stream(a.method_10615()).mapToObj(to::createLong).toList());
        return to.empty();
    }
}

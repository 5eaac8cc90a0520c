// Stand-in for DataFixerUpper's Codec (two-way conversion between a value and a data format); see README.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

/**
 * A codec encodes a value into a format through {@link DynamicOps} and parses it back.
 * Implementations here are small and real: primitives, ranges, lists, maps, xmap, fields and dispatch.
 */
public interface Codec<A> {

    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    // ---- building a codec from two plain functions ----

    interface Encoder<A> {
        <T> DataResult<T> encode(DynamicOps<T> ops, A input);
    }

    /**
     * Unlike DataFixerUpper's Encoder and Decoder, these take only the value or the input: the
     * library's Encoder also takes a prefix to write into, and its Decoder returns the value
     * paired with the rest of the input.
     */
    interface Decoder<A> {
        <T> DataResult<A> decode(DynamicOps<T> ops, T input);
    }

    static <A> Codec<A> of(Encoder<A> encoder, Decoder<A> decoder) {
        return new Codec<>() {
            @Override
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
                return encoder.encode(ops, input);
            }

            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return decoder.decode(ops, input);
            }
        };
    }

    // ---- primitives ----

    Codec<Boolean> BOOL = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Boolean v) { return DataResult.success(ops.createBoolean(v)); }
        public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T in) { return ops.getBooleanValue(in); }
    };

    Codec<Byte> BYTE = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Byte v) { return DataResult.success(ops.createByte(v)); }
        public <T> DataResult<Byte> parse(DynamicOps<T> ops, T in) { return ops.getNumberValue(in).map(Number::byteValue); }
    };

    Codec<Integer> INT = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Integer v) { return DataResult.success(ops.createInt(v)); }
        public <T> DataResult<Integer> parse(DynamicOps<T> ops, T in) { return ops.getNumberValue(in).map(Number::intValue); }
    };

    Codec<Long> LONG = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Long v) { return DataResult.success(ops.createLong(v)); }
        public <T> DataResult<Long> parse(DynamicOps<T> ops, T in) { return ops.getNumberValue(in).map(Number::longValue); }
    };

    Codec<Float> FLOAT = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Float v) { return DataResult.success(ops.createFloat(v)); }
        public <T> DataResult<Float> parse(DynamicOps<T> ops, T in) { return ops.getNumberValue(in).map(Number::floatValue); }
    };

    Codec<Double> DOUBLE = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Double v) { return DataResult.success(ops.createDouble(v)); }
        public <T> DataResult<Double> parse(DynamicOps<T> ops, T in) { return ops.getNumberValue(in).map(Number::doubleValue); }
    };

    Codec<String> STRING = new Codec<>() {
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String v) { return DataResult.success(ops.createString(v)); }
        public <T> DataResult<String> parse(DynamicOps<T> ops, T in) { return ops.getStringValue(in); }
    };

    static Codec<Integer> intRange(int min, int max) {
        return INT.validate(v -> v >= min && v <= max ? DataResult.success(v)
                : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]", v));
    }

    static Codec<Float> floatRange(float min, float max) {
        return FLOAT.validate(v -> v >= min && v <= max ? DataResult.success(v)
                : DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]", v));
    }

    // ---- containers ----

    static <E> Codec<List<E>> list(Codec<E> element) {
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<E> input) {
                List<T> out = new ArrayList<>();
                StringBuilder errors = new StringBuilder();
                for (E e : input) {
                    element.encodeStart(ops, e).resultOrPartial(msg -> errors.append(msg).append("; ")).ifPresent(out::add);
                }
                T list = ops.createList(out);
                return errors.length() == 0 ? DataResult.success(list) : DataResult.error(errors::toString, list);
            }

            public <T> DataResult<List<E>> parse(DynamicOps<T> ops, T input) {
                return ops.getList(input).flatMap(items -> {
                    List<E> out = new ArrayList<>();
                    StringBuilder errors = new StringBuilder();
                    for (T item : items) {
                        element.parse(ops, item).resultOrPartial(msg -> errors.append(msg).append("; ")).ifPresent(out::add);
                    }
                    return errors.length() == 0 ? DataResult.success(out) : DataResult.error(errors::toString, out);
                });
            }
        };
    }

    default Codec<List<A>> listOf() {
        return list(this);
    }

    /** Keys are written as strings (the key codec must encode to a string). */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Map<K, V> input) {
                Map<String, T> out = new LinkedHashMap<>();
                StringBuilder errors = new StringBuilder();
                for (Map.Entry<K, V> e : input.entrySet()) {
                    Optional<String> key = keyCodec.encodeStart(ops, e.getKey()).flatMap(ops::getStringValue)
                            .resultOrPartial(msg -> errors.append(msg).append("; "));
                    Optional<T> value = valueCodec.encodeStart(ops, e.getValue())
                            .resultOrPartial(msg -> errors.append(msg).append("; "));
                    if (key.isPresent() && value.isPresent()) out.put(key.get(), value.get());
                }
                T map = ops.createMap(out);
                return errors.length() == 0 ? DataResult.success(map) : DataResult.error(errors::toString, map);
            }

            public <T> DataResult<Map<K, V>> parse(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(entries -> {
                    Map<K, V> out = new LinkedHashMap<>();
                    StringBuilder errors = new StringBuilder();
                    for (Map.Entry<String, T> e : entries.entrySet()) {
                        Optional<K> key = keyCodec.parse(ops, ops.createString(e.getKey()))
                                .resultOrPartial(msg -> errors.append(msg).append("; "));
                        Optional<V> value = valueCodec.parse(ops, e.getValue())
                                .resultOrPartial(msg -> errors.append(msg).append("; "));
                        if (key.isPresent() && value.isPresent()) out.put(key.get(), value.get());
                    }
                    return errors.length() == 0 ? DataResult.success(out) : DataResult.error(errors::toString, out);
                });
            }
        };
    }

    // ---- transformations ----

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) {
                return self.encodeStart(ops, from.apply(input));
            }

            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).map(to);
            }
        };
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S input) {
                return self.encodeStart(ops, from.apply(input));
            }

            @SuppressWarnings("unchecked")
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).flatMap(a -> (DataResult<S>) to.apply(a));
            }
        };
    }

    default Codec<A> validate(Function<A, DataResult<A>> check) {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
                return check.apply(input).flatMap(v -> self.encodeStart(ops, v));
            }

            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).flatMap(check);
            }
        };
    }

    // ---- fields ----

    default MapCodec<A> fieldOf(String name) {
        return MapCodec.field(name, this);
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.optionalField(name, this);
    }

    /** Absent reads as {@code defaultValue}; a value equal to the default is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return MapCodec.optionalField(name, this).xmap(o -> o.orElse(defaultValue),
                a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
    }

    /**
     * A codec for values of several kinds: this codec reads/writes the kind under {@code typeKey},
     * and the map codec chosen for that kind reads/writes the other fields in the same map.
     */
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type,
                                  Function<? super A, ? extends MapCodec<? extends E>> codec) {
        Codec<A> self = this;
        return new MapCodec<E>() {
            @Override
            public <T> DataResult<E> decode(DynamicOps<T> ops, Map<String, T> input) {
                T rawType = input.get(typeKey);
                if (rawType == null) return DataResult.error(() -> "Missing type key " + typeKey);
                return self.parse(ops, rawType).flatMap(t -> (DataResult<E>) codec.apply(t).decode(ops, input));
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(E input, DynamicOps<T> ops, Map<String, T> out) {
                A t = type.apply(input);
                MapCodec<E> inner = (MapCodec<E>) codec.apply(t);
                return self.encodeStart(ops, t).flatMap(rawType -> {
                    out.put(typeKey, rawType);
                    return inner.encode(input, ops, out);
                });
            }
        }.codec();
    }
}

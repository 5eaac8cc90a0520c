// Stand-in for DataFixerUpper's RecordCodecBuilder (builds a codec from fields and a constructor); see README.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * One field of a record (its map codec and the getter that reads it from the record), or, once
 * {@code group(...).apply(instance, constructor)} has run, the whole record.
 * Usage: {@code RecordCodecBuilder.create(i -> i.group(Codec.INT.fieldOf("a").forGetter(R::a)).apply(i, R::new))}.
 */
public final class RecordCodecBuilder<O, F> {
    private final Function<O, F> getter;
    private final MapCodec<F> codec;

    private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
        this.getter = getter;
        this.codec = codec;
    }

    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
        return new RecordCodecBuilder<>(getter, codec);
    }

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).codec;
    }

    /** Combines the fields with a constructor that takes their values in order. */
    static <O> RecordCodecBuilder<O, O> build(List<RecordCodecBuilder<O, ?>> fields, Function<Object[], O> constructor) {
        MapCodec<O> record = new MapCodec<>() {
            @Override
            public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> input) {
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    DataResult<?> r = fields.get(i).codec.decode(ops, input);
                    // Decoding stops at the first field that fails and returns only that field's
                    // message, with no partial record. DataFixerUpper's record codecs join the
                    // messages of every failing field.
                    if (r.isError()) {
                        String msg = r.errorMessage().orElse("");
                        return DataResult.error(() -> msg);
                    }
                    values[i] = r.result().orElse(null);
                }
                return DataResult.success(constructor.apply(values));
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(O input, DynamicOps<T> ops, Map<String, T> out) {
                List<String> errors = new ArrayList<>();
                for (RecordCodecBuilder<O, ?> f : fields) {
                    encodeField(f, input, ops, out).errorMessage().ifPresent(errors::add);
                }
                return errors.isEmpty() ? DataResult.success(out) : DataResult.error(() -> String.join("; ", errors), out);
            }
        };
        return new RecordCodecBuilder<>(Function.identity(), record);
    }

    private static <O, F, T> DataResult<Map<String, T>> encodeField(RecordCodecBuilder<O, F> f, O input, DynamicOps<T> ops, Map<String, T> out) {
        return f.codec.encode(f.getter.apply(input), ops, out);
    }

    public static final class Instance<O> {
        /** A field that is not stored and always reads as {@code value}. */
        public <A> RecordCodecBuilder<O, A> point(A value) {
            return new RecordCodecBuilder<>(o -> value, MapCodec.unit(value));
        }

        public <F1> P1<O, F1> group(RecordCodecBuilder<O, F1> f1) {
            return new P1<>(List.of(f1));
        }

        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(List.of(f1, f2));
        }

        public <F1, F2, F3> P3<O, F1, F2, F3> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3) {
            return new P3<>(List.of(f1, f2, f3));
        }

        public <F1, F2, F3, F4> P4<O, F1, F2, F3, F4> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4) {
            return new P4<>(List.of(f1, f2, f3, f4));
        }

        public <F1, F2, F3, F4, F5> P5<O, F1, F2, F3, F4, F5> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5) {
            return new P5<>(List.of(f1, f2, f3, f4, f5));
        }

        public <F1, F2, F3, F4, F5, F6> P6<O, F1, F2, F3, F4, F5, F6> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6) {
            return new P6<>(List.of(f1, f2, f3, f4, f5, f6));
        }

        public <F1, F2, F3, F4, F5, F6, F7> P7<O, F1, F2, F3, F4, F5, F6, F7> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6, RecordCodecBuilder<O, F7> f7) {
            return new P7<>(List.of(f1, f2, f3, f4, f5, f6, f7));
        }

        public <F1, F2, F3, F4, F5, F6, F7, F8> P8<O, F1, F2, F3, F4, F5, F6, F7, F8> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6, RecordCodecBuilder<O, F7> f7, RecordCodecBuilder<O, F8> f8) {
            return new P8<>(List.of(f1, f2, f3, f4, f5, f6, f7, f8));
        }

        public <F1, F2, F3, F4, F5, F6, F7, F8, F9> P9<O, F1, F2, F3, F4, F5, F6, F7, F8, F9> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6, RecordCodecBuilder<O, F7> f7, RecordCodecBuilder<O, F8> f8, RecordCodecBuilder<O, F9> f9) {
            return new P9<>(List.of(f1, f2, f3, f4, f5, f6, f7, f8, f9));
        }

        public <F1, F2, F3, F4, F5, F6, F7, F8, F9, F10> P10<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6, RecordCodecBuilder<O, F7> f7, RecordCodecBuilder<O, F8> f8, RecordCodecBuilder<O, F9> f9, RecordCodecBuilder<O, F10> f10) {
            return new P10<>(List.of(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10));
        }

        public <F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11> P11<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6, RecordCodecBuilder<O, F7> f7, RecordCodecBuilder<O, F8> f8, RecordCodecBuilder<O, F9> f9, RecordCodecBuilder<O, F10> f10, RecordCodecBuilder<O, F11> f11) {
            return new P11<>(List.of(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11));
        }

        public <F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12> P12<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6, RecordCodecBuilder<O, F7> f7, RecordCodecBuilder<O, F8> f8, RecordCodecBuilder<O, F9> f9, RecordCodecBuilder<O, F10> f10, RecordCodecBuilder<O, F11> f11, RecordCodecBuilder<O, F12> f12) {
            return new P12<>(List.of(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12));
        }

        public <F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13> P13<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6, RecordCodecBuilder<O, F7> f7, RecordCodecBuilder<O, F8> f8, RecordCodecBuilder<O, F9> f9, RecordCodecBuilder<O, F10> f10, RecordCodecBuilder<O, F11> f11, RecordCodecBuilder<O, F12> f12, RecordCodecBuilder<O, F13> f13) {
            return new P13<>(List.of(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13));
        }

        public <F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13, F14> P14<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13, F14> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6, RecordCodecBuilder<O, F7> f7, RecordCodecBuilder<O, F8> f8, RecordCodecBuilder<O, F9> f9, RecordCodecBuilder<O, F10> f10, RecordCodecBuilder<O, F11> f11, RecordCodecBuilder<O, F12> f12, RecordCodecBuilder<O, F13> f13, RecordCodecBuilder<O, F14> f14) {
            return new P14<>(List.of(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, f14));
        }

        public <F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13, F14, F15> P15<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13, F14, F15> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6, RecordCodecBuilder<O, F7> f7, RecordCodecBuilder<O, F8> f8, RecordCodecBuilder<O, F9> f9, RecordCodecBuilder<O, F10> f10, RecordCodecBuilder<O, F11> f11, RecordCodecBuilder<O, F12> f12, RecordCodecBuilder<O, F13> f13, RecordCodecBuilder<O, F14> f14, RecordCodecBuilder<O, F15> f15) {
            return new P15<>(List.of(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, f14, f15));
        }

        public <F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13, F14, F15, F16> P16<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13, F14, F15, F16> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2, RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5, RecordCodecBuilder<O, F6> f6, RecordCodecBuilder<O, F7> f7, RecordCodecBuilder<O, F8> f8, RecordCodecBuilder<O, F9> f9, RecordCodecBuilder<O, F10> f10, RecordCodecBuilder<O, F11> f11, RecordCodecBuilder<O, F12> f12, RecordCodecBuilder<O, F13> f13, RecordCodecBuilder<O, F14> f14, RecordCodecBuilder<O, F15> f15, RecordCodecBuilder<O, F16> f16) {
            return new P16<>(List.of(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, f14, f15, f16));
        }
    }

    public static final class P1<O, F1> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        P1(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<F1, O> fn) {
            return build(fields, v -> fn.apply((F1) v[0]));
        }
    }

    public static final class P2<O, F1, F2> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        P2(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<F1, F2, O> fn) {
            return build(fields, v -> fn.apply((F1) v[0], (F2) v[1]));
        }
    }

    public static final class P3<O, F1, F2, F3> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        P3(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<F1, F2, F3, O> fn) {
            return build(fields, v -> fn.apply((F1) v[0], (F2) v[1], (F3) v[2]));
        }
    }

    public static final class P4<O, F1, F2, F3, F4> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        P4(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<F1, F2, F3, F4, O> fn) {
            return build(fields, v -> fn.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3]));
        }
    }

    public static final class P5<O, F1, F2, F3, F4, F5> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        P5(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function5<F1, F2, F3, F4, F5, O> fn) {
            return build(fields, v -> fn.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3], (F5) v[4]));
        }
    }

    public static final class P6<O, F1, F2, F3, F4, F5, F6> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        P6(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function6<F1, F2, F3, F4, F5, F6, O> fn) {
            return build(fields, v -> fn.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3], (F5) v[4], (F6) v[5]));
        }
    }

    public static final class P7<O, F1, F2, F3, F4, F5, F6, F7> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        P7(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function7<F1, F2, F3, F4, F5, F6, F7, O> fn) {
            return build(fields, v -> fn.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3], (F5) v[4], (F6) v[5], (F7) v[6]));
        }
    }

    public static final class P8<O, F1, F2, F3, F4, F5, F6, F7, F8> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        P8(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function8<F1, F2, F3, F4, F5, F6, F7, F8, O> fn) {
            return build(fields, v -> fn.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3], (F5) v[4], (F6) v[5], (F7) v[6], (F8) v[7]));
        }
    }

    public static final class P9<O, F1, F2, F3, F4, F5, F6, F7, F8, F9> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        P9(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function9<F1, F2, F3, F4, F5, F6, F7, F8, F9, O> fn) {
            return build(fields, v -> fn.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3], (F5) v[4], (F6) v[5], (F7) v[6], (F8) v[7], (F9) v[8]));
        }
    }

    public static final class P10<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        P10(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function10<F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, O> fn) {
            return build(fields, v -> fn.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3], (F5) v[4], (F6) v[5], (F7) v[6], (F8) v[7], (F9) v[8], (F10) v[9]));
        }
    }

    public static final class P11<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        P11(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function11<F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, O> fn) {
            return build(fields, v -> fn.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3], (F5) v[4], (F6) v[5], (F7) v[6], (F8) v[7], (F9) v[8], (F10) v[9], (F11) v[10]));
        }
    }

    public static final class P12<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        P12(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function12<F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, O> fn) {
            return build(fields, v -> fn.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3], (F5) v[4], (F6) v[5], (F7) v[6], (F8) v[7], (F9) v[8], (F10) v[9], (F11) v[10], (F12) v[11]));
        }
    }

    public static final class P13<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        P13(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function13<F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13, O> fn) {
            return build(fields, v -> fn.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3], (F5) v[4], (F6) v[5], (F7) v[6], (F8) v[7], (F9) v[8], (F10) v[9], (F11) v[10], (F12) v[11], (F13) v[12]));
        }
    }

    public static final class P14<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13, F14> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        P14(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function14<F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13, F14, O> fn) {
            return build(fields, v -> fn.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3], (F5) v[4], (F6) v[5], (F7) v[6], (F8) v[7], (F9) v[8], (F10) v[9], (F11) v[10], (F12) v[11], (F13) v[12], (F14) v[13]));
        }
    }

    public static final class P15<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13, F14, F15> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        P15(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function15<F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13, F14, F15, O> fn) {
            return build(fields, v -> fn.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3], (F5) v[4], (F6) v[5], (F7) v[6], (F8) v[7], (F9) v[8], (F10) v[9], (F11) v[10], (F12) v[11], (F13) v[12], (F14) v[13], (F15) v[14]));
        }
    }

    public static final class P16<O, F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13, F14, F15, F16> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        P16(List<RecordCodecBuilder<O, ?>> fields) {
            this.fields = fields;
        }

        @SuppressWarnings("unchecked")
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function16<F1, F2, F3, F4, F5, F6, F7, F8, F9, F10, F11, F12, F13, F14, F15, F16, O> fn) {
            return build(fields, v -> fn.apply((F1) v[0], (F2) v[1], (F3) v[2], (F4) v[3], (F5) v[4], (F6) v[5], (F7) v[6], (F8) v[7], (F9) v[8], (F10) v[9], (F11) v[10], (F12) v[11], (F13) v[12], (F14) v[13], (F15) v[14], (F16) v[15]));
        }
    }

    @FunctionalInterface
    public interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }

    @FunctionalInterface
    public interface Function4<T1, T2, T3, T4, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4);
    }

    @FunctionalInterface
    public interface Function5<T1, T2, T3, T4, T5, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5);
    }

    @FunctionalInterface
    public interface Function6<T1, T2, T3, T4, T5, T6, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6);
    }

    @FunctionalInterface
    public interface Function7<T1, T2, T3, T4, T5, T6, T7, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7);
    }

    @FunctionalInterface
    public interface Function8<T1, T2, T3, T4, T5, T6, T7, T8, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8);
    }

    @FunctionalInterface
    public interface Function9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8, T9 t9);
    }

    @FunctionalInterface
    public interface Function10<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8, T9 t9, T10 t10);
    }

    @FunctionalInterface
    public interface Function11<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8, T9 t9, T10 t10, T11 t11);
    }

    @FunctionalInterface
    public interface Function12<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8, T9 t9, T10 t10, T11 t11, T12 t12);
    }

    @FunctionalInterface
    public interface Function13<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8, T9 t9, T10 t10, T11 t11, T12 t12, T13 t13);
    }

    @FunctionalInterface
    public interface Function14<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8, T9 t9, T10 t10, T11 t11, T12 t12, T13 t13, T14 t14);
    }

    @FunctionalInterface
    public interface Function15<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8, T9 t9, T10 t10, T11 t11, T12 t12, T13 t13, T14 t14, T15 t15);
    }

    @FunctionalInterface
    public interface Function16<T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, R> {
        R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6, T7 t7, T8 t8, T9 t9, T10 t10, T11 t11, T12 t12, T13 t13, T14 t14, T15 t15, T16 t16);
    }
}

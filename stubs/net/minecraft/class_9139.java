// Stand-in for Minecraft's PacketCodec (class_9139): writes a value into a buffer and reads it back; see README.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Function;

public interface class_9139<B, V> extends class_9141<B, V>, class_9142<B, V> {

    @Override
    V decode(B buf);

    @Override
    void encode(B buf, V value);

    /** ofStatic(encoder(buf, value), decoder) */
    static <B, V> class_9139<B, V> method_56437(class_9142<B, V> encoder, class_9141<B, V> decoder) {
        return new class_9139<>() {
            public V decode(B buf) { return decoder.decode(buf); }
            public void encode(B buf, V value) { encoder.encode(buf, value); }
        };
    }

    /** of(encoder(value, buf), decoder) */
    static <B, V> class_9139<B, V> method_56438(class_9143<B, V> encoder, class_9141<B, V> decoder) {
        return new class_9139<>() {
            public V decode(B buf) { return decoder.decode(buf); }
            public void encode(B buf, V value) { encoder.encode(value, buf); }
        };
    }

    /** unit(value): writes nothing and always reads {@code value} */
    static <B, V> class_9139<B, V> method_56431(V value) {
        return new class_9139<>() {
            public V decode(B buf) { return value; }
            // Any value is accepted and nothing is written here, while Minecraft's unit codec
            // throws IllegalStateException when asked to encode a value not equal to its fixed
            // one.
            public void encode(B buf, V v) { }
        };
    }

    /** tuple(codec1, getter1, constructor) */
    static <B, C, T1> class_9139<B, C> method_56434(class_9139<? super B, T1> c1, Function<C, T1> g1, Function<T1, C> ctor) {
        return new class_9139<>() {
            public C decode(B buf) { return ctor.apply(c1.decode(buf)); }
            public void encode(B buf, C value) { c1.encode(buf, g1.apply(value)); }
        };
    }

    /** tuple(codec1, getter1, codec2, getter2, constructor) */
    static <B, C, T1, T2> class_9139<B, C> method_56435(class_9139<? super B, T1> c1, Function<C, T1> g1,
                                                        class_9139<? super B, T2> c2, Function<C, T2> g2,
                                                        BiFunction<T1, T2, C> ctor) {
        return new class_9139<>() {
            public C decode(B buf) {
                T1 a = c1.decode(buf);
                T2 b = c2.decode(buf);
                return ctor.apply(a, b);
            }

            public void encode(B buf, C value) {
                c1.encode(buf, g1.apply(value));
                c2.encode(buf, g2.apply(value));
            }
        };
    }

    /** xmap: a codec for S through this codec's V */
    default <O> class_9139<B, O> method_56432(Function<? super V, ? extends O> to, Function<? super O, ? extends V> from) {
        class_9139<B, V> self = this;
        return new class_9139<>() {
            public O decode(B buf) { return to.apply(self.decode(buf)); }
            public void encode(B buf, O value) { self.encode(buf, from.apply(value)); }
        };
    }
}

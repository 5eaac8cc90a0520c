// Stand-in for Minecraft's BlockStateVariantMap (class_4926); see README.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** Variants by property value. */
public class class_4926 {
    private final class_2769<?> property;
    private final Map<String, class_4935> variants = new LinkedHashMap<>();

    protected class_4926(class_2769<?> property) {
        this.property = property;
    }

    /** create(property) */
    public static <T extends Comparable<T>> class_4927<T> method_25783(class_2769<T> property) {
        return new class_4927<>(property);
    }

    public class_2769<?> getProperty() {
        return property;
    }

    /** The variants, keyed "name=value". */
    public Map<String, class_4935> variants() {
        return Collections.unmodifiableMap(variants);
    }

    /** A map over one property. */
    public static class class_4927<T extends Comparable<T>> extends class_4926 {
        private final class_2769<T> property;

        class_4927(class_2769<T> property) {
            super(property);
            this.property = property;
        }

        /** register(function): one variant per value of the property */
        public class_4926 method_25795(Function<T, class_4935> variantFactory) {
            for (T value : property.method_11898()) {
                // The key uses the value's toString, and a repeated key silently replaces the
                // earlier variant; Minecraft names values through the property and throws on a
                // value defined twice.
                variantsMutable().put(property.method_11899() + "=" + value, variantFactory.apply(value));
            }
            return this;
        }
    }

    Map<String, class_4935> variantsMutable() {
        return variants;
    }
}

// Stand-in for DataFixerUpper's DataResult (a value or an error, with an optional partial value); see README.
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public final class DataResult<R> {
    private final R value;        // the result, or the partial result of an error (may be null)
    private final String error;   // null when successful

    private DataResult(R value, String error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) {
        return new DataResult<>(value, null);
    }

    /**
     * The message supplier is called at once here, in both error overloads. DataFixerUpper keeps
     * the supplier and calls it only when the message is read.
     */
    public static <R> DataResult<R> error(Supplier<String> message) {
        return new DataResult<>(null, message.get());
    }

    public static <R> DataResult<R> error(Supplier<String> message, R partial) {
        return new DataResult<>(partial, message.get());
    }

    public boolean isSuccess() {
        return error == null;
    }

    public boolean isError() {
        return error != null;
    }

    public Optional<R> result() {
        return error == null ? Optional.ofNullable(value) : Optional.empty();
    }

    public Optional<String> errorMessage() {
        return Optional.ofNullable(error);
    }

    /** Reports the error (if any) and returns the value, or the partial value of an error. */
    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (error != null) onError.accept(error);
        return Optional.ofNullable(value);
    }

    public Optional<R> resultOrPartial() {
        return Optional.ofNullable(value);
    }

    public <U> DataResult<U> map(Function<? super R, ? extends U> f) {
        U mapped = value == null ? null : f.apply(value);
        return new DataResult<>(mapped, error);
    }

    public <U> DataResult<U> flatMap(Function<? super R, DataResult<U>> f) {
        if (value == null) return new DataResult<>(null, error == null ? "no value" : error);
        DataResult<U> next = f.apply(value);
        if (error == null) return next;
        String msg = next.error == null ? error : error + "; " + next.error;
        return new DataResult<>(next.value, msg);
    }

    public R getOrThrow() {
        if (error != null) throw new IllegalStateException(error);
        return value;
    }

    public <E extends Throwable> R getOrThrow(Function<String, E> exceptionFactory) throws E {
        if (error != null) throw exceptionFactory.apply(error);
        return value;
    }

    @Override
    public String toString() {
        return error == null ? "DataResult.success[" + value + "]" : "DataResult.error[" + error + "]";
    }
}

// Stand-in for Fabric API's Event (listener list with an invoker); see README.
package net.fabricmc.fabric.api.event;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

/**
 * Keeps its listeners in registration order. The invoker is built once from a function that
 * receives the live listener list, so it calls every listener registered so far, in order
 * (a listener may register another one while the event runs).
 * Usage: {@code Event<Cb> E = Event.create(ls -> (a, b) -> { for (Cb l : ls) l.call(a, b); });}
 */
public final class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();
    private final T invoker;

    private Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(Collections.unmodifiableList(listeners));
    }

    public static <T> Event<T> create(Function<List<T>, T> invokerFactory) {
        return new Event<>(invokerFactory);
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker;
    }

    public List<T> listeners() {
        return Collections.unmodifiableList(listeners);
    }
}

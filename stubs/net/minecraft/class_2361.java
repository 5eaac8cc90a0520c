// Stand-in for Minecraft's IdList, values numbered in the order they were added (class_2361); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class class_2361<T> implements Iterable<T> {
    private final Map<T, Integer> ids = new IdentityHashMap<>();
    private final List<T> list = new ArrayList<>();

    public void method_10205(T value) {
        // A repeated value is skipped here; Minecraft's IdList gives it a further id.
        if (ids.containsKey(value)) return;
        ids.put(value, list.size());
        list.add(value);
    }

    public int method_10206(T value) {
        Integer id = ids.get(value);
        return id == null ? -1 : id;
    }

    public T method_10200(int id) {
        return id >= 0 && id < list.size() ? list.get(id) : null;
    }

    public int method_10204() {
        return list.size();
    }

    @Override
    public Iterator<T> iterator() {
        return list.iterator();
    }
}

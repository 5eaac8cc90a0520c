// Stand-in for Minecraft's NbtList (class_2499); see README.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> items = new ArrayList<>();

    public class_2499() {
    }

    @Override public class_2520 get(int index) { return items.get(index); }
    @Override public int size() { return items.size(); }
    @Override public class_2520 set(int index, class_2520 e) { return items.set(index, e); }
    @Override public void add(int index, class_2520 e) { items.add(index, e); }
    @Override public class_2520 remove(int index) { return items.remove(index); }

    /** getHeldType: the type id of the elements, 0 when empty. */
    public byte method_10601() {
        return items.isEmpty() ? 0 : items.get(0).method_10711();
    }

    /** getCompound(index): an empty compound when the element is missing or not a compound. */
    public class_2487 method_10602(int index) {
        return index >= 0 && index < items.size() && items.get(index) instanceof class_2487 c ? c : new class_2487();
    }

    /** getString(index): "" when the element is missing or not a string. */
    public String method_10608(int index) {
        return index >= 0 && index < items.size() && items.get(index) instanceof class_2519 s ? s.method_10714() : "";
    }

    /** getInt(index) */
    public int method_10600(int index) {
        return index >= 0 && index < items.size() && items.get(index) instanceof class_2514 n ? n.method_10701() : 0;
    }

    /** getList(index) */
    public class_2499 method_10603(int index) {
        return index >= 0 && index < items.size() && items.get(index) instanceof class_2499 l ? l : new class_2499();
    }

    @Override public byte method_10711() { return field_33259; }

    public class_2499 copy() {
        class_2499 c = new class_2499();
        for (class_2520 e : items) c.add(e.method_10707());
        return c;
    }

    @Override public class_2520 method_10707() { return copy(); }
}

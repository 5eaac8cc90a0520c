// Stand-in for Minecraft's EntityAttributeInstance (class_1324); see README.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * One attribute on one entity: a base value and modifiers by id. The value is base plus the
 * add-value modifiers, then plus base times each add-multiplied-base amount, then times
 * (1 + amount) for each add-multiplied-total, clamped by the attribute.
 */
public class class_1324 {
    private final class_6880<class_1320> type;
    private final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();
    private final Map<class_2960, class_1322> persistentModifiers = new LinkedHashMap<>();
    private final Consumer<class_1324> updateCallback;
    private double baseValue;

    public class_1324(class_6880<class_1320> type, Consumer<class_1324> updateCallback) {
        this.type = type;
        this.updateCallback = updateCallback;
        this.baseValue = type.comp_349().method_6169();
    }

    public class_6880<class_1320> method_6198() { return type; }
    public double method_6201() { return baseValue; }
    public void method_6192(double baseValue) {
        if (baseValue != this.baseValue) {
            this.baseValue = baseValue;
            updateCallback.accept(this);
        }
    }

    public Set<class_1322> method_6195() { return Set.copyOf(modifiers.values()); }
    public Collection<class_1322> method_38503() { return List.copyOf(persistentModifiers.values()); }
    public class_1322 method_6199(class_2960 id) { return modifiers.get(id); }
    public boolean method_6196(class_2960 id) { return modifiers.containsKey(id); }

    /** addTemporaryModifier: not saved with the entity; an id already present is an error. */
    public void method_26835(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.comp_2447(), modifier) != null) {
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        }
        updateCallback.accept(this);
    }
    /** updateModifier: adds or replaces. */
    public void method_55696(class_1322 modifier) {
        modifiers.put(modifier.comp_2447(), modifier);
        updateCallback.accept(this);
    }
    /** addPersistentModifier */
    public void method_26837(class_1322 modifier) {
        method_26835(modifier);
        persistentModifiers.put(modifier.comp_2447(), modifier);
    }
    /** removeModifier(id) */
    public boolean method_6200(class_2960 id) {
        class_1322 removed = modifiers.remove(id);
        persistentModifiers.remove(id);
        if (removed == null) return false;
        updateCallback.accept(this);
        return true;
    }
    /** clearModifiers */
    public void method_6202() {
        modifiers.clear();
        persistentModifiers.clear();
        updateCallback.accept(this);
    }

    /** getValue */
    public double method_6194() {
        double base = baseValue;
        for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6328) base += m.comp_2449();
        double value = base;
        for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6330) value += base * m.comp_2449();
        for (class_1322 m : modifiers.values()) if (m.comp_2450() == class_1322.class_1323.field_6331) value *= 1.0 + m.comp_2449();
        return type.comp_349().method_6165(value);
    }

    /** setFrom: copies base value and modifiers from another instance. */
    public void method_26831(class_1324 other) {
        this.baseValue = other.baseValue;
        this.modifiers.clear();
        this.modifiers.putAll(other.modifiers);
        this.persistentModifiers.clear();
        this.persistentModifiers.putAll(other.persistentModifiers);
        updateCallback.accept(this);
    }
}

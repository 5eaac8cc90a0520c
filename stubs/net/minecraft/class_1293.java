// Stand-in for Minecraft's StatusEffectInstance (class_1293); see README.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;

/** An active effect: its kind, remaining duration in ticks (-1 = infinite), amplifier and flags. */
public class class_1293 {
    public static final int INFINITE = -1;

    /** CODEC: {id, duration, amplifier, ambient, show_particles, show_icon}. */
    public static final Codec<class_1293> field_48821 = Codec.of(new Codec.Encoder<>() {
        @Override
        public <T> DataResult<T> encode(DynamicOps<T> ops, class_1293 e) {
            class_2960 id = class_7923.field_41174.method_10221(e.type.comp_349());
            if (id == null) return DataResult.error(() -> "Unregistered status effect");
            Map<String, T> m = new LinkedHashMap<>();
            m.put("id", ops.createString(id.toString()));
            m.put("duration", ops.createInt(e.duration));
            m.put("amplifier", ops.createInt(e.amplifier));
            m.put("ambient", ops.createBoolean(e.ambient));
            m.put("show_particles", ops.createBoolean(e.showParticles));
            m.put("show_icon", ops.createBoolean(e.showIcon));
            return DataResult.success(ops.createMap(m));
        }
    }, new Codec.Decoder<>() {
        @Override
        public <T> DataResult<class_1293> decode(DynamicOps<T> ops, T input) {
            return ops.getMap(input).flatMap(m -> {
                T idValue = m.get("id");
                if (idValue == null) return DataResult.error(() -> "Missing status effect id");
                return ops.getStringValue(idValue).flatMap(idString -> {
                    class_1291 effect = class_7923.field_41174.method_10223(class_2960.method_60654(idString));
                    if (effect == null) return DataResult.error(() -> "Unknown status effect " + idString);
                    int duration = intOr(ops, m.get("duration"), 0);
                    int amplifier = intOr(ops, m.get("amplifier"), 0);
                    boolean ambient = intOr(ops, m.get("ambient"), 0) != 0;
                    boolean particles = intOr(ops, m.get("show_particles"), 1) != 0;
                    boolean icon = intOr(ops, m.get("show_icon"), particles ? 1 : 0) != 0;
                    return DataResult.success(new class_1293(class_7923.field_41174.method_47983(effect),
                            duration, amplifier, ambient, particles, icon));
                });
            });
        }
    });

    private static <T> int intOr(DynamicOps<T> ops, T value, int fallback) {
        if (value == null) return fallback;
        return ops.getNumberValue(value).result().map(Number::intValue).orElse(fallback);
    }

    private final class_6880<class_1291> type;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;
    private boolean showIcon;

    public class_1293(class_6880<class_1291> effect) { this(effect, 0, 0); }
    public class_1293(class_6880<class_1291> effect, int duration) { this(effect, duration, 0); }
    public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }
    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }
    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient,
                      boolean showParticles, boolean showIcon) {
        this.type = effect;
        this.duration = duration;
        this.amplifier = Math.max(0, Math.min(amplifier, 255));
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }
    public class_1293(class_1293 other) {
        this(other.type, other.duration, other.amplifier, other.ambient, other.showParticles, other.showIcon);
    }

    public class_6880<class_1291> method_5579() { return type; }
    public int method_5584() { return duration; }
    public int method_5578() { return amplifier; }
    public boolean method_5591() { return ambient; }
    public boolean method_5581() { return showParticles; }
    public boolean method_5592() { return showIcon; }
    public boolean method_48559() { return duration == INFINITE; }
    /** isDurationBelow */
    public boolean method_48557(int ticks) { return !method_48559() && duration < ticks; }
    private boolean isActive() { return method_48559() || duration > 0; }

    /**
     * upgrade: a higher amplifier replaces this one's amplifier and duration; the same amplifier
     * with a longer duration extends it. Returns whether anything changed.
     */
    public boolean method_5590(class_1293 other) {
        if (!type.equals(other.type)) return false;
        boolean changed = false;
        // Minecraft keeps the replaced, longer-lasting weaker effect as a hidden effect that takes
        // over when the stronger one ends; this stub has no hidden effect, so that remainder is
        // lost, and its codec neither writes nor reads one.
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && longer(other.duration, duration)) {
            duration = other.duration;
            changed = true;
        }
        // Minecraft changes ambient only when the other instance is not ambient while this one is,
        // or when amplifier or duration changed; this stub copies it whenever the two differ.
        if (other.ambient != ambient) { ambient = other.ambient; changed = true; }
        if (other.showParticles != showParticles) { showParticles = other.showParticles; changed = true; }
        if (other.showIcon != showIcon) { showIcon = other.showIcon; changed = true; }
        return changed;
    }

    private static boolean longer(int a, int b) {
        if (b == INFINITE) return false;
        return a == INFINITE || a > b;
    }

    /**
     * update: one tick of the effect on the entity. The effect's update runs when it says so; a
     * false from it ends the effect. Returns whether the effect is still active.
     */
    public boolean method_5585(class_1309 entity, Runnable overwriteCallback) {
        if (!isActive()) return false;
        int current = method_48559() ? entity.field_6012 : duration;
        if (!method_48559()) duration--;
        // This stub never runs overwriteCallback, which Minecraft runs when a hidden effect takes
        // over, and a false from applyUpdateEffect only makes this method return false, where
        // Minecraft also removes the effect from the entity.
        if (type.comp_349().method_5552(current, amplifier) && !type.comp_349().method_5572(entity, amplifier)) {
            return false;
        }
        return isActive();
    }

    public String method_5586() { return type.comp_349().method_5567(); }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_1293 e && e.type.equals(type) && e.duration == duration && e.amplifier == amplifier
                && e.ambient == ambient && e.showParticles == showParticles && e.showIcon == showIcon;
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(type, duration, amplifier, ambient, showParticles, showIcon); }

    @Override
    public String toString() { return method_5586() + (amplifier > 0 ? " x " + (amplifier + 1) : "") + ", Duration: " + duration; }
}

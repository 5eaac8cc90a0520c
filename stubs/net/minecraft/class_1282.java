// Stand-in for Minecraft's DamageSource (class_1282); see README.
package net.minecraft;

/**
 * One instance of damage: its damage type (by key), the direct source entity, the attacker and
 * an optional position.
 */
public class class_1282 {
    private final class_5321<class_8110> type;
    private final class_1297 source;
    private final class_1297 attacker;
    private final class_243 position;
    private class_6880<class_8110> entry;

    public class_1282(class_5321<class_8110> type, class_1297 source, class_1297 attacker, class_243 position) {
        this.type = type;
        this.source = source;
        this.attacker = attacker;
        this.position = position;
    }

    public class_1282(class_5321<class_8110> type, class_1297 source, class_1297 attacker) { this(type, source, attacker, null); }
    public class_1282(class_5321<class_8110> type, class_1297 attacker) { this(type, attacker, attacker, null); }
    public class_1282(class_5321<class_8110> type) { this(type, null, null, null); }

    /** From a damage type registry entry: its key names the type, its tags answer isIn. */
    public class_1282(class_6880<class_8110> entry, class_1297 attacker) {
        this(entry.method_40230().orElse(null), attacker, attacker, null);
        this.entry = entry;
    }

    /** getAttacker: the entity responsible. */
    public class_1297 method_5529() { return attacker; }
    /** getSource: the entity that hit directly (e.g. the projectile). */
    public class_1297 method_5526() { return source; }
    /** getPosition */
    public class_243 method_5510() { return position != null ? position : source != null ? source.method_19538() : null; }
    /** isDirect */
    public boolean method_5530() { return source == attacker; }
    /** getName: the damage type's message id (the key's path). */
    public String method_5525() {
        if (type != null) return type.method_29177().method_12832();
        return entry != null ? entry.comp_349().comp_1242() : "generic";
    }
    /** isOf */
    public boolean method_49708(class_5321<class_8110> key) { return type != null && type.equals(key); }
    /** isIn: the entry's tags, or the tags known to the stand-in host for the key. */
    public boolean method_48789(class_6862<class_8110> tag) {
        return (entry != null && entry.method_40220(tag)) || (type != null && class_8111.isInTag(type, tag));
    }
    /** getTypeRegistryEntry's key */
    public class_5321<class_8110> key() { return type; }

    @Override public String toString() { return "DamageSource (" + method_5525() + ")"; }
}

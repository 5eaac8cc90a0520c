// Stand-in for Minecraft's DamageSources (class_8109); see README.
package net.minecraft;

/** Makes damage sources of the built-in and the mod's damage types (a world keeps one). */
public class class_8109 {
    public class_8109() {}

    /** create(key, attacker) */
    public class_1282 method_48796(class_5321<class_8110> key, class_1297 attacker) { return new class_1282(key, attacker); }
    /** create(key, source, attacker) */
    public class_1282 method_48797(class_5321<class_8110> key, class_1297 source, class_1297 attacker) { return new class_1282(key, source, attacker); }
    /** create(key) */
    public class_1282 method_48795(class_5321<class_8110> key) { return new class_1282(key); }

    public class_1282 method_48830() { return new class_1282(class_8111.field_42348); }          // generic
    public class_1282 method_51847() { return new class_1282(class_8111.field_44868); }          // genericKill
    public class_1282 method_48831() { return new class_1282(class_8111.field_42349); }          // magic
    public class_1282 method_48824() { return new class_1282(class_8111.field_42342); }          // drown
    public class_1282 method_48829() { return new class_1282(class_8111.field_42347); }          // outOfWorld
    public class_1282 method_48827() { return new class_1282(class_8111.field_42345); }          // fall
    public class_1282 method_48817() { return new class_1282(class_8111.field_42336); }          // lightningBolt
    public class_1282 method_48802(class_1657 attacker) { return new class_1282(class_8111.field_42320, attacker); } // playerAttack
    public class_1282 method_48812(class_1309 attacker) { return new class_1282(class_8111.field_42318, attacker); } // mobAttack
    /** explosion caused by an entity (null for none) */
    public class_1282 method_48807(class_1297 source) {
        return new class_1282(class_8111.field_42331, source, source);
    }
}

// Stand-in for Minecraft's LivingEntity (class_1309); see README.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

/**
 * A living entity: health, attributes (from the type's registered defaults), status effects kept
 * in a map and ticked, equipment, and damage that fires Fabric's ALLOW_DAMAGE, lowers health and
 * calls {@link #method_6078} (onDeath) when it reaches zero. A dead mob is removed 20 ticks after
 * death.
 */
public class class_1309 extends class_1297 {
    private final class_5131 attributes;
    private final Map<class_6880<class_1291>, class_1293> activeStatusEffects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private float health;
    private boolean dead;
    private class_1309 attacker;
    private int lastAttackedTime;
    private class_1309 attacking;
    private float movementSpeed;
    private boolean jumping;

    /** headYaw */
    public float field_6241;
    /** bodyYaw */
    public float field_6283;
    /** sidewaysSpeed, upwardSpeed, forwardSpeed: the movement input. */
    public float field_6212, field_6227, field_6250;
    /** hurtTime */
    public int field_6235;
    /** deathTime */
    public int field_6213;
    /** handSwinging */
    public boolean field_6252;
    /** preferredHand */
    public class_1268 field_6266;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.attributes = new class_5131(class_5135.method_26873(type));
        this.health = this.method_6063();
    }

    // ---- attributes ----
    /** createLivingAttributes */
    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861()
                .method_26867(class_5134.field_23716)
                .method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23719)
                .method_26867(class_5134.field_23724)
                .method_26867(class_5134.field_23725)
                .method_26867(class_5134.field_47761);
    }
    public class_5131 method_6127() { return attributes; }
    public class_1324 method_5996(class_6880<class_1320> attribute) { return attributes.method_45329(attribute); }
    public double method_45325(class_6880<class_1320> attribute) { return attributes.method_45327(attribute); }
    public double method_45326(class_6880<class_1320> attribute) { return attributes.method_45328(attribute); }

    // ---- health ----
    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0.0F, Math.min(health, method_6063())); }
    public float method_6063() { return (float) method_45325(class_5134.field_23716); }
    /** heal */
    public void method_6025(float amount) {
        if (health > 0.0F) method_6033(health + amount);
    }
    public boolean method_29504() { return health <= 0.0F; }
    @Override public boolean method_5805() { return !method_31481() && health > 0.0F; }

    // ---- attacker / target ----
    public class_1309 method_6065() { return attacker; }
    public void method_6015(class_1309 attacker) {
        this.attacker = attacker;
        this.lastAttackedTime = this.field_6012;
    }
    public int method_6117() { return lastAttackedTime; }
    public class_1309 method_6052() { return attacking; }
    public void method_6114(class_1297 target) { this.attacking = target instanceof class_1309 l ? l : null; }
    /** canTarget: alive and not a creative or spectator player. */
    public boolean method_18395(class_1309 target) {
        return !(target instanceof class_1657 p && (p.method_7337() || p.method_7325())) && target.method_5805();
    }
    /** tryAttack: deals this entity's attack damage to the target as a mob attack. */
    public boolean method_6121(class_1297 target) {
        this.method_6114(target);
        float damage = attributes.method_45331(class_5134.field_23721) ? (float) method_45325(class_5134.field_23721) : 0.0F;
        // Only the attack-damage attribute value is dealt, with no knockback or enchantment bonus,
        // unlike Minecraft's MobEntity attack. In Minecraft, a plain LivingEntity attack deals no
        // damage and returns false.
        return target.method_5643(method_48923().method_48812(this), damage);
    }

    /** canSee: nothing blocks the line from these eyes to the entity's eyes (same world only). */
    public boolean method_6057(class_1297 entity) {
        if (entity.method_37908() != method_37908()) return false;
        class_243 from = method_33571();
        class_243 to = entity.method_33571();
        if (from.method_1025(to) > 128.0 * 128.0) return false;
        class_239 hit = method_37908().method_17742(new class_3959(from, to, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, this));
        return hit.method_17783() == class_239.class_240.field_1333;
    }

    // ---- damage and death ----
    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (method_5679(source)) return false;
        if (method_37908() != null && method_37908().method_8608()) return false;
        if (method_29504()) return false;
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        if (source.method_5529() instanceof class_1309 living) method_6015(living);
        this.field_6235 = 10;
        // Health drops by the whole amount here, with no armor, resistance or enchantment
        // reduction and no invulnerability window after a recent hit, unlike Minecraft's
        // LivingEntity.
        method_6033(health - amount);
        if (method_29504()) method_6078(source);
        return true;
    }

    /** onDeath: marks the entity dead and drops its equipment on the server. */
    public void method_6078(class_1282 damageSource) {
        if (method_31481() || dead) return;
        dead = true;
        if (method_37908() != null && !method_37908().method_8608()) {
            // Only equipment drops here; in Minecraft, a death also drops loot-table items and
            // experience.
            method_16077(damageSource, damageSource.method_5529() instanceof class_1657);
        }
    }

    /** dropEquipment: nothing by default. */
    protected void method_16077(class_1282 damageSource, boolean causedByPlayer) {}

    /** tickInVoid: out-of-world damage each tick far below the world. */
    @Override
    protected void method_5825() { method_5643(method_48923().method_48829(), 4.0F); }

    /** kill: generic-kill damage of any size. */
    @Override
    public void method_5768() { method_5643(method_48923().method_51847(), Float.MAX_VALUE); }

    // ---- status effects ----
    public boolean method_6092(class_1293 effect) { return method_37222(effect, null); }
    /** addStatusEffect(effect, source): a new effect is applied; a stronger or longer one upgrades the old. */
    public boolean method_37222(class_1293 effect, class_1297 source) {
        class_6880<class_1291> type = effect.method_5579();
        class_1293 current = activeStatusEffects.get(type);
        if (current == null) {
            activeStatusEffects.put(type, effect);
            type.comp_349().method_52520(this, effect.method_5578());
            return true;
        }
        return current.method_5590(effect);
    }
    public boolean method_6059(class_6880<class_1291> effect) { return activeStatusEffects.containsKey(effect); }
    public class_1293 method_6112(class_6880<class_1291> effect) { return activeStatusEffects.get(effect); }
    public boolean method_6016(class_6880<class_1291> effect) {
        class_1293 removed = activeStatusEffects.remove(effect);
        if (removed == null) return false;
        effect.comp_349().method_5562(attributes);
        return true;
    }
    public Collection<class_1293> method_6026() { return Collections.unmodifiableCollection(activeStatusEffects.values()); }
    public Map<class_6880<class_1291>, class_1293> method_6088() { return activeStatusEffects; }
    public boolean method_6012() {
        boolean any = !activeStatusEffects.isEmpty();
        for (class_6880<class_1291> type : new ArrayList<>(activeStatusEffects.keySet())) method_6016(type);
        return any;
    }
    /** tickStatusEffects: each effect updates once; finished ones are removed. */
    protected void method_6050() {
        for (class_6880<class_1291> type : new ArrayList<>(activeStatusEffects.keySet())) {
            class_1293 instance = activeStatusEffects.get(type);
            if (instance == null) continue;
            if (!instance.method_5585(this, () -> {})) {
                if (activeStatusEffects.get(type) == instance) method_6016(type);
            }
        }
    }
    @Override
    public void method_5650(class_1297.class_5529 reason) {
        super.method_5650(reason);
        for (class_1293 instance : new ArrayList<>(activeStatusEffects.values())) {
            instance.method_5579().comp_349().method_58617(this, instance.method_5578(), reason);
        }
    }

    // ---- equipment ----
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : method_6079();
    }
    public void method_6122(class_1268 hand, class_1799 stack) {
        method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }
    @Override
    public Iterable<class_1799> method_5661() {
        List<class_1799> armor = new ArrayList<>();
        for (class_1304 slot : class_1304.values()) if (slot.method_46643()) armor.add(method_6118(slot));
        return armor;
    }
    @Override
    public class_1799 method_59958() { return method_6047(); }
    /**
     * The main arm is fixed to the right here, while in Minecraft a mob can be left-handed and a
     * player follows their own setting.
     */
    public class_1306 method_6068() { return class_1306.field_6183; }
    /** swingHand */
    public void method_6104(class_1268 hand) {
        this.field_6252 = true;
        this.field_6266 = hand;
    }

    // ---- using an item ----
    private class_1799 activeItemStack = class_1799.field_8037;
    private class_1268 activeHand;
    private int itemUseTimeLeft;

    /** setCurrentHand: starts using the stack in that hand for its use time. */
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        this.activeItemStack = stack;
        this.activeHand = hand;
        this.itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
    }
    public boolean method_6115() { return !activeItemStack.method_7960(); }
    public class_1799 method_6030() { return activeItemStack; }
    public class_1268 method_6058() { return activeHand; }
    public int method_6014() { return itemUseTimeLeft; }
    /** clearActiveItem */
    public void method_6021() {
        this.activeItemStack = class_1799.field_8037;
        this.activeHand = null;
        this.itemUseTimeLeft = 0;
    }
    /** tickActiveItemStack: counts the use down; at zero the item finishes (consumeItem). */
    protected void method_6076() {
        if (!method_6115()) return;
        if (method_5998(activeHand) != activeItemStack) {
            method_6021();
            return;
        }
        if (--itemUseTimeLeft <= 0 && method_37908() != null && !method_37908().method_8608()) {
            class_1268 hand = activeHand;
            class_1799 result = activeItemStack.method_7909().method_7861(activeItemStack, method_37908(), this);
            if (result != activeItemStack) method_6122(hand, result);
            method_6021();
        }
    }

    // ---- movement ----
    public float method_6029() { return movementSpeed; }
    public void method_6125(float speed) { this.movementSpeed = speed; }
    /**
     * The jump flag is only stored and nothing in this stub reads it; in Minecraft, tickMovement
     * makes the entity jump while the flag is set.
     */
    public void method_6100(boolean jumping) { this.jumping = jumping; }
    /** updateLimbs: limb animation only (nothing to do here). */
    public void method_29242(boolean flutter) {}
    /** teleport(x, y, z, particleEffects): moves there; always succeeds in the stand-in host. */
    public boolean method_6082(double x, double y, double z, boolean particleEffects) {
        method_20620(x, y, z);
        return true;
    }
    /** isClimbing */
    public boolean method_6101() { return false; }
    @Override public boolean method_5810() { return method_5805() && !method_7325(); }
    @Override public boolean method_5863() { return !method_31481(); }
    @Override public float method_5791() { return field_6241; }
    @Override public void method_5847(float headYaw) { this.field_6241 = headYaw; }
    @Override public void method_5636(float bodyYaw) { this.field_6283 = bodyYaw; }

    @Override
    public void method_5773() {
        super.method_5773();
        method_6076();
        method_6007();
        if (field_6235 > 0) field_6235--;
    }

    @Override
    public void method_5670() {
        super.method_5670();
        if (method_29504()) {
            dead = true;
            if (++field_6213 >= 20 && !method_31481()) method_5650(class_1297.class_5529.field_26998);
        }
        method_6050();
    }

    /** tickMovement: moves by the current input through {@link #method_6091}. */
    public void method_6007() {
        if (method_29504()) return;
        method_6091(new class_243(field_6212, field_6227, field_6250));
    }

    /**
     * travel: walks by the movement input (turned by the yaw, at the movement speed) plus the
     * velocity, then damps the velocity (no gravity or block collision in the stand-in host).
     */
    public void method_6091(class_243 movementInput) {
        class_243 walk = class_243.field_1353;
        double len = movementInput.method_1027();
        if (len > 1.0E-7 && movementSpeed > 0.0F) {
            class_243 in = (len > 1.0 ? movementInput.method_1029() : movementInput).method_1021(movementSpeed);
            double s = Math.sin(Math.toRadians(method_36454()));
            double c = Math.cos(Math.toRadians(method_36454()));
            walk = new class_243(in.field_1352 * c - in.field_1350 * s, in.field_1351, in.field_1350 * c + in.field_1352 * s);
        }
        class_243 v = method_18798();
        class_243 move = v.method_1019(walk);
        if (move.method_1027() > 0.0) method_5784(class_1313.field_6308, move);
        if (v.method_1027() > 0.0) method_18800(v.field_1352 * 0.91, v.field_1351 * 0.98, v.field_1350 * 0.91);
    }
}

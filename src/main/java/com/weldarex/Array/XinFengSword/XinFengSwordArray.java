/*
 * Runs a flying-sword array tied to one player and the array eye whose position is attached to
 * them. tick, called per player, checks that the eye is present, within range and holding the
 * diagram, keeps the controller effect topped up, and keeps one sword entity per pedestal in step
 * with what the pedestal holds. Per-eye state lives in the eye's data slot and records sword
 * entity ids by direction index; lockTarget reads that state to aim a sword, and stop clears it
 * together with the player's attachment and effect.
 */
package com.weldarex.Array.XinFengSword;

import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.block.blockentity.ArraySit.ArraySitEntity;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;
import com.weldarex.entity.CastEntity.XinFengSwordEntity;
import com.weldarex.item.ArrayDiagram.XinFengSwordDiagram;
import com.weldarex.tags.tmwItemTags;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

public class XinFengSwordArray {

    /**
     * Index order here is the key in swordIds and the index given to each sword entity, so
     * reordering moves swords between pedestals.
     */
    private static final class_2350[] DIRECTIONS = new class_2350[]{
            class_2350.field_11043,
            class_2350.field_11035,
            class_2350.field_11039,
            class_2350.field_11034
    };

    /**
     * Compared as a square against squared distance: a holder more than 50 blocks from the eye's
     * center stops the array.
     */
    private static final double RANGE = 50.0;
    private static final long RESPAWN_COOLDOWN_TICKS = 300;
    private static final int SPAWN_MANA_COST = 5;

    /**
     * swordIds maps direction index to the live sword's entity id; nextRespawnTime is a world time
     * in ticks.
     */
    private static class ArrayState {
        final Map<Integer, Integer> swordIds = new HashMap<>();
        long nextRespawnTime = 0;
    }

    public static void tick(class_3222 holder) {
        class_3218 world = holder.method_51469();
        class_2338 eyePos = holder.getAttached(tmwComponent.EYE_POS);
        if (eyePos == null) {
            stop(holder);
            return;
        }

        if (holder.method_5707(class_243.method_24953(eyePos)) > RANGE * RANGE) {
            double dist = Math.sqrt(holder.method_5707(class_243.method_24953(eyePos)));
            stop(holder);
            return;
        }

        class_2586 be = world.method_8321(eyePos);
        if (!(be instanceof BaseArrayEyeBlockEntity eye) || !(eye.method_5438(0).method_7909() instanceof XinFengSwordDiagram)) {
            stop(holder);
            return;
        }

        class_1293 instance = holder.method_6112(tmwEffect.SWORDARRAYCONTROLLER_EFFECT);
        // Refreshed to 200 ticks whenever it is missing or under 100, so calls more often than
        // every 100 ticks keep it from running out.
        if (instance == null || instance.method_5584() < 100) {
            holder.method_6092(new class_1293(tmwEffect.SWORDARRAYCONTROLLER_EFFECT, 200, 0, false, false, true));
        }

        ArrayState state = getOrCreateState(eye);

        // Ids whose entity is gone or no longer a sword are dropped first, so the loop below sees
        // a killed sword as missing and may replace it.
        state.swordIds.entrySet().removeIf(e -> !(world.method_8469(e.getValue()) instanceof XinFengSwordEntity));

        // Read once before the loop, so several swords can spawn in the same tick before the
        // cooldown is set.
        boolean cooling = world.method_8510() < state.nextRespawnTime;
        boolean spawned = false;

        for (int i = 0; i < DIRECTIONS.length; i++) {
            class_2338 basePos = eyePos.method_10079(DIRECTIONS[i], 5);
            class_1799 storedSword = class_1799.field_8037;
            float damage = 0f;

            if (world.method_8321(basePos) instanceof ArraySitEntity sit) {
                class_1799 stack = sit.method_5438(0);
                // Only a non-empty stack carrying the LING_SWORD tag counts; anything else leaves
                // the slot treated as empty.
                if (!stack.method_7960() && stack.method_31573(tmwItemTags.LING_SWORD)) {
                    storedSword = stack.method_7972();
                    damage = getAttackDamage(stack);
                }
            }

            boolean alive = state.swordIds.containsKey(i);

            // A sword on the pedestal with no live entity spawns one, and a live entity with an
            // empty pedestal is discarded; both present or both absent leaves things as they are.
            if (!storedSword.method_7960() && !alive) {
                if (cooling) continue;

                // Mana is paid per sword, 5 each, so filling all four pedestals at once costs 20.
                if (!XinFengSwordDiagram.consumeMana(world, eyePos, SPAWN_MANA_COST)) {
                    class_2561 t = class_2561.method_43470(String.format("灵力不足，无法生成飞剑"));
                    holder.method_43496(t);
                    continue; // 本次生成跳过，下一个方向继续尝试
                }

                XinFengSwordEntity swordEntity = new XinFengSwordEntity(world, holder, eyePos, i, storedSword, damage);
                world.method_8649(swordEntity);
                state.swordIds.put(i, swordEntity.method_5628());
                spawned = true;
            } else if (storedSword.method_7960() && alive) {
                class_1297 e = world.method_8469(state.swordIds.get(i));
                if (e != null) e.method_31472();
                state.swordIds.remove(i);
            }
        }

        // Example: swords spawn at tick 1000, so nextRespawnTime becomes 1300 and a sword lost at
        // 1100 cannot come back before 1300.
        if (spawned) {
            state.nextRespawnTime = world.method_8510() + RESPAWN_COOLDOWN_TICKS;
        }
    }

    public static void lockTarget(class_3222 holder, int targetId) {
        if (!holder.method_6059(tmwEffect.SWORDARRAYCONTROLLER_EFFECT)) {
            return;
        }
        class_3218 world = holder.method_51469();
        // The target must be a living entity that is alive and within 30 blocks (900 squared) of
        // the holder.
        if (!(world.method_8469(targetId) instanceof class_1309 living) || !living.method_5805()) {
            return;
        }
        if (holder.method_5858(living) > 900.0) {
            return;
        }
        class_2338 eyePos = holder.getAttached(tmwComponent.EYE_POS);
        if (eyePos == null) {
            return;
        }
        class_2586 be = world.method_8321(eyePos);
        if (!(be instanceof BaseArrayEyeBlockEntity eye) || eye.data == null || eye.data.isEmpty()) {
            return;
        }
        Object d = eye.data.get();
        // Unlike tick, this never creates state; with no ArrayState on the eye there are no swords
        // to aim.
        if (!(d instanceof ArrayState state)) {
            return;
        }
        XinFengSwordEntity chosen = null;
        XinFengSwordEntity fallback = null;
        // Prefers the first idle sword met in the map's iteration; if none is idle, the first live
        // sword is retargeted instead.
        for (int id : state.swordIds.values()) {
            if (world.method_8469(id) instanceof XinFengSwordEntity sword) {
                if (fallback == null) {
                    fallback = sword;
                }
                if (chosen == null && sword.isIdle()) {
                    chosen = sword;
                }
            }
        }
        if (chosen == null) {
            chosen = fallback;
        }
        if (chosen == null) {
            return;
        }
        chosen.setTarget(living);
        // The target also receives a 40-tick status effect at amplifier 0.
        living.method_6092(new class_1293(class_1294.field_5912, 40, 0));
    }

    public static void stop(class_3222 holder) {
        class_3218 world = holder.method_51469();
        int count = 0;
        class_2338 eyePos = holder.getAttached(tmwComponent.EYE_POS);
        if (eyePos != null) {
            class_2586 be = world.method_8321(eyePos);
            if (be instanceof BaseArrayEyeBlockEntity eye) {
                // Only swords recorded in the eye's state are removed; with no eye at the position
                // the attachment and effect are still cleared.
                count = clearSwords(world, eye);
            }
        }

        holder.removeAttached(tmwComponent.EYE_POS);
        holder.method_6016(tmwEffect.SWORDARRAYCONTROLLER_EFFECT);
    }

    private static ArrayState getOrCreateState(BaseArrayEyeBlockEntity eye) {
        // eye.data may be null, empty or hold another object; each of these cases gets a fresh
        // ArrayState that replaces it.
        if (eye.data != null && eye.data.isPresent()) {
            Object d = eye.data.get();
            if (d instanceof ArrayState s) return s;
        }
        ArrayState s = new ArrayState();
        eye.data = Optional.of(s);
        return s;
    }

    private static int clearSwords(class_3218 world, BaseArrayEyeBlockEntity eye) {
        int count = 0;
        if (eye.data != null && eye.data.isPresent()) {
            Object d = eye.data.get();
            if (d instanceof ArrayState state) {
                for (int id : state.swordIds.values()) {
                    if (world.method_8469(id) instanceof XinFengSwordEntity sword) {
                        sword.method_31472();
                        count++;
                    }
                }
                state.swordIds.clear();
            }
        }
        // Set to null rather than emptied; getOrCreateState and lockTarget both accept null.
        eye.data = null;
        return count;
    }

    private static float getAttackDamage(class_1799 stack) {
        // Returns 0 when the stack has no attribute-modifier component.
        class_9285 component = stack.method_57824(class_9334.field_49636);
        if (component == null) {
            return 0f;
        }
        float damage = 0f;
        // Adds the value of every modifier on the attack-damage attribute, so modifiers of 6.0 and
        // 2.0 give 8.0.
        for (class_9285.class_9287 entry : component.comp_2393()) {
            if (entry.comp_2395().equals(class_5134.field_23721)) {
                damage += entry.comp_2396().comp_2449();
            }
        }
        return damage;
    }
}

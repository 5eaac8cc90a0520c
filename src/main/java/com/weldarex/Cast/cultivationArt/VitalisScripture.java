/*
 * Sets up a charged healing art. A successful cast pays mana and applies VITALISSCRIPTURE_EFFECT
 * for 40 ticks per charge; for players it also records proficiency, sneak state and a charge count
 * in static maps. Each later call to Cast spends one charge, updates the client charge bar through
 * CastChargeHudPacketS2C, and heals either the player alone or every living entity in a box around
 * the player when isSneaking is true.
 */
package com.weldarex.Cast.cultivationArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;
import com.weldarex.network.packets.CastChargeHudPacketS2C;
import com.weldarex.particles.ParticleRingSystem;
import com.weldarex.particles.tmwParticle;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class VitalisScripture extends CastProf implements CastList.SpellHandler, MobCastHandler  {
    /**
     * Both public maps are keyed by the player object and hold values captured at cast time: sneak
     * state here and proficiency below.
     */
    public static final Map<class_3222, Boolean> vitalisScriptureBools = new HashMap<>();
    public static final Map<class_3222, Float> vitalisScriptureAdds = new HashMap<>();

    /**
     * Charge counts keyed by UUID; Cast reads a missing entry as EMPTY.
     */
    private static final Map<UUID, timesData> playerChargetimes = new HashMap<>();

    //充能的总次数与剩余次数
    private record timesData(int max, int cur) {
        public static final timesData EMPTY = new timesData(0, 0);
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        // The cooldown of 200 is taken before the attempt and is reset to 0 on failure.
        if (CastCooldownManager.CanStart(player, CastList.VITALISSCRIPTURE_ART, 200)) {
            if (castVitalisScripture(player, getPro(player))) {
                // The stored proficiency and the charge count are read before addPro, so they
                // reflect proficiency before this cast's gain.
                vitalisScriptureAdds.put(player, getPro(player));
                vitalisScriptureBools.put(player, player.method_5715());
                // pro 120 gives 2 + 2.4, truncated to 4 charges; castVitalisScripture derived the
                // same count from the same proficiency for the effect length.
                int x = (int) (2f + getPro(player) / 50f);
                addPro(player, class_5819.method_43047().method_43057() * (1f + class_5819.method_43047().method_43057()));
                playerChargetimes.put(player.method_5667(), new timesData(x, x));
                // The charge bar starts full at 1f.
                ServerPlayNetworking.send(player, new CastChargeHudPacketS2C(CastList.VITALISSCRIPTURE_ART, 1f));
            } else {
                // 施法未成，不占用冷却
                CastCooldownManager.setCooldown(player.method_5667(), CastList.VITALISSCRIPTURE_ART, 0);
            }
        }
    }

    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        // Mobs only get the effect; no charge entry or stored proficiency is recorded for them.
        return castVitalisScripture(caster, getMobPro(caster));
    }

    public static boolean castVitalisScripture(class_1309 player, float pro) {

        if (player == null || !(player.method_37908() instanceof class_3218 world))
            return false;

        EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data == null) return false;
        // Costs 5 from the first of the five mana amounts.
        if (!data.ReduceSpellMana(5, 0, 0, 0, 0, false, null, player))
            return false;

        int x = (int) (2f + pro / 50f);

        player.method_6092(new class_1293(
                tmwEffect.VITALISSCRIPTURE_EFFECT,
                40 * x,
                0, false, true, true
        ));

        // No particle ring is spawned while the caster sneaks.
        if (!player.method_5715()) {
            ParticleRingSystem.spawnParticleRing(
                    world,
                    player.method_19538().method_1031(0, 1, 0),
                    tmwParticle.WOODENMANA_PARTICLE,
                    (int)(100f + pro / 40f),
                    360f / (100f + pro / 40f),
                    1f, true
            );
        }

        return true;
    }

    public static void Cast(class_3222 player, float add, boolean isSneaking) {
        if (player.method_37908().method_8608())
            return;

        // Each call spends one charge: max 4 and cur 4 store cur 3 and send 0.75. When cur is 1 or
        // the entry is missing, the entry is removed and 0 is sent, and the heal below still runs
        // in both cases.
        timesData data = playerChargetimes.getOrDefault(player.method_5667(), timesData.EMPTY);
        UUID id = player.method_5667();
        int max = data.max;
        int cur = data.cur;
        if (cur - 1 > 0) {
            playerChargetimes.replace(id, new timesData(max, (cur - 1)));
            float progress =  (float)( cur - 1) / max;
            ServerPlayNetworking.send(player, new CastChargeHudPacketS2C(CastList.VITALISSCRIPTURE_ART, progress));
        }
        else {
            playerChargetimes.remove(id);
            ServerPlayNetworking.send(player, new CastChargeHudPacketS2C(CastList.VITALISSCRIPTURE_ART, 0f));
        }

        class_3218 world = player.method_51469();

        if (isSneaking) {
            // The box reaches 5 + add/40 from the player on each axis: add 100 gives a 15-block
            // cube centred on the player.
            class_238 box = new class_238(
                    player.method_23317() - 5 - add / 40f, player.method_23318() - 5 - add / 40f, player.method_23321() - 5 - add / 40f,
                    player.method_23317() + 5 + add / 40f, player.method_23318() + 5 + add / 40f, player.method_23321() + 5 + add / 40f
            );
            // The predicate accepts every living entity, so the caster and any mob in the box are
            // healed as well.
            for (class_1309 entity : world.method_8390(class_1309.class, box, e -> true)) {
                // add 100 heals 6 per entity.
                entity.method_6025(5f + add / 100f);
                world.method_14199(class_2398.field_11211,
                        entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                        5, 1.0, 1.0, 1.0, 0.1);
            }
            world.method_8396(null, player.method_24515(),
                    class_3417.field_14815, class_3419.field_15248, 1f, 1f);
        }

        else {
            // The solo heal is larger: add 100 heals 25.
            player.method_6025(15f + add / 10f);
            world.method_14199(class_2398.field_11211,
                    player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                    5, 1.0, 1.0, 1.0, 0.1);
            world.method_8396(null, player.method_24515(),
                    class_3417.field_14815, class_3419.field_15248, 1f, 1f);
        }
    }

    @Override
    public class_2960 getCastId() {
        return CastList.VITALISSCRIPTURE_ART;
    }
}

/*
 * Creates a rain curtain by spawning a RainCurtainEntity at a chosen point, with a sound and a
 * burst of particles, after charging a fixed 15 mana. Players pick the point from a targeted
 * entity, the looked-at block, or a point 30 blocks along their view. Mobs use their target's
 * position. A player's cooldown starts first and is cleared again if mana runs short. Proficiency
 * grows only after the curtain is spawned.
 */
package com.weldarex.Cast.MartialArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.CastEntity.RainCurtainEntity;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class RainCurtainSkill extends CastProf implements CastList.SpellHandler, MobCastHandler {
  /**
   * The cost is fixed and charged through the fifth ReduceSpellMana slot, for both players and
   * mobs.
   */
  public static final int MANA_COST = 15;

  public static final double RADIUS = 20.0;
  public static final int DURATION = 600;
  public static final int NEEDLE_INTERVAL = 2;
  public static final int SPAWN_HEIGHT = 20;
  /**
   * Range in blocks for the target distance check, the raycast and the fallback point.
   */
  public static final double MAX_RANGE = 30.0;
  public static final int COOLDOWN_TICKS = 1200;

  @Override
  public class_2960 getCastId() {
      return CastList.RAINCURTAIN_ART;
  }

  /**
   * Mobs need hasValidTarget to pass and skip the cooldown and proficiency gain. The curtain is
   * centred on the target's position, and the world is cast to a server world.
   */
  @Override
  public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
      if (!hasValidTarget(caster, target)) return false;
      EntityManaData data = getCastManaData(caster);
      if (data == null) return false;
      if (!data.ReduceSpellMana(0, 0, 0, 0, MANA_COST, false, null, caster)) return false;
      spawnRainCurtain((class_3218) caster.method_37908(), caster, target.method_19538());
      return true;
  }

  @Override
  public void cast(class_3222 player, @Nullable UUID targetId) {
      EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
      if (data == null) return;

      // The cooldown is 1200 ticks minus proficiency, so pro 200 gives 1000 ticks. It starts
      // before the mana check.
      if (!CastCooldownManager.CanStart(player, CastList.RAINCURTAIN_ART, (int) (COOLDOWN_TICKS - getPro(player)))) return;

      class_243 center = resolveCenter(player, targetId);
      if (center == null) {
          player.method_7353(class_2561.method_43470("未瞄准有效目标").method_27692(class_124.field_1075), true);
          return;
      }

      if (!data.ReduceSpellMana(0, 0, 0, 0, MANA_COST, false, null, player)) {
          // 灵力不足时施法未成，不占用冷却
          CastCooldownManager.setCooldown(player.method_5667(), CastList.RAINCURTAIN_ART, 0);
          return;
      }

      spawnRainCurtain(player.method_51469(), player, center);
      // The gain is one random float in [0,1) times (1 + another), so it falls between 0 and just
      // under 2.
      addPro(player, class_5819.method_43047().method_43057() * (1 + class_5819.method_43047().method_43057()));
  }

  @Nullable
  private static class_243 resolveCenter(class_3222 player, @Nullable UUID targetId) {
      class_3218 world = player.method_51469();
      if (targetId != null) {
          class_1297 target = world.method_14190(targetId);
          if (target != null && target.method_5805() && player.method_5858(target) <= MAX_RANGE * MAX_RANGE) {
              return target.method_19538();
          }
      }

      class_239 hitResult = player.method_5745(MAX_RANGE, 1.0f, false);
      if (hitResult instanceof class_3965 blockHitResult) {
          class_2338 pos = blockHitResult.method_17777();
          // The +1 widens the squared limit to 901, about 30.02 blocks, measured to the block
          // centre rather than the hit face.
          if (player.method_5707(class_243.method_24953(pos)) <= MAX_RANGE * MAX_RANGE + 1) {
              return class_243.method_24953(pos);
          }
      }

      return player.method_33571().method_1019(player.method_5828(1.0f).method_1029().method_1021(MAX_RANGE));
  }

  /**
   * The spawn result is not checked, so the sound and particles always play. The 60 particles
   * spread about 10 blocks horizontally and 1 vertically around a point half a block above the
   * centre.
   */
  public static void spawnRainCurtain(class_3218 world, class_1309 caster, class_243 center) {
      RainCurtainEntity curtain = new RainCurtainEntity(world, caster, center);
      world.method_8649(curtain);
      world.method_8396(null, class_2338.method_49638(center), class_3417.field_14946, class_3419.field_15248, 1.0f, 1.0f);
      world.method_14199(class_2398.field_11202, center.field_1352, center.field_1351 + 0.5, center.field_1350, 60, 10.0, 1.0, 10.0, 0.1);
  }
}

/*
 * Talisman action that teleports the selected living entity to the block it is looking at, within
 * maxRange, and marks both the departure and arrival spots with lightning. The look raycast
 * decides the outcome: on a miss nothing moves and the original context goes on unchanged, and on
 * a hit the chain continues with the entity explicitly selected. maxRange comes from the codec,
 * with a default of 50, or from read, and it also drives the mana cost.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3965;

public final class BlinkTali implements TalismanAction {
  public double maxRange;
  public static final MapCodec<BlinkTali> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
      Codec.DOUBLE.optionalFieldOf("maxRange", 50D).forGetter(BlinkTali::maxRange)).apply(instance,
          BlinkTali::new));
  public static final Codec<BlinkTali> CODEC = MAP_CODEC.codec();

  public BlinkTali(double maxRange) {
    this.maxRange = maxRange;
  }

  public double maxRange() {
    return maxRange;
  }

  public void setMaxRange(double maxRange) {
    this.maxRange = maxRange;
  }

  @Override
  public class_2960 getIcon() {
    return class_2960.method_60655("tmw", "textures/cast/lightning_style_art.png");
  }

  @Override
  public class_2561 getName() {
    return class_2561.method_43471("talisman.action.blink_tali");
  }

  @Override
  public void execute(ActionContext ctx) {
    // Client worlds return at once without continuing the chain.
    if (ctx.world().method_8608())
      return;

    ActionContext newCtx = ctx;
    class_1297 entity = ctx.selectEntity();
    if (entity != null && entity.method_5805() && entity instanceof class_1309 livingEntity) {

      // 在服务器端创建闪电效果

      if (ctx.world() instanceof class_3218 world) {

        class_243 startPos = livingEntity.method_19538();

        // 计算目标位置
        class_239 hitResult = livingEntity.method_5745(maxRange(), 1.0f, false);
        if (hitResult instanceof class_3965 blockHitResult
            && blockHitResult.method_17783() != class_239.class_240.field_1333) {
          class_2338 hitPos = blockHitResult.method_17777();
          class_243 targetPos = class_243.method_24953(hitPos);

          // 更新实体位置
          livingEntity.method_6082(targetPos.field_1352, targetPos.field_1351 + 1, targetPos.field_1350, false);
          // 在起始点创建闪电
          spawnLightning(world, startPos);

          // The position is read after the teleport, so this second bolt lands at the arrival
          // point.
          spawnLightning(world, livingEntity.method_19538());

          // 播放粒子效果
          world.method_14199(class_2398.field_17909,
              livingEntity.method_23317(), livingEntity.method_23318() + 1, livingEntity.method_23321(),
              1, 0, 0, 0, 0);

          newCtx = ctx.withSelectedEntity(livingEntity);

        }
      }
    }

    // 调用下一个动作
    TalismanAction.DoNextAction(newCtx);
  }

  private static void spawnLightning(class_3218 world, class_243 pos) {
    class_1538 lightning = new class_1538(class_1299.field_6112, world);
    lightning.method_24203(pos.field_1352, pos.field_1351, pos.field_1350);
    lightning.method_29498(true); // 设置为装饰性闪电，不会造成伤害
    world.method_8649(lightning);
  }

  @Override
  public ManaRequirement getManaRequirement() {
    // Cost is three times the range, made positive and truncated, in all five slots: range 50
    // costs 150 in each slot, and range 2.5 costs 7 in each.
    int base = (int) Math.abs(3 * maxRange());
    return new ManaRequirement(base, base, base, base, base);
  }

  @Override
  public void write(class_2540 buf) {
    buf.method_10814(TalismanAction.getTypeKey(this));
    // The range travels as a double after the type key, and read takes only that double.
    buf.method_52940(maxRange());
  }

  public static BlinkTali read(class_2540 buf) {
    return new BlinkTali(buf.readDouble());
  }
}

/*
 * Draws ManaProtectionEntity as a tinted translucent shell. GeckoLib gets geometry and animation
 * from ManaProtectionModel, but every draw uses one shared class_1921 built in a static field. The
 * vertex colour comes from the entity's packed ARGB value, with its alpha scaled down.
 * getRenderType and getRenderColor are the hooks GeoEntityRenderer calls while rendering; the
 * method_3936 override only delegates.
 */
package com.weldarex.client.entity.ParticleEntity.ManaProtectionEntity;

import com.weldarex.entity.particleEntity.ManaProtectionEntity;

import net.minecraft.class_1921;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4668;
import net.minecraft.class_5617;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.util.Color;

public class ManaProtectionRenderer extends GeoEntityRenderer<ManaProtectionEntity> {

  /**
   * Built once when the class loads and shared by all instances. Its texture is hard-coded to the
   * same "tmw" path that ManaProtectionModel returns, so a change to either path must be mirrored
   * in the other.
   */
  private static final class_1921 PROTECTION_LAYER = class_1921.method_24049(
      "mana_protection",
      class_290.field_1580,
      class_293.class_5596.field_27382,
      256,
      true,
      false,
      class_1921.class_4688.method_23598()
          .method_34578(class_4668.field_29407)
          .method_34577(new class_4668.class_4683(class_2960.method_60655("tmw", "textures/entity/mana_protection.png"), false, false))
          .method_23615(class_4668.field_21370)
          .method_23603(class_4668.field_21345)
          .method_23608(class_4668.field_21383)
          .method_23611(class_4668.field_21385)
          .method_23616(class_4668.field_21350)
          .method_23604(class_4668.field_21348)
          .method_23617(false));

  /**
   * Multiplies whatever alpha the entity supplies, so the final alpha never exceeds 0.5.
   */
  private static final float OPACITY = 0.5f;

  public ManaProtectionRenderer(class_5617.class_5618 context) {
    super(context, new ManaProtectionModel());
  }

  @Override
  public @org.jetbrains.annotations.Nullable class_1921 getRenderType(ManaProtectionEntity animatable, class_2960 texture, @org.jetbrains.annotations.Nullable class_4597 bufferSource, float partialTick) {
    // The texture argument is ignored, so the model's texture reaches the screen only through
    // PROTECTION_LAYER's own copy of the path.
    return PROTECTION_LAYER;
  }

  @Override
  public Color getRenderColor(ManaProtectionEntity animatable, float partialTick, int packedLight) {
    // getColor is read as packed ARGB. For 0xFF3366CC this gives red 0.2, green 0.4, blue 0.8 and
    // alpha 1.0 × OPACITY = 0.5.
    int color = animatable.getColor();
    float red = ((color >> 16) & 0xFF) / 255f;
    float green = ((color >> 8) & 0xFF) / 255f;
    float blue = (color & 0xFF) / 255f;
    // The mask after the shift drops the sign bits of the top byte. A colour with no alpha byte,
    // such as 0x3366CC, ends up fully transparent.
    float alpha = ((color >> 24) & 0xFF) / 255f * OPACITY;
    return Color.ofARGB(alpha, red, green, blue);
  }

  @Override
  public void method_3936(ManaProtectionEntity entity, float entityYaw, float partialTicks, class_4587 poseStack,
      class_4597 bufferSource, int packedLight) {
    super.method_3936(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
  }
}

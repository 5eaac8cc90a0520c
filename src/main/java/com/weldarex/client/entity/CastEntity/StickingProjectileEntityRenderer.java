/*
 * Renderer for StickingProjectileEntity that produces no output: method_3936 has an empty body,
 * method_3931 returns null, and the constructor only passes the context to class_897.
 */
package com.weldarex.client.entity.CastEntity;

import com.weldarex.entity.CastEntity.StickingProjectileEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class StickingProjectileEntityRenderer extends class_897<StickingProjectileEntity> {
    public StickingProjectileEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public void method_3936(StickingProjectileEntity entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vc, int light) {
        // 不渲染任何内容
    }

    @Override
    public class_2960 method_3931(StickingProjectileEntity entity) {
        // No texture is needed because this renderer draws nothing.
        return null;
    }
}

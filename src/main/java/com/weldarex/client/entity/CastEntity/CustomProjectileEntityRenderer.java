/*
 * Renderer for CustomProjectileEntity with no drawing code of its own: the constructor hands the
 * context to class_897, and method_3931 returns null.
 */
package com.weldarex.client.entity.CastEntity;

import com.weldarex.entity.CustomProjectileEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class CustomProjectileEntityRenderer extends class_897<CustomProjectileEntity> {
    public CustomProjectileEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public class_2960 method_3931(CustomProjectileEntity entity) {
        // 不使用贴图
        return null;
    }
}

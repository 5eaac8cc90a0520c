/*
 * Status effect that, every 10 ticks, pulls nearby mobs and dropped items horizontally toward the
 * bearer. The effect tick calls the static StartCast with the amplifier as the pull strength.
 * StartCast runs only on the server and gathers the other entities within 20 blocks of the
 * bearer's box. It adds a flat XZ push to each one and keeps its vertical speed.
 */
package com.weldarex.effect;

import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_4081;

public class ShouYinEffect extends class_1291 {
    protected ShouYinEffect(class_4081 category, int color) {
        super(category, color);
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        StartCast(entity,amplifier);
        return true;
    }

    public boolean method_5552(int duration, int amplifier) {
        return duration % 10 == 0;
    }

    /**
     * The strength is the amplifier itself, so amplifier 0 adds nothing to any velocity.
     */
    public static void StartCast(class_1309 entity, int PULL_STRENGTH){
        class_1937 world = entity.method_37908();
        if (world.method_8608()) return; // 仅在服务端执行拉取逻辑
        class_238 box = entity.method_5829().method_1014(20);
        List<class_1297> entities = world.method_8335(entity, box);
        for (class_1297 e : entities) {
            // 允许拉取生物和掉落物
            if (!(e instanceof class_1309 || e instanceof class_1542)) continue;
            // The direction is flattened and re-normalized so the pull does not shrink with height
            // difference. A bearer offset by (3, 10, 4) from the target gives unit (0.6, 0, 0.8),
            // and strength 2 adds (1.2, 0, 1.6) to the target's velocity.
            class_243 toPlayer = entity.method_19538().method_1020(e.method_19538()).method_1029();

            // 横向拉取（忽略Y轴）
            class_243 horizontalDirection = new class_243(
                    toPlayer.field_1352,
                    0,
                    toPlayer.field_1350
            ).method_1029();

            // 计算新速度（仅修改XZ轴）
            double dx = horizontalDirection.field_1352 * PULL_STRENGTH;
            double dz = horizontalDirection.field_1350 * PULL_STRENGTH;
            double currentY = e.method_18798().field_1351; // 保持原有Y轴速度（如重力）
            // 设置速度并同步到客户端
            e.method_18800(
                    e.method_18798().field_1352 + dx,
                    currentY,
                    e.method_18798().field_1350 + dz
            );
            e.field_6037 = true; // 强制客户端更新速度
        }
    }
}

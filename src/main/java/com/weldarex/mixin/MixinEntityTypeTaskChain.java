/*
 * After the entity type's spawn method returns, copies a task list stored on the spawning item
 * stack onto the spawned entity when it is a LowTierGolemEntity.
 */
package com.weldarex.mixin;

import com.weldarex.component.CreatureTasks.CreatureTask;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.LivingEntity.LowTierGolem.LowTierGolemEntity;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3730;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1299.class)
public class MixinEntityTypeTaskChain {
    @Inject(method = "method_5894", at = @At("RETURN"))
    private void tmw$transferTaskChain(
            class_3218 world,
            @Nullable class_1799 stack,
            @Nullable class_1657 player,
            class_2338 pos,
            class_3730 spawnReason,
            boolean alignPosition,
            boolean invertY,
            CallbackInfoReturnable<class_1297> cir) {
        // 只对LowTierGolemEntity生效
        if (stack == null || stack.method_7960()) return;

        // 从印记物品读取任务链数据
        List<CreatureTask> tasks = stack.method_57824(tmwComponent.BOUND_TASK_LIST);
        // A missing or empty list leaves the entity without task data.
        if (tasks == null || tasks.isEmpty()) return;

        // 获取生成的实体实例（通过返回值获取，类型安全）
        class_1297 spawnedEntity = cir.getReturnValue();
        // The return value may be null or another entity type; the pattern match covers both.
        if (spawnedEntity instanceof LowTierGolemEntity golem) {
            // 绑定任务链到实体
            golem.setAttached(tmwComponent.CREATURE_TASK_DATA, List.copyOf(tasks));
        }
    }
}

/*
 * Implements a charm item that keeps a creature's UUID and a task chain on its item stack, then
 * makes that creature run the chain. Right-clicking a living non-player entity writes its UUID
 * into BOUND_CREATURE. Using the item in the air reads BOUND_TASK_LIST and BOUND_CREATURE,
 * resolves the UUID to a living entity and hands both to CreatureTaskRunner.start. The actions
 * share state only through these stack components, so a bind must come before a use, and nothing
 * in this class writes the task list. The tooltip reads the same two components.
 */
package com.weldarex.item.FuLu;

import com.weldarex.component.CreatureTasks.CreatureTask;
import com.weldarex.component.CreatureTasks.CreatureTaskRunner;
import com.weldarex.component.tmwComponent;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class CreatureCharmItem extends class_1792 {

    public CreatureCharmItem(class_1792.class_1793 settings) {
        super(settings.method_7889(1));
    }

    /**
     * 右击生物，绑定该生物
     */
    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        // This guard returns the same result as a successful bind but writes nothing, so the
        // component is only written past this check.
        if (user.method_37908().field_9236) {
            return class_1269.field_5812;
        }

        // 禁止绑定玩家
        if (entity instanceof class_1657) {
            user.method_7353(class_2561.method_43471("msg.creature_charm.bind_player"), true);
            // Refusal returns field_5811 rather than the field_5812 used on success, and the stack
            // is left unchanged.
            return class_1269.field_5811;
        }

        // 绑定生物
        stack.method_57379(tmwComponent.BOUND_CREATURE, entity.method_5667());
        user.method_7353(class_2561.method_43469("msg.creature_charm.bound", entity.method_5477()), true);
        return class_1269.field_5812;
    }

    /**
     * 空右键，让绑定的生物执行符箓上记录的任务链
     * 非创造模式下消耗符箓
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (world.method_8608()) return class_1271.method_22427(stack);

        // 1. 检查是否设置了任务链
        List<CreatureTask> fullChain = stack.method_57825(tmwComponent.BOUND_TASK_LIST, List.of());
        if (fullChain.isEmpty()) {
            player.method_7353(class_2561.method_43471("msg.creature_charm.no_task"), true);
            return class_1271.method_22427(stack);
        }

        // 2. 检查是否绑定了生物
        UUID boundId = stack.method_57824(tmwComponent.BOUND_CREATURE);
        if (boundId == null) {
            player.method_7353(class_2561.method_43471("msg.creature_charm.no_bound"), true);
            return class_1271.method_22427(stack);
        }

        // 3. 查找生物
        class_1297 entity;
        // The UUID can only be resolved through a class_3218; any other world leaves entity null
        // and ends in the lost message.
        if (world instanceof class_3218 sw) {
            entity = sw.method_14190(boundId);
        } else {
            entity = null;
        }

        // An unknown UUID, a non-class_1309 entity and a dead creature all give the same message
        // and keep the charm.
        if (!(entity instanceof class_1309 living) || !living.method_5805()) {
            player.method_7353(class_2561.method_43471("msg.creature_charm.lost"), true);
            return class_1271.method_22427(stack);
        }

        // 4. 执行完整任务链
        CreatureTaskRunner.start(
                living,
                player instanceof class_3222 sp ? sp : null,
                fullChain
        );

        // A charm is consumed only after the runner has started, so none of the early returns
        // above use it up.
        if (!player.method_7337()) {
            stack.method_7934(1);
        }

        return class_1271.method_22427(stack);
    }

    /**
     * 悬浮提示
     */
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);

        // 显示绑定生物UUID
        UUID boundId = stack.method_57824(tmwComponent.BOUND_CREATURE);
        if (boundId != null) {
            // The raw UUID string is shown, not the creature's name.
            tooltip.add(class_2561.method_43469("tip.creature_charm.bound", boundId.toString()));
        }

        // 显示任务链
        List<CreatureTask> fullChain = stack.method_57825(tmwComponent.BOUND_TASK_LIST, List.of());
        if (fullChain.isEmpty()) return;

        // Each task adds one tooltip line from getName, in chain order.
        for (CreatureTask task : fullChain) {
            tooltip.add(task.getName());
        }
    }
}

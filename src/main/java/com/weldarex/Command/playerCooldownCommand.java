/*
 * Keeps a per-player on/off switch for spell cooldowns in a static map keyed by UUID, read through
 * isCooldownEnabled. Players with no entry count as enabled. get flips the stored value and set
 * writes an explicit one. Both accept only player sources, reply on the action bar and return 1 on
 * success or 0 when refused.
 */
package com.weldarex.Command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class playerCooldownCommand {

    /**
     * The map is held only in memory, so every entry is lost when the server process restarts and
     * all players fall back to enabled.
     */
    private static final Map<UUID, Boolean> playerCooldownEnabled = new HashMap<>();


    public static boolean isCooldownEnabled(class_3222 player) {
        return playerCooldownEnabled.getOrDefault(player.method_5667(), true);
    }


    /**
     * Toggles rather than reads: a player with no entry starts from true, so the first call stores
     * false. No permission level is needed.
     */
    public static int get(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9226(
                    () -> class_2561.method_43470("该命令只能由玩家执行！").method_27692(class_124.field_1061),
                    false
            );
            return 0;
        }

        class_3222 player = source.method_44023();
        UUID playerUUID = player.method_5667();


        boolean currentState = playerCooldownEnabled.getOrDefault(playerUUID, true);

        // 切换状态
        boolean newState = !currentState;
        playerCooldownEnabled.put(playerUUID, newState);

        String stateText =  newState ? "true" : "false";
        player.method_7353(
                class_2561.method_43470("现代修真法术冷却被设置为：" + stateText).method_27692(class_124.field_1060),
                true
        );

        return 1;
    }

    public static int set(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();

        // Non-player sources such as the console are turned away before the permission check,
        // since the value is stored under the caller's own UUID.
        if (!source.method_43737()) {
            source.method_9226(
                    () -> class_2561.method_43470("该命令只能由玩家执行！").method_27692(class_124.field_1061),
                    false
            );
            return 0;
        }

        // 权限检查：需要2级或以上权限
        if (!source.method_9259(2)) {
            source.method_9226(
                    () -> class_2561.method_43470("你需要开启作弊或拥有 OP 权限才能使用此命令！").method_27692(class_124.field_1061),
                    false
            );
            return 0;
        }

        class_3222 player = source.method_44023();
        UUID playerUUID = player.method_5667();

        // 获取参数值
        boolean newValue = BoolArgumentType.getBool(context, "value");

        // Overwrites any earlier toggle; storing true behaves the same as having no entry.
        playerCooldownEnabled.put(playerUUID, newValue);

        String stateText = newValue ? "true" : "false";
        player.method_7353(
                class_2561.method_43470("现代修真法术冷却已设置为：" + stateText).method_27692(class_124.field_1060),
                true
        );

        return 1;
    }
}

/*
 * Backs two subcommands for cultivation methods named by resource ids. setXinFaCommand parses a
 * short or namespaced id and tries to unlock it at the given level. If unlocking reports false, it
 * sets the level instead, then syncs the player data to the client and reports the level actually
 * stored. listXinFaCommand prints every id known to XinFaList and, for player sources, the
 * caller's own learned levels. Ids that are not registered can still be stored, but the player is
 * warned in yellow.
 */
package com.weldarex.Command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.weldarex.component.PlayerXinFaData;
import com.weldarex.xinfa.ServerXinFaHandler;
import com.weldarex.xinfa.XinFaList;

import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class playerXinFaCommand {

    public static int setXinFaCommand(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();

        if (!source.method_43737()) {
            source.method_9226(
                    () -> class_2561.method_43470("该命令只能由玩家执行！").method_27692(class_124.field_1061),
                    false
            );
            return 0;
        }

        if (!source.method_9259(2)) {
            source.method_9226(
                    () -> class_2561.method_43470("你需要开启作弊或拥有 OP 权限才能使用此命令！").method_27692(class_124.field_1061),
                    false
            );
            return 0;
        }

        class_3222 player = source.method_44023();

        String rawId = StringArgumentType.getString(context, "id");
        int level = IntegerArgumentType.getInteger(context, "level");

        // Null here means the text was blank or not a valid identifier, and the command stops
        // before touching player data.
        class_2960 xinfaId = parseXinFaId(rawId);
        if (xinfaId == null) {
            source.method_9226(
                    () -> class_2561.method_43470("无效的心法ID：" + rawId).method_27692(class_124.field_1061),
                    false
            );
            return 0;
        }

        PlayerXinFaData data = PlayerXinFaData.of(player);
        // If unlockXinFa reports false, the requested level is written with setLevel instead, so
        // it is applied either way.
        boolean unlocked = data.unlockXinFa(player, xinfaId, level);

        if (!unlocked) {
            data.setLevel(player, xinfaId, level);
        }

        // The sync runs after both branches, so the client gets the final state before the
        // confirmation is shown.
        ServerXinFaHandler.sendS2CPacket(player, data);

        // The level is read back from the data rather than echoed from the argument, so the
        // message shows what is actually stored.
        int finalLevel = data.getLevel(xinfaId);
        String action = unlocked ? "已解锁" : "已设置";

        boolean registered = XinFaList.isRegistered(xinfaId);

        player.method_7353(
                class_2561.method_43470(action + "心法 " + xinfaId + " 等级 " + finalLevel)
                        .method_27692(registered ? class_124.field_1060 : class_124.field_1054),
                true
        );

        if (!registered) {
            player.method_7353(
                    class_2561.method_43470("该心法ID未在 XinFaList 注册，效果不会被触发")
                            .method_27692(class_124.field_1054),
                    true
            );
        }

        return 1;
    }

    /** /tmw xinfa  -> list all registered & my learned */
    public static int listXinFaCommand(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();

        // 注册在 XinFaList 里的心法
        source.method_9226(
                () -> class_2561.method_43470("==== 已注册心法 ====").method_27692(class_124.field_1065),
                false
        );
        // This section runs for any source, including the console.
        for (class_2960 id : XinFaList.getAllXinFas()) {
            source.method_9226(
                    () -> class_2561.method_43470("- " + id.method_12832() + "  ->  ").method_10852(XinFaList.getXinFaName(id))
                            .method_27692(class_124.field_1080),
                    false
            );
        }

        // 我的心法（只有玩家才有）
        if (source.method_43737()) {
            // The personal section needs a player, so non-player sources see only the registry
            // list.
            class_3222 player = source.method_44023();
            Map<class_2960, Integer> mine = PlayerXinFaData.of(player).getAllXinFaLevels();
            source.method_9226(
                    () -> class_2561.method_43470("==== 我的心法 ====").method_27692(class_124.field_1065),
                    false
            );
            if (mine.isEmpty()) {
                source.method_9226(
                        () -> class_2561.method_43470("（暂无）").method_27692(class_124.field_1080),
                        false
                );
            } else {
                mine.forEach((id, level) ->
                        source.method_9226(
                                () -> class_2561.method_43470("- " + id.method_12832() + " Lv." + level)
                                        .method_27692(class_124.field_1060),
                                false
                        )
                );
            }
        }

        return 1;
    }

    /**
     * Short ids get the tmw namespace: "fire" becomes tmw:fire, while "other:fire" is parsed
     * unchanged. Text that is not a valid identifier yields null from the parse.
     */
    private static class_2960 parseXinFaId(String raw) {
        if (raw == null || raw.isBlank()) return null;
        String s = raw.trim();

        if (s.indexOf(':') >= 0) return class_2960.method_12829(s);
        return class_2960.method_12829("tmw:" + s);
    }
}

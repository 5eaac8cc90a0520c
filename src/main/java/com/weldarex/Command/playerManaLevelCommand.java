/*
 * Handles the command that sets the calling player's mana level. It rejects non-players and
 * callers below permission level 2, then writes the level into the player's mana component and
 * confirms on the action bar.
 */
package com.weldarex.Command;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class playerManaLevelCommand {



    public static int setLevelCommand(CommandContext<class_2168> context) {
        class_2168 source = context.getSource();

        // 检查源是否为玩家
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

        // Brigadier has already limited level to the range 1–100 declared in tmwCommands, so no
        // range check is needed here.
        class_3222 player = source.method_44023();

        // 获取参数值
        int level = IntegerArgumentType.getInteger(context, "level");

        // 修改玩家的等级
        EntityManaData mana = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        // A player with no mana component gets a fresh one attached first, so setLevel always has
        // an object to act on and the new component persists on the player.
        if (mana == null) {
            mana = new EntityManaData();
            player.setAttached(tmwComponent.ENTITY_MANA_DATA,mana);
        }
        mana.setLevel(level,player);

        // 发送成功消息
        player.method_7353(
                class_2561.method_43470("灵力等级已设置为：" + level).method_27692(class_124.field_1060),
                true
        );

        return 1;
    }
}

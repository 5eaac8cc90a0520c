/*
 * Ensures each joining player carries both a cast list and a cast proficiency attachment. The JOIN
 * handler from S2Cregister queues onJoin on the server thread. onJoin replaces both with fresh
 * objects if either is missing and otherwise re-attaches the ones found. mainInit resets both
 * unconditionally.
 */
package com.weldarex.player;

import com.weldarex.component.PlayerCastData;
import com.weldarex.component.PlayerCastProfData;
import com.weldarex.component.tmwComponent;
import com.weldarex.tmw;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;

public class ServerCastHandler {


    public static void initPlayerCastList(class_3222 player) {
        // Exceptions here are logged and swallowed, unlike in initProf, so initProf still runs
        // after this fails.
        try {
            tmw.LOGGER.info("initPlayerCastList:玩家法术开始初始化" );

            // 步骤1：创建空数据对象
            PlayerCastData data = new PlayerCastData();



            // 步骤2：将数据保存到玩家
            player.setAttached(tmwComponent.PLAYER_CAST_DATA, data);
            tmw.LOGGER.info("成功");
        } catch (Exception e) {
            tmw.LOGGER.info("初始化法术列表失败：" + e);
        }

    }

    public static void initProf(class_3222 player) {
        tmw.LOGGER.info("initProf:玩家法术熟练度开始初始化" );
        player.setAttached(tmwComponent.PLAYER_CASTPROF_DATA, new PlayerCastProfData());
    }

    public static void mainInit(class_3222 player) {
        // 重新初始化两个组件
        initPlayerCastList(player);
        initProf(player);

    }

    public static void onJoin(class_3222 player) {
        // 显式检查并初始化两个组件
        PlayerCastData CastData = player.getAttached(tmwComponent.PLAYER_CAST_DATA);
        PlayerCastProfData data = player.getAttached(tmwComponent.PLAYER_CASTPROF_DATA);

        // Example: a player with cast data but no proficiency data loses the existing cast data
        // too and gets two new objects.
        if (CastData == null || data == null) {
            // 只要有一个组件缺失，就全部重新初始化
            initPlayerCastList(player);
            initProf(player);
        } else {
            // 重新写入现有组件
            player.setAttached(tmwComponent.PLAYER_CAST_DATA, CastData);
            player.setAttached(tmwComponent.PLAYER_CASTPROF_DATA, data);
        }
    }

    public static void S2Cregister() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            server.execute(() -> {
                class_3222 player = handler.field_14140;
                onJoin(player);
            });
        });
    }
    }

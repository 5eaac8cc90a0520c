/*
 * On join, a player with no mana attachment gets fresh mana through PlayerManaType, and one who
 * has it gets the existing attachment set again so it is synced. Every 40 server ticks, each
 * online player's mana grows by that player's speed value. register hooks both events, and one
 * static counter is shared by all players.
 */
package com.weldarex.player;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.tmw;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;

public class ServerManaHandler {
    //触发玩家加入游戏事件
    public static void onPlayerJoin(class_3222 player){
        EntityManaData energyData = player.getAttached(tmwComponent.ENTITY_MANA_DATA);//试着获取数据
        if (energyData==null){//如果为空，就初始化灵力
            PlayerManaType.initPlayerManaTypes(player);
        }else {
            //同步实体灵力组件
            tmw.LOGGER.info("玩家灵力数据组件不为空，同步数据");
            // Setting the same attachment again is how the data is synced, the same approach
            // sendEnergySyncPacket uses.
            player.setAttached(tmwComponent.ENTITY_MANA_DATA,energyData);
        }
    }

    /**
     * 同步灵力：客户端读取的是同步附件，所以重新附加玩家当前的灵力数据即可，参数只是其当前值。
     * 与 PlayerXinFaData.sync 相同；尚无附件时不做任何事。
     */
    public static void sendEnergySyncPacket(class_3222 player, int speed, int wooden, int maxWooden, int fire, int maxFire,
                                            int earth, int maxEarth, int metal, int maxMetal, int water, int maxWater, int level) {
        EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data != null) {
            player.setAttached(tmwComponent.ENTITY_MANA_DATA, data);
        }
    }

    //触发玩家tick事件
    private static int tickCounter = 0;
    public static void onPlayerTick(class_3222 player){
            //将灵力提升
            EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (data!=null){
                // The speed value is passed as all five amounts, so all five receive the same
                // step.
                int mutiple = data.getSpeed();
                data.addMutipleMana(mutiple, mutiple, mutiple, mutiple, mutiple, player);
            }
    }

    public static void register() {
        // 注册玩家加入事件
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.field_14140;
            onPlayerJoin(player);
        });
        ServerTickEvents.END_SERVER_TICK.register((server -> {
            // Example: the counter reaches 40 on the 40th server tick and is reset to 0, and every
            // online player is processed together, giving one mana step per 40 ticks.
            tickCounter++;
            if (tickCounter >= 40){
                tickCounter = 0;
                for (class_3222 player : server.method_3760().method_14571()) {
                    onPlayerTick(player);
                }
            }
        }));
    }
}

/*
 * Effect that drives a sword array each tick. On the client it passes the bearer to a swappable
 * input handler. On the server it ticks XinFengSwordArray, for server players only.
 */
package com.weldarex.effect;

import com.weldarex.Array.XinFengSword.XinFengSwordArray;

import java.util.function.Consumer;

import net.minecraft.class_1291;
import net.minecraft.class_1309;
import net.minecraft.class_3222;
import net.minecraft.class_4081;

/**
 * 指令接收器：效果激活时，控制剑的运动。
 */
public class SwordArrayControllerEffect  extends class_1291 {

    /**
     * Shared by every instance and a no-op by default. Client code must call setClientInputHandler
     * before input is handled, and each later call replaces the earlier handler.
     */
    private static Consumer<class_1309> clientInputHandler = entity -> {
        // 默认空实现，服务端模式安全
    };

    public static void setClientInputHandler(Consumer<class_1309> handler) {
        clientInputHandler = handler;
    }

    public SwordArrayControllerEffect(class_4081 category, int color) {
        super(category, color);
    }

    public boolean method_5552(int duration, int amplifier) {
        return true; // 每 tick 都调用
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        if (entity.method_37908().field_9236) {
            clientInputHandler.accept(entity);
            return true;
        }
        if (!(entity instanceof class_3222 player)){
            return true;
        }
        XinFengSwordArray.tick(player);
        return true;
    }

}

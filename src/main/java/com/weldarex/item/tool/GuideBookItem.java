/*
 * Item with a stack limit of 1. Right-clicking it opens the guide screen, but only when the world
 * is client-side.
 */
package com.weldarex.item.tool;

import com.weldarex.client.Screen.GuideScreen;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

/**
 * 指南书：右键在客户端打开 GuideScreen。
 */
public class GuideBookItem extends class_1792 {
    public GuideBookItem() {
        super(new class_1792.class_1793().method_7889(1));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // GuideScreen 只在客户端加载
        if (world.field_9236) {
            GuideScreen.open();
        }
        // Returns the held stack unchanged on both the client and the server. Using the book never
        // consumes it or changes it.
        return class_1271.method_22427(user.method_5998(hand));
    }
}

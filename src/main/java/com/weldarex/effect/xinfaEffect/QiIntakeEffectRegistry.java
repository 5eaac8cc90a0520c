/*
 * Builds one QiIntakeEffect instance and, when the class first initializes, registers it under
 * tmw:qi_intake_effect, keeping the returned class_6880 handle.
 */
package com.weldarex.effect.xinfaEffect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class QiIntakeEffectRegistry {
    /**
     * Must stay above the handle field because static fields initialize in order; moved below it,
     * register would receive null.
     */
    public static final class_1291 S_QIINTAKE = new QiIntakeEffect(class_4081.field_18271, 0);

    /** 注册入口 */
    public static final class_6880<class_1291> QIINTAKE_EFFECT = register("qi_intake_effect", S_QIINTAKE);

    public static class_6880<class_1291> register(String path, class_1291 effect) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("tmw", path), effect);
    }

    /** 让模组初始化时触发静态注册执行 */
    public static void onInitialize() {}
}

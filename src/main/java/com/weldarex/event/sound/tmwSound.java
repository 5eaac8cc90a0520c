/*
 * Registers each static sound event under the tmw namespace while the class loads, in declaration
 * order. Calling the empty register() forces that load and so completes every registration.
 */
package com.weldarex.event.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class tmwSound {
    // 飞剑
    public static final class_3414 FLYINGSWORD = register("flying_sword");

    // 多种植物转化为灵液的方块
    public static final class_3414 MULTIPLEPLANTSTOLINGFLUID_PLANTS_TO_FLUID = register("plants_to_fluid");
    public static final class_3414 MULTIPLEPLANTSTOLINGFLUID_BLOCK_CLICK = register("multipleplantstolingfluid_block_click");
    public static final class_3414 MULTIPLEPLANTSTOLINGFLUID_INPROCESS = register("multipleplantstolingfluid_inprocess");

    // 灵剑的音效
    public static final class_3414 SOULSWORD_ARRAY = register("soulsword_array");

    private static class_3414 register(String name) {
        // The id is tmw:<name>, for example tmw:flying_sword. It is used both as the registry key
        // and to build the sound event.
        class_2960 id = class_2960.method_60655("tmw", name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    // 调用以触发类加载, 完成音效注册
    public static void register() {

    }
}

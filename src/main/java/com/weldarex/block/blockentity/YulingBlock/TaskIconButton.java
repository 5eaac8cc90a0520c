/*
 * A 16-pixel square clickable icon for one CreatureTask. The constructor passes the press callback
 * to the superclass and sets the task's name as the tooltip. Each render draws the task's icon
 * texture, and adds a translucent backing square while method_49606 returns true.
 */
package com.weldarex.block.blockentity.YulingBlock;

import com.mojang.blaze3d.systems.RenderSystem;
import com.weldarex.component.CreatureTasks.CreatureTask;

import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_7919;

public class TaskIconButton extends class_4185 {
    private final CreatureTask task;
    private static final int ICON_SIZE = 16;

    public TaskIconButton(int x, int y, CreatureTask task, class_4185.class_4241 onPress) {
        super(x, y, ICON_SIZE, ICON_SIZE, class_2561.method_43470(""), onPress, class_4185.field_40754);
        this.task = task;
        method_47400(class_7919.method_47407(task.getName()));
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        if (this.method_49606()) {
            // The fill reaches 2 pixels past each edge, e.g. at x 10 with width 16 it spans 8 to
            // 28; the 0x80 high byte makes the white about half transparent.
            context.method_25294(this.method_46426() - 2, this.method_46427() - 2, this.method_46426() + this.field_22758 + 2, this.method_46427() + this.field_22759 + 2, 0x80FFFFFF);
        }
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        class_2960 texture = task.getIcon();
        // The UV origin is 0,0 and the texture size matches the 16 by 16 draw size, so the whole
        // icon image maps onto the button once.
        context.method_25290(texture, this.method_46426(), this.method_46427(), 0.0F, 0.0F, ICON_SIZE, ICON_SIZE, ICON_SIZE, ICON_SIZE);
    }
}

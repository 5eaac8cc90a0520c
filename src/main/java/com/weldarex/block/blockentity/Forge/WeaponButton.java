/*
 * Shows an item, or a centred placeholder label when none is set, inside a clickable button. The
 * constructor and setItemStack store itemStack and pick the tooltip. On each frame, method_48579
 * reads itemStack again and either draws it as a large rotated model or draws the label. The
 * message passed to super is empty.
 */
package com.weldarex.block.blockentity.Forge;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1087;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_4608;
import net.minecraft.class_7919;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.joml.Quaternionf;

public class WeaponButton extends class_4185 {
    private class_1799 itemStack;

    private static final class_2561 PLACEHOLDER_TEXT = class_2561.method_43470("选择法器");

    public WeaponButton(int x, int y, int width, int height,class_1799 stack, class_4185.class_4241 onPress) {
        super(x, y,width,height, class_2561.method_43473(), onPress,field_40754);
        this.itemStack = stack;
        // The tooltip is chosen once from the starting stack. It is a fixed hint when
        // itemStack.method_7960() is true, otherwise the stack's method_7964() text.
        if(itemStack.method_7960()){
            this.method_47400(class_7919.method_47407(class_2561.method_43470("点击此处选择法器")));
        }else {
            this.method_47400(class_7919.method_47407(itemStack.method_7964()));
        }

    }

    /**
     * The hover fill is drawn first so the item or label lands on top of it, and it covers exactly
     * the field_22758 by field_22759 rectangle.
     */
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        // 渲染物品（无额外效果）
        int x = this.method_46426();
        int y = this.method_46427();
        if (this.method_49606()) {
           context.method_25294(x, y, x + this.field_22758, y + this.field_22759, 0x80FFFFFF);
        }
        if (!itemStack.method_7960()) {
            renderBasedOnRegistryKey(context, itemStack, x, y, field_22758, field_22759);
        }else{
            renderPlaceholder(context, x, y, field_22758, field_22759);
        }
    }

    private void renderBasedOnRegistryKey(class_332 context, class_1799 stack, int x, int y, int w, int h) {
        class_310 client = class_310.method_1551();
        class_918 itemRenderer = client.method_1480();

        // 启用混合以处理透明度（alpha 值来自控件）
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, this.field_22765);

        class_1087 model = itemRenderer.method_4019(stack, client.field_1687, null, 0);

        context.method_51448().method_22903();
        // Moves the origin to the button's centre at depth 100, so x=10 and w=40 give 30.0. The
        // -90 degree turn about Z and the scale of 28 then act around that point.
        context.method_51448().method_46416(x + w / 2.0f, y + h / 2.0f, 100.0f);
        context.method_51448().method_22907(new Quaternionf().rotateZ((float) Math.toRadians(-90)));

        // The scale is fixed rather than derived from w or h, so the model is drawn at the same
        // size whatever the button's dimensions.
        float scale = 28.0f;
        context.method_51448().method_22905(scale, scale, scale);

        itemRenderer.method_23179(
                stack,
                class_811.field_4317,
                false,
                context.method_51448(),
                context.method_51450(),
                15728880, // 亮度
                class_4608.field_21444,
                model
        );

        context.method_51448().method_22909();
        RenderSystem.disableBlend();
    }

    private void renderPlaceholder(class_332 context, int x, int y, int w, int h) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        // 计算居中的文本位置
        float textX = x + (w - textRenderer.method_27525(PLACEHOLDER_TEXT)) / 2f;
        // Centring example: w=40, text width 30, h=20 and field_2000=9 give textX=x+5 and
        // textY=y+5.5. The int casts below truncate the 5.5 to 5, and the +1 shifts both
        // coordinates by one pixel.
        float textY = y + (h - textRenderer.field_2000) / 2f;
        // 绘制占位符文本
        context.method_51439(textRenderer, PLACEHOLDER_TEXT, (int)textX+1, (int)textY+1, 0xFFFFFF, false);
    }

    public void setItemStack(class_1799 stack) {
        this.itemStack = stack;
        // An empty stack only replaces itemStack, and the tooltip set earlier stays as it was.
        if(!itemStack.method_7960()){
            method_47400(class_7919.method_47407(itemStack.method_7964()));
        }

    }

}

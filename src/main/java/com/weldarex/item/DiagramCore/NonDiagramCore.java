/*
 * Gives each instance a tmwComponent.ITEM_LIST holding one class_1799 of the class_1792 passed to
 * the constructor, and adds a NEED_MANA line to the tooltip.
 */
package com.weldarex.item.DiagramCore;

import com.weldarex.component.ItemListData;
import com.weldarex.component.tmwComponent;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class NonDiagramCore extends class_1792 {
    public NonDiagramCore(class_1792.class_1793 settings, class_1792 storedItem) {
        super(settings
                .method_57349(tmwComponent.ITEM_LIST, createInventoryData(storedItem)));
    }

    /**
     * Builds a new unmodifiable one-entry list on each call.
     */
    public static ItemListData createInventoryData(class_1792 item) {
        return new ItemListData(List.of(new class_1799(item)));
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        // Runs after the superclass has added its lines, and stacks without NEED_MANA get no extra
        // line.
        if(stack.method_57826(tmwComponent.NEED_MANA)) {
            tooltip.add(class_2561.method_43469("tmw.item.diagram.nondiagramcore.need_mana", stack.method_57824(tmwComponent.NEED_MANA)).method_27692(class_124.field_1080));
        }
    }
}

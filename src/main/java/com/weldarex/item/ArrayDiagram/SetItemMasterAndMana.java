/*
 * Item whose only effect in an array eye is to pass the caster, the input stack and the eye to
 * SetMaster.main and return its result. It records nothing on right-click, and its tooltip is a
 * fixed set of lines.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.Array.SetMaster;
import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class SetItemMasterAndMana extends BaseDiagram {

    public SetItemMasterAndMana(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // 设置物品的提示
        tooltip.add(class_2561.method_43471("tmw.item.diagram.setitemmasterandmana").method_27692(class_124.field_1068));
        // Unlike the other diagrams here, the base tooltip lines are not added, so only these four
        // lines appear.
        tooltip.add(class_2561.method_43471("tmw.item.diagram.setmaster.usage1").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.setmaster.usage2").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.setmaster.usage3").method_27692(class_124.field_1080));
    }

    @Override
    public Optional<Object> execute(class_1937 world, class_2338 pos, @Nullable class_1309 caster, @Nullable class_1799 stack, @Nullable BaseArrayEyeBlockEntity entity, class_1799 graph, @Nullable Optional<Object> x) {
        // Only a server player caster reaches SetMaster.main, and its result is wrapped unchanged.
        // Any other caster, including null, gets Optional.of(false).
        if (caster instanceof class_3222 player){
            return Optional.of(SetMaster.main(player, stack, entity));
        }
        return Optional.of(false); // 如果施法者不是服务器玩家，则返回false
    }
}

/*
 * Runs the MixMana cast on the item held by the selected living entity, skipping the space ring
 * and any item without the ITEM_LIST component. Unlike the sibling actions there is no alive
 * check: any living entity passes, and a null selection simply fails the instanceof test. On the
 * client, execute returns without continuing. On the server, the next action always runs, with the
 * target reselected when one was found.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.Cast.cultivationArt.MixMana;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class MixManaTali implements TalismanAction {
    /**
     * Feeds only the mana cost and the buffer; execute never reads it.
     */
    public int needMana;

    public static final MapCodec<MixManaTali> MAP_CODEC = RecordCodecBuilder.mapCodec(inst ->
            inst.group(
                            Codec.INT.optionalFieldOf("needMana", 10).forGetter(MixManaTali::needMana)
                    ).apply(inst, MixManaTali::new));
    public static final Codec<MixManaTali> CODEC = MAP_CODEC.codec();

    public MixManaTali(int needMana) {
        this.needMana = needMana;
    }

    public int needMana() { return this.needMana; }
    public void setNeedMana(int v) { this.needMana = v; }

    @Override public class_2960 getIcon(){ return class_2960.method_60655("tmw","textures/cast/mixmana_skill1.png"); }
    @Override public class_2561 getName(){ return class_2561.method_43471("talisman.action.mixmana_tali"); }

    @Override
    public void execute(ActionContext context) {
        // 1) 端安全
        if (context.world().method_8608()) return;

        // 2) 选取目标：直接从 context 里取
        class_1297 selected = context.selectEntity();

        ActionContext newCtx = context ;
        if (selected instanceof class_1309 target) {
            // 3) 拿主手持物
            class_1799 stack = target.method_6047();

            // 4) 排除空间戒指
            if (stack.method_31574(tmwItems.SPACE_RING)) {
            } else {
                // 5) 仅对带有 ITEM_LIST 的物品尝试混锻
                if (stack.method_57826(tmwComponent.ITEM_LIST)) {
                    MixMana.Cast(target, stack);
                }
            }
            // Set even when nothing was cast, so later actions keep targeting the holder.
            newCtx = context.withSelectedEntity(target);
        }
        TalismanAction.DoNextAction(newCtx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        // Clamped to at least 1 in the third slot: needMana 10 costs 10, while 0 or -5 cost 1.
        return new ManaRequirement(0,0,Math.max(1, needMana()),0,0);
    }
    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
        buf.method_53002(needMana());
    }
    public static MixManaTali read(class_2540 buf) {
        return new MixManaTali(buf.readInt());
    }

}

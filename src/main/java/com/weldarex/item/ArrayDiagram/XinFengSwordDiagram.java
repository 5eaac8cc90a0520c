/*
 * Item that binds a player to an array eye and keeps a status effect running for them, powered by
 * four corner mana containers. Right-clicking on the server records the user's UUID on the stack,
 * and sneaking removes it. On the first execute call, the recorded player must be online and the
 * corners must supply 10 mana. Then the eye position is attached to the player, the effect is
 * applied and the eye is marked running. While the array runs, 1 mana is drawn every 20 ticks, and
 * removing the diagram stops the array for each player attached to that eye.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.Array.XinFengSword.XinFengSwordArray;
import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.block.blockentity.ManaOutPut;
import com.weldarex.component.HolderData;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/**
 * 【御剑】草图：右键记录持有玩家，放入阵眼后启动御剑域。
 * 需要每20tick额外维持1点魔力。
 */
public class XinFengSwordDiagram extends BaseDiagram {

    /**
     * Mana drawn once when the array starts.
     */
    public static final int START_MANA_COST = 10;
    /**
     * Mana drawn at each 20-tick maintenance check.
     */
    public static final int MAINTAIN_MANA_COST = 1;

    /** 蓄能管在阵眼四角，相对阵眼的Y偏移均为0 */
    private static final List<class_2338> CORNER_OFFSETS = List.of(
            new class_2338(5, 0, -5),
            new class_2338(5, 0, 5),
            new class_2338(-5, 0, 5),
            new class_2338(-5, 0, -5)
    );

    public XinFengSwordDiagram(class_1792.class_1793 settings) {
        super(settings);
        this.needTickRun = true;
    }

    /**
     * 从阵眼四角的蓄能管中吸取指定数量的魔力。
     */
    public static boolean consumeMana(class_3218 world, class_2338 eyePos, int amount) {
        // Zero or negative amounts succeed without looking up any block.
        if (amount <= 0) {
            return true;
        }
        List<ManaOutPut> outputs = new ArrayList<>();
        int available = 0;
        // A corner without a ManaOutPut block entity contributes nothing to the total.
        for (class_2338 offset : CORNER_OFFSETS) {
            class_2586 be = world.method_8321(eyePos.method_10081(offset));
            if (be instanceof ManaOutPut output) {
                outputs.add(output);
                available += output.getMana();
            }
        }
        // The check is all-or-nothing: the total across found containers is tested before anything
        // is drawn, so a shortfall leaves every container untouched. For example, corners holding
        // 4, 3 and 2 give 9, so a request of 10 fails and nothing is drained.
        if (available < amount) {
            return false;
        }
        int remaining = amount;
        // Containers are drained in corner-list order. Each reduceMana return is taken as the
        // amount still owed to the next container, and the loop stops once nothing is owed.
        for (ManaOutPut output : outputs) {
            if (remaining <= 0) {
                break;
            }
            remaining = output.reduceMana(remaining);
        }
        return remaining <= 0;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Client calls and users that are not server players fall through to the base behaviour.
        // The server path always returns success with the stack.
        if (world.field_9236 || !(user instanceof class_3222 player)) {
            return super.method_7836(world, user, hand);
        }
        class_1799 stack = player.method_5998(hand);
        // Sneaking removes the holder. Otherwise the holder is overwritten with the user's UUID,
        // so only the last player to right-click is bound.
        if (player.method_5715()) {
            stack.method_57381(tmwComponent.HOLDER_DATA);
            player.method_7353(class_2561.method_43471("tmw.item.diagram.xinfeng.cleared"), false);
        } else {
            stack.method_57379(tmwComponent.HOLDER_DATA, new HolderData(player.method_5667()));
            player.method_7353(class_2561.method_43469("tmw.item.diagram.xinfeng.recorded", player.method_5477()), false);
        }
        return class_1271.method_22427(stack);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        tooltip.add(class_2561.method_43471("tmw.item.diagram.xinfeng.usage1").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.xinfeng.usage2").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.xinfeng.usage3").method_27692(class_124.field_1080));
        HolderData holderData = stack.method_57824(tmwComponent.HOLDER_DATA);
        if (holderData != null && holderData.uuid() != null) {
            // Only the first 8 characters of the UUID text are shown.
            tooltip.add(class_2561.method_43469("tmw.item.diagram.xinfeng.holder", holderData.uuid().toString().substring(0, 8))
                    .method_27692(class_124.field_1075));
        } else {
            tooltip.add(class_2561.method_43471("tmw.item.diagram.xinfeng.holder_none").method_27692(class_124.field_1061));
        }
    }

    @Override
    public Optional<Object> execute(class_1937 world, class_2338 pos, @Nullable class_1309 caster,
                                    @Nullable class_1799 stack, @Nullable BaseArrayEyeBlockEntity entity,
                                    @Nullable class_1799 graph, @Nullable Optional<Object> x) {
        if (world.field_9236 || entity == null || graph == null) {
            return Optional.empty();
        }
        class_3218 serverWorld = (class_3218) world;
        if (!entity.isRunning) {
            HolderData holderData = graph.method_57824(tmwComponent.HOLDER_DATA);
            if (holderData == null || holderData.uuid() == null) {
                return Optional.empty();
            }
            // The holder is looked up by UUID among players on the server. An offline holder
            // blocks the start without any message.
            class_3222 holder = serverWorld.method_8503().method_3760().method_14602(holderData.uuid());
            if (holder == null) {
                return Optional.empty();
            }
            // 启动时消耗额外的魔力
            if (!consumeMana(serverWorld, pos, START_MANA_COST)) {
                // A failed start cost messages the holder and leaves the eye idle, so the next
                // call tries again.
                holder.method_7353(class_2561.method_43471("tmw.item.diagram.xinfeng.start_fail"), true);
                return Optional.empty();
            }
            // onRemoveStack later matches this attached eye position to find the player.
            holder.setAttached(tmwComponent.EYE_POS, pos);
            // The effect lasts 200 ticks at amplifier 0, is not ambient, hides particles and shows
            // its icon.
            holder.method_6092(new class_1293(
                    tmwEffect.SWORDARRAYCONTROLLER_EFFECT, 200, 0, false, false, true));
            entity.isRunning = true;
            return Optional.of(true);
        }
        // 运行中：每20tick额外维持1点
        if (serverWorld.method_8510() % 20 == 0) {
            if (!consumeMana(serverWorld, pos, MAINTAIN_MANA_COST)) {
                HolderData holderData = graph.method_57824(tmwComponent.HOLDER_DATA);
                if (holderData != null && holderData.uuid() != null) {
                    class_3222 holder = serverWorld.method_8503().method_3760().method_14602(holderData.uuid());
                    if (holder != null) {
                        holder.method_7353(class_2561.method_43471("tmw.item.diagram.xinfeng.maintain_fail"), true);
                    }
                }
                return Optional.empty();
            }
        }
        return Optional.of(true);
    }

    @Override
    public void onRemoveStack(class_3218 world, BaseArrayEyeBlockEntity entity) {
        // 草图被移除时，停止绑定到该阵眼的玩家的御剑域
        for (class_3222 player : world.method_18456()) {
            class_2338 eyePos = player.getAttached(tmwComponent.EYE_POS);
            if (eyePos != null && eyePos.equals(entity.method_11016())) {
                XinFengSwordArray.stop(player);
            }
        }
    }
}

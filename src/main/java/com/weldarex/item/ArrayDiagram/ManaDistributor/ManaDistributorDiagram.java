/*
 * Item logic for a diagram stack that holds a source position list and a map from positions to
 * integer amounts, and uses that data to drive mana transfers. On the first call, execute() copies
 * both components into the eye block entity and marks it running. While running, on every tick
 * that is a multiple of 10 it refreshes those copies and calls ManaDistributor.transferMana from
 * the first listed position to the mapped outputs. processParticlePos calls with codes 3, 2 and 1
 * mark the eye, the source and each output, and onRemoveStack sends codes 6, 5 and 4 from the
 * cached copies. method_7836 either opens the output editor with the stored map or records the
 * user's position as the source.
 */
package com.weldarex.item.ArrayDiagram.ManaDistributor;

import com.weldarex.Array.ManaDistributor;
import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.component.ManaOutsData;
import com.weldarex.component.PosListData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.ArrayDiagram.BaseDiagram;
import com.weldarex.network.packets.ManaOutsPacket;
import com.weldarex.network.packets.RenderPosPacketS2C;
import com.weldarex.tmw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class ManaDistributorDiagram extends BaseDiagram {
    public ManaDistributorDiagram(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Sends code 6 at the eye's own position, code 5 at the cached source and code 4 at each
     * cached output. Each cached component is checked for null, presence and type, so an eye whose
     * cache was never filled only gets the first call.
     */
    @Override
    public void onRemoveStack(class_3218 world, BaseArrayEyeBlockEntity entity) {
        RenderPosPacketS2C.processParticlePos(world, entity.method_11016(), 6, 0);
        if (entity.data != null && entity.data.isPresent() && entity.data.get() instanceof PosListData data) {
            RenderPosPacketS2C.processParticlePos(world, data.getBlockPos(0), 5, 0);
        }
        if (entity.data1 != null && entity.data1.isPresent() && entity.data1.get() instanceof ManaOutsData manaData) {
            for (Map.Entry<class_2338, Integer> entry : manaData.map().entrySet()) {
                class_2338 targetPos = entry.getKey();
                tmw.LOGGER.info(String.valueOf(targetPos));
                RenderPosPacketS2C.processParticlePos(world, targetPos, 4, 0);
            }
        }
    }

    /**
     * Returns Optional.of(false) for a null or empty graph or when world.method_8608() is true,
     * Optional.empty() if either component is missing, and Optional.of(true) from the start
     * branch. A running call that reaches the end passes x back unchanged.
     */
    @Override
    public Optional<Object> execute(class_1937 world, class_2338 pos, @Nullable class_1309 caster, @Nullable class_1799 stack, @Nullable BaseArrayEyeBlockEntity entity, @Nullable class_1799 graph, @Nullable Optional<Object> x) {
        if (graph == null || graph.method_7960() || world.method_8608()) {
            return Optional.of(false);
        }
        // The start branch copies both components into the entity and resets tick to 0, so
        // onRemoveStack can mark the same positions later.
        if (!entity.isRunning) {
            PosListData data = graph.method_57824(tmwComponent.POSLIST_DATA);
            ManaOutsData manaData = graph.method_57824(tmwComponent.MANAOUTS_DATA);
            if (data == null || manaData == null) return Optional.empty();
            entity.isRunning = true;
            entity.tick = 0;
            entity.data = Optional.of(data);
            entity.data1 = Optional.of(manaData);
            RenderPosPacketS2C.processParticlePos((class_3218) world, pos, 3, 10);
            RenderPosPacketS2C.processParticlePos((class_3218) world, data.getBlockPos(0), 2, 0);
            for (Map.Entry<class_2338, Integer> entry : manaData.map().entrySet()) {
                RenderPosPacketS2C.processParticlePos((class_3218) world, entry.getKey(), 1, 0);
            }
            return Optional.of(true);
        } else if (entity.tick % 10 == 0 && entity.isRunning) {
            PosListData data = graph.method_57824(tmwComponent.POSLIST_DATA);
            ManaOutsData manaData = graph.method_57824(tmwComponent.MANAOUTS_DATA);
            if (data == null || manaData == null) return Optional.empty();
            // The cached copies are compared by reference, not equals, and replaced with whatever
            // instance the graph now holds, so onRemoveStack reads the current data.
            if (entity.data != null && entity.data.isPresent()) {
                if (entity.data.get() != data) {
                    entity.data = Optional.of(data);
                }
            } else {
                entity.data = Optional.of(data);
            }
            if (entity.data1 != null && entity.data1.isPresent()) {
                if (entity.data1.get() != manaData) {
                    entity.data1 = Optional.of(manaData);
                }
            } else {
                entity.data1 = Optional.of(manaData);
            }
            // Only the first entry of posList() is used as the source, and getFirst() throws on an
            // empty list.
            ManaDistributor.transferMana(world, data.posList().getFirst(), manaData.map(), entity, 10);
            // At 200 ticks, which is every 20th transfer, the start markers are sent again and
            // tick returns to 0, so the cycle restarts.
            if (entity.tick % 200 == 0) {
                RenderPosPacketS2C.processParticlePos((class_3218) world, pos, 3, 10);
                RenderPosPacketS2C.processParticlePos((class_3218) world, data.getBlockPos(0), 2, 0);
                for (Map.Entry<class_2338, Integer> entry : manaData.map().entrySet()) {
                    RenderPosPacketS2C.processParticlePos((class_3218) world, entry.getKey(), 1, 0);
                }
                entity.tick = 0;
            }
        }

        return x;
    }

    /**
     * Does its work only when world.method_8608() is false, and it always returns the held stack
     * through class_1271.method_22427. When user.method_5715() is false, it opens the editor with
     * the stack's map, or with an empty HashMap if MANAOUTS_DATA is absent. Otherwise it
     * overwrites POSLIST_DATA with the user's method_24515() position.
     */
    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.method_8608()) {
            class_1799 stack = user.method_5998(hand);
            if (!user.method_5715()) {
                Map<class_2338, Integer> map = new HashMap<>();
                ManaOutsData data = stack.method_57824(tmwComponent.MANAOUTS_DATA);
                if (data != null) {
                    map = data.map();
                }
                class_3222 serverPlayer = (class_3222) user;
                // The anonymous factory needs an effectively final reference. The map object is
                // passed on as is, not rebuilt.
                Map<class_2338, Integer> finalMap = map;
                serverPlayer.method_17355(new ExtendedScreenHandlerFactory() {
                    @Override
                    public Object getScreenOpeningData(class_3222 player) {
                        // The opening data wraps the same map, and ManaDistributorScreenHandler's
                        // packet constructor unpacks it into its manaOuts.
                        return new ManaOutsPacket(finalMap);
                    }

                    @Override
                    public class_2561 method_5476() {
                        return class_2561.method_43470("");
                    }

                    @Nullable
                    @Override
                    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
                        // Here the handler gets the map directly, and its constructor also sends
                        // the map to the player in a ManaOutsPacket.
                        return new ManaDistributorScreenHandler(syncId, finalMap, player);
                    }
                });
            } else {
                // The new list has exactly one entry, so this position becomes index 0, the entry
                // that execute and the tooltip read.
                List<class_2338> pos = new ArrayList<>();
                pos.add(user.method_24515());
                PosListData data = new PosListData(pos);
                stack.method_57379(tmwComponent.POSLIST_DATA, data);
            }

        }
        return class_1271.method_22427(user.method_5998(hand));
    }

    /**
     * Adds four usage lines after the base tooltip. A fifth line showing getBlockPos(0) is added
     * only when POSLIST_DATA is present.
     */
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);
        tooltip.add(class_2561.method_43471("tmw.item.diagram.manadistributor.usage1").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.manadistributor.usage2").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.manadistributor.usage3").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.manadistributor.usage4").method_27692(class_124.field_1080));
        PosListData data = stack.method_57824(tmwComponent.POSLIST_DATA);
        if (data == null) return;
        tooltip.add(class_2561.method_43469("tmw.item.diagram.manadistributor.pos_input", String.valueOf(data.getBlockPos(0))).method_27692(class_124.field_1075));
    }

}

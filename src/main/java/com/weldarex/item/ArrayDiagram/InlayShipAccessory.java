/*
 * Implements a diagram item that stores a list of block positions on its stack and, when an array
 * eye runs it, spends mana to perform a ship inlay ritual on those positions. On a server, using
 * the item either clears the list or appends a targeted block within 4 blocks, depending on
 * method_5715, and the tooltip numbers each stored position. execute checks that list and rejects
 * the cast if any position exceeds a distance limit from the casting position. It then finds a
 * ship for that position, draws 50 mana per position through ManaProcessor, and hands the
 * positions and ship to InlayShipAccessoryLogicArray.performRitual.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.Array.InlayShipAccessoryLogicArray;
import com.weldarex.Array.ManaProcessor;
import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.component.PosListData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.Airship.SmallAirshipEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

public class InlayShipAccessory extends BaseDiagram {
    private static final int MANA_COST_PER_NODE = 50;

    public InlayShipAccessory(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        super.method_7851(stack, context, tooltip, type);

        tooltip.add(class_2561.method_43471("tmw.item.diagram.inlay_ship_accessory.usage4").method_27692(class_124.field_1054));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.inlay_ship_accessory.usage1").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.inlay_ship_accessory.usage2").method_27692(class_124.field_1080));
        tooltip.add(class_2561.method_43471("tmw.item.diagram.inlay_ship_accessory.usage3").method_27692(class_124.field_1080));

        PosListData data = stack.method_57824(tmwComponent.POSLIST_DATA);
        // Without stored positions, only the usage lines are shown.
        if (data == null) {
            return;
        }

        for (int i = 0; i < data.posList().size(); i++) {
            // The display index starts at 1, while getBlockPos takes the zero-based index.
            tooltip.add(class_2561.method_43469("tmw.item.diagram.inlay_ship_accessory.pos", i + 1, String.valueOf(data.getBlockPos(i)))
                    .method_27692(class_124.field_1075));
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only server-side players edit the list, and client calls go straight to super.
        if (user instanceof class_3222 player && !world.method_8608()) {
            Optional<class_2338> target = getTargetBlock(player, 4.0);
            if (target.isPresent()) {
                class_1799 stack = player.method_5998(hand);
                PosListData data = stack.method_57824(tmwComponent.POSLIST_DATA);
                // A stack without the component starts from an empty list so withAdded has
                // something to extend.
                if (data == null) {
                    data = new PosListData(new ArrayList<>());
                }
                // When method_5715 is false, every recorded position is wiped. Otherwise the
                // target is appended, so repeated uses build up the list in order.
                if (!player.method_5715()) {
                    stack.method_57379(tmwComponent.POSLIST_DATA, new PosListData(new ArrayList<>()));
                }
                else {
                    class_2338 pos = target.get();
                    data = data.withAdded(pos);
                    stack.method_57379(tmwComponent.POSLIST_DATA, data);
                }

            }
        }
        return super.method_7836(world, user, hand);
    }

    /**
     * Returns the block hit by a ray of the given length only if that block is within range,
     * comparing squared distance to range squared (16 for range 4).
     */
    private static Optional<class_2338> getTargetBlock(class_1657 player, double range) {
        class_239 hitResult = player.method_5745(range, 1.0f, false);
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            class_3965 blockHitResult = (class_3965) hitResult;
            class_2338 pos = blockHitResult.method_17777();
            if (player.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) <= range * range) {
                return Optional.of(pos);
            }
        }
        return Optional.empty();
    }

    @Override
    public Optional<Object> execute(class_1937 world, class_2338 pos, @Nullable class_1309 caster, @Nullable class_1799 stack, @Nullable BaseArrayEyeBlockEntity entity, @Nullable class_1799 graph, @Nullable Optional<Object> x) {
        // Without an array eye there is no running flag to use, so nothing happens.
        if (entity == null) {
            return Optional.empty();
        }

        // The first call marks the eye as running and goes on to cast at once. Later calls proceed
        // only when entity.tick is a multiple of 20, and otherwise return x unchanged.
        if (!entity.isRunning) {
            entity.isRunning = true;
        } else if (entity.tick%20 != 0){
            return x;
        }

        if (graph == null) {
            return Optional.empty();
        }

        PosListData data = graph.method_57824(tmwComponent.POSLIST_DATA);
        if (data == null) {
            return Optional.empty();
        }

        List<class_2338> posList = data.posList();
        if (posList.isEmpty()) {
            return Optional.empty();
        }

        // Any single position whose method_10262 value against pos exceeds 100.0 aborts the whole
        // cast before mana is drawn, and the caster, if present, is told which position failed.
        for (class_2338 target : posList) {
            if (pos.method_10262(target) > 100.0) {
                if (caster != null) {
                    caster.method_43496(class_2561.method_43469("tmw.item.diagram.inlay_ship_accessory.too_far", String.valueOf(target))
                            .method_27692(class_124.field_1061));
                }
                return Optional.empty();
            }
        }

        // Cost scales with the list, so 3 positions cost 150.
        int cost = MANA_COST_PER_NODE * posList.size();
        // The ship lookup runs only on a server world, before any mana is taken.
        SmallAirshipEntity ship = null;
        if (world instanceof class_3218 serverWorld) {
            ship = InlayShipAccessoryLogicArray.findShip(serverWorld, pos);
            if (ship == null) {
                if (caster != null) {
                    caster.method_43496(class_2561.method_43471("tmw.item.diagram.inlay_ship_accessory.no_ship")
                            .method_27692(class_124.field_1061));
                }
                return Optional.empty();
            }
        }

        // A positive return is passed back as the result and stops the cast here. The ritual runs
        // only when the result is zero or less.
        int remainMana = ManaProcessor.ProcessBlockEntity(world, pos, cost, 9);
        if (remainMana > 0) {
            return Optional.of(remainMana);
        }

        // The ritual runs only on a server world. Either way the result is empty,
        // whether or not the ritual succeeded.
        if (world instanceof class_3218 serverWorld) {
            // ship is non-null here because the earlier server-world branch returns when findShip
            // yields null.
            boolean success = InlayShipAccessoryLogicArray.performRitual(serverWorld, posList, ship);
            if (success && caster instanceof class_3222 serverPlayer) {
                serverPlayer.method_7353(class_2561.method_43471("tmw.item.diagram.inlay_ship_accessory.success")
                        .method_27692(class_124.field_1060), true);
            }
        }

        return Optional.empty();
    }
}

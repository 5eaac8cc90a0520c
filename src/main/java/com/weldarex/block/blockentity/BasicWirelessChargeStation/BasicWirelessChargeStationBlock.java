/*
 * Defines the placeable wireless charge station block: it creates a
 * BasicWirelessChargeStationBlockEntity, hooks that entity's tick into the world, and reports its
 * mana when used with an empty hand. Mana survives breaking and placing by riding on the item.
 * method_9576 drops a stack whose ENERGY_STORAGE_COMPONENT holds the station's mana, method_9567
 * reads that component back through setMana, and the tooltip shows the same value.
 */
package com.weldarex.block.blockentity.BasicWirelessChargeStation;

import com.mojang.serialization.MapCodec;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.component.tmwComponent;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class BasicWirelessChargeStationBlock extends class_2237 {
    /**
     * Bounds run from 0.125 to 0.875 on the first and third axes and from 0.0 to 0.875 on the
     * second. The box is therefore inset by 0.125 on four sides and stops 0.125 below the top.
     */
    public static final class_265 SHAPE = class_259.method_1081(0.125, 0.0, 0.125, 0.875, 0.875, 0.875);
    /**
     * Built from the settings constructor, and method_53969 returns it.
     */
    public static final MapCodec<BasicWirelessChargeStationBlock> CODEC = BasicWirelessChargeStationBlock.method_54094(BasicWirelessChargeStationBlock::new);

    public BasicWirelessChargeStationBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11456;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new BasicWirelessChargeStationBlockEntity(pos, state);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 view, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The lambda casts to BasicWirelessChargeStationBlockEntity, so it may only run for
        // BASIC_WIRELESS_CHARGE_STATION_ENTITY, the type that method_31618 receives next to the
        // requested type.
        return BasicWirelessChargeStationBlock.method_31618(type, tmwBlockEntity.BASIC_WIRELESS_CHARGE_STATION_ENTITY,
                (tickWorld, tickPos, tickState, blockEntity) -> ((BasicWirelessChargeStationBlockEntity) blockEntity).tick(tickWorld, tickPos, tickState));
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world,
                                      class_2338 pos, class_1657 player, class_3965 hit) {
        // When world.method_8608() is true this returns field_5812 at once, and the lookup, hand
        // check and message below run only otherwise.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }

        if (!(world.method_8321(pos) instanceof BasicWirelessChargeStationBlockEntity station)) {
            return class_1269.field_5811;
        }

        // A non-empty stack from method_6047 gives field_5811, so only an empty hand gets the
        // readout. For example, a station holding 120 shows the fixed prefix followed by 120/500.
        class_1799 stack = player.method_6047();
        if (!stack.method_7960()) {
            return class_1269.field_5811;
        }

        player.method_7353(class_2561.method_43470("基站灵力：" + station.getMana() + "/" + station.getMaxMana()), true);
        return class_1269.field_5812;
    }

    @Override
    public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        tooltip.add(class_2561.method_43471("tip.item.basic_wireless_charge_station").method_54663(0xFFFFFFFF));
        int mana = stack.method_57824(tmwComponent.ENERGY_STORAGE_COMPONENT);
        tooltip.add(class_2561.method_43469("tip.item.basic_wireless_charge_station_mana", mana).method_27692(class_124.field_1065));
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        if (world.method_8321(pos) instanceof BasicWirelessChargeStationBlockEntity station) {
            class_1799 itemStack = new class_1799(this);
            // The drop carries the current mana so that method_9567 can restore it when the item
            // is placed again, and super runs only after the drop.
            itemStack.method_57379(tmwComponent.ENERGY_STORAGE_COMPONENT, station.getMana());
            class_2248.method_9577(world, pos, itemStack);
        }
        super.method_9576(world, pos, state, player);
        return state;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);
        // A placed stack without the component leaves the new station at its starting mana of 0,
        // and a stored value above 500 is clipped by setMana.
        if (world.method_8321(pos) instanceof BasicWirelessChargeStationBlockEntity station
                && itemStack.method_57826(tmwComponent.ENERGY_STORAGE_COMPONENT)) {
            station.setMana(itemStack.method_57824(tmwComponent.ENERGY_STORAGE_COMPONENT));
        }
    }
}

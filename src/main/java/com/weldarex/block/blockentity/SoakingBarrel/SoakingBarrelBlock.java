/*
 * A barrel block backed by SoakingBarrelBlockEntity. Use is filtered by the held item before
 * reaching the entity, and the server runs handleUse and returns its result. Replacing it with
 * another block scatters the barrel's inventory. It renders its model and ticks via the static
 * entity tick.
 */
package com.weldarex.block.blockentity.SoakingBarrel;

import com.mojang.serialization.MapCodec;
import com.weldarex.block.tmwBlockEntity;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * 浸泡桶：右键交给方块实体的 handleUse 处理。
 */
public class SoakingBarrelBlock extends class_2237 {
    public static final MapCodec<SoakingBarrelBlock> CODEC = method_54094(SoakingBarrelBlock::new);

    public SoakingBarrelBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new SoakingBarrelBlockEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // 不认识的物品交还给物品自身的使用逻辑
        if (!SoakingBarrelBlockEntity.isHandledItem(player.method_6047())) {
            return class_1269.field_5811;
        }
        // The client reports success without changing anything. The real outcome comes from
        // handleUse on the server.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }
        if (world.method_8321(pos) instanceof SoakingBarrelBlockEntity barrel) {
            return barrel.handleUse(world, pos, player);
        }
        // Reached when the entity at pos is missing or of another type. Passing lets other
        // interactions proceed.
        return class_1269.field_5811;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // The same block means only the state changed, so the inventory stays. Another block
        // scatters the items and updates comparators before the inherited removal.
        if (state.method_26204() != newState.method_26204()) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof SoakingBarrelBlockEntity barrel) {
                class_1264.method_5451(world, pos, barrel);
                world.method_8455(pos, this);
            }
            super.method_9536(state, world, pos, newState, moved);
        }
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No side check filters this ticker, so the static tick runs on client and server alike.
        return method_31618(type, tmwBlockEntity.SOAKING_BARREL_ENTITY,
                (tickWorld, tickPos, tickState, blockEntity) -> SoakingBarrelBlockEntity.tick(tickWorld, tickPos, tickState, (SoakingBarrelBlockEntity) blockEntity));
    }
}

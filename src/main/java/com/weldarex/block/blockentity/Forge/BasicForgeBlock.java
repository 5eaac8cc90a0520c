/*
 * Forge block built around BasicForgeBlockEntity. Use opens the entity's menu on the server, and a
 * change to another block drops its items. The ticker calls tick() on any BasicForgeBlockEntity,
 * subclasses included, whatever the registered type.
 */
package com.weldarex.block.blockentity.Forge;

import com.mojang.serialization.MapCodec;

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
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * 基础锻造炉方块。锻造工厂(tmwBlocks.FORGE_FACTORY_BLOCK)也用它，只换了方块实体。
 */
public class BasicForgeBlock extends class_2237 {
    public static final MapCodec<BasicForgeBlock> CODEC = method_54094(BasicForgeBlock::new);

    public BasicForgeBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11456;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new BasicForgeBlockEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The server opens and syncs the menu; the client only reports success.
        if (!world.method_8608()) {
            class_3908 factory = state.method_26196(world, pos);
            if (factory != null) {
                player.method_17355(factory);
            }
        }
        return class_1269.field_5812;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // A change that keeps the same block skips both the drop and super, so the contents stay.
        if (state.method_26204() != newState.method_26204()) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof BasicForgeBlockEntity entity) {
                // Matches BasicForgeBlockEntity and its subclasses; any other entity here gets no
                // drop, but super still runs.
                class_1264.method_5451(world, pos, entity);
                world.method_8455(pos, this);
            }
            // Runs after the drop so the entity is still readable while its items are scattered.
            super.method_9536(state, world, pos, newState, moved);
        }
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // 两种锻造实体都走 tick()，所以不按类型筛选
        return (tickWorld, tickPos, tickState, blockEntity) -> {
            if (blockEntity instanceof BasicForgeBlockEntity forge) {
                forge.tick();
            }
        };
    }
}

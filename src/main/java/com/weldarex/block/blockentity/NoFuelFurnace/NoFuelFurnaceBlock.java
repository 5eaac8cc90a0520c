/*
 * Declares a furnace-style block backed by NoFuelFurnaceBlockEntity. The block creates that
 * entity, opens it as the menu when the inherited use path asks for a screen, and hands it a
 * ticker that runs only on the server.
 */
package com.weldarex.block.blockentity.NoFuelFurnace;

import com.mojang.serialization.MapCodec;
import com.weldarex.block.tmwBlockEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3865;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * 火灵力加持的熔炉：普通熔炉方块，换成自己的方块实体和界面。
 */
public class NoFuelFurnaceBlock extends class_3865 {
    public static final MapCodec<NoFuelFurnaceBlock> CODEC = method_54094(NoFuelFurnaceBlock::new);

    public NoFuelFurnaceBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_3865> method_53969() {
        return CODEC;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new NoFuelFurnaceBlockEntity(pos, state);
    }

    @Override
    protected void method_17025(class_1937 world, class_2338 pos, class_1657 player) {
        // Only a matching block entity is opened. If the position holds anything else, nothing
        // opens.
        if (world.method_8321(pos) instanceof NoFuelFurnaceBlockEntity furnace) {
            player.method_17355(furnace);
        }
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // 与原版熔炉一样，只在服务端tick
        if (world.method_8608()) {
            return null;
        }
        // No ticker is returned unless the requested type is NOFUELFURNACE_BLOCK_ENTITY. The
        // lambda casts and calls the instance tick, which also receives the entity as its last
        // argument.
        return method_31618(type, tmwBlockEntity.NOFUELFURNACE_BLOCK_ENTITY,
                (tickWorld, tickPos, tickState, blockEntity) -> ((NoFuelFurnaceBlockEntity) blockEntity).tick(tickWorld, tickPos, tickState, blockEntity));
    }
}

/*
 * Pedestal block holding one item in slot 0 of its ArraySitEntity. A server-side use either places
 * the whole held stack on an empty pedestal or returns the stored stack to the player, with a
 * sound either way. The stored item is scattered when the block is replaced by a different one.
 */
package com.weldarex.block.blockentity.ArraySit;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * 法阵基座：放一件物品，右键放入手上的物品，或取出基座里的物品。
 */
public class ArraySitBlock extends class_2237 {
    public static final MapCodec<ArraySitBlock> CODEC = method_54094(ArraySitBlock::new);

    public ArraySitBlock(class_4970.class_2251 settings) {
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
        return new ArraySitEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The client does nothing and reports success; the server performs the swap.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }
        // Without the expected entity the click still counts as handled but changes nothing.
        if (!(world.method_8321(pos) instanceof ArraySitEntity sit)) {
            return class_1269.field_5812;
        }
        class_1799 handStack = player.method_6047();
        class_1799 current = sit.method_5438(0);
        if (current.method_7960()) {
            // 空基座：放入手上的整组物品
            if (handStack.method_7960()) {
                // With both pedestal and hand empty this passes, moving nothing and playing no
                // sound.
                return class_1269.field_5811;
            }
            // A copy of the full held stack goes in and the hand is emptied, so holding 16 items
            // leaves 16 on the pedestal and none in hand.
            sit.method_5447(0, handStack.method_7972());
            player.method_6122(class_1268.field_5808, class_1799.field_8037);
        } else {
            // 基座有物品：取出给玩家，背包满则掉落
            if (!player.method_7270(current)) {
                player.method_7328(current, false);
            }
            // Cleared only after the stack has been handed over, whichever way it went.
            sit.method_5447(0, class_1799.field_8037);
        }
        // A null player sends the sound to everyone nearby, the user included.
        world.method_8396(null, pos, class_3417.field_15197, class_3419.field_15245, 0.8F, 1.0F);
        return class_1269.field_5812;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Only a change to a different block drops the stored item and removes the entity.
        if (state.method_26204() != newState.method_26204()) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof ArraySitEntity sit) {
                class_1264.method_5451(world, pos, sit);
                world.method_8455(pos, this);
            }
            super.method_9536(state, world, pos, newState, moved);
        }
    }
}

/*
 * Block that hosts an ExerciseSitEntity. A right-click on the server either feeds the entity mana
 * items or seats and unseats the player, and a ticker drives the entity every tick. A held Mana
 * item takes priority over sitting, so a player holding one is never seated.
 */
package com.weldarex.block.blockentity.exerciseSit;

import com.mojang.serialization.MapCodec;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.item.Mana;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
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

public class ExerciseSitBlock extends class_2237 {
    public ExerciseSitBlock(class_4970.class_2251 settings) {
        super(settings);
    }
    /**
     * The codec rebuilds the block from its settings alone, matching the one-argument constructor.
     */
    public static final MapCodec<ExerciseSitBlock> CODEC = method_54094(ExerciseSitBlock::new);
    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }
    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ExerciseSitEntity(pos, state);
    }
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11456;
    }
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // All changes happen on the server; the client only returns a result for the hand swing.
        if (!world.field_9236) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof ExerciseSitEntity cultivationBE) {
                class_1799 itemStack = player.method_6047();
                class_1792 itemKind = itemStack.method_7909();
                if (itemKind instanceof Mana) {
                    // Feeding needs the store below 1000, and AddMana caps the sum. At 900, an
                    // item worth 30 offers 300 but only lifts the store to 1000, and it still uses
                    // up the item.
                    if (cultivationBE.mana < 1000) {
                        int mana = ((Mana) itemKind).getMana();
                        cultivationBE.AddMana(mana * 10);
                        itemStack.method_7934(1);
                    }
                }
                else {
                    // Any other held item, an empty hand included, toggles sitting.
                    cultivationBE.playerSitdowm(player);
                }
            }
        }
        return class_1269.method_29236(world.field_9236);
    }
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The ticker is only handed out for this block's own entity type and runs on both sides;
        // tick itself returns at once on the client.
        return method_31618(type, tmwBlockEntity.EXERCISESIT_ENTITY, (level, blockPos, blockState, blockEntity) -> blockEntity.tick());
    }
}

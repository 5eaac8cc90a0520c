/*
 * A block holding a FuLuEntity that follows redstone input and lets players fill two slots by
 * hand. Neighbour updates compare the received power with the POWERED property, and on each edge
 * they flip the entity's shouldStart flag and store the new state. Using the block routes by the
 * held stack: paper-tagged items go to slot 0 and ink-tagged items to slot 1 through addItem. An
 * empty hand either empties both slots or opens the menu. The entity's tick is driven by the
 * ticker returned at the end.
 */
package com.weldarex.block.blockentity.FuLuBlock;

import com.mojang.serialization.MapCodec;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.tags.tmwItemTags;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class FuLuBlock extends class_2237 {
    /**
     * Every state starts false from the constructor, and only method_9612 in this class changes
     * it.
     */
    public static final class_2746 POWERED = class_2746.method_11825("redstone_powered");
    public FuLuBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590( this.method_9595().method_11664().method_11657(POWERED, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(POWERED);
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_2338 sourcePos, boolean notify) {
        if (world.field_9236) return;

        // Any positive level counts as powered. Only a change relative to POWERED acts, so
        // repeated updates at levels 5 and then 12 do nothing after the first.
        int receivedPower = world.method_49804(pos);
        boolean isCurrentlyPowered = receivedPower > 0;
        boolean wasPreviouslyPowered = state.method_11654(POWERED);

        // On the rising edge, shouldStart is raised before the state write. On the falling edge
        // below, it is cleared after the write. A missing or different block entity still lets the
        // property change.
        if (isCurrentlyPowered && !wasPreviouslyPowered) {
            // 通知BlockEntity开始运行，并记录通电状态
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof FuLuEntity entity) {
                entity.shouldStart = true;
            }
            world.method_8652(pos, state.method_11657(POWERED, true), 3);
        } else if (!isCurrentlyPowered && wasPreviouslyPowered) {
            // 更新方块状态，并通知BlockEntity停止
            world.method_8652(pos, state.method_11657(POWERED, false), 3);
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof FuLuEntity entity) {
                entity.shouldStart = false;
            }
        }
    }

    /**
     * SHAPE spans the whole block cell from 0 to 1 on every axis and is shared by all states.
     */
    public static final class_265 SHAPE = class_259.method_1081(0.0, 0.0, 0.0, 1.0, 1.0, 1.0);
    @Override

    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    public static final MapCodec<FuLuBlock> CODEC = method_54094(FuLuBlock::new);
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
        return new FuLuEntity(pos, state);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // When method_8608() is true the use just reports field_5812, and all slot changes and
        // menu opening are left to the other side.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }
        class_2586 blockEntity = world.method_8321(pos);
        if(blockEntity instanceof FuLuEntity fuLuEntity){
            //空手：潜行时取出物品，否则打开UI
            class_1799 handStack = player.method_6047();
            if(handStack.method_7960()){
                if(player.method_5715()){
                    extractAllItems(fuLuEntity, player, world, pos);
                    return class_1269.field_5812;
                }
                //打开UI
                fuLuEntity.player = player;
                // The player is stored on the entity before the factory is fetched. A null factory
                // leaves that field set but opens nothing.
                class_3908 factory = state.method_26196(world, pos);
                if(factory != null){
                    player.method_17355(factory);
                }
                return class_1269.field_5812;
            }
            //手持符纸
            if(handStack.method_31573(tmwItemTags.FUPAPER)) {
                // Because the paper check comes before the ink check, an item carrying both tags
                // is only ever offered to slot 0.
                class_1799 currentPaper = fuLuEntity.method_5438(0);
                //如果符纸槽有其他物品，物品无法放入。
                if(!currentPaper.method_7960() && !currentPaper.method_31573(tmwItemTags.FUPAPER)){
                    return class_1269.field_5811;
                }
                //符纸
                addItem(fuLuEntity, player, 0);
                return class_1269.field_21466;
            }
            //手持墨水
            if(handStack.method_31573(tmwItemTags.LING_INK)){
                class_1799 currentInk = fuLuEntity.method_5438(1);
                if(!currentInk.method_7960() && !currentInk.method_31573(tmwItemTags.LING_INK)){
                    return class_1269.field_5811;
                }
                addItem(fuLuEntity, player, 1);
                return class_1269.field_21466;
            }
            // Any other held item reports field_5811 and leaves both slots unchanged.
            return class_1269.field_5811;
        }
        // When no FuLuEntity is found at pos, the use reports field_5812, the same result as the
        // early client-side return.
        return class_1269.field_5812;
    }

    /**
     * Merges the held stack into the slot when method_7984 matches it with the slot's stack,
     * capped at min(method_7914, 64). Otherwise it swaps: the whole held stack is copied into the
     * slot, and the previous slot stack, empty if the slot was empty, goes to the hand.
     */
    private void addItem(FuLuEntity fuLuEntity, class_1657 player, int slot) {
        class_1799 currentStack = fuLuEntity.method_5438(slot);
        class_1799 playerStack = player.method_6047();
        if (!currentStack.method_7960() && class_1799.method_7984(currentStack, playerStack)) {
            int maxCount = Math.min(currentStack.method_7914(), 64); // 堆叠上限不超过64
            int space = maxCount - currentStack.method_7947();
            if (space > 0) {
                // Example: the slot holds 60 with a cap of 64 and the hand holds 10, so space=4
                // and transfer=4, the slot reaches 64 and 6 stay in hand. With 3 in hand, all 3
                // move and the hand is set to field_8037.
                int transfer = Math.min(playerStack.method_7947(), space);
                currentStack.method_7933(transfer);
                fuLuEntity.method_5447(slot, currentStack);
                //消耗玩家物品
                if (playerStack.method_7947() == transfer) {
                    player.method_6122(class_1268.field_5808, class_1799.field_8037);
                } else {
                    playerStack.method_7934(transfer);
                }
                fuLuEntity.method_10997().method_8396(
                        null,
                        fuLuEntity.method_11016(),
                        class_3417.field_15197,
                        class_3419.field_15245,
                        0.8F,
                        1.0F
                );
            }
        } else {
            // In this branch the held count goes in with no cap check, and the hand receives
            // currentStack, so no items are lost in the swap.
            fuLuEntity.method_5447(slot, playerStack.method_7972());
            player.method_6122(class_1268.field_5808, currentStack);
            fuLuEntity.method_10997().method_8396(
                    null,
                    fuLuEntity.method_11016(),
                    class_3417.field_15197,
                    class_3419.field_15245,
                    0.8F,
                    1.0F
            );
        }
        // Runs on every path, including a full slot where space was 0 and nothing moved or
        // sounded.
        fuLuEntity.method_5431();
    }

    /**
     * Each non-empty slot is passed to method_7270, what does not fit is dropped at the player, and
     * the slot is cleared, with one sound per slot.
     * method_5431 runs even when both slots were empty.
     */
    private void extractAllItems(FuLuEntity fuLuEntity, class_1657 player, class_1937 world, class_2338 pos){
            class_1799 paper = fuLuEntity.method_5438(0);
            if (!paper.method_7960()) {
                player.method_7270(paper);
                if (!paper.method_7960()) {
                    player.method_7328(paper, false);
                }
                fuLuEntity.method_5447(0, class_1799.field_8037);
                world.method_8396(null, pos, class_3417.field_15197, class_3419.field_15245, 0.5F, 1.0F);
            }

            class_1799 ink = fuLuEntity.method_5438(1);
            if (!ink.method_7960()) {
                player.method_7270(ink);
                if (!ink.method_7960()) {
                    player.method_7328(ink, false);
                }
                fuLuEntity.method_5447(1, class_1799.field_8037);
                world.method_8396(null, pos, class_3417.field_15197, class_3419.field_15245, 0.5F, 1.0F);
            }

        fuLuEntity.method_5431();
    }
    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // 先处理方块实体特有的移除逻辑
        if (state.method_26204() != newState.method_26204()) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof FuLuEntity fuLuEntity) {
                // Contents are scattered at pos before the super call, while the block entity can
                // still be looked up, and method_8455 is then called for pos with this block.
                class_1264.method_5451(world, pos, fuLuEntity);
                world.method_8455(pos, this);
            }
            super.method_9536(state, world, pos, newState, moved);
        }
    }

    @Override
    public boolean method_9498(class_2680 state) {
        // Paired with method_9572 below, which computes its value from whatever block entity sits
        // at pos through class_1703.method_7608.
        return true;
    }

    @Override
    public int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return class_1703.method_7608(world.method_8321(pos));
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // method_31618 receives the requested type and FULU_BLOCK_ENTITY. The lambda's cast to
        // FuLuEntity relies on the ticker being used only when those match, and it forwards world,
        // pos and state to tick with no side check here.
        return method_31618(type, tmwBlockEntity.FULU_BLOCK_ENTITY ,
                (tickWorld, tickPos, tickState, blockEntity) -> ((FuLuEntity)blockEntity).tick(tickWorld, tickPos, tickState) );
    }
}

/*
 * Implements a three-block-tall refinery column whose parts share one block class and are told
 * apart by the PART property, with only the BOTTOM part holding the block entity, inventory and
 * ticker. Placing the bottom fills the two cells above it on the server, and breaking any part
 * walks down to the bottom and removes all three. Right-clicking any part also resolves the bottom
 * first. The player's held item then picks one action in a fixed order: add a LING_STONE, drain
 * fluids, pour water, draw ling fluid, or open the menu.
 */
package com.weldarex.block.blockentity.ManaPlantRefinery;

import com.mojang.serialization.MapCodec;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.item.tmwItems;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1703;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class ManaPlantRefineryBlock extends class_2237 {
    /**
     * Must be registered in method_9515 before any state reads it.
     */
    public static final class_2754<PartType> PART = class_2754.method_11850("part", PartType.class);
    public static final MapCodec<ManaPlantRefineryBlock> CODEC = ManaPlantRefineryBlock.method_54094(ManaPlantRefineryBlock::new);

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(PART);
    }

    public ManaPlantRefineryBlock(class_4970.class_2251 settings) {
        super(settings);
        // New states default to BOTTOM, so method_9605 returns a bottom part and method_9567
        // builds the rest upward.
        this.method_9590((class_2680)this.method_9595().method_11664().method_11657(PART, PartType.BOTTOM));
    }

    /**
     * Each part's outline reaches over the whole column from its own cell: bottom spans 0 to 3,
     * middle -1 to 2, and top -2 to 1, so all three share one box. Any other value gets an empty
     * shape.
     */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return state.method_11654(PART) == PartType.BOTTOM ? class_259.method_1081(0.0, 0.0, 0.0, 1.0, 3.0, 1.0) :
                state.method_11654(PART) == PartType.MIDDLE ? class_259.method_1081(0.0, -1.0, 0.0, 1.0, 2.0, 1.0) :
                        state.method_11654(PART) == PartType.TOP ? class_259.method_1081(0.0, -2.0, 0.0, 1.0, 1.0, 1.0) :
                                class_259.method_1073();
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // 只在底部部分创建BlockEntity
        return state.method_11654(PART) == PartType.BOTTOM ? new ManaPlantRefineryEntity(pos, state) : null;
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Runs only when the block itself changes, not when just PART changes, so the entity and
        // its items survive a state update. Only the bottom cell has an entity whose contents are
        // scattered and whose neighbours are told.
        if (state.method_26204() != newState.method_26204()) {
            // 只在底部部分处理物品栏
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof ManaPlantRefineryEntity) {
                class_1264.method_5451(world, pos, (ManaPlantRefineryEntity)blockEntity);
                world.method_8455(pos, this);
            }
            super.method_9536(state, world, pos, newState, moved);
        }
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        // 底部部分使用模型渲染，其他部分不渲染
        return state.method_11654(PART) == PartType.BOTTOM ?
                class_2464.field_11456 : class_2464.field_11455;
    }

    @Override
    public boolean method_9498(class_2680 state) {
        return true;
    }

    @Override
    public int method_9572(class_2680 state, class_1937 world, class_2338 pos) {
        return class_1703.method_7608(world.method_8321(pos));
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Returns a ticker only when the requested type is MANAPLANTREFINERY_ENTITY, and the
        // lambda casts to the refinery entity on that basis.
        return method_31618(type, tmwBlockEntity.MANAPLANTREFINERY_ENTITY,
                (worldTick, pos, stateTick, blockEntity) ->
                        ManaPlantRefineryEntity.tick(worldTick, pos, stateTick, (ManaPlantRefineryEntity) blockEntity)
        );
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The client reports success at once; all item, fluid and GUI changes run on the server
        // only.
        if (world.field_9236) return class_1269.field_5812;

        // 确保找到正确的底部位置
        class_2338 bottomPos = findBottomPos(world, pos);
        // Fails if no bottom of this block lies at or below the clicked cell.
        if (bottomPos == null) return class_1269.field_5814;

        class_2586 be = world.method_8321(bottomPos);
        if (! (be instanceof ManaPlantRefineryEntity entity)) return class_1269.field_5814;

        // 调用实体处理右键逻辑
        pos = bottomPos; // 更新pos为底部位置
        class_3218 worlds = (class_3218) world;
        class_1799 stack = player.method_5998(class_1268.field_5808);

        // 1. 添加能量块
        if (stack.method_31574(tmwItems.LING_STONE) && ! player.method_5715()) {
            stack.method_7934(1);
            entity.handleRightClick();

            worlds.method_14199(class_2398.field_11240,
                    bottomPos.method_10263() + 0.5, bottomPos.method_10264() + 0.1, bottomPos.method_10260() + 0.5,
                    2, 0.0, 1.0, 0.0, 0.1);

            return class_1269.field_5812;
        }

        // 2. 清空流体
        if (player.method_5715() && stack.method_7960() && (entity.getWaterAmount() > 0 || entity.getLingWaterAmount() > 0)) {
            entity.drainWater(entity.getWaterAmount());
            entity.setLingWaterAmount(0);

            world.method_8396(null, pos, class_3417.field_19198, class_3419.field_15245, 1.0F, 1.0F);
            player.method_7353(class_2561.method_43470("已清空所有液体"), false);
            return class_1269.field_5812;
        }

        // 3. 添加水流体
        if (stack.method_31574(class_1802.field_8705)) {
            if (entity.canAddWater(1000)) {
                entity.addWater(1000);
                // The main-hand stack is replaced outright by an empty bucket, the same item step
                // 4 accepts.
                player.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8550));
                world.method_8396(null, pos, class_3417.field_14834, class_3419.field_15245, 1.0F, 1.0F);
                return class_1269.field_5812;
            }
        }
        // 4. 取出灵液流体
        else if (stack.method_31574(class_1802.field_8550) && entity.getLingWaterAmount() >= 1000) {
            entity.setLingWaterAmount(entity.getLingWaterAmount() - 1000);

            class_1799 lingWaterBucket = new class_1799(tmwItems.LING_FLUID_BUCKET);
            // When the inventory cannot take the filled bucket, it is dropped by the player
            // instead.
            if (! player.method_31548().method_7394(lingWaterBucket)) {
                player.method_7328(lingWaterBucket, false);
            }

            stack.method_7934(1);
            world.method_8396(null, pos, class_3417.field_15126, class_3419.field_15245, 1.0F, 1.0F);
            return class_1269.field_5812;
        }

        // 5. 打开GUI
        class_3908 screenHandlerFactory = state.method_26196(world, bottomPos);
        if (screenHandlerFactory != null) {
            player.method_17355(screenHandlerFactory);
        }

        return class_1269.field_5812;
    }
    /**
     * Scans downward from the given cell to the world's minimum height and returns the first cell
     * holding this block as BOTTOM, or null. Example: from a top part at y=66, it checks 66, then
     * 65, then 64.
     */
    private class_2338 findBottomPos(class_1937 world, class_2338 anyPartPos) {
        class_2338 current = anyPartPos;
        while (current.method_10264() >= world.method_31607()) {
            class_2680 state = world.method_8320(current);
            if (state.method_26204() == this && state.method_11654(PART) == PartType.BOTTOM) {
                return current;
            }
            current = current.method_10074();
        }
        return null;
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_1937 world = ctx.method_8045();
        class_2338 pos = ctx.method_8037();
        // The middle and top cells must be free before the column is placed.
        if (!world.method_8320(pos.method_10084()).method_26166(ctx) || !world.method_8320(pos.method_10086(2)).method_26166(ctx)) {
            return null;
        }
        // The default state from the constructor, so a placed item is always a BOTTOM part.
        return super.method_9605(ctx);
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 itemStack) {
        super.method_9567(world, pos, state, placer, itemStack);

        // Neighbour cells are written on the server only; flag 3 sends the change to clients too.
        if (world.field_9236) return;

        class_2338 middle = pos.method_10084();
        class_2338 top = pos.method_10086(2);

        // Guards against building another column when a placed state is not a bottom.
        if (state.method_11654(PART) == PartType.BOTTOM) {
            // 仅在底部方块放置时才设置整个方块的状态
            world.method_8652(middle, (class_2680) state.method_11657(PART, PartType.MIDDLE), 3);
            world.method_8652(top, (class_2680) state.method_11657(PART, PartType.TOP), 3);
        }
    }

    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        // If the column can't be found below, nothing is removed and the parent break logic is
        // skipped as well.
        class_2338 basePos = findBottomPos(world, pos);
        if (basePos == null) return state;
        // The three cells are removed with no drops; item drops for the inventory come from
        // method_9536 when the bottom is replaced.
        world.method_22352(basePos, false); // bottom
        world.method_22352(basePos.method_10084(), false); // middle
        world.method_22352(basePos.method_10086(2), false); // top
        super.method_9576(world, pos, state, player);
        return state;
    }

    /**
     * Each name is the property value written into block states.
     */
    public enum PartType implements class_3542 {
        BOTTOM("bottom"),
        MIDDLE("middle"),
        TOP("top");

        private final String name;

        PartType(String name) {
            this.name = name;
        }

        public String method_15434() {
            return name;
        }

        /**
         * Unknown or null-free mismatched names fall back to BOTTOM rather than failing.
         */
        public static PartType fromString(String name) {
            for (PartType part : values()) {
                if (part.name.equals(name)) {
                    return part;
                }
            }
            return BOTTOM; // 默认返回底部
        }
    }
}

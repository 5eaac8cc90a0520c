/*
 * Whenever a multiblock entity renders, draws every multiblock tracked by the client manager,
 * placing each block state at its offset from its core. Core positions are made relative to the
 * entity's interpolated position. Each structure and each block gets its own push and pop on the
 * matrix stack, so translations do not pile up across them.
 */
package com.weldarex.client.entity.MultiBlock;

import com.weldarex.entity.MultiblockEntity;

import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_776;
import net.minecraft.class_897;

public class MultiblockEntityRenderer extends class_897<MultiblockEntity> {
    private final class_776 blockRenderManager;

    public MultiblockEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
        this.blockRenderManager = ctx.method_43337();
    }

    @Override
    public void method_3936(MultiblockEntity entity, float yaw, float tickDelta,
                          class_4587 matrices, class_4597 vertexConsumers, int light) {

        ClientMultiblockManager manager = ClientMultiblockManager.getInstance();
        // The matrix comes relative to the entity, so each core is placed at its offset from it.
        class_243 entityPos = entity.method_30950(tickDelta);
        // Iterates the manager's live collection, so every tracked structure is drawn relative to
        // this one entity, whatever its core position.
        manager.getActiveMultiblocks().forEach(multiblock -> {
            renderSingleMultiblock(multiblock, entityPos, matrices, vertexConsumers, tickDelta);
        });
    }

    private void renderSingleMultiblock(ClientMultiblockManager.TrackedMultiblock data, class_243 entityPos,
                                      class_4587 matrices, class_4597 consumers, float tickDelta) {
        // This push pairs with the pop at the end of the method, keeping this structure's core
        // translation away from the next structure.
        matrices.method_22903();

        // 定位到核心方块
        matrices.method_22904(
                data.corePos.method_10263() - entityPos.field_1352,
                data.corePos.method_10264() - entityPos.field_1351,
                data.corePos.method_10260() - entityPos.field_1350
        );

        // 获取平滑插值后的旋转角度（尚未应用）
        data.getInterpolatedRotation(tickDelta);

        // 渲染所有多方块元素
        for (MultiblockEntity.BlockData block : data.blocks) {
            // Each block's offset is applied inside the core translation. For example, a block at
            // relative (1,0,2) under a core at (10,64,5), with the entity also at (10,64,5), lands
            // at (1,0,2) from the entity.
            renderBlock(block, matrices, consumers, tickDelta);
        }

        matrices.method_22909();
    }

    private void renderBlock(MultiblockEntity.BlockData block, class_4587 matrices,
                           class_4597 consumers, float tickDelta) {
        // A separate push per block keeps one block's offset from shifting the blocks drawn after
        // it.
        matrices.method_22903();

        // 相对位置变换
        matrices.method_46416(
                block.relativePos.method_10263(),
                block.relativePos.method_10264(),
                block.relativePos.method_10260()
        );

        // 以最大亮度渲染方块
        class_310.method_1551().method_1541()
                .method_3353(block.state, matrices,
                        consumers, 15728880, class_4608.field_21444);

        matrices.method_22909();
    }

    // 需要实现必要的抽象方法
    @Override
    public class_2960 method_3931(MultiblockEntity entity) {
        return null; // 不需要纹理
    }
}

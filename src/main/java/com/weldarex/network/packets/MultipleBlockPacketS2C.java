/*
 * Sends a multiblock structure's core position and its list of member blocks from server to
 * client. Each member travels as a relative position plus the block's registry key only, so the
 * client rebuilds it from the block type alone. register must bind MULTIBLOCK_UPDATE_ID to CODEC
 * before sending.
 */
package com.weldarex.network.packets;

import com.weldarex.entity.MultiblockEntity;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record MultipleBlockPacketS2C(
    class_2338 corePos,
    List<MultiblockEntity.BlockData> blocks
) implements class_8710 {
    public static final class_8710.class_9154<MultipleBlockPacketS2C> MULTIBLOCK_UPDATE_ID =
        new class_9154<>(class_2960.method_60655("tmw", "multiblock_update"));

    public static final class_9139<class_2540, MultipleBlockPacketS2C> CODEC =
        class_9139.method_56437(
                (buf, packet) -> {
                    buf.method_10807(packet.corePos);
                    // The list is written as a count, followed by each entry's relative position
                    // and block key.
                    buf.method_34062(packet.blocks, (b, data) -> {
                        b.method_10807(data.relativePos);
                        // If a block has no key in the block registry, encoding throws
                        // IllegalStateException naming that block instead of sending an entry the
                        // client could not read.
                        class_5321<class_2248> state = class_7923.field_41175
                                .method_29113(data.state.method_26204())
                                .orElseThrow(() -> new IllegalStateException("未知方块: " + data.state.method_26204()));
                        b.method_44116(state);
                    });
                },
                buf -> {
                    class_2338 corePos = buf.method_10811();
                    List<MultiblockEntity.BlockData> blocks = buf.method_34066(b -> {
                        class_2338 pos = b.method_10811();
                        // The key is read back as a bare identifier and wrapped again as a
                        // block-registry key.
                        class_5321<class_2248> key = class_5321.method_29179(class_7923.field_41175.method_30517(), b.method_10810());
                        class_2248 block = class_7923.field_41175.method_29107(key);
                        // Only the block type was encoded, so this state comes from the block
                        // alone and any properties of the sender's state are lost. The third field
                        // is always null on the receiving side.
                        return new MultiblockEntity.BlockData(pos, block.method_9564(),null);
                    });
                    return new MultipleBlockPacketS2C(corePos, blocks);
                }
        );

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return MULTIBLOCK_UPDATE_ID;
    }

    public static void register() {
        PayloadTypeRegistry.playS2C().register(MULTIBLOCK_UPDATE_ID, CODEC);
    }
}

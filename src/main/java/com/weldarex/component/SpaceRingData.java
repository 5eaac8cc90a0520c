/*
 * Immutable contents of a ring that holds stored blocks, each a block state with an attached
 * compound tag, together with the index of the selected block. The compact constructor freezes the
 * list and wraps the index into range, so withSelected and the codec always yield a valid index,
 * or 0 when the list is empty. StoredBlock builds the item stack used as the block's icon.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_2680;

public record SpaceRingData(List<SpaceRingData.StoredBlock> blocks, int selected) {
    public static final int MAX_BLOCKS = 4;

    public static final Codec<SpaceRingData> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    StoredBlock.CODEC.listOf().fieldOf("blocks").forGetter(SpaceRingData::blocks),
                    Codec.INT.optionalFieldOf("selected", 0).forGetter(SpaceRingData::selected)
            ).apply(instance, SpaceRingData::new)
    );

    public SpaceRingData {
        blocks = List.copyOf(blocks);
        // floorMod wraps in both directions: with 3 blocks, -1 becomes 2 and 5 becomes 2. With no
        // blocks the index is forced to 0.
        selected = blocks.isEmpty() ? 0 : Math.floorMod(selected, blocks.size());
    }

    public static SpaceRingData empty() {
        return new SpaceRingData(List.of(), 0);
    }

    public SpaceRingData withSelected(int newSelected) {
        // The target index needs no range check, since the constructor wraps it.
        return new SpaceRingData(blocks, newSelected);
    }

    public StoredBlock selectedBlock() {
        if (blocks.isEmpty()) {
            // An empty ring has no selection, so callers get null and must check for it.
            return null;
        }
        return blocks.get(Math.floorMod(selected, blocks.size()));
    }

    public record StoredBlock(class_2680 state, class_2487 nbt) {
        public static final Codec<StoredBlock> CODEC = RecordCodecBuilder.create(
                instance -> instance.group(
                        class_2680.field_24734.fieldOf("state").forGetter(StoredBlock::state),
                        class_2487.field_25128.optionalFieldOf("nbt", new class_2487()).forGetter(StoredBlock::nbt)
                ).apply(instance, StoredBlock::new)
        );

        public StoredBlock {
            nbt = nbt.method_10553();
        }

        public class_1799 createIcon() {
            class_1792 item = state.method_26204().method_8389();
            // 方块没有对应物品时使用备用图标
            if (item == class_1802.field_8162) {
                // Falls back to a fixed item so the icon stack is never built from that one item.
                return new class_1799(class_1802.field_8077);
            }
            return new class_1799(item);
        }
    }
}

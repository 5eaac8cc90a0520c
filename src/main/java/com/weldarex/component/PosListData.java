package com.weldarex.component;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2338;

/**
 * Each with* method copies the list and returns a new record, and this record's list is left
 * unchanged.
 */
public record PosListData(List<class_2338> posList) {

    // 使用 Codec 来对 PosListData 进行序列化和反序列化
    public static final Codec<PosListData> CODEC = class_2338.field_25064.listOf()
            .xmap(PosListData::new, PosListData::posList);

    // 返回指定下标的 BlockPos，越界时返回 (0,0,0)
    public class_2338 getBlockPos(int index) {
        // 参数校验
        if (index < 0 || index >= posList.size())
            return new class_2338(0, 0, 0);
        // Reached only when 0 <= index < size. Any other index has already returned a fresh (0, 0,
        // 0).
        return posList.get(index);  // 返回该下标的 BlockPos
    }

    // 添加一个新的 BlockPos
    public PosListData withAdded(class_2338 pos) {
        List<class_2338> newList = new ArrayList<>(posList);
        newList.add(pos);  // 将新的 pos 添加到列表末尾
        return new PosListData(newList);
    }

    // 在指定下标添加一个新的 BlockPos
    public PosListData withAddedAt(class_2338 pos, int index) {
        List<class_2338> newList = new ArrayList<>(posList);
        // index must be between 0 and size. Otherwise ArrayList.add throws, unlike withRemoved,
        // which returns this.
        newList.add(index, pos);  // 将新的 pos 插入到列表的指定位置
        return new PosListData(newList);
    }

    // 移除指定下标的 BlockPos，并返回新的 PosListData
    public PosListData withRemoved(int index) {
        // 参数校验
        if (index < 0 || index >= posList.size())
            return this;

        // An out-of-range index has already returned this same instance.
        List<class_2338> newList = new ArrayList<>(posList);
        newList.remove(index);  // 根据下标移除相应的 pos

        return new PosListData(newList);  // 返回修改后的 PosListData
    }

    // 写入新增元素，若超出 maxSize，则保留最后 maxSize 条数据
    public PosListData withAddedAndLimit(class_2338 pos, int maxSize) {
        // For example, with 5 positions and maxSize 5, adding a sixth drops the oldest. With
        // maxSize 0 the result is empty.
        List<class_2338> newList = new ArrayList<>(posList);
        newList.add(pos);  // 将新的 pos 添加到列表末尾

        // 如果列表大小超过 maxSize，只保留最后 maxSize 条数据
        if (newList.size() > maxSize)
            newList = new ArrayList<>(newList.subList(newList.size() - maxSize, newList.size()));

        return new PosListData(newList);
    }
}

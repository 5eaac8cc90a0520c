// Stand-in for DataFixerUpper's DynamicOps (how codecs build and read a data format); see README.
package com.mojang.serialization;

import java.util.List;
import java.util.Map;

/** The operations the stand-in codecs need from a format (NbtOps implements them for NBT). */
public interface DynamicOps<T> {
    T empty();

    T createByte(byte value);

    T createInt(int value);

    T createLong(long value);

    T createFloat(float value);

    T createDouble(double value);

    T createString(String value);

    default T createBoolean(boolean value) {
        return createByte((byte) (value ? 1 : 0));
    }

    T createList(List<T> elements);

    T createMap(Map<String, T> entries);

    DataResult<Number> getNumberValue(T input);

    DataResult<String> getStringValue(T input);

    default DataResult<Boolean> getBooleanValue(T input) {
        return getNumberValue(input).map(n -> n.intValue() != 0);
    }

    DataResult<List<T>> getList(T input);

    DataResult<Map<String, T>> getMap(T input);
}

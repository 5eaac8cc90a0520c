// Stand-in for Minecraft's AbstractNbtNumber (class_2514); one class holds every numeric NBT kind; see README.
package net.minecraft;

public final class class_2514 implements class_2520 {
    private final Number value;
    private final byte type;

    private class_2514(Number value, byte type) {
        this.value = value;
        this.type = type;
    }

    public static class_2514 ofByte(byte v) { return new class_2514(v, field_33251); }
    public static class_2514 ofShort(short v) { return new class_2514(v, field_33252); }
    public static class_2514 ofInt(int v) { return new class_2514(v, field_33253); }
    public static class_2514 ofLong(long v) { return new class_2514(v, field_33254); }
    public static class_2514 ofFloat(float v) { return new class_2514(v, field_33255); }
    public static class_2514 ofDouble(double v) { return new class_2514(v, field_33256); }

    public Number method_10702() { return value; }            // numberValue
    public long method_10699() { return value.longValue(); }   // longValue
    public int method_10701() { return value.intValue(); }     // intValue
    public short method_10696() { return value.shortValue(); } // shortValue
    public byte method_10698() { return value.byteValue(); }   // byteValue
    public double method_10697() { return value.doubleValue(); } // doubleValue
    public float method_10700() { return value.floatValue(); } // floatValue

    @Override
    public byte method_10711() { return type; }

    @Override
    public class_2520 method_10707() { return this; }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2514 n && n.type == type && n.value.equals(value);
    }

    @Override
    public int hashCode() { return value.hashCode() * 31 + type; }

    @Override
    public String toString() { return String.valueOf(value); }
}

// Stand-in for Minecraft's TextureKey (class_4945); see README.
package net.minecraft;

/** A named texture slot of a model. */
public final class class_4945 {
    /** top */
    public static final class_4945 field_23014 = new class_4945("top");
    /** bottom */
    public static final class_4945 field_23015 = new class_4945("bottom");
    /** side */
    public static final class_4945 field_23018 = new class_4945("side");
    public static final class_4945 ALL = new class_4945("all");
    public static final class_4945 END = new class_4945("end");
    public static final class_4945 CROSS = new class_4945("cross");
    public static final class_4945 CROP = new class_4945("crop");
    public static final class_4945 LAYER0 = new class_4945("layer0");
    public static final class_4945 FRONT = new class_4945("front");
    public static final class_4945 PARTICLE = new class_4945("particle");

    /**
     * Only a name is kept: no key here has a parent slot, whereas most of Minecraft's texture keys
     * name a parent slot to fall back to.
     */
    private final String name;

    private class_4945(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "#" + name;
    }
}

// Stand-in for Minecraft's BlockSoundGroup (class_2498); see README.
package net.minecraft;

/**
 * The sounds of a block: break, step, place, hit and fall, with volume and pitch. Sounds play
 * nothing in the stand-in host; a group only keeps its sound events.
 */
public class class_2498 {
    /** A vanilla sound group used by the mod's blocks. */
    public static final class_2498 field_11547 = vanilla("field_11547");
    /** CROP */
    public static final class_2498 field_17580 = vanilla("crop");

    private final float volume;
    private final float pitch;
    private final class_3414 breakSound;
    private final class_3414 stepSound;
    private final class_3414 placeSound;
    private final class_3414 hitSound;
    private final class_3414 fallSound;

    public class_2498(float volume, float pitch, class_3414 breakSound, class_3414 stepSound,
                      class_3414 placeSound, class_3414 hitSound, class_3414 fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    private static class_2498 vanilla(String name) {
        return new class_2498(1.0f, 1.0f,
                class_3414.method_47908(class_2960.method_60656("block." + name + ".break")),
                class_3414.method_47908(class_2960.method_60656("block." + name + ".step")),
                class_3414.method_47908(class_2960.method_60656("block." + name + ".place")),
                class_3414.method_47908(class_2960.method_60656("block." + name + ".hit")),
                class_3414.method_47908(class_2960.method_60656("block." + name + ".fall")));
    }

    /** getBreakSound */
    public class_3414 method_10595() {
        return breakSound;
    }

    /** getPlaceSound */
    public class_3414 method_10598() {
        return placeSound;
    }
}

// Stand-in for Minecraft's OreFeatureConfig: targets, vein size and air-exposure discard chance (class_3124); see README.
package net.minecraft;

import com.mojang.serialization.Codec;

import java.util.List;

public class class_3124 {
    public final List<class_5876> field_29063; // targets
    public final int field_13723;              // size
    public final float field_29064;            // discardOnAirChance

    public class_3124(List<class_5876> targets, int size, float discardOnAirChance) {
        this.field_29063 = List.copyOf(targets);
        this.field_13723 = size;
        this.field_29064 = discardOnAirChance;
    }

    public class_3124(List<class_5876> targets, int size) {
        this(targets, size, 0.0F);
    }

    public static class_5876 method_33994(class_3825 target, class_2680 state) {
        return new class_5876(target, state);
    }

    /** A replacement rule: blocks matching the test become the state. */
    public static class class_5876 {
        /** Codec of a target (the stand-in writes the state; a decoded target replaces any block). */
        public static final Codec<class_5876> field_29067 = class_2680.field_24734.xmap(
                s -> new class_5876(new class_3825() {
                    @Override
                    public boolean method_16768(class_2680 state, class_5819 random) {
                        return true;
                    }
                }, s),
                t -> t.field_29069);

        public final class_3825 field_29068; // target
        public final class_2680 field_29069; // state

        class_5876(class_3825 target, class_2680 state) {
            this.field_29068 = target;
            this.field_29069 = state;
        }
    }
}

// Stand-in for Fabric API's FabricParticleTypes (makes particle types); see README.
package net.fabricmc.fabric.api.particle.v1;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2400;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class FabricParticleTypes {
    private FabricParticleTypes() {
    }

    /** A parameterless type, not always shown. */
    public static class_2400 simple() {
        return simple(false);
    }

    /** A parameterless type. */
    public static class_2400 simple(boolean alwaysSpawn) {
        return new class_2400(alwaysSpawn);
    }

    /** A type whose parameters travel with the given codecs. */
    public static <T extends class_2394> class_2396<T> complex(MapCodec<T> codec, class_9139<? super class_9129, T> packetCodec) {
        return new class_2396<T>(false) {
            /** getCodec */
            public MapCodec<T> method_29138() {
                return codec;
            }

            /** getPacketCodec */
            public class_9139<? super class_9129, T> method_56179() {
                return packetCodec;
            }
        };
    }
}

/*
 * Holds the mod's particle types, each registered as a static field under the id "tmw:<path>" when
 * the class is first loaded. Six are simple types from FabricParticleTypes.simple. GLOW_DOT is a
 * complex type that carries a GlowDotParticleEffect through its map and packet codecs.
 * Registration follows field declaration order, and init exists only to force loading.
 */
package com.weldarex.particles;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class tmwParticle {
    // 简单粒子
    public static final class_2400 SOUL_PARTICLE = register("soul_particle",
            FabricParticleTypes.simple());

    public static final class_2400 AIR_LIGHT_PARTICLE = register("air_light",
            FabricParticleTypes.simple());

    public static final class_2400 HORIZONTAL_PARTICLE = register("horizontal_particle",
            FabricParticleTypes.simple());


    /**
     * The registry id comes from the path string, not the field name, so resources must match
     * "woddenmana_particle". The true argument is Fabric's always-spawn flag.
     */
    public static final class_2400 WOODENMANA_PARTICLE = register("woddenmana_particle", FabricParticleTypes.simple(true));

    public static final class_2400 LINGWOODEN_PARTICLE = register("lingwooden_particle", FabricParticleTypes.simple());

    public static final class_2400 WOODENMANA_BUTON_PARTICLE = register("woodenmana_botom_particle", FabricParticleTypes.simple());

    public static final class_2396<GlowDotParticleEffect> GLOW_DOT = registerCustom(
            "glow_dot",
            FabricParticleTypes.complex(GlowDotParticleEffect.CODEC, GlowDotParticleEffect.PACKET_CODEC)
    );

    // 简单粒子注册
    public static class_2400 register(String path, class_2400 particleType) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("tmw", path), particleType);
    }

    public static <T extends class_2394> class_2396<T> registerCustom(
            String path,
            class_2396<T> particleType
    ) {
        return class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("tmw", path), particleType);
    }

    // 调用时触发类加载，完成上面的静态注册
    public static void init() {
    }
}

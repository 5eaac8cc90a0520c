/*
 * Binds a client-side particle factory to every type declared in tmwParticle. Two types reuse
 * factory classes from the game's own code, one uses SmoothSpinningParticleFactory and one uses
 * GlowDotParticle.Factory. The remaining three share FadeInOutParticleFactory with different
 * ParticleConfig settings. Reading tmwParticle fields here loads that class, so its registrations
 * happen before the first factory is bound.
 */
package com.weldarex.particles;

import com.weldarex.client.particles.FadeInOutParticle;
import com.weldarex.client.particles.GlowDotParticle;
import com.weldarex.client.particles.SmoothSpinningParticleFactory;

import net.fabricmc.fabric.api.client.particle.v1.FabricSpriteProvider;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.minecraft.class_4956;
import net.minecraft.class_675;

public class tmwParticleFactory {

    public static void cinit() {

        // Constructor reference: the factory is built from the sprite provider that Fabric passes
        // in.
        ParticleFactoryRegistry.getInstance().register(tmwParticle.SOUL_PARTICLE, class_4956.class_4957::new);

        ParticleFactoryRegistry.getInstance().register(tmwParticle.LINGWOODEN_PARTICLE, class_675.class_676::new);

        ParticleFactoryRegistry.getInstance().register(tmwParticle.AIR_LIGHT_PARTICLE,
                (FabricSpriteProvider spriteProvider) -> {
                    // This is the smallest and shortest-lived of the three fade configurations
                    // here. It grows to 0.2 over 30 ticks, while HORIZONTAL reaches 28 over 400
                    // ticks and WOODENMANA_BUTON reaches 2 over 60.
                    return new FadeInOutParticle.FadeInOutParticleFactory(
                            spriteProvider,
                            new FadeInOutParticle.ParticleConfig()
                                    .setInitialScale(0f) // 初始尺寸
                                    .setInitialAlpha(0.1f) // 初始透明度
                                    .setMaxAge(30) // 生命周期 30 ticks
                                    .setMaxScale(0.2f) // 最大尺寸
                                    .setEnableAlphaFade(true) // ★ 启用渐入渐出
                                    .setEnableViewRotation(true) // 跟随玩家视角
                                    .setEnableTranslucent(true) // 启用半透明效果
                    );
                });

        ParticleFactoryRegistry.getInstance().register(tmwParticle.HORIZONTAL_PARTICLE,
                (FabricSpriteProvider spriteProvider) -> {
                    // Sets no initial alpha, view rotation or translucency, so those keep
                    // ParticleConfig's defaults.
                    return new FadeInOutParticle.FadeInOutParticleFactory(
                            spriteProvider,
                            new FadeInOutParticle.ParticleConfig()
                                    .setInitialScale(0f) // 初始尺寸
                                    .setMaxAge(400) // 生命周期 400 ticks
                                    .setMaxScale(28f)
                                    .setEnableAlphaFade(true) // ★ 启用渐入渐出
                                    .setEnableRotation(true)
                    );
                });

        ParticleFactoryRegistry.getInstance().register(tmwParticle.WOODENMANA_PARTICLE,
                (spriteProvider) -> {

                    // 在内部进行 cast
                    FabricSpriteProvider fabricProvider = (FabricSpriteProvider) spriteProvider;

                    return new SmoothSpinningParticleFactory(      // 返回工厂实例
                            fabricProvider
                    );
                });

        ParticleFactoryRegistry.getInstance().register(tmwParticle.GLOW_DOT, GlowDotParticle.Factory::new);

        ParticleFactoryRegistry.getInstance().register(tmwParticle.WOODENMANA_BUTON_PARTICLE,
                (FabricSpriteProvider spriteProvider) -> {
                    // Unlike the other two fade types, this one starts fully transparent and turns
                    // translucency off explicitly.
                    return new FadeInOutParticle.FadeInOutParticleFactory(
                            spriteProvider,
                            new FadeInOutParticle.ParticleConfig()
                                    .setInitialScale(0f) // 初始尺寸
                                    .setMaxAge(60) // 生命周期 60 ticks (3秒)
                                    .setMaxScale(2f)
                                    .setInitialAlpha(0.0f)
                                    .setEnableAlphaFade(true) // 启用渐入渐出
                                    .setEnableRotation(true)
                                    .setEnableTranslucent(false)
                    );
                });
    }
}

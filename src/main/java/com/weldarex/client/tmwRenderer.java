/*
 * Sets up all client-side rendering for the mod from one static method, which runs three phases in
 * order. It first initializes or registers a run of standalone render systems: lasers, array
 * effects, curtains, shields, particle systems, a cast HUD, shaders, arcs, trails and chain
 * handling. It then binds each block entity type to a renderer factory through
 * class_5616.method_32144, and each entity type to one through Fabric's EntityRendererRegistry.
 * Finally it registers the four defense armor model layers and a single armor renderer for the
 * four matching items. The class keeps no fields or state of its own; all its effect lies in those
 * registries and in the classes it calls.
 */
package com.weldarex.client;

import com.weldarex.block.blockentity.ArrayEye.primary.ArrayEyeEntityRenderer;
import com.weldarex.block.blockentity.ArrayEye.second.SecondArrayEyeEntityRenderer;
import com.weldarex.block.blockentity.ArraySit.ArraySitEntityRenderer;
import com.weldarex.block.blockentity.BasicWirelessChargeStation.BasicWirelessChargeStationRenderer;
import com.weldarex.block.blockentity.Forge.BasicForgeRenderer;
import com.weldarex.block.blockentity.FuLuBlock.FuLuEntityRenderer;
import com.weldarex.block.blockentity.FuLuCopy.FuLuCopyRenderer;
import com.weldarex.block.blockentity.LianDanLu.LianDanLuEntityRenderer;
import com.weldarex.block.blockentity.ManaChestBlock.ManaChestBlockEntityRenderer;
import com.weldarex.block.blockentity.ManaPlantRefinery.ManaPlantRefineryEntityRenderer;
import com.weldarex.block.blockentity.SoakingBarrel.SoakingBarrelBlockEntityRenderer;
import com.weldarex.block.blockentity.YulingBlock.YulingEntityRenderer;
import com.weldarex.block.blockentity.exerciseSit.ExerciseSitRenderer;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.client.Renderer.ArcRender.ElectricArcRenderer;
import com.weldarex.client.Renderer.ArmorRender.DefenseArmorRenderer;
import com.weldarex.client.Renderer.ArraryRender.BarrierLightCurtainRenderer;
import com.weldarex.client.Renderer.ArraryRender.GatherArrayRenderer;
import com.weldarex.client.Renderer.ArraryRender.LaserRenderer;
import com.weldarex.client.Renderer.ArraryRender.RendererPos;
import com.weldarex.client.Renderer.ChainRender.ChainLinkRenderer;
import com.weldarex.client.Renderer.ProtectionRender.MagneticFieldCurtainRenderer;
import com.weldarex.client.Renderer.ProtectionRender.ShieldRippleRenderer;
import com.weldarex.client.Renderer.Shader.CastStartHud;
import com.weldarex.client.Renderer.Shader.StyleShaderManager;
import com.weldarex.client.Renderer.TrailRender.TrailRenderer;
import com.weldarex.client.chain.ChainClientConstraint;
import com.weldarex.client.chain.TowedRotation;
import com.weldarex.client.entity.CastEntity.CustomProjectileEntityRenderer;
import com.weldarex.client.entity.CastEntity.EarthStar.EarthStarRenderer;
import com.weldarex.client.entity.CastEntity.FlyingSwordSkillRenderer;
import com.weldarex.client.entity.CastEntity.GiantSwordRenderer;
import com.weldarex.client.entity.CastEntity.HuaRouZhangEntity.HuaRouZhangRenderer;
import com.weldarex.client.entity.CastEntity.IceSpike.IceSpikeEntityRenderer;
import com.weldarex.client.entity.CastEntity.ItemRidingRenderer;
import com.weldarex.client.entity.CastEntity.MagneticPillar.MagneticPillarEntityRenderer;
import com.weldarex.client.entity.CastEntity.RainNeedle.RainNeedleEntityRenderer;
import com.weldarex.client.entity.CastEntity.StickingProjectile.StickingProjectileEntityRenderer;
import com.weldarex.client.entity.CastEntity.VineWhipProjectile.VineWhipProjectileRenderer;
import com.weldarex.client.entity.CastEntity.XinFengSwordRenderer;
import com.weldarex.client.entity.LivingEntity.BearSpiritEntity.BearSpiritEntityRenderer;
import com.weldarex.client.entity.LivingEntity.BloodSilkwormEntity.BloodSilkwormEntityRenderer;
import com.weldarex.client.entity.LivingEntity.FishDemonEntity.FishDemonEntityRenderer;
import com.weldarex.client.entity.LivingEntity.FlameMagmaEntity.FlameMagmaEntityRenderer;
import com.weldarex.client.entity.LivingEntity.HawkEntity.HawkEntityRenderer;
import com.weldarex.client.entity.LivingEntity.LowTierGolemEntity.LowTierGolemEntityRenderer;
import com.weldarex.client.entity.LivingEntity.SoulEntity.SoulEntityRenderer;
import com.weldarex.client.entity.LivingEntity.SwordCultivatorEntity.SwordCultivatorEntityRenderer;
import com.weldarex.client.entity.LivingEntity.TreeGardenerEntity.TreeGardenerEntityRenderer;
import com.weldarex.client.entity.LivingEntity.WoodSpiritEntity.WoodSpiritEntityRenderer;
import com.weldarex.client.entity.MultiBlock.MultiblockEntityRenderer;
import com.weldarex.client.entity.ParticleEntity.CircleEntity.CircleRenderer;
import com.weldarex.client.entity.ParticleEntity.EarthProtectionParticleEntity.EarthProtectionParticleEntityRenderer;
import com.weldarex.client.entity.ParticleEntity.FrostBlastParticle.FrostBlastParticleRenderer;
import com.weldarex.client.entity.ParticleEntity.ManaCircle.ManaCircleRenderer;
import com.weldarex.client.entity.ParticleEntity.ManaFireball.ManaFireballRenderer;
import com.weldarex.client.entity.ParticleEntity.ManaProtectionEntity.ManaProtectionRenderer;
import com.weldarex.client.entity.ParticleEntity.MetalProtecionParticle.MetalProtecionParticleRenderer;
import com.weldarex.client.entity.ParticleEntity.MiningArrayEntity.MiningArrayEntityRenderer;
import com.weldarex.client.entity.ParticleEntity.OreVisionParticle.OreVisionRenderer;
import com.weldarex.client.entity.SmallAirship.SmallAirshipRenderer;
import com.weldarex.client.model.DefenseArmorModel;
import com.weldarex.client.particles.BreakthroughParticleSystem;
import com.weldarex.client.particles.RotatingParticleSystemClient;
import com.weldarex.entity.tmwEntity;
import com.weldarex.item.tmwItems;

import net.fabricmc.fabric.api.client.rendering.v1.ArmorRenderer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_5616;
import net.minecraft.class_6344;

public class tmwRenderer {
    /**
     * The calls below run in exactly this sequence, so a system that relies on another having been
     * set up must stay after it.
     */
    public static void register() {
        // RendererPos is set up first, ahead of the laser, array and curtain renderers from its
        // package, so anything those register calls read from it is already initialized.
        RendererPos.init();
        // Each register or init call in this run takes no arguments and returns nothing, so every
        // class hooks itself in; this method only decides that they run and in what order.
        LaserRenderer.register();
        GatherArrayRenderer.register();
        BarrierLightCurtainRenderer.register();
        ShieldRippleRenderer.register();
        // These two particle systems come from the client particles package rather than the
        // renderer package, but they are set up in the same run.
        RotatingParticleSystemClient.register();
        BreakthroughParticleSystem.register();
        // CastStartHud and StyleShaderManager use init, like RendererPos, instead of register;
        // moving them changes when their setup happens relative to the others.
        CastStartHud.init();
        StyleShaderManager.init();
        MagneticFieldCurtainRenderer.register();
        ElectricArcRenderer.register();
        TrailRenderer.register();
        ChainLinkRenderer.register();
        // ChainClientConstraint and TowedRotation come from the client chain package, not the
        // renderer package. They are set up right after ChainLinkRenderer, so all chain handling
        // is registered together.
        ChainClientConstraint.register();
        TowedRotation.register();
        // Each call here pairs a tmwBlockEntity type with a constructor reference. The reference
        // is passed as a factory and not invoked here, so renderer constructors run only when that
        // factory is later asked for a renderer.
        class_5616.method_32144(tmwBlockEntity.MANACHEST_BLOCKENTITY, ManaChestBlockEntityRenderer::new);
        // The array eye has two renderer classes, a primary one and a second one, and each is
        // bound to its own block entity type.
        class_5616.method_32144(tmwBlockEntity.ARRAYEYE_ENTITY, ArrayEyeEntityRenderer::new);
        class_5616.method_32144(tmwBlockEntity.SECONDARRAYEYE_ENTITY, SecondArrayEyeEntityRenderer::new);
        class_5616.method_32144(tmwBlockEntity.ARRAYSIT_ENTITY, ArraySitEntityRenderer::new);
        class_5616.method_32144(tmwBlockEntity.MANAPLANTREFINERY_ENTITY, ManaPlantRefineryEntityRenderer::new);
        class_5616.method_32144(tmwBlockEntity.EXERCISESIT_ENTITY, ExerciseSitRenderer::new);
        class_5616.method_32144(tmwBlockEntity.FULU_COPY_BLOCK_ENTITY, FuLuCopyRenderer::new);
        class_5616.method_32144(tmwBlockEntity.FULU_BLOCK_ENTITY, FuLuEntityRenderer::new);
        class_5616.method_32144(tmwBlockEntity.YULING_BLOCK_ENTITY, YulingEntityRenderer::new);
        class_5616.method_32144(tmwBlockEntity.LIANDANLU_BLOCK_ENTITY, LianDanLuEntityRenderer::new);
        // BasicForgeRenderer is bound to two types, this one and the forge factory, so any change
        // to it alters how both blocks are drawn.
        class_5616.method_32144(tmwBlockEntity.BASIC_FORGE_BLOCK_ENTITY, BasicForgeRenderer::new);
        // 锻造工厂没有单独的模型，沿用基础锻造炉的渲染器
        class_5616.method_32144(tmwBlockEntity.FORGE_FACTORY_BLOCK_ENTITY, BasicForgeRenderer::new);
        class_5616.method_32144(tmwBlockEntity.BASIC_WIRELESS_CHARGE_STATION_ENTITY, BasicWirelessChargeStationRenderer::new);
        class_5616.method_32144(tmwBlockEntity.SOAKING_BARREL_ENTITY, SoakingBarrelBlockEntityRenderer::new);
        // From here on the bindings are for entity types rather than block entity types, made
        // through Fabric's EntityRendererRegistry, with one renderer factory per tmwEntity
        // constant.
        EntityRendererRegistry.register(tmwEntity.MULTIBLOCK_ENTITY, MultiblockEntityRenderer::new);
        // class_6344::new is used for four types in this method: SEAT_ENTITY,
        // LING_GANG_CHAIN_ENTITY_TYPE, FLAMEJET and RAIN_CURTAIN. These share that one class
        // instead of having a dedicated renderer.
        EntityRendererRegistry.register(tmwEntity.SEAT_ENTITY, class_6344::new);
        EntityRendererRegistry.register(tmwEntity.VINEWHIP_ENTITY, VineWhipProjectileRenderer::new);
        // Constant names and renderer names do not always match. For example, FIREBALL_ENTITY uses
        // ManaFireballRenderer and MANACERCLE uses ManaCircleRenderer, so look bindings up by the
        // constant.
        EntityRendererRegistry.register(tmwEntity.FIREBALL_ENTITY, ManaFireballRenderer::new);
        EntityRendererRegistry.register(tmwEntity.EARTHSTAR_ENTITY, EarthStarRenderer::new);
        EntityRendererRegistry.register(tmwEntity.HUAROUZHANG_ENTITY, HuaRouZhangRenderer::new);
        EntityRendererRegistry.register(tmwEntity.ICESPIKE_ENTITY, IceSpikeEntityRenderer::new);
        EntityRendererRegistry.register(tmwEntity.MANACERCLE, ManaCircleRenderer::new);
        EntityRendererRegistry.register(tmwEntity.EARTHPROTECTIONPARTICLE, EarthProtectionParticleEntityRenderer::new);
        EntityRendererRegistry.register(tmwEntity.OREVISIONPARTICLE, OreVisionRenderer::new);
        // The flying sword skill and the XinFeng sword each get their own renderer class, as does
        // the giant sword a few lines down.
        EntityRendererRegistry.register(tmwEntity.FLYING_SWORD_SKILL_ENTITY_TYPE, FlyingSwordSkillRenderer::new);
        EntityRendererRegistry.register(tmwEntity.XINFENG_SWORD_ENTITY_TYPE, XinFengSwordRenderer::new);
        EntityRendererRegistry.register(tmwEntity.METALPROTECTIONPARTICLE, MetalProtecionParticleRenderer::new);
        EntityRendererRegistry.register(tmwEntity.FROSTBLASTPARTICLE, FrostBlastParticleRenderer::new);
        EntityRendererRegistry.register(tmwEntity.MININGARRAYENTITYPARTICLE, MiningArrayEntityRenderer::new);
        EntityRendererRegistry.register(tmwEntity.GIANT_SWORD_ENTITY_TYPE, GiantSwordRenderer::new);
        EntityRendererRegistry.register(tmwEntity.ITEM_RIDING_ENTITY_TYPE, ItemRidingRenderer::new);
        EntityRendererRegistry.register(tmwEntity.SMALL_AIRSHIP_ENTITY_TYPE, SmallAirshipRenderer::new);
        EntityRendererRegistry.register(tmwEntity.LING_GANG_CHAIN_ENTITY_TYPE, class_6344::new);
        // From here to the golem, each creature type is bound to its own class from the
        // living-entity renderer package. WoodSpiritEntityRenderer, from the same package, is
        // bound separately further down.
        EntityRendererRegistry.register(tmwEntity.TREE_GARDENER_ENTITY_ENTITY_TYPE, TreeGardenerEntityRenderer::new);
        EntityRendererRegistry.register(tmwEntity.FLAME_MAGMA_ENTITY_TYPE, FlameMagmaEntityRenderer::new);
        EntityRendererRegistry.register(tmwEntity.BEAR_SPIRIT_ENTITY_TYPE, BearSpiritEntityRenderer::new);
        EntityRendererRegistry.register(tmwEntity.BLOOD_SILKWORM_ENTITY_TYPE, BloodSilkwormEntityRenderer::new);
        EntityRendererRegistry.register(tmwEntity.HAWK_ENTITY_TYPE, HawkEntityRenderer::new);
        EntityRendererRegistry.register(tmwEntity.FISH_DEMON_ENTITY_TYPE, FishDemonEntityRenderer::new);
        EntityRendererRegistry.register(tmwEntity.SOUL_ENTITY_ENTITY_TYPE, SoulEntityRenderer::new);
        EntityRendererRegistry.register(tmwEntity.SWORD_CULTIVATOR_ENTITY_TYPE, SwordCultivatorEntityRenderer::new);
        EntityRendererRegistry.register(tmwEntity.LOW_TIER_GOLEM_ENTITY_TYPE,LowTierGolemEntityRenderer::new);
        // FULU_PROJECTILE_ENTITY is drawn by CustomProjectileEntityRenderer rather than by a class
        // named after it.
        EntityRendererRegistry.register(tmwEntity.FULU_PROJECTILE_ENTITY, CustomProjectileEntityRenderer::new);
        EntityRendererRegistry.register(tmwEntity.MANA_PROTECTION_ENTITY_ENTITY_TYPE,ManaProtectionRenderer::new);
        EntityRendererRegistry.register(tmwEntity.FLAMEJET,class_6344::new);
        EntityRendererRegistry.register(tmwEntity.MAGNETICPILLAR,MagneticPillarEntityRenderer::new);
        // CIRCLE and MANACERCLE are separate types with separate renderers, CircleRenderer here
        // and ManaCircleRenderer above, so a change to one does not reach the other.
        EntityRendererRegistry.register(tmwEntity.CIRCLE,CircleRenderer::new);
        EntityRendererRegistry.register(tmwEntity.WOOD_SPIRIT_ENTITY_TYPE,WoodSpiritEntityRenderer::new);
        EntityRendererRegistry.register(tmwEntity.STICKING_PROJECTILE_ENTITY_TYPE,StickingProjectileEntityRenderer::new);
        EntityRendererRegistry.register(tmwEntity.RAIN_CURTAIN,class_6344::new);
        // RAIN_NEEDLE has its own renderer class, while RAIN_CURTAIN just above uses the shared
        // class_6344 constructor.
        EntityRendererRegistry.register(tmwEntity.RAIN_NEEDLE,RainNeedleEntityRenderer::new);
        // Registers one model layer per armor slot, pairing each DefenseArmorModel layer constant
        // with the method that builds its model data. That method is passed by reference and not
        // called here.
        EntityModelLayerRegistry.registerModelLayer(
                DefenseArmorModel.HELMET_LAYER,
                DefenseArmorModel::createHelmetModelData
        );
        EntityModelLayerRegistry.registerModelLayer(
                DefenseArmorModel.CHESTPLATE_LAYER,
                DefenseArmorModel::createChestplateModelData
        );
        EntityModelLayerRegistry.registerModelLayer(
                DefenseArmorModel.LEGGINGS_LAYER,
                DefenseArmorModel::createLeggingsModelData
        );
        // All four layers are registered before the armor renderer below, in the order helmet,
        // chestplate, leggings, boots. That is the same order as the items passed to it.
        EntityModelLayerRegistry.registerModelLayer(
                DefenseArmorModel.BOOTS_LAYER,
                DefenseArmorModel::createBootsModelData
        );
        // A single DefenseArmorRenderer instance is created here and shared by all four defense
        // armor items, so one object serves every armor slot.
        ArmorRenderer.register(
                new DefenseArmorRenderer(),
                tmwItems.DEFENSE_HELMET,
                tmwItems.DEFENSE_CHESTPLATE,
                tmwItems.DEFENSE_LEGGINGS,
                tmwItems.DEFENSE_BOOTS
        );
    }

}

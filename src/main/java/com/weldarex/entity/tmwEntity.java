/*
 * Builds and registers the entity types under the "tmw" namespace, then gives some of them default
 * attributes, spawn placement rules and natural biome spawns. Each constant is built and placed
 * into the registry class_7923.field_41177 while the class is being initialized, in declaration
 * order. The first access to any field, or a call to init(), therefore registers all of them in
 * one go. init() then works only with those same constants: attribute sets come first, then
 * placement rules for seven mob types, then biome spawn entries for the same seven.
 */
package com.weldarex.entity;

import com.weldarex.entity.Airship.LingGangChainEntity;
import com.weldarex.entity.Airship.SmallAirshipEntity;
import com.weldarex.entity.CastEntity.EarthStarEntity;
import com.weldarex.entity.CastEntity.FlameJetEntity;
import com.weldarex.entity.CastEntity.FlyingSwordEntity;
import com.weldarex.entity.CastEntity.GiantSwordEntity;
import com.weldarex.entity.CastEntity.HuaRouZhangEntity;
import com.weldarex.entity.CastEntity.IceSpikeEntity;
import com.weldarex.entity.CastEntity.ItemRidingEntity;
import com.weldarex.entity.CastEntity.MagneticPillarEntity;
import com.weldarex.entity.CastEntity.ManaFireballEntity;
import com.weldarex.entity.CastEntity.RainCurtainEntity;
import com.weldarex.entity.CastEntity.RainNeedleEntity;
import com.weldarex.entity.CastEntity.StickingProjectileEntity;
import com.weldarex.entity.CastEntity.VineWhipProjectile;
import com.weldarex.entity.CastEntity.XinFengSwordEntity;
import com.weldarex.entity.LivingEntity.BearSpirit.BearSpiritEntity;
import com.weldarex.entity.LivingEntity.BloodSilkworm.BloodSilkwormEntity;
import com.weldarex.entity.LivingEntity.FishDemon.FishDemonEntity;
import com.weldarex.entity.LivingEntity.FlameMagma.FlameMagmaEntity;
import com.weldarex.entity.LivingEntity.Hawk.HawkEntity;
import com.weldarex.entity.LivingEntity.LowTierGolem.LowTierGolemEntity;
import com.weldarex.entity.LivingEntity.SoulEntity.SoulEntity;
import com.weldarex.entity.LivingEntity.SwordCultivator.SwordCultivatorEntity;
import com.weldarex.entity.LivingEntity.TreeGardener.TreeGardenerEntity;
import com.weldarex.entity.LivingEntity.WoodSpirit.WoodSpiritEntity;
import com.weldarex.entity.particleEntity.CircleEntity;
import com.weldarex.entity.particleEntity.EarthProtecionParticle;
import com.weldarex.entity.particleEntity.FrostBlastParticle;
import com.weldarex.entity.particleEntity.ManaCircleEntity;
import com.weldarex.entity.particleEntity.ManaProtectionEntity;
import com.weldarex.entity.particleEntity.MetalProtectionEntity;
import com.weldarex.entity.particleEntity.MiningArrayEntity;
import com.weldarex.entity.particleEntity.OreVisionEntity;
import com.weldarex.tmw;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_2378;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_6908;
import net.minecraft.class_7923;
import net.minecraft.class_9169;

/**
 * Holds only static final state: each field is set once during class initialization and then
 * shared unchanged by every caller, so the same type object is used wherever a field is read.
 */
public class tmwEntity {
    /**
     * Every constant follows one pattern: build a type from a constructor reference and a group
     * constant, register it under "tmw" plus a path, and keep what method_10230 returns, which is
     * the object placed in the registry. Every path must differ from the others, and the ones here
     * all do. Changing a path changes the id that any data naming this type by string depends on.
     * Per the file's own comments, method_27299(128) sets the tracking range. method_17687 takes
     * width then height, so 0.25F, 0.25F gives a small square box.
     */
    public static final class_1299<FlyingSwordEntity> FLYING_SWORD_SKILL_ENTITY_TYPE =
            class_2378.method_10230(class_7923.field_41177,
                    class_2960.method_60655("tmw", "flyingsword_entity"),
                    class_1299.class_1300.method_5903(FlyingSwordEntity::new, class_1311.field_17715)
                            .method_27299(128)
                            .method_17687(0.25F, 0.25F)
                            .build());

    /**
     * Uses the Fabric builder rather than the vanilla chain, so the calls differ: dimensions takes
     * a class_4048 value. trackRangeChunks(8) counts in chunks, so 8 × 16 gives 128 blocks.
     */
    public static final class_1299<MultiblockEntity> MULTIBLOCK_ENTITY = (class_1299<MultiblockEntity>) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "multiblock_entity"),
            FabricEntityTypeBuilder.<MultiblockEntity>create(class_1311.field_17715, MultiblockEntity::new)
                    .dimensions(class_4048.method_18385(3.0f, 3.0f)) // 设置实体大小
                    .trackRangeChunks(8) // 设置跟踪范围
                    .build()
    );

    /**
     * Sets a 0.5 by 0.5 box and has no method_27299 call, so the builder's default tracking range
     * applies. init() gives this type no attributes.
     */
    public static final class_1299<SeatEntity> SEAT_ENTITY = (class_1299<SeatEntity>) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "seat_entity"),
            class_1299.class_1300.method_5903(SeatEntity::new, class_1311.field_17715)
                    .method_17687(0.5f, 0.5f)
                    .build()
    );

    /**
     * Passes the type argument explicitly to method_5903 instead of casting the result. Otherwise
     * it is built like the seat, with no tracking-range call.
     */
    public static final class_1299<VineWhipProjectile> VINEWHIP_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "vinewhip_entity"),
            class_1299.class_1300.<VineWhipProjectile>method_5903(VineWhipProjectile::new, class_1311.field_17715)
                    .method_17687(0.5f, 0.5f)
                    .build()
    );

    /**
     * Also uses the Fabric builder. trackRangeBlocks(128) is already in blocks, the same 128
     * blocks the multiblock reaches through 8 chunks. trackedUpdateRate(10) sets the interval
     * between tracking updates to 10 ticks.
     */
    public static final class_1299<ManaFireballEntity> FIREBALL_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "fireball_entity"),
            FabricEntityTypeBuilder.<ManaFireballEntity>create(class_1311.field_17715, ManaFireballEntity::new)
                    .dimensions(class_4048.method_18385(1.0f, 1.0f)) // 设置碰撞箱大小
                    .trackRangeBlocks(128)
                    .trackedUpdateRate(10)
                    .build()
    );

    /**
     * Same chain as the flying sword, but with a 2 by 2 box.
     */
    public static final class_1299<EarthStarEntity> EARTHSTAR_ENTITY = (class_1299<EarthStarEntity>) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "earthstar_entity"),
            class_1299.class_1300.method_5903(EarthStarEntity::new, class_1311.field_17715)
                    .method_27299(128)
                    .method_17687(2.0f, 2.0f)   // 设置合适的碰撞箱大小
                    .build()
    );

    /**
     * Settings match the earth star exactly; only the constructor and the path differ.
     */
    public static final class_1299<HuaRouZhangEntity> HUAROUZHANG_ENTITY = (class_1299<HuaRouZhangEntity>) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "huarouzhang_entity"),
            class_1299.class_1300.method_5903(HuaRouZhangEntity::new, class_1311.field_17715)
                    .method_27299(128)
                    .method_17687(2.0f, 2.0f)   // 设置合适的碰撞箱大小
                    .build()
    );

    /**
     * The path "icespike" has no _entity suffix, unlike most projectile paths here. Keep it as it
     * is, since renaming it changes the registered id.
     */
    public static final class_1299<IceSpikeEntity> ICESPIKE_ENTITY = (class_1299<IceSpikeEntity>) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "icespike"),
            class_1299.class_1300.method_5903(IceSpikeEntity::new, class_1311.field_17715) // 注册实体类型
                    .method_27299(128)  // 设置最大追踪范围
                    .method_17687(0.5f, 0.5f)  // 设置合适的碰撞箱大小
                    .build()
    );

    /**
     * A 3 by 3 box, matching the multiblock and the flame jet; no entry here is wider.
     */
    public static final class_1299<GiantSwordEntity> GIANT_SWORD_ENTITY_TYPE = (class_1299<GiantSwordEntity>) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "giantsword_entity"),
            class_1299.class_1300.method_5903(GiantSwordEntity::new, class_1311.field_17715)
                    .method_27299(128)
                    .method_17687(3.0f, 3.0f)   // 设置合适的碰撞箱大小
                    .build()
    );

    /**
     * Built with the same group constant as the projectiles. Even so, init() registers an
     * attribute set for it, just as it does for the mob types.
     */
    public static final class_1299<ItemRidingEntity> ITEM_RIDING_ENTITY_TYPE = (class_1299<ItemRidingEntity>) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "itemriding_entity"),
            class_1299.class_1300.method_5903(ItemRidingEntity::new, class_1311.field_17715)
                    .method_27299(128)
                    .method_17687(2.0f, 1.0f)   // 设置合适的碰撞箱大小
                    .build()
    );

    /**
     * First of the types built with class_1311.field_6294. init() gives it attributes but no
     * placement rule and no biome spawn entry.
     */
    public static final class_1299<SoulEntity> SOUL_ENTITY_ENTITY_TYPE = (class_1299<SoulEntity>) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "soulentity"),
            class_1299.class_1300.method_5903(SoulEntity::new, class_1311.field_6294)
                    .method_27299(128)
                    .method_17687(1.0f, 2.0f)   // 设置合适的碰撞箱大小
                    .build()
    );

    /**
     * Its placement rule uses the predicate canSpawn_, with a trailing underscore, not the
     * canSpawn name the other mob types use.
     */
    public static final class_1299<TreeGardenerEntity> TREE_GARDENER_ENTITY_ENTITY_TYPE = (class_1299<TreeGardenerEntity>) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "treegardenerentity"),
            class_1299.class_1300.method_5903(TreeGardenerEntity::new, class_1311.field_6294)
                    .method_27299(128)
                    .method_17687(1.0f, 1.0f)
                    .build()
    );

    /**
     * This and FLAMEJET are the only two entries that call method_19947() in their chain.
     */
    public static final class_1299<FlameMagmaEntity> FLAME_MAGMA_ENTITY_TYPE = (class_1299<FlameMagmaEntity>) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "flamemagmaentity"),
            class_1299.class_1300.method_5903(FlameMagmaEntity::new, class_1311.field_6294)
                    .method_19947()
                    .method_27299(128)
                    .method_17687(2.0f, 1.0f)
                    .build()
    );

    /**
     * A 1.4 square box. Its spawn settings in init() match the flame magma entry.
     */
    public static final class_1299<BearSpiritEntity> BEAR_SPIRIT_ENTITY_TYPE = (class_1299<BearSpiritEntity>) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "bearspiritentity"),
            class_1299.class_1300.method_5903(BearSpiritEntity::new, class_1311.field_6294)
                    .method_27299(128)
                    .method_17687(1.4f, 1.4f)
                    .build()
    );

    /**
     * A narrow box, 0.6 wide and 0.8 high. It gets attributes, a placement rule and a biome spawn
     * entry in init().
     */
    public static final class_1299<HawkEntity> HAWK_ENTITY_TYPE = (class_1299<HawkEntity>) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "hawkentity"),
            class_1299.class_1300.method_5903(HawkEntity::new, class_1311.field_6294)
                    .method_27299(128)
                    .method_17687(0.6f, 0.8f)
                    .build()
    );

    /**
     * Built with class_1311.field_6302, the same group constant that every addSpawn call in init()
     * passes.
     */
    public static final class_1299<FishDemonEntity> FISH_DEMON_ENTITY_TYPE = (class_1299<FishDemonEntity>) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "fishdemonentity"),
            class_1299.class_1300.method_5903(FishDemonEntity::new, class_1311.field_6302)
                    .method_27299(128)
                    .method_17687(1.0f, 1.0f)
                    .build()
    );

    /**
     * A 0.6 by 1.8 box. Its placement rule uses its own predicate, canSwordCultivatorSpawn.
     */
    public static final class_1299<SwordCultivatorEntity> SWORD_CULTIVATOR_ENTITY_TYPE = (class_1299<SwordCultivatorEntity>) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "swordcultivatorentity"),
            class_1299.class_1300.method_5903(SwordCultivatorEntity::new, class_1311.field_6302)
                    .method_27299(128)
                    .method_17687(0.6f, 1.8f)
                    .build()
    );

    /**
     * Gets attributes in init() but no placement rule or biome spawn entry, so nothing here adds
     * it to a natural spawn list.
     */
    public static final class_1299<LowTierGolemEntity> LOW_TIER_GOLEM_ENTITY_TYPE = (class_1299<LowTierGolemEntity>) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "lowtiergolementity"),
            class_1299.class_1300.method_5903(LowTierGolemEntity::new, class_1311.field_6294)
                    .method_27299(128)
                    .method_17687(0.6f, 1.9f)
                    .build()
    );

    /**
     * CustomProjectileEntity is in this same package, so it needs no import. Its 0.1 width ties
     * with the mining array for the smallest here.
     */
    public static final class_1299<CustomProjectileEntity> FULU_PROJECTILE_ENTITY = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "fulu_projectile_entity"),
            class_1299.class_1300.<CustomProjectileEntity>method_5903(CustomProjectileEntity::new, class_1311.field_17715)
                    .method_27299(128)
                    .method_17687(0.1F, 0.1F) // 设置实体的边界框大小
                    .build()
    );

    /**
     * A 0.8 square box. Its spawn entry in init() caps the group size at 1.
     */
    public static final class_1299<BloodSilkwormEntity> BLOOD_SILKWORM_ENTITY_TYPE = (class_1299<BloodSilkwormEntity>) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "bloodsilkwormentity"),
            class_1299.class_1300.method_5903(BloodSilkwormEntity::new, class_1311.field_6294)
                    .method_27299(128)
                    .method_17687(0.8f, 0.8f)
                    .build()
    );

    /**
     * A 1.5 by 2.0 box. Like the soul and the golem, it gets attributes in init() but no spawn
     * rule.
     */
    public static final class_1299<WoodSpiritEntity> WOOD_SPIRIT_ENTITY_TYPE = (class_1299<WoodSpiritEntity>) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "woodspiritentity"),
            class_1299.class_1300.method_5903(WoodSpiritEntity::new, class_1311.field_6294)
                    .method_27299(128)
                    .method_17687(1.5f, 2.0f)
                    .build()
    );

    /**
     * Same settings as the flying sword, 128 range and a 0.25 box.
     */
    public static final class_1299<XinFengSwordEntity> XINFENG_SWORD_ENTITY_TYPE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "xinfeng_sword_entity"),
            class_1299.class_1300.<XinFengSwordEntity>method_5903(XinFengSwordEntity::new, class_1311.field_17715)
                    .method_27299(128)
                    .method_17687(0.25F, 0.25F)
                    .build()
    );

    /**
     * Same range and box as the flying sword and xinfeng entries.
     */
    public static final class_1299<StickingProjectileEntity> STICKING_PROJECTILE_ENTITY_TYPE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "sticking_projectile_entity"),
            class_1299.class_1300.<StickingProjectileEntity>method_5903(StickingProjectileEntity::new, class_1311.field_17715)
                    .method_27299(128)
                    .method_17687(0.25F, 0.25F)
                    .build()
    );

    /**
     * No method_17687 call, so the size stays at the builder's default. The same holds for the
     * earth protection, ore vision, metal protection, frost blast and circle entries.
     */
    public static final class_1299<ManaCircleEntity> MANACERCLE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "manacircle"),
            class_1299.class_1300.<ManaCircleEntity>method_5903(ManaCircleEntity::new, class_1311.field_17715)
                    .method_27299(128)
                    .build()
    );

    public static final class_1299<EarthProtecionParticle> EARTHPROTECTIONPARTICLE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "earthprotectionparticle"),
            class_1299.class_1300.<EarthProtecionParticle>method_5903(EarthProtecionParticle::new, class_1311.field_17715)
                    .method_27299(128)
                    .build()
    );

    public static final class_1299<OreVisionEntity> OREVISIONPARTICLE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "orevisionparticle"),
            class_1299.class_1300.<OreVisionEntity>method_5903(OreVisionEntity::new, class_1311.field_17715)
                    .method_27299(128)
                    .build()
    );

    public static final class_1299<MetalProtectionEntity> METALPROTECTIONPARTICLE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "metalprotectionparticle"),
            class_1299.class_1300.<MetalProtectionEntity>method_5903(MetalProtectionEntity::new, class_1311.field_17715)
                    .method_27299(128)
                    .build()
    );
    public static final class_1299<FrostBlastParticle> FROSTBLASTPARTICLE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "frostblast_particle"),
            class_1299.class_1300.<FrostBlastParticle>method_5903(FrostBlastParticle::new, class_1311.field_17715)
                    .method_27299(128)
                    .build()
    );
    /**
     * Width 0.1 but height 20: a very narrow footprint with a box that spans twenty blocks upward
     * from the entity's position.
     */
    public static final class_1299<MiningArrayEntity> MININGARRAYENTITYPARTICLE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "miningarray_particle"),
            class_1299.class_1300.<MiningArrayEntity>method_5903(MiningArrayEntity::new, class_1311.field_17715)
                    .method_27299(128)
                    .method_17687(0.1F, 20F) // 设置实体的边界框大小
                    .build()
    );
    /**
     * A 2 by 2 box, the same as the earth star and the hua rou zhang entries.
     */
    public static final class_1299<ManaProtectionEntity> MANA_PROTECTION_ENTITY_ENTITY_TYPE = (class_1299<ManaProtectionEntity>) class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "mana_protection"),
            class_1299.class_1300.method_5903(ManaProtectionEntity::new, class_1311.field_17715)
                    .method_27299(128)
                    .method_17687(2.0f, 2.0f)   // 设置合适的碰撞箱大小
                    .build()
    );
    /**
     * A 3 by 3 box. Here method_19947() comes after method_17687, while the flame magma chain
     * calls it before the tracking range.
     */
    public static final class_1299<FlameJetEntity> FLAMEJET = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "flame_jet"),
            class_1299.class_1300.<FlameJetEntity>method_5903(FlameJetEntity::new, class_1311.field_17715)
                    .method_27299(128)
                    .method_17687(3.0F, 3.0F)
                    .method_19947()
                    .build()
    );
    /**
     * A 1 wide, 3 high box, a tall column shape.
     */
    public static final class_1299<MagneticPillarEntity> MAGNETICPILLAR = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "magnetic_pillar"),
            class_1299.class_1300.<MagneticPillarEntity>method_5903(MagneticPillarEntity::new, class_1311.field_17715)
                    .method_27299(128)
                    .method_17687(1.0f, 3.0F)
                    .build()
    );

    /**
     * Default size, like the mana circle.
     */
    public static final class_1299<CircleEntity> CIRCLE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "circle"),
            class_1299.class_1300.<CircleEntity>method_5903(CircleEntity::new, class_1311.field_17715)
                    .method_27299(128)
                    .build()
    );
    /**
     * A 0.5 square box, the same as the seat and the vine whip.
     */
    public static final class_1299<RainCurtainEntity> RAIN_CURTAIN = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "rain_curtain"),
            class_1299.class_1300.<RainCurtainEntity>method_5903(RainCurtainEntity::new, class_1311.field_17715)
                    .method_27299(128)
                    .method_17687(0.5f, 0.5f)
                    .build()
    );
    /**
     * A 0.25 square box, matching the flying sword family.
     */
    public static final class_1299<RainNeedleEntity> RAIN_NEEDLE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "rain_needle"),
            class_1299.class_1300.<RainNeedleEntity>method_5903(RainNeedleEntity::new, class_1311.field_17715)
                    .method_27299(128)
                    .method_17687(0.25f, 0.25f)
                    .build()
    );
    /**
     * The airship is a living entity in the misc group; init() registers its attributes.
     */
    public static final class_1299<SmallAirshipEntity> SMALL_AIRSHIP_ENTITY_TYPE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "small_airship"),
            class_1299.class_1300.<SmallAirshipEntity>method_5903(SmallAirshipEntity::new, class_1311.field_17715)
                    .method_27299(128)
                    .method_17687(2.0f, 1.0f)
                    .build()
    );
    /**
     * A 0.5 square box. init() gives it no attributes, unlike the airship registered just above.
     */
    public static final class_1299<LingGangChainEntity> LING_GANG_CHAIN_ENTITY_TYPE = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("tmw", "ling_gang_chain"),
            class_1299.class_1300.<LingGangChainEntity>method_5903(LingGangChainEntity::new, class_1311.field_17715)
                    .method_27299(128)
                    .method_17687(0.5f, 0.5f)
                    .build()
    );

    /**
     * Any access to the class loads it first, so every type above is already registered when the
     * first statement here runs. Both the registration and this method must therefore happen while
     * the game still accepts registry entries. The body then runs three passes in order: attribute
     * sets, placement rules and biome spawn entries. Each pass handles one type per call.
     */
    public static void init() {
        tmw.LOGGER.info("注册实体属性和生成规则");
        // Each create method builds the attribute set for one type. Every type built with
        // field_6294 or field_6302 appears in this pass, plus the item-riding and airship types:
        // twelve calls in all.
        FabricDefaultAttributeRegistry.register(SOUL_ENTITY_ENTITY_TYPE, SoulEntity.createAttributes());
        FabricDefaultAttributeRegistry.register(TREE_GARDENER_ENTITY_ENTITY_TYPE, TreeGardenerEntity.createTreeGardenerAttributes());
        FabricDefaultAttributeRegistry.register(FLAME_MAGMA_ENTITY_TYPE, FlameMagmaEntity.createFlameMagmaAttributes());
        FabricDefaultAttributeRegistry.register(BEAR_SPIRIT_ENTITY_TYPE, BearSpiritEntity.createBearSpiritAttributes());
        FabricDefaultAttributeRegistry.register(BLOOD_SILKWORM_ENTITY_TYPE, BloodSilkwormEntity.createBloodSilkwormAttributes());
        FabricDefaultAttributeRegistry.register(HAWK_ENTITY_TYPE, HawkEntity.createHawkAttributes());
        FabricDefaultAttributeRegistry.register(FISH_DEMON_ENTITY_TYPE, FishDemonEntity.createFishDemonAttributes());
        FabricDefaultAttributeRegistry.register(SWORD_CULTIVATOR_ENTITY_TYPE, SwordCultivatorEntity.createSwordCultivatorAttributes());
        FabricDefaultAttributeRegistry.register(ITEM_RIDING_ENTITY_TYPE, ItemRidingEntity.createItemRidingAttributes());
        FabricDefaultAttributeRegistry.register(WOOD_SPIRIT_ENTITY_TYPE, WoodSpiritEntity.createWoodSpiritAttributes());
        FabricDefaultAttributeRegistry.register(LOW_TIER_GOLEM_ENTITY_TYPE, LowTierGolemEntity.createLowTierGolemAttributes());
        FabricDefaultAttributeRegistry.register(SMALL_AIRSHIP_ENTITY_TYPE, SmallAirshipEntity.createSmallAirshipAttributes());

        // Each call binds a type to a placement constant from class_9169, the heightmap type
        // field_13203 (shared by all seven calls), and a predicate method that decides whether a
        // candidate spot is allowed. Only the seven types that also get biome spawns below have a
        // rule here.
        class_1317.method_20637(
                TREE_GARDENER_ENTITY_ENTITY_TYPE,
                class_9169.field_48745,
                class_2902.class_2903.field_13203,
                TreeGardenerEntity::canSpawn_
        );
        // Flame magma is the only type placed with class_9169.field_48744; the other six use
        // field_48745 or field_48743.
        class_1317.method_20637(
                FLAME_MAGMA_ENTITY_TYPE,
                class_9169.field_48744,
                class_2902.class_2903.field_13203,
                FlameMagmaEntity::canSpawn
        );
        class_1317.method_20637(
                BEAR_SPIRIT_ENTITY_TYPE,
                class_9169.field_48745,
                class_2902.class_2903.field_13203,
                BearSpiritEntity::canSpawn
        );
        class_1317.method_20637(
                BLOOD_SILKWORM_ENTITY_TYPE,
                class_9169.field_48745,
                class_2902.class_2903.field_13203,
                BloodSilkwormEntity::canSpawn
        );
        class_1317.method_20637(
                HAWK_ENTITY_TYPE,
                class_9169.field_48745,
                class_2902.class_2903.field_13203,
                HawkEntity::canSpawn
        );
        // Fish demon alone uses field_48743 for placement.
        class_1317.method_20637(
                FISH_DEMON_ENTITY_TYPE,
                class_9169.field_48743,
                class_2902.class_2903.field_13203,
                FishDemonEntity::canSpawn
        );
        // The predicate here is canSwordCultivatorSpawn, not a method named canSpawn.
        class_1317.method_20637(
                SWORD_CULTIVATOR_ENTITY_TYPE,
                class_9169.field_48745,
                class_2902.class_2903.field_13203,
                SwordCultivatorEntity::canSwordCultivatorSpawn
        );

        // In each biome spawn entry, the weight competes with the other entries in the same biome
        // and group list, and the two counts bound the group size. With 1 and 1, each pick yields
        // a single mob. The group constant passed is class_1311.field_6302 in all seven calls,
        // including for types built with field_6294, such as this one.
        BiomeModifications.addSpawn(
                BiomeSelectors.tag(class_6908.field_36517),
                class_1311.field_6302,
                TREE_GARDENER_ENTITY_ENTITY_TYPE,
                200, // 生成权重
                1, // 最小生成数量
                1  // 最大生成数量
        );
        // Worked weight: flame magma (300) and sword cultivator (100) share the overworld selector
        // and the group. Wherever both are listed, flame magma is therefore picked three times as
        // often. Its group size is 1 or 2.
        BiomeModifications.addSpawn(
                BiomeSelectors.foundInOverworld(),
                class_1311.field_6302,
                FLAME_MAGMA_ENTITY_TYPE,
                300, // 生成权重
                1, // 最小生成数量
                2  // 最大生成数量
        );
        // Same weight and counts as flame magma, so the two are equally likely in any biome
        // listing both.
        BiomeModifications.addSpawn(
                BiomeSelectors.foundInOverworld(),
                class_1311.field_6302,
                BEAR_SPIRIT_ENTITY_TYPE,
                300, // 生成权重
                1, // 最小生成数量
                2  // 最大生成数量
        );
        // Weight 300, the same as flame magma and bear spirit, but the maximum count is 1, so it
        // always appears alone.
        BiomeModifications.addSpawn(
                BiomeSelectors.foundInOverworld(),
                class_1311.field_6302,
                BLOOD_SILKWORM_ENTITY_TYPE,
                300, // 生成权重
                1, // 最小生成数量
                1  // 最大生成数量
        );
        // Uses the same biome tag as the tree gardener with the same weight, 200, so within those
        // biomes the two are equally likely. Hawks come in groups of 1 or 2.
        BiomeModifications.addSpawn(
                BiomeSelectors.tag(class_6908.field_36517),
                class_1311.field_6302,
                HAWK_ENTITY_TYPE,
                200, // 生成权重
                1, // 最小生成数量
                2  // 最大生成数量
        );
        // Weight 30 is the lowest here: in a biome listing both, there is one fish demon pick for
        // every ten flame magma picks. Its tag field_36509 is used by no other entry.
        BiomeModifications.addSpawn(
                BiomeSelectors.tag(class_6908.field_36509),
                class_1311.field_6302,
                FISH_DEMON_ENTITY_TYPE,
                30, // 生成权重
                1, // 最小生成数量
                2  // 最大生成数量
        );
        // Weight 100 across the overworld, with single mobs only, since both counts are 1.
        BiomeModifications.addSpawn(
                BiomeSelectors.foundInOverworld(),
                class_1311.field_6302,
                SWORD_CULTIVATOR_ENTITY_TYPE,
                100, // 生成权重
                1, // 最小生成数量
                1  // 最大生成数量
        );
    }
}

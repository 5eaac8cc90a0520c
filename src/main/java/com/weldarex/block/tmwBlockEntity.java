/*
 * Declares the mod's block entity types, each bound to a single block from tmwBlocks and
 * registered under the "tmw" namespace. Every field is built by create while the class
 * initializes, in declaration order. Calling registerBlockEntity therefore registers all of these
 * types before its body runs, and that body then calls the static init of the listed entity
 * classes. Class initialization reads the tmwBlocks fields, so those blocks must be constructable
 * by the time this class loads.
 */
package com.weldarex.block;

import com.mojang.datafixers.types.Type;
import com.weldarex.block.blockentity.ArrayEye.primary.ArrayEyeEntity;
import com.weldarex.block.blockentity.ArrayEye.second.SecondArrayEyeEntity;
import com.weldarex.block.blockentity.ArraySit.ArraySitEntity;
import com.weldarex.block.blockentity.BasicWirelessChargeStation.BasicWirelessChargeStationBlockEntity;
import com.weldarex.block.blockentity.CoreBlock.CoreBlockEntity;
import com.weldarex.block.blockentity.CraftingArrayDiagram.CraftingArrayDiagramEntity;
import com.weldarex.block.blockentity.Forge.BasicForgeBlockEntity;
import com.weldarex.block.blockentity.Forge.ForgeFactoryBlockEntity;
import com.weldarex.block.blockentity.FuLuBlock.FuLuEntity;
import com.weldarex.block.blockentity.FuLuCopy.FuLuCopyEntity;
import com.weldarex.block.blockentity.LianDanLu.LianDanLuEntity;
import com.weldarex.block.blockentity.ManaChestBlock.ManaChestBlockEntity;
import com.weldarex.block.blockentity.ManaPlantRefinery.ManaPlantRefineryEntity;
import com.weldarex.block.blockentity.NoFuelFurnace.NoFuelFurnaceBlockEntity;
import com.weldarex.block.blockentity.QianKunZhenXun.QianKunZhenXunEntity;
import com.weldarex.block.blockentity.SoakingBarrel.SoakingBarrelBlockEntity;
import com.weldarex.block.blockentity.YulingBlock.YulingEntity;
import com.weldarex.block.blockentity.exerciseSit.ExerciseSitEntity;

import net.minecraft.class_1208;
import net.minecraft.class_156;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class tmwBlockEntity {
    /**
     * The id string, not the field name, is what gets registered, so this type lives at
     * tmw:energy_block_entity. Changing an id would detach block entities already saved under the
     * old one.
     */
    public static final class_2591<ManaChestBlockEntity> MANACHEST_BLOCKENTITY = create("energy_block_entity", class_2591.class_2592.method_20528(
            ManaChestBlockEntity::new, new class_2248[]{tmwBlocks.MANACHEST_BLOCK}));

    /**
     * Both array-eye types get their own id and block, so a primary eye block never creates a
     * second-tier entity, and the reverse holds too.
     */
    public static final class_2591<ArrayEyeEntity> ARRAYEYE_ENTITY = create("array_eye_entity", class_2591.class_2592.method_20528(
            ArrayEyeEntity::new, new  class_2248[]{tmwBlocks.PRIMARY_ARRAYEYE_BLOCK }));

    public static final class_2591<SecondArrayEyeEntity> SECONDARRAYEYE_ENTITY = create("secondarray_eye_entity", class_2591.class_2592.method_20528(
            SecondArrayEyeEntity::new, new  class_2248[]{tmwBlocks.SECOND_ARRAYEYE_BLOCK }));

    public static final class_2591<ArraySitEntity> ARRAYSIT_ENTITY = create("array_sit_entity",class_2591.class_2592.method_20528(
            ArraySitEntity::new, new  class_2248[]{tmwBlocks.ARRAY_SIT_BLOCK }));

    public static final class_2591<ManaPlantRefineryEntity> MANAPLANTREFINERY_ENTITY = create("manaplantrefinery_entity",class_2591.class_2592.method_20528(
            ManaPlantRefineryEntity::new, new  class_2248[]{tmwBlocks.MANAPLANTREFINERY_BLOCK }));

    public static final class_2591<QianKunZhenXunEntity> QIANKUNZHENXUN_ENTITY = create("qiankunzhenxun_entity",class_2591.class_2592.method_20528(
            QianKunZhenXunEntity::new, new class_2248[]{tmwBlocks.QIANKUNZHENXUN_BLOCK}));

    public static final class_2591<CraftingArrayDiagramEntity> CRAFTINGARRAYDIAGRAM_ENTITY = create("craftingarraydiagram_entity",class_2591.class_2592.method_20528(
            CraftingArrayDiagramEntity::new, new class_2248[]{tmwBlocks.CRAFTINGARRAYDIAGRAM_BLOCK}));

    public static final class_2591<ExerciseSitEntity> EXERCISESIT_ENTITY = create("exercisesit_entity",class_2591.class_2592.method_20528(
            ExerciseSitEntity::new, new class_2248[]{tmwBlocks.EXERCISESIT_BLOCK}));

    /**
     * The block array limits which blocks may host this entity type. Adding a block here lets it
     * share the type without a new registration.
     */
    public static final class_2591<LianDanLuEntity> LIANDANLU_BLOCK_ENTITY = create("liandanlu_block_entity",class_2591.class_2592.method_20528(
            LianDanLuEntity::new, new class_2248[] {tmwBlocks.LIANDANLU}));

    public static final class_2591<NoFuelFurnaceBlockEntity> NOFUELFURNACE_BLOCK_ENTITY = create("nofuelfurnace_block_entity",class_2591.class_2592.method_20528(
            NoFuelFurnaceBlockEntity::new, new class_2248[] {tmwBlocks.NOFUELFURNACE}));

    public static final class_2591<FuLuEntity> FULU_BLOCK_ENTITY = create("fulu_block_entity",class_2591.class_2592.method_20528(
            FuLuEntity::new, new class_2248[]{tmwBlocks.FULU_BLOCK}));

    public static final class_2591<FuLuCopyEntity> FULU_COPY_BLOCK_ENTITY = create("fulu_copy_block_entity",class_2591.class_2592.method_20528(
            FuLuCopyEntity::new, new class_2248[]{tmwBlocks.FULUCOPY_BLOCK}));

    public static final class_2591<YulingEntity> YULING_BLOCK_ENTITY = create("yuling_block_entity",class_2591.class_2592.method_20528(
            YulingEntity::new, new class_2248[]{tmwBlocks.YULING_BLOCK}));

    /**
     * Each forge variant has its own type and id, so the basic forge and the forge factory keep
     * separate saved data even if their entities behave alike.
     */
    public static final class_2591<BasicForgeBlockEntity> BASIC_FORGE_BLOCK_ENTITY = create("basic_forge_block_entity",class_2591.class_2592.method_20528(
            BasicForgeBlockEntity::new, new class_2248[]{tmwBlocks.BASIC_FORGE_BLOCK}));


    public static final class_2591<ForgeFactoryBlockEntity> FORGE_FACTORY_BLOCK_ENTITY = create("forge_factory_block_entity",class_2591.class_2592.method_20528(
            ForgeFactoryBlockEntity::new, new class_2248[]{tmwBlocks.FORGE_FACTORY_BLOCK}));

    public static final class_2591<BasicWirelessChargeStationBlockEntity> BASIC_WIRELESS_CHARGE_STATION_ENTITY = create("basic_wireless_charge_station_entity",class_2591.class_2592.method_20528(
            BasicWirelessChargeStationBlockEntity::new, new class_2248[]{tmwBlocks.BASIC_WIRELESS_CHARGE_STATION_BLOCK}));

    public static final class_2591<SoakingBarrelBlockEntity> SOAKING_BARREL_ENTITY = create("soaking_barrel_entity",class_2591.class_2592.method_20528(
            SoakingBarrelBlockEntity::new, new class_2248[]{tmwBlocks.SOAKING_BARREL}));

    public static final class_2591<CoreBlockEntity> CORE_BLOCK_ENTITY = create("core_block_entity",class_2591.class_2592.method_20528(
            CoreBlockEntity::new, new class_2248[]{tmwBlocks.CORE_BLOCK}));

    /**
     * Looks up a data-fixer type for the id under the block-entity type reference and passes it to
     * the builder. It then registers the result in the block-entity type registry as tmw:<id> and
     * returns the registered instance, so each field holds the same object the registry does. Ids
     * must be unique within the namespace, since each call uses its raw id directly as the
     * registry path.
     */
    public static <T extends class_2586> class_2591<T> create(String id, class_2591.class_2592<T> builder){
        Type<?> type =  class_156.method_29187(class_1208.field_5727, id);
        return class_2378.method_10230(class_7923.field_41181, class_2960.method_60655("tmw", id),builder.method_11034(type));
    }

    /**
     * Meant to run once during mod setup, before worlds load, so the types and whatever the init
     * calls set up exist before any block entity is created or read from disk.
     * ForgeFactoryBlockEntity and CoreBlockEntity are registered through their fields but get no
     * init call here.
     */
    public static void registerBlockEntity(){
        ManaChestBlockEntity.init();
        ArrayEyeEntity.init();
        SecondArrayEyeEntity.init();
        ArraySitEntity.init();
        ManaPlantRefineryEntity.init();
        QianKunZhenXunEntity.init();
        CraftingArrayDiagramEntity.init();
        ExerciseSitEntity.init();
        LianDanLuEntity.init();
        NoFuelFurnaceBlockEntity.init();
        FuLuEntity.init();
        FuLuCopyEntity.init();
        YulingEntity.init();
        BasicForgeBlockEntity.init();
        BasicWirelessChargeStationBlockEntity.init();
        SoakingBarrelBlockEntity.init();
    }
}

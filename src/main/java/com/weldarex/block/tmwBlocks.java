/*
 * Creates the blocks held in this class's static final fields and registers them under the "tmw"
 * namespace, giving all but the fluid block a matching BlockItem with the same id. The register
 * overloads form a chain: a BlockItem yields its block, the block yields its registry id, the id
 * becomes an item registry key, and the item is added to the block-to-item map and then to the
 * item registry. registerBlockAndItem runs the block half first and then the item half, because
 * the item id is read back from the block registry. Field initializers run top to bottom when the
 * class is first initialized, and calling initialize() is what triggers that load.
 */
package com.weldarex.block;

import com.weldarex.World.tmwConfiguredFeatures;
import com.weldarex.block.blockentity.ArrayEye.primary.ArrayEyeBlock;
import com.weldarex.block.blockentity.ArrayEye.second.SecondArrayEyeBlock;
import com.weldarex.block.blockentity.ArraySit.ArraySitBlock;
import com.weldarex.block.blockentity.BasicWirelessChargeStation.BasicWirelessChargeStationBlock;
import com.weldarex.block.blockentity.CoreBlock.CoreBlock;
import com.weldarex.block.blockentity.CraftingArrayDiagram.CraftingArrayDiagramBlock;
import com.weldarex.block.blockentity.Forge.BasicForgeBlock;
import com.weldarex.block.blockentity.Forge.ForgeFactoryBlockEntity;
import com.weldarex.block.blockentity.FuLuBlock.FuLuBlock;
import com.weldarex.block.blockentity.FuLuCopy.FuLuCopyBlock;
import com.weldarex.block.blockentity.LianDanLu.LianDanLuBlock;
import com.weldarex.block.blockentity.ManaChestBlock.ManaChestBlock;
import com.weldarex.block.blockentity.ManaPlantRefinery.ManaPlantRefineryBlock;
import com.weldarex.block.blockentity.ManaPlantRefinery.ManaPlantRefineryCoreBlock;
import com.weldarex.block.blockentity.NoFuelFurnace.NoFuelFurnaceBlock;
import com.weldarex.block.blockentity.QianKunZhenXun.QianKunZhenXunBlock;
import com.weldarex.block.blockentity.SoakingBarrel.SoakingBarrelBlock;
import com.weldarex.block.blockentity.YulingBlock.YulingBlock;
import com.weldarex.block.blockentity.exerciseSit.ExerciseSitBlock;
import com.weldarex.block.blocks.LingTransfBlock;
import com.weldarex.block.crops.CalabashBlock;
import com.weldarex.block.crops.NormalHerbs.Herb;
import com.weldarex.block.crops.NormalHerbs.HundredYearVersionHerb;
import com.weldarex.block.crops.NormalHerbs.TenThousandYearVersionHerb;
import com.weldarex.block.crops.NormalHerbs.ThousandYearVersionHerb;
import com.weldarex.block.crops.QingYunZhu;
import com.weldarex.block.crops.SoulGrass;
import com.weldarex.block.tmwFluid.tmwFluids;
import com.weldarex.component.tmwComponent;
import com.weldarex.tmw;

import java.util.List;
import java.util.Optional;
import java.util.function.UnaryOperator;

import net.minecraft.class_124;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2397;
import net.minecraft.class_2404;
import net.minecraft.class_2465;
import net.minecraft.class_2473;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2766;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_8813;
import net.minecraft.class_9331;

/**
 * All state is static and is filled in one class initialization. If any constructor or registry
 * call below throws, Java reports an ExceptionInInitializerError, leaves the later fields
 * unassigned and marks the class unusable for the rest of the run.
 */
public class tmwBlocks {

    // 注册方块到游戏中
    public static class_2248 register(String id, class_2248 block) {
        // 调用 Registry 的 register 方法，将方块注册到 BLOCK 注册中心中
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("tmw", id), block);
    }

    // 注册方块对应的物品
    public static class_1792 register(class_2248 block) {
        // 调用重载的 register 方法，将方块的物品注册到 ITEM 注册中心中
        return register(new class_1747(block, new class_1792.class_1793()));
    }

    // 注册方块对应的物品和设置信息
    public static class_1792 register(class_2248 block, UnaryOperator<class_1792.class_1793> settingsOperator) {
        // 调用重载的 register 方法，将方块的物品注册到 ITEM 注册中心中
        return register(new class_1747(block, settingsOperator.apply(new class_1792.class_1793())));
    }

    // 注册方块物品，并让其余方块也映射到该物品
    public static class_1792 register(class_2248 block, class_2248... blocks) {
        // One BlockItem instance with default item settings is shared by the main block and by
        // every extra block in the varargs, so they all resolve to the same item object.
        class_1747 blockItem = new class_1747(block, new class_1792.class_1793());

        // With no extra blocks the loop does nothing and only the main block gets a mapping. That
        // mapping is added later by register(key, item) through the BlockItem itself, not by this
        // loop.
        for (class_2248 otherBlock : blocks) {
            // 将方块的 BlockItem 实例注册到 Item 类的 BLOCK_ITEMS 映射中
            class_1792.field_8003.put(otherBlock, blockItem);
        }

        // 注册方块对应的物品
        return register(blockItem);
    }

    // 注册物品
    public static class_1792 register(class_1747 item) {
        // 调用重载的 register 方法，传入方块和物品，并注册到 ITEM 注册中心中
        return register(item.method_7711(), item);
    }

    // 注册方块对应的物品
    public static class_1792 register(class_2248 block, class_1792 item) {
        // The item takes its id from the block registry, so the block must already be registered.
        // For example, after SOUL_STONE is registered as "tmw:soul_stone", its BlockItem is also
        // registered as "tmw:soul_stone".
        return register(class_7923.field_41175.method_10221(block), item);
    }

    // 注册物品到 ITEM 注册中心中
    public static class_1792 register(class_2960 id, class_1792 item) {
        // Wraps the identifier in a registry key scoped to the item registry, which is the form
        // the final register call needs.
        return register(class_5321.method_29179(class_7923.field_41178.method_30517(), id), item);
    }

    // 注册物品到 ITEM 注册中心中
    public static class_1792 register(class_5321<class_1792> key, class_1792 item) {
        // Only BlockItems update the block-to-item map. A plain item skips this step and is only
        // added to the item registry. The mapping is written before the registry call, so the
        // block already resolves to its item when the item becomes visible in the registry.
        if (item instanceof class_1747 blockItem) {
            // 将物品的 BlockItem 实例注册到 Item 类的 BLOCK_ITEMS 映射中
            blockItem.method_7713(class_1792.field_8003, item);
        }
        // 将物品注册到 ITEM 注册中心中，并返回注册后的物品实例
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }

    // 在这里则是注册方块到方块注册中心之后，将方块进一步注册到物品注册中心
    public static class_2248 registerBlockAndItem(String id, class_2248 block) {
        // 注册方块
        class_2248 blockAdd =  register(id, block);

        // Default item settings, so stack size and components are whatever the item settings start
        // with. Blocks that need custom settings use the overload with the size and component
        // arguments.
        class_1747 blockItem = new class_1747(blockAdd, new class_1792.class_1793());

        // The return value is dropped. The call still runs the whole chain: getting the block,
        // looking up its id, building the item key, updating the block-to-item map and registering
        // the item.
        register(blockItem);

        // Returns the registered block, which is what each static field stores. The item is not
        // kept in a field, so code that needs it must look it up through the registries or the
        // block-to-item map.
        return blockAdd;
    }

    /**
     * Same as the two-argument form, but the item gets a maximum stack size and a default value of
     * 0 for the given component type. Both callers pass 1 and ENERGY_STORAGE_COMPONENT, so those
     * items do not stack and start with 0 stored energy.
     */
    public static class_2248 registerBlockAndItem(String id, class_2248 block, int x, class_9331 type) {
        // 注册方块
        class_2248 blockAdd = register(id, block);
        // The 0 is boxed to Integer and the component type is used as a raw type, so nothing
        // checks at compile time that the component actually holds an integer.
        class_1747 blockItem = new class_1747(blockAdd, new class_1792.class_1793().method_7889(x).method_57349(type, 0));
        register(blockItem);
        return blockAdd;
    }



    /**
     * The luminance lambda ignores the state, so every state of this block gives light level 1.
     * The strength call takes hardness first and then blast resistance, here 1.0 and 5.0, and
     * method_29292 makes the drop depend on using the right tool.
     */
    public static final class_2248 SOUL_STONE = registerBlockAndItem("soul_stone", new class_2248(
            class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16023)
                    .method_51368(class_2766.field_12653)
                    .method_29292()
                    .method_9631(state -> 1)
                    .method_9629(1.0F, 5.0F)
    ));

    /**
     * The core uses its own block class, while the deep and top parts below are plain blocks with
     * the same strength of 2.0 and 5.0.
     */
    public static final class_2248 MANAPLANTREFINERYCORE_BLOCK = registerBlockAndItem("manaplantrefinerycore_block", new ManaPlantRefineryCoreBlock(
            class_4970.class_2251.method_9637()
                    .method_51368(class_2766.field_12653)
                    .method_9629(2.0F, 5.0F)
                    .method_22488()
    ));

    /**
     * Unlike the core and the top part, this settings chain leaves out method_22488, so only this
     * refinery part keeps the default opacity.
     */
    public static final class_2248 MANAPLANTREFINERYDEEP_BLOCK = registerBlockAndItem("manaplantrefinerydeep_block", new class_2248(
            class_4970.class_2251.method_9637()
                    .method_51368(class_2766.field_12653)
                    .method_9629(2.0F, 5.0F)
    ));

    public static final class_2248 MANAPLANTREFINERYTOP_BLOCK = registerBlockAndItem("manaplantrefinerytop_block", new class_2248(
            class_4970.class_2251.method_9637()
                    .method_51368(class_2766.field_12653)
                    .method_9629(2.0F, 5.0F)
                    .method_22488()
    ));

    /**
     * A class_2465 block rather than a plain one, like MULBERRY_LOG below. It has constant light
     * level 3 and method_50013 marks it as burnable.
     */
    public static final class_2248 LING_WOODEN_LOG = registerBlockAndItem("ling_wooden_log", new class_2465(
            class_4970.class_2251.method_9637()
                    .method_9629(1.0F, 1.0F)
                    .method_9626(class_2498.field_11547)
                    .method_50013()
                    .method_9631((state) -> 3)
    ));

    /**
     * Uses the same settings as LING_WOODEN_LOG but as a plain block, so it has no orientation
     * property.
     */
    public static final class_2248 LING_WOODEN_PLANKS = registerBlockAndItem("ling_wooden_planks", new class_2248(
            class_4970.class_2251.method_9637()
                    .method_9629(1.0F, 1.0F)
                    .method_9626(class_2498.field_11547)
                    .method_50013()
                    .method_9631(state -> 3)
    ));

    // 创建食果木原木方块
    public static final class_2248 MULBERRY_LOG = registerBlockAndItem("mulberry_log", new class_2465(
            class_4970.class_2251.method_9630(class_2246.field_10431)
    ));

    // 创建食果木木板方块
    public static final class_2248 MULBERRY_PLANKS = registerBlockAndItem("mulberry_planks", new class_2248(
            class_4970.class_2251.method_9630(class_2246.field_10161)
    ));

    // 创建食果木树叶方块
    public static final class_2248 MULBERRY_LEAVES = registerBlockAndItem("mulberry_leaves", new class_2397(
            class_4970.class_2251.method_9630(class_2246.field_10503)
    ));

    // 创建食果木树苗方块
    public static final class_2248 MULBERRY_SAPLING = registerBlockAndItem("mulberry_sapling", new class_2473(
            new class_8813("mulberry", Optional.empty(), Optional.of(tmwConfiguredFeatures.MULBERRY_TREE_CK), Optional.empty()),
            class_4970.class_2251.method_9630(class_2246.field_10394)  // 复制 Oak Sapling 方块的设置
    ));

    /**
     * method_9630 copies the settings of an existing vanilla block. The copy is taken at this
     * point in class initialization, so changing the source block's settings later does not affect
     * this block.
     */
    public static final class_2248 LINGTAI_STONE = registerBlockAndItem("lingtai_stone", new class_2248(
            class_4970.class_2251.method_9630(class_2246.field_10340)
    ));

    /**
     * A plain block whose settings are copied from a different vanilla block than LINGTAI_STONE's.
     */
    public static final class_2248 DIMAI_YISHI = registerBlockAndItem("dimai_yishi", new class_2248(
            class_4970.class_2251.method_9630(class_2246.field_10540)
    ));

    /**
     * Takes copied vanilla settings and adds method_22488 on top. Settings calls apply in order,
     * so the copied values are set first and this call then changes only that one property.
     */
    public static final class_2248 LINGTRANSF = registerBlockAndItem("lingtransf", new LingTransfBlock(
            class_4970.class_2251.method_9630(class_2246.field_10085).method_22488()
    ));

    /**
     * Needs the right tool like SOUL_STONE, but gives light level 2 and has strength 2.0 hardness
     * and 10.0 resistance.
     */
    public static final class_2248 LING_STONE_ORE = registerBlockAndItem("ling_stone_ore", new class_2248(
            class_4970.class_2251.method_9637()
                    .method_31710(class_3620.field_16023)
                    .method_51368(class_2766.field_12653)
                    .method_29292()
                    .method_9631(state -> 2)
                    .method_9629(2.0F, 10.0F)
    ));

    /**
     * Registered with the block-only overload, so this fluid block gets no BlockItem. Reading
     * tmwFluids.LING_FLUID_STILL initializes the tmwFluids class if it is not loaded yet, and the
     * fluid must be non-null by then for the block to be built around it.
     */
    public static final class_2248 LING_FLUID_STILL = register("ling_fluid_still", new class_2404(tmwFluids.LING_FLUID_STILL,
            class_4970.class_2251.method_9630(class_2246.field_10382)));

    /**
     * An anonymous subclass of ManaChestBlock whose only change is the tooltip. Its item is built
     * with stack size 1 and the energy component defaulting to 0 through the four-argument
     * registerBlockAndItem.
     */
    public static final class_2248 MANACHEST_BLOCK = registerBlockAndItem("manachest_block", new ManaChestBlock(
                    class_4970.class_2251.method_9637()
                            .method_51368(class_2766.field_12653)
                            .method_9631(state -> 8)
                            .method_9629(1.0F, 5.0F)
                            .method_22488()
            ) {
                // Adds two lines below the item name: a fixed translated description, then the
                // stored energy. This override does not call super, so these are the only lines it
                // adds.
                @Override
                public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
                    tooltip.add(class_2561.method_43471("tip.item.energy_block").method_54663(-1));
                    // Unboxes the component value straight to int. Stacks of this item start with
                    // the 0 set in their item settings, so a new chest shows 0.
                    int energyStrage = stack.method_57824(tmwComponent.ENERGY_STORAGE_COMPONENT);
                    // The energy number is passed as an argument to the translation key, so the
                    // language file decides where it appears in the text.
                    tooltip.add(class_2561.method_43469("tip.item.energy_block_energyStorage", energyStrage).method_27692(class_124.field_1065));
                }
            },  1, tmwComponent.ENERGY_STORAGE_COMPONENT);

    /**
     * Same settings as the mana chest, but the item is registered with default settings, so it
     * stacks normally and has no energy component.
     */
    public static final class_2248 PRIMARY_ARRAYEYE_BLOCK = registerBlockAndItem("primary_array_eye_block", new ArrayEyeBlock(
            class_4970.class_2251.method_9637()
                    .method_51368(class_2766.field_12653)
                    .method_9631(state -> 8)
                    .method_9629(1.0F, 5.0F)
                    .method_22488()
    ) {
        // Does not call super, unlike the LIANDANLU override, so this method adds only the one
        // translated line.
        @Override
        public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
            tooltip.add(class_2561.method_43471("tip.item.primary_array_eye_block").method_54663(-1));
        }
    });

    /**
     * Shares the primary eye's light level of 8 and its method_22488 setting, but is harder, with
     * strength 2.0 and 7.0, and has no tooltip override.
     */
    public static final class_2248 SECOND_ARRAYEYE_BLOCK = registerBlockAndItem("second_array_eye_block", new SecondArrayEyeBlock(
            class_4970.class_2251.method_9637()
                    .method_51368(class_2766.field_12653)
                    .method_9631(state -> 8)
                    .method_9629(2.0F, 7.0F)
                    .method_22488()
    ));

    /**
     * Has no light or instrument settings, only strength 1.0 and 2.0 plus method_22488.
     */
    public static final class_2248 ARRAY_SIT_BLOCK = registerBlockAndItem("array_sit_block", new ArraySitBlock(
            class_4970.class_2251.method_9637()
                    .method_9629(1.0F, 2.0F)
                    .method_22488()
    ));

    public static final class_2248 MANAPLANTREFINERY_BLOCK = registerBlockAndItem("manaplantrefinery_block", new ManaPlantRefineryBlock(
            class_4970.class_2251.method_9637()
                    .method_51368(class_2766.field_12653)
                    .method_9629(2.0F, 5.0F)
                    .method_22488()
    ));

    /**
     * Gives constant light level 7 and, unlike most machine blocks here, does not call
     * method_22488.
     */
    public static final class_2248 QIANKUNZHENXUN_BLOCK = registerBlockAndItem("qiankunzhenxun_block", new QianKunZhenXunBlock(
            class_4970.class_2251.method_9637()
                    .method_9629(1.0F, 2.0F)
                    .method_9631(state -> 7)
    ));

    /**
     * Copies a vanilla block's settings and adds method_22488, the same base used by the FuLu,
     * FuLuCopy, Yuling and soaking barrel blocks below.
     */
    public static final class_2248 CRAFTINGARRAYDIAGRAM_BLOCK = registerBlockAndItem("craftingarraydiagram_block", new CraftingArrayDiagramBlock(
            class_4970.class_2251.method_9630(class_2246.field_10161)
                    .method_22488()
    ));

    /**
     * Copies its settings from the same vanilla block as LINGTAI_STONE and adds method_22488.
     */
    public static final class_2248 EXERCISESIT_BLOCK = registerBlockAndItem("exercisesit_block", new ExerciseSitBlock(
            class_4970.class_2251.method_9630(class_2246.field_10340)
                    .method_22488()
    ));

    /**
     * The registry id "fly_bout_core" differs from the field name, and the block uses unmodified
     * default settings.
     */
    public static final class_2248 CORE_BLOCK = registerBlockAndItem("fly_bout_core", new CoreBlock(
            class_4970.class_2251.method_9637()
    ));

    /**
     * An anonymous LianDanLuBlock subclass that only adds a tooltip line. It has strength 3.0 and
     * 8.0, the highest hardness among the blocks built from default settings here.
     */
    public static final class_2248 LIANDANLU = registerBlockAndItem("liandanlu", new LianDanLuBlock(
            class_4970.class_2251.method_9637()
                    .method_51368(class_2766.field_12653)
                    .method_9629(3.0F, 8.0F)
                    .method_22488()
    ) {
            @Override
            public void method_9568(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 options) {
                    // Calls super first, so any lines the parent class adds come before the
                    // translated line added next.
                    super.method_9568(stack, context, tooltip, options);
                    // Appended after the parent's lines. Moving this call above the super call
                    // would change the order of the lines in the tooltip.
                    tooltip.add(class_2561.method_43471("tip.item.liandanlu").method_54663(-1));
            }
    });

    /**
     * Uses default settings plus the tool requirement, with no strength call, so hardness and
     * resistance keep their default values.
     */
    public static final class_2248 NOFUELFURNACE = registerBlockAndItem("nofuelfurnace", new NoFuelFurnaceBlock(class_4970.class_2251.method_9637().method_29292()));

    public static final class_2248 FULU_BLOCK = registerBlockAndItem("fulu_block", new FuLuBlock(class_4970.class_2251.method_9630(class_2246.field_10161).method_22488()));

    public static final class_2248 FULUCOPY_BLOCK = registerBlockAndItem("fulucopy_block", new FuLuCopyBlock(class_4970.class_2251.method_9630(class_2246.field_10161).method_22488()));

    public static final class_2248 YULING_BLOCK = registerBlockAndItem("yuling_block", new YulingBlock(class_4970.class_2251.method_9630(class_2246.field_10161).method_22488()));

    /**
     * Copies the same vanilla settings as LINGTRANSF and adds method_22488.
     */
    public static final class_2248 BASIC_FORGE_BLOCK = registerBlockAndItem("basic_forge_block", new BasicForgeBlock(class_4970.class_2251.method_9630(class_2246.field_10085).method_22488()));

    /**
     * Same block as BASIC_FORGE_BLOCK, but it creates the ForgeFactoryBlockEntity.
     */
    public static final class_2248 FORGE_FACTORY_BLOCK = registerBlockAndItem("forge_factory_block", new BasicForgeBlock(class_4970.class_2251.method_9630(class_2246.field_10085).method_22488()) {
        // Overrides only block entity creation, so FORGE_FACTORY_BLOCK keeps all other
        // BasicForgeBlock behaviour but gets a ForgeFactoryBlockEntity at each position where it
        // is placed.
        @Override
        public class_2586 method_10123(class_2338 pos, class_2680 state) {
            // A new entity is created for each call, tied to the given position and state.
            return new ForgeFactoryBlockEntity(pos, state);
        }
    });

    public static final class_2248 SOAKING_BARREL = registerBlockAndItem("soaking_barrel", new SoakingBarrelBlock(class_4970.class_2251.method_9630(class_2246.field_10161).method_22488()));

    /**
     * Like the mana chest, its item has stack size 1 and an energy component defaulting to 0. It
     * uses light level 4 and strength 2.0 and 6.0, and needs no tooltip override.
     */
    public static final class_2248 BASIC_WIRELESS_CHARGE_STATION_BLOCK = registerBlockAndItem("basic_wireless_charge_station", new BasicWirelessChargeStationBlock(
            class_4970.class_2251.method_9637()
                    .method_51368(class_2766.field_12653)
                    .method_9631(state -> 4)
                    .method_9629(2.0F, 6.0F)
                    .method_22488()
            ), 1, tmwComponent.ENERGY_STORAGE_COMPONENT);

    // 注册灵草方块
    public static final class_2248 SOULGRASS = registerBlockAndItem("soulgrass", new SoulGrass(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580)
    ));

    /**
     * Uses the same settings chain as SOULGRASS and every herb below: method_22488, method_9634,
     * method_9640, method_9618 and a shared sound group. CalabashBlock takes no second constructor
     * argument.
     */
    public static final class_2248 CALABASH = registerBlockAndItem("calabash", new CalabashBlock(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580)
    ));

    // 注册灵药方块
    public static final class_2248 WANRENSHEN = registerBlockAndItem("wanrenshen", new TenThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    /**
     * Each herb chain is declared highest tier first. The ten-thousand-year block gets null, and
     * each lower tier receives the block declared just above it. Here QIANRENSHEN is built with
     * WANRENSHEN. That block must be declared earlier, because Java rejects a simple-name forward
     * reference to a static field in a static initializer.
     */
    public static final class_2248 QIANRENSHEN = registerBlockAndItem("qianrenshen", new ThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANRENSHEN
    ));

    /**
     * Continues the chain: BAIRENSHEN receives QIANRENSHEN, which was registered just above and is
     * therefore already non-null.
     */
    public static final class_2248 BAIRENSHEN = registerBlockAndItem("bairenshen", new HundredYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANRENSHEN
    ));

    /**
     * The lowest tier closes the chain: RENSHEN receives BAIRENSHEN, BAIRENSHEN holds QIANRENSHEN,
     * QIANRENSHEN holds WANRENSHEN, and WANRENSHEN holds null.
     */
    public static final class_2248 RENSHEN = registerBlockAndItem("renshen", new Herb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAIRENSHEN
    ));

    // 注册灵药方块
    public static final class_2248 WANDONGCHONGXIACAO = registerBlockAndItem("wandongchongxiacao", new TenThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    public static final class_2248 QIANDONGCHONGXIACAO = registerBlockAndItem("qiandongchongxiacao", new ThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANDONGCHONGXIACAO
    ));

    public static final class_2248 BAIDONGCHONGXIACAO = registerBlockAndItem("baidongchongxiacao", new HundredYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANDONGCHONGXIACAO
    ));

    /**
     * Same four-tier pattern: DONGCHONGXIACAO receives BAIDONGCHONGXIACAO, and the chain ends at
     * WANDONGCHONGXIACAO with null.
     */
    public static final class_2248 DONGCHONGXIACAO = registerBlockAndItem("dongchongxiacao", new Herb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAIDONGCHONGXIACAO
    ));

    // 注册灵药方块
    public static final class_2248 WANHUANGQI = registerBlockAndItem("wanhuangqi", new TenThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    public static final class_2248 QIANHUANGQI = registerBlockAndItem("qianhuangqi", new ThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANHUANGQI
    ));

    public static final class_2248 BAIHUANGQI = registerBlockAndItem("baihuangqi", new HundredYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANHUANGQI
    ));

    /**
     * HUANGQI receives BAIHUANGQI, which leads through QIANHUANGQI to WANHUANGQI, built with null.
     */
    public static final class_2248 HUANGQI = registerBlockAndItem("huangqi", new Herb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAIHUANGQI
    ));

    // 注册灵药方块
    public static final class_2248 WANBAIZHU = registerBlockAndItem("wanbaizhu", new TenThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    public static final class_2248 QIANBAIZHU = registerBlockAndItem("qianbaizhu", new ThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANBAIZHU
    ));

    public static final class_2248 BAIBAIZHU = registerBlockAndItem("baibaizhu", new HundredYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANBAIZHU
    ));

    /**
     * BAIZHU is the lowest tier here. Its second argument is BAIBAIZHU, not the block with the
     * similar name in another chain.
     */
    public static final class_2248 BAIZHU = registerBlockAndItem("baizhu", new Herb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAIBAIZHU
    ));

    // 注册灵药方块
    public static final class_2248 WANSHANYAO = registerBlockAndItem("wanshanyao", new TenThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    public static final class_2248 QIANSHANYAO = registerBlockAndItem("qianshanyao", new ThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANSHANYAO
    ));

    public static final class_2248 BAISHANYAO = registerBlockAndItem("baishanyao", new HundredYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANSHANYAO
    ));

    /**
     * SHANYAO leads through BAISHANYAO and QIANSHANYAO to WANSHANYAO.
     */
    public static final class_2248 SHANYAO = registerBlockAndItem("shanyao", new Herb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAISHANYAO
    ));

    // 注册灵药方块
    public static final class_2248 WANGANCAO = registerBlockAndItem("wangancao", new TenThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    public static final class_2248 QIANGANCAO = registerBlockAndItem("qiangancao", new ThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANGANCAO
    ));

    public static final class_2248 BAIGANCAO = registerBlockAndItem("baigancao", new HundredYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANGANCAO
    ));

    /**
     * GANCAO receives BAIGANCAO. Reordering any of these four declarations would break compilation
     * for the block that refers forward.
     */
    public static final class_2248 GANCAO = registerBlockAndItem("gancao", new Herb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAIGANCAO
    ));

    // 注册灵药方块
    public static final class_2248 WANHONGJINGTIAN = registerBlockAndItem("wanhongjingtian", new TenThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    public static final class_2248 QIANHONGJINGTIAN = registerBlockAndItem("qianhongjingtian", new ThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANHONGJINGTIAN
    ));

    public static final class_2248 BAIHONGJINGTIAN = registerBlockAndItem("baihongjingtian", new HundredYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANHONGJINGTIAN
    ));

    /**
     * HONGJINGTIAN leads through BAIHONGJINGTIAN and QIANHONGJINGTIAN to WANHONGJINGTIAN.
     */
    public static final class_2248 HONGJINGTIAN = registerBlockAndItem("hongjingtian", new Herb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAIHONGJINGTIAN
    ));

    // 注册灵药方块
    public static final class_2248 WANXIANLINGPI = registerBlockAndItem("wanxianlingpi", new TenThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    public static final class_2248 QIANXIANLINGPI = registerBlockAndItem("qianxianlingpi", new ThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANXIANLINGPI
    ));

    public static final class_2248 BAIXIANLINGPI = registerBlockAndItem("baixianlingpi", new HundredYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANXIANLINGPI
    ));

    /**
     * XIANLINGPI receives BAIXIANLINGPI, and the chain ends at WANXIANLINGPI.
     */
    public static final class_2248 XIANLINGPI = registerBlockAndItem("xianlingpi", new Herb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAIXIANLINGPI
    ));

    // 注册灵药方块
    public static final class_2248 WANXIANMAO = registerBlockAndItem("wanxianmao", new TenThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    public static final class_2248 QIANXIANMAO = registerBlockAndItem("qianxianmao", new ThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANXIANMAO
    ));

    public static final class_2248 BAIXIANMAO = registerBlockAndItem("baixianmao", new HundredYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANXIANMAO
    ));

    /**
     * XIANMAO leads through BAIXIANMAO and QIANXIANMAO to WANXIANMAO.
     */
    public static final class_2248 XIANMAO = registerBlockAndItem("xianmao", new Herb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAIXIANMAO
    ));

    // 注册灵药方块
    public static final class_2248 WANXUDUAN = registerBlockAndItem("wanxuduan", new TenThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    public static final class_2248 QIANXUDUAN = registerBlockAndItem("qianxuduan", new ThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANXUDUAN
    ));

    public static final class_2248 BAIXUDUAN = registerBlockAndItem("baixuduan", new HundredYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANXUDUAN
    ));

    /**
     * XUDUAN receives BAIXUDUAN, and the chain ends at WANXUDUAN with null.
     */
    public static final class_2248 XUDUAN = registerBlockAndItem("xuduan", new Herb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAIXUDUAN
    ));

    // 注册灵药方块
    public static final class_2248 WANSUOYANG = registerBlockAndItem("wansuoyang", new TenThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    public static final class_2248 QIANSUOYANG = registerBlockAndItem("qiansuoyang", new ThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANSUOYANG
    ));

    public static final class_2248 BAISUOYANG = registerBlockAndItem("baisuoyang", new HundredYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANSUOYANG
    ));

    /**
     * SUOYANG leads through BAISUOYANG and QIANSUOYANG to WANSUOYANG.
     */
    public static final class_2248 SUOYANG = registerBlockAndItem("suoyang", new Herb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAISUOYANG
    ));

    // 注册灵药方块
    public static final class_2248 WANDANGGUI = registerBlockAndItem("wandanggui", new TenThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    public static final class_2248 QIANDANGGUI = registerBlockAndItem("qiandanggui", new ThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANDANGGUI
    ));

    public static final class_2248 BAIDANGGUI = registerBlockAndItem("baidanggui", new HundredYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANDANGGUI
    ));

    /**
     * DANGGUI receives BAIDANGGUI, and the chain ends at WANDANGGUI.
     */
    public static final class_2248 DANGGUI = registerBlockAndItem("danggui", new Herb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAIDANGGUI
    ));

    // 注册灵药方块
    public static final class_2248 WANDIHUANG = registerBlockAndItem("wandihuang", new TenThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    public static final class_2248 QIANDIHUANG = registerBlockAndItem("qiandihuang", new ThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANDIHUANG
    ));

    public static final class_2248 BAIDIHUANG = registerBlockAndItem("baidihuang", new HundredYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANDIHUANG
    ));

    /**
     * DIHUANG leads through BAIDIHUANG and QIANDIHUANG to WANDIHUANG.
     */
    public static final class_2248 DIHUANG = registerBlockAndItem("dihuang", new Herb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAIDIHUANG
    ));

    // 注册灵药方块
    public static final class_2248 WANHESHOUWU = registerBlockAndItem("wanheshouwu", new TenThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    public static final class_2248 QIANHESHOUWU = registerBlockAndItem("qianheshouwu", new ThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANHESHOUWU
    ));

    public static final class_2248 BAIHESHOUWU = registerBlockAndItem("baiheshouwu", new HundredYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANHESHOUWU
    ));

    /**
     * HESHOUWU receives BAIHESHOUWU, and the chain ends at WANHESHOUWU with null.
     */
    public static final class_2248 HESHOUWU = registerBlockAndItem("heshouwu", new Herb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAIHESHOUWU
    ));

    // 注册灵药方块
    public static final class_2248 WANSHASHEN = registerBlockAndItem("wanshashen", new TenThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    public static final class_2248 QIANSHASHEN = registerBlockAndItem("qianshashen", new ThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANSHASHEN
    ));

    public static final class_2248 BAISHASHEN = registerBlockAndItem("baishashen", new HundredYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANSHASHEN
    ));

    /**
     * SHASHEN leads through BAISHASHEN and QIANSHASHEN to WANSHASHEN.
     */
    public static final class_2248 SHASHEN = registerBlockAndItem("shashen", new Herb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAISHASHEN
    ));

    // 注册灵药方块
    public static final class_2248 WANBAIHE = registerBlockAndItem("wanbaihe", new TenThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    public static final class_2248 QIANBAIHE = registerBlockAndItem("qianbaihe", new ThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANBAIHE
    ));

    public static final class_2248 BAIBAIHE = registerBlockAndItem("baibaihe", new HundredYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANBAIHE
    ));

    /**
     * BAIHE is the lowest tier of its own chain and receives BAIBAIHE. It is a separate field from
     * the BAI-prefixed tiers of the other chains.
     */
    public static final class_2248 BAIHE = registerBlockAndItem("baihe", new Herb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAIBAIHE
    ));

    // 注册灵药方块
    public static final class_2248 WANYUZHU = registerBlockAndItem("wanyuzhu", new TenThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    public static final class_2248 QIANYUZHU = registerBlockAndItem("qianyuzhu", new ThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANYUZHU
    ));

    public static final class_2248 BAIYUZHU = registerBlockAndItem("baiyuzhu", new HundredYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANYUZHU
    ));

    /**
     * YUZHU leads through BAIYUZHU and QIANYUZHU to WANYUZHU.
     */
    public static final class_2248 YUZHU = registerBlockAndItem("yuzhu", new Herb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAIYUZHU
    ));

    // 注册灵药方块
    public static final class_2248 WANMOHANLIAN = registerBlockAndItem("wanmohanlian", new TenThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    public static final class_2248 QIANMOHANLIAN = registerBlockAndItem("qianmohanlian", new ThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANMOHANLIAN
    ));

    public static final class_2248 BAIMOHANLIAN = registerBlockAndItem("baimohanlian", new HundredYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANMOHANLIAN
    ));

    /**
     * MOHANLIAN receives BAIMOHANLIAN, and the chain ends at WANMOHANLIAN.
     */
    public static final class_2248 MOHANLIAN = registerBlockAndItem("mohanlian", new Herb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAIMOHANLIAN
    ));

    // 注册灵药方块
    public static final class_2248 WANFULING = registerBlockAndItem("wanfuling", new TenThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    public static final class_2248 QIANFULING = registerBlockAndItem("qianfuling", new ThousandYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANFULING
    ));

    public static final class_2248 BAIFULING = registerBlockAndItem("baifuling", new HundredYearVersionHerb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANFULING
    ));

    /**
     * FULING leads through BAIFULING and QIANFULING to WANFULING.
     */
    public static final class_2248 FULING = registerBlockAndItem("fuling", new Herb(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAIFULING
    ));

    // 注册灵药方块
    public static final class_2248 WANQINGYUNZHU = registerBlockAndItem("wanqingyunzhu", new QingYunZhu(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), null
    ));

    /**
     * Unlike the other chains, all four tiers here are instances of the same QingYunZhu class.
     * Only the second argument tells them apart, starting from null at WANQINGYUNZHU.
     */
    public static final class_2248 QIANQINGYUNZHU = registerBlockAndItem("qianqingyunzhu", new QingYunZhu(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), WANQINGYUNZHU
    ));

    public static final class_2248 BAIQINGYUNZHU = registerBlockAndItem("baiqingyunzhu", new QingYunZhu(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), QIANQINGYUNZHU
    ));

    /**
     * QINGYUNZHU receives BAIQINGYUNZHU and is the last field initialized. Registration is
     * finished once this initializer returns.
     */
    public static final class_2248 QINGYUNZHU = registerBlockAndItem("qingyunzhu", new QingYunZhu(
            class_4970.class_2251.method_9637().method_22488().method_9634().method_9640().method_9618().method_9626(class_2498.field_17580), BAIQINGYUNZHU
    ));

    // 调用以加载本类，从而完成上面各方块的注册
    public static void initialize() {
        // The log call is the method's only statement. By the time it runs, Java has already
        // finished the static initialization of this class, so every field above has been
        // registered. A second call only logs again and registers nothing twice.
        tmw.LOGGER.info("注册方块");
    }
}

/*
 * Creates the mod's items as static fields of tmwItems and registers each one with the game's item
 * registry under the "tmw" namespace, then ties herb blocks to their seed items and adds fuel and
 * composting entries. The field initializers run once, top to bottom, during class initialisation,
 * so a field can only read fields declared above it without getting null. Plain items go through
 * register(String), which builds an identifier and a registry key; weapons, armour parts,
 * accessories and the airship go through register1, which first records the item in
 * WeaponSelectionData and, for accessories, stores their range bonus under the same identifier.
 * Many entries are anonymous subclasses that override getMana or append translated tooltip lines.
 * initialize() sees every field already assigned, because the first call into the class finishes
 * class initialisation before the method body runs.
 */
package com.weldarex.item;

import com.weldarex.block.blockentity.Forge.WeaponSelectionData;
import com.weldarex.block.crops.NormalHerbs.Herb;
import com.weldarex.block.crops.QingYunZhu;
import com.weldarex.block.tmwBlocks;
import com.weldarex.block.tmwFluid.tmwFluids;
import com.weldarex.component.ItemMaterAndManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.tmwEntity;
import com.weldarex.item.Accessory.armor.ArmorCoreItem;
import com.weldarex.item.Accessory.armor.ArmorInlayItem;
import com.weldarex.item.Accessory.armor.ArmorPlateItem;
import com.weldarex.item.Accessory.vehicle.LingNengHubItem;
import com.weldarex.item.Accessory.weapon.AbstractAccessoryItem;
import com.weldarex.item.Accessory.weapon.JingGangDianItem;
import com.weldarex.item.Accessory.weapon.JingGangRenItem;
import com.weldarex.item.Accessory.weapon.LongHandleItem;
import com.weldarex.item.Accessory.weapon.ShortHandleItem;
import com.weldarex.item.ArrayDiagram.AddAccessory;
import com.weldarex.item.ArrayDiagram.Barrier.Barrier;
import com.weldarex.item.ArrayDiagram.CraftSoulSword;
import com.weldarex.item.ArrayDiagram.Crafting;
import com.weldarex.item.ArrayDiagram.Gather;
import com.weldarex.item.ArrayDiagram.InlayShipAccessory;
import com.weldarex.item.ArrayDiagram.Lumber;
import com.weldarex.item.ArrayDiagram.ManaDistributor.ManaDistributorDiagram;
import com.weldarex.item.ArrayDiagram.ManaHarvesterDiagram;
import com.weldarex.item.ArrayDiagram.Mining;
import com.weldarex.item.ArrayDiagram.Repair;
import com.weldarex.item.ArrayDiagram.SetItemMasterAndMana;
import com.weldarex.item.ArrayDiagram.XinFengSwordDiagram;
import com.weldarex.item.DanYao.EarthDan;
import com.weldarex.item.DanYao.FireDan;
import com.weldarex.item.DanYao.JuQiDan;
import com.weldarex.item.DanYao.MetalDan;
import com.weldarex.item.DanYao.SiJunZiDan;
import com.weldarex.item.DanYao.SiShenDan;
import com.weldarex.item.DanYao.SiShengDan;
import com.weldarex.item.DanYao.SiWangDan;
import com.weldarex.item.DanYao.WaterDan;
import com.weldarex.item.DanYao.WoodDan;
import com.weldarex.item.DiagramCore.AddAccessoryDiagramCore;
import com.weldarex.item.DiagramCore.BarrierDiagramCore;
import com.weldarex.item.DiagramCore.CraftingDiagramCore;
import com.weldarex.item.DiagramCore.GatherDiagramCore;
import com.weldarex.item.DiagramCore.InlayShipAccessoryDiagramCore;
import com.weldarex.item.DiagramCore.LumberDiagramCore;
import com.weldarex.item.DiagramCore.ManaDistributorDiagramCore;
import com.weldarex.item.DiagramCore.ManaHarvesterDiagramCore;
import com.weldarex.item.DiagramCore.MiningDiagramCore;
import com.weldarex.item.DiagramCore.NonDiagramCore;
import com.weldarex.item.DiagramCore.RepairDiagramCore;
import com.weldarex.item.DiagramCore.SetMasterDiagramCore;
import com.weldarex.item.DiagramCore.SoulSwordDiagramCore;
import com.weldarex.item.DiagramCore.XinFengSwordDiagramCore;
import com.weldarex.item.FuLu.BaseFuPaper;
import com.weldarex.item.FuLu.BaseLingInk;
import com.weldarex.item.FuLu.CreatureCharmItem;
import com.weldarex.item.FuLu.TalismanItem;
import com.weldarex.item.JadeTalisman.LearnAddFurnace;
import com.weldarex.item.JadeTalisman.LearnChangChunGong;
import com.weldarex.item.JadeTalisman.LearnDaGengGong;
import com.weldarex.item.JadeTalisman.LearnEarthManaProtectSkill;
import com.weldarex.item.JadeTalisman.LearnEarthProtection;
import com.weldarex.item.JadeTalisman.LearnEarthStar;
import com.weldarex.item.JadeTalisman.LearnEarthStyleArt;
import com.weldarex.item.JadeTalisman.LearnFireBallSkill;
import com.weldarex.item.JadeTalisman.LearnFireManaProtectSkill;
import com.weldarex.item.JadeTalisman.LearnFireStyleArt;
import com.weldarex.item.JadeTalisman.LearnFlameBreathSkill;
import com.weldarex.item.JadeTalisman.LearnFlameBurstSkill;
import com.weldarex.item.JadeTalisman.LearnFlameSoulSkill;
import com.weldarex.item.JadeTalisman.LearnFlyingSwordSkill;
import com.weldarex.item.JadeTalisman.LearnFrostBlast;
import com.weldarex.item.JadeTalisman.LearnGiantSwordSkill;
import com.weldarex.item.JadeTalisman.LearnHouTuGong;
import com.weldarex.item.JadeTalisman.LearnHuaRouZhang;
import com.weldarex.item.JadeTalisman.LearnIceSpike;
import com.weldarex.item.JadeTalisman.LearnItemRidingSkill;
import com.weldarex.item.JadeTalisman.LearnLianHua;
import com.weldarex.item.JadeTalisman.LearnLightningStyleArt;
import com.weldarex.item.JadeTalisman.LearnMagneticPillarSkill;
import com.weldarex.item.JadeTalisman.LearnManaBurstSkill;
import com.weldarex.item.JadeTalisman.LearnMetalManaProtectSkill;
import com.weldarex.item.JadeTalisman.LearnMetalProtection;
import com.weldarex.item.JadeTalisman.LearnMixMana;
import com.weldarex.item.JadeTalisman.LearnOreVision;
import com.weldarex.item.JadeTalisman.LearnRainCurtain;
import com.weldarex.item.JadeTalisman.LearnRunWuGong;
import com.weldarex.item.JadeTalisman.LearnShouYin;
import com.weldarex.item.JadeTalisman.LearnSpringBreezeArt;
import com.weldarex.item.JadeTalisman.LearnSummonWoodSpiritSkill;
import com.weldarex.item.JadeTalisman.LearnVineWhipSkill;
import com.weldarex.item.JadeTalisman.LearnVitalisScripture;
import com.weldarex.item.JadeTalisman.LearnWaterManaProtectSkill;
import com.weldarex.item.JadeTalisman.LearnWindStyleArt;
import com.weldarex.item.JadeTalisman.LearnWoodenManaProtectSkill;
import com.weldarex.item.JadeTalisman.LearnWoodenStyleArt;
import com.weldarex.item.JadeTalisman.LearnXinFaEndless;
import com.weldarex.item.JadeTalisman.LearnXinFaKill;
import com.weldarex.item.JadeTalisman.LearnXinFaSpeed;
import com.weldarex.item.JadeTalisman.LearnYanShenGong;
import com.weldarex.item.SmallAirship.SmallAirshipItem;
import com.weldarex.item.Weapon.AbstractWeaponItem;
import com.weldarex.item.Weapon.AxeWeaponItem;
import com.weldarex.item.Weapon.GunWeaponItem;
import com.weldarex.item.Weapon.SaberWeaponItem;
import com.weldarex.item.Weapon.SlotType;
import com.weldarex.item.Weapon.SwordWeaponItem;
import com.weldarex.item.armor.DefenseBootsItem;
import com.weldarex.item.armor.DefenseChestplateItem;
import com.weldarex.item.armor.DefenseHelmetItem;
import com.weldarex.item.armor.DefenseLeggingsItem;
import com.weldarex.item.armor.SoulArmorItem;
import com.weldarex.item.armor.material.soularmorMaterial;
import com.weldarex.item.create.SetCast;
import com.weldarex.item.create.SetLevel;
import com.weldarex.item.create.SetMaxMana;
import com.weldarex.item.foodset.ling_stone;
import com.weldarex.item.foodset.soul;
import com.weldarex.item.tool.GuideBookItem;
import com.weldarex.item.tool.HerbRecipe.DanFangItem;
import com.weldarex.item.tool.LingGangChainItem;
import com.weldarex.item.tool.SoulMaterial;
import com.weldarex.item.tool.SpaceRing.SpaceRingItem;
import com.weldarex.tmw;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.registry.CompostingChanceRegistry;
import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.minecraft.class_124;
import net.minecraft.class_1738;
import net.minecraft.class_1743;
import net.minecraft.class_1755;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1798;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1810;
import net.minecraft.class_1814;
import net.minecraft.class_1821;
import net.minecraft.class_1826;
import net.minecraft.class_1829;
import net.minecraft.class_1836;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

/**
 * No instance state is kept here. Each public static final field holds the item object that was
 * handed to the registry, because the registry's register call returns the entry it was given, so
 * a field and its registry entry are the same object.
 */
public class tmwItems
{

    // 注册物品
    public static final class_1792 SETMANA = register("set_mana", new SetMaxMana(new class_1792.class_1793()));//设置最大灵力
    public static final class_1792 SETCAST = register("set_cast", new SetCast(new class_1792.class_1793()));//设置施法距离
    public static final class_1792 SETLEVEL = register("set_level", new SetLevel(new class_1792.class_1793()));//设置境界
    //基础材料
    public static final class_1792 SOUL_JING = register("soul_jing", new class_1792(new class_1792.class_1793())
    {
        // SOUL_JING has no behaviour of its own beyond this anonymous override of the tooltip
        // method, which the game calls whenever the stack's tooltip is built.
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            // Calling super first keeps any lines the parent class adds and places the custom line
            // after them; the entries further down that skip this call show only their own lines.
            super.method_7851(stack, context, tooltip, type);
            // method_43471 builds a translatable text with no arguments, so the visible wording
            // comes from the language entry for "tip.item.souljing", and a missing entry shows the
            // raw key instead.
            tooltip.add(class_2561.method_43471("tip.item.souljing"));
        }
    });
    //破碎的魂
    public static final class_1792 SHATTERED_SOUL = register("shattered_soul", new soul(new class_1792.class_1793()
        .method_57349(tmwComponent.NEED_MANA, 1),SOUL_JING)
    {
        // SHATTERED_SOUL's settings carry a NEED_MANA default component of 1 and its constructor
        // receives SOUL_JING, which is already assigned because it is declared above. This tooltip
        // adds two lines after the parent's: the mana key with 10 as its argument, then the soul
        // key coloured with a fixed value through method_54663. The 10 is a literal, separate from
        // the NEED_MANA value of 1.
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            // method_43469 is the translatable form that takes arguments. "tip.item.mana" is
            // shared by each mana tooltip in this class, and the number only appears if that
            // language entry has a placeholder for it.
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
            tooltip.add(class_2561.method_43471("tip.item.soul").method_54663(0x7FFF));
        }


    });

    /**
     * LING_STONE passes tier 0 to ling_stone.creatFoodComeponent and installs the result as the
     * item's food component, so the stone can be eaten. The three stone tiers pass 0, 1 and 2
     * there and 4, 8 and 16 as their second constructor argument.
     */
    public static final class_1792 LING_STONE = register("ling_stone", new ling_stone(new class_1792.class_1793().method_19265(ling_stone.creatFoodComeponent(0)), 4)
    {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43471("tip.item.ling_stone").method_54663(0x7FFF));
            // The tooltip prints a literal 5. Unlike the two denser stones, this subclass does not
            // override getMana, so whatever getMana reports for it comes from ling_stone itself
            // and is not tied to this number.
            tooltip.add(class_2561.method_43469("tip.item.mana", 5));
        }
    });
    /**
     * Medium stone: tier 1 food component and 8 as the second argument. It overrides getMana
     * below, so both the tooltip and getMana give 40.
     */
    public static final class_1792 MEDIUM_DENSITY_LING_STONE = register("medium_density_ling_stone", new ling_stone(new class_1792.class_1793().method_19265(ling_stone.creatFoodComeponent(1)), 8)
    {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);

            tooltip.add(class_2561.method_43471("tip.item.medium_density_ling_stone").method_54663(0x7FFF));
            tooltip.add(class_2561.method_43469("tip.item.mana", 40));
        }

        // This override is what gives the medium tier 40 rather than the ling_stone default; the
        // literal in the tooltip method above is independent and has to be edited along with it to
        // keep the two in step.
        @Override
        public int getMana()
        {
            return 40;
        }
    });

    /**
     * High stone: tier 2 food component, 16 as second argument, and 300 mana in both the tooltip
     * and getMana. From medium to high the mana rises 7.5 times (40 to 300) while the second
     * argument only doubles (8 to 16).
     */
    public static final class_1792 HIGH_DENSITY_LING_STONE = register("high_density_ling_stone", new ling_stone(new class_1792.class_1793().method_19265(ling_stone.creatFoodComeponent(2)), 16)
    {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43471("tip.item.high_density_ling_stone").method_54663(0x7FFF));
            tooltip.add(class_2561.method_43469("tip.item.mana", 300));
        }

        @Override
        public int getMana()
        {
            return 300;
        }
    });

    /**
     * These plain materials use the base item class with default settings; nothing in tmwItems
     * gives them behaviour beyond a registered id and a stack size of 64.
     */
    public static final class_1792 LINGSTONE_POWDER = register("lingstone_powder", new class_1792(new class_1792.class_1793()));//灵石粉末
    public static final class_1792 STEEL = register("steel", new class_1792(new class_1792.class_1793()));//钢
    public static final class_1792 LING_STEEL = register("ling_steel", new class_1792(new class_1792.class_1793()));//灵钢
    public static final class_1792 HIGHPOWERLING_POWDER = register("highpowerling_powder", new class_1792(new class_1792.class_1793()));//高级灵粹粉末
    /**
     * HIGHPOWERLING reports 7 mana through its getMana override and is also entered as furnace
     * fuel in initialize(), with a burn time of 2400 ticks.
     */
    public static final class_1792 HIGHPOWERLING = register("highpowerling",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 7;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 7));
        }
    });//高级灵粹
    /**
     * The field is named LING_CUI but its registry path is "ling_jing". Models, language keys and
     * saved stacks go by the path, so that string, not the field name, is the one that has to stay
     * stable.
     */
    public static final class_1792 LING_CUI = register("ling_jing",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            // getMana returns 200 and the tooltip below prints 200. The two values are
            // independent literals.
            return 200;
        }
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//灵粹
    public static final class_1792 LINGTAISTONE_POWDER = register("lingtaistone_powder", new class_1792(new class_1792.class_1793()));//灵胎石粉
    public static final class_1792 STONE_POWDER = register("stone_powder", new class_1792(new class_1792.class_1793()));//石粉

    //符箓部分
    public static final class_1792 FAN_LING_PAPER = register("fan_ling_paper", new BaseFuPaper(3,3,3,3,3)
    {
        // No super call here, so lines BaseFuPaper itself would add are not shown; the tooltip is
        // this one coloured translatable key. BaseFuPaper is constructed with five arguments, all
        // 3.
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            tooltip.add(class_2561.method_43471("tip.item.fan_ling_paper").method_54663(0xFF66CC66));
        }
    });
    /**
     * BASE_SWORD is a plain item with default settings, not a sword subclass, so it has no attack
     * attributes of its own.
     */
    public static final class_1792 BASE_SWORD = register("base_sword", new class_1792(new class_1792.class_1793()));
    /**
     * BaseLingInk gets the same five arguments, all 3, as FAN_LING_PAPER, and keeps its parent's
     * tooltip because no override is given.
     */
    public static final class_1792 FAN_LINGINK = register("fan_ling_ink", new BaseLingInk(3,3,3,3,3));
    //方术部分
    public static final class_1792 COLDPOWERLING = register("coldpowerling", new class_1792(new class_1792.class_1793()));
    /**
     * COLDPOWERLING_POWDER stores an ITEM_LIST component built by
     * NonDiagramCore.createInventoryData from COLDPOWERLING, plus NEED_MANA 10. Reading
     * tmwItems.COLDPOWERLING works only because that field is declared on the line above; moved
     * below this one, the read would see null and the list would be built from null.
     */
    public static final class_1792 COLDPOWERLING_POWDER = register("coldpowerling_powder", new class_1792(new class_1792.class_1793().method_57349(tmwComponent.ITEM_LIST,
        NonDiagramCore.createInventoryData(tmwItems.COLDPOWERLING))
        .method_57349(tmwComponent.NEED_MANA,10)));
    //DIAGRAM
    public static final class_1792 LINGCORE = register("lingcore", new class_1792(new class_1792.class_1793()));//灵核
    public static final class_1792 CREATCORE = register("creatcore", new class_1792(new class_1792.class_1793()));//创造核
    /**
     * HERBRECIPE is the only entry in this group with its own class, DanFangItem; the cores around
     * it are plain items.
     */
    public static final class_1792 HERBRECIPE = register("herbrecipe", new DanFangItem(new class_1792.class_1793()));//丹方
    public static final class_1792 BREAKCORE = register("breakcore", new class_1792(new class_1792.class_1793()));//破灭核心
    //草灵部分
    public static final class_1792 SOUL_GRASS_SEED = register("soul_grass_seed", new class_1798(tmwBlocks.SOULGRASS, new class_1792.class_1793()));//魂草种子
    /**
     * The seed on the line above is an aliased block item bound to tmwBlocks.SOULGRASS, so using
     * it on the ground places that block. SOUL_GRASS_ITEM overrides the tooltip without calling
     * super and shows one coloured line.
     */
    public static final class_1792 SOUL_GRASS_ITEM = register("soul_grass_item", new class_1792(new class_1792.class_1793())
    {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            tooltip.add(class_2561.method_43471("tip.item.soul_grass_item").method_54663(0x7FFF));
        }
    });//魂草
    /**
     * Placing the calabash seed places tmwBlocks.CALABASH. Unlike the herb seeds below, it does
     * not appear in a setSeed call in initialize().
     */
    public static final class_1792 CALABASH_SEED = register("calabash_seed", new class_1798(tmwBlocks.CALABASH,new class_1792.class_1793()));//葫芦种子
    /**
     * Both calabash items are ManaItem instances with no overrides, so their mana value and
     * tooltip come entirely from ManaItem.
     */
    public static final class_1792 CALABASH_ITEM =  register("calabash_item", new ManaItem(new class_1792.class_1793()));//葫芦
    public static final class_1792 CALABASH_ITEM_LING = register("calabash_item_ling", new ManaItem(new class_1792.class_1793()));//灵葫芦

    /**
     * RENSHEN_SEED is the first herb seed. initialize() later casts tmwBlocks.RENSHEN to Herb and
     * calls setSeed with this field, so the block is given its seed only after both objects exist.
     */
    public static final class_1792 RENSHEN_SEED = register("renshen_seed", new class_1798(tmwBlocks.RENSHEN, new class_1792.class_1793()));
    /**
     * Each herb below follows one layout: a seed bound to its block, then four ManaItem subclasses
     * whose getMana and tooltip literals are 10, 20, 100 and 200. This base tier gives 10.
     */
    public static final class_1792 RENSHEN_ITEM = register("renshen_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//人参
    /**
     * Bainian tier: getMana returns 20 and the tooltip prints 20. This pairing repeats for every
     * bainian herb below.
     */
    public static final class_1792 BAIRENSHEN_ITEM = register("bainianrenshen_item", new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年人参
    /**
     * Qiannian tier: 100 mana, five times the bainian 20 and ten times the base 10.
     */
    public static final class_1792 QIANRENSHEN_ITEM = register("qiannianrenshen_item", new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年人参
    /**
     * Wannian tier: 200 mana, twenty times the base tier and the same figure LING_CUI reports.
     */
    public static final class_1792 WANRENSHEN_ITEM = register("wannianrenshen_item", new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年人参


    /**
     * Same layout for DONGCHONGXIACAO; its seed field is passed to setSeed in initialize() after a
     * cast of tmwBlocks.DONGCHONGXIACAO to Herb.
     */
    public static final class_1792 DONGCHONGXIACAO_SEED = register("dongchongxiacao_seed",new class_1798(tmwBlocks.DONGCHONGXIACAO,new class_1792.class_1793()));//冬虫夏草种子
    /**
     * Each tier is its own anonymous subclass, so changing a tier's value means editing both
     * literals inside that subclass; nothing derives one tier's number from another's.
     */
    public static final class_1792 DONGCHONGXIACAO_ITEM = register("dongchongxiacao_item", new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//冬虫夏草
    /**
     * The path of this tier is built from the bainian prefix and the herb name; language and model
     * files must match "bainiandongchongxiacao_item" exactly.
     */
    public static final class_1792 BAIDONGCHONGXIACAO_ITEM = register("bainiandongchongxiacao_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年冬虫夏草
    public static final class_1792 QIANDONGCHONGXIACAO_ITEM = register("qianniandongchongxiacao_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年冬虫夏草
    public static final class_1792 WANDONGCHONGXIACAO_ITEM = register("wanniandongchongxiacao_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年冬虫夏草



    /**
     * The seed constructor reads tmwBlocks.HUANGQI, which makes tmwBlocks initialise first if it
     * has not yet, so the block object exists when this seed item is built.
     */
    public static final class_1792 HUANGQI_SEED = register("huangqi_seed", new class_1798(tmwBlocks.HUANGQI, new class_1792.class_1793()));
    /**
     * HUANGQI base tier: 10 mana. A new herb would need a seed field here and a matching setSeed
     * line in initialize(), or its block never receives a seed.
     */
    public static final class_1792 HUANGQI_ITEM = register("huangqi_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//黄芪
    public static final class_1792 BAIHUANGQI_ITEM = register("bainianhuangqi_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年黄芪
    public static final class_1792 QIANHUANGQI_ITEM = register("qiannianhuangqi_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年黄芪
    /**
     * Top HUANGQI tier: 200 mana, reported by both getMana and the tooltip.
     */
    public static final class_1792 WANHUANGQI_ITEM = register("wannianhuangqi_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年黄芪


    /**
     * The seed path ends in "_seed" while the four tiers end in "_item" with bainian, qiannian or
     * wannian prefixes on the higher three; these strings are the ids other files refer to.
     */
    public static final class_1792 BAIZHU_SEED = register("baizhu_seed", new class_1798(tmwBlocks.BAIZHU, new class_1792.class_1793()));
    public static final class_1792 BAIZHU_ITEM = register("baizhu_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//白术
    /**
     * BAIZHU's bainian tier; the field is BAIBAIZHU_ITEM because the BAI prefix for the tier is
     * joined to the herb name.
     */
    public static final class_1792 BAIBAIZHU_ITEM = register("bainianbaizhu_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年白术

    public static final class_1792 QIANBAIZHU_ITEM = register("qiannianbaizhu_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年白术

    public static final class_1792 WANBAIZHU_ITEM = register("wannianbaizhu_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年白术


    /**
     * SHANYAO seed: created with the herb block and default settings, so it stacks to 64 like the
     * plain items.
     */
    public static final class_1792 SHANYAO_SEED = register("shanyao_seed", new class_1798(tmwBlocks.SHANYAO, new class_1792.class_1793()));
    public static final class_1792 SHANYAO_ITEM = register("shanyao_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//山药
    public static final class_1792 BAISHANYAO_ITEM = register("bainianshanyao_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年山药
    public static final class_1792 QIANSHANYAO_ITEM = register("qiannianshanyao_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年山药
    /**
     * Wannian SHANYAO: 200 mana, the fourth and highest tier for this herb.
     */
    public static final class_1792 WANSHANYAO_ITEM = register("wannianshanyao_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年山药


    /**
     * The seed item only names which block to place; growth and drops are decided by
     * tmwBlocks.GANCAO, not here.
     */
    public static final class_1792 GANCAO_SEED = register("gancao_seed", new class_1798(tmwBlocks.GANCAO, new class_1792.class_1793()));
    public static final class_1792 GANCAO_ITEM = register("gancao_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//甘草
    /**
     * GANCAO bainian tier: 20 mana, twice the base tier's 10.
     */
    public static final class_1792 BAIGANCAO_ITEM = register("bainiangancao_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年甘草

    public static final class_1792 QIANGANCAO_ITEM = register("qianniangancao_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年甘草

    public static final class_1792 WANGANCAO_ITEM = register("wanniangancao_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年甘草



    /**
     * HONGJINGTIAN seed; initialize() hands it to tmwBlocks.HONGJINGTIAN after casting that block
     * to Herb, which throws ClassCastException if the block is of another class.
     */
    public static final class_1792 HONGJINGTIAN_SEED = register("hongjingtian_seed", new class_1798(tmwBlocks.HONGJINGTIAN, new class_1792.class_1793()));//红景天种子
    public static final class_1792 HONGJINGTIAN_ITEM = register("hongjingtian_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//红景天
    public static final class_1792 BAIHONGJINGTIAN_ITEM = register("bainianhongjingtian_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年红景天
    public static final class_1792 QIANHONGJINGTIAN_ITEM = register("qiannianhongjingtian_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年红景天
    /**
     * Wannian HONGJINGTIAN: 200 mana in both getMana and the tooltip.
     */
    public static final class_1792 WANHONGJINGTIAN_ITEM = register("wannianhongjingtian_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年红景天



    /**
     * XIANLINGPI seed, linked to its block in initialize() like the other Herb seeds.
     */
    public static final class_1792 XIANLINGPI_SEED = register("xianlingpi_seed", new class_1798(tmwBlocks.XIANLINGPI, new class_1792.class_1793()));
    public static final class_1792 XIANLINGPI_ITEM = register("xianlingpi_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//仙灵脾
    public static final class_1792 BAIXIANLINGPI_ITEM = register("bainianxianlingpi_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年仙灵脾

    /**
     * Qiannian XIANLINGPI: 100 mana, reached from the base 10 in two steps (10 to 20, then 20 to
     * 100).
     */
    public static final class_1792 QIANXIANLINGPI_ITEM = register("qiannianxianlingpi_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年仙灵脾

    public static final class_1792 WANXIANLINGPI_ITEM = register("wannianxianlingpi_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年仙灵脾

    /**
     * XIANMAO seed, bound to tmwBlocks.XIANMAO and passed to setSeed in initialize().
     */
    public static final class_1792 XIANMAO_SEED = register("xianmao_seed", new class_1798(tmwBlocks.XIANMAO, new class_1792.class_1793()));
    public static final class_1792 XIANMAO_ITEM = register("xianmao_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//仙茅
    public static final class_1792 BAIXIANMAO_ITEM = register("bainianxianmao_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年仙茅

    public static final class_1792 QIANXIANMAO_ITEM = register("qiannianxianmao_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年仙茅

    public static final class_1792 WANXIANMAO_ITEM = register("wannianxianmao_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年仙茅

    /**
     * XUDUAN seed; the four XUDUAN tiers below use paths "xuduan_item", "bainianxuduan_item",
     * "qiannianxuduan_item" and "wannianxuduan_item".
     */
    public static final class_1792 XUDUAN_SEED = register("xuduan_seed", new class_1798(tmwBlocks.XUDUAN, new class_1792.class_1793()));
    public static final class_1792 XUDUAN_ITEM = register("xuduan_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//续断
    public static final class_1792 BAIXUDUAN_ITEM = register("bainianxuduan_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年续断

    public static final class_1792 QIANXUDUAN_ITEM = register("qiannianxuduan_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年续断

    public static final class_1792 WANXUDUAN_ITEM = register("wannianxuduan_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年续断

    /**
     * SUOYANG seed, linked in initialize() through a Herb cast of tmwBlocks.SUOYANG.
     */
    public static final class_1792 SUOYANG_SEED = register("suoyang_seed", new class_1798(tmwBlocks.SUOYANG, new class_1792.class_1793()));
    public static final class_1792 SUOYANG_ITEM = register("suoyang_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//锁阳
    public static final class_1792 BAISUOYANG_ITEM = register("bainiansuoyang_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年锁阳

    public static final class_1792 QIANSUOYANG_ITEM = register("qianniansuoyang_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年锁阳

    public static final class_1792 WANSUOYANG_ITEM = register("wanniansuoyang_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年锁阳

    /**
     * DANGGUI seed and its four tiers follow the shared layout; only the names and block reference
     * differ.
     */
    public static final class_1792 DANGGUI_SEED = register("danggui_seed", new class_1798(tmwBlocks.DANGGUI, new class_1792.class_1793()));
    public static final class_1792 DANGGUI_ITEM = register("danggui_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//当归
    public static final class_1792 BAIDANGGUI_ITEM = register("bainiandanggui_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年当归

    public static final class_1792 QIANDANGGUI_ITEM = register("qianniandanggui_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年当归

    public static final class_1792 WANDANGGUI_ITEM = register("wanniandanggui_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年当归

    /**
     * The DIHUANG seed path is "dihuang_seed", but the four DIHUANG tiers below use "dihaung" in
     * their paths; models, language entries and saved stacks must use those exact strings.
     */
    public static final class_1792 DIHUANG_SEED = register("dihuang_seed", new class_1798(tmwBlocks.DIHUANG, new class_1792.class_1793()));
    /**
     * Base DIHUANG tier, registered as "dihaung_item"; renaming the path would change the id that
     * existing stacks refer to.
     */
    public static final class_1792 DIHUANG_ITEM = register("dihaung_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//地黄
    public static final class_1792 BAIDIHUANG_ITEM = register("bainiandihaung_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年地黄
    public static final class_1792 QIANDIHUANG_ITEM = register("qianniandihaung_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年地黄
    public static final class_1792 WANDIHUANG_ITEM = register("wanniandihaung_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年地黄


    /**
     * HESHOUWU seed, given to tmwBlocks.HESHOUWU by setSeed in initialize().
     */
    public static final class_1792 HESHOUWU_SEED = register("heshouwu_seed", new class_1798(tmwBlocks.HESHOUWU, new class_1792.class_1793()));
    public static final class_1792 HESHOUWU_ITEM = register("heshouwu_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//何首乌
    public static final class_1792 BAIHESHOUWU_ITEM = register("bainianheshouwu_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年何首乌
    public static final class_1792 QIANHESHOUWU_ITEM = register("qiannianheshouwu_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年何首乌
    public static final class_1792 WANHESHOUWU_ITEM = register("wannianheshouwu_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年何首乌


    /**
     * SHASHEN seed, given to tmwBlocks.SHASHEN by setSeed in initialize().
     */
    public static final class_1792 SHASHEN_SEED = register("shashen_seed", new class_1798(tmwBlocks.SHASHEN, new class_1792.class_1793()));
    public static final class_1792 SHASHEN_ITEM = register("shashen_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//沙参
    public static final class_1792 BAISHASHEN_ITEM = register("bainianshashen_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年沙参
    public static final class_1792 QIANSHASHEN_ITEM = register("qiannianshashen_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年沙参
    public static final class_1792 WANSHASHEN_ITEM = register("wannianshashen_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年沙参


    /**
     * BAIHE seed; its bainian tier below is BAIBAIHE_ITEM, the tier prefix joined to the herb
     * name.
     */
    public static final class_1792 BAIHE_SEED = register("baihe_seed", new class_1798(tmwBlocks.BAIHE, new class_1792.class_1793()));
    public static final class_1792 BAIHE_ITEM = register("baihe_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//百合
    public static final class_1792 BAIBAIHE_ITEM = register("bainianbaihe_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年百合

    public static final class_1792 QIANBAIHE_ITEM = register("qiannianbaihe_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年百合

    public static final class_1792 WANBAIHE_ITEM = register("wannianbaihe_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年百合


    /**
     * YUZHU seed, linked in initialize() through the same Herb cast.
     */
    public static final class_1792 YUZHU_SEED = register("yuzhu_seed", new class_1798(tmwBlocks.YUZHU, new class_1792.class_1793()));
    public static final class_1792 YUZHU_ITEM = register("yuzhu_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//玉竹
    public static final class_1792 BAIYUZHU_ITEM = register("bainianyuzhu_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年玉竹
    public static final class_1792 QIANYUZHU_ITEM = register("qiannianyuzhu_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年玉竹
    public static final class_1792 WANYUZHU_ITEM = register("wannianyuzhu_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年玉竹


    /**
     * MOHANLIAN seed, linked in initialize() through the same Herb cast.
     */
    public static final class_1792 MOHANLIAN_SEED = register("mohanlian_seed", new class_1798(tmwBlocks.MOHANLIAN, new class_1792.class_1793()));
    public static final class_1792 MOHANLIAN_ITEM = register("mohanlian_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//墨旱莲
    public static final class_1792 BAIMOHANLIAN_ITEM = register("bainianmohanlian_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年墨旱莲
    public static final class_1792 QIANMOHANLIAN_ITEM = register("qiannianmohanlian_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年墨旱莲
    public static final class_1792 WANMOHANLIAN_ITEM = register("wannianmohanlian_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年墨旱莲



    /**
     * FULING is the last herb whose block is cast to Herb in initialize().
     */
    public static final class_1792 FULING_SEED = register("fuling_seed", new class_1798(tmwBlocks.FULING, new class_1792.class_1793()));
    public static final class_1792 FULING_ITEM = register("fuling_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//茯苓
    public static final class_1792 BAIFULING_ITEM = register("bainianfuling_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年茯苓
    public static final class_1792 QIANFULING_ITEM = register("qiannianfuling_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年茯苓
    public static final class_1792 WANFULING_ITEM = register("wannianfuling_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年茯苓


    /**
     * QINGYUNZHU's block is cast to QingYunZhu, not Herb, in initialize(), so its setSeed comes
     * from that class.
     */
    public static final class_1792 QINGYUNZHU_SEED = register("qingyunzhu_seed", new class_1798(tmwBlocks.QINGYUNZHU, new class_1792.class_1793()));
    /**
     * QINGYUNZHU tiers use the same 10, 20, 100, 200 values as the Herb crops.
     */
    public static final class_1792 QINGYUNZHU_ITEM = register("qingyunzhu_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 10;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 10));
        }
    });//青云竹
    public static final class_1792 BAIQINGYUNZHU_ITEM = register("bainianqingyunzhu_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 20;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 20));
        }
    });//百年青云竹
    public static final class_1792 QIANQINGYUNZHU_ITEM = register("qiannianqingyunzhu_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 100;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 100));
        }
    });//千年青云竹
    public static final class_1792 WANQINGYUNZHU_ITEM = register("wannianqingyunzhu_item",new ManaItem(new class_1792.class_1793())
    {
        @Override
        public int getMana()
        {
            return 200;
        }

        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            super.method_7851(stack, context, tooltip, type);
            tooltip.add(class_2561.method_43469("tip.item.mana", 200));
        }
    });//万年青云竹


    /**
     * Five plain neidan items, one per element named in the trailing comments; none carries a
     * component or override.
     */
    public static final class_1792 WOOD_NEIDAN = register("wood_neidan", new class_1792(new class_1792.class_1793()));//木-内丹
    public static final class_1792 FIRE_NEIDAN = register("fire_neidan", new class_1792(new class_1792.class_1793()));//火-内丹
    public static final class_1792 EARTH_NEIDAN = register("earth_neidan", new class_1792(new class_1792.class_1793()));//土-内丹
    public static final class_1792 METAL_NEIDAN = register("metal_neidan", new class_1792(new class_1792.class_1793()));//金-内丹
    public static final class_1792 WATER_NEIDAN = register("water_neidan", new class_1792(new class_1792.class_1793()));//水-内丹


    /**
     * zhuru and zhuli use the same four age prefixes as the herbs but are plain items with default
     * settings, not ManaItem subclasses, so they have no getMana of their own.
     */
    public static final class_1792 ZHURU_ITEM = register("zhuru_item", new class_1792(new class_1792.class_1793()));
    public static final class_1792 BAIZHURU_ITEM = register("bainianzhuru_item", new class_1792(new class_1792.class_1793()));
    public static final class_1792 QIANZHURU_ITEM = register("qiannianzhuru_item", new class_1792(new class_1792.class_1793()));
    public static final class_1792 WANZHURU_ITEM = register("wannianzhuru_item", new class_1792(new class_1792.class_1793()));
    public static final class_1792 ZHULI_ITEM = register("zhuli_item", new class_1792(new class_1792.class_1793()));
    public static final class_1792 BAIZHULI_ITEM = register("bainianzhuli_item", new class_1792(new class_1792.class_1793()));
    public static final class_1792 QIANZHULI_ITEM = register("qiannianzhuli_item", new class_1792(new class_1792.class_1793()));
    public static final class_1792 WANZHULI_ITEM = register("wannianzhuli_item", new class_1792(new class_1792.class_1793()));
    /**
     * These four pill classes receive a default settings object from here.
     */
    public static final class_1792 SIJUNZIDAN = register("sijunzidan", new SiJunZiDan(new class_1792.class_1793()));//四君子丹
    public static final class_1792 SISHENGDAN = register("sishengdan", new SiShengDan(new class_1792.class_1793()));
    public static final class_1792 SIWANGDAN = register("siwangdan", new SiWangDan(new class_1792.class_1793()));
    public static final class_1792 SISHENDAN = register("sishendan", new SiShenDan(new class_1792.class_1793()));
    /**
     * JuQiDan and the five element pills are built with no-argument constructors, so their
     * settings are chosen inside those classes.
     */
    public static final class_1792 JUQIDAN = register("juqidan",new JuQiDan());//聚气丹
    public static final class_1792 WOODDAN = register("wooddan",new WoodDan());
    public static final class_1792 FIREDAN = register("firedan",new FireDan());
    public static final class_1792 EARTHDAN = register("earthdan",new EarthDan());
    public static final class_1792 METALDAN = register("metaldan",new MetalDan());
    public static final class_1792 WATERDAN = register("waterdan",new WaterDan());

    /**
     * Bucket for tmwFluids.LING_FLUID_STILL. The vanilla empty bucket is set as recipe remainder,
     * so crafting with it gives a bucket back, and the stack size is 1 as for vanilla buckets. The
     * fluid field must already hold its fluid when this line runs.
     */
    public static final class_1792 LING_FLUID_BUCKET = register("ling_fluid_bucket", new class_1755(tmwFluids.LING_FLUID_STILL,new class_1792.class_1793().method_7896(class_1802.field_8550).method_7889(1)));//灵液桶
    /**
     * The bottle stacks to 16 and shows only its own coloured tooltip line because super is not
     * called.
     */
    public static final class_1792 LING_FLUID_BOTTLE = register("ling_fluid_bottle", new class_1792(new class_1792.class_1793().method_7889(16))
    {
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            tooltip.add(class_2561.method_43471("tip.item.ling_fluid_bottle").method_54663(0xFF66CC66));
        }
    });

    //玉符部分


    public static final class_1792 LEARN_FLYINGSWORDSKILL = register("learn_flyingswordskill", new LearnFlyingSwordSkill(new class_1792.class_1793()));
    /**
     * Each Learn class receives default settings here; what learning grants is decided in those
     * classes.
     */
    public static final class_1792 LEARN_LIANHUAART = register("learn_lianhua_art", new LearnLianHua(new class_1792.class_1793()));
    public static final class_1792 LEARN_MIXMANAART = register("learn_mixmana_art", new LearnMixMana(new class_1792.class_1793()));
    public static final class_1792 LEARN_SPRINGBREEZEART = register("learn_springbreeze_art", new LearnSpringBreezeArt(new class_1792.class_1793()));
    public static final class_1792 LEARN_VITALISSCRIPTUREART = register("learn_vitalisscripture_art", new LearnVitalisScripture(new class_1792.class_1793()));
    public static final class_1792 LEARN_FIREBALLSKILL = register("learn_fireball_skill", new LearnFireBallSkill(new class_1792.class_1793()));//火球
    public static final class_1792 LEARN_VINEWHIPSKILL = register("learn_vinewhip_skill", new LearnVineWhipSkill((new class_1792.class_1793())));
    public static final class_1792 LEARN_FLAMEBREATH_SKILL = register("learn_flamebreath_skill", new LearnFlameBreathSkill(new class_1792.class_1793()));//火焰吐息
    public static final class_1792 LEARN_FLAMEBURST_SKILL = register("learn_flameburst_skill", new LearnFlameBurstSkill(new class_1792.class_1793()));//火焰爆发
    public static final class_1792 LEARN_MANABURST_SKILL = register("learn_manaburst_skill", new LearnManaBurstSkill(new class_1792.class_1793()));
    public static final class_1792 LEARN_FLAMESOUL_SKILL = register("learn_flamesoul_skill", new LearnFlameSoulSkill(new class_1792.class_1793()));
    public static final class_1792 LEARN_FIREADDFURNACE_ART = register("learn_fireaddfurnace_art", new LearnAddFurnace(new class_1792.class_1793()));
    public static final class_1792 LEARN_EARTHSTAR_SKILL = register("learn_earthstar_skill", new LearnEarthStar(new class_1792.class_1793()));
    public static final class_1792 LEARN_MAGNETICPILLAR_SKILL = register("learn_magneticpillar_skill", new LearnMagneticPillarSkill(new class_1792.class_1793()));//磁柱
    /**
     * The path "learn_earthprotection" has no "_skill" suffix although the field name does; ids
     * follow the path.
     */
    public static final class_1792 LEARN_EARTHPROTECTION_SKILL = register("learn_earthprotection", new LearnEarthProtection(new class_1792.class_1793()));//土甲
    public static final class_1792 LEARN_OREVISION_ART = register("learn_orevision_art", new LearnOreVision(new class_1792.class_1793()));
    public static final class_1792 LEARN_METALPROTECTION_SKILL = register("learn_metalprotection", new LearnMetalProtection(new class_1792.class_1793()));
    public static final class_1792 LEARN_HUAROUZHANG_ART = register("learn_huarouzhang_art", new LearnHuaRouZhang(new class_1792.class_1793()));//化肉掌
    /**
     * The field is spelled ICESPICKE while the path is "learn_icespike_skill"; code refers to the
     * field, files to the path.
     */
    public static final class_1792 LEARN_ICESPICKE_SKILL = register("learn_icespike_skill", new LearnIceSpike(new class_1792.class_1793()));//冰刺
    public static final class_1792 LEARN_FROSTBLAST_ART = register("learn_frostblast", new LearnFrostBlast(new class_1792.class_1793()));
    public static final class_1792 LEARN_RAINCURTAIN_ART = register("learn_raincurtain", new LearnRainCurtain(new class_1792.class_1793()));
    public static final class_1792 LEARN_SHOUYIN_ART = register("learn_shouyin_art", new LearnShouYin(new class_1792.class_1793()));
    public static final class_1792 LEARN_GIANTSWORD_SKILL = register("learn_giantsword_skill", new LearnGiantSwordSkill(new class_1792.class_1793()));
    public static final class_1792 LEARN_ITEMRIDING_SKILL = register("learn_itemriding_skill", new LearnItemRidingSkill(new class_1792.class_1793()));
    public static final class_1792 LEARN_WOODENMANAPROTECT_SKILL = register("learn_woodenmanaprotect_skill", new LearnWoodenManaProtectSkill(new class_1792.class_1793()));
    public static final class_1792 LEARN_FIREMANAPROTECT_SKILL = register("learn_firemanaprotect_skill", new LearnFireManaProtectSkill(new class_1792.class_1793()));
    public static final class_1792 LEARN_EARTHMANAPROTECT_SKILL = register("learn_earthmanaprotect_skill", new LearnEarthManaProtectSkill(new class_1792.class_1793()));
    public static final class_1792 LEARN_METALMANAPROTECT_SKILL = register("learn_metalmanaprotect_skill", new LearnMetalManaProtectSkill(new class_1792.class_1793()));
    public static final class_1792 LEARN_WATERMANAPROTECT_SKILL = register("learn_watermanaprotect_skill", new LearnWaterManaProtectSkill(new class_1792.class_1793()));
    public static final class_1792 LEARN_WOODEN_STYLE_ART = register("learn_wooden_style_art", new LearnWoodenStyleArt(new class_1792.class_1793()));
    public static final class_1792 LEARN_FIRE_STYLE_ART = register("learn_fire_style_art", new LearnFireStyleArt(new class_1792.class_1793()));
    public static final class_1792 LEARN_EARTH_STYLE_ART = register("learn_earth_style_art", new LearnEarthStyleArt(new class_1792.class_1793()));
    public static final class_1792 LEARN_WIND_STYLE_ART = register("learn_wind_style_art", new LearnWindStyleArt(new class_1792.class_1793()));
    public static final class_1792 LEARN_LIGHTNING_STYLE_ART = register("learn_lightning_style_art", new LearnLightningStyleArt(new class_1792.class_1793()));
    public static final class_1792 LEARN_SUMMONWOODSPIRIT_SKILL = register("learn_summonwoodspirit_skill", new LearnSummonWoodSpiritSkill(new class_1792.class_1793()));
    public static final class_1792 LEARN_XINFA_SPEED = register("learn_xinfa_speed", new LearnXinFaSpeed(new class_1792.class_1793()));
    public static final class_1792 LEARN_XINFA_KILL = register("learn_xinfa_kill", new LearnXinFaKill(new class_1792.class_1793()));
    public static final class_1792 LEARN_XINFA_ENDLESS = register("learn_xinfa_endless", new LearnXinFaEndless(new class_1792.class_1793()));

    /**
     * The five gong entries are registered the same way as the other jade talismans, each with its
     * own class.
     */
    public static final class_1792 LEARN_CHANGCHUN_GONG = register("learn_changchun_gong", new LearnChangChunGong(new class_1792.class_1793()));
    public static final class_1792 LEARN_YANSHEN_GONG = register("learn_yanshen_gong", new LearnYanShenGong(new class_1792.class_1793()));
    public static final class_1792 LEARN_HOUTU_GONG = register("learn_houtu_gong", new LearnHouTuGong(new class_1792.class_1793()));
    public static final class_1792 LEARN_DAGENG_GONG = register("learn_dageng_gong", new LearnDaGengGong(new class_1792.class_1793()));
    public static final class_1792 LEARN_RUNWU_GONG = register("learn_runwu_gong", new LearnRunWuGong(new class_1792.class_1793()));



    //阵盘部分
    public static final class_1792 SOULSWORD_ARRAYDIAGRAM = register("soulsword_arraydiagram", new CraftSoulSword(new class_1792.class_1793()));
    /**
     * Array items come in triples: the diagram, its core, and a NonDiagramCore that carries a
     * NEED_MANA value and a reference to that core.
     */
    public static final class_1792 SOULSWORD_DIAGRAMCORE = register("soulsword_diagramcore", new SoulSwordDiagramCore(new class_1792.class_1793()));
    /**
     * Receives NEED_MANA 3 and SOULSWORD_DIAGRAMCORE. The core is declared one line above, so it
     * is already assigned; swapping the two lines would pass null.
     */
    public static final class_1792 NONMANA_SOULSWORD_DIAGRAMCORE = register("nonmana_soulsword_diagramcore", new NonDiagramCore(new class_1792.class_1793().method_57349(tmwComponent.NEED_MANA,3),SOULSWORD_DIAGRAMCORE));
    public static final class_1792 SETMASTER_ARRAYDIAGRAM = register("setmaster_arraydiagram", new SetItemMasterAndMana(new class_1792.class_1793()));
    public static final class_1792 SETMASTER_DIAGRAMCORE = register("setmaster_diagramcore", new SetMasterDiagramCore(new class_1792.class_1793()));
    /**
     * Path is "nonmana_setitem_diagramcore" while the field is NONMANA_SETMASTER_DIAGRAMCORE;
     * files use the path.
     */
    public static final class_1792 NONMANA_SETMASTER_DIAGRAMCORE = register("nonmana_setitem_diagramcore", new NonDiagramCore(new class_1792.class_1793().method_57349(tmwComponent.NEED_MANA,1),SETMASTER_DIAGRAMCORE));
    public static final class_1792 CRAFTING_ARRAYDIAGRAM = register("crafting_arraydiagram", new Crafting(new class_1792.class_1793()));
    public static final class_1792 CRAFTING_DIAGRAMCORE = register("crafting_diagramcore", new CraftingDiagramCore(new class_1792.class_1793()));
    public static final class_1792 NONMANA_CRAFTING_DIAGRAMCORE = register("nonmana_crafting_diagramcore", new NonDiagramCore(new class_1792.class_1793().method_57349(tmwComponent.NEED_MANA,1),CRAFTING_DIAGRAMCORE));
    /**
     * Path is "mining_arrydiagram"; any model or language entry has to use that spelling.
     */
    public static final class_1792 MINING_ARRAYDIAGRAM = register("mining_arrydiagram", new Mining(new class_1792.class_1793()));
    /**
     * MiningDiagramCore is built with no settings argument, unlike the other cores.
     */
    public static final class_1792 MINING_DIAGRAMCORE = register("mining_diagramcore", new MiningDiagramCore());
    public static final class_1792 NONMANA_MINING_DIAGRAMCORE =register("nonmana_mining_diagramcore", new NonDiagramCore(new class_1792.class_1793().method_57349(tmwComponent.NEED_MANA,2),MINING_DIAGRAMCORE));
    public static final class_1792 MANAHARVESTER_ARRAYDIAGRAM = register("manaharvester_arraydiagram", new ManaHarvesterDiagram(new class_1792.class_1793()));
    public static final class_1792 MANAHARVESTER_DIAGRAMCORE = register("manaharvester_diagramcore", new ManaHarvesterDiagramCore(new class_1792.class_1793()));
    /**
     * NEED_MANA across these triples: 1 for set master, crafting, distributor, lumber and gather;
     * 2 for mining and harvester; 3 for soul sword; 4 for barrier and repair; 5 for add-accessory
     * and ship inlay; 10 for xinfeng.
     */
    public static final class_1792 NOMANA_MANAHARVESTER_DIAGRAMCORE = register("nonmana_manaharvester_diagramcore", new NonDiagramCore(new class_1792.class_1793().method_57349(tmwComponent.NEED_MANA,2),MANAHARVESTER_DIAGRAMCORE));
    /**
     * Paths here use "manadistrubutor" and "arrarydiagram"; those spellings are the ids.
     */
    public static final class_1792 MANADISTRIBUTOR_ARRAYDIAGRAM = register("manadistrubutor_arrarydiagram", new ManaDistributorDiagram(new class_1792.class_1793()));
    public static final class_1792 MANADISTRIBUTOR_DIAGRAMCORE = register("manadistrubutor_diagramcore", new ManaDistributorDiagramCore(new class_1792.class_1793()));
    public static final class_1792 NOMANA_MANADISTRIBUTOR_DIAGRAMCORE = register("nonmana_manadistrubutor_diagramcore", new NonDiagramCore(new class_1792.class_1793().method_57349(tmwComponent.NEED_MANA,1),MANADISTRIBUTOR_DIAGRAMCORE));
    public static final class_1792 LUMBER_ARRAYDIAGRAM = register("lumber_arraydiagram", new Lumber(new class_1792.class_1793()));
    public static final class_1792 LUMBER_DIAGRAMCORE = register("lumber_diagramcore", new LumberDiagramCore(new class_1792.class_1793()));
    /**
     * Later paths use the "nomana_" prefix where earlier ones use "nonmana_"; both forms are in
     * use as ids.
     */
    public static final class_1792 NOMANA_LUMBER_DIAGRAMCORE = register("nomana_lumber_diagramcore", new NonDiagramCore(new class_1792.class_1793().method_57349(tmwComponent.NEED_MANA,1),LUMBER_DIAGRAMCORE));
    public static final class_1792 GATHER_ARRAYDIAGRAM = register("gather_arraydiagram", new Gather(new class_1792.class_1793()));
    public static final class_1792 GATHER_DIAGRAMCORE = register("gather_diagramcore", new GatherDiagramCore(new class_1792.class_1793()));
    public static final class_1792 NOMANA_GATHER_DIAGRAMCORE = register("nomana_gather_diagramcore", new NonDiagramCore(new class_1792.class_1793().method_57349(tmwComponent.NEED_MANA,1),GATHER_DIAGRAMCORE));
    public static final class_1792 BARRIER_ARRAYDIAGRAM = register("barrier_arraydiagram", new Barrier(new class_1792.class_1793()));
    public static final class_1792 BARRIER_DIAGRAMCORE = register("barrier_diagramcore", new BarrierDiagramCore(new class_1792.class_1793()));
    public static final class_1792 NOMANA_BARRIER_DIAGRAMCORE = register("nomana_barrier_diagramcore", new NonDiagramCore(new class_1792.class_1793().method_57349(tmwComponent.NEED_MANA,4),BARRIER_DIAGRAMCORE));
    public static final class_1792 XINFENG_ARRAYDIAGRAM = register("xinfeng_arraydiagram", new XinFengSwordDiagram(new class_1792.class_1793()));
    public static final class_1792 XINFENG_DIAGRAMCORE = register("xinfeng_diagramcore", new XinFengSwordDiagramCore(new class_1792.class_1793()));
    /**
     * XinFeng has the highest NEED_MANA of the set, 10, and refers to XINFENG_DIAGRAMCORE declared
     * just above.
     */
    public static final class_1792 NOMANA_XINFENG_DIAGRAMCORE = register("nomana_xinfeng_diagramcore", new NonDiagramCore(new class_1792.class_1793().method_57349(tmwComponent.NEED_MANA,10),XINFENG_DIAGRAMCORE));
    public static final class_1792 ADDACCESSORY_ARRAYDIAGRAM = register("addaccessory_arraydiagram", new AddAccessory(new class_1792.class_1793()));
    public static final class_1792 ADDACCESSORY_DIAGRAMCORE = register("addaccessory_diagramcore", new AddAccessoryDiagramCore(new class_1792.class_1793()));
    public static final class_1792 NOMANA_ADDACCESSORY_DIAGRAMCORE = register("nomana_addaccessory_diagramcore", new NonDiagramCore(new class_1792.class_1793().method_57349(tmwComponent.NEED_MANA,5),ADDACCESSORY_DIAGRAMCORE));
    public static final class_1792 REPAIR_ARRAYDIAGRAM = register("repair_arraydiagram", new Repair(new class_1792.class_1793()));
    public static final class_1792 REPAIR_DIAGRAMCORE = register("repair_diagramcore", new RepairDiagramCore(new class_1792.class_1793()));
    public static final class_1792 NOMANA_REPAIR_DIAGRAMCORE = register("nomana_repair_diagramcore", new NonDiagramCore(new class_1792.class_1793().method_57349(tmwComponent.NEED_MANA,4),REPAIR_DIAGRAMCORE));
    public static final class_1792 INLAY_SHIP_ACCESSORY = register("inlay_ship_accessory", new InlayShipAccessory(new class_1792.class_1793()));
    public static final class_1792 INLAY_SHIP_ACCESSORY_DIAGRAMCORE = register("inlay_ship_accessory_diagramcore", new InlayShipAccessoryDiagramCore(new class_1792.class_1793()));
    public static final class_1792 NOMANA_INLAY_SHIP_ACCESSORY_DIAGRAMCORE = register("nomana_inlay_ship_accessory_diagramcore", new NonDiagramCore(new class_1792.class_1793().method_57349(tmwComponent.NEED_MANA,5),INLAY_SHIP_ACCESSORY_DIAGRAMCORE));

    //符箓
    public static final class_1792 FULU = register("fulu", new TalismanItem(new class_1792.class_1793()));
    /**
     * CREATURE_CHARM and FULU above are the talisman items; both take default settings.
     */
    public static final class_1792 CREATURE_CHARM = register("creature_charm", new CreatureCharmItem(new class_1792.class_1793()));
    /**
     * The shovel's attribute modifiers come from the shovel helper with damage 1 and speed 1 on
     * top of SoulMaterial.SOUL; the speed value is added to the player's base attack speed of 4,
     * giving 5.
     */
    public static final class_1792 SOUL_SHOVEL = register("soul_shovel", new class_1821(SoulMaterial.SOUL, new class_1792.class_1793().method_57348(class_1821.method_57346(SoulMaterial.SOUL, (float) 1, (float) 1))));
    /**
     * Pickaxe: damage 2, speed 1 over the same material.
     */
    public static final class_1792 SOUL_PICKAXE = register("soul_pickaxe", new class_1810(SoulMaterial.SOUL, new class_1792.class_1793().method_57348(class_1810.method_57346(SoulMaterial.SOUL, (float) 2, (float) 1))));
    /**
     * Axe: damage 12, far above the other soul tools, with speed 1.
     */
    public static final class_1792 SOUL_AXE = register("soul_axe", new class_1743(SoulMaterial.SOUL, new class_1792.class_1793().method_57348(class_1743.method_57346(SoulMaterial.SOUL, (float) 12, (float) 1))));
    /**
     * Hoe: both values 0, so its attack speed stays at the player's base of 4.
     */
    public static final class_1792 SOUL_HOE = register("soul_hoe", new class_1794(SoulMaterial.SOUL, new class_1792.class_1793().method_57348(class_1794.method_57346(SoulMaterial.SOUL, (float) 0, (float) 0))));
    public static final class_1792 SPACE_RING = register("space_ring",new SpaceRingItem(new class_1792.class_1793()));
    /**
     * GuideBookItem is built with no settings argument.
     */
    public static final class_1792 GUIDE_BOOK = register("guide_book",new GuideBookItem());


    /**
     * Sword modifiers use integer damage 13 and speed -1.8F; added to the base speed of 4 this
     * gives 2.2 attacks per second.
     */
    public static final class_1792 SOUL_SWORD = register("soul_sword", new class_1829(SoulMaterial.SOUL, new class_1792.class_1793().method_57348(class_1829.method_57394(SoulMaterial.SOUL, 13, (float) -1.8F)))
    {
        // No super call, so only these lines appear; owner and kill count lines are added only
        // when the stack carries the matching components.
        @Override
        public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type)
        {
            tooltip.add(class_2561.method_43471("tip.item.soul_sword").method_54663(0x7FFF));
            // method_57824 returns the component value or null when absent, which is what the null
            // check tests.
            ItemMaterAndManaData data = stack.method_57824(tmwComponent.MASTER_AND_MANA);
            if (data != null)
            {
                // getOwnerName receives a copy of the stack, so the stack being displayed is not
                // the object passed in.
                Optional<String> str = ItemMaterAndManaData.getOwnerName(stack.method_7972());
                // The owner name fills the argument of "tip.item.master", styled with a formatting
                // colour.
                tooltip.add(class_2561.method_43469("tip.item.master", str.get()).method_27692(class_124.field_1054));
            }
            // Presence is checked first because the stored value is an Integer; unboxing a missing
            // component into int would throw.
            if (stack.method_57826(tmwComponent.KILL_COUNT))
            {
                int killcount = stack.method_57824(tmwComponent.KILL_COUNT);
                tooltip.add(class_2561.method_43469("tip.item.killcount", killcount).method_27692(class_124.field_1079));
            }
        }
    });

    //武器
    public static final class_1792 PRIMARY_SWORD = register1("primary_sword", new SwordWeaponItem(class_1814.field_8906));
    /**
     * Weapons go through register1 with the default ForgeKind FORGE, so they are recorded as
     * available weapons before registration.
     */
    public static final class_1792 PRIMARY_AXE = register1("primary_axe", new AxeWeaponItem(class_1814.field_8906));
    public static final class_1792 PRIMARY_SABER = register1("primary_saber", new SaberWeaponItem(class_1814.field_8906));
    public static final class_1792 PRIMARY_GUN = register1("primary_gun", new GunWeaponItem(class_1814.field_8906));

    /**
     * If these accessory classes extend AbstractAccessoryItem, register1 also records their
     * distance and angle range bonus under "tmw:" plus the path.
     */
    public static final class_1792 JINGGANGREN = register1("jinggangren", new JingGangRenItem(class_1814.field_8906));
    public static final class_1792 JINGGANGDIAN = register1("jinggangdian", new JingGangDianItem(class_1814.field_8906));

    public static final class_1792 LONG_HANDLE = register1("long_handle", new LongHandleItem(class_1814.field_8906));
    public static final class_1792 SHORT_HANDLE = register1("short_handle", new ShortHandleItem(class_1814.field_8906));

    /**
     * Soul helmet durability is the helmet type's base value times 50: 11 × 50 = 550.
     */
    public static final class_1792 SOUL_HELMET = register("soul_helmet", new SoulArmorItem(soularmorMaterial.ARMOR_SOUL,
        class_1738.class_8051.field_41934,new class_1792.class_1793().method_7895(class_1738.class_8051.field_41934.method_56690(50))));
    /**
     * Chestplate: 16 × 50 = 800.
     */
    public static final class_1792 SOUL_CHESTPLATE = register("soul_chestplate", new SoulArmorItem(soularmorMaterial.ARMOR_SOUL,
        class_1738.class_8051.field_41935,new class_1792.class_1793().method_7895(class_1738.class_8051.field_41935.method_56690(50))));
    /**
     * Leggings: 15 × 50 = 750.
     */
    public static final class_1792 SOUL_LEGGINGS = register("soul_leggings", new SoulArmorItem(soularmorMaterial.ARMOR_SOUL,
        class_1738.class_8051.field_41936,new class_1792.class_1793().method_7895(class_1738.class_8051.field_41936.method_56690(50))));
    /**
     * Boots: 13 × 50 = 650.
     */
    public static final class_1792 SOUL_BOOTS = register("soul_boots", new SoulArmorItem(soularmorMaterial.ARMOR_SOUL,
        class_1738.class_8051.field_41937,new class_1792.class_1793().method_7895(class_1738.class_8051.field_41937.method_56690(50))));

    //武器装备
    public static final class_1792 DEFENSE_HELMET = register1("defense_helmet", new DefenseHelmetItem());
    /**
     * The defense armour goes through register1, so it is recorded in WeaponSelectionData under
     * FORGE like the weapons.
     */
    public static final class_1792 DEFENSE_CHESTPLATE = register1("defense_chestplate", new DefenseChestplateItem());
    public static final class_1792 DEFENSE_LEGGINGS = register1("defense_leggings", new DefenseLeggingsItem());
    public static final class_1792 DEFENSE_BOOTS = register1("defense_boots", new DefenseBootsItem());
    /**
     * Armour core, plate and inlay pieces are also registered through register1 with FORGE.
     */
    public static final class_1792 ARMOR_CORE = register1("armor_core", new ArmorCoreItem(class_1814.field_8906));
    public static final class_1792 ARMOR_PLATE = register1("armor_plate", new ArmorPlateItem(class_1814.field_8906));
    public static final class_1792 ARMOR_INLAY = register1("armor_inlay", new ArmorInlayItem(class_1814.field_8906));

    //生物蛋
    public static final class_1792 TREEGARDENEREGG = register("treegardeneregg", new class_1826(tmwEntity.TREE_GARDENER_ENTITY_ENTITY_TYPE, 0x22AE36, 0xFFFFFF, new class_1792.class_1793()));
    /**
     * Spawn eggs take an entity type and two colour values; reading tmwEntity fields initialises
     * that class first if needed.
     */
    public static final class_1792 FLAMEMAGMAEGG = register("flamemagmaegg", new class_1826(tmwEntity.FLAME_MAGMA_ENTITY_TYPE, 0xFF6600, 0xFF3300, new class_1792.class_1793()));
    public static final class_1792 BEARSPIRITEGG = register("bearspiritegg", new class_1826(tmwEntity.BEAR_SPIRIT_ENTITY_TYPE, 0x5D4037, 0x8D6E63, new class_1792.class_1793()));
    public static final class_1792 HAWKEGG = register("hawkegg", new class_1826(tmwEntity.HAWK_ENTITY_TYPE, 0x6B4E37, 0xD9C9A3, new class_1792.class_1793()));
    public static final class_1792 FISHDEMONEGG = register("fishdemonegg", new class_1826(tmwEntity.FISH_DEMON_ENTITY_TYPE, 0x1E90FF, 0x00CED1, new class_1792.class_1793()));

    //造物阵核心
    public static final class_1792 WOOD_CORE = register("wood_core", new class_1792(new class_1792.class_1793()));
    /**
     * The element cores are plain items with no components.
     */
    public static final class_1792 FIRE_CORE = register("fire_core", new class_1792(new class_1792.class_1793()));
    public static final class_1792 EARTH_CORE = register("earth_core", new class_1792(new class_1792.class_1793()));
    public static final class_1792 METAL_CORE = register("metal_core", new class_1792(new class_1792.class_1793()));
    public static final class_1792 WATER_CORE = register("water_core", new class_1792(new class_1792.class_1793()));

    /**
     * LowTierGolemEggItem takes the entity type and two colours but no settings argument.
     */
    public static final class_1792 LOWTIERGOLEMEGG = register("lowtiergolemegg", new LowTierGolemEggItem(tmwEntity.LOW_TIER_GOLEM_ENTITY_TYPE, 0x9A9A9A, 0x55504A));
    public static final class_1792 GOLEM_MECHANICAL_PART = register("golem_mechanical_part", new class_1792(new class_1792.class_1793()));
    public static final class_1792 GOLEM_LOGIC_CORE = register("golem_logic_core", new class_1792(new class_1792.class_1793()));

    /**
     * Three plain items with default settings.
     */
    public static final class_1792 CAN_SHA = register("can_sha", new class_1792(new class_1792.class_1793()));
    public static final class_1792 CAN_JIAO = register("can_jiao", new class_1792(new class_1792.class_1793()));
    public static final class_1792 CAN_LUAN = register("can_luan", new class_1792(new class_1792.class_1793()));

    /**
     * SMALL_AIRSHIP is recorded under ForgeKind FACTORY instead of the default FORGE.
     */
    public static final class_1792 SMALL_AIRSHIP = register1("small_airship", new SmallAirshipItem(new class_1792.class_1793()), WeaponSelectionData.ForgeKind.FACTORY);
    /**
     * LING_NENG_HUB also uses FACTORY, is given SlotType.MANA_HUB, and takes a different rarity
     * constant from the weapons above.
     */
    public static final class_1792 LING_NENG_HUB = register1("ling_neng_hub", new LingNengHubItem(new class_1792.class_1793(), SlotType.MANA_HUB, class_1814.field_8907), WeaponSelectionData.ForgeKind.FACTORY);

    /**
     * LING_GANG_CHAIN stacks to 1.
     */
    public static final class_1792 LING_GANG_CHAIN = register("ling_gang_chain", new LingGangChainItem(new class_1792.class_1793().method_7889(1)));
    /**
     * Shorthand that passes ForgeKind FORGE to the three-argument form.
     */
    public static class_1792 register1(String path, class_1792 item)
    {
        return register1(path, item, WeaponSelectionData.ForgeKind.FORGE);
    }

    /**
     * Order matters: the item is recorded in WeaponSelectionData and its range bonus stored before
     * it enters the registry, so at those two calls the item has no registry entry yet.
     */
    public static class_1792 register1(String path, class_1792 item, WeaponSelectionData.ForgeKind forgeKind)
    {
        // Each call to register1 adds this item for the given forge kind; calling it twice for one
        // item repeats the addition.
        WeaponSelectionData.addAvailableWeapon(item, forgeKind);
        // 配件在注册时填充其扇形攻击加成
        if (item instanceof AbstractAccessoryItem accessory)
            AbstractWeaponItem.registerAccessoryRangeBonus(class_2960.method_60655("tmw", path), accessory.getDistanceBonus(), accessory.getRangeBonusDegrees());
        // The identifier is built from "tmw" and path both here and for the range bonus, so the
        // bonus key and the registry id match.
        return register(class_2960.method_60655("tmw", path), item);
    }

    /**
     * Plain path form: prefixes the "tmw" namespace, so a path "steel" becomes "tmw:steel".
     */
    public static class_1792 register(String path, class_1792 item)
    {
        return register(class_2960.method_60655("tmw", path), item);
    }

    /**
     * Combines the item registry's key with the identifier into a registry key for the final call.
     */
    public static class_1792 register(class_2960 id, class_1792 item)
    {
        // Create the item key.
        return register(class_5321.method_29179(class_7923.field_41178.method_30517(), id), item);
    }

    /**
     * Returns the same item it was given; a second registration under an existing key is rejected
     * by the registry.
     */
    public static class_1792 register(class_5321<class_1792> itemKey, class_1792 item)
    {
        // Register the item.
        return class_2378.method_39197(class_7923.field_41178, itemKey, item);
    }


    /**
     * Runs after every field above is assigned. Each cast throws ClassCastException if that block
     * is not of the expected class, and a herb left out of this list keeps no seed reference.
     */
    public static void initialize()
    {
        ((Herb) tmwBlocks.RENSHEN).setSeed(RENSHEN_SEED);
        ((Herb) tmwBlocks.DONGCHONGXIACAO).setSeed(DONGCHONGXIACAO_SEED);
        ((Herb) tmwBlocks.HUANGQI).setSeed(HUANGQI_SEED);
        ((Herb) tmwBlocks.BAIZHU).setSeed(BAIZHU_SEED);
        ((Herb) tmwBlocks.SHANYAO).setSeed(SHANYAO_SEED);
        ((Herb) tmwBlocks.GANCAO).setSeed(GANCAO_SEED);
        ((Herb) tmwBlocks.HONGJINGTIAN).setSeed(HONGJINGTIAN_SEED);
        ((Herb) tmwBlocks.XIANLINGPI).setSeed(XIANLINGPI_SEED);
        ((Herb) tmwBlocks.XIANMAO).setSeed(XIANMAO_SEED);
        ((Herb) tmwBlocks.XUDUAN).setSeed(XUDUAN_SEED);
        ((Herb) tmwBlocks.SUOYANG).setSeed(SUOYANG_SEED);
        ((Herb) tmwBlocks.DANGGUI).setSeed(DANGGUI_SEED);
        ((Herb) tmwBlocks.DIHUANG).setSeed(DIHUANG_SEED);
        ((Herb) tmwBlocks.HESHOUWU).setSeed(HESHOUWU_SEED);
        ((Herb) tmwBlocks.SHASHEN).setSeed(SHASHEN_SEED);
        ((Herb) tmwBlocks.BAIHE).setSeed(BAIHE_SEED);
        ((Herb) tmwBlocks.YUZHU).setSeed(YUZHU_SEED);
        ((Herb) tmwBlocks.MOHANLIAN).setSeed(MOHANLIAN_SEED);
        ((Herb) tmwBlocks.FULING).setSeed(FULING_SEED);
        ((QingYunZhu) tmwBlocks.QINGYUNZHU).setSeed(QINGYUNZHU_SEED);


        //盔甲系统
        soularmorMaterial.initialize();
        //composting
        CompostingChanceRegistry.INSTANCE.add(tmwItems.SHATTERED_SOUL, 1.0F);
        //fuel
        FuelRegistry.INSTANCE.add(SHATTERED_SOUL, 7200);
        // Burn times are in ticks. SHATTERED_SOUL gets 7200, enough for 36 items at a furnace's
        // 200 ticks per item; LING_STONE gets 200 × 6 = 1200, six items. SHATTERED_SOUL also has a
        // composting chance of 1.0, so each one added raises the level.
        FuelRegistry.INSTANCE.add(LING_STONE, 200 * 6);
        // 2400 ticks smelts 12 items.
        FuelRegistry.INSTANCE.add(HIGHPOWERLING, 2400);
        // Logged once the seed links, armour material and fuel entries are done.
        tmw.LOGGER.info("注册物品");
        // Runs last, after every weapon and accessory field has been registered and its range
        // bonus recorded.
        AbstractWeaponItem.AttackRuleRegister();
    }
}

/*
 * Builds the Simplified Chinese language table for Fabric data generation. The single override
 * receives a TranslationBuilder and records one key and its display text per add call; the Fabric
 * base class writes the collected pairs to the zh_cn language file. Keys come from two sources.
 * Registered objects (items, blocks, effects, attributes, spell, mental-method and cultivation
 * constants, entity types) have their key derived by the matching add overload or helper. Literal
 * strings cover tooltips, chat messages, screens, diagram usage lines and task labels. Every
 * figure written into a value is fixed text, so it does not follow later changes to the numbers it
 * describes.
 */
package com.weldarex.datagen;

import com.weldarex.Cast.CastList;
import com.weldarex.Cast.mainCultivation.MainCultivationList;
import com.weldarex.block.tmwBlocks;
import com.weldarex.effect.tmwEffect;
import com.weldarex.entity.tmwEntity;
import com.weldarex.item.tmwItems;
import com.weldarex.tmwAttributes;
import com.weldarex.xinfa.XinFaList;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricLanguageProvider;
import net.minecraft.class_7225;

/**
 * A language provider with no fields and no state of its own, so each generation run rebuilds the
 * whole table from the constants it references.
 */
public class tmwLanProvider extends FabricLanguageProvider {
    /**
     * Hands the fixed language code zh_cn to the base class, which names the generated file after
     * it, and passes the registry lookup future through unchanged. Being protected, it can be
     * called only from this package or from a subclass.
     */
    protected tmwLanProvider(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        super(dataOutput, "zh_cn", registryLookup);
    }

    /**
     * Called by the base class with a builder that collects the pairs. The Fabric builder throws
     * on a key it has already seen and so stops generation, so every new entry needs a key not yet
     * used in this method, whether it is written out or derived from an object.
     */
    @Override
    public void generateTranslations(class_7225.class_7874 wrapperLookup, TranslationBuilder translationBuilder) {
        // Items whose text marks them as test-only tools; the mana amount of 1000 and the realm
        // reached are part of the literal text, not values read from code.
        translationBuilder.add(tmwItems.SETMANA, "仅测试：设置所有灵力为1000");
        translationBuilder.add(tmwItems.SETCAST, "仅测试：解锁所有法术");
        translationBuilder.add(tmwItems.SETLEVEL, "仅测试：解锁至金丹期");
        // Passing an item lets the item overload derive the key from the item's own registration,
        // so a renamed registry path changes the key with no edit here.
        translationBuilder.add(tmwItems.SHATTERED_SOUL, "含冤残魂");
        // Three density tiers of the same stone; their tooltips live further down under literal
        // tip.item.* keys, which are not tied to these items.
        translationBuilder.add(tmwItems.LING_STONE, "低密度灵石");
        translationBuilder.add(tmwItems.MEDIUM_DENSITY_LING_STONE, "中密度灵石");
        translationBuilder.add(tmwItems.HIGH_DENSITY_LING_STONE, "高密度灵石");
        // A full tool set and armor set of the soul material, then the steel armor set; each piece
        // is its own item and needs its own entry to show a name.
        translationBuilder.add(tmwItems.SOUL_SWORD, "冤魂之剑");
        translationBuilder.add(tmwItems.SOUL_AXE, "冤魂之斧");
        translationBuilder.add(tmwItems.SOUL_PICKAXE, "冤魂之镐");
        translationBuilder.add(tmwItems.SOUL_SHOVEL, "冤魂之铲");
        translationBuilder.add(tmwItems.SOUL_HOE, "冤魂之锄");
        translationBuilder.add(tmwItems.SOUL_HELMET, "冤魂头盔");
        translationBuilder.add(tmwItems.SOUL_CHESTPLATE, "冤魂胸甲");
        translationBuilder.add(tmwItems.SOUL_LEGGINGS, "冤魂腿甲");
        translationBuilder.add(tmwItems.SOUL_BOOTS, "冤魂之靴");
        translationBuilder.add(tmwItems.DEFENSE_HELMET, "灵钢头盔");
        translationBuilder.add(tmwItems.DEFENSE_CHESTPLATE, "灵钢胸甲");
        translationBuilder.add(tmwItems.DEFENSE_LEGGINGS, "灵钢腿甲");
        translationBuilder.add(tmwItems.DEFENSE_BOOTS, "灵钢战靴");
        // Seed and harvested item of the same crop are separate items with separate keys, and the
        // same holds for the calabash below.
        translationBuilder.add(tmwItems.SOUL_GRASS_SEED, "魂草种子");
        translationBuilder.add(tmwItems.SOUL_GRASS_ITEM, "魂草");
        translationBuilder.add(tmwItems.CALABASH_SEED, "葫芦种子");
        translationBuilder.add(tmwItems.CALABASH_ITEM, "葫芦");
        // Bucket and bottle of the same fluid; the bottle's tooltip further down states a volume
        // of 100 ml as plain text.
        translationBuilder.add(tmwItems.LING_FLUID_BUCKET, "灵液桶");
        translationBuilder.add(tmwItems.LING_FLUID_BOTTLE, "灵液瓶");
        // Array diagrams are the items that define a formation; their cores follow in this block
        // and their usage lines sit under tmw.item.diagram.* further down.
        translationBuilder.add(tmwItems.SOULSWORD_ARRAYDIAGRAM, "炼器阵图：冤魂之剑");
        translationBuilder.add(tmwItems.CALABASH_ITEM_LING, "蕴灵葫芦");
        translationBuilder.add(tmwItems.SETMASTER_ARRAYDIAGRAM, "祭练阵图：灵器认主");
        // The ring's name here comes from the item; the tip.item.space_ring.* keys that follow are
        // literal, and tmw.tool.ringtitle further down carries the same name under its own key.
        translationBuilder.add(tmwItems.SPACE_RING, "小储物戒");
        // The three ring actions share one string separated by vertical bars, and the bars are
        // part of the stored text.
        translationBuilder.add("tip.item.space_ring.use", "右键释放方块|潜行右键收纳|潜行滑轮切换选择");
        // Unnumbered %s placeholders take arguments in call order, so the first argument lands
        // before the slash and the second after it.
        translationBuilder.add("tip.item.space_ring.stored", "已存储方块：%s / %s");
        translationBuilder.add("tip.item.space_ring.selected", "当前选择：%s");
        // Takes a single argument, the earth mana spent by the current ring action, shown after
        // the colon.
        translationBuilder.add("tip.item.space_ring.cost", "本次操作消耗土灵力：%s");
        translationBuilder.add("tip.item.space_ring.empty", "空");
        // The limit of 4 blocks is written into the sentence rather than passed as an argument,
        // unlike the stored/limit line above, so the two can disagree if only one is edited.
        translationBuilder.add("tip.item.space_ring.full", "储物戒已满，最多只能存放 4 个方块");
        translationBuilder.add("tip.item.space_ring.no_mana", "土灵力不足");
        translationBuilder.add("tip.item.space_ring.blocked", "目标位置无法放置方块");
        // Refined materials: essence, stone powders, steel and the red and cold crystal lines each
        // come as a powder plus a finished form.
        translationBuilder.add(tmwItems.LING_CUI, "灵萃");
        translationBuilder.add(tmwItems.LINGSTONE_POWDER, "灵石粉");
        translationBuilder.add(tmwItems.LING_STEEL, "灵钢");
        translationBuilder.add(tmwItems.STEEL, "钢");
        translationBuilder.add(tmwItems.HIGHPOWERLING_POWDER, "赤灵粉");
        translationBuilder.add(tmwItems.HIGHPOWERLING, "赤灵结晶");
        translationBuilder.add(tmwItems.LINGTAISTONE_POWDER, "蕴灵石粉");
        translationBuilder.add(tmwItems.STONE_POWDER, "石粉");
        // The crafting diagram; its node-distance and read-order lines appear under
        // tmw.item.diagram.crafting further down.
        translationBuilder.add(tmwItems.CRAFTING_ARRAYDIAGRAM, "造物阵图: 合成");
        translationBuilder.add(tmwItems.FAN_LINGINK, "灵墨");
        translationBuilder.add(tmwItems.FAN_LING_PAPER, "蕴灵纸");
        // The tooltip says this paper is made by soaking paper in the fluid inside the soaking
        // barrel, matching the barrel's own tooltip near the block entries.
        translationBuilder.add("tip.item.fan_ling_paper", "由纸在浸泡桶中浸泡灵液制作");
        // The 100 ml figure is plain text and is not derived from any capacity value.
        translationBuilder.add("tip.item.ling_fluid_bottle", "装有 100ml 灵液");
        translationBuilder.add(tmwItems.SOULSWORD_DIAGRAMCORE, "阵图核心：魂剑");
        translationBuilder.add(tmwItems.BASE_SWORD, "剑胚");
        translationBuilder.add(tmwItems.SOUL_JING, "魂精");
        // States that the soul essence comes from infusing a soul remnant with 1 point of earth
        // mana; the cost is literal text.
        translationBuilder.add("tip.item.souljing", "由含冤残魂消耗1点土灵力注灵所得");
        // Cores follow a repeated pair: one core and a plain-matter variant whose name ends in the
        // ordinary-matter marker. The need_mana line among the diagram tooltips says such a core
        // must be infused with earth mana through the infusion spell, with the amount passed as
        // its argument.
        translationBuilder.add(tmwItems.NONMANA_SOULSWORD_DIAGRAMCORE, "阵图核心：魂剑（凡物）");
        translationBuilder.add(tmwItems.COLDPOWERLING_POWDER, "寒晶粉");
        translationBuilder.add(tmwItems.COLDPOWERLING, "寒晶");
        translationBuilder.add(tmwItems.SETMASTER_DIAGRAMCORE, "阵图核心：灵器认主");
        translationBuilder.add(tmwItems.NONMANA_SETMASTER_DIAGRAMCORE, "阵图核心：灵器认主（凡物）");
        // The pill recipe item, then four compound pills and a qi-gathering pill ahead of the
        // single-element pills.
        translationBuilder.add(tmwItems.HERBRECIPE, "丹方");
        translationBuilder.add(tmwItems.SIJUNZIDAN, "四君子丹");
        translationBuilder.add(tmwItems.SISHENGDAN, "四圣丹");
        translationBuilder.add(tmwItems.SIWANGDAN, "四王丹");
        translationBuilder.add(tmwItems.SISHENDAN, "四神丹");
        translationBuilder.add(tmwItems.JUQIDAN, "聚气丹");
        // One pill per element, in the order wood, fire, earth, metal, water, the same order used
        // below by the element cores, beast inner cores, mana shields and main cultivation
        // methods.
        translationBuilder.add(tmwItems.WOODDAN, "木丹");
        translationBuilder.add(tmwItems.FIREDAN, "火丹");
        translationBuilder.add(tmwItems.EARTHDAN, "土丹");
        translationBuilder.add(tmwItems.METALDAN, "金丹");
        translationBuilder.add(tmwItems.WATERDAN, "水丹");
        translationBuilder.add(tmwItems.CRAFTING_DIAGRAMCORE, "阵图核心：合成");
        translationBuilder.add(tmwItems.NONMANA_CRAFTING_DIAGRAMCORE, "阵图核心：合成（凡物）");
        // Spirit core and two utility cores named for making and for breaking.
        translationBuilder.add(tmwItems.LINGCORE, "灵核");
        translationBuilder.add(tmwItems.CREATCORE, "制造核心");
        translationBuilder.add(tmwItems.GUIDE_BOOK, "无名修士的遗作");
        translationBuilder.add(tmwItems.MINING_ARRAYDIAGRAM, "阵图：采掘");
        translationBuilder.add(tmwItems.BREAKCORE, "破坏核心");
        translationBuilder.add(tmwItems.MINING_DIAGRAMCORE, "阵图核心：采掘");
        translationBuilder.add(tmwItems.NONMANA_MINING_DIAGRAMCORE, "阵图核心：采掘（凡物）");
        // The plain talisman item; the talisman action labels near the end of this method use
        // literal talisman.action.* keys.
        translationBuilder.add(tmwItems.FULU, "符箓");
        // Harvesting and distributing diagrams; their usage lines under
        // tmw.item.diagram.manaharvester.* and .manadistributor.* describe the coordinates each
        // one records.
        translationBuilder.add(tmwItems.MANAHARVESTER_ARRAYDIAGRAM, "阵图：汲取");
        translationBuilder.add(tmwItems.MANAHARVESTER_DIAGRAMCORE, "汲取核心");
        translationBuilder.add(tmwItems.NOMANA_MANAHARVESTER_DIAGRAMCORE, "汲取核心（凡物）");
        translationBuilder.add(tmwItems.MANADISTRIBUTOR_ARRAYDIAGRAM, "阵图：灵力扩散");
        translationBuilder.add(tmwItems.MANADISTRIBUTOR_DIAGRAMCORE, "扩散核心");
        translationBuilder.add(tmwItems.NOMANA_MANADISTRIBUTOR_DIAGRAMCORE, "扩散核心（凡物）");
        // Three low-grade blades and a starter spear; the components that follow (blade, tip, long
        // and short handle) share the same material naming.
        translationBuilder.add(tmwItems.PRIMARY_SWORD, "剑（下品）");
        translationBuilder.add(tmwItems.PRIMARY_AXE, "斧（下品）");
        translationBuilder.add(tmwItems.PRIMARY_SABER, "刀（下品）");
        translationBuilder.add(tmwItems.PRIMARY_GUN, "初级枪");
        translationBuilder.add(tmwItems.JINGGANGREN, "精钢刃");
        translationBuilder.add(tmwItems.JINGGANGDIAN, "精钢尖端");
        translationBuilder.add(tmwItems.LONG_HANDLE, "普通长柄");
        translationBuilder.add(tmwItems.SHORT_HANDLE, "普通短柄");
        // Steel armor components: core, plate and an inlaid protective gem.
        translationBuilder.add(tmwItems.ARMOR_CORE, "灵钢核心");
        translationBuilder.add(tmwItems.ARMOR_PLATE, "灵钢甲片");
        translationBuilder.add(tmwItems.ARMOR_INLAY, "防护宝石（赤灵）");
        // Forging and ship-accessory inlay diagrams each have a diagram, a core and a plain-matter
        // core; the inlay usage lines near the end give the layout the text requires.
        translationBuilder.add(tmwItems.ADDACCESSORY_ARRAYDIAGRAM, "阵图：锻器");
        translationBuilder.add(tmwItems.INLAY_SHIP_ACCESSORY, "阵图：飞船配件镶嵌");
        translationBuilder.add(tmwItems.INLAY_SHIP_ACCESSORY_DIAGRAMCORE, "阵图核心：飞船配件镶嵌");
        translationBuilder.add(tmwItems.NOMANA_INLAY_SHIP_ACCESSORY_DIAGRAMCORE, "阵图核心：飞船配件镶嵌（凡物）");
        translationBuilder.add(tmwItems.ADDACCESSORY_DIAGRAMCORE, "阵图核心：锻器");
        translationBuilder.add(tmwItems.NOMANA_ADDACCESSORY_DIAGRAMCORE, "阵图核心：锻器（凡物）");
        // Lumber, gathering and barrier diagrams follow the same diagram, core, plain-matter core
        // triple as the entries above.
        translationBuilder.add(tmwItems.LUMBER_ARRAYDIAGRAM, "阵图：伐木");
        translationBuilder.add(tmwItems.LUMBER_DIAGRAMCORE, "阵图核心：伐木");
        translationBuilder.add(tmwItems.NOMANA_LUMBER_DIAGRAMCORE, "阵图核心：伐木（凡物）");
        translationBuilder.add(tmwItems.GATHER_ARRAYDIAGRAM, "阵图：聚");
        translationBuilder.add(tmwItems.GATHER_DIAGRAMCORE, "阵图核心：聚");
        translationBuilder.add(tmwItems.NOMANA_GATHER_DIAGRAMCORE, "阵图核心：聚（凡物）");
        translationBuilder.add(tmwItems.BARRIER_ARRAYDIAGRAM, "阵图：结界");
        translationBuilder.add(tmwItems.BARRIER_DIAGRAMCORE, "阵图核心：结界");
        translationBuilder.add(tmwItems.NOMANA_BARRIER_DIAGRAMCORE, "阵图核心：结界（凡物）");
        // The sword-array diagram; its holder messages and its controller effect name are added
        // further down.
        translationBuilder.add(tmwItems.XINFENG_ARRAYDIAGRAM, "法阵：辛风剑阵");
        translationBuilder.add(tmwItems.XINFENG_DIAGRAMCORE, "阵图核心：辛风剑阵");
        translationBuilder.add(tmwItems.NOMANA_XINFENG_DIAGRAMCORE, "阵图核心：辛风剑阵（凡物）");
        // The repair diagram; its three usage lines near the other diagram texts give the
        // placement and mana rate.
        translationBuilder.add(tmwItems.REPAIR_ARRAYDIAGRAM, "法阵：修复");
        translationBuilder.add(tmwItems.REPAIR_DIAGRAMCORE, "阵图核心：修复");
        translationBuilder.add(tmwItems.NOMANA_REPAIR_DIAGRAMCORE, "阵图核心：修复（凡物）");
        // Low-grade element cores, then low-grade beast inner cores, each listed in element order.
        translationBuilder.add(tmwItems.WOOD_CORE, "初级木核");
        translationBuilder.add(tmwItems.FIRE_CORE, "初级火核");
        translationBuilder.add(tmwItems.EARTH_CORE, "初级土核");
        translationBuilder.add(tmwItems.METAL_CORE, "初级金核");
        translationBuilder.add(tmwItems.WATER_CORE, "初级水核");
        translationBuilder.add(tmwItems.WOOD_NEIDAN, "木系妖兽内丹（低级）");
        translationBuilder.add(tmwItems.FIRE_NEIDAN, "火系妖兽内丹（低级）");
        translationBuilder.add(tmwItems.EARTH_NEIDAN, "土系妖兽内丹（低级）");
        translationBuilder.add(tmwItems.METAL_NEIDAN, "金系妖兽内丹（低级）");
        translationBuilder.add(tmwItems.WATER_NEIDAN, "水系妖兽内丹（低级）");
        // Silkworm products: droppings, cocoon and egg.
        translationBuilder.add(tmwItems.CAN_SHA, "蚕沙");
        translationBuilder.add(tmwItems.CAN_JIAO, "蚕茧");
        translationBuilder.add(tmwItems.CAN_LUAN, "蚕卵");
        // The airship item; the entity type carries the same name under its own key further down,
        // and its tooltip lines sit under tmw.item.small_airship.*.
        translationBuilder.add(tmwItems.SMALL_AIRSHIP, "小型飞船");
        // The charm's chat feedback uses msg.* keys and its tooltip a tip.* key. The bound message
        // and the tooltip each take one %s argument, and the remaining messages take none.
        translationBuilder.add(tmwItems.CREATURE_CHARM, "生物符箓");
        translationBuilder.add("msg.creature_charm.bind_player", "不能绑定玩家");
        translationBuilder.add("msg.creature_charm.bound", "已绑定生物：%s");
        translationBuilder.add("msg.creature_charm.lost", "找不到绑定的生物");
        translationBuilder.add("msg.creature_charm.no_bound", "符箓尚未绑定生物");
        translationBuilder.add("msg.creature_charm.no_task", "符箓尚未设置任务链");
        translationBuilder.add("tip.creature_charm.bound", "绑定生物：%s");
        // Airship hub and chain, then golem parts; the chain's tooltips and chat messages appear
        // under tip.item.ling_gang_chain and tmw.chain.*.
        translationBuilder.add(tmwItems.LING_NENG_HUB, "普通灵能中枢");
        translationBuilder.add(tmwItems.LING_GANG_CHAIN, "灵钢锁链");
        translationBuilder.add(tmwItems.GOLEM_MECHANICAL_PART, "傀儡机械配件");
        translationBuilder.add(tmwItems.GOLEM_LOGIC_CORE, "傀儡逻辑核心");
        // Attribute names go through the overload that accepts the attribute constants, so their
        // keys come from the attribute registration rather than from literal strings.
        translationBuilder.add(tmwAttributes.CRITICAL_CHANCE, "暴击率");
        translationBuilder.add(tmwAttributes.CRITICAL_DAMAGE, "暴击倍率");
        translationBuilder.add(tmwAttributes.DODGE_CHANCE, "闪避率");
        translationBuilder.add(tmwAttributes.DEFENSE, "防御");
        translationBuilder.add(tmwAttributes.POISON_DAMAGE, "中毒伤害");
        translationBuilder.add(tmwAttributes.FIRE_DAMAGE, "火焰伤害");
        translationBuilder.add(tmwAttributes.FREEZE_CHANCE, "冰冻率");
        translationBuilder.add(tmwAttributes.DURABILITY, "耐久度");
        translationBuilder.add(tmwAttributes.MANA_COST, "灵力消耗");
        // Learning items whose names repeat each spell's name after a jade-slip prefix. They are
        // separate keys from the spells' own names below, so renaming one does not rename the
        // other.
        translationBuilder.add(tmwItems.LEARN_FLYINGSWORDSKILL, "玉简：飞剑术");
        translationBuilder.add(tmwItems.LEARN_LIANHUAART, "玉简：玄灵化物诀");
        translationBuilder.add(tmwItems.LEARN_MIXMANAART, "玉简：注灵");
        translationBuilder.add(tmwItems.LEARN_SPRINGBREEZEART, "玉简：春风决");
        translationBuilder.add(tmwItems.LEARN_VITALISSCRIPTUREART, "玉简：长生术");
        translationBuilder.add(tmwItems.LEARN_FIREBALLSKILL, "玉简：火球术");
        translationBuilder.add(tmwItems.LEARN_VINEWHIPSKILL, "玉简：木灵诀");
        translationBuilder.add(tmwItems.LEARN_FLAMEBREATH_SKILL, "玉简：炎息术");
        translationBuilder.add(tmwItems.LEARN_FLAMEBURST_SKILL, "玉简：炎爆术");
        translationBuilder.add(tmwItems.LEARN_MANABURST_SKILL, "玉简：灵弹迸射");
        translationBuilder.add(tmwItems.LEARN_FLAMESOUL_SKILL, "玉简：烈火焚身");
        translationBuilder.add(tmwItems.LEARN_FIREADDFURNACE_ART, "玉简：灵焰诀");
        translationBuilder.add(tmwItems.LEARN_EARTHSTAR_SKILL, "玉简：地爆天星");
        translationBuilder.add(tmwItems.LEARN_MAGNETICPILLAR_SKILL, "玉简：元磁柱术");
        translationBuilder.add(tmwItems.LEARN_EARTHPROTECTION_SKILL, "玉简：石肤术");
        translationBuilder.add(tmwItems.LEARN_OREVISION_ART, "玉简：寻龙诀");
        translationBuilder.add(tmwItems.LEARN_METALPROTECTION_SKILL, "玉简：金钟罩");
        translationBuilder.add(tmwItems.LEARN_HUAROUZHANG_ART, "玉简：化柔掌");
        translationBuilder.add(tmwItems.LEARN_ICESPICKE_SKILL, "玉简：寒冰刺");
        translationBuilder.add(tmwItems.LEARN_FROSTBLAST_ART, "玉简：冰爆术");
        translationBuilder.add(tmwItems.LEARN_RAINCURTAIN_ART, "玉简：雨幕");
        translationBuilder.add(tmwItems.LEARN_SHOUYIN_ART, "玉简：收引术");
        translationBuilder.add(tmwItems.LEARN_GIANTSWORD_SKILL, "玉简：巨剑术");
        translationBuilder.add(tmwItems.LEARN_ITEMRIDING_SKILL, "玉简：御物飞行");
        translationBuilder.add(tmwItems.LEARN_WOODENMANAPROTECT_SKILL, "玉简：灵力护盾·木");
        translationBuilder.add(tmwItems.LEARN_FIREMANAPROTECT_SKILL, "玉简：灵力护盾·火");
        translationBuilder.add(tmwItems.LEARN_EARTHMANAPROTECT_SKILL, "玉简：灵力护盾·土");
        translationBuilder.add(tmwItems.LEARN_METALMANAPROTECT_SKILL, "玉简：灵力护盾·金");
        translationBuilder.add(tmwItems.LEARN_WATERMANAPROTECT_SKILL, "玉简：灵力护盾·水");
        translationBuilder.add(tmwItems.LEARN_WOODEN_STYLE_ART, "玉简：木遁术");
        translationBuilder.add(tmwItems.LEARN_FIRE_STYLE_ART, "玉简：火遁术");
        translationBuilder.add(tmwItems.LEARN_EARTH_STYLE_ART, "玉简：土遁术");
        translationBuilder.add(tmwItems.LEARN_WIND_STYLE_ART, "玉简：风遁术");
        translationBuilder.add(tmwItems.LEARN_LIGHTNING_STYLE_ART, "玉简：雷遁术");
        translationBuilder.add(tmwItems.LEARN_SUMMONWOODSPIRIT_SKILL, "玉简：唤木灵术");
        // Learning items for the three mental methods, whose own names and descriptions come later
        // under tmw.xinfa_* and XinFaList keys.
        translationBuilder.add(tmwItems.LEARN_XINFA_SPEED, "玉简：心法·急速");
        translationBuilder.add(tmwItems.LEARN_XINFA_KILL, "玉简：心法·杀戮");
        translationBuilder.add(tmwItems.LEARN_XINFA_ENDLESS, "玉简：心法·生生不息");
        // Learning items for the five main cultivation methods, in element order.
        translationBuilder.add(tmwItems.LEARN_CHANGCHUN_GONG, "玉简：主修功法·长春功");
        translationBuilder.add(tmwItems.LEARN_YANSHEN_GONG, "玉简：主修功法·焰身功");
        translationBuilder.add(tmwItems.LEARN_HOUTU_GONG, "玉简：主修功法·厚土功");
        translationBuilder.add(tmwItems.LEARN_DAGENG_GONG, "玉简：主修功法·大庚功");
        translationBuilder.add(tmwItems.LEARN_RUNWU_GONG, "玉简：主修功法·润物功");
        // Spell names keyed by CastList constants. Each spell also has a description stored under
        // the key getSpellDescriptionKey builds from the same constant, so name and description
        // are two separate entries.
        translationBuilder.add(CastList.FLYINGSWORD_SKILL, "飞剑术");
        translationBuilder.add(CastList.LIANHUA_SKILL, "玄灵化物法");
        translationBuilder.add(CastList.MIXMANA_SKILL1, "注灵术");
        translationBuilder.add(CastList.SPRINGBREEZE_ART, "春风决");
        translationBuilder.add(CastList.VITALISSCRIPTURE_ART, "长生诀");
        translationBuilder.add(CastList.VINEWHIP_SKILL, "木灵诀");
        translationBuilder.add(CastList.FIREBALL_SKILL, "火球术");
        translationBuilder.add(CastList.FLAMEBURST_SKILL, "炎爆术");
        translationBuilder.add(CastList.FLAMEBREATH_SKILL, "炎息术");
        translationBuilder.add(CastList.MANABURST_SKILL, "灵弹迸射");
        // Death messages follow the vanilla death.attack.<message id> layout: %1$s is the victim
        // and %2$s the attacker. The .item variant adds the killer's item as %3$s. The ids
        // tmw.mana_burst and tmw.spirit_burst must match the damage types that produce them.
        translationBuilder.add("death.attack.tmw.mana_burst", "%1$s 被 %2$s 的灵弹迸射击杀了");
        translationBuilder.add("death.attack.tmw.mana_burst.item", "%1$s 被 %2$s 用 %3$s 击杀");
        translationBuilder.add("death.attack.tmw.spirit_burst", "%1$s 被 %2$s 的灵能爆发击杀了");
        translationBuilder.add("death.attack.tmw.spirit_burst.item", "%1$s 被 %2$s 用 %3$s 击杀");
        // Generic mana tooltips; each takes the amount as its first positional argument.
        translationBuilder.add("tip.item.mana", "蕴含灵力 %1$s");
        translationBuilder.add("tip.item.costmana", "消耗灵力 %1$s");
        // This variant takes five positional arguments printed comma-separated, so callers must
        // supply all five.
        translationBuilder.add("tip.item.costmana.multi", "消耗灵力  %1$s,%2$s,%3$s,%4$s,%5$s");
        // The rest of the spell names, continuing the CastList entries after the death and tooltip
        // keys placed among them.
        translationBuilder.add(CastList.FLAMESOUL_SKILL, "烈火焚身");
        translationBuilder.add(CastList.FIREADDFURNACE_ART, "灵焰诀");
        translationBuilder.add(CastList.EARTHSTAR_SKILL, "地爆天星");
        translationBuilder.add(CastList.MAGNETICPILLAR_SKILL, "元磁柱术");
        translationBuilder.add(CastList.EARTHPROTECTION_SKILL, "石肤术");
        translationBuilder.add(CastList.OREVISION_ART, "寻龙决");
        translationBuilder.add(CastList.METALPROTECTION_SKILL, "金钟罩");
        translationBuilder.add(CastList.HUAROUZHANG_ART, "化柔掌");
        translationBuilder.add(CastList.ICESPICKE_SKILL, "寒冰刺");
        translationBuilder.add(CastList.FROSTBLAST_ART, "冰爆术");
        translationBuilder.add(CastList.RAINCURTAIN_ART, "雨幕");
        translationBuilder.add(CastList.SHOUYIN_ART, "收引术");
        translationBuilder.add(CastList.GIANTSWORD_SKILL, "巨剑术");
        translationBuilder.add(CastList.ITEMRIDING_SKILL, "御物飞行");
        translationBuilder.add(CastList.WOODENMANAPROTECT_SKILL, "灵力护盾：木");
        translationBuilder.add(CastList.FIREMANAPROTECT_SKILL, "灵力护盾：火");
        translationBuilder.add(CastList.EARTHMANAPROTECT_SKILL, "灵力护盾：土");
        translationBuilder.add(CastList.METALMANAPROTECT_SKILL, "灵力护盾：金");
        translationBuilder.add(CastList.WATERMANAPROTECT_SKILL, "灵力护盾：水");
        translationBuilder.add(CastList.WOODEN_STYLE_ART, "木遁术");
        translationBuilder.add(CastList.FIRE_STYLE_ART, "火遁术");
        translationBuilder.add(CastList.EARTH_STYLE_ART, "土遁术");
        translationBuilder.add(CastList.WIND_STYLE_ART, "风遁术");
        translationBuilder.add(CastList.LIGHTNING_STYLE_ART, "雷遁术");
        translationBuilder.add(CastList.SUMMONWOODSPIRIT_SKILL, "唤木灵术");
        // From here each description goes under the key built by getSpellDescriptionKey. Each is
        // one string with embedded \n breaks: a summary line, a cost line naming all five
        // elements, then figures. The infusion-delay spell consumes one pill from the main hand
        // and applies only effects the target lacks, after 2 seconds.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.LIANHUA_SKILL),
                "服下主手丹药，使其药效延迟发作。\n消耗：木/火/土/金/水 0（消耗主手丹药 1 枚）。\n2 秒后仅施加目标尚未拥有的药效。");
        // Infusion time scales with the earth mana required: by this text an item needing 4 points
        // takes 4 × 2.5 = 10 seconds.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.MIXMANA_SKILL1),
                "将灵力注入主手灵物，完成注灵并取出产物。\n消耗：土 = 物品注灵需求（可变），木/火/金/水 0。\n注灵耗时 2.5 秒/点土灵力。");
        // Fixed cost of 10 wood and 10 water; the sprint multiplier of 20 is literal text.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.WIND_STYLE_ART),
                "化作清风向前疾掠，短时间内大幅提升移动速度。\n消耗：木 10、水 10，火/土/金 0。\n沿视线获得 20 倍速度冲刺。");
        // The quoted single-element range follows from the formula in the same string: at the
        // 50-block limit the cost is 10 + floor(50 × 0.35) = 10 + 17 = 27, and at zero distance it
        // is 10.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.LIGHTNING_STYLE_ART),
                "化作雷光瞬移至准星所指之处，并在起点与终点引落雷霆。\n消耗：木、火各 10 + 距离×0.35（向下取整；最远 50 格，单系 10–27），土/金/水 0。\n瞬移到目标方块上方 1 格。");
        // The figures are a 10-second flight, 30 damage, and slowness 3 s, levitation 2 s and
        // wither 10 s on hit.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.VINEWHIP_SKILL),
                "甩出藤鞭抽击前方目标。\n消耗：木 2，火/土/金/水 0。\n藤鞭最长飞行 10 秒，命中造成 30 点伤害，并施加缓慢 3 秒、漂浮 2 秒、凋零 10 秒。");
        // Cost is 20 % of the wood mana cap plus 10, rounded up: a cap of 100 gives 20 + 10 = 30.
        // Targets must be logs within 5 blocks, or 15 for creatures.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.SUMMONWOODSPIRIT_SKILL),
                "以附近树木为媒，召唤一只木灵助战。\n消耗：木 = 木灵力上限×20% + 10（向上取整，至少 1），火/土/金/水 0。\n需瞄准 5 格内原木（生物为 15 格）；木灵的生命、攻击与攻速随附近原木、树叶数量提升。");
        // The five mana-shield descriptions share one text and differ only in the element named,
        // so a change to the shield figures must be made in all five. By this text, proficiency 40
        // gives a shield of 140 with a cap of 240, losing 5 per second and refilled 1:1 at up to
        // 30 per second.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.WOODENMANAPROTECT_SKILL),
                "召出木灵力护盾抵挡伤害，再次施法可收起。\n消耗：开启木 10，收起 0，火/土/金/水 0。\n护盾值 100+熟练度（上限 200+熟练度），拦截水平 3 格、垂直 -3~+1 格内的投射物；\n每秒 -5，可用木灵力以 1:1 回充（每秒最多 30）。");
        // Radius is 5 + proficiency / 20 and duration 1.5 × radius + 1 seconds: proficiency 100
        // gives radius 10 and 16 seconds. Moving more than 3 blocks interrupts it, per this text.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.SPRINGBREEZE_ART),
                "引动春风，催熟周围的作物。\n消耗：木 4，火/土/金/水 0。\n半径 5+熟练度/20 格，持续 1.5×半径+1 秒；移动超过 3 格会中断。");
        // At proficiency 100 this text gives 15 + 10 = 25 healing per 2-second step on oneself.
        // When sneaking it gives a radius of 5 + 2.5 = 7.5 blocks and 5 + 1 = 6 healing to others.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.VITALISSCRIPTURE_ART),
                "运转长生诀持续恢复生命；潜行时改为治疗周围友方。\n消耗：木 5，火/土/金/水 0。\n持续 4–12 秒，每 2 秒结算一次；\n非潜行回复 15+熟练度/10 点，\n潜行治疗 5+熟练度/40 格内生物 5+熟练度/100 点。");
        // Cost is floor(distance × 0.8): 12 blocks cost 9, and the 50-block limit gives the quoted
        // top of 40.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.WOODEN_STYLE_ART),
                "借木而行，瞬移至准星所指的原木或木板处。\n消耗：木 = 距离×0.8（向下取整；最远 50 格，约 0–40 点，不足时可扣血），火/土/金/水 0。\n需瞄准原木或木板，0.5 秒后传送至目标上方 1 格。");
        // Cost is 10 % of the fire mana cap rounded up with a floor of 1: a cap of 45 costs 5.
        // Hits on creatures deal 10 % of their current health.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.FIREBALL_SKILL),
                "凝聚火灵力投出火球，命中目标后爆裂。\n消耗：火 = 火灵力上限×10%（向上取整，至少 1），木/土/金/水 0。\n命中生物造成其当前生命 10% 的伤害并点燃 5 秒；命中方块产生威力 4 的爆炸。");
        // Five seconds at one burst per 0.5 seconds is 10 bursts, so a target caught by all of
        // them takes 10 × 5 = 50 damage by these figures.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.FLAMEBREATH_SKILL),
                "持续喷吐烈焰，灼烧前方的敌人。\n消耗：火 5，木/土/金/水 0；持续期间不再额外消耗。\n持续 5 秒，每 0.5 秒喷出一股；射程 7 格，单次伤害 5 点。");
        // The radius grows from 7 to 14 blocks with proficiency; each enemy in range takes 20
        // damage plus a power-2 explosion.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.FLAMEBURST_SKILL),
                "引动周身火灵力，在附近每个敌人身上引爆烈焰。\n消耗：火 15，木/土/金/水 0。\n范围 7–14 格（随熟练度提升），每个目标受到 20 点伤害并附加威力 2 的爆炸。");
        // By this text, 10 % of max health is lost every 2 seconds, so the 20-second minimum
        // already removes 10 × 10 % of max health. Toggling it either way costs 3 fire, and the
        // cooldown is 40 seconds.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.FLAMESOUL_SKILL),
                "燃烧自身生命，换取速度、跳跃与攻击力的大幅提升。\n消耗：火 3（开启或关闭均消耗），木/土/金/水 0。\n持续 20–30 秒，每 2 秒扣除 10% 最大生命；期间获得速度 III、跳跃提升 II、攻击力 +200%，\n攻击点燃 3 秒并免疫坠落伤害，结束后进入 40 秒冷却。");
        // Only plain furnaces within 5 blocks qualify; after 5 bound furnaces, another cast
        // reverts an older one.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.FIREADDFURNACE_ART),
                "将准星所指的熔炉化为无需燃料的灵焰熔炉。\n消耗：火 6，木/土/金/水 0。\n范围 5 格，仅能作用于普通熔炉；绑定 5 座后再次施法会还原旧熔炉。");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.FIREMANAPROTECT_SKILL),
                "召出火灵力护盾抵挡伤害，再次施法可收起。\n消耗：开启火 10，收起 0，木/土/金/水 0。\n护盾值 100+熟练度（上限 200+熟练度），拦截水平 3 格、垂直 -3~+1 格内的投射物；\n每秒 -5，可用火灵力以 1:1 回充（每秒最多 30）。");
        // An explosion every 5 blocks means the full 50-block jump triggers 10 explosions along
        // the path; the cost formula matches the wood-style jump above.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.FIRE_STYLE_ART),
                "循火焰与岩浆之力瞬移，并在沿途引发爆炸。\n消耗：火 = 距离×0.8（向下取整；最远 50 格，约 0–40 点，不足时可扣血），木/土/金/水 0。\n需瞄准火焰、地狱岩、岩浆块或燃烧的实体；沿途每 5 格产生威力 4 的爆炸，落点为目标上方 1 格。");
        // Unlike the magnetic pillar, the cost uses the current earth mana, not the cap: 37
        // current mana costs ceil(3.7) = 4.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.EARTHSTAR_SKILL),
                "召落地星轰击目标，并以黑曜石环封住四周。\n消耗：土 = 当前土灵力×10%（向上取整，至少 1），木/火/金/水 0。\n需锁定 50 格内实体；地星在目标上方 20 格落下，落点 9 格内、高度 -1~+4 格的生物受 10 点伤害，\n并生成半径 8–9 格的黑曜石环。");
        // The pillar pulses every 5 seconds within 4 blocks. The sneaking detonation covers 30
        // blocks and deals half of each creature's max health.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.MAGNETICPILLAR_SKILL),
                "召唤元磁柱；潜行时引爆周围元磁柱，重创领域内的敌人。\n消耗：土 = 土灵力上限×10%（向上取整，至少 1），木/火/金/水 0。\n准星 5 格内生成 1×3 元磁柱；柱每 5 秒使 4 格内生物迟缓、缓降 4 秒。\n潜行展开 30 格领域：生物受最大生命 50% 伤害，未死者迟缓、缓降 10 级 2 秒。");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.EARTHPROTECTION_SKILL),
                "以大地之力护体，短暂获得强力防护。\n消耗：土 2，木/火/金/水 0。\n持续 10–20 秒，期间受到的伤害降低 50%。");
        // Duration of 50–150 seconds at one scan per 10 seconds gives the quoted 5–15 scans; the
        // scan covers the current 16×16 chunk between heights −64 and 100.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.OREVISION_ART),
                "以主手矿石为引，探寻周围同类的矿脉。\n消耗：土 10，木/火/金/水 0。\n主手需持有目标矿石；扫描当前区块 16×16、高度 -64~100，\n持续 50–150 秒，每 10 秒扫描一次，共 5–15 次。");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.EARTHMANAPROTECT_SKILL),
                "召出土灵力护盾抵挡伤害，再次施法可收起。\n消耗：开启土 10，收起 0，木/火/金/水 0。\n护盾值 100+熟练度（上限 200+熟练度），拦截水平 3 格、垂直 -3~+1 格内的投射物；\n每秒 -5，可用土灵力以 1:1 回充（每秒最多 30）。");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.EARTH_STYLE_ART),
                "立于土地或岩石之上，遁向准星所指之处。\n消耗：土 = 距离×0.8（向下取整；最远 50 格，约 0–40 点，不足时可扣血），木/火/金/水 0。\n脚下必须是土/石类方块；2 秒后传送至目标上方 1 格。");
        // With a metal mana cap of 50 and proficiency under 100, the cost is 2 × max(50 / 10, 1) =
        // 10. At proficiency 100 or more it is 5, plus 1 metal per sword per tick while the swords
        // fly.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.FLYINGSWORD_SKILL),
                "御使主手剑化为飞剑，追击并斩击目标。\n消耗：金 = (2 或 1) × max(金灵力上限/10, 1)；\n熟练度 <100 时为 2，≥100 时为 1，木/火/土/水 0；每把飞剑每 tick 额外消耗 1 点金灵力。\n持续 3–13 秒，飞剑数量 1–30（随金灵力上限与斩杀数提升）。");
        // Damage is 10 % of the target's max health × weapon attack + 5, capped at 50. A 40-health
        // target and attack 7 give 4 × 7 + 5 = 33. Blocks up to hardness 2 break.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.GIANTSWORD_SKILL),
                "以主手剑化为巨剑，沿视线斩出并破坏沿途地形。\n消耗：金 = (2 或 1) × max(金灵力上限/10, 1)；熟练度 <100 时为 2，≥100 时为 1，木/火/土/水 0。\n持续 3–13 秒，伤害为目标最大生命 10%×武器攻击力+5（上限 50），可破坏硬度 ≤2 的方块。");
        // The riding drain of 1 wood and 1 metal per 0.5 seconds is 2 of each per second, or 4 of
        // each while sprinting.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.ITEMRIDING_SKILL),
                "将主手武器或工具化作坐骑，御物飞行；再次施法落地。\n消耗：首次 0；骑乘时每 0.5 秒消耗木 1、金 1（疾跑时各 2），火/土/水 0。\n无固定持续时间，灵力耗尽或再次施法结束；落地获得 3 秒缓降。");
        // Two seconds at one shot per 0.4 seconds is where the quoted about six shots and 30 total
        // metal come from; detonation costs nothing.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.MANABURST_SKILL),
                "连续迸射灵弹；潜行时引爆所有已命中的灵弹。\n消耗：每发金 5（最多约 6 发，共 30），木/火/土/水 0；引爆不消耗灵力。\n持续 2 秒，每 0.4 秒发射一发；单发命中 2 点，引爆身上灵弹每枚 8 点，地上灵弹爆炸威力 2。");
        // Three seconds at 1 block per tick, with 20 ticks per second, is a reach of 60 blocks;
        // blocks below hardness 2 break.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.HUAROUZHANG_ART),
                "拍出化柔掌，穿透并震伤路径上的目标。\n消耗：金 4，木/火/土/水 0。\n化柔掌持续 3 秒、以 1 格/tick 直线飞行，命中造成 3 点伤害，可破坏硬度 <2 的方块。");
        // Lasts about 1 second, cancels one hit fully, and reflects 120 % of the damage to
        // attackers within 5 blocks, per this text.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.METALPROTECTION_SKILL),
                "金钟罩体，短暂反弹近身攻击的伤害。\n消耗：金 4，木/火/土/水 0。\n持续约 1 秒；期间完全抵消一次伤害，并将 5 格内攻击者的伤害以 120% 反弹。");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.METALMANAPROTECT_SKILL),
                "召出金灵力护盾抵挡伤害，再次施法可收起。\n消耗：开启金 10，收起 0，木/火/土/水 0。\n护盾值 100+熟练度（上限 200+熟练度），拦截水平 3 格、垂直 -3~+1 格内的投射物；\n每秒 -5，可用金灵力以 1:1 回充（每秒最多 30）。");
        // A fixed 5 damage and a reach of about 190 blocks along the crosshair.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.ICESPICKE_SKILL),
                "凝聚寒冰刺，射向前方目标。\n消耗：水 2，木/火/土/金 0。\n冰锥造成 5 点伤害，沿准星直线飞行，最大射程约 190 格。");
        // Radius of 10 blocks, 3 damage, 3 seconds of strong slowness and freezing; projectiles
        // are destroyed.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.FROSTBLAST_ART),
                "冻结周围的生物与投射物，并将附近水源凝为寒冰。\n消耗：水 3，木/火/土/金 0。\n范围 10 格；生物受到 3 点伤害、极强缓慢 3 秒并冻结 3 秒，投射物被摧毁。");
        // Thirty seconds at one needle per 0.1 seconds is 300 needles per cast by these figures,
        // each dealing 10 damage.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.RAINCURTAIN_ART),
                "召唤持续 30 秒的方形雨幕领域，以瞄准的方块或实体为中心。\n消耗：水 15，木/火/土/金 0。\n领域半径 20 格，每 0.1 秒在中心上方 20 格处生成一枚雨针；雨针悬停 0.5 秒后锁定领域内随机一个生物加速飞去（无目标时竖直下落），命中造成 10 点伤害。");
        // Seven seconds at one pull per 0.5 seconds is 14 pulls on creatures and drops within 20
        // blocks.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.SHOUYIN_ART),
                "以收引之力将周围的生物与掉落物拉向自身。\n消耗：水 2，木/火/土/金 0。\n持续 7 秒，每 0.5 秒将 20 格内的生物与掉落物向自身水平牵引。");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.WATERMANAPROTECT_SKILL),
                "召出水灵力护盾抵挡伤害，再次施法可收起。\n消耗：开启水 10，收起 0，木/火/土/金 0。\n护盾值 100+熟练度（上限 200+熟练度），拦截水平 3 格、垂直 -3~+1 格内的投射物；\n每秒 -5，可用水灵力以 1:1 回充（每秒最多 30）。");
        // Each herb has five item entries: seed, base item, then hundred-, thousand- and
        // ten-thousand-year tiers, all in the same order for each herb.
        translationBuilder.add(tmwItems.RENSHEN_SEED, "人参种子");
        translationBuilder.add(tmwItems.RENSHEN_ITEM, "人参");
        translationBuilder.add(tmwItems.BAIRENSHEN_ITEM, "百年人参");
        translationBuilder.add(tmwItems.QIANRENSHEN_ITEM, "千年人参");
        translationBuilder.add(tmwItems.WANRENSHEN_ITEM, "万年人参");
        translationBuilder.add(tmwItems.DONGCHONGXIACAO_SEED, "冬虫夏草种子");
        translationBuilder.add(tmwItems.DONGCHONGXIACAO_ITEM, "冬虫夏草");
        translationBuilder.add(tmwItems.BAIDONGCHONGXIACAO_ITEM, "百年冬虫夏草");
        translationBuilder.add(tmwItems.QIANDONGCHONGXIACAO_ITEM, "千年冬虫夏草");
        translationBuilder.add(tmwItems.WANDONGCHONGXIACAO_ITEM, "万年冬虫夏草");
        translationBuilder.add(tmwItems.HUANGQI_SEED, "黄芪种子");
        translationBuilder.add(tmwItems.HUANGQI_ITEM, "黄芪");
        translationBuilder.add(tmwItems.BAIHUANGQI_ITEM, "百年黄芪");
        translationBuilder.add(tmwItems.QIANHUANGQI_ITEM, "千年黄芪");
        translationBuilder.add(tmwItems.WANHUANGQI_ITEM, "万年黄芪");
        translationBuilder.add(tmwItems.BAIZHU_SEED, "白术种子");
        translationBuilder.add(tmwItems.BAIZHU_ITEM, "白术");
        translationBuilder.add(tmwItems.BAIBAIZHU_ITEM, "百年白术");
        translationBuilder.add(tmwItems.QIANBAIZHU_ITEM, "千年白术");
        translationBuilder.add(tmwItems.WANBAIZHU_ITEM, "万年白术");
        translationBuilder.add(tmwItems.SHANYAO_SEED, "山药种子");
        translationBuilder.add(tmwItems.SHANYAO_ITEM, "山药");
        translationBuilder.add(tmwItems.BAISHANYAO_ITEM, "百年山药");
        translationBuilder.add(tmwItems.QIANSHANYAO_ITEM, "千年山药");
        translationBuilder.add(tmwItems.WANSHANYAO_ITEM, "万年山药");
        translationBuilder.add(tmwItems.GANCAO_SEED, "甘草种子");
        translationBuilder.add(tmwItems.GANCAO_ITEM, "甘草");
        translationBuilder.add(tmwItems.BAIGANCAO_ITEM, "百年甘草");
        translationBuilder.add(tmwItems.QIANGANCAO_ITEM, "千年甘草");
        translationBuilder.add(tmwItems.WANGANCAO_ITEM, "万年甘草");
        translationBuilder.add(tmwItems.HONGJINGTIAN_SEED, "红景天种子");
        translationBuilder.add(tmwItems.HONGJINGTIAN_ITEM, "红景天");
        translationBuilder.add(tmwItems.BAIHONGJINGTIAN_ITEM, "百年红景天");
        translationBuilder.add(tmwItems.QIANHONGJINGTIAN_ITEM, "千年红景天");
        translationBuilder.add(tmwItems.WANHONGJINGTIAN_ITEM, "万年红景天");
        translationBuilder.add(tmwItems.XIANLINGPI_SEED, "仙灵脾种子");
        translationBuilder.add(tmwItems.XIANLINGPI_ITEM, "仙灵脾");
        translationBuilder.add(tmwItems.BAIXIANLINGPI_ITEM, "百年仙灵脾");
        translationBuilder.add(tmwItems.QIANXIANLINGPI_ITEM, "千年仙灵脾");
        translationBuilder.add(tmwItems.WANXIANLINGPI_ITEM, "万年仙灵脾");
        translationBuilder.add(tmwItems.XIANMAO_SEED, "仙茅种子");
        translationBuilder.add(tmwItems.XIANMAO_ITEM, "仙茅");
        translationBuilder.add(tmwItems.BAIXIANMAO_ITEM, "百年仙茅");
        translationBuilder.add(tmwItems.QIANXIANMAO_ITEM, "千年仙茅");
        translationBuilder.add(tmwItems.WANXIANMAO_ITEM, "万年仙茅");
        translationBuilder.add(tmwItems.XUDUAN_SEED, "续断种子");
        translationBuilder.add(tmwItems.XUDUAN_ITEM, "续断");
        translationBuilder.add(tmwItems.BAIXUDUAN_ITEM, "百年续断");
        translationBuilder.add(tmwItems.QIANXUDUAN_ITEM, "千年续断");
        translationBuilder.add(tmwItems.WANXUDUAN_ITEM, "万年续断");
        translationBuilder.add(tmwItems.SUOYANG_SEED, "锁阳种子");
        translationBuilder.add(tmwItems.SUOYANG_ITEM, "锁阳");
        translationBuilder.add(tmwItems.BAISUOYANG_ITEM, "百年锁阳");
        translationBuilder.add(tmwItems.QIANSUOYANG_ITEM, "千年锁阳");
        translationBuilder.add(tmwItems.WANSUOYANG_ITEM, "万年锁阳");
        translationBuilder.add(tmwItems.DANGGUI_SEED, "当归种子");
        translationBuilder.add(tmwItems.DANGGUI_ITEM, "当归");
        translationBuilder.add(tmwItems.BAIDANGGUI_ITEM, "百年当归");
        translationBuilder.add(tmwItems.QIANDANGGUI_ITEM, "千年当归");
        translationBuilder.add(tmwItems.WANDANGGUI_ITEM, "万年当归");
        translationBuilder.add(tmwItems.DIHUANG_SEED, "地黄种子");
        translationBuilder.add(tmwItems.DIHUANG_ITEM, "地黄");
        translationBuilder.add(tmwItems.BAIDIHUANG_ITEM, "百年地黄");
        translationBuilder.add(tmwItems.QIANDIHUANG_ITEM, "千年地黄");
        translationBuilder.add(tmwItems.WANDIHUANG_ITEM, "万年地黄");
        translationBuilder.add(tmwItems.HESHOUWU_SEED, "何首乌种子");
        translationBuilder.add(tmwItems.HESHOUWU_ITEM, "何首乌");
        translationBuilder.add(tmwItems.BAIHESHOUWU_ITEM, "百年何首乌");
        translationBuilder.add(tmwItems.QIANHESHOUWU_ITEM, "千年何首乌");
        translationBuilder.add(tmwItems.WANHESHOUWU_ITEM, "万年何首乌");
        translationBuilder.add(tmwItems.SHASHEN_SEED, "沙参种子");
        translationBuilder.add(tmwItems.SHASHEN_ITEM, "沙参");
        translationBuilder.add(tmwItems.BAISHASHEN_ITEM, "百年沙参");
        translationBuilder.add(tmwItems.QIANSHASHEN_ITEM, "千年沙参");
        translationBuilder.add(tmwItems.WANSHASHEN_ITEM, "万年沙参");
        translationBuilder.add(tmwItems.BAIHE_SEED, "百合种子");
        translationBuilder.add(tmwItems.BAIHE_ITEM, "百合");
        translationBuilder.add(tmwItems.BAIBAIHE_ITEM, "百年百合");
        translationBuilder.add(tmwItems.QIANBAIHE_ITEM, "千年百合");
        translationBuilder.add(tmwItems.WANBAIHE_ITEM, "万年百合");
        translationBuilder.add(tmwItems.YUZHU_SEED, "玉竹种子");
        translationBuilder.add(tmwItems.YUZHU_ITEM, "玉竹");
        translationBuilder.add(tmwItems.BAIYUZHU_ITEM, "百年玉竹");
        translationBuilder.add(tmwItems.QIANYUZHU_ITEM, "千年玉竹");
        translationBuilder.add(tmwItems.WANYUZHU_ITEM, "万年玉竹");
        translationBuilder.add(tmwItems.MOHANLIAN_SEED, "墨旱莲种子");
        translationBuilder.add(tmwItems.MOHANLIAN_ITEM, "墨旱莲");
        translationBuilder.add(tmwItems.BAIMOHANLIAN_ITEM, "百年墨旱莲");
        translationBuilder.add(tmwItems.QIANMOHANLIAN_ITEM, "千年墨旱莲");
        translationBuilder.add(tmwItems.WANMOHANLIAN_ITEM, "万年墨旱莲");
        translationBuilder.add(tmwItems.FULING_SEED, "茯苓种子");
        translationBuilder.add(tmwItems.FULING_ITEM, "茯苓");
        translationBuilder.add(tmwItems.BAIFULING_ITEM, "百年茯苓");
        translationBuilder.add(tmwItems.QIANFULING_ITEM, "千年茯苓");
        translationBuilder.add(tmwItems.WANFULING_ITEM, "万年茯苓");
        translationBuilder.add(tmwItems.QINGYUNZHU_SEED, "青云竹种子");
        translationBuilder.add(tmwItems.QINGYUNZHU_ITEM, "青云竹");
        translationBuilder.add(tmwItems.BAIQINGYUNZHU_ITEM, "百年青云竹");
        translationBuilder.add(tmwItems.QIANQINGYUNZHU_ITEM, "千年青云竹");
        translationBuilder.add(tmwItems.WANQINGYUNZHU_ITEM, "万年青云竹");

        // These two bamboo products have the four age tiers but no seed entry.
        translationBuilder.add(tmwItems.ZHURU_ITEM, "竹茹");
        translationBuilder.add(tmwItems.BAIZHURU_ITEM, "百年竹茹");
        translationBuilder.add(tmwItems.QIANZHURU_ITEM, "千年竹茹");
        translationBuilder.add(tmwItems.WANZHURU_ITEM, "万年竹茹");
        translationBuilder.add(tmwItems.ZHULI_ITEM, "竹沥");
        translationBuilder.add(tmwItems.BAIZHULI_ITEM, "百年竹沥");
        translationBuilder.add(tmwItems.QIANZHULI_ITEM, "千年竹沥");
        translationBuilder.add(tmwItems.WANZHULI_ITEM, "万年竹沥");

        // Blocks go through the block overload, which derives each key from the block's
        // registration.
        translationBuilder.add(tmwBlocks.SOUL_STONE, "魂绕之石");
        translationBuilder.add(tmwBlocks.LING_STONE_ORE, "灵石矿");
        translationBuilder.add(tmwBlocks.MANACHEST_BLOCK, "灵盅");
        translationBuilder.add(tmwBlocks.SOULGRASS, "魂草");
        translationBuilder.add(tmwBlocks.PRIMARY_ARRAYEYE_BLOCK, "初级阵眼");
        translationBuilder.add(tmwBlocks.CALABASH, "葫芦");
        translationBuilder.add(tmwBlocks.ARRAY_SIT_BLOCK, "法阵基座");
        // The refinery has core, base, top and whole-block entries, each a separate block needing
        // its own name.
        translationBuilder.add(tmwBlocks.MANAPLANTREFINERYCORE_BLOCK, "灵植精炼炉核心");
        translationBuilder.add(tmwBlocks.MANAPLANTREFINERYDEEP_BLOCK, "灵植精炼炉底座");
        translationBuilder.add(tmwBlocks.MANAPLANTREFINERYTOP_BLOCK, "灵植精炼炉顶部");
        translationBuilder.add(tmwBlocks.MANAPLANTREFINERY_BLOCK, "灵植精炼炉");
        translationBuilder.add(tmwBlocks.LING_WOODEN_LOG, "蕴灵木");
        translationBuilder.add(tmwBlocks.LING_WOODEN_PLANKS, "蕴灵木板");
        translationBuilder.add(tmwBlocks.MULBERRY_LOG, "桑树原木");
        translationBuilder.add(tmwBlocks.MULBERRY_PLANKS, "桑树木板");
        translationBuilder.add(tmwBlocks.MULBERRY_LEAVES, "桑树树叶");
        translationBuilder.add(tmwBlocks.MULBERRY_SAPLING, "桑树树苗");
        translationBuilder.add(tmwBlocks.QIANKUNZHENXUN_BLOCK, "乾坤震巽台");
        translationBuilder.add(tmwBlocks.LINGTAI_STONE, "蕴灵石");

        // Earth-vein suppression stone and the mid-grade array eye, which the mining and
        // ship-inlay usage lines name as required.
        translationBuilder.add(tmwBlocks.DIMAI_YISHI, "地脉抑石");
        translationBuilder.add(tmwBlocks.SECOND_ARRAYEYE_BLOCK, "中级阵眼");

        // Workstations and machines; the alchemy furnace's tooltip further down states a −30 %
        // success rate.
        translationBuilder.add(tmwBlocks.CRAFTINGARRAYDIAGRAM_BLOCK, "阵图绘制台");
        translationBuilder.add(tmwBlocks.EXERCISESIT_BLOCK, "悟道台");
        translationBuilder.add(tmwBlocks.LIANDANLU, "没有灵性的炼丹炉");
        translationBuilder.add(tmwBlocks.NOFUELFURNACE, "火灵力加持的熔炉");
        translationBuilder.add(tmwBlocks.FULU_BLOCK, "符箓绘制台");
        translationBuilder.add(tmwBlocks.LINGTRANSF, "灵力纯化器");
        translationBuilder.add(tmwBlocks.FULUCOPY_BLOCK, "符箓抄写台");
        translationBuilder.add(tmwBlocks.FORGE_FACTORY_BLOCK, "锻造工厂");
        translationBuilder.add(tmwBlocks.BASIC_FORGE_BLOCK, "锻造炉");
        translationBuilder.add(tmwBlocks.YULING_BLOCK, "驭灵台");
        translationBuilder.add(tmwBlocks.CORE_BLOCK, "飞舟核心");

        // The charging station's tooltip and mana line sit under
        // tip.item.basic_wireless_charge_station*.
        translationBuilder.add(tmwBlocks.BASIC_WIRELESS_CHARGE_STATION_BLOCK, "基础无线充能基站");
        translationBuilder.add(tmwBlocks.SOAKING_BARREL, "浸泡桶");
        // The one-minute soak time in this tooltip is literal text.
        translationBuilder.add("tip.block.soaking_barrel", "放入纸并注入灵液，浸泡一分钟后即可取出蕴灵纸");
        // Crop blocks for the herbs, one per age tier, with the same text as the matching items.
        // Ginseng runs upward from the base tier and every herb after it runs downward; order does
        // not affect the keys.
        translationBuilder.add(tmwBlocks.RENSHEN, "人参");
        translationBuilder.add(tmwBlocks.BAIRENSHEN, "百年人参");
        translationBuilder.add(tmwBlocks.QIANRENSHEN, "千年人参");
        translationBuilder.add(tmwBlocks.WANRENSHEN, "万年人参");
        translationBuilder.add(tmwBlocks.WANDONGCHONGXIACAO, "万年冬虫夏草");
        translationBuilder.add(tmwBlocks.QIANDONGCHONGXIACAO, "千年冬虫夏草");
        translationBuilder.add(tmwBlocks.BAIDONGCHONGXIACAO, "百年冬虫夏草");
        translationBuilder.add(tmwBlocks.DONGCHONGXIACAO, "冬虫夏草");
        translationBuilder.add(tmwBlocks.WANHUANGQI, "万年黄芪");
        translationBuilder.add(tmwBlocks.QIANHUANGQI, "千年黄芪");
        translationBuilder.add(tmwBlocks.BAIHUANGQI, "百年黄芪");
        translationBuilder.add(tmwBlocks.HUANGQI, "黄芪");
        translationBuilder.add(tmwBlocks.WANBAIZHU, "万年白术");
        translationBuilder.add(tmwBlocks.QIANBAIZHU, "千年白术");
        translationBuilder.add(tmwBlocks.BAIBAIZHU, "百年白术");
        translationBuilder.add(tmwBlocks.BAIZHU, "白术");
        translationBuilder.add(tmwBlocks.WANSHANYAO, "万年山药");
        translationBuilder.add(tmwBlocks.QIANSHANYAO, "千年山药");
        translationBuilder.add(tmwBlocks.BAISHANYAO, "百年山药");
        translationBuilder.add(tmwBlocks.SHANYAO, "山药");
        translationBuilder.add(tmwBlocks.WANGANCAO, "万年甘草");
        translationBuilder.add(tmwBlocks.QIANGANCAO, "千年甘草");
        translationBuilder.add(tmwBlocks.BAIGANCAO, "百年甘草");
        translationBuilder.add(tmwBlocks.GANCAO, "甘草");
        translationBuilder.add(tmwBlocks.WANHONGJINGTIAN, "万年红景天");
        translationBuilder.add(tmwBlocks.QIANHONGJINGTIAN, "千年红景天");
        translationBuilder.add(tmwBlocks.BAIHONGJINGTIAN, "百年红景天");
        translationBuilder.add(tmwBlocks.HONGJINGTIAN, "红景天");
        translationBuilder.add(tmwBlocks.WANXIANLINGPI, "万年仙灵脾");
        translationBuilder.add(tmwBlocks.QIANXIANLINGPI, "千年仙灵脾");
        translationBuilder.add(tmwBlocks.BAIXIANLINGPI, "百年仙灵脾");
        translationBuilder.add(tmwBlocks.XIANLINGPI, "仙灵脾");
        translationBuilder.add(tmwBlocks.WANXIANMAO, "万年仙茅");
        translationBuilder.add(tmwBlocks.QIANXIANMAO, "千年仙茅");
        translationBuilder.add(tmwBlocks.BAIXIANMAO, "百年仙茅");
        translationBuilder.add(tmwBlocks.XIANMAO, "仙茅");
        translationBuilder.add(tmwBlocks.WANXUDUAN, "万年续断");
        translationBuilder.add(tmwBlocks.QIANXUDUAN, "千年续断");
        translationBuilder.add(tmwBlocks.BAIXUDUAN, "百年续断");
        translationBuilder.add(tmwBlocks.XUDUAN, "续断");
        translationBuilder.add(tmwBlocks.WANSUOYANG, "万年锁阳");
        translationBuilder.add(tmwBlocks.QIANSUOYANG, "千年锁阳");
        translationBuilder.add(tmwBlocks.BAISUOYANG, "百年锁阳");
        translationBuilder.add(tmwBlocks.SUOYANG, "锁阳");
        translationBuilder.add(tmwBlocks.WANDANGGUI, "万年当归");
        translationBuilder.add(tmwBlocks.QIANDANGGUI, "千年当归");
        translationBuilder.add(tmwBlocks.BAIDANGGUI, "百年当归");
        translationBuilder.add(tmwBlocks.DANGGUI, "当归");
        translationBuilder.add(tmwBlocks.WANDIHUANG, "万年地黄");
        translationBuilder.add(tmwBlocks.QIANDIHUANG, "千年地黄");
        translationBuilder.add(tmwBlocks.BAIDIHUANG, "百年地黄");
        translationBuilder.add(tmwBlocks.DIHUANG, "地黄");
        translationBuilder.add(tmwBlocks.WANHESHOUWU, "万年何首乌");
        translationBuilder.add(tmwBlocks.QIANHESHOUWU, "千年何首乌");
        translationBuilder.add(tmwBlocks.BAIHESHOUWU, "百年何首乌");
        translationBuilder.add(tmwBlocks.HESHOUWU, "何首乌");
        translationBuilder.add(tmwBlocks.WANSHASHEN, "万年沙参");
        translationBuilder.add(tmwBlocks.QIANSHASHEN, "千年沙参");
        translationBuilder.add(tmwBlocks.BAISHASHEN, "百年沙参");
        translationBuilder.add(tmwBlocks.SHASHEN, "沙参");
        translationBuilder.add(tmwBlocks.WANBAIHE, "万年百合");
        translationBuilder.add(tmwBlocks.QIANBAIHE, "千年百合");
        translationBuilder.add(tmwBlocks.BAIBAIHE, "百年百合");
        translationBuilder.add(tmwBlocks.BAIHE, "百合");
        translationBuilder.add(tmwBlocks.WANYUZHU, "万年玉竹");
        translationBuilder.add(tmwBlocks.QIANYUZHU, "千年玉竹");
        translationBuilder.add(tmwBlocks.BAIYUZHU, "百年玉竹");
        translationBuilder.add(tmwBlocks.YUZHU, "玉竹");
        translationBuilder.add(tmwBlocks.WANMOHANLIAN, "万年墨旱莲");
        translationBuilder.add(tmwBlocks.QIANMOHANLIAN, "千年墨旱莲");
        translationBuilder.add(tmwBlocks.BAIMOHANLIAN, "百年墨旱莲");
        translationBuilder.add(tmwBlocks.MOHANLIAN, "墨旱莲");
        translationBuilder.add(tmwBlocks.WANFULING, "万年茯苓");
        translationBuilder.add(tmwBlocks.QIANFULING, "千年茯苓");
        translationBuilder.add(tmwBlocks.BAIFULING, "百年茯苓");
        translationBuilder.add(tmwBlocks.FULING, "茯苓");
        translationBuilder.add(tmwBlocks.WANQINGYUNZHU, "万年青云竹");
        translationBuilder.add(tmwBlocks.QIANQINGYUNZHU, "千年青云竹");
        translationBuilder.add(tmwBlocks.BAIQINGYUNZHU, "百年青云竹");
        translationBuilder.add(tmwBlocks.QINGYUNZHU, "青云竹");



        // Owner line for bound items, taking the owner as %1$s.
        translationBuilder.add("tip.item.master", "所有者：%1$s");
        translationBuilder.add("tmw.tool.ringtitle", "小储物戒");
        // Item flavor tooltips on literal tip.item.* keys; the ling_stone entry is a single word.
        translationBuilder.add("tip.item.soul", "饱含怨念的魂魄，传言只有在具有灵智的生物饱受折磨后才会凝聚成形");
        translationBuilder.add("tip.item.ling_stone", "经典");
        translationBuilder.add("tip.item.medium_density_ling_stone", "压缩后的灵石，灵力更加凝实");
        translationBuilder.add("tip.item.high_density_ling_stone", "极度凝练的灵石，蕴含磅礴灵力");
        // Heading that precedes the task chain listed on the golem egg's tooltip.
        translationBuilder.add("tip.item.lowtiergolemegg.task_chain", "已铭刻驭灵任务链：");
        translationBuilder.add("tip.item.soul_sword", "将魂魄封印在水晶里，这或许是一个伟大的尝试");
        translationBuilder.add("tip.item.energy_block", "只要把有灵力的物品放进去就可以提取纯净灵力的“灵力发电机”");
        // Energy-block mana line; like the charging-station line below it takes the current amount
        // as %1$s.
        translationBuilder.add("tip.item.energy_block_energyStorage", "灵力值： %1$s");
        translationBuilder.add("tip.item.basic_wireless_charge_station", "自动为附近 2 格内的生物补充基础灵力的“无线充能基站”");
        // Only the current amount is an argument; the capacity of 500 is fixed in the string.
        translationBuilder.add("tip.item.basic_wireless_charge_station_mana", "灵力值： %1$s / 500");
        translationBuilder.add("tip.item.soul_grass_item", "此草幼苗时期在微风中宛如飘在空中的魂魄，因此而得名。或许。。。真有亡魂寄宿其中");
        translationBuilder.add("tip.item.primary_array_eye_block", "入门级别的阵眼，但有用");
        translationBuilder.add("tip.item.liandanlu", "最低级的炼丹炉，成功率：-30%");
        // Learning progress: the tooltip line and the chat message each take the amount as %1$s.
        translationBuilder.add("tmw.item.learnprocess", "学习进度： %1$s");
        translationBuilder.add("tmw.item.learnprocess.message", "增加学习进度： %1$s");


        // Two arguments: years of lifespan spent as %1$s, remaining years as %2$s; the agefree
        // line is shown instead when nothing is spent.
        translationBuilder.add("tmw.item.learn.agecost", "参悟消耗寿元 %1$s 年，剩余寿元 %2$s 年");
        translationBuilder.add("tmw.item.learn.agefree", "悟性护佑，本次参悟未消耗寿元");




        // Node distance readout for the crafting diagram; the second line gives the order
        // materials are read, X then Z.
        translationBuilder.add("tmw.item.diagram.crafting", "节点距离： %1$s");
        translationBuilder.add("tmw.item.diagram.crafting2", "物品读取顺序:X增长，Z增长");
        // Warns that the binding formation binds items to the player nearest the array eye.
        translationBuilder.add("tmw.item.diagram.setitemmasterandmana", "注意：此阵法会将物品认主为离阵眼最近的玩家");


        // Diagram usage lines carry numbered suffixes, usage1, usage2 and so on, and each line is
        // its own key. The figures in them (5 metal and 1 water, night only) are literal text.
        translationBuilder.add("tmw.item.diagram.soulsword.usage1", "仅在夜晚启动：施法者自身消耗金灵力5点、水灵力1点，不足时改扣生命值");
        // States a 15-block radius around the array eye and a 100-mana requirement.
        translationBuilder.add("tmw.item.diagram.soulsword.usage2", "阵眼四周15格内需凑足100点灵力，不足时会击杀范围内村民并向附近玩家索取");
        // Pedestals 10 blocks away in each cardinal direction, one soul remnant each, and a
        // diamond sword in the eye's item slot.
        translationBuilder.add("tmw.item.diagram.soulsword.usage3", "阵眼东、南、西、北各10格放置法阵基座，每个基座放入1个含冤残魂；阵眼物品槽放入钻石剑");
        translationBuilder.add("tmw.item.diagram.soulsword.usage4", "启动后约20秒在阵眼输出槽得到冤魂之剑，期间会降雨、召唤持剑僵尸并降下雷击");
        translationBuilder.add("tmw.item.diagram.setmaster.usage1", "将待认主物品放入阵眼物品槽，施法者消耗10点金灵力");
        // A contested binding is decided by the difference between both players' mana caps; on
        // failure the item stays in its slot.
        translationBuilder.add("tmw.item.diagram.setmaster.usage2", "物品已被他人认主时，按双方灵力上限之差判定能否夺主，失败则物品原样留在物品槽");
        translationBuilder.add("tmw.item.diagram.setmaster.usage3", "认主成功后物品转入阵眼输出槽");
        // Node distance runs 1 to 64. The cost of 2 × distance means distance 3 costs 6 mana,
        // drawn from output blocks at the eye's corners 3 + 5 = 8 blocks away.
        translationBuilder.add("tmw.item.diagram.crafting.usage1", "手持右键调整节点距离（1~64），该距离即3×3节点网格的间距");
        translationBuilder.add("tmw.item.diagram.crafting.usage2", "按3×3合成配方在节点处摆放法阵基座或阵眼，并放入对应材料");
        translationBuilder.add("tmw.item.diagram.crafting.usage3", "每次合成消耗 2×节点距离 点灵力，从阵眼四角（节点距离+5格）的灵力输出方块抽取");
        // Each node gives up one material per craft, and the product reaches the output slot after
        // 5 seconds.
        translationBuilder.add("tmw.item.diagram.crafting.usage4", "合成成功后各节点各消耗1个材料，5秒后产物存入阵眼输出槽");
        translationBuilder.add("tmw.item.diagram.mining.usage1", "需搭配中级阵眼使用");
        // The last two recorded coordinates, each within 5 blocks, mark opposite corners of the
        // mining area; sneak-right-click clears the record.
        translationBuilder.add("tmw.item.diagram.mining.usage2", "右键记录5格内的方块坐标，以最后两个坐标作为采掘区域对角；潜行右键清空记录");
        // With mana each point breaks a block ahead of schedule; without it the rate is one block
        // every 0.5 seconds.
        translationBuilder.add("tmw.item.diagram.mining.usage3", "阵眼四角5格放置灵力输出方块可加速：每点灵力提前破坏一个方块，否则每0.5秒破坏一个");
        translationBuilder.add("tmw.item.diagram.mining.usage4", "掉落物优先送入阵眼四周5格法阵基座外侧的箱子，基座内物品可作为掉落物白名单");
        // Start and end coordinate readouts, each taking a position as %1$s.
        translationBuilder.add("tmw.item.diagram.mining.pos_start", "开始坐标：%1$s");
        translationBuilder.add("tmw.item.diagram.mining.pos_end", "结束坐标：%1$s");
        // The first three recorded positions are intake points and the fourth is the output.
        translationBuilder.add("tmw.item.diagram.manaharvester.usage1", "右键方块依次记录坐标：前3个为汲取点，第4个为输出点；潜行右键清空记录");
        // Each intake point absorbs at most one mana-bearing drop within 2 blocks per round.
        translationBuilder.add("tmw.item.diagram.manaharvester.usage2", "汲取点周围2格内含灵力的掉落物会被吸收，每轮每个汲取点最多吸收1个");
        translationBuilder.add("tmw.item.diagram.manaharvester.usage3", "输出点可为灵盅、灵力输出方块或灵力纯化器（注入其下方方块的五行灵力）");
        // Every coordinate must be under 16 blocks from the eye, and the out_of_range message
        // passes the eye's position as %1$s.
        translationBuilder.add("tmw.item.diagram.manaharvester.usage4", "所有坐标与阵眼的距离须小于16格，每0.5秒执行一次汲取");
        translationBuilder.add("tmw.item.diagram.manaharvester.pos_input", "能量输入坐标：%1$s");
        translationBuilder.add("tmw.item.diagram.manaharvester.pos_output", "能量输出坐标：%1$s");
        translationBuilder.add("tmw.item.diagram.manaharvester.out_of_range", "输入与输出坐标必须与阵眼距离小于16，阵眼：%1$s");
        // Sneak-right-click sets the input source from the block underfoot; a plain right-click
        // opens the output configuration screen, whose title and amount label follow.
        translationBuilder.add("tmw.item.diagram.manadistributor.usage1", "潜行右键：将脚下坐标设为灵力输入源坐标");
        translationBuilder.add("tmw.item.diagram.manadistributor.usage2", "直接右键：打开配置界面，添加输出坐标及每次的灵力需求量");
        translationBuilder.add("tmw.item.diagram.manadistributor.usage3", "输入源须为可输出灵力的方块（如灵盅），输出目标可为灵盅、灵力纯化器等，均须在阵眼10格内");
        // Ten mana per round at two rounds per second caps the transfer at 20 mana per second by
        // this text.
        translationBuilder.add("tmw.item.diagram.manadistributor.usage4", "每0.5秒传输一轮，单轮最多抽取10点灵力，按需求量依次分配");
        translationBuilder.add("tmw.item.diagram.manadistributor.pos_input", "能量输入坐标：%1$s");
        translationBuilder.add("tmw.item.diagram.manadistributor.screen.config_title", "编辑输出坐标");
        translationBuilder.add("tmw.item.diagram.manadistributor.screen.amount", "数量");
        // The lumber formation reads its mana input coordinate from a sneak-right-click on an
        // output block.
        translationBuilder.add("tmw.item.diagram.lumber.usage1", "潜行右键一个可输出灵力的方块（如灵盅），将其记为灵力输入坐标");
        // With the storing step in the next line, this text gives 5 mana every 10 seconds plus 5
        // every 15 seconds, 30 + 20 = 50 mana per minute.
        translationBuilder.add("tmw.item.diagram.lumber.usage2", "每10秒消耗5点灵力，砍伐阵眼水平20格内、与阵眼同高的原木，并连锁砍倒相连的同类原木");
        translationBuilder.add("tmw.item.diagram.lumber.usage3", "每15秒再消耗5点灵力，将周围掉落物按白名单存入阵基下方的容器");
        // Whitelist pedestals sit 25 blocks out at the northeast and southwest corners. A matching
        // item goes only to its pedestal's container, northeast first; unmatched items go to an
        // empty pedestal's container, northeast before southwest.
        translationBuilder.add("tmw.item.diagram.lumber.usage4", "东北/西南角25格处的阵基内物品为其下方容器的白名单；匹配白名单时只存入匹配阵基的容器（东北优先），无匹配时存入空阵基的容器（先东北后西南），都不可用则忽略");
        // Saplings in the eye's slot are replanted, four at once for a 2×2 trunk.
        translationBuilder.add("tmw.item.diagram.lumber.usage5", "阵眼物品槽放入树苗后，砍伐原木会自动补种；大型丛林树、大型云杉树的2×2根基会补种4棵树苗");
        translationBuilder.add("tmw.item.diagram.lumber.pos_mana", "灵力输入坐标：%1$s");
        // A sneak-right-click adds a creature type to the whitelist and a plain right-click to the
        // blacklist; the blacklist always wins.
        translationBuilder.add("tmw.item.diagram.gather.usage1", "潜行右键生物：将其类型加入白名单；直接右键生物：将其类型加入黑名单");
        translationBuilder.add("tmw.item.diagram.gather.usage2", "白名单非空时只牵引白名单内的生物，黑名单内的生物永不牵引");
        translationBuilder.add("tmw.item.diagram.gather.usage3", "每10秒牵引一次并持续2秒，牵引阵眼水平20格内、与阵眼同高的生物");
        // One mana per tick is 20 per second while active, drawn from output blocks 25 blocks out
        // in each cardinal direction.
        translationBuilder.add("tmw.item.diagram.gather.usage4", "需在阵眼正东/南/西/北各25格放置可输出灵力的方块，每刻消耗1点灵力才会生效");
        translationBuilder.add("tmw.item.diagram.gather.whitelist", "白名单：%1$s");
        translationBuilder.add("tmw.item.diagram.gather.blacklist", "黑名单：%1$s");
        translationBuilder.add("tmw.item.diagram.gather.added_whitelist", "已将 %1$s 加入白名单");
        translationBuilder.add("tmw.item.diagram.gather.added_blacklist", "已将 %1$s 加入黑名单");
        // Barrier setup: the whitelist holds both creature types and single individuals, and the
        // holder of the diagram is always allowed.
        translationBuilder.add("tmw.item.diagram.barrier.usage1", "潜行+右键：将准星瞄准的生物【类型】加入白名单");
        translationBuilder.add("tmw.item.diagram.barrier.usage2", "右键：打开配置界面（设置结界半径 + 白名单）");
        translationBuilder.add("tmw.item.diagram.barrier.usage3", "潜行右键生物：将该生物个体加入白名单；阵图持有者始终在白名单内");
        translationBuilder.add("tmw.item.diagram.barrier.usage4", "结界每秒扫描一次，将结界内非白名单生物传送到结界外；需在阵眼正东/南/西/北各25格放置可输出灵力的方块");
        // Per round the cost is radius ÷ 50 + 5 per teleported creature: radius 100 with three
        // creatures moved costs 2 + 15 = 17.
        translationBuilder.add("tmw.item.diagram.barrier.usage5", "每轮消耗灵力 = 结界半径÷50 + 5×被传送生物数，灵力不足则本轮不生效");
        translationBuilder.add("tmw.item.diagram.barrier.radius", "结界半径：%1$s");
        translationBuilder.add("tmw.item.diagram.barrier.whitelist", "白名单：%1$s");
        // Whitelist entries are shown by kind, type or individual, with the value as %1$s.
        translationBuilder.add("tmw.item.diagram.barrier.whitelist_type", "类型:%1$s");
        translationBuilder.add("tmw.item.diagram.barrier.whitelist_uuid", "个体:%1$s");
        translationBuilder.add("tmw.item.diagram.barrier.added_type", "已将类型 %1$s 加入白名单");
        // The individual message takes two arguments, a display value as %1$s and an identifier as
        // %2$s.
        translationBuilder.add("tmw.item.diagram.barrier.added_uuid", "已将个体 %1$s(%2$s) 加入白名单");
        translationBuilder.add("tmw.item.diagram.barrier.no_target", "未瞄准任何生物");
        // Barrier screen titles and button and field labels.
        translationBuilder.add("tmw.item.diagram.barrier.screen_title", "阵图：结界");
        translationBuilder.add("tmw.item.diagram.barrier.screen.config_title", "阵图：结界配置");
        translationBuilder.add("tmw.item.diagram.barrier.screen.apply", "设置");
        translationBuilder.add("tmw.item.diagram.barrier.screen.add", "添加");
        translationBuilder.add("tmw.item.diagram.barrier.screen.radius", "结界半径");
        translationBuilder.add("tmw.item.diagram.barrier.screen.entity_type", "生物类型");
        translationBuilder.add("tmw.item.diagram.barrier.screen.entity_uuid", "生物UUID");
        // Right-click records the current player as holder; sneak-right-click clears the holder.
        translationBuilder.add("tmw.item.diagram.xinfeng.usage1", "右键：记录当前玩家为持有者；潜行右键：清空持有者记录");
        // Starting draws 10 mana from output blocks at the eye's four corners 5 blocks away;
        // keeping the array running then costs 1 per second.
        translationBuilder.add("tmw.item.diagram.xinfeng.usage2", "启动时持有者需在线，并从阵眼四角5格的灵力输出方块抽取10点灵力");
        translationBuilder.add("tmw.item.diagram.xinfeng.usage3", "启动后持有者获得「剑阵操控者」效果，此后每秒消耗1点灵力维持，灵力不足则剑阵停止");
        // Holder readout and the chat feedback for recording, clearing and the two mana failures.
        translationBuilder.add("tmw.item.diagram.xinfeng.holder", "持有者：%1$s");
        translationBuilder.add("tmw.item.diagram.xinfeng.holder_none", "未记录持有者");
        translationBuilder.add("tmw.item.diagram.xinfeng.cleared", "辛风剑阵：已清空持有者记录");
        translationBuilder.add("tmw.item.diagram.xinfeng.recorded", "辛风剑阵：已记录持有者 %1$s");
        translationBuilder.add("tmw.item.diagram.xinfeng.start_fail", "辛风剑阵：启动灵力不足");
        translationBuilder.add("tmw.item.diagram.xinfeng.maintain_fail", "辛风剑阵：维持灵力不足，剑阵停止");
        // A sneak-right-click on a block adds an accessory input coordinate, and a plain
        // right-click clears them.
        translationBuilder.add("tmw.item.diagram.addaccessory.usage1", "潜行右键方块：追加一个配件输入坐标；直接右键方块：清空已记录的坐标");
        // Cost is 50 per recorded coordinate: three inputs need 150 mana from the corner output
        // blocks 9 blocks out.
        translationBuilder.add("tmw.item.diagram.addaccessory.usage2", "从东南、东北、西南、西北角处的灵力输出方块中抽取50*坐标数量的灵力");
        translationBuilder.add("tmw.item.diagram.addaccessory.usage3", "灵力输出方块须位于阵眼四角各9格处，各输入坐标与阵眼的距离不得超过10格");
        // Armor gets its accessory in the armor slot and anything else in the weapon slot, settled
        // once per second.
        translationBuilder.add("tmw.item.diagram.addaccessory.usage4", "每秒结算一次：护具注入护具配件槽，其余物品注入武器配件槽，成功后产物进入阵眼输出槽");
        translationBuilder.add("tmw.item.diagram.addaccessory.pos", "第%1$s个配件输入坐标：%2$s");
        // Takes the diagram as %1$s; the 10-block limit is fixed text.
        translationBuilder.add("tmw.item.diagram.addaccessory.too_far", "阵眼与%1$s 阵图记录距离超出10格");
        // Mana source 5 blocks west, pedestal 8 blocks east of the eye.
        translationBuilder.add("tmw.item.diagram.repair.usage1", "阵眼西方5格放置灵力源，东方8格放置法阵基座");
        translationBuilder.add("tmw.item.diagram.repair.usage2", "基座中放入武器主材，阵眼放入待修复武器");
        // A weapon missing 100 durability regains 50 from one material, then 10 seconds at 5 per
        // second for 50 mana, by this text.
        translationBuilder.add("tmw.item.diagram.repair.usage3", "首次消耗1个武器主材可修复50点耐久，之后每秒消耗5点灵力修复5点耐久，修满自动停止");
        // Earth mana a plain-matter core needs before it becomes usable, passed as %1$s.
        translationBuilder.add("tmw.item.diagram.nondiagramcore.need_mana", "需要通过注灵术消耗 %1$s 点土灵力附灵");
        // Kill count shown on swords as %1$s.
        translationBuilder.add("tip.item.killcount", "剑意：%1$s");
        // The spacing limit between neighboring airships is passed in as %1$s, not written into
        // the text.
        translationBuilder.add("tip.item.ling_gang_chain", "手持后依次右键多艘小型飞船把它们编成一列（相邻两艘的间距必须小于 %1$s 格），再潜行右键空地即可串成一条锁链；相邻两艘飞船始终被拉在固定距离内。");
        translationBuilder.add("tip.item.ling_gang_chain.hint", "再次右键同一艘飞船可移出编组，潜行右键飞船可放弃编组；创造模式不消耗锁链");
        // Chain feedback: selected passes the current count, too_many the maximum and too_far the
        // spacing limit, each as %1$s.
        translationBuilder.add("tmw.chain.selected", "灵钢锁链：已编入 %1$s 艘飞船，继续右键添加，或潜行右键空地连接");
        translationBuilder.add("tmw.chain.cancelled", "灵钢锁链：已放弃当前编组");
        translationBuilder.add("tmw.chain.linked", "灵钢锁链：%1$s 艘飞船已串成一条锁链");
        translationBuilder.add("tmw.chain.already_chained", "灵钢锁链：其中有飞船已经与其他飞船相连");
        translationBuilder.add("tmw.chain.need_more", "灵钢锁链：至少需要两艘飞船才能连接");
        translationBuilder.add("tmw.chain.too_many", "灵钢锁链：一条锁链最多串 %1$s 艘飞船");
        translationBuilder.add("tmw.chain.too_far", "灵钢锁链：相邻两艘飞船的间距必须小于 %1$s 格，请让它们靠得更近");


        // Enchantment names use the enchantment.<namespace>.<path> layout, so this literal must
        // match the enchantment's identifier.
        translationBuilder.add("enchantment.tmw.malevolent_spirits_haunting", "冤魂缠绕");

        // Effect names go through the effect overload, so keys follow the effect registrations.
        translationBuilder.add(tmwEffect.S_EATSOUL, "冤魂附体");
        translationBuilder.add(tmwEffect.S_MagicImmunity, "法术免疫");
        translationBuilder.add(tmwEffect.S_ADDEARTHMANA_EFFECT, "炼化土灵力");
        translationBuilder.add(tmwEffect.S_ADDRANDOMMAXMANA_EFFECT, "随机炼化灵力");
        translationBuilder.add(tmwEffect.S_ADDFIREMANA_EFFECT, "炼化火灵力");
        translationBuilder.add(tmwEffect.S_ADDWOODENMANA_EFFECT, "炼化木灵力");
        translationBuilder.add(tmwEffect.S_ADDMETALMANA_EFFECT, "炼化金灵力");
        translationBuilder.add(tmwEffect.S_ADDWATERMANA_EFFECT, "炼化水灵力");
        translationBuilder.add(tmwEffect.S_REDUCEWOODENMANA_EFFECT, "消散木灵力");
        translationBuilder.add(tmwEffect.S_REDUCEFIREMANA_EFFECT, "消散火灵力");
        translationBuilder.add(tmwEffect.S_REDUCEEARTHMANA_EFFECT, "消散土灵力");
        translationBuilder.add(tmwEffect.S_REDUCEMETALMANA_EFFECT, "消散金灵力");
        translationBuilder.add(tmwEffect.S_REDUCEWATERMANA_EFFECT, "消散水灵力");
        translationBuilder.add(tmwEffect.S_JUQI, "聚气");
        translationBuilder.add(tmwEffect.S_FLAMESUOL, "烈焰焚身");
        translationBuilder.add(tmwEffect.S_EARTHPROTECTION, "石肤");
        translationBuilder.add(tmwEffect.S_METALPROTECTION, "金钟罩");
        translationBuilder.add(tmwEffect.S_SHOUYINEFFECT, "收引术");
        translationBuilder.add(tmwEffect.S_JUQIDANEFFECT, "突破练气");
        translationBuilder.add(tmwEffect.S_OREVISIONEFFECT, "寻龙诀");
        translationBuilder.add(tmwEffect.S_STYLEEFFECT, "遁术");
        translationBuilder.add(tmwEffect.S_MANABURST, "灵弹迸射");
        translationBuilder.add(tmwEffect.S_VITALISSCRIPTURE, "长生诀");
        translationBuilder.add(tmwEffect.S_SWORDARRAYCONTROLLER, "剑阵操控者");
        translationBuilder.add(tmwEffect.S_FLAMEBREATH, "炎息");
        translationBuilder.add(tmwEffect.S_SPRINGBREEZE, "春风决");

        // Effects tied to the mental methods and the main cultivation methods, in the same element
        // order as the cultivation entries.
        translationBuilder.add(tmwEffect.S_XINFAURGENT, "心法急迫");
        translationBuilder.add(tmwEffect.S_XINFAKILL, "心法杀戮");
        translationBuilder.add(tmwEffect.S_XINFAENDLESS, "心法生生不息");
        translationBuilder.add(tmwEffect.S_QIINTAKE, "引气入体");
        translationBuilder.add(tmwEffect.S_CHANGCHUN, "长春");
        translationBuilder.add(tmwEffect.S_YANXIN, "焰心");
        translationBuilder.add(tmwEffect.S_HOUTU, "厚土");
        translationBuilder.add(tmwEffect.S_DAGENG, "大庚");
        translationBuilder.add(tmwEffect.S_RUNWU, "润物");

        // Mental-method names use literal tmw.* keys; their descriptions use keys built by
        // XinFaList.getXinFaDescriptionKey.
        translationBuilder.add("tmw.xinfa_speed", "心法：急速");
        translationBuilder.add("tmw.xinfa_kill", "心法：杀戮");
        translationBuilder.add("tmw.xinfa_endless", "心法：生生不息");
        // Haste is refreshed every second for 1.5 seconds, with its level following the method
        // level up to V.
        translationBuilder.add(XinFaList.getXinFaDescriptionKey(XinFaList.XINFA_SPEED),
                "装备期间每秒刷新一次急迫，等级随心法等级提升（最高 V），持续 1.5 秒。\n无灵力消耗。");
        // The bonus is 5 % per level with no cap: level 4 adds 20 % to all damage by this text.
        translationBuilder.add(XinFaList.getXinFaDescriptionKey(XinFaList.XINFA_KILL),
                "装备期间造成的所有伤害提高 5% × 心法等级，无上限。\n无灵力消耗。");
        // Stacks grow by one per second up to 60, and taking damage resets them.
        translationBuilder.add(XinFaList.getXinFaDescriptionKey(XinFaList.XINFA_ENDLESS),
                "装备期间每秒累积 1 层气机（上限 60）；未受伤约 60 秒后进入「引气入体」，\n每秒随机恢复 1 点灵力。受到伤害时层数归零。\n无灵力消耗。");
        // Main cultivation names keyed by MainCultivationList constants; their descriptions use
        // getMainCultivationDescriptionKey.
        translationBuilder.add(MainCultivationList.CHANGCHUN_GONG, "主修功法：长春功");
        translationBuilder.add(MainCultivationList.YAN_SHEN_GONG, "主修功法：焰身功");
        translationBuilder.add(MainCultivationList.HOU_TU_GONG, "主修功法：厚土功");
        translationBuilder.add(MainCultivationList.DA_GENG_GONG, "主修功法：大庚功");
        translationBuilder.add(MainCultivationList.RUN_WU_GONG, "主修功法：润物功");
        // The five descriptions share one template and differ only in element. By this text, mana
        // cost reduction starts at 20 % and gains 10 % per layer to a 60 % cap, so the fifth layer
        // reaches the cap. The damage bonus starts at 10 % and gains 10 % per layer, reaching its
        // 100 % cap at the tenth layer.
        translationBuilder.add(MainCultivationList.getMainCultivationDescriptionKey(MainCultivationList.CHANGCHUN_GONG),
                "木系主修功法。\n木灵力消耗降低 20%，每提升一层再降低 10%，最高 60%；\n木属性攻击伤害提高 10%，每提升一层再提高 10%，最高 100%；\n受到的木属性伤害降低 10%，每提升一层再降低 10%，最高 100%。\n无灵力消耗。装备期间每 2 秒恢复 1–3 点木灵力；\n第二层自动解锁玄灵化物法与注灵术。");
        translationBuilder.add(MainCultivationList.getMainCultivationDescriptionKey(MainCultivationList.YAN_SHEN_GONG),
                "火系主修功法。\n火灵力消耗降低 20%，每提升一层再降低 10%，最高 60%；\n火属性攻击伤害提高 10%，每提升一层再提高 10%，最高 100%；\n受到的火属性伤害降低 10%，每提升一层再降低 10%，最高 100%。\n无灵力消耗。装备期间每 2 秒恢复 1–3 点火灵力；\n第二层自动解锁玄灵化物法与注灵术。");
        translationBuilder.add(MainCultivationList.getMainCultivationDescriptionKey(MainCultivationList.HOU_TU_GONG),
                "土系主修功法。\n土灵力消耗降低 20%，每提升一层再降低 10%，最高 60%；\n土属性攻击伤害提高 10%，每提升一层再提高 10%，最高 100%；\n受到的土属性伤害降低 10%，每提升一层再降低 10%，最高 100%。\n无灵力消耗。装备期间每 2 秒恢复 1–3 点土灵力；\n第二层自动解锁玄灵化物法与注灵术。");
        translationBuilder.add(MainCultivationList.getMainCultivationDescriptionKey(MainCultivationList.DA_GENG_GONG),
                "金系主修功法。\n金灵力消耗降低 20%，每提升一层再降低 10%，最高 60%；\n金属性攻击伤害提高 10%，每提升一层再提高 10%，最高 100%；\n受到的金属性伤害降低 10%，每提升一层再降低 10%，最高 100%。\n无灵力消耗。装备期间每 2 秒恢复 1–3 点金灵力；\n第二层自动解锁玄灵化物法与注灵术。");
        translationBuilder.add(MainCultivationList.getMainCultivationDescriptionKey(MainCultivationList.RUN_WU_GONG),
                "水系主修功法。\n水灵力消耗降低 20%，每提升一层再降低 10%，最高 60%；\n水属性攻击伤害提高 10%，每提升一层再提高 10%，最高 100%；\n受到的水属性伤害降低 10%，每提升一层再降低 10%，最高 100%。\n无灵力消耗。装备期间每 2 秒恢复 1–3 点水灵力；\n第二层自动解锁玄灵化物法与注灵术。");
        // The generic unlock message takes the method as %1$s and the spell count as %2$s. The
        // changchun variant names that method in its text and takes only the count.
        translationBuilder.add("tmw.maincultivation.unlock_spells", "%1$s突破至第二层，已自动解锁%2$s种法术");
        translationBuilder.add("tmw.changchun_gong.unlock_spells", "长春功突破至第二层，已自动解锁%1$s种法术");
        // Element labels for main cultivation methods, one per element.
        translationBuilder.add("tmw.maincultivation.element.wood", "木系主修功法");
        translationBuilder.add("tmw.maincultivation.element.fire", "火系主修功法");
        translationBuilder.add("tmw.maincultivation.element.earth", "土系主修功法");
        translationBuilder.add("tmw.maincultivation.element.metal", "金系主修功法");
        translationBuilder.add("tmw.maincultivation.element.water", "水系主修功法");
        translationBuilder.add("tmw.item.learn.no_mana", "无法参悟");
        // Key-binding category and key names reuse the same three labels as the slot names, under
        // separate keys.
        translationBuilder.add("key.category", "现代修真");
        translationBuilder.add("tmw.key.r", "天之道");
        translationBuilder.add("tmw.key.c", "地之法");
        translationBuilder.add("tmw.key.v", "人之术");
        translationBuilder.add("tmw.key.ctrl", "绑定按键");
        translationBuilder.add("tmw.slot.primary", "天之道");
        translationBuilder.add("tmw.slot.secondary", "地之法");
        translationBuilder.add("tmw.slot.utility", "人之术");


        // A literal key under the minecraft namespace following the villager profession naming
        // layout.
        translationBuilder.add("entity.minecraft.villager.sinister_freak", "阴森的怪人");
        // Entity names use the string returned by method_5882 on each entity type as the key;
        // spawn eggs are separate items with their own names.
        translationBuilder.add(tmwEntity.TREE_GARDENER_ENTITY_ENTITY_TYPE.method_5882(), "树妖");
        translationBuilder.add(tmwItems.TREEGARDENEREGG, "树妖刷怪蛋");
        translationBuilder.add(tmwEntity.FLAME_MAGMA_ENTITY_TYPE.method_5882(), "烈焰菇");
        translationBuilder.add(tmwItems.FLAMEMAGMAEGG, "烈焰菇刷怪蛋");
        translationBuilder.add(tmwEntity.BEAR_SPIRIT_ENTITY_TYPE.method_5882(), "熊妖");
        translationBuilder.add(tmwItems.BEARSPIRITEGG, "熊妖刷怪蛋");
        translationBuilder.add(tmwEntity.BLOOD_SILKWORM_ENTITY_TYPE.method_5882(), "血蚕");
        translationBuilder.add(tmwEntity.HAWK_ENTITY_TYPE.method_5882(), "鹰隼");
        translationBuilder.add(tmwItems.HAWKEGG, "鹰隼刷怪蛋");
        translationBuilder.add(tmwEntity.FISH_DEMON_ENTITY_TYPE.method_5882(), "鱼妖");
        translationBuilder.add(tmwItems.FISHDEMONEGG, "鱼妖刷怪蛋");
        translationBuilder.add(tmwEntity.XINFENG_SWORD_ENTITY_TYPE.method_5882(), "辛风飞剑");
        translationBuilder.add(tmwEntity.WOOD_SPIRIT_ENTITY_TYPE.method_5882(), "木灵");
        translationBuilder.add(tmwEntity.SOUL_ENTITY_ENTITY_TYPE.method_5882(), "鬼魂");
        translationBuilder.add(tmwEntity.MANA_PROTECTION_ENTITY_ENTITY_TYPE.method_5882(), "灵力护盾");
        translationBuilder.add(tmwEntity.ITEM_RIDING_ENTITY_TYPE.method_5882(), "御物坐骑");
        translationBuilder.add(tmwEntity.MAGNETICPILLAR.method_5882(), "元磁柱");
        translationBuilder.add(tmwEntity.STICKING_PROJECTILE_ENTITY_TYPE.method_5882(), "灵弹");
        translationBuilder.add(tmwEntity.LOW_TIER_GOLEM_ENTITY_TYPE.method_5882(), "低阶人型傀儡");
        // The golem's egg item carries exactly the same text as the golem entity.
        translationBuilder.add(tmwItems.LOWTIERGOLEMEGG, "低阶人型傀儡");
        translationBuilder.add(tmwEntity.SMALL_AIRSHIP_ENTITY_TYPE.method_5882(), "小型飞船");

        // Talisman action labels: the text before the colon names the action and the rest
        // describes it.
        translationBuilder.add("talisman.action.spawn_projectile", "灵力投射：传入一个实体作为发射物的所有者，发射投射物，命中后同步命中信息");
        translationBuilder.add("talisman.action.select_areabox", "领域选择：以传入坐标为中心，选择方形区域");
        translationBuilder.add("talisman.action.break_blocks_in_box", "领域摧毁:在指定领域进行逐层爆破");
        translationBuilder.add("talisman.action.select_caster_raycast_hitandpos", "锁定：返回传入实体所瞄准方块或实体的坐标和命中事件");
        translationBuilder.add("talisman.action.select_entity_position", "坐标-实体：返回传入实体眼睛位置坐标");
        translationBuilder.add("talisman.action.select_block_position", "坐标-方块:放回传入方块的坐标");
        translationBuilder.add("talisman.action.select_caster_look_direction", "灵视：优先获取传入实体的目视方向，若无选中实体则返回触发者的目视方向");
        translationBuilder.add("talisman.action.select_random_direction", "爆发：返回随机方向");
        translationBuilder.add("talisman.action.capture_entity", "捕获实体：优先返回命中的实体，否则为触发者");
        translationBuilder.add("talisman.action.earthstar_tali", "地爆天星：在输入坐标上方召唤地爆天星");
        translationBuilder.add("talisman.action.branch_action", "分支：创建一个任务链支链");
        translationBuilder.add("talisman.action.earthprotection_tali", "石肤术：对实体施放石肤术");
        // Takes one argument, placed directly after the action name.
        translationBuilder.add("talisman.action.apply_speed_effect", "迅捷%1$s:对传入实体施加速度效果");
        translationBuilder.add("talisman.action.swiftwind_tali", "疾风遁影：对传入实体施放风遁术，沿视线方向高速冲刺");
        translationBuilder.add("talisman.action.blink_tali", "闪现：对传入实体施放雷遁术式传送，取消雷暴音效");
        translationBuilder.add("talisman.action.vitalis_scripture_tali", "长生诀：为传入实体施加长生效果");
        translationBuilder.add("talisman.action.shouyin_tali", "收引术：为传入实体施加收引效果");
        translationBuilder.add("talisman.action.orevision_tali", "寻龙诀：为传入实体施加寻矿透视效果");
        translationBuilder.add("talisman.action.metalprotection_tali", "金钟罩：为传入实体施加金属护体效果");
        translationBuilder.add("talisman.action.huarouzhang_tali", "化柔掌：从传入实体发射柔劲掌力投射物");
        translationBuilder.add("talisman.action.frostblast_tali", "冰爆术：以传入实体为中心爆发冰霜");
        translationBuilder.add("talisman.action.flamingsoul_tali", "烈火焚身：开启/关闭传入实体的烈焰焚身效果");
        translationBuilder.add("talisman.action.springbreeze_tali", "春风决：催熟传入实体周围的作物");
        translationBuilder.add("talisman.action.mixmana_tali", "注灵：处理传入实体主手中带配方灵力数据的物品");
        translationBuilder.add("talisman.action.fireaddfurnace_tali", "灵焰诀：将传入实体所面向的普通熔炉转化为无燃料熔炉并绑定");
        translationBuilder.add("talisman.action.vinewhip_tali", "木灵诀：从传入实体发射藤蔓投射物");
        translationBuilder.add("talisman.action.icespike_tali", "寒冰刺：从传入实体发射寒冰刺投射物");
        translationBuilder.add("talisman.action.fireball_tali", "火球术：从传入实体发射火球投射物");
        translationBuilder.add("talisman.action.giantsword_tali", "巨剑术：以传入实体手持之剑发动巨剑投射");
        translationBuilder.add("talisman.action.loop_start_tali", "循环起点：标记循环开始，与循环终点配对使用");
        // Each task run inside a loop costs 1 spirit energy, and the loop exits when energy runs
        // short, per this text.
        translationBuilder.add("talisman.action.loop_end_tali", "循环终点：回到最近的循环起点；循环中每执行一个任务消耗1点灵能，灵能不足则退出循环");
        translationBuilder.add("talisman.action.select_entities_in_box", "区域选择：将上下文中选定区域内的所有实体记入实体列表");
        // Five damage to each entity in the list; non-living entities are destroyed.
        translationBuilder.add("talisman.action.spirit_burst_tali", "灵能爆发：对实体列表中的每个实体造成5点灵能爆发伤害；非生物实体被销毁，掉落物若含灵力则转化为灵能");

        translationBuilder.add("tmw.tmwgroup", "现代修真");

        translationBuilder.add("tmw.guide.title", "修真秘籍");
        translationBuilder.add("tmw.guide.search", "搜索");

        // Creature tasks come as pairs: creature_task.action.* holds the description and
        // creature_task.name.* the short name.
        translationBuilder.add("creature_task.action.creaturetask", "生物任务");
        translationBuilder.add("creature_task.action.attack_target", "攻击目标：令绑定生物追击并近战攻击目标实体，超时未击杀则中止任务链");
        translationBuilder.add("creature_task.action.branch_task", "分支：新增一条并行任务链，与主链同时推进、互不阻塞");
        translationBuilder.add("creature_task.action.break_block", "挖掘：走到目标坐标并破坏该方块，过硬或不可破坏则跳过");
        translationBuilder.add("creature_task.action.loop_start", "循环起点：标记循环开始，供循环终点跳回以实现重复执行");
        translationBuilder.add("creature_task.action.loop_end", "循环终点：与循环起点配对，执行到此处时跳回起点重复执行之间的任务");
        translationBuilder.add("creature_task.action.move_to_pos", "移动：寻路移动到坐标寄存器中的位置，抵达后推进");
        translationBuilder.add("creature_task.action.pick_up_items", "拾取物品：拾取周围指定半径内的掉落物并入主手，剩余的吸向绑定生物");
        translationBuilder.add("creature_task.action.place_block", "放置方块：手持方块物品时，在目标坐标处放置该方块");
        translationBuilder.add("creature_task.action.put_into_inventory", "存入物品：将主手物品存入目标坐标的容器，放不下时退回主手并等待重试");
        // Indexes count from the end when negative; filters and white and black lists narrow the
        // search.
        translationBuilder.add("creature_task.action.search_target", "搜索目标：搜索周围符合条件（敌对/被动/玩家/掉落物）的实体，按序号（负数从后数）或随机取一个写入目标寄存器，可用白名单与黑名单过滤");
        translationBuilder.add("creature_task.action.select_coordinate", "选择坐标：将指定坐标写入坐标寄存器，供移动、挖掘等任务读取");
        translationBuilder.add("creature_task.action.select_eye_coordinate", "选择眼前坐标：取视线方向指定距离处的坐标写入坐标寄存器");
        translationBuilder.add("creature_task.action.select_front_coordinate", "选择前方坐标：取水平前方指定距离处（与脚部同高）的坐标写入坐标寄存器");
        translationBuilder.add("creature_task.action.select_target_coordinate", "选择目标坐标：取目标实体（由搜索目标写入）的坐标写入坐标寄存器，供移动、挖掘等任务读取");
        translationBuilder.add("creature_task.action.take_from_inventory", "取出物品：从目标坐标的容器中取出最多指定数量的匹配物品并入主手");
        translationBuilder.add("creature_task.action.use_held_item", "使用手持物品：令绑定生物使用主手中的物品（食物、武器等可用物品）");
        translationBuilder.add("creature_task.action.wait", "等待：原地等待指定 tick 数后推进");
        translationBuilder.add("creature_task.name.creaturetask", "生物任务");
        translationBuilder.add("creature_task.name.attack_target", "攻击目标");
        translationBuilder.add("creature_task.name.branch_task", "分支任务");
        translationBuilder.add("creature_task.name.break_block", "挖掘方块");
        translationBuilder.add("creature_task.name.loop_start", "循环起点");
        translationBuilder.add("creature_task.name.loop_end", "循环终点");
        translationBuilder.add("creature_task.name.move_to_pos", "移动到坐标");
        translationBuilder.add("creature_task.name.pick_up_items", "拾取物品");
        translationBuilder.add("creature_task.name.place_block", "放置方块");
        translationBuilder.add("creature_task.name.put_into_inventory", "存入容器");
        translationBuilder.add("creature_task.name.search_target", "搜索目标");
        translationBuilder.add("creature_task.name.select_coordinate", "选择坐标");
        translationBuilder.add("creature_task.name.select_eye_coordinate", "选择眼前坐标");
        translationBuilder.add("creature_task.name.select_front_coordinate", "选择前方坐标");
        translationBuilder.add("creature_task.name.select_target_coordinate", "选择目标坐标");
        translationBuilder.add("creature_task.name.take_from_inventory", "取出物品");
        translationBuilder.add("creature_task.name.use_held_item", "使用手持物品");
        translationBuilder.add("creature_task.name.wait", "等待");
        // Toggle labels for the search filter, random pick and target-position mode.
        translationBuilder.add("creature_task.search_target.filter.hostile", "过滤:敌对");
        translationBuilder.add("creature_task.search_target.filter.items", "过滤:掉落物");
        translationBuilder.add("creature_task.search_target.filter.passive", "过滤:被动");
        translationBuilder.add("creature_task.search_target.filter.players", "过滤:玩家");
        translationBuilder.add("creature_task.search_target.filter.all", "过滤:所有");
        translationBuilder.add("creature_task.search_target.random.on", "随机:开");
        translationBuilder.add("creature_task.search_target.random.off", "随机:关");
        translationBuilder.add("creature_task.select_target_coordinate.mode.eye", "取位:眼位");
        translationBuilder.add("creature_task.select_target_coordinate.mode.pos", "取位:脚部");
        translationBuilder.add("creature_task.select_target_coordinate.mode.center", "取位:中心");


        // Airship tooltip lines; the mana line takes current and maximum as %1$s and %2$s.
        translationBuilder.add("tmw.item.small_airship.speed", "移动速度：%1$s");
        translationBuilder.add("tmw.item.small_airship.health", "结构强度：%1$s");
        translationBuilder.add("tmw.item.small_airship.mana", "灵力缓存：%1$s / %2$s");
        translationBuilder.add("tmw.item.small_airship.slot_line", "槽位·%1$s：");
        translationBuilder.add("tmw.item.small_airship.slot_empty", "空");
        // States a drain of 1 mana per second while riding and 3 while sprinting.
        translationBuilder.add("tmw.item.small_airship.usage", "右键放置。骑乘时每秒消耗 1 点灵力，冲刺时每秒消耗 3 点；潜行空手右键可收回。");
        // Three accessory slots, one accessory each.
        translationBuilder.add("tmw.item.small_airship.slots", "配件槽位：灵能中枢 / 防御核心 / 攻击模块（每个槽位只能镶嵌一个对应配件）");

        // Accessory tooltip pieces: the slot line takes a slot name, and the separator is a
        // full-width colon.
        translationBuilder.add("tmw.accessory.ship.slot", "配件槽位：%1$s");
        translationBuilder.add("tmw.accessory.ship.default_bonus", "（未锻造，以下为预设配方的基准增幅）");
        translationBuilder.add("tmw.accessory.ship.bonus_header", "提供增幅：");
        translationBuilder.add("tmw.accessory.ship.speed", "航速");
        translationBuilder.add("tmw.accessory.ship.separator", "：");
        translationBuilder.add("tmw.accessory.ship.ling_neng_hub.desc", "镶嵌在飞船的灵能中枢槽位上，提升飞船航速。");
        // While sprinting the hub doubles speed and multiplies mana use by five.
        translationBuilder.add("tmw.accessory.ship.ling_neng_hub.tick", "骑乘冲刺时：航速翻倍，灵力消耗提升至 5 倍。");
        // Airship messages; recharge and the HUD line take current and maximum mana as two
        // arguments.
        translationBuilder.add("tmw.ship.no_mana", "飞船灵力耗尽，无法移动");
        translationBuilder.add("tmw.ship.not_owner", "只有召唤这艘飞船的人才能将它收回，其他人只能破坏飞船取回");
        translationBuilder.add("tmw.ship.recharge", "已为飞船充能：%1$s/%2$s");
        translationBuilder.add("tmw.ship.mana_hud", "飞船灵力：%1$s / %2$s");
        // Keys are looked up by name, so usage4 appearing before usage1 does not change how the
        // lines are numbered.
        translationBuilder.add("tmw.item.diagram.inlay_ship_accessory.usage4", "该阵图需在中级及以上阵眼使用，使用时以阵眼为中心距离9格的四个斜方角落放置供能装置");
        translationBuilder.add("tmw.item.diagram.inlay_ship_accessory.usage1", "潜行右键法阵基座，记录一个镶嵌位点");
        translationBuilder.add("tmw.item.diagram.inlay_ship_accessory.usage2", "非潜行右键可清除已记录的位点");
        translationBuilder.add("tmw.item.diagram.inlay_ship_accessory.usage3", "在阵眼启动阵法，把基座上的配件按自身槽位（灵能中枢 / 防御核心 / 攻击模块）镶嵌进最近的飞船");
        translationBuilder.add("tmw.item.diagram.inlay_ship_accessory.pos", "已记录位点 %1$s：%2$s");
        // The point index is %1$s; the 10-block maximum is literal text.
        translationBuilder.add("tmw.item.diagram.inlay_ship_accessory.too_far", "位点 %1$s 距离过远（最大 10 格）");
        translationBuilder.add("tmw.item.diagram.inlay_ship_accessory.no_ship", "附近没有可镶嵌的飞船");
        translationBuilder.add("tmw.item.diagram.inlay_ship_accessory.success", "已把配件镶嵌到飞船对应的槽位");
    }
}

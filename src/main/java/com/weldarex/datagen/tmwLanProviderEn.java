/*
 * Produces the English (en_us) display text for the mod's content: items, blocks, attributes,
 * spells, status effects, entities, tooltips, chat messages, key bindings and screen labels. The
 * constructor fixes the language code and passes the output and the registry-lookup future to
 * FabricLanguageProvider. During a data-generation run that base class calls generateTranslations,
 * collects each key/text pair it receives, and writes them to the mod's en_us language file.
 * Entries come in two kinds. Typed add calls take the key from a registered object or list
 * constant. String-keyed calls use a literal key that must match the key requested by whatever
 * code displays the text. Nothing here computes a game value: every number inside the text is
 * typed by hand.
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
 * Holds no state of its own, so all of its output comes from the single generateTranslations
 * override. Adding a language means another provider with its own language code. Any key missing
 * from that language falls back to the en_us text written here, because en_us is the game's
 * fallback language. Keep every key that appears here, even when it looks redundant, or
 * non-English players may see raw keys instead of English.
 */
public class tmwLanProviderEn extends FabricLanguageProvider {
    /**
     * The two-argument shape, a FabricDataOutput plus a future of class_7225.class_7874, is the
     * shape Fabric's registry-dependent provider factories pass to a provider. That lets this
     * class be registered with a constructor reference. Being protected, it can only be called
     * from inside com.weldarex.datagen or from a subclass, so registration has to happen from that
     * package.
     */
    protected tmwLanProviderEn(FabricDataOutput dataOutput, CompletableFuture<class_7225.class_7874> registryLookup) {
        // "en_us" sets both the language the base class files the entries under and the name of
        // the generated language file. Since the game falls back to en_us for missing keys, these
        // strings also act as the default for every other language.
        super(dataOutput, "en_us", registryLookup);
    }

    /**
     * Called once per data-generation run. The body is one long sequence of add calls with no
     * branches or loops. Fabric's builder rejects a key that has already been added and fails the
     * run, so every key produced here must be unique. This holds for typed entries as well as
     * string-keyed ones: two constants that resolve to the same key would also fail the run. Item
     * keys and block keys carry different prefixes (item. versus block.), so an item and a block
     * may share the same English text without clashing.
     */
    @Override
    public void generateTranslations(class_7225.class_7874 wrapperLookup, TranslationBuilder translationBuilder) {
        // Items whose names start with "Test Only" are debug tools. Their display text states the
        // effect (mana set to 1000, all spells unlocked, stages up to Golden Core), but nothing
        // here enforces those figures. If the tools' behavior changes, only the text here needs
        // editing.
        translationBuilder.add(tmwItems.SETMANA, "Test Only: Set all Mana to 1000");
        translationBuilder.add(tmwItems.SETCAST, "Test Only: Unlock all Spells");
        translationBuilder.add(tmwItems.SETLEVEL, "Test Only: Unlock up to the Golden Core Stage");
        // Typed item entries take their key from the registered item, so renaming the registry
        // path updates the key automatically. The English text does not follow such changes and
        // has to be edited by hand.
        translationBuilder.add(tmwItems.SHATTERED_SOUL, "Wronged Remnant Soul");
        // The three spirit-stone densities form a tier set: low, medium and high. Their flavor
        // tooltips sit further down under tip.item.ling_stone, tip.item.medium_density_ling_stone
        // and tip.item.high_density_ling_stone. Those are string keys and are not linked to these
        // items at compile time.
        translationBuilder.add(tmwItems.LING_STONE, "Low-Density Spirit Stone");
        translationBuilder.add(tmwItems.MEDIUM_DENSITY_LING_STONE, "Medium-Density Spirit Stone");
        translationBuilder.add(tmwItems.HIGH_DENSITY_LING_STONE, "High-Density Spirit Stone");
        // Vengeful Soul weapons, tools and armor come as a full set: sword, axe, pickaxe, shovel,
        // hoe, then helmet to boots. Ling-Steel armor follows with the four armor pieces only. If
        // a piece is added to either set, its name must be added here too, or the item shows its
        // raw key in game.
        translationBuilder.add(tmwItems.SOUL_SWORD, "Vengeful Soul Sword");
        translationBuilder.add(tmwItems.SOUL_AXE, "Vengeful Soul Axe");
        translationBuilder.add(tmwItems.SOUL_PICKAXE, "Vengeful Soul Pickaxe");
        translationBuilder.add(tmwItems.SOUL_SHOVEL, "Vengeful Soul Shovel");
        translationBuilder.add(tmwItems.SOUL_HOE, "Vengeful Soul Hoe");
        translationBuilder.add(tmwItems.SOUL_HELMET, "Vengeful Soul Helmet");
        translationBuilder.add(tmwItems.SOUL_CHESTPLATE, "Vengeful Soul Chestplate");
        translationBuilder.add(tmwItems.SOUL_LEGGINGS, "Vengeful Soul Leggings");
        translationBuilder.add(tmwItems.SOUL_BOOTS, "Vengeful Soul Boots");
        translationBuilder.add(tmwItems.DEFENSE_HELMET, "Ling-Steel Helmet");
        translationBuilder.add(tmwItems.DEFENSE_CHESTPLATE, "Ling-Steel Chestplate");
        translationBuilder.add(tmwItems.DEFENSE_LEGGINGS, "Ling-Steel Leggings");
        translationBuilder.add(tmwItems.DEFENSE_BOOTS, "Ling-Steel Boots");
        // Crops use separate item constants for the seed and the harvested item. Their placed
        // plant blocks are named further down under tmwBlocks. Because item and block keys differ
        // by prefix, "Soul Grass" and "Gourd" can appear as both item and block text without a
        // duplicate-key failure.
        translationBuilder.add(tmwItems.SOUL_GRASS_SEED, "Soul Grass Seeds");
        translationBuilder.add(tmwItems.SOUL_GRASS_ITEM, "Soul Grass");
        translationBuilder.add(tmwItems.CALABASH_SEED, "Gourd Seeds");
        translationBuilder.add(tmwItems.CALABASH_ITEM, "Gourd");
        translationBuilder.add(tmwItems.LING_FLUID_BUCKET, "Spirit Liquid Bucket");
        translationBuilder.add(tmwItems.LING_FLUID_BOTTLE, "Spirit Liquid Bottle");
        // Array-diagram items that craft or bind things follow a naming pattern. The diagram
        // itself is "Array Diagram" or "Formation", and its core is "Array Diagram Core". Most
        // cores also have a "(Mundane)" counterpart. The constants for those counterparts are
        // prefixed either NONMANA_ or NOMANA_, so a search for both spellings finds every variant.
        translationBuilder.add(tmwItems.SOULSWORD_ARRAYDIAGRAM, "Artifact-Refining Array Diagram: Vengeful Soul Sword");
        translationBuilder.add(tmwItems.CALABASH_ITEM_LING, "Spirit-Infused Gourd");
        translationBuilder.add(tmwItems.SETMASTER_ARRAYDIAGRAM, "Ritual Array Diagram: Spirit Tool Binding");
        // The storage ring has a typed name here, but its tooltip lines and feedback messages are
        // string keys under tip.item.space_ring, plus the separate title key tmw.tool.ringtitle
        // further down. Those string keys stay the same if the item is renamed, so the displaying
        // code and these literals must be changed together.
        translationBuilder.add(tmwItems.SPACE_RING, "Small Storage Ring");
        // Plain text with no placeholders. It lists three controls separated by vertical bars, all
        // on one tooltip line. A change to the ring's controls needs a matching edit here, because
        // nothing derives this text from the input handling.
        translationBuilder.add("tip.item.space_ring.use", "R-Click: Place | Sneak + R-Click: Store | Sneak + Scroll: Switch");
        // Two unindexed %s placeholders are filled in the order the arguments are supplied. For
        // example, arguments 2 and 4 render as "Stored blocks: 2 / 4". Swapping the argument order
        // at the call site would swap the numbers. No indexed placeholder guards against that
        // here.
        translationBuilder.add("tip.item.space_ring.stored", "Stored blocks: %s / %s");
        translationBuilder.add("tip.item.space_ring.selected", "Selected: %s");
        // The single %s receives the earth-mana cost supplied by the caller. For example, an
        // argument of 3 displays "Earth mana cost: 3". The word "earth" is part of the fixed text,
        // so the element is not selected by an argument.
        translationBuilder.add("tip.item.space_ring.cost", "Earth mana cost: %s");
        translationBuilder.add("tip.item.space_ring.empty", "Empty");
        // The limit of 4 blocks is written into the text as a literal, not as a placeholder. If
        // the ring's capacity ever changes, this message keeps saying 4 until it is edited.
        translationBuilder.add("tip.item.space_ring.full", "The ring is full (maximum 4 blocks)");
        translationBuilder.add("tip.item.space_ring.no_mana", "Not enough earth mana");
        translationBuilder.add("tip.item.space_ring.blocked", "Cannot place a block there");
        // Refining intermediates: essence, powders, the crimson and frost crystals and stone
        // powder. Each one is a typed entry, so its key follows its registered item. The English
        // names echo the source material, for example Stone Powder and Spirit-Infused Stone
        // Powder.
        translationBuilder.add(tmwItems.LING_CUI, "Spirit Essence");
        translationBuilder.add(tmwItems.LINGSTONE_POWDER, "Spirit Stone Powder");
        translationBuilder.add(tmwItems.HIGHPOWERLING_POWDER, "Crimson Spirit Powder");
        translationBuilder.add(tmwItems.HIGHPOWERLING, "Crimson Spirit Crystal");
        translationBuilder.add(tmwItems.LINGTAISTONE_POWDER, "Spirit-Infused Stone Powder");
        translationBuilder.add(tmwItems.STONE_POWDER, "Stone Powder");
        translationBuilder.add(tmwItems.CRAFTING_ARRAYDIAGRAM, "Creation Array Diagram: Crafting");
        translationBuilder.add(tmwItems.FAN_LINGINK, "Spirit Ink");
        translationBuilder.add(tmwItems.FAN_LING_PAPER, "Spirit-Infused Paper");
        // This tooltip describes how spirit paper is made, and the soaking barrel block's tooltip
        // further down gives the matching process, including the one-minute soak. Both are free
        // text under string keys. Changing the soaking recipe means updating both strings.
        translationBuilder.add("tip.item.fan_ling_paper", "Made by soaking paper in spirit liquid in a soaking barrel");
        // The 100 ml volume is stated as fixed text. If the bottle's capacity changes, only this
        // string carries that figure for players.
        translationBuilder.add("tip.item.ling_fluid_bottle", "Contains 100ml of spirit liquid");
        translationBuilder.add(tmwItems.SOULSWORD_DIAGRAMCORE, "Array Diagram Core: Soul Sword");
        translationBuilder.add(tmwItems.BASE_SWORD, "Sword Blank");
        translationBuilder.add(tmwItems.SOUL_JING, "Soul Essence");
        // The recipe text, one Earth Essence channeled into a soul, is shown to players exactly as
        // written here. The key tip.item.souljing is a literal, so it must match whatever the
        // soul-essence item uses for its tooltip lookup.
        translationBuilder.add("tip.item.souljing", "Created by channeling 1 Earth Essence into a Grievous Wandering Soul.");
        // %1$s is an indexed placeholder, so translations into other languages can move the mana
        // value elsewhere in the sentence and still show the right number. For example, an
        // argument of 12 renders "Mana 12".
        translationBuilder.add("tip.item.mana", "Mana %1$s");
        // The "(Mundane)" core variants keep the same base name as their powered core, with the
        // suffix added. The nondiagramcore.need_mana message further down is a string key with one
        // placeholder for the Earth mana needed to infuse such a core.
        translationBuilder.add(tmwItems.NONMANA_SOULSWORD_DIAGRAMCORE, "Array Diagram Core: Soul Sword (Mundane)");
        translationBuilder.add(tmwItems.COLDPOWERLING_POWDER, "Frost Crystal Powder");
        translationBuilder.add(tmwItems.COLDPOWERLING, "Frost Crystal");
        translationBuilder.add(tmwItems.SETMASTER_DIAGRAMCORE, "Array Diagram Core: Spirit Tool Binding");
        translationBuilder.add(tmwItems.NONMANA_SETMASTER_DIAGRAMCORE, "Array Diagram Core: Spirit Tool Binding (Mundane)");
        translationBuilder.add(tmwItems.HERBRECIPE, "Pill Recipe");
        // Pills: four tiered compound pills, a Qi Gathering pill and one pill per element. The
        // five element pills appear in the mod's usual element order of Wood, Fire, Earth, Metal
        // and Water. That same order recurs throughout this method.
        translationBuilder.add(tmwItems.SIJUNZIDAN, "Four Gentlemen Pill");
        translationBuilder.add(tmwItems.SISHENGDAN, "Four Sages Pill");
        translationBuilder.add(tmwItems.SIWANGDAN, "Four Kings Pill");
        translationBuilder.add(tmwItems.SISHENDAN, "Four Gods Pill");
        translationBuilder.add(tmwItems.JUQIDAN, "Qi Gathering Pill");
        translationBuilder.add(tmwItems.WOODDAN, "Wood Pill");
        translationBuilder.add(tmwItems.FIREDAN, "Fire Pill");
        translationBuilder.add(tmwItems.EARTHDAN, "Earth Pill");
        translationBuilder.add(tmwItems.METALDAN, "Metal Pill");
        translationBuilder.add(tmwItems.WATERDAN, "Water Pill");
        translationBuilder.add(tmwItems.CRAFTING_DIAGRAMCORE, "Array Diagram Core: Crafting");
        translationBuilder.add(tmwItems.NONMANA_CRAFTING_DIAGRAMCORE, "Array Diagram Core: Crafting (Mundane)");
        translationBuilder.add(tmwItems.LINGCORE, "Spirit Core");
        translationBuilder.add(tmwItems.CREATCORE, "Crafting Core");
        // The guide book's in-game title. The guide screen's own title and search label are
        // separate string keys further down (tmw.guide.title and tmw.guide.search), so renaming
        // this item leaves the screen labels as they are.
        translationBuilder.add(tmwItems.GUIDE_BOOK, "Legacy of a Nameless Cultivator");
        translationBuilder.add(tmwItems.MINING_ARRAYDIAGRAM, "Array Diagram: Mining");
        translationBuilder.add(tmwItems.BREAKCORE, "Destruction Core");
        translationBuilder.add(tmwItems.MINING_DIAGRAMCORE, "Array Diagram Core: Mining");
        translationBuilder.add(tmwItems.NONMANA_MINING_DIAGRAMCORE, "Array Diagram Core: Mining (Mundane)");
        // Talisman item name. Its programmable actions are described by the talisman.action string
        // keys near the end, and those descriptions are independent of this display name.
        translationBuilder.add(tmwItems.FULU, "Talisman");
        translationBuilder.add(tmwItems.MANAHARVESTER_ARRAYDIAGRAM, "Array Diagram: Extraction");
        translationBuilder.add(tmwItems.MANAHARVESTER_DIAGRAMCORE, "Extraction Core");
        translationBuilder.add(tmwItems.NOMANA_MANAHARVESTER_DIAGRAMCORE, "Extraction Core (Mundane)");
        translationBuilder.add(tmwItems.MANADISTRIBUTOR_ARRAYDIAGRAM, "Array Diagram: Mana Diffusion");
        translationBuilder.add(tmwItems.MANADISTRIBUTOR_DIAGRAMCORE, "Diffusion Core");
        translationBuilder.add(tmwItems.NOMANA_MANADISTRIBUTOR_DIAGRAMCORE, "Diffusion Core (Mundane)");
        // Low-grade weapons share the "(Low-Grade)" suffix. The parts after them (blade, tip,
        // handles, armor core, plate and inlay) are forging components named separately. All of
        // them are typed entries.
        translationBuilder.add(tmwItems.PRIMARY_SWORD, "Sword (Low-Grade)");
        translationBuilder.add(tmwItems.PRIMARY_AXE, "Axe (Low-Grade)");
        translationBuilder.add(tmwItems.PRIMARY_SABER, "Saber (Low-Grade)");
        translationBuilder.add(tmwItems.PRIMARY_GUN, "Gun (Low-Grade)");
        translationBuilder.add(tmwItems.JINGGANGREN, "Refined Steel Blade");
        translationBuilder.add(tmwItems.JINGGANGDIAN, "Refined Steel Tip");
        translationBuilder.add(tmwItems.LONG_HANDLE, "Normal Long Handle");
        translationBuilder.add(tmwItems.SHORT_HANDLE, "Normal Short Handle");
        translationBuilder.add(tmwItems.ARMOR_CORE, "Ling Steel Armor Core");
        translationBuilder.add(tmwItems.ARMOR_PLATE, "Ling Steel Armor Plate");
        translationBuilder.add(tmwItems.ARMOR_INLAY, "High Power Ling Armor Inlay");
        // The forging diagram and the airship accessory inlay diagram each have a core and a
        // Mundane core. Their usage text lives under tmw.item.diagram.addaccessory and
        // tmw.item.diagram.inlay_ship_accessory further down.
        translationBuilder.add(tmwItems.ADDACCESSORY_ARRAYDIAGRAM, "Array Diagram: Forging");
        translationBuilder.add(tmwItems.INLAY_SHIP_ACCESSORY, "Array Diagram: Airship Accessory Inlay");
        translationBuilder.add(tmwItems.INLAY_SHIP_ACCESSORY_DIAGRAMCORE, "Array Diagram Core: Airship Accessory Inlay");
        translationBuilder.add(tmwItems.NOMANA_INLAY_SHIP_ACCESSORY_DIAGRAMCORE, "Array Diagram Core: Airship Accessory Inlay (Mundane)");
        translationBuilder.add(tmwItems.ADDACCESSORY_DIAGRAMCORE, "Array Diagram Core: Forging");
        translationBuilder.add(tmwItems.NOMANA_ADDACCESSORY_DIAGRAMCORE, "Array Diagram Core: Forging (Mundane)");
        translationBuilder.add(tmwItems.LUMBER_ARRAYDIAGRAM, "Array Diagram: Woodcutting");
        translationBuilder.add(tmwItems.LUMBER_DIAGRAMCORE, "Array Diagram Core: Woodcutting");
        translationBuilder.add(tmwItems.NOMANA_LUMBER_DIAGRAMCORE, "Array Diagram Core: Woodcutting (Mundane)");
        translationBuilder.add(tmwItems.GATHER_ARRAYDIAGRAM, "Array Diagram: Gathering");
        translationBuilder.add(tmwItems.GATHER_DIAGRAMCORE, "Array Diagram Core: Gathering");
        translationBuilder.add(tmwItems.NOMANA_GATHER_DIAGRAMCORE, "Array Diagram Core: Gathering (Mundane)");
        translationBuilder.add(tmwItems.BARRIER_ARRAYDIAGRAM, "Array Diagram: Barrier");
        translationBuilder.add(tmwItems.BARRIER_DIAGRAMCORE, "Array Diagram Core: Barrier");
        translationBuilder.add(tmwItems.NOMANA_BARRIER_DIAGRAMCORE, "Array Diagram Core: Barrier (Mundane)");
        // Xinfeng and Repair diagram items use "Formation:" while their cores use "Array Diagram
        // Core:". Each text is independent, so the mismatch in wording has no effect on keys.
        translationBuilder.add(tmwItems.XINFENG_ARRAYDIAGRAM, "Formation: Xinfeng Sword Array");
        translationBuilder.add(tmwItems.XINFENG_DIAGRAMCORE, "Array Diagram Core: Xinfeng Sword Array");
        translationBuilder.add(tmwItems.NOMANA_XINFENG_DIAGRAMCORE, "Array Diagram Core: Xinfeng Sword Array (Mundane)");
        translationBuilder.add(tmwItems.REPAIR_ARRAYDIAGRAM, "Formation: Repair");
        translationBuilder.add(tmwItems.REPAIR_DIAGRAMCORE, "Array Diagram Core: Repair");
        translationBuilder.add(tmwItems.NOMANA_REPAIR_DIAGRAMCORE, "Array Diagram Core: Repair (Mundane)");
        translationBuilder.add(tmwItems.LING_STEEL, "Mana Steel");
        translationBuilder.add(tmwItems.STEEL, "Steel");
        // Attribute names are resolved by the add overload that matches the type of each
        // tmwAttributes constant, so the key comes from the attribute rather than from a literal.
        // These are the labels for critical rate and multiplier, dodge, defense, poison, fire,
        // freeze, durability and mana cost.
        translationBuilder.add(tmwAttributes.CRITICAL_CHANCE, "Critical Rate");
        translationBuilder.add(tmwAttributes.CRITICAL_DAMAGE, "Critical Multiplier");
        translationBuilder.add(tmwAttributes.DODGE_CHANCE, "Dodge Rate");
        translationBuilder.add(tmwAttributes.DEFENSE, "Defense");
        translationBuilder.add(tmwAttributes.POISON_DAMAGE, "Poison Damage");
        translationBuilder.add(tmwAttributes.FIRE_DAMAGE, "Fire Damage");
        translationBuilder.add(tmwAttributes.FREEZE_CHANCE, "Freeze Chance");
        translationBuilder.add(tmwAttributes.DURABILITY, "Durability");
        translationBuilder.add(tmwAttributes.MANA_COST, "Mana Cost");
        // Each learning item is titled "Jade Slip: " followed by the technique it teaches, mostly
        // matching the spell names registered from CastList below. The learning-progress and
        // lifespan-cost messages are string keys under tmw.item.learn further down.
        translationBuilder.add(tmwItems.LEARN_FLYINGSWORDSKILL, "Jade Slip: Flying Sword Art");
        translationBuilder.add(tmwItems.LEARN_LIANHUAART, "Jade Slip: Mystic Spirit Transmutation Art");
        translationBuilder.add(tmwItems.LEARN_MIXMANAART, "Jade Slip: Spirit Infusion");
        translationBuilder.add(tmwItems.LEARN_SPRINGBREEZEART, "Jade Slip: Spring Breeze Art");
        translationBuilder.add(tmwItems.LEARN_VITALISSCRIPTUREART, "Jade Slip: Longevity Art");
        translationBuilder.add(tmwItems.LEARN_FIREBALLSKILL, "Jade Slip: Fireball");
        translationBuilder.add(tmwItems.LEARN_VINEWHIPSKILL, "Jade Slip: Wood Spirit Art");
        translationBuilder.add(tmwItems.LEARN_FLAMEBREATH_SKILL, "Jade Slip: Flame Breath");
        translationBuilder.add(tmwItems.LEARN_FLAMEBURST_SKILL, "Jade Slip: Flame Burst");
        translationBuilder.add(tmwItems.LEARN_MANABURST_SKILL, "Jade Slip: Mana Bolt Burst");
        translationBuilder.add(tmwItems.LEARN_FLAMESOUL_SKILL, "Jade Slip: Engulfing Flames");
        translationBuilder.add(tmwItems.LEARN_FIREADDFURNACE_ART, "Jade Slip: Spirit Flame Art");
        translationBuilder.add(tmwItems.LEARN_EARTHSTAR_SKILL, "Jade Slip: Planetary Devastation");
        translationBuilder.add(tmwItems.LEARN_MAGNETICPILLAR_SKILL, "Jade Slip: Magnetic Pillar Art");
        translationBuilder.add(tmwItems.LEARN_EARTHPROTECTION_SKILL, "Jade Slip: Stoneskin");
        translationBuilder.add(tmwItems.LEARN_OREVISION_ART, "Jade Slip: Dragon Seeking Art");
        translationBuilder.add(tmwItems.LEARN_METALPROTECTION_SKILL, "Jade Slip: Golden Bell Shield");
        translationBuilder.add(tmwItems.LEARN_HUAROUZHANG_ART, "Jade Slip: Softening Palm");
        translationBuilder.add(tmwItems.LEARN_ICESPICKE_SKILL, "Jade Slip: Ice Spike");
        translationBuilder.add(tmwItems.LEARN_FROSTBLAST_ART, "Jade Slip: Frost Blast");
        translationBuilder.add(tmwItems.LEARN_RAINCURTAIN_ART, "Jade Slip: Rain Curtain");
        translationBuilder.add(tmwItems.LEARN_SHOUYIN_ART, "Jade Slip: Attraction Art");
        translationBuilder.add(tmwItems.LEARN_GIANTSWORD_SKILL, "Jade Slip: Giant Sword Art");
        translationBuilder.add(tmwItems.LEARN_ITEMRIDING_SKILL, "Jade Slip: Object Flight");
        translationBuilder.add(tmwItems.LEARN_WOODENMANAPROTECT_SKILL, "Jade Slip: Mana Shield - Wood");
        translationBuilder.add(tmwItems.LEARN_FIREMANAPROTECT_SKILL, "Jade Slip: Mana Shield - Fire");
        translationBuilder.add(tmwItems.LEARN_EARTHMANAPROTECT_SKILL, "Jade Slip: Mana Shield - Earth");
        translationBuilder.add(tmwItems.LEARN_METALMANAPROTECT_SKILL, "Jade Slip: Mana Shield - Metal");
        translationBuilder.add(tmwItems.LEARN_WATERMANAPROTECT_SKILL, "Jade Slip: Mana Shield - Water");
        translationBuilder.add(tmwItems.LEARN_WOODEN_STYLE_ART, "Jade Slip: Wood Escape");
        translationBuilder.add(tmwItems.LEARN_FIRE_STYLE_ART, "Jade Slip: Fire Escape");
        translationBuilder.add(tmwItems.LEARN_EARTH_STYLE_ART, "Jade Slip: Earth Escape");
        translationBuilder.add(tmwItems.LEARN_WIND_STYLE_ART, "Jade Slip: Wind Escape");
        translationBuilder.add(tmwItems.LEARN_LIGHTNING_STYLE_ART, "Jade Slip: Thunder Escape");
        translationBuilder.add(tmwItems.LEARN_SUMMONWOODSPIRIT_SKILL, "Jade Slip: Wood Spirit Summoning");
        // The last eight jade slips teach the three xinfa and the five main cultivation arts.
        // Their technique names and descriptions are added near the end through XinFaList and
        // MainCultivationList rather than CastList.
        translationBuilder.add(tmwItems.LEARN_XINFA_SPEED, "Jade Slip: Xinfa of Swiftness");
        translationBuilder.add(tmwItems.LEARN_XINFA_KILL, "Jade Slip: Xinfa of Slaughter");
        translationBuilder.add(tmwItems.LEARN_XINFA_ENDLESS, "Jade Slip: Xinfa of Endless Life");
        translationBuilder.add(tmwItems.LEARN_CHANGCHUN_GONG, "Jade Slip: Main Art of Everlasting Spring");
        translationBuilder.add(tmwItems.LEARN_YANSHEN_GONG, "Jade Slip: Main Art of Flame Body");
        translationBuilder.add(tmwItems.LEARN_HOUTU_GONG, "Jade Slip: Main Art of Thick Earth");
        translationBuilder.add(tmwItems.LEARN_DAGENG_GONG, "Jade Slip: Main Art of Great Geng");
        translationBuilder.add(tmwItems.LEARN_RUNWU_GONG, "Jade Slip: Main Art of Nourishing Things");

        // Spell display names. Each CastList constant is passed to whichever add overload matches
        // its type, so the key comes from the spell constant itself. Every spell named here also
        // receives a description through getSpellDescriptionKey further down, so a new spell needs
        // both entries.
        translationBuilder.add(CastList.FLYINGSWORD_SKILL, "Flying Sword Art");
        translationBuilder.add(CastList.LIANHUA_SKILL, "Mystic Spirit Transmutation Art");
        translationBuilder.add(CastList.MIXMANA_SKILL1, "Spirit Infusion Art");
        translationBuilder.add(CastList.SPRINGBREEZE_ART, "Spring Breeze Art");
        translationBuilder.add(CastList.VITALISSCRIPTURE_ART, "Longevity Art");
        translationBuilder.add(CastList.VINEWHIP_SKILL, "Wood Spirit Art");
        translationBuilder.add(CastList.FIREBALL_SKILL, "Fireball");
        translationBuilder.add(CastList.FLAMEBURST_SKILL, "Flame Burst");
        translationBuilder.add(CastList.FLAMEBREATH_SKILL, "Flame Breath");
        translationBuilder.add(CastList.MANABURST_SKILL, "Mana Bolt Burst");
        // Death-message keys follow the game's death.attack.<message id> scheme: %1$s is the
        // victim and %2$s the attacker. The part after death.attack. has to equal the message id
        // of the matching damage type for the text to be found.
        translationBuilder.add("death.attack.tmw.mana_burst", "%1$s was obliterated by %2$s's Mana Bolt Burst");
        // The ".item" variant is the one the game chooses when the attacker's held item has a
        // custom name. That item name arrives as %3$s. For example, "Zombie was obliterated by
        // Steve using Thunderfang".
        translationBuilder.add("death.attack.tmw.mana_burst.item", "%1$s was obliterated by %2$s using %3$s");
        // Spirit Energy Burst death messages mirror the mana_burst pair: a plain message and an
        // ".item" message with the same placeholder roles. The talisman action that deals this
        // damage is described under talisman.action.spirit_burst_tali.
        translationBuilder.add("death.attack.tmw.spirit_burst", "%1$s was obliterated by %2$s's Spirit Energy Burst");
        translationBuilder.add("death.attack.tmw.spirit_burst.item", "%1$s was obliterated by %2$s using %3$s");
        translationBuilder.add(CastList.FLAMESOUL_SKILL, "Engulfing Flames");
        translationBuilder.add(CastList.FIREADDFURNACE_ART, "Spirit Flame Art");
        translationBuilder.add(CastList.EARTHSTAR_SKILL, "Planetary Devastation");
        translationBuilder.add(CastList.MAGNETICPILLAR_SKILL, "Magnetic Pillar Art");
        translationBuilder.add(CastList.EARTHPROTECTION_SKILL, "Stoneskin");
        translationBuilder.add(CastList.OREVISION_ART, "Dragon Seeking Art");
        translationBuilder.add(CastList.METALPROTECTION_SKILL, "Golden Bell Shield");
        translationBuilder.add(CastList.HUAROUZHANG_ART, "Softening Palm");
        translationBuilder.add(CastList.ICESPICKE_SKILL, "Ice Spike");
        translationBuilder.add(CastList.FROSTBLAST_ART, "Frost Blast");
        translationBuilder.add(CastList.RAINCURTAIN_ART, "Rain Curtain");
        translationBuilder.add(CastList.SHOUYIN_ART, "Attraction Art");
        translationBuilder.add(CastList.GIANTSWORD_SKILL, "Giant Sword Art");
        translationBuilder.add(CastList.ITEMRIDING_SKILL, "Object Flight");
        translationBuilder.add(CastList.WOODENMANAPROTECT_SKILL, "Mana Shield: Wood");
        translationBuilder.add(CastList.FIREMANAPROTECT_SKILL, "Mana Shield: Fire");
        translationBuilder.add(CastList.EARTHMANAPROTECT_SKILL, "Mana Shield: Earth");
        translationBuilder.add(CastList.METALMANAPROTECT_SKILL, "Mana Shield: Metal");
        translationBuilder.add(CastList.WATERMANAPROTECT_SKILL, "Mana Shield: Water");
        translationBuilder.add(CastList.WOODEN_STYLE_ART, "Wood Escape");
        translationBuilder.add(CastList.FIRE_STYLE_ART, "Fire Escape");
        translationBuilder.add(CastList.EARTH_STYLE_ART, "Earth Escape");
        translationBuilder.add(CastList.WIND_STYLE_ART, "Wind Escape");
        translationBuilder.add(CastList.LIGHTNING_STYLE_ART, "Thunder Escape");
        translationBuilder.add(CastList.SUMMONWOODSPIRIT_SKILL, "Wood Spirit Summoning");

        // Spell descriptions are keyed by getSpellDescriptionKey on the spell constant. Each text
        // is three lines joined with \n: a summary, a "Cost:" line listing all five elements, and
        // a line of details. Every figure is hand-written, so a change to a spell's balance needs
        // a matching edit here.
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.LIANHUA_SKILL),
                "Consume the pill in your main hand and release its effects after a delay.\n" +
                        "Cost: 0 Wood/Fire/Earth/Metal/Water (consumes 1 pill).\n" +
                        "After 2 seconds, only effects the target does not already have are applied.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.MIXMANA_SKILL1),
                "Infuse mana into the item in your main hand to complete spirit infusion.\n" +
                        "Cost: Earth equal to the item's infusion requirement (variable), 0 Wood/Fire/Metal/Water.\n" +
                        "Infusion takes 2.5 seconds per point of Earth mana.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.WIND_STYLE_ART),
                "Ride the wind to dash forward, greatly increasing movement speed for a short time.\n" +
                        "Cost: 10 Wood, 10 Water, 0 Fire/Earth/Metal.\n" +
                        "Dashes along your line of sight at 20x speed.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.LIGHTNING_STYLE_ART),
                "Blink to the aimed block as lightning, calling down thunder at both ends.\n" +
                        "Cost: 10 + distance x 0.35 Wood and Fire each (rounded down; up to 50 blocks, 10-27 each), 0 Earth/Metal/Water.\n" +
                        "Teleports 1 block above the target block.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.VINEWHIP_SKILL),
                "Lash out with a vine whip at the target ahead.\n" +
                        "Cost: 2 Wood, 0 Fire/Earth/Metal/Water.\n" +
                        "The whip lasts up to 10 seconds; a hit deals 30 damage and applies Slowness for 3s, Levitation for 2s, and Wither for 10s.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.SUMMONWOODSPIRIT_SKILL),
                "Use a nearby tree to summon a wood spirit to fight for you.\n" +
                        "Cost: Wood equal to 20% of max Wood mana + 10 (rounded up, minimum 1), 0 Fire/Earth/Metal/Water.\n" +
                        "Aims at a log within 5 blocks (15 for mobs); the spirit's health, attack, and attack speed scale with nearby logs and leaves.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.WOODENMANAPROTECT_SKILL),
                "Summon a wood-attuned mana shield that absorbs damage. Cast again to dismiss it.\n" +
                        "Cost: 10 Wood to raise, 0 to dismiss; 0 Fire/Earth/Metal/Water.\n" +
                        "Shield 100+proficiency (max 200+proficiency); intercepts projectiles within 3 blocks horizontally and -3 to +1 vertically; loses 5 per second and can be refilled with Wood mana at 1:1 (up to 30 per second).");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.SPRINGBREEZE_ART),
                "Call forth a spring breeze to ripen nearby crops.\n" +
                        "Cost: 4 Wood, 0 Fire/Earth/Metal/Water.\n" +
                        "Radius 5+proficiency/20 blocks; lasts 1.5 x radius + 1 seconds; moving more than 3 blocks interrupts it.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.VITALISSCRIPTURE_ART),
                "Circulate the Longevity Art to heal over time; sneaking heals nearby allies instead.\n" +
                        "Cost: 5 Wood, 0 Fire/Earth/Metal/Water.\n" +
                        "Lasts 4-12 seconds and ticks every 2 seconds; heals 15+proficiency/10 HP normally, or 5+proficiency/100 HP to creatures within 5+proficiency/40 blocks while sneaking.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.WOODEN_STYLE_ART),
                "Merge into wood and teleport to the aimed log or plank.\n" +
                        "Cost: Wood equal to distance x 0.8 (rounded down; up to 50 blocks, about 0-40; may cost health if insufficient), 0 Fire/Earth/Metal/Water.\n" +
                        "Requires a log or plank target; teleports 1 block above it after 0.5 seconds.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.FIREBALL_SKILL),
                "Gather fire mana and hurl a fireball that bursts on impact.\n" +
                        "Cost: Fire equal to 10% of max Fire mana (rounded up, minimum 1), 0 Wood/Earth/Metal/Water.\n" +
                        "Deals 10% of the target's current health and ignites for 5 seconds; hitting a block creates a power 4 explosion.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.FLAMEBREATH_SKILL),
                "Continuously breathe flames, scorching enemies ahead.\n" +
                        "Cost: 5 Fire, 0 Wood/Earth/Metal/Water; no extra cost while channeling.\n" +
                        "Lasts 5 seconds and emits a jet every 0.5 seconds; range 7 blocks, 5 damage per hit.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.FLAMEBURST_SKILL),
                "Detonate flames on every nearby enemy.\n" +
                        "Cost: 15 Fire, 0 Wood/Earth/Metal/Water.\n" +
                        "Radius 7-14 blocks (scales with proficiency); each target takes 20 damage plus a power 2 explosion.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.FLAMESOUL_SKILL),
                "Ignite your own life force to gain great speed, jump height, and attack power.\n" +
                        "Cost: 3 Fire (on both activation and deactivation), 0 Wood/Earth/Metal/Water.\n" +
                        "Lasts 20-30 seconds and drains 10% max health every 2 seconds; grants Speed III, Jump Boost II, +200% attack damage, ignites attacks for 3 seconds, prevents fall damage, and has a 40-second cooldown after ending.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.FIREADDFURNACE_ART),
                "Turn the aimed furnace into a fuel-free spirit-flame furnace.\n" +
                        "Cost: 6 Fire, 0 Wood/Earth/Metal/Water.\n" +
                        "Range 5 blocks; only works on a normal furnace; after binding 5 furnaces, casting again restores the old ones.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.FIREMANAPROTECT_SKILL),
                "Summon a fire-attuned mana shield that absorbs damage. Cast again to dismiss it.\n" +
                        "Cost: 10 Fire to raise, 0 to dismiss; 0 Wood/Earth/Metal/Water.\n" +
                        "Shield 100+proficiency (max 200+proficiency); intercepts projectiles within 3 blocks horizontally and -3 to +1 vertically; loses 5 per second and can be refilled with Fire mana at 1:1 (up to 30 per second).");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.FIRE_STYLE_ART),
                "Dash through fire and magma, exploding along the path.\n" +
                        "Cost: Fire equal to distance x 0.8 (rounded down; up to 50 blocks, about 0-40; may cost health if insufficient), 0 Wood/Earth/Metal/Water.\n" +
                        "Requires fire, netherrack, magma, or a burning entity as the target; a power 4 explosion occurs every 5 blocks, and you arrive 1 block above the target.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.EARTHSTAR_SKILL),
                "Call down an earth star to crush the target and ring it with obsidian.\n" +
                        "Cost: Earth equal to 10% of current Earth mana (rounded up, minimum 1), 0 Wood/Fire/Metal/Water.\n" +
                        "Requires a target within 50 blocks; the star falls from 20 blocks above, deals 10 damage within 9 blocks horizontally and -1 to +4 vertically, and creates a ring of obsidian 8-9 blocks in radius.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.MAGNETICPILLAR_SKILL),
                "Summon a magnetic pillar; while sneaking, detonate nearby pillars to devastate the field.\n" +
                        "Cost: Earth equal to 10% of max Earth mana (rounded up, minimum 1), 0 Wood/Fire/Metal/Water.\n" +
                        "Creates a 1x3 pillar within 5 blocks; the pillar slows creatures within 4 blocks for 4 seconds every 5 seconds. Sneaking expands a 30-block field: creatures take 50% of max health as damage, and survivors get Slowness and Slow Falling level 10 for 2 seconds.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.EARTHPROTECTION_SKILL),
                "Cover yourself in earth to gain a powerful protective blessing.\n" +
                        "Cost: 2 Earth, 0 Wood/Fire/Metal/Water.\n" +
                        "Lasts 10-20 seconds and reduces damage taken by 50%.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.OREVISION_ART),
                "Use the ore in your main hand as a guide to reveal nearby veins of the same ore.\n" +
                        "Cost: 10 Earth, 0 Wood/Fire/Metal/Water.\n" +
                        "Requires the matching ore in your main hand; scans the current 16x16 chunk from Y -64 to 100 for 50-150 seconds, once every 10 seconds (5-15 scans).");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.EARTHMANAPROTECT_SKILL),
                "Summon an earth-attuned mana shield that absorbs damage. Cast again to dismiss it.\n" +
                        "Cost: 10 Earth to raise, 0 to dismiss; 0 Wood/Fire/Metal/Water.\n" +
                        "Shield 100+proficiency (max 200+proficiency); intercepts projectiles within 3 blocks horizontally and -3 to +1 vertically; loses 5 per second and can be refilled with Earth mana at 1:1 (up to 30 per second).");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.EARTH_STYLE_ART),
                "Escape through earth to the aimed block while standing on soil or stone.\n" +
                        "Cost: Earth equal to distance x 0.8 (rounded down; up to 50 blocks, about 0-40; may cost health if insufficient), 0 Wood/Fire/Metal/Water.\n" +
                        "You must stand on soil or stone; teleports 1 block above the target after 2 seconds.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.FLYINGSWORD_SKILL),
                "Turn your main-hand sword into flying swords that hunt the target.\n" +
                        "Cost: Metal equal to (2 or 1) x max(max Metal mana/10, 1); 2 when proficiency <100, 1 at 100+; 0 Wood/Fire/Earth/Water; each sword also costs 1 Metal per tick.\n" +
                        "Lasts 3-13 seconds and creates 1-30 swords (scaling with max Metal mana and kill count).");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.GIANTSWORD_SKILL),
                "Turn your main-hand sword into a giant blade that cleaves along your line of sight.\n" +
                        "Cost: Metal equal to (2 or 1) x max(max Metal mana/10, 1); 2 when proficiency <100, 1 at 100+; 0 Wood/Fire/Earth/Water.\n" +
                        "Lasts 3-13 seconds; deals 10% of the target's max health x weapon attack damage +5 (capped at 50) and breaks blocks with hardness <=2.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.ITEMRIDING_SKILL),
                "Turn your main-hand weapon or tool into a mount and ride it; cast again to land.\n" +
                        "Cost: 0 initially; while riding, 1 Wood and 1 Metal every 0.5 seconds (2 each while sprinting); 0 Fire/Earth/Water.\n" +
                        "No fixed duration; ends when mana runs out or you cast again; landing grants Slow Falling for 3 seconds.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.MANABURST_SKILL),
                "Fire a barrage of mana bolts; sneak to detonate all embedded bolts.\n" +
                        "Cost: 5 Metal per bolt (up to about 6 bolts, 30 total), 0 Wood/Fire/Earth/Water; detonation costs no mana.\n" +
                        "Lasts 2 seconds and fires every 0.4 seconds; a hit deals 2 damage, each embedded bolt detonates for 8, and bolts on the ground explode with power 2.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.HUAROUZHANG_ART),
                "Strike with a soft palm that pierces and shatters targets along its path.\n" +
                        "Cost: 4 Metal, 0 Wood/Fire/Earth/Water.\n" +
                        "The palm lasts 3 seconds and travels in a straight line at 1 block/tick; a hit deals 3 damage and it breaks blocks with hardness <2.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.METALPROTECTION_SKILL),
                "Raise the Golden Bell Shield to reflect damage from nearby attackers.\n" +
                        "Cost: 4 Metal, 0 Wood/Fire/Earth/Water.\n" +
                        "Lasts about 1 second; completely negates one hit and reflects 120% of the damage back to an attacker within 5 blocks.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.METALMANAPROTECT_SKILL),
                "Summon a metal-attuned mana shield that absorbs damage. Cast again to dismiss it.\n" +
                        "Cost: 10 Metal to raise, 0 to dismiss; 0 Wood/Fire/Earth/Water.\n" +
                        "Shield 100+proficiency (max 200+proficiency); intercepts projectiles within 3 blocks horizontally and -3 to +1 vertically; loses 5 per second and can be refilled with Metal mana at 1:1 (up to 30 per second).");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.ICESPICKE_SKILL),
                "Launch an ice spike at the target ahead.\n" +
                        "Cost: 2 Water, 0 Wood/Fire/Earth/Metal.\n" +
                        "The spike deals 5 damage, flies straight along your line of sight, and has a maximum range of about 190 blocks.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.FROSTBLAST_ART),
                "Freeze nearby creatures and projectiles, and turn nearby water sources to ice.\n" +
                        "Cost: 3 Water, 0 Wood/Fire/Earth/Metal.\n" +
                        "Radius 10 blocks; creatures take 3 damage, get extreme Slowness for 3 seconds and are frozen for 3 seconds; projectiles are destroyed.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.RAINCURTAIN_ART),
                "Summon a square rain curtain centered on the aimed block or entity for 30 seconds.\n" +
                        "Cost: 15 Water, 0 Wood/Fire/Earth/Metal.\n" +
                        "The field has a 20-block radius and spawns a rain needle 20 blocks above the center every 0.1 seconds; each needle hovers for 0.5 seconds, then locks onto a random creature inside the field and accelerates toward it (falling straight down if there is no target), dealing 10 damage on hit.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.SHOUYIN_ART),
                "Pull nearby creatures and dropped items toward you.\n" +
                        "Cost: 2 Water, 0 Wood/Fire/Earth/Metal.\n" +
                        "Lasts 7 seconds and pulls creatures and items within 20 blocks horizontally toward you every 0.5 seconds.");
        translationBuilder.add(CastList.getSpellDescriptionKey(CastList.WATERMANAPROTECT_SKILL),
                "Summon a water-attuned mana shield that absorbs damage. Cast again to dismiss it.\n" +
                        "Cost: 10 Water to raise, 0 to dismiss; 0 Wood/Fire/Earth/Metal.\n" +
                        "Shield 100+proficiency (max 200+proficiency); intercepts projectiles within 3 blocks horizontally and -3 to +1 vertically; loses 5 per second and can be refilled with Water mana at 1:1 (up to 30 per second).");

        // Herbs follow a five-entry pattern: seed, base item, then hundred-, thousand- and
        // ten-thousand-year items. The first twenty herbs all follow it. Bamboo pith and bamboo
        // extract below have no seed entries and list only their four age tiers.
        translationBuilder.add(tmwItems.RENSHEN_SEED, "Ginseng Seeds");
        translationBuilder.add(tmwItems.RENSHEN_ITEM, "Ginseng");
        translationBuilder.add(tmwItems.BAIRENSHEN_ITEM, "Hundred-Year Ginseng");
        translationBuilder.add(tmwItems.QIANRENSHEN_ITEM, "Thousand-Year Ginseng");
        translationBuilder.add(tmwItems.WANRENSHEN_ITEM, "Ten-Thousand-Year Ginseng");
        translationBuilder.add(tmwItems.DONGCHONGXIACAO_SEED, "Cordyceps Seeds");
        translationBuilder.add(tmwItems.DONGCHONGXIACAO_ITEM, "Cordyceps");
        translationBuilder.add(tmwItems.BAIDONGCHONGXIACAO_ITEM, "Hundred-Year Cordyceps");
        translationBuilder.add(tmwItems.QIANDONGCHONGXIACAO_ITEM, "Thousand-Year Cordyceps");
        translationBuilder.add(tmwItems.WANDONGCHONGXIACAO_ITEM, "Ten-Thousand-Year Cordyceps");
        translationBuilder.add(tmwItems.HUANGQI_SEED, "Astragalus Seeds");
        translationBuilder.add(tmwItems.HUANGQI_ITEM, "Astragalus");
        translationBuilder.add(tmwItems.BAIHUANGQI_ITEM, "Hundred-Year Astragalus");
        translationBuilder.add(tmwItems.QIANHUANGQI_ITEM, "Thousand-Year Astragalus");
        translationBuilder.add(tmwItems.WANHUANGQI_ITEM, "Ten-Thousand-Year Astragalus");
        translationBuilder.add(tmwItems.BAIZHU_SEED, "Atractylodes Seeds");
        translationBuilder.add(tmwItems.BAIZHU_ITEM, "Atractylodes");
        translationBuilder.add(tmwItems.BAIBAIZHU_ITEM, "Hundred-Year Atractylodes");
        translationBuilder.add(tmwItems.QIANBAIZHU_ITEM, "Thousand-Year Atractylodes");
        translationBuilder.add(tmwItems.WANBAIZHU_ITEM, "Ten-Thousand-Year Atractylodes");
        translationBuilder.add(tmwItems.SHANYAO_SEED, "Chinese Yam Seeds");
        translationBuilder.add(tmwItems.SHANYAO_ITEM, "Chinese Yam");
        translationBuilder.add(tmwItems.BAISHANYAO_ITEM, "Hundred-Year Chinese Yam");
        translationBuilder.add(tmwItems.QIANSHANYAO_ITEM, "Thousand-Year Chinese Yam");
        translationBuilder.add(tmwItems.WANSHANYAO_ITEM, "Ten-Thousand-Year Chinese Yam");
        translationBuilder.add(tmwItems.GANCAO_SEED, "Licorice Seeds");
        translationBuilder.add(tmwItems.GANCAO_ITEM, "Licorice");
        translationBuilder.add(tmwItems.BAIGANCAO_ITEM, "Hundred-Year Licorice");
        translationBuilder.add(tmwItems.QIANGANCAO_ITEM, "Thousand-Year Licorice");
        translationBuilder.add(tmwItems.WANGANCAO_ITEM, "Ten-Thousand-Year Licorice");
        translationBuilder.add(tmwItems.HONGJINGTIAN_SEED, "Rhodiola Seeds");
        translationBuilder.add(tmwItems.HONGJINGTIAN_ITEM, "Rhodiola");
        translationBuilder.add(tmwItems.BAIHONGJINGTIAN_ITEM, "Hundred-Year Rhodiola");
        translationBuilder.add(tmwItems.QIANHONGJINGTIAN_ITEM, "Thousand-Year Rhodiola");
        translationBuilder.add(tmwItems.WANHONGJINGTIAN_ITEM, "Ten-Thousand-Year Rhodiola");
        translationBuilder.add(tmwItems.XIANLINGPI_SEED, "Epimedium Seeds");
        translationBuilder.add(tmwItems.XIANLINGPI_ITEM, "Epimedium");
        translationBuilder.add(tmwItems.BAIXIANLINGPI_ITEM, "Hundred-Year Epimedium");
        translationBuilder.add(tmwItems.QIANXIANLINGPI_ITEM, "Thousand-Year Epimedium");
        translationBuilder.add(tmwItems.WANXIANLINGPI_ITEM, "Ten-Thousand-Year Epimedium");
        translationBuilder.add(tmwItems.XIANMAO_SEED, "Curculigo Seeds");
        translationBuilder.add(tmwItems.XIANMAO_ITEM, "Curculigo");
        translationBuilder.add(tmwItems.BAIXIANMAO_ITEM, "Hundred-Year Curculigo");
        translationBuilder.add(tmwItems.QIANXIANMAO_ITEM, "Thousand-Year Curculigo");
        translationBuilder.add(tmwItems.WANXIANMAO_ITEM, "Ten-Thousand-Year Curculigo");
        translationBuilder.add(tmwItems.XUDUAN_SEED, "Dipsacus Seeds");
        translationBuilder.add(tmwItems.XUDUAN_ITEM, "Dipsacus");
        translationBuilder.add(tmwItems.BAIXUDUAN_ITEM, "Hundred-Year Dipsacus");
        translationBuilder.add(tmwItems.QIANXUDUAN_ITEM, "Thousand-Year Dipsacus");
        translationBuilder.add(tmwItems.WANXUDUAN_ITEM, "Ten-Thousand-Year Dipsacus");
        translationBuilder.add(tmwItems.SUOYANG_SEED, "Cynomorium Seeds");
        translationBuilder.add(tmwItems.SUOYANG_ITEM, "Cynomorium");
        translationBuilder.add(tmwItems.BAISUOYANG_ITEM, "Hundred-Year Cynomorium");
        translationBuilder.add(tmwItems.QIANSUOYANG_ITEM, "Thousand-Year Cynomorium");
        translationBuilder.add(tmwItems.WANSUOYANG_ITEM, "Ten-Thousand-Year Cynomorium");
        translationBuilder.add(tmwItems.DANGGUI_SEED, "Angelica Seeds");
        translationBuilder.add(tmwItems.DANGGUI_ITEM, "Angelica");
        translationBuilder.add(tmwItems.BAIDANGGUI_ITEM, "Hundred-Year Angelica");
        translationBuilder.add(tmwItems.QIANDANGGUI_ITEM, "Thousand-Year Angelica");
        translationBuilder.add(tmwItems.WANDANGGUI_ITEM, "Ten-Thousand-Year Angelica");
        translationBuilder.add(tmwItems.DIHUANG_SEED, "Rehmannia Seeds");
        translationBuilder.add(tmwItems.DIHUANG_ITEM, "Rehmannia");
        translationBuilder.add(tmwItems.BAIDIHUANG_ITEM, "Hundred-Year Rehmannia");
        translationBuilder.add(tmwItems.QIANDIHUANG_ITEM, "Thousand-Year Rehmannia");
        translationBuilder.add(tmwItems.WANDIHUANG_ITEM, "Ten-Thousand-Year Rehmannia");
        translationBuilder.add(tmwItems.HESHOUWU_SEED, "Fo-Ti Seeds");
        translationBuilder.add(tmwItems.HESHOUWU_ITEM, "Fo-Ti");
        translationBuilder.add(tmwItems.BAIHESHOUWU_ITEM, "Hundred-Year Fo-Ti");
        translationBuilder.add(tmwItems.QIANHESHOUWU_ITEM, "Thousand-Year Fo-Ti");
        translationBuilder.add(tmwItems.WANHESHOUWU_ITEM, "Ten-Thousand-Year Fo-Ti");
        translationBuilder.add(tmwItems.SHASHEN_SEED, "Glehnia Seeds");
        translationBuilder.add(tmwItems.SHASHEN_ITEM, "Glehnia");
        translationBuilder.add(tmwItems.BAISHASHEN_ITEM, "Hundred-Year Glehnia");
        translationBuilder.add(tmwItems.QIANSHASHEN_ITEM, "Thousand-Year Glehnia");
        translationBuilder.add(tmwItems.WANSHASHEN_ITEM, "Ten-Thousand-Year Glehnia");
        translationBuilder.add(tmwItems.BAIHE_SEED, "Lily Seeds");
        translationBuilder.add(tmwItems.BAIHE_ITEM, "Lily");
        translationBuilder.add(tmwItems.BAIBAIHE_ITEM, "Hundred-Year Lily");
        translationBuilder.add(tmwItems.QIANBAIHE_ITEM, "Thousand-Year Lily");
        translationBuilder.add(tmwItems.WANBAIHE_ITEM, "Ten-Thousand-Year Lily");
        translationBuilder.add(tmwItems.YUZHU_SEED, "Solomon's Seal Seeds");
        translationBuilder.add(tmwItems.YUZHU_ITEM, "Solomon's Seal");
        translationBuilder.add(tmwItems.BAIYUZHU_ITEM, "Hundred-Year Solomon's Seal");
        translationBuilder.add(tmwItems.QIANYUZHU_ITEM, "Thousand-Year Solomon's Seal");
        translationBuilder.add(tmwItems.WANYUZHU_ITEM, "Ten-Thousand-Year Solomon's Seal");
        translationBuilder.add(tmwItems.MOHANLIAN_SEED, "Eclipta Seeds");
        translationBuilder.add(tmwItems.MOHANLIAN_ITEM, "Eclipta");
        translationBuilder.add(tmwItems.BAIMOHANLIAN_ITEM, "Hundred-Year Eclipta");
        translationBuilder.add(tmwItems.QIANMOHANLIAN_ITEM, "Thousand-Year Eclipta");
        translationBuilder.add(tmwItems.WANMOHANLIAN_ITEM, "Ten-Thousand-Year Eclipta");
        translationBuilder.add(tmwItems.FULING_SEED, "Poria Seeds");
        translationBuilder.add(tmwItems.FULING_ITEM, "Poria");
        translationBuilder.add(tmwItems.BAIFULING_ITEM, "Hundred-Year Poria");
        translationBuilder.add(tmwItems.QIANFULING_ITEM, "Thousand-Year Poria");
        translationBuilder.add(tmwItems.WANFULING_ITEM, "Ten-Thousand-Year Poria");
        translationBuilder.add(tmwItems.QINGYUNZHU_SEED, "Qingyun Bamboo Seeds");
        translationBuilder.add(tmwItems.QINGYUNZHU_ITEM, "Qingyun Bamboo");
        translationBuilder.add(tmwItems.BAIQINGYUNZHU_ITEM, "Hundred-Year Qingyun Bamboo");
        translationBuilder.add(tmwItems.QIANQINGYUNZHU_ITEM, "Thousand-Year Qingyun Bamboo");
        translationBuilder.add(tmwItems.WANQINGYUNZHU_ITEM, "Ten-Thousand-Year Qingyun Bamboo");
        // Pith and extract reuse the age tiers but no seed constant. They share the Qingyun Bamboo
        // family, which has its own seed entry above.
        translationBuilder.add(tmwItems.ZHURU_ITEM, "Bamboo Pith");
        translationBuilder.add(tmwItems.BAIZHURU_ITEM, "Hundred-Year Bamboo Pith");
        translationBuilder.add(tmwItems.QIANZHURU_ITEM, "Thousand-Year Bamboo Pith");
        translationBuilder.add(tmwItems.WANZHURU_ITEM, "Ten-Thousand-Year Bamboo Pith");
        translationBuilder.add(tmwItems.ZHULI_ITEM, "Bamboo Extract");
        translationBuilder.add(tmwItems.BAIZHULI_ITEM, "Hundred-Year Bamboo Extract");
        translationBuilder.add(tmwItems.QIANZHULI_ITEM, "Thousand-Year Bamboo Extract");
        translationBuilder.add(tmwItems.WANZHULI_ITEM, "Ten-Thousand-Year Bamboo Extract");

        // Block names. Typed block entries produce block-prefixed keys, so the block text for a
        // crop never collides with the item text of the same name.
        translationBuilder.add(tmwBlocks.SOUL_STONE, "Soul-Entwined Stone");
        translationBuilder.add(tmwBlocks.LING_STONE_ORE, "Spirit Stone Ore");
        translationBuilder.add(tmwBlocks.MANACHEST_BLOCK, "Spirit Vessel");
        translationBuilder.add(tmwBlocks.SOULGRASS, "Soul Grass");
        translationBuilder.add(tmwBlocks.PRIMARY_ARRAYEYE_BLOCK, "Primary Array Eye");
        translationBuilder.add(tmwBlocks.CALABASH, "Gourd");
        translationBuilder.add(tmwBlocks.ARRAY_SIT_BLOCK, "Formation Pedestal");
        // The refining furnace is split into core, base and top blocks plus a whole-furnace block.
        // Each needs its own name because each is a separately registered block.
        translationBuilder.add(tmwBlocks.MANAPLANTREFINERYCORE_BLOCK, "Spirit Plant Refining Furnace Core");
        translationBuilder.add(tmwBlocks.MANAPLANTREFINERYDEEP_BLOCK, "Spirit Plant Refining Furnace Base");
        translationBuilder.add(tmwBlocks.MANAPLANTREFINERYTOP_BLOCK, "Spirit Plant Refining Furnace Top");
        translationBuilder.add(tmwBlocks.MANAPLANTREFINERY_BLOCK, "Spirit Plant Refining Furnace");
        translationBuilder.add(tmwBlocks.LING_WOODEN_LOG, "Spirit-Infused Wood");
        translationBuilder.add(tmwBlocks.LING_WOODEN_PLANKS, "Spirit-Infused Planks");

        // "Cost Mana %1$s" takes one value. The .multi variant below shows all five element costs
        // at once.
        translationBuilder.add("tip.item.costmana","Cost Mana %1$s");
        // Five indexed placeholders separated by commas with no spaces. Given 1, 0, 2, 0, 3 it
        // renders "Cost Mana 1,0,2,0,3". The meaning of each position comes from the caller's
        // argument order.
        translationBuilder.add("tip.item.costmana.multi","Cost Mana %1$s,%2$s,%3$s,%4$s,%5$s");
        // Mulberry blocks make up a tree set: log, planks, leaves and sapling. The silkworm items
        // named further down are separate typed entries.
        translationBuilder.add(tmwBlocks.MULBERRY_LOG, "Mulberry Log");
        translationBuilder.add(tmwBlocks.MULBERRY_PLANKS, "Mulberry Planks");
        translationBuilder.add(tmwBlocks.MULBERRY_LEAVES, "Mulberry Leaves");
        translationBuilder.add(tmwBlocks.MULBERRY_SAPLING, "Mulberry Sapling");
        translationBuilder.add(tmwBlocks.QIANKUNZHENXUN_BLOCK, "Qiankun-Zhenxun Altar");
        translationBuilder.add(tmwBlocks.LINGTAI_STONE, "Spirit-Infused Stone");
        translationBuilder.add(tmwBlocks.DIMAI_YISHI, "Earth Vein Suppression Stone");
        translationBuilder.add(tmwBlocks.SECOND_ARRAYEYE_BLOCK, "Intermediate Array Eye");
        translationBuilder.add(tmwBlocks.CRAFTINGARRAYDIAGRAM_BLOCK, "Array Diagram Drawing Table");
        translationBuilder.add(tmwBlocks.EXERCISESIT_BLOCK, "Enlightenment Platform");
        // The alchemy furnace's tooltip further down states a success penalty of -30%. That figure
        // is only text here.
        translationBuilder.add(tmwBlocks.LIANDANLU, "Spiritless Alchemy Furnace");
        // Block name for the furnace produced by the Spirit Flame Art described in the spell text
        // above.
        translationBuilder.add(tmwBlocks.NOFUELFURNACE, "Fire Mana-Infused Furnace");
        translationBuilder.add(tmwBlocks.FULU_BLOCK, "Talisman Drawing Table");
        translationBuilder.add(tmwBlocks.LINGTRANSF, "Mana Purifier");
        translationBuilder.add(tmwBlocks.FULUCOPY_BLOCK, "Talisman Transcription Table");
        translationBuilder.add(tmwBlocks.FORGE_FACTORY_BLOCK, "Forge Factory");
        translationBuilder.add(tmwBlocks.BASIC_FORGE_BLOCK, "Forging Furnace");
        translationBuilder.add(tmwBlocks.YULING_BLOCK, "Spirit Taming Table");
        translationBuilder.add(tmwBlocks.CORE_BLOCK, "Fly Boat Core");
        translationBuilder.add(tmwBlocks.BASIC_WIRELESS_CHARGE_STATION_BLOCK, "Basic Wireless Charging Station");
        translationBuilder.add(tmwBlocks.SOAKING_BARREL, "Soaking Barrel");
        // Tooltip for the soaking barrel, describing the same process as the spirit paper tooltip
        // above: spirit liquid plus paper, one minute of soaking.
        translationBuilder.add("tip.block.soaking_barrel","Fill it with spirit liquid and paper; after a minute of soaking, the paper becomes Spirit-Infused Paper");

        // Placed herb blocks, four age stages each, named exactly like their items. Most herbs are
        // listed from ten-thousand-year down to base, while ginseng is listed upward. Order has no
        // effect on the keys produced.
        translationBuilder.add(tmwBlocks.RENSHEN, "Ginseng");
        translationBuilder.add(tmwBlocks.BAIRENSHEN, "Hundred-Year Ginseng");
        translationBuilder.add(tmwBlocks.QIANRENSHEN, "Thousand-Year Ginseng");
        translationBuilder.add(tmwBlocks.WANRENSHEN, "Ten-Thousand-Year Ginseng");
        translationBuilder.add(tmwBlocks.WANDONGCHONGXIACAO, "Ten-Thousand-Year Cordyceps");
        translationBuilder.add(tmwBlocks.QIANDONGCHONGXIACAO, "Thousand-Year Cordyceps");
        translationBuilder.add(tmwBlocks.BAIDONGCHONGXIACAO, "Hundred-Year Cordyceps");
        translationBuilder.add(tmwBlocks.DONGCHONGXIACAO, "Cordyceps");
        translationBuilder.add(tmwBlocks.WANHUANGQI, "Ten-Thousand-Year Astragalus");
        translationBuilder.add(tmwBlocks.QIANHUANGQI, "Thousand-Year Astragalus");
        translationBuilder.add(tmwBlocks.BAIHUANGQI, "Hundred-Year Astragalus");
        translationBuilder.add(tmwBlocks.HUANGQI, "Astragalus");
        translationBuilder.add(tmwBlocks.WANBAIZHU, "Ten-Thousand-Year Atractylodes");
        translationBuilder.add(tmwBlocks.QIANBAIZHU, "Thousand-Year Atractylodes");
        translationBuilder.add(tmwBlocks.BAIBAIZHU, "Hundred-Year Atractylodes");
        translationBuilder.add(tmwBlocks.BAIZHU, "Atractylodes");
        translationBuilder.add(tmwBlocks.WANSHANYAO, "Ten-Thousand-Year Chinese Yam");
        translationBuilder.add(tmwBlocks.QIANSHANYAO, "Thousand-Year Chinese Yam");
        translationBuilder.add(tmwBlocks.BAISHANYAO, "Hundred-Year Chinese Yam");
        translationBuilder.add(tmwBlocks.SHANYAO, "Chinese Yam");
        translationBuilder.add(tmwBlocks.WANGANCAO, "Ten-Thousand-Year Licorice");
        translationBuilder.add(tmwBlocks.QIANGANCAO, "Thousand-Year Licorice");
        translationBuilder.add(tmwBlocks.BAIGANCAO, "Hundred-Year Licorice");
        translationBuilder.add(tmwBlocks.GANCAO, "Licorice");
        translationBuilder.add(tmwBlocks.WANHONGJINGTIAN, "Ten-Thousand-Year Rhodiola");
        translationBuilder.add(tmwBlocks.QIANHONGJINGTIAN, "Thousand-Year Rhodiola");
        translationBuilder.add(tmwBlocks.BAIHONGJINGTIAN, "Hundred-Year Rhodiola");
        translationBuilder.add(tmwBlocks.HONGJINGTIAN, "Rhodiola");
        translationBuilder.add(tmwBlocks.WANXIANLINGPI, "Ten-Thousand-Year Epimedium");
        translationBuilder.add(tmwBlocks.QIANXIANLINGPI, "Thousand-Year Epimedium");
        translationBuilder.add(tmwBlocks.BAIXIANLINGPI, "Hundred-Year Epimedium");
        translationBuilder.add(tmwBlocks.XIANLINGPI, "Epimedium");
        translationBuilder.add(tmwBlocks.WANXIANMAO, "Ten-Thousand-Year Curculigo");
        translationBuilder.add(tmwBlocks.QIANXIANMAO, "Thousand-Year Curculigo");
        translationBuilder.add(tmwBlocks.BAIXIANMAO, "Hundred-Year Curculigo");
        translationBuilder.add(tmwBlocks.XIANMAO, "Curculigo");
        translationBuilder.add(tmwBlocks.WANXUDUAN, "Ten-Thousand-Year Dipsacus");
        translationBuilder.add(tmwBlocks.QIANXUDUAN, "Thousand-Year Dipsacus");
        translationBuilder.add(tmwBlocks.BAIXUDUAN, "Hundred-Year Dipsacus");
        translationBuilder.add(tmwBlocks.XUDUAN, "Dipsacus");
        translationBuilder.add(tmwBlocks.WANSUOYANG, "Ten-Thousand-Year Cynomorium");
        translationBuilder.add(tmwBlocks.QIANSUOYANG, "Thousand-Year Cynomorium");
        translationBuilder.add(tmwBlocks.BAISUOYANG, "Hundred-Year Cynomorium");
        translationBuilder.add(tmwBlocks.SUOYANG, "Cynomorium");
        translationBuilder.add(tmwBlocks.WANDANGGUI, "Ten-Thousand-Year Angelica");
        translationBuilder.add(tmwBlocks.QIANDANGGUI, "Thousand-Year Angelica");
        translationBuilder.add(tmwBlocks.BAIDANGGUI, "Hundred-Year Angelica");
        translationBuilder.add(tmwBlocks.DANGGUI, "Angelica");
        translationBuilder.add(tmwBlocks.WANDIHUANG, "Ten-Thousand-Year Rehmannia");
        translationBuilder.add(tmwBlocks.QIANDIHUANG, "Thousand-Year Rehmannia");
        translationBuilder.add(tmwBlocks.BAIDIHUANG, "Hundred-Year Rehmannia");
        translationBuilder.add(tmwBlocks.DIHUANG, "Rehmannia");
        translationBuilder.add(tmwBlocks.WANHESHOUWU, "Ten-Thousand-Year Fo-Ti");
        translationBuilder.add(tmwBlocks.QIANHESHOUWU, "Thousand-Year Fo-Ti");
        translationBuilder.add(tmwBlocks.BAIHESHOUWU, "Hundred-Year Fo-Ti");
        translationBuilder.add(tmwBlocks.HESHOUWU, "Fo-Ti");
        translationBuilder.add(tmwBlocks.WANSHASHEN, "Ten-Thousand-Year Glehnia");
        translationBuilder.add(tmwBlocks.QIANSHASHEN, "Thousand-Year Glehnia");
        translationBuilder.add(tmwBlocks.BAISHASHEN, "Hundred-Year Glehnia");
        translationBuilder.add(tmwBlocks.SHASHEN, "Glehnia");
        translationBuilder.add(tmwBlocks.WANBAIHE, "Ten-Thousand-Year Lily");
        translationBuilder.add(tmwBlocks.QIANBAIHE, "Thousand-Year Lily");
        translationBuilder.add(tmwBlocks.BAIBAIHE, "Hundred-Year Lily");
        translationBuilder.add(tmwBlocks.BAIHE, "Lily");
        translationBuilder.add(tmwBlocks.WANYUZHU, "Ten-Thousand-Year Solomon's Seal");
        translationBuilder.add(tmwBlocks.QIANYUZHU, "Thousand-Year Solomon's Seal");
        translationBuilder.add(tmwBlocks.BAIYUZHU, "Hundred-Year Solomon's Seal");
        translationBuilder.add(tmwBlocks.YUZHU, "Solomon's Seal");
        translationBuilder.add(tmwBlocks.WANMOHANLIAN, "Ten-Thousand-Year Eclipta");
        translationBuilder.add(tmwBlocks.QIANMOHANLIAN, "Thousand-Year Eclipta");
        translationBuilder.add(tmwBlocks.BAIMOHANLIAN, "Hundred-Year Eclipta");
        translationBuilder.add(tmwBlocks.MOHANLIAN, "Eclipta");
        translationBuilder.add(tmwBlocks.WANFULING, "Ten-Thousand-Year Poria");
        translationBuilder.add(tmwBlocks.QIANFULING, "Thousand-Year Poria");
        translationBuilder.add(tmwBlocks.BAIFULING, "Hundred-Year Poria");
        translationBuilder.add(tmwBlocks.FULING, "Poria");
        translationBuilder.add(tmwBlocks.WANQINGYUNZHU, "Ten-Thousand-Year Qingyun Bamboo");
        translationBuilder.add(tmwBlocks.QIANQINGYUNZHU, "Thousand-Year Qingyun Bamboo");
        translationBuilder.add(tmwBlocks.BAIQINGYUNZHU, "Hundred-Year Qingyun Bamboo");
        translationBuilder.add(tmwBlocks.QINGYUNZHU, "Qingyun Bamboo");

        // Tooltip line showing an item's owner, with one indexed placeholder for the owner's name.
        // Ownership binding is described by the setmaster diagram usage text further down.
        translationBuilder.add("tip.item.master", "Owner: %1$s");
        translationBuilder.add("tmw.tool.ringtitle", "Small Storage Ring");
        // Flavor tooltips under tip.item string keys. Each key is a literal, so renaming an item
        // does not move its tooltip. The item's tooltip code and the literal key here must be
        // changed together.
        translationBuilder.add("tip.item.soul", "A soul brimming with resentment. Legend says it can only take form after a sentient creature has endured great torment.");
        translationBuilder.add("tip.item.ling_stone", "Classic");
        translationBuilder.add("tip.item.medium_density_ling_stone", "Compressed spirit stone with denser mana");
        translationBuilder.add("tip.item.high_density_ling_stone", "Extremely condensed spirit stone brimming with mana");
        translationBuilder.add("tip.item.lowtiergolemegg.task_chain", "Inscribed spirit-taming task chain:");
        translationBuilder.add("tip.item.soul_sword", "Sealing souls within crystals — perhaps this is a great experiment.");
        // The energy block's description and its stored-mana line are two separate keys. The
        // stored-mana line takes one placeholder for the amount.
        translationBuilder.add("tip.item.energy_block", "A Mana Generator that extracts pure mana simply by placing items containing mana inside.");
        translationBuilder.add("tip.item.energy_block_energyStorage", "Mana: %1$s");
        translationBuilder.add("tip.item.basic_wireless_charge_station", "A \"wireless charging station\" that automatically refills base mana of creatures within 2 blocks.");
        // The 500 capacity is literal text and only the current value is a placeholder. With an
        // argument of 120 this shows "Mana: 120 / 500".
        translationBuilder.add("tip.item.basic_wireless_charge_station_mana", "Mana: %1$s / 500");
        translationBuilder.add("tip.item.soul_grass_item", "Named for its seedlings, which sway in the breeze like souls drifting in the air. Perhaps... departed souls truly dwell within.");
        translationBuilder.add("tip.item.primary_array_eye_block", "A beginner-level Array Eye, but useful.");
        translationBuilder.add("tip.item.liandanlu", "The lowest tier Alchemy Furnace. Success rate: -30%");

        // Learning feedback. learnprocess shows the overall progress and learnprocess.message the
        // amount just gained, both through one indexed placeholder.
        translationBuilder.add("tmw.item.learnprocess", "Learning Progress: %1$s");
        translationBuilder.add("tmw.item.learnprocess.message", "Learning Progress Increased: %1$s");
        // Two placeholders: %1$s is the years of lifespan consumed and %2$s the years remaining.
        // For example, 3 and 47 render "Comprehension consumes 3 year(s) of lifespan, 47
        // remaining".
        translationBuilder.add("tmw.item.learn.agecost", "Comprehension consumes %1$s year(s) of lifespan, %2$s remaining");
        translationBuilder.add("tmw.item.learn.agefree", "Your comprehension protects you; no lifespan was consumed this time");
        // Diagram usage text is split into numbered usageN keys of one sentence each, grouped by
        // diagram under tmw.item.diagram. A new step needs a new key number, not a longer
        // sentence.
        translationBuilder.add("tmw.item.diagram.crafting", "Node Distance: %1$s");
        translationBuilder.add("tmw.item.diagram.crafting2", "Item reading order: X increases, Z increases");
        translationBuilder.add("tmw.item.diagram.setitemmasterandmana", "Note: This array binds the item's ownership to the player closest to the Array Eye.");
        // The soul sword ritual's numbers (5 Metal, 1 Water, 100 mana within 15 blocks, pedestals
        // 10 blocks out, about 20 seconds) exist here only as prose. Any change to the ritual
        // needs matching edits across usage1 to usage4.
        translationBuilder.add("tmw.item.diagram.soulsword.usage1", "Only starts at night: the caster spends 5 Metal Mana and 1 Water Mana, converted to health loss when insufficient.");
        translationBuilder.add("tmw.item.diagram.soulsword.usage2", "Requires 100 mana within 15 blocks of the Array Eye. Shortfall kills nearby villagers and drains nearby players.");
        translationBuilder.add("tmw.item.diagram.soulsword.usage3", "Place an Array Pedestal 10 blocks east, south, west and north of the Array Eye, each holding 1 Wronged Remnant Soul; put a Diamond Sword in the Array Eye item slot.");
        translationBuilder.add("tmw.item.diagram.soulsword.usage4", "About 20 seconds after activation the Vengeful Soul Sword appears in the output slot. Rain, sword-wielding zombies and lightning strikes occur meanwhile.");
        // Binding-ritual steps. A contested item's outcome depends on the difference between the
        // two parties' mana caps, and a failed attempt leaves the item in the input slot.
        translationBuilder.add("tmw.item.diagram.setmaster.usage1", "Put the item to be bound in the Array Eye item slot. The caster spends 10 Metal Mana.");
        translationBuilder.add("tmw.item.diagram.setmaster.usage2", "If the item already has an owner, seizing it is judged by the difference of both parties' mana caps. On failure the item stays in the item slot.");
        translationBuilder.add("tmw.item.diagram.setmaster.usage3", "On success the item moves to the Array Eye output slot.");
        translationBuilder.add("tmw.item.diagram.crafting.usage1", "Right-click in hand to adjust the node distance (1-64), which is the spacing of the 3x3 node grid.");
        translationBuilder.add("tmw.item.diagram.crafting.usage2", "Arrange Array Pedestals or Array Eyes at the nodes following a 3x3 crafting recipe, and load the matching materials.");
        // Worked: with node distance 8, each craft costs 2 × 8 = 16 mana, and the mana output
        // blocks sit at the corners 8 + 5 = 13 blocks from the Array Eye. usage1 gives the allowed
        // node distance as 1-64.
        translationBuilder.add("tmw.item.diagram.crafting.usage3", "Each craft costs 2 x node distance mana, drawn from the mana output blocks at the four corners of the Array Eye (node distance + 5 blocks).");
        translationBuilder.add("tmw.item.diagram.crafting.usage4", "On success each node consumes one material, and the product enters the Array Eye output slot after 5 seconds.");
        translationBuilder.add("tmw.item.diagram.mining.usage1", "Requires a mid-tier Array Eye.");
        translationBuilder.add("tmw.item.diagram.mining.usage2", "Right-click blocks within 5 blocks to record positions; the last two form the opposite corners of the mining area. Sneak-right-click to clear.");
        // Without mana the rate is one block per 0.5 seconds, so 2 blocks per second. Each point
        // of mana breaks one extra block.
        translationBuilder.add("tmw.item.diagram.mining.usage3", "Mana output blocks at the four corners of the Array Eye (5 blocks away) speed it up: each point of mana breaks one extra block, otherwise one block per 0.5 s.");
        translationBuilder.add("tmw.item.diagram.mining.usage4", "Drops go to chests beside the Array Pedestals 5 blocks around the Array Eye; the item inside a pedestal acts as a drop whitelist.");
        translationBuilder.add("tmw.item.diagram.mining.pos_start", "Start position: %1$s");
        translationBuilder.add("tmw.item.diagram.mining.pos_end", "End position: %1$s");
        // Right-click order matters: the first three clicks are harvest points and the fourth is
        // the output point. Every position must lie within 16 blocks of the Array Eye.
        translationBuilder.add("tmw.item.diagram.manaharvester.usage1", "Right-click blocks in order: the first 3 are harvest points, the 4th is the output point. Sneak-right-click to clear.");
        translationBuilder.add("tmw.item.diagram.manaharvester.usage2", "Mana-bearing item drops within 2 blocks of a harvest point are absorbed, at most 1 per point per cycle.");
        translationBuilder.add("tmw.item.diagram.manaharvester.usage3", "The output point can be a Mana Vessel, a mana output block or a Mana Purifier (injecting the five elemental manas into the block below it).");
        translationBuilder.add("tmw.item.diagram.manaharvester.usage4", "Every position must be within 16 blocks of the Array Eye. Harvesting runs every 0.5 s.");
        translationBuilder.add("tmw.item.diagram.manaharvester.pos_input", "Energy input position: %1$s");
        translationBuilder.add("tmw.item.diagram.manaharvester.pos_output", "Energy output position: %1$s");
        // One placeholder for the Array Eye's position, shown when a recorded point is more than
        // 16 blocks from it.
        translationBuilder.add("tmw.item.diagram.manaharvester.out_of_range", "Input and output positions must be within 16 blocks of the Array Eye. Array Eye: %1$s");
        translationBuilder.add("tmw.item.diagram.manadistributor.usage1", "Sneak-right-click: set your current position as the mana source position.");
        translationBuilder.add("tmw.item.diagram.manadistributor.usage2", "Right-click: open the config screen to add output positions and the mana amount each requests.");
        translationBuilder.add("tmw.item.diagram.manadistributor.usage3", "The source must be a mana output block (such as a Mana Vessel). Targets may be a Mana Vessel, Mana Purifier, etc. All must be within 10 blocks of the Array Eye.");
        // Worked: one round every 0.5 seconds, drawing up to 10 mana per round, moves at most 20
        // mana per second. It is split among targets in order of demand.
        translationBuilder.add("tmw.item.diagram.manadistributor.usage4", "One transfer round runs every 0.5 s, drawing up to 10 mana per round and distributing it in order of demand.");
        translationBuilder.add("tmw.item.diagram.manadistributor.pos_input", "Energy input position: %1$s");
        translationBuilder.add("tmw.item.diagram.manadistributor.screen.config_title", "Edit Output Positions");
        translationBuilder.add("tmw.item.diagram.manadistributor.screen.amount", "Amount");
        translationBuilder.add("tmw.item.diagram.lumber.usage1", "Sneak-right-click a mana output block (such as a Mana Vessel) to record it as the mana input position.");
        // Felling every 10 seconds for 5 mana and storing drops every 15 seconds for another 5
        // averages about 0.83 mana per second.
        translationBuilder.add("tmw.item.diagram.lumber.usage2", "Every 10 s it spends 5 mana to fell logs within 20 blocks horizontally of the Array Eye at the same height, chaining to connected logs of the same type.");
        translationBuilder.add("tmw.item.diagram.lumber.usage3", "Every 15 s it spends another 5 mana to store nearby drops into the inventories below the pedestals according to their whitelists.");
        // Drop routing as written: matching drops go to the matched pedestal's inventory,
        // northeast first. If nothing matches, they go to pedestals with no whitelist, northeast
        // then southwest. Otherwise the drops are ignored.
        translationBuilder.add("tmw.item.diagram.lumber.usage4", "The item in each pedestal is the whitelist for the inventory below it. Matching drops go only to the matched pedestal's inventory (northeast first); if nothing matches, the inventories of pedestals without a whitelist are used (northeast, then southwest); otherwise drops are ignored.");
        // Replanting uses saplings from the Array Eye slot. Trees grown on a 2x2 base consume 4
        // saplings, so a stack of 16 covers 4 such trees.
        translationBuilder.add("tmw.item.diagram.lumber.usage5", "Put saplings in the Array Eye item slot to replant felled trees automatically; 2x2-based giant jungle and giant spruce trees consume 4 saplings.");
        translationBuilder.add("tmw.item.diagram.lumber.pos_mana", "Mana input position: %1$s");
        translationBuilder.add("tmw.item.diagram.gather.usage1", "Sneak-right-click a creature to whitelist its type; right-click a creature to blacklist its type.");
        translationBuilder.add("tmw.item.diagram.gather.usage2", "When the whitelist is not empty only whitelisted types are pulled; blacklisted types are never pulled.");
        // Pulls last 2 seconds out of every 10. At 1 mana per tick (20 ticks per second), a pull
        // that draws for its full 2 seconds uses 40 mana.
        translationBuilder.add("tmw.item.diagram.gather.usage3", "Pulls every 10 s for 2 s, affecting creatures within 20 blocks horizontally of the Array Eye at the same height.");
        translationBuilder.add("tmw.item.diagram.gather.usage4", "Requires a mana output block exactly 25 blocks east/south/west/north of the Array Eye; it consumes 1 mana per tick to take effect.");
        translationBuilder.add("tmw.item.diagram.gather.whitelist", "Whitelist: %1$s");
        translationBuilder.add("tmw.item.diagram.gather.blacklist", "Blacklist: %1$s");
        translationBuilder.add("tmw.item.diagram.gather.added_whitelist", "Added %1$s to the whitelist");
        translationBuilder.add("tmw.item.diagram.gather.added_blacklist", "Added %1$s to the blacklist");
        translationBuilder.add("tmw.item.diagram.barrier.usage1", "Sneak + right-click: add the [type] of the creature under your crosshair to the whitelist");
        translationBuilder.add("tmw.item.diagram.barrier.usage2", "Right-click: open the config screen (barrier radius + whitelist)");
        translationBuilder.add("tmw.item.diagram.barrier.usage3", "Sneak-right-click a creature to whitelist that individual; the diagram holder is always whitelisted.");
        translationBuilder.add("tmw.item.diagram.barrier.usage4", "The barrier scans once per second and teleports non-whitelisted creatures out. Requires a mana output block exactly 25 blocks east/south/west/north of the Array Eye.");
        // Worked: with a barrier radius of 100 and 3 creatures teleported, the round costs 100 ÷
        // 50 + 3 × 5 = 17 mana. A round without enough mana is skipped entirely.
        translationBuilder.add("tmw.item.diagram.barrier.usage5", "Mana per round = barrier radius / 50 + 5 per teleported creature. Without enough mana the round is skipped.");
        translationBuilder.add("tmw.item.diagram.barrier.radius", "Barrier radius: %1$s");
        translationBuilder.add("tmw.item.diagram.barrier.whitelist", "Whitelist: %1$s");
        // Format fragments for whitelist entries: "type:" followed by the entity type, or
        // "individual:" followed by the UUID, with no space after the colon.
        translationBuilder.add("tmw.item.diagram.barrier.whitelist_type", "type:%1$s");
        translationBuilder.add("tmw.item.diagram.barrier.whitelist_uuid", "individual:%1$s");
        translationBuilder.add("tmw.item.diagram.barrier.added_type", "Added type %1$s to the whitelist");
        translationBuilder.add("tmw.item.diagram.barrier.added_uuid", "Added individual %1$s(%2$s) to the whitelist");
        translationBuilder.add("tmw.item.diagram.barrier.no_target", "Not aiming at any creature");
        translationBuilder.add("tmw.item.diagram.barrier.screen_title", "Array Diagram: Barrier");
        translationBuilder.add("tmw.item.diagram.barrier.screen.config_title", "Array Diagram: Barrier Settings");
        translationBuilder.add("tmw.item.diagram.barrier.screen.apply", "Apply");
        translationBuilder.add("tmw.item.diagram.barrier.screen.add", "Add");
        translationBuilder.add("tmw.item.diagram.barrier.screen.radius", "Barrier radius");
        translationBuilder.add("tmw.item.diagram.barrier.screen.entity_type", "Entity type");
        translationBuilder.add("tmw.item.diagram.barrier.screen.entity_uuid", "Entity UUID");
        translationBuilder.add("tmw.item.diagram.xinfeng.usage1", "Right-click: record the current player as holder. Sneak-right-click: clear the holder record.");
        translationBuilder.add("tmw.item.diagram.xinfeng.usage2", "The holder must be online at activation, and 10 mana is drawn from the mana output blocks at the four corners of the Array Eye (5 blocks away).");
        // The formation needs 10 mana to start and then 1 mana per second, so ten minutes of
        // upkeep costs 600 more. The start_fail and maintain_fail messages below cover the two
        // ways mana can run out.
        translationBuilder.add("tmw.item.diagram.xinfeng.usage3", "Once started the holder gains the Sword Formation Controller effect, then 1 mana per second maintains it; the formation stops when mana runs out.");
        translationBuilder.add("tmw.item.diagram.xinfeng.holder", "Holder: %1$s");
        translationBuilder.add("tmw.item.diagram.xinfeng.holder_none", "No holder recorded");
        translationBuilder.add("tmw.item.diagram.xinfeng.cleared", "Xinfeng Sword Formation: holder record cleared");
        translationBuilder.add("tmw.item.diagram.xinfeng.recorded", "Xinfeng Sword Formation: holder recorded as %1$s");
        translationBuilder.add("tmw.item.diagram.xinfeng.start_fail", "Xinfeng Sword Formation: not enough mana to start");
        translationBuilder.add("tmw.item.diagram.xinfeng.maintain_fail", "Xinfeng Sword Formation: not enough mana to maintain, formation stopped");
        translationBuilder.add("tmw.item.diagram.addaccessory.usage1", "Sneak-right-click a block to append an accessory input position; right-click a block to clear the recorded positions.");
        // Worked: three recorded positions draw 50 × 3 = 150 mana from the four corner output
        // blocks, which sit 9 blocks from the Array Eye.
        translationBuilder.add("tmw.item.diagram.addaccessory.usage2", "Draws 50 * number of positions mana from the mana output blocks at the south-east, north-east, south-west and north-west corners.");
        translationBuilder.add("tmw.item.diagram.addaccessory.usage3", "The mana output blocks sit at the four corners of the Array Eye (9 blocks away), and each input position must be within 10 blocks of the Array Eye.");
        translationBuilder.add("tmw.item.diagram.addaccessory.usage4", "Resolved once per second: armor receives armor accessory slots, other items receive weapon accessory slots; on success the product enters the Array Eye output slot.");
        translationBuilder.add("tmw.item.diagram.addaccessory.pos", "Accessory input position #%1$s: %2$s");
        translationBuilder.add("tmw.item.diagram.addaccessory.too_far", "The Array Eye at %1$s is more than 10 blocks from a recorded position");
        translationBuilder.add("tmw.item.diagram.repair.usage1", "Place a mana source 5 blocks west of the Array Eye and an Array Pedestal 8 blocks east.");
        translationBuilder.add("tmw.item.diagram.repair.usage2", "Put the weapon's main material in the pedestal and the weapon to repair in the Array Eye.");
        // Worked: a weapon missing 120 durability gets 50 from the first material. The remaining
        // 70 then take 70 ÷ 5 = 14 seconds at 5 mana per second, 70 mana in total.
        translationBuilder.add("tmw.item.diagram.repair.usage3", "The first main material consumed repairs 50 durability; afterwards 5 mana per second repairs 5 durability, stopping automatically when fully repaired.");
        translationBuilder.add("tmw.item.diagram.nondiagramcore.need_mana", "Requires %1$s Earth Mana to be consumed via Soul Infusion to infuse.");
        // Kill count is labelled "Sword Intent". The flying sword description mentions kill count
        // as one factor in the number of swords.
        translationBuilder.add("tip.item.killcount", "Sword Intent: %1$s");
        // One placeholder for the maximum spacing between neighbouring airships, in blocks. The
        // too_far message below uses the same figure through its own placeholder.
        translationBuilder.add("tip.item.ling_gang_chain", "Right-click several small airships in turn to line them up (each neighbouring pair must be closer than %1$s blocks), then sneak-right-click the ground to chain them into one rope; each neighbouring pair is held at a fixed spacing.");
        translationBuilder.add("tip.item.ling_gang_chain.hint", "Right-click the same airship to remove it, sneak-right-click an airship to clear the group; not consumed in creative");
        // The chain messages cover selection, cancellation, success and three failures: an airship
        // already linked, fewer than two airships, or too many airships, with the limit passed as
        // %1$s.
        translationBuilder.add("tmw.chain.selected", "Spirit Steel Chain: %1$s airship(s) in the group, right-click to add more or sneak-right-click the ground to link");
        translationBuilder.add("tmw.chain.cancelled", "Spirit Steel Chain: group cleared");
        translationBuilder.add("tmw.chain.linked", "Spirit Steel Chain: %1$s airships chained into one rope");
        translationBuilder.add("tmw.chain.already_chained", "Spirit Steel Chain: one of the airships is already linked");
        translationBuilder.add("tmw.chain.need_more", "Spirit Steel Chain: at least two airships are needed");
        translationBuilder.add("tmw.chain.too_many", "Spirit Steel Chain: one rope holds at most %1$s airships");
        translationBuilder.add("tmw.chain.too_far", "Spirit Steel Chain: neighbouring airships must be closer than %1$s blocks, bring them nearer");

        // Enchantments are named through a literal key in the enchantment.<namespace>.<name> form.
        // It has to match the key the enchantment definition refers to, since no object ties them
        // together here.
        translationBuilder.add("enchantment.tmw.malevolent_spirits_haunting", "Malevolent Spirits Haunting");
        // Status-effect names use typed entries on tmwEffect constants. Spells that grant a
        // lasting effect, such as Stoneskin or Attraction Art, reuse the spell's English name for
        // the effect.
        translationBuilder.add(tmwEffect.S_EATSOUL, "Vengeful Soul Possession");
        translationBuilder.add(tmwEffect.S_MagicImmunity, "Spell Immunity");
        translationBuilder.add(tmwEffect.S_ADDEARTHMANA_EFFECT, "Earth Mana Refining");
        translationBuilder.add(tmwEffect.S_ADDRANDOMMAXMANA_EFFECT, "Random Mana Refining");
        translationBuilder.add(tmwEffect.S_ADDFIREMANA_EFFECT, "Fire Mana Refining");
        translationBuilder.add(tmwEffect.S_ADDWOODENMANA_EFFECT, "Wood Mana Refining");
        translationBuilder.add(tmwEffect.S_ADDMETALMANA_EFFECT, "Metal Mana Refining");
        translationBuilder.add(tmwEffect.S_ADDWATERMANA_EFFECT, "Water Mana Refining");
        translationBuilder.add(tmwEffect.S_REDUCEWOODENMANA_EFFECT, "Wood Mana Weakening");
        translationBuilder.add(tmwEffect.S_REDUCEFIREMANA_EFFECT, "Fire Mana Weakening");
        translationBuilder.add(tmwEffect.S_REDUCEEARTHMANA_EFFECT, "Earth Mana Weakening");
        translationBuilder.add(tmwEffect.S_REDUCEMETALMANA_EFFECT, "Metal Mana Weakening");
        translationBuilder.add(tmwEffect.S_REDUCEWATERMANA_EFFECT, "Water Mana Weakening");
        translationBuilder.add(tmwEffect.S_JUQI, "Qi Gathering");
        translationBuilder.add(tmwEffect.S_FLAMESUOL, "Engulfing Flames");
        translationBuilder.add(tmwEffect.S_EARTHPROTECTION, "Stoneskin");
        translationBuilder.add(tmwEffect.S_METALPROTECTION, "Golden Bell Shield");
        translationBuilder.add(tmwEffect.S_SHOUYINEFFECT, "Attraction Art");
        // The effect from the Qi Gathering pill is named "Breakthrough to Qi Refining", while the
        // separate S_JUQI effect above is simply "Qi Gathering".
        translationBuilder.add(tmwEffect.S_JUQIDANEFFECT, "Breakthrough to Qi Refining");
        translationBuilder.add(tmwEffect.S_OREVISIONEFFECT, "Dragon Seeking Art");
        translationBuilder.add(tmwEffect.S_STYLEEFFECT, "Escape");
        translationBuilder.add(tmwEffect.S_MANABURST, "Mana Bolt Burst");
        translationBuilder.add(tmwEffect.S_VITALISSCRIPTURE, "Longevity Art");
        translationBuilder.add(tmwEffect.S_SWORDARRAYCONTROLLER, "Sword Array Controller");
        translationBuilder.add(tmwEffect.S_FLAMEBREATH, "Flame Breath");
        translationBuilder.add(tmwEffect.S_SPRINGBREEZE, "Spring Breeze Art");
        translationBuilder.add(tmwEffect.S_XINFAURGENT, "Xinfa Haste");
        translationBuilder.add(tmwEffect.S_XINFAKILL, "Xinfa Slaughter");
        translationBuilder.add(tmwEffect.S_XINFAENDLESS, "Xinfa Endless");
        translationBuilder.add(tmwEffect.S_QIINTAKE, "Qi Induction");
        translationBuilder.add(tmwEffect.S_CHANGCHUN, "Everlasting Spring");
        translationBuilder.add(tmwEffect.S_YANXIN, "Flame Heart");
        translationBuilder.add(tmwEffect.S_HOUTU, "Thick Earth");
        translationBuilder.add(tmwEffect.S_DAGENG, "Great Geng");
        translationBuilder.add(tmwEffect.S_RUNWU, "Nourishing Water");

        // Xinfa names use literal tmw. keys, while their descriptions go through
        // getXinFaDescriptionKey. Renaming a xinfa therefore means editing the literal keys as
        // well.
        translationBuilder.add("tmw.xinfa_speed", "Xinfa: Swiftness");
        translationBuilder.add("tmw.xinfa_kill", "Xinfa: Slaughter");
        translationBuilder.add("tmw.xinfa_endless", "Xinfa: Endless Life");
        translationBuilder.add(XinFaList.getXinFaDescriptionKey(XinFaList.XINFA_SPEED),
                "Refreshes Haste every second while equipped, scaling with xinfa level (Haste I–V, max V); each instance lasts 1.5 seconds.\nNo mana cost.");
        // Worked: the bonus adds 5% per level with no cap, so level 4 gives +20% and level 12
        // gives +60%.
        translationBuilder.add(XinFaList.getXinFaDescriptionKey(XinFaList.XINFA_KILL),
                "Increases all damage dealt by 5% per xinfa level while equipped, with no cap.\nNo mana cost.");
        // The 60-stack maximum matches about 60 seconds, since 1 stack is gained per second. One
        // hit resets the count, and the Qi Intake effect named above restores 1 random mana per
        // second.
        translationBuilder.add(XinFaList.getXinFaDescriptionKey(XinFaList.XINFA_ENDLESS),
                "Accumulates 1 qi stack per second while equipped (max 60). After about 60 seconds without taking damage, enters Qi Intake, restoring 1 random mana per second. Taking damage resets the stacks.\nNo mana cost.");

        translationBuilder.add(MainCultivationList.CHANGCHUN_GONG, "Main Art: Everlasting Spring");
        translationBuilder.add(MainCultivationList.YAN_SHEN_GONG, "Main Art: Flame Body");
        translationBuilder.add(MainCultivationList.HOU_TU_GONG, "Main Art: Thick Earth");
        translationBuilder.add(MainCultivationList.DA_GENG_GONG, "Main Art: Great Geng");
        translationBuilder.add(MainCultivationList.RUN_WU_GONG, "Main Art: Nourishing Things");
        // The five main-art descriptions share one template with only the element changed. Worked:
        // the cost reduction starts at 20%, rising 10% per level to the 60% cap after four further
        // levels. Damage dealt and taken start at 10% and take nine further levels to reach 100%.
        translationBuilder.add(MainCultivationList.getMainCultivationDescriptionKey(MainCultivationList.CHANGCHUN_GONG),
                "Wood-element main cultivation art.\nWood mana costs are reduced by 20% (a further 10% per level, up to 60%); wood-attributed damage dealt is increased by 10% (a further 10% per level, up to 100%), and wood-attributed damage taken is reduced by 10% (a further 10% per level, up to 100%).\nNo mana cost. Restores 1–3 wood mana every 2 seconds while equipped; level 2 automatically unlocks Mystic Spirit Transmutation and Spirit Infusion.");
        translationBuilder.add(MainCultivationList.getMainCultivationDescriptionKey(MainCultivationList.YAN_SHEN_GONG),
                "Fire-element main cultivation art.\nFire mana costs are reduced by 20% (a further 10% per level, up to 60%); fire-attributed damage dealt is increased by 10% (a further 10% per level, up to 100%), and fire-attributed damage taken is reduced by 10% (a further 10% per level, up to 100%).\nNo mana cost. Restores 1–3 fire mana every 2 seconds while equipped; level 2 automatically unlocks Mystic Spirit Transmutation and Spirit Infusion.");
        translationBuilder.add(MainCultivationList.getMainCultivationDescriptionKey(MainCultivationList.HOU_TU_GONG),
                "Earth-element main cultivation art.\nEarth mana costs are reduced by 20% (a further 10% per level, up to 60%); earth-attributed damage dealt is increased by 10% (a further 10% per level, up to 100%), and earth-attributed damage taken is reduced by 10% (a further 10% per level, up to 100%).\nNo mana cost. Restores 1–3 earth mana every 2 seconds while equipped; level 2 automatically unlocks Mystic Spirit Transmutation and Spirit Infusion.");
        translationBuilder.add(MainCultivationList.getMainCultivationDescriptionKey(MainCultivationList.DA_GENG_GONG),
                "Metal-element main cultivation art.\nMetal mana costs are reduced by 20% (a further 10% per level, up to 60%); metal-attributed damage dealt is increased by 10% (a further 10% per level, up to 100%), and metal-attributed damage taken is reduced by 10% (a further 10% per level, up to 100%).\nNo mana cost. Restores 1–3 metal mana every 2 seconds while equipped; level 2 automatically unlocks Mystic Spirit Transmutation and Spirit Infusion.");
        translationBuilder.add(MainCultivationList.getMainCultivationDescriptionKey(MainCultivationList.RUN_WU_GONG),
                "Water-element main cultivation art.\nWater mana costs are reduced by 20% (a further 10% per level, up to 60%); water-attributed damage dealt is increased by 10% (a further 10% per level, up to 100%), and water-attributed damage taken is reduced by 10% (a further 10% per level, up to 100%).\nNo mana cost. Restores 1–3 water mana every 2 seconds while equipped; level 2 automatically unlocks Mystic Spirit Transmutation and Spirit Infusion.");
        // Generic unlock message: %1$s is the art's name and %2$s the number of spells. The
        // Everlasting Spring key below has its own text, taking only the count as %1$s.
        translationBuilder.add("tmw.maincultivation.unlock_spells", "%1$s reached level 2: automatically unlocked %2$s spell(s)");
        translationBuilder.add("tmw.changchun_gong.unlock_spells", "Everlasting Spring reached level 2: automatically unlocked %1$s spell(s)");
        translationBuilder.add("tmw.maincultivation.element.wood", "Wood-element main cultivation art");
        translationBuilder.add("tmw.maincultivation.element.fire", "Fire-element main cultivation art");
        translationBuilder.add("tmw.maincultivation.element.earth", "Earth-element main cultivation art");
        translationBuilder.add("tmw.maincultivation.element.metal", "Metal-element main cultivation art");
        translationBuilder.add("tmw.maincultivation.element.water", "Water-element main cultivation art");

        translationBuilder.add("tmw.item.learn.no_mana", "Unable to comprehend");

        // Labels for the key-binding category and the three casting keys. The three slot labels
        // reuse the names Way of Heaven, Law of Earth and Arts of Man, so the key and the slot it
        // fills read the same.
        translationBuilder.add("key.category", "Modern Cultivation");
        translationBuilder.add("tmw.key.r", "Way of Heaven");
        translationBuilder.add("tmw.key.c", "Law of Earth");
        translationBuilder.add("tmw.key.v", "Arts of Man");
        translationBuilder.add("tmw.key.ctrl", "Bind Key");
        translationBuilder.add("tmw.slot.primary", "Way of Heaven");
        translationBuilder.add("tmw.slot.secondary", "Law of Earth");
        translationBuilder.add("tmw.slot.utility", "Arts of Man");
        // The villager entity names a villager from its entity key plus the profession's id path.
        // That is why this key sits under the minecraft namespace rather than tmw.
        translationBuilder.add("entity.minecraft.villager.sinister_freak", "Sinister Freak");
        // Each entity's key is the value method_5882 returns for that entity type, passed to the
        // string overload of add. Spawn eggs are named next to their entity as separate typed item
        // entries.
        translationBuilder.add(tmwEntity.TREE_GARDENER_ENTITY_ENTITY_TYPE.method_5882(), "Tree Demon");
        translationBuilder.add(tmwItems.TREEGARDENEREGG, "Tree Demon Spawn Egg");
        translationBuilder.add(tmwEntity.FLAME_MAGMA_ENTITY_TYPE.method_5882(), "Flame Python");
        translationBuilder.add(tmwItems.FLAMEMAGMAEGG, "Flame Python Spawn Egg");
        translationBuilder.add(tmwEntity.BEAR_SPIRIT_ENTITY_TYPE.method_5882(), "Bear Demon");
        translationBuilder.add(tmwItems.BEARSPIRITEGG, "Bear Demon Spawn Egg");
        translationBuilder.add(tmwEntity.BLOOD_SILKWORM_ENTITY_TYPE.method_5882(), "Blood Silkworm");
        translationBuilder.add(tmwEntity.HAWK_ENTITY_TYPE.method_5882(), "Falcon");
        translationBuilder.add(tmwItems.HAWKEGG, "Falcon Spawn Egg");
        translationBuilder.add(tmwEntity.FISH_DEMON_ENTITY_TYPE.method_5882(), "Fish Demon");
        translationBuilder.add(tmwItems.FISHDEMONEGG, "Fish Demon Spawn Egg");
        translationBuilder.add(tmwEntity.XINFENG_SWORD_ENTITY_TYPE.method_5882(), "Xinfeng Flying Sword");
        // Element cores and beast cores each come in the five-element order used throughout, Wood,
        // Fire, Earth, Metal and Water, with "Primary" and "(Low)" marking their tier.
        translationBuilder.add(tmwItems.WOOD_CORE, "Primary Wood Core");
        translationBuilder.add(tmwItems.FIRE_CORE, "Primary Fire Core");
        translationBuilder.add(tmwItems.EARTH_CORE, "Primary Earth Core");
        translationBuilder.add(tmwItems.METAL_CORE, "Primary Metal Core");
        translationBuilder.add(tmwItems.WATER_CORE, "Primary Water Core");
        translationBuilder.add(tmwItems.WOOD_NEIDAN, "Wood Beast Core (Low)");
        translationBuilder.add(tmwItems.FIRE_NEIDAN, "Fire Beast Core (Low)");
        translationBuilder.add(tmwItems.EARTH_NEIDAN, "Earth Beast Core (Low)");
        translationBuilder.add(tmwItems.METAL_NEIDAN, "Metal Beast Core (Low)");
        translationBuilder.add(tmwItems.WATER_NEIDAN, "Water Beast Core (Low)");
        translationBuilder.add(tmwItems.CAN_SHA, "Silkworm Excrement");
        translationBuilder.add(tmwItems.CAN_JIAO, "Silkworm Cocoon");
        translationBuilder.add(tmwItems.CAN_LUAN, "Silkworm Eggs");
        translationBuilder.add(tmwItems.SMALL_AIRSHIP, "Small Airship");
        translationBuilder.add(tmwItems.CREATURE_CHARM, "Creature Charm");
        // Creature Charm chat feedback. bound takes the creature name as an unindexed %s, and
        // tip.creature_charm.bound reuses the same wording for the tooltip.
        translationBuilder.add("msg.creature_charm.bind_player", "Players cannot be bound");
        translationBuilder.add("msg.creature_charm.bound", "Bound creature: %s");
        translationBuilder.add("msg.creature_charm.lost", "The bound creature cannot be found");
        translationBuilder.add("msg.creature_charm.no_bound", "No creature is bound to this charm");
        translationBuilder.add("msg.creature_charm.no_task", "No task chain is set on this charm");
        translationBuilder.add("tip.creature_charm.bound", "Bound creature: %s");
        translationBuilder.add(tmwItems.LING_NENG_HUB, "Common Spirit Energy Hub");
        translationBuilder.add(tmwItems.LING_GANG_CHAIN, "Spirit Steel Chain");
        translationBuilder.add(tmwItems.GOLEM_MECHANICAL_PART, "Puppet Mechanical Part");
        translationBuilder.add(tmwItems.GOLEM_LOGIC_CORE, "Puppet Logic Core");
        translationBuilder.add(tmwEntity.SOUL_ENTITY_ENTITY_TYPE.method_5882(), "Ghost");
        translationBuilder.add(tmwEntity.MANA_PROTECTION_ENTITY_ENTITY_TYPE.method_5882(), "Mana Shield");
        translationBuilder.add(tmwEntity.ITEM_RIDING_ENTITY_TYPE.method_5882(), "Object-Riding Mount");
        translationBuilder.add(tmwEntity.WOOD_SPIRIT_ENTITY_TYPE.method_5882(), "Wood Spirit");
        translationBuilder.add(tmwEntity.MAGNETICPILLAR.method_5882(), "Magnetic Pillar");
        translationBuilder.add(tmwEntity.STICKING_PROJECTILE_ENTITY_TYPE.method_5882(), "Mana Bolt");
        // The golem entity and its spawn item share the same English text. Because one key is an
        // entity key and the other an item key, they do not collide.
        translationBuilder.add(tmwEntity.LOW_TIER_GOLEM_ENTITY_TYPE.method_5882(), "Low-Tier Humanoid Golem");
        translationBuilder.add(tmwItems.LOWTIERGOLEMEGG, "Low-Tier Humanoid Golem");
        translationBuilder.add(tmwEntity.SMALL_AIRSHIP_ENTITY_TYPE.method_5882(), "Small Air Ship");

        // Talisman action descriptions use the "Name: description" form inside one string, because
        // these actions have no separate name keys. The creature-task actions further down use
        // both kinds.
        translationBuilder.add("talisman.action.spawn_projectile", "Mana Projection: Passes an entity as the owner of the projectile, fires the projectile, and syncs hit information upon impact.");
        translationBuilder.add("talisman.action.select_areabox", "Area Selection: Selects a square area centered on the given coordinates.");
        translationBuilder.add("talisman.action.break_blocks_in_box", "Area Destruction: Blasts the specified area layer by layer.");
        translationBuilder.add("talisman.action.select_caster_raycast_hitandpos", "Lock On: Returns the coordinates and hit event of the block or entity targeted by the given entity.");
        translationBuilder.add("talisman.action.select_entity_position", "Position - Entity: Returns the eye-position coordinates of the given entity.");
        translationBuilder.add("talisman.action.select_block_position", "Position - Block: Returns the coordinates of the given block.");
        translationBuilder.add("talisman.action.select_caster_look_direction", "Spirit Vision: Gets the look direction of the given entity; if no entity is selected, returns the look direction of the trigger.");
        translationBuilder.add("talisman.action.select_random_direction", "Burst: Returns a random direction.");
        translationBuilder.add("talisman.action.capture_entity", "Capture Entity: Returns the hit entity if any, otherwise returns the trigger.");
        translationBuilder.add("talisman.action.earthstar_tali", "Planetary Devastation: Summons a Planetary Devastation above the input coordinates.");
        translationBuilder.add("talisman.action.branch_action", "Branch: Creates a branch of the task chain.");
        translationBuilder.add("talisman.action.earthprotection_tali", "Stoneskin: Casts Stoneskin on the entity.");
        // %1$s carries a level or amount for the Speed effect. It is the only talisman action text
        // with a placeholder.
        translationBuilder.add("talisman.action.apply_speed_effect", "Swiftness %1$s: Applies the Speed effect to the given entity.");
        translationBuilder.add("talisman.action.swiftwind_tali", "Swift Wind Escape: Casts Wind Escape on the given entity, dashing at high speed along its line of sight.");
        translationBuilder.add("talisman.action.blink_tali", "Blink: Casts Thunder Escape-style teleportation on the given entity, suppressing the thunder sound.");
        translationBuilder.add("talisman.action.vitalis_scripture_tali", "Longevity Art: Applies the Longevity effect to the given entity.");
        translationBuilder.add("talisman.action.shouyin_tali", "Attraction Art: Applies the Attraction effect to the given entity.");
        translationBuilder.add("talisman.action.orevision_tali", "Dragon Seeking Art: Grants the given entity the ore-vision effect.");
        translationBuilder.add("talisman.action.metalprotection_tali", "Golden Bell Shield: Applies the Metal Body Protection effect to the given entity.");
        translationBuilder.add("talisman.action.huarouzhang_tali", "Softening Palm: Fires a soft-force palm strike projectile from the given entity.");
        translationBuilder.add("talisman.action.frostblast_tali", "Frost Blast: Unleashes a frost explosion centered on the given entity.");
        translationBuilder.add("talisman.action.flamingsoul_tali", "Engulfing Flames: Toggles the engulfing flames effect on the given entity.");
        translationBuilder.add("talisman.action.springbreeze_tali", "Spring Breeze Art: Instantly ripens crops around the given entity.");
        translationBuilder.add("talisman.action.mixmana_tali", "Spirit Infusion: Processes the item with recipe mana data in the given entity's main hand.");
        translationBuilder.add("talisman.action.fireaddfurnace_tali", "Spirit Flame Art: Converts the regular furnace the given entity is facing into a fuelless furnace and binds it.");
        translationBuilder.add("talisman.action.vinewhip_tali", "Wood Spirit Art: Fires a vine projectile from the given entity.");
        translationBuilder.add("talisman.action.icespike_tali", "Ice Spike: Fires an ice spike projectile from the given entity.");
        translationBuilder.add("talisman.action.fireball_tali", "Fireball: Fires a fireball projectile from the given entity.");
        translationBuilder.add("talisman.action.giantsword_tali", "Giant Sword Art: Launches a giant sword projection using the sword held by the given entity.");
        translationBuilder.add("talisman.action.loop_start_tali", "Loop Start: Marks the beginning of a loop; use together with Loop End.");
        // Each task inside a loop costs 1 Spirit Energy per pass. A loop of 4 tasks run with 20
        // energy therefore completes 5 passes before it stops.
        translationBuilder.add("talisman.action.loop_end_tali", "Loop End: Returns to the nearest Loop Start. Each task inside the loop costs 1 Spirit Energy; the loop ends when energy runs out.");
        translationBuilder.add("talisman.action.select_entities_in_box", "Area Selection: Records every entity inside the selected area into the context entity list.");
        // The damage type here is the spirit_burst one with death messages above. Dropped items
        // carrying mana are converted into Spirit Energy rather than simply destroyed.
        translationBuilder.add("talisman.action.spirit_burst_tali", "Spirit Energy Burst: Deals 5 Spirit Energy Burst damage to each entity in the list. Non-living entities are destroyed; dropped items with mana convert their mana into Spirit Energy.");
        translationBuilder.add("tmw.tmwgroup", "Modern Cultivation");
        translationBuilder.add("tmw.guide.title", "Cultivation Guide");
        translationBuilder.add("tmw.guide.search", "Search");
        // Creature-task actions come in matched pairs: a creature_task.action description and a
        // creature_task.name label for each of the same eighteen ids. A new task needs both keys.
        translationBuilder.add("creature_task.action.creaturetask", "Creature Task");
        translationBuilder.add("creature_task.action.attack_target", "Attack Target: Orders the bound creature to chase and melee-attack the target entity; aborts the chain if the kill times out.");
        translationBuilder.add("creature_task.action.branch_task", "Branch: Adds a parallel task chain that runs alongside the main chain without blocking it.");
        translationBuilder.add("creature_task.action.break_block", "Break Block: Walks to the target coordinate and breaks the block; skips blocks that are too hard or unbreakable.");
        translationBuilder.add("creature_task.action.loop_start", "Loop Start: Marks the start of a loop for the Loop End to jump back to, enabling repeated execution.");
        translationBuilder.add("creature_task.action.loop_end", "Loop End: Pairs with the Loop Start; jumps back to it to repeat the tasks in between.");
        translationBuilder.add("creature_task.action.move_to_pos", "Move: Paths to the position stored in the coordinate register and advances upon arrival.");
        translationBuilder.add("creature_task.action.pick_up_items", "Pick Up Items: Picks up dropped items within the radius into the main hand and pulls the rest toward the bound creature.");
        translationBuilder.add("creature_task.action.place_block", "Place Block: Places the held block item at the target coordinate.");
        translationBuilder.add("creature_task.action.put_into_inventory", "Put Into Inventory: Stores the held item into the container at the target coordinate; returns it to the main hand and retries if it does not fit.");
        // The search picks one entity by index, where negative indexes count from the end, so -1
        // is the last candidate. It can also pick at random, and a whitelist and blacklist can
        // narrow the candidates first.
        translationBuilder.add("creature_task.action.search_target", "Search Target: Finds the entities around the creature matching the filter (hostile/passive/players/items), picks one by index (a negative index counts from the end) or at random and writes it to the target register; a whitelist and a blacklist can narrow the candidates.");
        translationBuilder.add("creature_task.action.select_coordinate", "Select Coordinate: Writes the given coordinates to the coordinate register for tasks such as Move and Break Block.");
        translationBuilder.add("creature_task.action.select_eye_coordinate", "Select Eye Coordinate: Writes the coordinate along the creature's line of sight at the given distance to the register.");
        translationBuilder.add("creature_task.action.select_front_coordinate", "Select Front Coordinate: Writes the coordinate at the given horizontal distance in front of the creature (same foot-level Y) to the register.");
        translationBuilder.add("creature_task.action.select_target_coordinate", "Select Target Coordinate: Writes the coordinate of the target entity (written by Search Target) to the coordinate register for tasks such as Move and Break Block.");
        translationBuilder.add("creature_task.action.take_from_inventory", "Take From Inventory: Takes up to the given amount of matching items from the container at the target coordinate into the main hand.");
        translationBuilder.add("creature_task.action.use_held_item", "Use Held Item: Makes the bound creature use the item in its main hand (food, weapons, usable items).");
        translationBuilder.add("creature_task.action.wait", "Wait: Waits in place for the given number of ticks before advancing.");
        translationBuilder.add("creature_task.name.creaturetask", "Creature Task");
        translationBuilder.add("creature_task.name.attack_target", "Attack Target");
        translationBuilder.add("creature_task.name.branch_task", "Branch Task");
        translationBuilder.add("creature_task.name.break_block", "Break Block");
        translationBuilder.add("creature_task.name.loop_start", "Loop Start");
        translationBuilder.add("creature_task.name.loop_end", "Loop End");
        translationBuilder.add("creature_task.name.move_to_pos", "Move to Coordinate");
        translationBuilder.add("creature_task.name.pick_up_items", "Pick Up Items");
        translationBuilder.add("creature_task.name.place_block", "Place Block");
        translationBuilder.add("creature_task.name.put_into_inventory", "Put Into Container");
        translationBuilder.add("creature_task.name.search_target", "Search Target");
        translationBuilder.add("creature_task.name.select_coordinate", "Select Coordinate");
        translationBuilder.add("creature_task.name.select_eye_coordinate", "Select Eye Coordinate");
        translationBuilder.add("creature_task.name.select_front_coordinate", "Select Front Coordinate");
        translationBuilder.add("creature_task.name.select_target_coordinate", "Select Target Coordinate");
        translationBuilder.add("creature_task.name.take_from_inventory", "Take From Container");
        translationBuilder.add("creature_task.name.use_held_item", "Use Held Item");
        translationBuilder.add("creature_task.name.wait", "Wait");
        // Button labels for the search filter and random toggle. Filter and random options are
        // fixed strings, one key per option state.
        translationBuilder.add("creature_task.search_target.filter.hostile", "Filter: Hostile");
        translationBuilder.add("creature_task.search_target.filter.items", "Filter: Dropped Items");
        translationBuilder.add("creature_task.search_target.filter.passive", "Filter: Passive");
        translationBuilder.add("creature_task.search_target.filter.players", "Filter: Players");
        translationBuilder.add("creature_task.search_target.filter.all", "Filter: All");
        translationBuilder.add("creature_task.search_target.random.on", "Random: On");
        translationBuilder.add("creature_task.search_target.random.off", "Random: Off");
        // Labels for the three points on a target that Select Target Coordinate can use: eyes,
        // feet or center.
        translationBuilder.add("creature_task.select_target_coordinate.mode.eye", "Point: Eyes");
        translationBuilder.add("creature_task.select_target_coordinate.mode.pos", "Point: Feet");
        translationBuilder.add("creature_task.select_target_coordinate.mode.center", "Point: Center");

        // Airship item tooltip lines. mana takes current and maximum as %1$s and %2$s, and
        // slot_line ends with a trailing space so that the slot content can follow on the same
        // line.
        translationBuilder.add("tmw.item.small_airship.speed", "Movement Speed: %1$s");
        translationBuilder.add("tmw.item.small_airship.health", "Structural Strength: %1$s");
        translationBuilder.add("tmw.item.small_airship.mana", "Spirit Energy: %1$s / %2$s");
        translationBuilder.add("tmw.item.small_airship.slot_line", "Slot %1$s: ");
        translationBuilder.add("tmw.item.small_airship.slot_empty", "Empty");
        // Drain stated as 1 per second when ridden and 3 per second when sprinting. The spirit
        // energy hub tick text below describes a 5x drain while sprinting with that accessory.
        translationBuilder.add("tmw.item.small_airship.usage", "Right-click to place. While ridden it drains 1 spirit energy per second, 3 per second when sprinting; sneak with an empty hand to recover it.");
        translationBuilder.add("tmw.item.small_airship.slots", "Accessory slots: Spirit Energy Hub / Defense Core / Attack Module (one accessory per slot)");
        translationBuilder.add("tmw.accessory.ship.slot", "Accessory Slot: %1$s");
        translationBuilder.add("tmw.accessory.ship.default_bonus", "(Not forged; showing base bonuses of the preset recipe)");
        translationBuilder.add("tmw.accessory.ship.bonus_header", "Bonuses:");
        translationBuilder.add("tmw.accessory.ship.speed", "Speed");
        // The separator string is a colon followed by a space, kept as its own key so that other
        // languages can change the punctuation between a stat name and its value.
        translationBuilder.add("tmw.accessory.ship.separator", ": ");
        translationBuilder.add("tmw.accessory.ship.ling_neng_hub.desc", "Inlaid in the airship's Spirit Energy Hub slot to increase airship speed.");
        translationBuilder.add("tmw.accessory.ship.ling_neng_hub.tick", "While ridden and sprinting: speed is doubled and spirit energy drains 5x faster.");
        translationBuilder.add("tmw.ship.no_mana", "The airship has run out of spirit energy and cannot move");
        translationBuilder.add("tmw.ship.not_owner", "Only the one who summoned this airship can take it back; others must destroy it to recover it");
        // recharge and mana_hud both take the current amount as %1$s and the maximum as %2$s. With
        // 40 and 100, the HUD reads "Airship mana: 40 / 100".
        translationBuilder.add("tmw.ship.recharge", "Airship recharged: %1$s/%2$s");
        translationBuilder.add("tmw.ship.mana_hud", "Airship mana: %1$s / %2$s");

        // usage4 is added before usage1 to usage3. Each key is distinct, so the order of these
        // calls does not change the keys produced or which text each one receives.
        translationBuilder.add("tmw.item.diagram.inlay_ship_accessory.usage4", "This diagram requires an intermediate or higher array eye; place the power devices at the four diagonal corners 9 blocks from the array eye");
        translationBuilder.add("tmw.item.diagram.inlay_ship_accessory.usage1", "Sneak + right-click an array pedestal to record an inlay node");
        translationBuilder.add("tmw.item.diagram.inlay_ship_accessory.usage2", "Right-click without sneaking to clear recorded nodes");
        translationBuilder.add("tmw.item.diagram.inlay_ship_accessory.usage3", "Start the array to inlay each pedestal accessory into its matching slot (Spirit Energy Hub / Defense Core / Attack Module) on the nearest airship");
        translationBuilder.add("tmw.item.diagram.inlay_ship_accessory.pos", "Recorded node %1$s: %2$s");
        // %1$s is the node number in the too_far message. The 10-block limit is literal text,
        // matching the distance given for the accessory forging diagram.
        translationBuilder.add("tmw.item.diagram.inlay_ship_accessory.too_far", "Node %1$s is too far away (max 10 blocks)");
        translationBuilder.add("tmw.item.diagram.inlay_ship_accessory.no_ship", "No airship nearby to inlay");
        translationBuilder.add("tmw.item.diagram.inlay_ship_accessory.success", "Inlaid the accessories into their matching airship slots");
    }
}

/*
 * Adds extra pools to loot tables as they load, through Fabric's loot table modify event. Every
 * table whose path starts with chests/, in any namespace, gains a skill-item pool and a guide-book
 * pool. The minecraft ancient city chest also gains a ring pool. The villager table gains two
 * pools that drop shattered souls when kill conditions hold, one of them built on
 * RandomChanceWithCustomEnchantmentCondition.
 */
package com.weldarex.event.LootTable;

import com.weldarex.enchantment.tmwEnchantmentRegister;
import com.weldarex.item.tmwItems;

import java.util.List;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.class_1294;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_2035;
import net.minecraft.class_2048;
import net.minecraft.class_2073;
import net.minecraft.class_2096;
import net.minecraft.class_2102;
import net.minecraft.class_215;
import net.minecraft.class_219;
import net.minecraft.class_2960;
import net.minecraft.class_3735;
import net.minecraft.class_44;
import net.minecraft.class_47;
import net.minecraft.class_55;
import net.minecraft.class_7225;
import net.minecraft.class_77;
import net.minecraft.class_7924;
import net.minecraft.class_9356;
import net.minecraft.class_9361;

public class tmwLootTableInject {
    /**
     * method_60656 supplies the minecraft namespace, so only that namespace's villager table
     * matches.
     */
    private static final class_2960 VILLAGER = class_2960.method_60656("entities/villager");
    public static void init() {
        LootTableEvents.MODIFY.register(((registryKey, builder, lootTableSource, wrapperLookup) -> {
            // The villager pool uses this to turn the enchantment key into an entry for its
            // equipment predicate.
            class_7225.class_7226<class_1887> impl = wrapperLookup.method_46762(class_7924.field_41265);
            class_2960 id = registryKey.method_29177();
            // Only the path is tested, so chest tables from other namespaces match too, and the
            // ancient city table takes this branch as well as its own.
            if(id.method_12832().startsWith("chests/")){
                // This pool has weighted entries: 33 learning items at weight 1 and the
                // class_1802.field_8162 entry at weight 32, a total of 65. Each learning item has
                // a 1 in 65 chance per roll, and the field_8162 entry 32 in 65.
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_351(class_77.method_411(tmwItems.LEARN_FLYINGSWORDSKILL).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_LIANHUAART).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_MIXMANAART).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_SPRINGBREEZEART).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_VITALISSCRIPTUREART).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_FIREBALLSKILL).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_VINEWHIPSKILL).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_FLAMESOUL_SKILL).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_FIREADDFURNACE_ART).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_EARTHSTAR_SKILL).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_EARTHPROTECTION_SKILL).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_OREVISION_ART).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_METALPROTECTION_SKILL).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_HUAROUZHANG_ART).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_ICESPICKE_SKILL).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_FROSTBLAST_ART).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_SHOUYIN_ART).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_GIANTSWORD_SKILL).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_WOODENMANAPROTECT_SKILL).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_FIREMANAPROTECT_SKILL).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_EARTHMANAPROTECT_SKILL).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_METALMANAPROTECT_SKILL).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_WATERMANAPROTECT_SKILL).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_WOODEN_STYLE_ART).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_FIRE_STYLE_ART).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_EARTH_STYLE_ART).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_WIND_STYLE_ART).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_LIGHTNING_STYLE_ART).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_ITEMRIDING_SKILL).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_SUMMONWOODSPIRIT_SKILL).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_XINFA_SPEED).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_XINFA_KILL).method_437(1))
                        .method_351(class_77.method_411(tmwItems.LEARN_XINFA_ENDLESS).method_437(1))
                        .method_351(class_77.method_411(class_1802.field_8162).method_437(32));
                builder.method_336(poolBuilder);
                // With two entries of weight 1, GUIDE_BOOK is picked on half of the rolls.
                class_55.class_56 bookBuilder = class_55.method_347()
                        .method_351(class_77.method_411(tmwItems.GUIDE_BOOK).method_437(1))
                        .method_351(class_77.method_411(class_1802.field_8162).method_437(1));
                builder.method_336(bookBuilder);
            }
            // This table already received both pools above. The ring is this pool's only entry, so
            // every roll of this pool yields it.
            if (registryKey.method_29177().equals(class_2960.method_60655("minecraft", "chests/ancient_city"))) {
                class_55.class_56 poolBuilder = class_55.method_347()
                        .method_351(class_77.method_411(tmwItems.SPACE_RING));
                builder.method_336(poolBuilder);
            }
            if (registryKey.method_29177().equals(VILLAGER)) {
                // This pool makes exactly one roll with no bonus rolls, and every condition on the
                // entry must pass. They are: the custom condition (base 0, 0.2 per level of
                // MALEVOLENT_SPIRITS_HAUNTING_K), an equipment check on the field_939 entity
                // requiring that enchantment at any level, a check that the field_935 entity has
                // the class_1294.field_5899 effect, and a flat 0.5 chance. At level 2 the odds are
                // 0.4 × 0.5 = 0.2; from level 5 up, 0.5.
                class_55.class_56 pool1 = class_55.method_347()
                        .method_352(class_44.method_32448(1.0F))
                        .method_35509(class_44.method_32448(0.0F))
                        .method_351(class_77.method_411(tmwItems.SHATTERED_SOUL).method_437(1).method_436(0).method_421(RandomChanceWithCustomEnchantmentCondition.builder(tmwEnchantmentRegister.MALEVOLENT_SPIRITS_HAUNTING_K, 0.0F, 0.2F))
                                .method_421(class_215.method_917(class_47.class_50.field_939, class_2048.class_2049.method_8916().method_16227(class_3735.class_5278.method_27965().method_35195(class_2073.class_2074.method_8973().method_58179(class_9361.field_49807, class_9356.method_58173(List.of(new class_2035(impl.method_46747(tmwEnchantmentRegister.MALEVOLENT_SPIRITS_HAUNTING_K), class_2096.class_2100.field_9708))))).method_27967())))
                                .method_421(class_215.method_917(class_47.class_50.field_935, class_2048.class_2049.method_8916().method_8923(class_2102.class_8748.method_53200().method_53201(class_1294.field_5899))))
                                .method_421(class_219.method_932(0.5f)));
                // This pool makes two rolls, each re-testing the conditions: the field_936 entity
                // must have SOUL_SWORD in its equipment, and a 0.5 chance must pass. With the
                // sword, two souls drop a quarter of the time, one half the time and none a
                // quarter of the time.
                class_55.class_56 pool2 = class_55.method_347()
                .method_352(class_44.method_32448(2.0F))
                .method_35509(class_44.method_32448(0.0F))
                .method_351(class_77.method_411(tmwItems.SHATTERED_SOUL).method_437(1).method_436(0)
                .method_421(class_215.method_917(class_47.class_50.field_936, class_2048.class_2049.method_8916().method_16227(class_3735.class_5278.method_27965().method_35195(class_2073.class_2074.method_8973().method_8977(tmwItems.SOUL_SWORD)).method_27967())))
                .method_421(class_219.method_932(0.5f)));
                // The two pools are rolled independently, so one kill can yield up to three souls.
                builder.method_336(pool1);
                builder.method_336(pool2);
            }
        }));
    }
}

/*
 * Applies the malevolent_spirits_haunting enchantment at level 5 to a damaged sword and fires its
 * after-hit effects against a bear spirit that is never added to the world. The victim must get
 * the EatSoul effect and lose between 5 and 25 health, and the sword's damage must drop by one.
 * The durability restore effect is then run directly to show one more point restored. The finally
 * block empties the hand and heals the player.
 */
package com.weldarex.enchantment;

import com.weldarex.TestHost;
import com.weldarex.effect.tmwEffect;
import com.weldarex.enchantment.EnchantmentEffects.DurabilityRestoreEffect;
import com.weldarex.entity.LivingEntity.BearSpirit.BearSpiritEntity;
import com.weldarex.entity.tmwEntity;
import com.weldarex.item.tmwItems;

import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_3222;
import net.minecraft.class_5455;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;
import net.minecraft.class_9699;
import net.minecraft.class_9704;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The shipped malevolent_spirits_haunting's after-hit effects and its durability restore (slip: the restore uses its amount). */
class HauntingEnchantmentTest {

    @Test
    void levelFiveHauntsTheVictimHurtsBothAndRestoresOneDurability() {
        class_3222 player = TestHost.player();
        class_5455 registries = TestHost.world().method_30349();
        class_1799 sword = new class_1799(tmwItems.PRIMARY_SWORD);
        // The sword gets the value 100 for this component and then takes 10 damage, so restores
        // show as 10 → 9 → 8.
        sword.method_57379(class_9334.field_50072, 100);
        sword.method_7974(10);
        // The enchantment is looked up in the world's enchantment registry by its key and put on
        // the stack at level 5.
        sword.method_57379(class_9334.ENCHANTMENTS, new class_9304(Map.of(registries.method_30530(class_7924.field_41265)
                .method_40264(tmwEnchantmentRegister.MALEVOLENT_SPIRITS_HAUNTING_K).orElseThrow(), 5)));
        player.method_6122(class_1268.field_5808, sword);
        BearSpiritEntity victim = tmwEntity.BEAR_SPIRIT_ENTITY_TYPE.method_5883(TestHost.world());
        try {
            // The damage source is attributed to the player holding the sword, which the effects
            // need in order to reach the wielder and the sword.
            class_1890.method_60107(TestHost.world(), victim, TestHost.world().method_48963().method_48802(player));
            assertTrue(victim.method_6059(tmwEffect.EatSoul));
            float lost = victim.method_6063() - victim.method_6032();
            assertTrue(lost >= 5 && lost <= 25, "lost " + lost);
            // One point of damage restored by the hit: 10 → 9.
            assertEquals(9, sword.method_7919());

            // A restore effect with a constant amount of 1 at level 1, run for the sword in the
            // main hand, takes its damage from 9 to 8.
            new DurabilityRestoreEffect(class_9704.method_60186(1f)).method_60220(TestHost.world(), 1,
                    new class_9699(sword, class_1304.field_6173, player), player, player.method_19538());
            assertEquals(8, sword.method_7919());
        } finally {
            player.method_6122(class_1268.field_5808, class_1799.field_8037);
            player.method_6033(player.method_6063());
        }
    }
}

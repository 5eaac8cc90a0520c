/*
 * An enchantment effect that, when its user is a player holding something in the main hand, lowers
 * that item's damage by an amount scaled by level and then sends the player a fixed text message.
 * The codec reads the amount from the key "amount".
 */
package com.weldarex.enchantment.EnchantmentEffects;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_9699;
import net.minecraft.class_9704;
import net.minecraft.class_9721;

public record DurabilityRestoreEffect(class_9704 amount) implements class_9721 {
    /**
     * A map codec with the single field "amount", decoded as a level-based value and turned back
     * into the record through its canonical constructor.
     */
    public static final MapCodec<DurabilityRestoreEffect> CODEC =
            RecordCodecBuilder.mapCodec(
                    instance ->
                            instance
                                    .group(
                                            class_9704.field_51690
                                                    .fieldOf("amount")
                                                    .forGetter(DurabilityRestoreEffect::amount)
                                    )
                                    .apply(instance, DurabilityRestoreEffect::new)
            );

    @Override
    public void method_60220(class_3218 world, int level, class_9699 context, class_1297 user, class_243 pos) {

        // The amount at this level, truncated: the flat 1 the register sets restores 1 at any level.
        int RestoreCount=(int)amount.method_60188(level);
        // Any user that is not a player is ignored, so it gets no repair and no message.
        if (user instanceof class_1657 player) {
            class_1799 sword = player.method_6047(); //主手物品
            if (!sword.method_7960()) {
                // Repair works by lowering the stored damage, so damage 10 with RestoreCount 1
                // becomes 9. Any main-hand item is changed, not only swords.
                sword.method_7974(sword.method_7919() - RestoreCount);
                player.method_43496(class_2561.method_43470("剑身微微一震，似乎比之前更有光泽了"));
            }
        }
    }

    /**
     * Returns the shared CODEC so that this effect type can be encoded and decoded.
     */
    @Override
    public MapCodec<? extends class_9721> method_60219() {
        return CODEC;
    }
}

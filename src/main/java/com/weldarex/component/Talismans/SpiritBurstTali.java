/*
 * Damages every living entity in the context's entity list, discards every other entity, and adds
 * the mana of discarded Mana item entities to the spirit energy before passing control to the next
 * action. LoopEndTali spends that energy to decide whether a loop runs again.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.weldarex.damage.tmwDamageTypes;
import com.weldarex.item.Mana;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

/**
 * Deals {@value #DAMAGE} damage to every living entity in {@link ActionContext#entityList()} and discards
 * every other entity. Item entities holding a {@link Mana} item have the item's mana value added to
 * {@link ActionContext#spiritEnergy()}.
 *
 * <p>Requires {@link SelectEntitiesInBox} to have populated {@code entityList} earlier.
 */
public final class SpiritBurstTali implements TalismanAction {
    private static final float DAMAGE = 5.0f;

    public static final MapCodec<SpiritBurstTali> MAP_CODEC = MapCodec.unit(new SpiritBurstTali());
    public static final Codec<SpiritBurstTali> CODEC = MAP_CODEC.codec();

    @Override
    public void execute(ActionContext ctx) {
        // On the client this returns without calling DoNextAction, so the rest of the chain does
        // not run there.
        if (ctx.world().method_8608()) return;

        class_1282 source = tmwDamageTypes.spiritBurst(ctx.world(), ctx.source());
        // Summed over the whole list; two Mana items worth 3 and 4 add 7.
        int gainedEnergy = 0;

        for (class_1297 entity : ctx.entityList()) {
            // Null entries and entities already removed since the list was built are neither
            // damaged nor counted.
            if (entity == null || entity.method_31481()) continue;

            // Living entities are only damaged, never discarded or counted for energy.
            if (entity instanceof class_1309 living) {
                living.method_5643(source, DAMAGE);
            } else {
                if (entity instanceof class_1542 itemEntity) {
                    class_1799 stack = itemEntity.method_6983();
                    if (stack.method_7909() instanceof Mana mana) {
                        gainedEnergy += mana.getMana();
                    }
                }
                // Each non-living entity is discarded, whether or not it held mana.
                entity.method_31472();
            }
        }

        // Energy is added to the existing total; with 2 already stored and 7 gained, later loop
        // ends see 9.
        TalismanAction.DoNextAction(ctx.withSpiritEnergy(ctx.spiritEnergy() + gainedEnergy));
    }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/break_blocks_in_box.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.spirit_burst_tali");
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
    }

    public static SpiritBurstTali read(class_2540 buf) {
        return new SpiritBurstTali();
    }
}

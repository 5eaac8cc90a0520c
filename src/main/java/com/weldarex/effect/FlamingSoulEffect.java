/*
 * Status effect that, when first applied to a server player, adds a +2 modifier to the field_23721
 * attribute; method_5562 strips that modifier by the same id. While the effect is active,
 * method_5572 keeps two other effects running on a player on the server and spawns particles
 * around them.
 */
package com.weldarex.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4081;
import net.minecraft.class_5131;
import net.minecraft.class_5134;

public class FlamingSoulEffect extends class_1291 {

    protected FlamingSoulEffect() {
        super(class_4081.field_18271, 0xFF4500);
    }

    @Override
    public void method_52520(class_1309 entity, int amplifier) {
        // Only server players get the modifier here, while the per-tick part below accepts any
        // player.
        if (entity instanceof class_3222 player) {
            this.addAttributeModifiers(player);
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }

    @Override
    public boolean method_5572(class_1309 entity, int amplifier) {
        // Returns true only for a player on the server side; a client-side call or a non-player
        // entity yields false.
        if (!(entity.method_37908().method_8608())) {
            if (entity instanceof class_1657 player) {
                // Each boost lasts 40 ticks and is re-added only when absent. An existing instance
                // of the same effect, even a stronger one, is never replaced.
                class_1937 world = player.method_37908();
                // 添加增益效果
                if (!player.method_6059(class_1294.field_5904)) {
                    player.method_6092(new class_1293(class_1294.field_5904, 40, 2));
                }
                if (!player.method_6059(class_1294.field_5913)) {
                    player.method_6092(new class_1293(class_1294.field_5913, 40, 1));
                }

                // 生成粒子效果
                if (world instanceof class_3218 serverWorld) {
                    // Two particles are centred one block above the player's position, spread 0.5
                    // on each axis, at speed 0.1.
                    serverWorld.method_14199(
                            class_2398.field_11240,
                            player.method_23317(), player.method_23318() + 1, player.method_23321(),
                            2, 0.5, 0.5, 0.5, 0.1
                    );
                }
                return true;
            }
        }
        return false;
    }

    /**
     * This identifier ties the modifier added in addAttributeModifiers to its removal in
     * method_5562.
     */
    class_2960 id = class_2960.method_60655("tmw", "flaming_soul");

    private void addAttributeModifiers(class_3222 player) {
        class_1324 attackDamage = player.method_5996(class_5134.field_23721);
        // The id check stops a repeated application from adding a second modifier under the same
        // id.
        if (attackDamage != null && !attackDamage.method_6196(id)) {
            attackDamage.method_26837(new class_1322(
                    id,
                    2,
                    class_1322.class_1323.field_6331
            ));
        }
    }

    @Override
    public void method_5562(class_5131 attributeContainer) {
        super.method_5562(attributeContainer);
        class_1324 attackDamage = attributeContainer.method_45329(class_5134.field_23721);
        if (attackDamage != null) {
            attackDamage.method_6200(id);
        }
    }
}

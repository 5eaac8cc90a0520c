/*
 * Spawns one zombie with 50 health, full diamond armor and an optional main-hand weapon, doing the
 * work on the server thread.
 */
package com.weldarex.Array.GetSoulSword;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1642;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_5134;

public class ZombieSummoner {
    public static void summonZombieWithDiamondSword(class_1937 world, class_2338 pos, class_1935 weapon){
        // Off the server thread the call re-queues itself on the server, where this check passes
        // and the zombie is built.
        if (world.method_8503().method_18854()){
            class_1642 zombie = new class_1642(class_1299.field_6051, world);
            // Max health is raised to 50 before health is set, since health is capped at the
            // current maximum.
            zombie.method_5996(class_5134.field_23716).method_6192(50.0D);
            zombie.method_6033(50.0F);
            // The +0.5 offsets center it on the block in x and z, and +1 stands it on top of the
            // block at pos.
            zombie.method_5814(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5);
            // With a null weapon the zombie keeps an empty hand but still gets the armor.
            if (weapon != null) {
                class_1799 sword = new class_1799(weapon);
                zombie.method_6122(class_1268.field_5808, sword);
            }
            class_1799 helmet = new class_1799(class_1802.field_8805);
            class_1799 chestplate = new class_1799(class_1802.field_8058);
            class_1799 leggings = new class_1799(class_1802.field_8348);
            class_1799 boots = new class_1799(class_1802.field_8285);

            // 将装备穿在僵尸身上
            zombie.method_5673(class_1304.field_6169, helmet);
            zombie.method_5673(class_1304.field_6174, chestplate);
            zombie.method_5673(class_1304.field_6172, leggings);
            zombie.method_5673(class_1304.field_6166, boots);

            world.method_8649(zombie);
        }else {
            world.method_8503().execute(() -> summonZombieWithDiamondSword(world, pos,weapon));
        }
    }
}

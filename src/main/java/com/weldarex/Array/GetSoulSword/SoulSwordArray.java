/*
 * Starts a soul-sword ritual from an array eye on the server and stages its effects over the next
 * 400 ticks. main lets the ritual start only at night, with a diamond sword in the eye's slot 1
 * and a shattered soul in slot 0 of each pedestal ten blocks out on the four horizontal sides.
 * Only then are souls taken, rain set and the eye's hasStart flag raised. It then spawns ten armed
 * zombies and lightning and hands the ground conversion to replaceblock, with the delayed steps
 * timed through DelayedCrafting. The last scheduled step, startCrafting, turns the sword into a
 * soul sword and swaps hasStart for hasSucess.
 */
package com.weldarex.Array.GetSoulSword;

import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.block.blockentity.BaseBlockEntity;
import com.weldarex.client.event.sumonSoulParticle;
import com.weldarex.event.DelayedCrafting;
import com.weldarex.event.randomPos;
import com.weldarex.event.sound.tmwSound;
import com.weldarex.item.tmwItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.server.MinecraftServer;

public class SoulSwordArray {
    /**
     * Returns true only once the ritual has started. Checks run in a fixed order: night, the sword
     * in the eye, then the four pedestals, whose souls are taken only when all four pass, then rain.
     * Everything from the sound onward runs only after all checks pass.
     */
    public static boolean main(class_1937 world, class_2338 blockPos, class_1657 player, BaseArrayEyeBlockEntity entity) {
        // Runs only when the world is not the client side; a client call falls through to false
        // with no message.
        if (!world.field_9236) {
            // 检查功能方法是否在夜晚执行
            MinecraftServer server = world.method_8503();
            // A missing server is reported with the same daytime message as a failed night check.
            if (server == null || !isNight(world)) {
                player.method_43496(class_2561.method_43470("光天化日，朗朗乾坤，这不合适吧"));
                return false;
            }
            // 检查眼睛中心的方块实体是否有钻石剑
            if (!checkDiamondSwordOnCentry(player, entity)) {
                player.method_43496(class_2561.method_43470("灵力不足，无法启动法阵"));
                return false;
            }
            // 检查四个方向是否都有破碎之魂并将它们的数量减少1
            if (!checkSoulandStructure(world, blockPos, player)) {
                return false;
            }
            // The casts to the server world below rest on the client check at the top of the
            // method.
            changeWeatherToRain((class_3218) world);
            entity.hasStart = true;
            world.method_45447(null, blockPos, tmwSound.SOULSWORD_ARRAY, class_3419.field_15245);
            schedulespawnZombie((class_3218) world, blockPos, class_1802.field_8802);
            scheduleLightningBolts((class_3218) world, blockPos);
            sumonSoulParticle.spawnParticlesAtBlock(world, blockPos);
            // 改变中心方块周围的空地方块为tmwBlocks.SOUL_STONE
            replaceblock.replaceGroundWithSoulStone((class_3218) world, blockPos);
            // 延迟400tick开始合成
            DelayedCrafting.scheduleDelayedAction((class_3218) world, blockPos, (class_3222) player, 20 * 20, action -> {
                startCrafting(action.getWorld(), action.getPos(), action.getPlayer(), entity);
                entity.hasStart = false;
                entity.hasSucess = true;
            });
            return true;
        }
        return false;
    }

    private static boolean isNight(class_1937 world) {
        // Time of day is taken modulo a 24000-tick day, so the day count drops out: 37000 gives
        // 13000 and counts as night, while 53000 gives 5000 and does not. Both ends of
        // 13000..23000 are included.
        boolean isNight = world.method_8532() % 24000L >= 13000 && world.method_8532() % 24000L <= 23000;
        return isNight;
    }

    private static boolean checkSoulandStructure(class_1937 world, class_2338 center, class_1657 player) {
        List<BaseBlockEntity> pedestals = new ArrayList<>();
        // Skipping UP and DOWN leaves the four horizontal directions, each tested 10 blocks from
        // the center.
        for (class_2350 direction : class_2350.values()) {
            if (direction != class_2350.field_11036 && direction != class_2350.field_11033) {
                class_2338 offsetPos = center.method_10079(direction, 10);
                class_2586 entity = world.method_8321(offsetPos);
                // The first failing pedestal returns at once; because nothing has been taken yet,
                // a failed check leaves every soul in place.
                if (!(entity instanceof BaseBlockEntity)) {
                    player.method_43496(class_2561.method_43470("法阵结构检测失败"));
                    return false;
                }
                BaseBlockEntity sit = (BaseBlockEntity) entity;
                class_1799 itemStack = sit.method_5438(0);
                // An empty slot holds a stack whose item is not the soul, so it fails here too.
                if (!itemStack.method_7909().equals(tmwItems.SHATTERED_SOUL)) {
                    player.method_43496(class_2561.method_43470("法阵物品检测失败"));
                    return false;
                }
                pedestals.add(sit);
            }
        }
        // The souls are consumed only once every pedestal has passed.
        for (BaseBlockEntity sit : pedestals) {
            // Takes one soul per pedestal and marks it changed so the new count is saved.
            sit.method_5438(0).method_7934(1);
            sit.method_5431();
        }
        return true;
    }

    private static boolean checkDiamondSwordOnCentry(class_1657 player, BaseArrayEyeBlockEntity entity) {
        // Slot 1 is the eye's input slot; startCrafting reads the same slot again when the delay
        // ends.
        class_1799 item = entity.method_5438(1);
        if (item.method_7909() == class_1802.field_8802) {
            return true;
        }
        player.method_43496(class_2561.method_43470("阵眼未检测到钻石剑。"));
        return false;
    }

    private static void startCrafting(class_3218 world, class_2338 center, class_1657 player, BaseArrayEyeBlockEntity entity) {
        class_1799 itemStack = entity.method_5438(1);
        class_1799 outStack = entity.method_5438(2);
        class_1792 item = itemStack.method_7909();
        // Checked again because 400 ticks pass between the start and this call; if the sword was
        // removed or the output slot (2) is occupied, nothing is crafted.
        if (item == class_1802.field_8802 && outStack.method_7960()) {
            // 召唤20道闪电
            for (int i = 0; i < 20; i++) {
                class_1538 lightningBolt = new class_1538(class_1299.field_6112, world);
                lightningBolt.method_33574(class_243.method_24954(center));
                world.method_8649(lightningBolt);
            }
            // 在输出槽生成灵魂剑
            class_1799 outputStack = new class_1799(tmwItems.SOUL_SWORD, 1);
            entity.getInventory().set(2, outputStack);

            // 删除钻石剑
            itemStack.method_7934(1);
            // The eye is marked changed once, after both the output slot and the input slot have
            // been updated.
            entity.method_5431();
        }
    }

    private static void changeWeatherToRain(class_3218 world) {
        // Rain for 6000 ticks with no clear-weather time and no thunder.
        world.method_27910(0, 6000, true, false);
    }

    // 计划80道闪电，间隔5tick，随机落在中心周围
    private static void scheduleLightningBolts(class_3218 world, class_2338 center) {
        for (int i = 0; i < 80; i++) {
            // Delays run 0, 5, ..., 395 ticks; each bolt picks its own random point when it fires
            // rather than when it is scheduled.
            DelayedCrafting.scheduleDelayedAction(world, center, null, i * 5, action -> {
                // 生成一个闪电实例
                class_243 pos = randomPos.getRandomVec3dPosition(world, center, 20);
                class_1538 lightningBolt = new class_1538(class_1299.field_6112, world);

                lightningBolt.method_33574(pos);
                world.method_8649(lightningBolt);
            });
        }
    }

    private static void schedulespawnZombie(class_3218 world, class_2338 center, class_1935 weapon) {
        // All ten zombies are spawned at once, not through DelayedCrafting; each gets its own
        // random spot from randomPos with 7 as the spread, holding the weapon passed in.
        for (int i = 0; i < 10; i++) {
            class_2338 pos = randomPos.getRandomBlockPosPosition(world, center, 7);
            ZombieSummoner.summonZombieWithDiamondSword(world, pos,weapon);
        }
    }
}

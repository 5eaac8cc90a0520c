/*
 * Records who owns an item stack and the owner's maximum mana at binding time, stored on the stack
 * under MASTER_AND_MANA. setItemMagicData binds a stack to a player. Unbound stacks are taken at
 * once, the current owner simply refreshes the record, and anyone else must win a roll weighted by
 * the mana gap, with the old owner messaged first if they are found online. canUseItem and
 * checkItemMaster gate actions on ownership and treat stacks without the record as usable. The
 * getOwner helpers read single fields as Optionals.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public record ItemMaterAndManaData(UUID ownerUuid, String ownerName, int maxMana) {

    public static final Codec<ItemMaterAndManaData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.STRING.xmap(UUID::fromString, UUID::toString).fieldOf("owner").forGetter(ItemMaterAndManaData::ownerUuid),
                    Codec.STRING.fieldOf("owner_name").forGetter(ItemMaterAndManaData::ownerName),
                    Codec.INT.fieldOf("max_mana").forGetter(ItemMaterAndManaData::maxMana)
            ).apply(instance, ItemMaterAndManaData::new)
    );

    public static boolean setItemMagicData(float plusRate, class_1799 item, class_1657 player) {

        EntityManaData energyData = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        ItemMaterAndManaData nameData = item.method_57824(tmwComponent.MASTER_AND_MANA);

        // A player without mana data can never bind, not even an unbound stack.
        if (energyData == null) return false;

        if (nameData == null) {
            // 无名字数据，直接绑定
            ItemMaterAndManaData magicData = new ItemMaterAndManaData(player.method_5667(), player.method_5477().getString(), energyData.getmaxMaxEnergy());
            item.method_57379(tmwComponent.MASTER_AND_MANA, magicData);
            return true;
        }

        if (nameData != null) {
            // 通知前持有者（如果是不同玩家）
            notifyPreviousOwner(nameData, player);

            // For a non-owner, the roll below decides whether the item is rebound.
            if (nameData.ownerUuid().equals(player.method_5667())) {
                //判断后直接覆写一遍
                ItemMaterAndManaData magicData = new ItemMaterAndManaData(player.method_5667(), player.method_5477().getString(), energyData.getmaxMaxEnergy());
                item.method_57379(tmwComponent.MASTER_AND_MANA, magicData);
                return true;
            }

            int masterMana = nameData.maxMana();

            int playerMana = energyData.getmaxMaxEnergy();

            float manaX = playerMana - masterMana;

            // rate is the mana gap as a share of the larger mana, plus plusRate. A player with 150
            // against an owner with 100 gives 50 / 150 = 0.333, plus 0.1 is 0.433. A weaker player
            // gets a negative share, so 100 against 200 starts from -0.5. When both mana values
            // are 0, the float division yields NaN and the comparison below fails.
            float rate = manaX / Math.max(playerMana, masterMana) + plusRate;

            float random = player.method_59922().method_43057();

            // A successful roll stores the new player's uuid, name and current max mana, replacing
            // the old owner's record entirely.
            if (rate >= random) {
                ItemMaterAndManaData magicData = new ItemMaterAndManaData(player.method_5667(), player.method_5477().getString(), energyData.getmaxMaxEnergy());
                item.method_57379(tmwComponent.MASTER_AND_MANA, magicData);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * 通知前物主（如果当前有者不是前物主）
     */
    private static void notifyPreviousOwner(ItemMaterAndManaData oldData, class_1657 newPlayer) {
        UUID ownerUuid = oldData.ownerUuid();
        if (ownerUuid == null || ownerUuid.equals(newPlayer.method_5667())) {
            return; // 没有前物主或前物主就是当前人
        }

        // 获取前物主玩家实例
        if (!(newPlayer instanceof class_3222 serverPlayer)) {
            return; // 只在服务端执行
        }

        MinecraftServer server = serverPlayer.method_5682();
        if (server == null) {
            return;
        }

        // Only an owner found by this uuid lookup gets the message; if the lookup returns null,
        // nothing is sent.
        class_3222 oldOwner = server.method_3760().method_14602(ownerUuid);
        if (oldOwner != null) {
            // 通知前物主：有同道正在操作你的物品，并告知坐标
            EntityManaData manaData = newPlayer.getAttached(tmwComponent.ENTITY_MANA_DATA);
            int level = manaData == null ? 0 : manaData.getLevel();
            oldOwner.method_7353(
                    class_2561.method_43470("玩家 " + newPlayer.method_5477().getString() + " 正在对你的物品认主，坐标：[" +
                            newPlayer.method_31477() + ", " + newPlayer.method_31478() + ", " + newPlayer.method_31479() + "]，等级：" + level)
                    .method_27692(class_124.field_1061),
                    false
            );
        }
    }

    /**
     * 判断玩家是否可以使用该物品（无主或主人为该玩家时可用）
     */
    public static boolean canUseItem(class_1799 stack, class_1657 player) {
        ItemMaterAndManaData itemData = stack.method_57824(tmwComponent.MASTER_AND_MANA);
        //无数据直接返回true
        if (itemData == null) return true;

        //读取物品主人UUID
        UUID ownerUuid = itemData.ownerUuid();

        // A null owner uuid counts as unowned here.
        if (ownerUuid == null || ownerUuid.equals(player.method_5667())) {
            return true;
        } else {
            //仅在服务端发送提示
            if (!player.method_37908().method_8608()) {
                player.method_7353(class_2561.method_43470("使用者不是主人 无法使用").method_27692(class_124.field_1079), true); // 错误信息
            }
            return false; // 用户不匹配，不能使用
        }
    }

    public static Optional<String> getOwnerName(class_1799 stack) {
        ItemMaterAndManaData data = stack.method_57824(tmwComponent.MASTER_AND_MANA);
        return data == null ? Optional.empty() : Optional.ofNullable(data.ownerName());
    }

    public static Optional<UUID> getOwnerUUID(class_1799 stack) {
        ItemMaterAndManaData data = stack.method_57824(tmwComponent.MASTER_AND_MANA);
        return data == null ? Optional.empty() : Optional.ofNullable(data.ownerUuid());
    }

    public static Optional<Integer> getOwnerMana(class_1799 stack) {
        ItemMaterAndManaData data = stack.method_57824(tmwComponent.MASTER_AND_MANA);
        // maxMana is a primitive int, so Optional.of never sees null, unlike the two helpers
        // above, which use ofNullable.
        return data == null ? Optional.empty() : Optional.of(data.maxMana());
    }

    public static boolean checkItemMaster(class_1799 stack, class_1657 player) {
        ItemMaterAndManaData itemData = stack.method_57824(tmwComponent.MASTER_AND_MANA);
        //无数据直接返回true
        if (itemData == null) return true;

        if (itemData.ownerUuid().equals(player.method_5667())) return true;
         else {
            // Unlike canUseItem, this message is sent on either side.
            player.method_7353(class_2561.method_43470("物品已被认主").method_27692(class_124.field_1079), true);
            return false;
        }
    }
}

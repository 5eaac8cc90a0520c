/*
 * Declares the mod's stored data: a set of class_9331 item values, each registered under a "tmw"
 * id with a Codec, and Fabric entity attachments for players and creatures, most of them saved
 * with the entity and several synced only to the entity's own client. The static fields register
 * themselves when the class first loads, while initialize() hooks the server events that keep this
 * data consistent across disconnects and respawns. DetelData, initData and the two karma helpers
 * clear, rebuild or lazily create a player's attachments. On a death respawn, the listener either
 * rebuilds the data through initData or carries the old player's attachments over, then re-applies
 * the equipped main cultivation and XinFa to the new player.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.weldarex.Array.XinFengSword.XinFengSwordArray;
import com.weldarex.Cast.mainCultivation.MainCultivationList;
import com.weldarex.xinfa.XinFaList;
import com.weldarex.component.CreatureTasks.CreatureTask;
import com.weldarex.component.Talismans.TalismanAction;
import com.weldarex.player.PlayerManaType;
import com.weldarex.player.ServerCastHandler;
import com.weldarex.tmw;

import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1928;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4844;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

public class tmwComponent {

    /**
     * List of UUIDs saved with the entity through the list form of the UUID codec. It has no
     * initializer and no sync, so getAttached returns null until something sets it, and the client
     * never receives it.
     */
    public static final AttachmentType<List<UUID>> CHAIN_TARGET = AttachmentRegistry.<List<UUID>>builder()
            .persistent(class_4844.field_40825.listOf())
            .buildAndRegister(class_2960.method_60655("tmw", "chain_target"));
    //魔力组件
    public static final class_9331<Integer> ENERGY_STORAGE_COMPONENT = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "energy_storage"),
            class_9331.<Integer>method_57873().method_57881(Codec.INT).method_57880()
    );
    //大师魔力保存
    public static final class_9331<ItemMaterAndManaData> MASTER_AND_MANA = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "master_mana"),
            class_9331.<ItemMaterAndManaData>method_57873().method_57881(ItemMaterAndManaData.CODEC).method_57880()
    );
    //学习进度
    public static final class_9331<Float> LEARN_PROCESS = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "learn_process"),
            class_9331.<Float>method_57873().method_57881(Codec.FLOAT).method_57880()
    );
    //杀敌个数
    public static final class_9331<Integer> KILL_COUNT = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "kill_count"),
            class_9331.<Integer>method_57873().method_57881(Codec.INT).method_57880()
    );
    //装备栏物品
    public static final class_9331<ItemInventoryData> ITEM_INVENTORY = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "item_inventory"),
            class_9331.<ItemInventoryData>method_57873().method_57881(ItemInventoryData.CODEC).method_57880()
    );
    //物品列表
    public static final class_9331<ItemListData> ITEM_LIST = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "item_list"),
            class_9331.<ItemListData>method_57873().method_57881(ItemListData.CODEC).method_57880()
    );
    //空间戒子数据
    public static final class_9331<SpaceRingData> SPACE_RING_DATA = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "space_ring_data"),
            class_9331.<SpaceRingData>method_57873().method_57881(SpaceRingData.CODEC).method_57880()
    );
    //附魔阵需要存储魔力
    public static final class_9331<Integer> NEED_MANA = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "need_mana"),
            class_9331.<Integer>method_57873().method_57881(Codec.INT).method_57880()
    );
    //施法半径
    public static final class_9331<Integer> RANGE = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "range"),
            class_9331.<Integer>method_57873().method_57881(Codec.INT).method_57880()
    );
    //像素
    public static final class_9331<PixelData> PIXEL = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "pixel"),
            class_9331.<PixelData>method_57873().method_57881(PixelData.CODEC).method_57880()
    );
    //丹方
    public static final class_9331<HerbRecipeData> HERB_RECIPE = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "herb_recipe"),
            class_9331.<HerbRecipeData>method_57873().method_57881(HerbRecipeData.CODEC).method_57880()
    );
    //效果列表
    public static final class_9331<EffectListData> EFFECT_LIST = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "effect_list"),
            class_9331.<EffectListData>method_57873().method_57881(EffectListData.CODEC).method_57880()
    );
    //丹药含药草数量
    public static final class_9331<SelectDanYaoData> SELECT_DANYAO = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "select_danyao"),
            class_9331.<SelectDanYaoData>method_57873().method_57881(SelectDanYaoData.CODEC).method_57880()
    );
    //符箓效果
    public static final class_9331<List<TalismanAction>> TALISMAN_ACTION = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "talisman_action"),
            class_9331.<List<TalismanAction>>method_57873().method_57881(TalismanAction.CODEC.listOf()).method_57880()
    );
    //符箓剩余魔力、消耗、品阶
    public static final class_9331<FuluManaData> FULUMANA_DATA = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "fulumana_data"),
            class_9331.<FuluManaData>method_57873().method_57881(FuluManaData.CODEC).method_57880()
    );
    //绑定的任务列表
    public static final class_9331<List<CreatureTask>> BOUND_TASK_LIST = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "bound_task_list"),
            class_9331.<List<CreatureTask>>method_57873().method_57881(CreatureTask.CODEC.listOf()).method_57880()
    );
    //绑定的生物
    public static final class_9331<UUID> BOUND_CREATURE = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "bound_creature"),
            class_9331.<UUID>method_57873().method_57881(class_4844.field_40825).method_57880()
    );
    //生物任务数据
    public static final AttachmentType<List<CreatureTask>> CREATURE_TASK_DATA = AttachmentRegistry.<List<CreatureTask>>builder()
            .initializer(() -> List.of())
            .persistent(CreatureTask.CODEC.listOf())
            .buildAndRegister(class_2960.method_60655("tmw", "creature_task_data"));
    //坐标列表
    public static final class_9331<PosListData> POSLIST_DATA = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "poslist_data"),
            class_9331.<PosListData>method_57873().method_57881(PosListData.CODEC).method_57880()
    );
    //持有人
    public static final class_9331<HolderData> HOLDER_DATA = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "holder_data"),
            class_9331.<HolderData>method_57873().method_57881(HolderData.CODEC).method_57880()
    );
    //实体白名单
    public static final class_9331<EntityListData> ENTITY_WHITELIST = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "entity_whitelist"),
            class_9331.<EntityListData>method_57873().method_57881(EntityListData.CODEC).method_57880()
    );
    //实体黑名单
    public static final class_9331<EntityListData> ENTITY_BLACKLIST = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "entity_blacklist"),
            class_9331.<EntityListData>method_57873().method_57881(EntityListData.CODEC).method_57880()
    );
    //屏障白名单
    public static final class_9331<WhitelistData> BARRIER_WHITELIST = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "barrier_whitelist"),
            class_9331.<WhitelistData>method_57873().method_57881(WhitelistData.CODEC).method_57880()
    );
    //施法数据
    public static final class_9331<ManaOutsData> MANAOUTS_DATA = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "manaouts_data"),
            class_9331.<ManaOutsData>method_57873().method_57881(ManaOutsData.CODEC).method_57880()
    );
    //武器数据
    public static final class_9331<WeaponData> WEAPON_DATA = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "weapon_data"),
            class_9331.<WeaponData>method_57873().method_57881(WeaponData.CODEC).method_57880()
    );
    //武器基础属性
    public static final class_9331<WeaponBaseAttribute> WEAPON_BASE_ATTRIBUTE = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "weapon_base_attribute"),
            class_9331.<WeaponBaseAttribute>method_57873().method_57881(WeaponBaseAttribute.CODEC).method_57880()
    );
    //饰品数据
    public static final class_9331<AccessoryData> ACCESSORY_DATA = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "accessory_data"),
            class_9331.<AccessoryData>method_57873().method_57881(AccessoryData.CODEC).method_57880()
    );
    //飞舟数据
    public static final class_9331<ShipData> SHIP_DATA = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "ship_data"),
            class_9331.<ShipData>method_57873().method_57881(ShipData.CODEC).method_57880()
    );
    //护具数据
    public static final class_9331<ArmorData> ARMOR_DATA = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655("tmw", "armor_data"),
            class_9331.<ArmorData>method_57873().method_57881(ArmorData.CODEC).method_57880()
    );

    /**
     * Integer counter saved with the player. The 0 initializer is used only through
     * getAttachedOrCreate, so getAttached still yields null while it is unset, and the
     * keep-inventory respawn path passes that null on unchanged.
     */
    public static final AttachmentType<Integer> XINFA_ENDLESS_COUNT = AttachmentRegistry.<Integer>builder()
            .initializer(() -> 0)
            .persistent(Codec.INT)
            .buildAndRegister(class_2960.method_60655("tmw", "xinfa_endless_count"));
    /**
     * Mana state built by the no-argument constructor when requested with getAttachedOrCreate. It
     * is saved with the entity and, because of AttachmentSyncPredicate.targetOnly(), sent with
     * PACKET_CODEC only to the client of the entity it is attached to.
     */
    public static final AttachmentType<EntityManaData> ENTITY_MANA_DATA = AttachmentRegistry.<EntityManaData>builder()
            .initializer(EntityManaData::new)
            .persistent(EntityManaData.CODEC)
            .syncWith(EntityManaData.PACKET_CODEC, AttachmentSyncPredicate.targetOnly())
            .buildAndRegister(class_2960.method_60655("tmw", "entity_mana_data"));
    /**
     * Unlike the attachments around it, this one has no initializer, so it exists only once
     * something sets it. It is saved and synced to its own client like the mana data, and neither
     * DetelData nor the respawn listener touches it.
     */
    public static final AttachmentType<EntityAgeData> ENTITY_AGE_DATA = AttachmentRegistry.<EntityAgeData>builder()
            .persistent(EntityAgeData.CODEC)
            .syncWith(EntityAgeData.PACKET_CODEC, AttachmentSyncPredicate.targetOnly())
            .buildAndRegister(class_2960.method_60655("tmw", "entity_age_data"));
    /**
     * Karma is normally read through getOrCreateKarmaData. That method fills a missing value with
     * EntityKarmaData.random() rather than with this constructor-based initializer.
     */
    public static final AttachmentType<EntityKarmaData> ENTITY_KARMA_DATA = AttachmentRegistry.<EntityKarmaData>builder()
            .initializer(EntityKarmaData::new)
            .persistent(EntityKarmaData.CODEC)
            .syncWith(EntityKarmaData.PACKET_CODEC, AttachmentSyncPredicate.targetOnly())
            .buildAndRegister(class_2960.method_60655("tmw", "entity_karma_data"));
    /**
     * The five player attachments from here to PLAYER_CASTPROF_DATA share one pattern: default
     * constructor, saved with CODEC, and synced to the owning client with PACKET_CODEC. DetelData
     * removes all five, and the keep-inventory respawn path moves all five to the new player.
     */
    public static final AttachmentType<PlayerCastData> PLAYER_CAST_DATA = AttachmentRegistry.<PlayerCastData>builder()
            .initializer(PlayerCastData::new)
            .persistent(PlayerCastData.CODEC)
            .syncWith(PlayerCastData.PACKET_CODEC, AttachmentSyncPredicate.targetOnly())
            .buildAndRegister(class_2960.method_60655("tmw", "player_cast_data"));
    public static final AttachmentType<PlayerXinFaData> PLAYER_XINFA_DATA = AttachmentRegistry.<PlayerXinFaData>builder()
            .initializer(PlayerXinFaData::new)
            .persistent(PlayerXinFaData.CODEC)
            .syncWith(PlayerXinFaData.PACKET_CODEC, AttachmentSyncPredicate.targetOnly())
            .buildAndRegister(class_2960.method_60655("tmw", "player_xinfa_data"));
    public static final AttachmentType<PlayerMainCultivationData> PLAYER_MAIN_CULTIVATION_DATA = AttachmentRegistry.<PlayerMainCultivationData>builder()
            .initializer(PlayerMainCultivationData::new)
            .persistent(PlayerMainCultivationData.CODEC)
            .syncWith(PlayerMainCultivationData.PACKET_CODEC, AttachmentSyncPredicate.targetOnly())
            .buildAndRegister(class_2960.method_60655("tmw", "player_main_cultivation_data"));
    public static final AttachmentType<PlayerLearnCastData> PLAYER_LEARN_DATA = AttachmentRegistry.<PlayerLearnCastData>builder()
            .initializer(PlayerLearnCastData::new)
            .persistent(PlayerLearnCastData.CODEC)
            .syncWith(PlayerLearnCastData.PACKET_CODEC, AttachmentSyncPredicate.targetOnly())
            .buildAndRegister(class_2960.method_60655("tmw", "player_learn_data"));
    public static final AttachmentType<PlayerCastProfData> PLAYER_CASTPROF_DATA = AttachmentRegistry.<PlayerCastProfData>builder()
            .initializer(PlayerCastProfData::new)
            .persistent(PlayerCastProfData.CODEC)
            .syncWith(PlayerCastProfData.PACKET_CODEC, AttachmentSyncPredicate.targetOnly())
            .buildAndRegister(class_2960.method_60655("tmw", "player_castprof_data"));
    /**
     * The default is a SummonData wrapping the immutable empty List.of(). It is saved but not
     * synced, and the methods below neither remove it nor carry it across a respawn.
     */
    public static final AttachmentType<SummonData> SUMMON_DATA = AttachmentRegistry.<SummonData>builder()
            .initializer(() -> new SummonData(List.of()))
            .persistent(SummonData.CODEC)
            .buildAndRegister(class_2960.method_60655("tmw", "summon_data"));
    /**
     * Block position with neither a codec nor sync, so it lives only in memory and is not written
     * with the entity's saved data.
     */
    public static final AttachmentType<class_2338> EYE_POS = AttachmentRegistry.<class_2338>builder()
            .buildAndRegister(class_2960.method_60655("tmw", "eye_pos"));

    /**
     * Wipes a player's cultivation progress. MainCultivationList.deactivateAll runs first, while
     * the attachments are still in place; then the mana, cast, learning, proficiency, XinFa, main
     * cultivation and endless-count attachments are removed, and the player receives the fixed
     * text built by class_2561.method_43470. Karma, age, summon and chain data are left as they
     * are. The removed types read back as null from getAttached until something sets them again.
     */
    public static void DetelData(class_3222 player){
        MainCultivationList.deactivateAll(player);
        player.removeAttached(tmwComponent.ENTITY_MANA_DATA);
        player.removeAttached(tmwComponent.PLAYER_CAST_DATA);
        player.removeAttached(tmwComponent.PLAYER_LEARN_DATA);
        player.removeAttached(tmwComponent.PLAYER_CASTPROF_DATA);
        player.removeAttached(tmwComponent.PLAYER_XINFA_DATA);
        player.removeAttached(tmwComponent.PLAYER_MAIN_CULTIVATION_DATA);
        player.removeAttached(tmwComponent.XINFA_ENDLESS_COUNT);
        player.method_43496(class_2561.method_43470("已删除记忆"));
    }
    /**
     * Gives a player a fresh start. Mana types and cast data are set up by PlayerManaType and
     * ServerCastHandler, and XinFa and main cultivation get new default objects that replace any
     * existing ones. Karma is rolled again through resetKarmaData. The death respawn listener
     * calls this when items are not kept, and afterwards it re-applies whatever the new data marks
     * as equipped.
     */
    public static void initData(class_3222 player){
        PlayerManaType.initPlayerManaTypes(player);
        ServerCastHandler.mainInit(player);
        player.setAttached(tmwComponent.PLAYER_XINFA_DATA, new PlayerXinFaData());
        player.setAttached(tmwComponent.PLAYER_MAIN_CULTIVATION_DATA, new PlayerMainCultivationData());
        resetKarmaData(player);
    }

    /**
     * Lazy getter. The first call for a player without karma stores a random value, and later
     * calls return that same stored object until resetKarmaData or a respawn replaces it.
     */
    public static EntityKarmaData getOrCreateKarmaData(class_3222 player) {
        EntityKarmaData karmaData = player.getAttached(tmwComponent.ENTITY_KARMA_DATA);
        if (karmaData == null) {
            karmaData = EntityKarmaData.random();
            player.setAttached(tmwComponent.ENTITY_KARMA_DATA, karmaData);
        }
        return karmaData;
    }

    /**
     * Unconditionally replaces the karma with a new random roll and returns it, so every initData
     * call produces new karma even when some already existed.
     */
    public static EntityKarmaData resetKarmaData(class_3222 player) {
        EntityKarmaData karmaData = EntityKarmaData.random();
        player.setAttached(tmwComponent.ENTITY_KARMA_DATA, karmaData);
        return karmaData;
    }

    /**
     * Registers the server listeners; call it once, because each call adds another copy of every
     * listener. The component and attachment fields need nothing here, since their static
     * initializers run when the class is first loaded.
     */
    public static void initialize() {
        tmw.LOGGER.info("注册数据组件。");
        // When a connection closes, XinFengSwordArray.stop is called with that connection's player
        // object.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            class_3222 player = handler.method_32311();
            XinFengSwordArray.stop(player);
        });
        // Stops the array for the discarded old player on every respawn, whether or not it
        // followed a death. Listeners run in registration order, so this happens before the data
        // transfer in the next listener.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
            XinFengSwordArray.stop(oldPlayer);
        });
        // Only respawns with alive false are handled. When alive is true, this listener does
        // nothing.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer,newPlayer,alive) ->{
            if(!alive) {
                // Reads the boolean rule class_1928.field_19389 from the old player's world into
                // keepInventory; it decides whether cultivation survives death along with the
                // items.
                boolean keepInventory = oldPlayer.method_37908().method_8450().method_8355(class_1928.field_19389);
                if (!keepInventory) {
                    // With the rule off, all cultivation starts over, including a fresh karma
                    // roll.
                    tmwComponent.initData(newPlayer);
                } else {
                    // With the rule on, each attachment is fetched from the old player, and any
                    // that were never set come back null.
                    EntityManaData EMD = oldPlayer.getAttached(tmwComponent.ENTITY_MANA_DATA);
                    PlayerCastData PCD = oldPlayer.getAttached(tmwComponent.PLAYER_CAST_DATA);
                    PlayerCastProfData CPD = oldPlayer.getAttached(tmwComponent.PLAYER_CASTPROF_DATA);
                    PlayerLearnCastData PLD = oldPlayer.getAttached(tmwComponent.PLAYER_LEARN_DATA);
                    PlayerXinFaData PXD = oldPlayer.getAttached(tmwComponent.PLAYER_XINFA_DATA);
                    PlayerMainCultivationData PMCD = oldPlayer.getAttached(tmwComponent.PLAYER_MAIN_CULTIVATION_DATA);
                    EntityKarmaData EKD = oldPlayer.getAttached(tmwComponent.ENTITY_KARMA_DATA);

                    // The old player's objects themselves are handed to the new player, not
                    // copies. Passing null to setAttached leaves that type unset on the new
                    // player.
                    newPlayer.setAttached(tmwComponent.ENTITY_MANA_DATA, EMD);
                    newPlayer.setAttached(tmwComponent.PLAYER_CAST_DATA, PCD);
                    newPlayer.setAttached(tmwComponent.PLAYER_CASTPROF_DATA, CPD);
                    newPlayer.setAttached(tmwComponent.PLAYER_LEARN_DATA, PLD);
                    newPlayer.setAttached(tmwComponent.PLAYER_XINFA_DATA, PXD);
                    newPlayer.setAttached(tmwComponent.PLAYER_MAIN_CULTIVATION_DATA, PMCD);
                    newPlayer.setAttached(tmwComponent.XINFA_ENDLESS_COUNT, oldPlayer.getAttached(tmwComponent.XINFA_ENDLESS_COUNT));
                    // Karma alone goes through copy(), and a missing value is replaced by a random
                    // roll, so in this branch the new player always ends up with karma.
                    newPlayer.setAttached(tmwComponent.ENTITY_KARMA_DATA, EKD != null ? EKD.copy() : EntityKarmaData.random());
                }
                // Runs after both branches: if main cultivation data exists and has an equipped
                // id, that id is applied to newPlayer at the level PMCD stores for it. Both the
                // data and the equipped id are checked for null before use.
                PlayerMainCultivationData PMCD = newPlayer.getAttached(tmwComponent.PLAYER_MAIN_CULTIVATION_DATA);
                if(PMCD != null && PMCD.getEquipped() != null){
                    class_2960 mainId = PMCD.getEquipped();
                    MainCultivationList.equip(mainId, newPlayer, PMCD.getLevel(mainId));
                }
                // Activates each equipped XinFa id from the map's values at its own stored level;
                // for example, two equipped entries give two activate calls. A null PXD activates
                // nothing.
                PlayerXinFaData PXD = newPlayer.getAttached(tmwComponent.PLAYER_XINFA_DATA);
                if(PXD != null){
                    PXD.getAllEquippedXinFas().values().forEach(xinFaId -> XinFaList.activate(xinFaId, newPlayer, PXD.getLevel(xinFaId)));
                }
            }
        });
    }
}

/*
 * Registers the server-side receivers for the mod's client-to-server packets. Each receiver reads
 * the sending player from the context. It then either writes data components onto that player's
 * main-hand stack, passes the payload to the block entity found at the packet's position, or hands
 * off to the cast, cultivation, weapon and sword-array handlers. The receivers keep no state of
 * their own; every change lands on items, block entities or player attachments. The
 * crafting-diagram receiver passes its work to handleCraftingArrayDiagram, which charges mana and
 * consumes the diagram's inputs.
 */
package com.weldarex.network;

import com.weldarex.Array.XinFengSword.XinFengSwordArray;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.mainCultivation.ServerMainCultivationHandler;
import com.weldarex.block.blockentity.ArrayEye.primary.ArrayEyeEntity;
import com.weldarex.block.blockentity.ArrayEye.second.SecondArrayEyeEntity;
import com.weldarex.block.blockentity.BaseBlockEntity;
import com.weldarex.block.blockentity.CraftingArrayDiagram.CraftingArrayDiagramEntity;
import com.weldarex.block.blockentity.Forge.BasicForgeBlockEntity;
import com.weldarex.block.blockentity.FuLuBlock.FuLuEntity;
import com.weldarex.block.blockentity.ManaPlantRefinery.ManaPlantRefineryEntity;
import com.weldarex.block.blockentity.YulingBlock.YulingEntity;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.HerbRecipeData;
import com.weldarex.component.ItemMaterAndManaData;
import com.weldarex.component.ManaOutsData;
import com.weldarex.component.PlayerCastData;
import com.weldarex.component.SelectDanYaoData;
import com.weldarex.component.SpaceRingData;
import com.weldarex.component.WhitelistData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.Weapon.AbstractWeaponItem;
import com.weldarex.item.Weapon.WeaponActionType;
import com.weldarex.item.tmwItems;
import com.weldarex.item.tool.SpaceRing.SpaceRingItem;
import com.weldarex.network.packets.BarrierPacket;
import com.weldarex.network.packets.DanFangPacket;
import com.weldarex.network.packets.FuluListPacketC2S;
import com.weldarex.network.packets.ItemStackAndPosPacket;
import com.weldarex.network.packets.ManaOutsPacket;
import com.weldarex.network.packets.OutItemStackPacketC2S;
import com.weldarex.network.packets.PlayerCastSetC2SPacket;
import com.weldarex.network.packets.PlayerMainCultivationEquipPacketC2S;
import com.weldarex.network.packets.PlayerXinFaEquipPacketC2S;
import com.weldarex.network.packets.PosPacketC2S;
import com.weldarex.network.packets.SelectDanYaoPacketC2S;
import com.weldarex.network.packets.SpaceRingPlacePacketC2S;
import com.weldarex.network.packets.SpaceRingScrollPacketC2S;
import com.weldarex.network.packets.StartCastPacketC2S;
import com.weldarex.network.packets.WeaponItemAnimatePacketC2S;
import com.weldarex.network.packets.XinFengLockTargetPacketC2S;
import com.weldarex.network.packets.YulingListPacketC2S;
import com.weldarex.tmw;
import com.weldarex.xinfa.ServerXinFaHandler;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

public class ServerNetworkManager {

    /**
     * None of these packets is handled until this is called. The receivers that edit the held
     * stack return quietly when that stack is empty or not the expected item, so a packet arriving
     * after the player switched items changes nothing.
     */
    public static void registerC2SReceivers() {
        ServerPlayNetworking.registerGlobalReceiver(
                BarrierPacket.SYNC_BARRIER,
                (payload, context) -> {
                    class_3222 player = context.player();
                    class_1799 stack = player.method_5998(class_1268.field_5808);
                    // Only an empty main hand is rejected here; any held item receives the barrier
                    // range and whitelist components.
                    if (stack.method_7960()) {
                        return;
                    }
                    // A zero or negative radius from the client is raised to 1, so -3 becomes 1
                    // while 5 stays 5, and the stored range is at least one.
                    int radius = Math.max(1, payload.radius());
                    stack.method_57379(tmwComponent.RANGE, radius);
                    // Duplicate whitelist entries are dropped while keeping first-seen order, so
                    // ["a", "b", "a"] is stored as ["a", "b"].
                    List<String> list = payload.whitelist().stream().distinct().toList();
                    stack.method_57379(tmwComponent.BARRIER_WHITELIST, WhitelistData.fromEntries(list));
                }
        );

        ServerPlayNetworking.registerGlobalReceiver(
                DanFangPacket.UPDATE_DAN_FANG,
                (payload, context) -> {
                    class_3222 player = context.player();
                    class_1799 HerbRecipe = player.method_5998(class_1268.field_5808);
                    // The recipe map is written only onto the herb-recipe item; with any other
                    // main-hand stack the packet is ignored.
                    if (!HerbRecipe.method_31574(tmwItems.HERBRECIPE)) {
                        return;
                    }
                    // 设置数据组件
                    HerbRecipe.method_57379(tmwComponent.HERB_RECIPE, new HerbRecipeData(payload.map()));
                }
        );

        ServerPlayNetworking.registerGlobalReceiver(FuluListPacketC2S.ID, (payload, context) -> {
            class_3218 world = context.player().method_51469();
            // The block entity is looked up at the client-given position in the player's own
            // world; if anything other than a FuLuEntity sits there, nothing happens.
            class_2586 blockEntity = world.method_8321(payload.pos());
            if (blockEntity instanceof FuLuEntity fuLuEntity) {
                fuLuEntity.setChain(payload.actionList(), payload.wooden(), payload.fire(), payload.earth(), payload.metal(), payload.water());
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(ItemStackAndPosPacket.ID, (payload, context) -> {
            class_3218 world = context.player().method_51469();
            class_2586 blockEntity = world.method_8321(payload.pos());
            // Only a forge block entity at that position takes the selected weapon stack; other
            // block entities are left alone.
            if (blockEntity instanceof BasicForgeBlockEntity entity) {
                entity.setSelectedWeaponType(payload.stack());
            }
        });

        ServerPlayNetworking.registerGlobalReceiver((ManaOutsPacket.SYNC_MANA_OUTS), (payload, context) -> {
            class_3222 player = context.player();
            class_1799 stack = player.method_5998(class_1268.field_5808);
            // The mana outputs are stored only on the mana distributor diagram item held in the
            // main hand.
            if (!stack.method_31574(tmwItems.MANADISTRIBUTOR_ARRAYDIAGRAM)) {
                return;
            }
            stack.method_57379(tmwComponent.MANAOUTS_DATA, new ManaOutsData(payload.manaOuts()));
        });

        ServerPlayNetworking.registerGlobalReceiver(
                OutItemStackPacketC2S.OUTITEMSTACK_PACKET,
                (payload, context) -> {
                    class_3222 player = context.player();
                    class_1937 world = player.method_37908();
                    class_2586 entity = world.method_8321(payload.pos());
                    if (entity instanceof CraftingArrayDiagramEntity entity1) {
                        // The player is passed along with the diagram because the player pays the
                        // mana cost of the attempt.
                        handleCraftingArrayDiagram(player, entity1, payload.stack());
                    }
                }
        );

        ServerPlayNetworking.registerGlobalReceiver(PlayerCastSetC2SPacket.BIND_SPELL_ID, (payload, context) -> {
            class_3222 player = context.player();
            // Binding is handed to the player's cast attachment, with the slot and spell id
            // exactly as received.
            player.getAttached(tmwComponent.PLAYER_CAST_DATA).bindSpell(player, payload.slot(), payload.spellId());
        });

        ServerPlayNetworking.registerGlobalReceiver(PlayerXinFaEquipPacketC2S.EQUIP_XINFA_ID, (payload, context) -> {
            class_3222 player = context.player();
            // The opened flag and the whole equipped list go to the handler in one call rather
            // than being applied piece by piece.
            ServerXinFaHandler.applyEquippedXinFas(player, payload.openedEquipped(), payload.equippedXinFas());
        });

        ServerPlayNetworking.registerGlobalReceiver(PlayerMainCultivationEquipPacketC2S.EQUIP_MAIN_CULTIVATION_ID, (payload, context) -> {
            class_3222 player = context.player();
            ServerMainCultivationHandler.applyEquipped(player, payload.openedEquipped(), payload.equipped());
        });

        ServerPlayNetworking.registerGlobalReceiver(PosPacketC2S.ID, (payload, context) -> {
            class_3222 player = context.player();
            class_1937 world = player.method_37908();
            class_2338 pos = payload.pos();
            class_2586 blockEntity = world.method_8321(pos);
            // The types are tested in this order and the first match wins, so if any of the first
            // three types also extends BaseBlockEntity, its own branch runs instead of the generic
            // flag below.
            if (blockEntity instanceof ArrayEyeEntity arrayEyeEntity) {
                arrayEyeEntity.start(world, pos, arrayEyeEntity);
            } else if (blockEntity instanceof SecondArrayEyeEntity sarrayEyeEntity) {
                // The secondary eye is only flagged here, unlike the primary eye above, which is
                // started directly with the world, position and itself.
                sarrayEyeEntity.shouldStart = true;
            } else if (blockEntity instanceof ManaPlantRefineryEntity refineryEntity) {
                // The refinery receives the player, so its start button logic can act on behalf of
                // whoever pressed it.
                refineryEntity.handleStartButton(player);
            } else if (blockEntity instanceof BaseBlockEntity baseBlockEntity) {
                baseBlockEntity.shouldStart = true;
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(SelectDanYaoPacketC2S.SELECT_DANYAO_PACKET, (payload, context) -> {
            class_3222 player = context.player();
            // The recipe is read from the main-hand stack, and anything other than the herb-recipe
            // item is ignored.
            class_1799 stack = player.method_6047();
            if (!stack.method_31574(tmwItems.HERBRECIPE)) {
                return;
            }
            if (stack.method_57826(tmwComponent.SELECT_DANYAO)) {
                stack.method_57381(tmwComponent.SELECT_DANYAO);
            }

            // The chosen pill and its rate are stored together as one component, replacing any
            // earlier selection.
            SelectDanYaoData data = new SelectDanYaoData(payload.danyao(), payload.rate());
            stack.method_57379(tmwComponent.SELECT_DANYAO, data);

            tmw.LOGGER.info("成功更新选择炼制丹药种类:");
            tmw.LOGGER.info(String.valueOf(payload.danyao()));
        });

        ServerPlayNetworking.registerGlobalReceiver(StartCastPacketC2S.START_CAST, (payload, context) -> {
            class_3222 player = context.player();
            PlayerCastData attached = player.getAttached(tmwComponent.PLAYER_CAST_DATA);
            // Players without cast data are ignored before the spell lookup.
            if (attached == null) {
                return;
            }
            // An unknown cast id maps to null and is dropped silently; the payload's uuid is
            // passed to the handler unchanged.
            CastList.SpellHandler spellHandler = CastList.CAST_HANDLE.get(payload.cast());
            if (spellHandler != null) {
                spellHandler.cast(player, payload.uuid());
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(WeaponItemAnimatePacketC2S.ID, (payload, context) -> {
            // The weapon comes from the stack carried in the payload, not from the player's hand,
            // and the owner check below tests that same stack.
            class_1792 item1 = payload.itemStack().method_7909();
            if (item1 instanceof AbstractWeaponItem item) {
                class_3222 serverPlayer;
                class_3222 player1 = context.player();
                if (!(player1 instanceof class_3222)) {
                    return;
                }
                serverPlayer = player1;
                // 与近战挥击的主人检查一致：不是主人不能挥动
                if (!ItemMaterAndManaData.canUseItem(payload.itemStack(), serverPlayer)) {
                    return;
                }
                WeaponActionType actionType = payload.actionType();
                item.OnAttack(payload.itemStack(), context.player(), actionType);
                // Every action type goes through OnAttack, but only ATTACK also runs the arc
                // attack, with null as its third argument.
                if (actionType == WeaponActionType.ATTACK) {
                    item.performArcAttack(serverPlayer, payload.itemStack(), null);
                }
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(XinFengLockTargetPacketC2S.ID, (payload, context) -> {
            class_3222 player = context.player();
            // The target id is passed to the sword array as received, together with the player who
            // locks it.
            XinFengSwordArray.lockTarget(player, payload.targetId());
        });

        ServerPlayNetworking.registerGlobalReceiver(YulingListPacketC2S.ID, (payload, context) -> {
            class_3218 world = context.player().method_51469();
            class_2586 blockEntity = world.method_8321(payload.pos());
            if (blockEntity instanceof YulingEntity yulingEntity) {
                // As with the FuLu packet, the task chain and five element values reach only a
                // YulingEntity at that position.
                yulingEntity.setChain(payload.taskList(), payload.wooden(), payload.fire(), payload.earth(), payload.metal(), payload.water());
            }
        });

        ServerPlayNetworking.registerGlobalReceiver(SpaceRingScrollPacketC2S.ID, (payload, context) -> {
            class_3222 player = context.player();
            // Scrolling the ring's selection requires sneaking; otherwise the packet is dropped.
            if (!player.method_5715()) {
                return;
            }
            class_1799 stack = player.method_6047();
            if (!(stack.method_7909() instanceof SpaceRingItem)) {
                return;
            }
            SpaceRingData data = SpaceRingItem.getData(stack);
            // An empty block list returns here, which also keeps the modulo below from dividing by
            // zero.
            if (data.blocks().isEmpty()) {
                return;
            }
            // floorMod wraps in both directions. With 3 stored blocks and selection 0, direction
            // -1 gives floorMod(-1, 3) = 2, and from 2, direction +1 gives 0.
            int selected = Math.floorMod(data.selected() + payload.direction(), data.blocks().size());
            stack.method_57379(tmwComponent.SPACE_RING_DATA, data.withSelected(selected));
        });

        ServerPlayNetworking.registerGlobalReceiver(SpaceRingPlacePacketC2S.ID, (payload, context) -> {
            class_3222 player = context.player();
            // Placing is the opposite case of scrolling: it is refused while the player sneaks.
            if (player.method_5715()) {
                return;
            }
            class_1799 stack = player.method_6047();
            if (!(stack.method_7909() instanceof SpaceRingItem)) {
                return;
            }
            // 与原版使用的主人检查一致：不是主人不能放置
            if (!ItemMaterAndManaData.canUseItem(stack, player)) {
                return;
            }
            // The server repeats the player's own raycast with a reach of 4.0, a tick delta of 0
            // and fluids excluded. It then requires a block hit on exactly the packet's position
            // and face. On any mismatch, nothing is placed.
            class_239 hitResult = player.method_5745(4.0D, 0.0F, false);
            if (!(hitResult instanceof class_3965 hit)
                    || hit.method_17783() != class_239.class_240.field_1332
                    || !hit.method_17777().equals(payload.pos())
                    || hit.method_17780() != payload.side()) {
                return;
            }
            // The ring data is read again from the stack and passed on with the position and side
            // that were just checked.
            SpaceRingItem.tryPlaceBlock(player, stack, SpaceRingItem.getData(stack), payload.pos(), payload.side());
        });
    }

    /**
     * Runs one crafting attempt on a diagram. The player first pays mana, with 20 passed as the
     * third amount to ReduceMutipleMana. Then, when slot 3 is empty and slots 0, 1 and 2 all hold
     * items, the result is written into slot 3 and the inputs are consumed.
     */
    private static void handleCraftingArrayDiagram(class_3222 player,
                                                   CraftingArrayDiagramEntity entity,
                                                   class_1799 stack) {
        EntityManaData manad = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        // A failed charge returns before any slot is read, so no items change.
        if (!manad.ReduceMutipleMana(0, 0, 20, 0, 0, false, null, player)) return;
        class_1799 item1 = entity.method_5438(0);
        class_1799 item2 = entity.method_5438(1);
        class_1799 item5 = entity.method_5438(2);
        class_1799 item3 = entity.method_5438(3);
        // Slot 3 must be empty so an earlier result is not overwritten, and each of the three
        // input slots must hold something.
        if (item3.method_7960() && !item2.method_7960() && !item1.method_7960() && !item5.method_7960()) {
            // 成品取自核心记录的图样，客户端发来的物品只表示描绘成败
            if (!stack.method_7960()) stack = item5.method_57826(tmwComponent.PIXEL) ? item5.method_57824(tmwComponent.PIXEL).stack().method_7972() : class_1799.field_8037;
            // Slot 3 is set even when the stack is empty, so a failed drawing, or a pattern slot
            // without a PIXEL component, leaves the output slot empty.
            entity.method_5447(3, stack);
            // Slot 2 loses one item only when a result was produced. Slots 0 and 1 are consumed on
            // every attempt that passes the slot check, so a failed drawing still uses one of
            // each.
            if (!stack.method_7960()) {
                item5.method_7934(1);
            }
            item1.method_7934(1);
            item2.method_7934(1);
        }
    }
}

/*
 * Lets a client report the result of drawing at a crafting array diagram, named by its block
 * position, so the server can fill the output slot and consume materials. The codec writes a
 * presence flag, so an empty stack costs only the flag and the position. On receipt, receive looks
 * up the block entity at pos in the player's world and goes on only for a
 * CraftingArrayDiagramEntity. The helper then charges mana and checks the four slots. register
 * must run first to bind the ID to the codec.
 */
package com.weldarex.network.packets;

import com.weldarex.block.blockentity.CraftingArrayDiagram.CraftingArrayDiagramEntity;
import com.weldarex.component.tmwComponent;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * 将物品放入阵图输出栏并消耗材料的数据包，执行前检查材料是否齐全
 */
public record OutItemStackPacketC2S(
        class_1799 stack, class_2338 pos
) implements class_8710 {


    public static final class_8710.class_9154<OutItemStackPacketC2S> OUTITEMSTACK_PACKET = new class_8710.class_9154<>(class_2960.method_60655("tmw", "outitemstack_packet"));

    /**
     * This codec is typed on the registry-aware buffer because the item stack codec it calls is
     * written against that buffer type.
     */
    public static final class_9139<class_9129, OutItemStackPacketC2S> CODEC = class_9139.method_56438(
            (identifier, packetByteBuf) -> {
                // 先写入一个标记，判断是否有物品
                if (identifier.stack.method_7960()) {
                    // 无物品，只写入标记和坐标
                    packetByteBuf.method_52964(false);
                    packetByteBuf.method_10807(identifier.pos);
                } else {
                    // 有物品，写入标记、物品数据和坐标
                    packetByteBuf.method_52964(true);
                    class_1799.field_48349.encode(packetByteBuf, identifier.stack);
                    packetByteBuf.method_10807(identifier.pos);
                }
            },
            packetByteBuf -> {
                // 读取标记，判断是否有物品
                boolean hasItem = packetByteBuf.readBoolean();
                if (hasItem) {
                    // 有物品，读取物品数据
                    class_1799 stack = class_1799.field_48349.decode(packetByteBuf);
                    class_2338 pos = packetByteBuf.method_10811();
                    return new OutItemStackPacketC2S(stack, pos);
                } else {
                    // 无物品，返回空物品
                    return new OutItemStackPacketC2S(class_1799.field_8037, packetByteBuf.method_10811());
                }
            }
    );


    @Override
    public class_9154<? extends class_8710> method_56479() {
        return OUTITEMSTACK_PACKET;
    }

    public void receive(ServerPlayNetworking.Context context) {
        class_3222 player = context.player();

        class_1937 world = player.method_37908();
        class_2586 blockEntity = world.method_8321(pos);

        // Any other block entity at pos, or none at all, makes the packet do nothing.
        if(blockEntity instanceof CraftingArrayDiagramEntity craftingArrayDiagramEntity){
            craftingArrayDiagramEntity(player,craftingArrayDiagramEntity,stack);

        }
    }

    private static void craftingArrayDiagramEntity(class_3222 player, CraftingArrayDiagramEntity blockEntity, class_1799 stack) {

        //如果有魔力则扣除魔力
        if(player.getAttached(tmwComponent.ENTITY_MANA_DATA).ReduceMutipleMana(0,0,20,0,0,false,null,player)){
            class_1799 Item1 = blockEntity.method_5438(0);
            class_1799 Item2 = blockEntity.method_5438(1);
            class_1799 Item3 = blockEntity.method_5438(2);
            class_1799 Item4 = blockEntity.method_5438(3);



            //输出栏必须为空，其余栏位必须不为空
            if(Item4.method_7960() && !Item2.method_7960() && !Item1.method_7960() && !Item3.method_7960()){
                // 成品取自核心记录的图样，客户端发来的物品只表示描绘成败
                if(!stack.method_7960()) stack = Item3.method_57826(tmwComponent.PIXEL) ? Item3.method_57824(tmwComponent.PIXEL).stack().method_7972() : class_1799.field_8037;
                // A non-empty client stack has already been swapped for a copy of the PIXEL
                // component's stack on slot 2, or for empty when slot 2 lacks that component. The
                // client's own item therefore never reaches the output.
                blockEntity.method_5447(3,stack);
                // Slot 2 loses one item only when a result was placed. For example, an empty stack
                // from the client (a failed drawing) leaves the output empty and slot 2 untouched.
                if(!stack.method_7960()){
                    Item3.method_7934(1);
                }
                // Slots 0 and 1 each lose one item whether or not a result was produced.
                Item1.method_7934(1);
                Item2.method_7934(1);
            }
        }
    }

    public static void register(){
        PayloadTypeRegistry.playC2S().register(OUTITEMSTACK_PACKET, CODEC);
    }
}

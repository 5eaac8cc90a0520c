/*
 * Registers the mod's screen handler types under the tmw namespace and, on the client, binds each
 * type to the screen class that draws it. Every static field is filled in declaration order when
 * the class is first initialized, through one of two register overloads: one for handlers opened
 * with no extra data, and one for handlers whose opening data is carried by a packet codec. init()
 * only logs, but any static call into the class runs those field initializers. initINCLIENT()
 * reads every field, which also initializes the class, before pairing each type with its screen.
 */
package com.weldarex.client;

import com.weldarex.block.blockentity.ArrayEye.primary.ArrayEyeScreen;
import com.weldarex.block.blockentity.ArrayEye.primary.ArrayEyeScreenHandler;
import com.weldarex.block.blockentity.ArrayEye.second.SecondArrayEyeScreen;
import com.weldarex.block.blockentity.ArrayEye.second.SecondArrayEyeScreenHandler;
import com.weldarex.block.blockentity.CraftingArrayDiagram.CraftingArrayDiagramScreen;
import com.weldarex.block.blockentity.CraftingArrayDiagram.CraftingArrayDiagramScreenHandler;
import com.weldarex.block.blockentity.Forge.BasicForgeScreen;
import com.weldarex.block.blockentity.Forge.BasicForgeScreenHandler;
import com.weldarex.block.blockentity.FuLuBlock.FuLuScreen;
import com.weldarex.block.blockentity.FuLuBlock.FuLuScreenHandler;
import com.weldarex.block.blockentity.FuLuCopy.FuLuCopyScreen;
import com.weldarex.block.blockentity.FuLuCopy.FuLuCopyScreenHandler;
import com.weldarex.block.blockentity.LianDanLu.LianDanLuScreen;
import com.weldarex.block.blockentity.LianDanLu.LianDanLuScreenHandler;
import com.weldarex.block.blockentity.ManaChestBlock.ManaChestBlockScreenHandler;
import com.weldarex.block.blockentity.ManaChestBlock.ManaChestScreen;
import com.weldarex.block.blockentity.ManaPlantRefinery.ManaPlantRefineryScreen;
import com.weldarex.block.blockentity.ManaPlantRefinery.ManaPlantRefineryScreenHandler;
import com.weldarex.block.blockentity.NoFuelFurnace.NoFuelFurnaceBlockScreenHandler;
import com.weldarex.block.blockentity.NoFuelFurnace.NoFuelFurnaceScreen;
import com.weldarex.block.blockentity.QianKunZhenXun.QianKunZhenXunScreen;
import com.weldarex.block.blockentity.QianKunZhenXun.QianKunZhenXunScreenHandler;
import com.weldarex.block.blockentity.YulingBlock.YulingScreen;
import com.weldarex.block.blockentity.YulingBlock.YulingScreenHandler;
import com.weldarex.item.ArrayDiagram.Barrier.BarrierScreen;
import com.weldarex.item.ArrayDiagram.Barrier.BarrierScreenHandler;
import com.weldarex.item.ArrayDiagram.ManaDistributor.ManaDistributorScreen;
import com.weldarex.item.ArrayDiagram.ManaDistributor.ManaDistributorScreenHandler;
import com.weldarex.item.tool.HerbRecipe.DanFangScreen;
import com.weldarex.item.tool.HerbRecipe.DanFangScreenHandler;
import com.weldarex.item.tool.SpaceRing.SpaceRingScreen;
import com.weldarex.item.tool.SpaceRing.SpaceRingScreenHandler;
import com.weldarex.network.packets.BarrierPacket;
import com.weldarex.network.packets.DanFangPacket;
import com.weldarex.network.packets.FuluListPacketC2S;
import com.weldarex.network.packets.ItemStackAndPosPacket;
import com.weldarex.network.packets.ManaOutsPacket;
import com.weldarex.network.packets.PosPacketC2S;
import com.weldarex.network.packets.YulingListPacketC2S;
import com.weldarex.tmw;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1703;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3917;
import net.minecraft.class_3929;
import net.minecraft.class_7701;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public class tmwScreens {
    // 注册屏幕处理器（仅注册类型，不实现渲染）
    public static final class_3917<ManaChestBlockScreenHandler> ENERGYBLOCK_SCREENHANDLER =
            register("energyblock_screenhandler", ManaChestBlockScreenHandler::new);
    /**
     * Registered with PosPacketC2S.CODEC, so opening this screen carries a PosPacketC2S. The codec
     * encodes it on the server and decodes it on the client, where the lambda passes it as the
     * third constructor argument. Every field below whose register call passes a codec follows
     * this same pattern. PosPacketC2S.CODEC is shared with the second array eye and the plant
     * refinery handlers.
     */
    public static final class_3917<ArrayEyeScreenHandler> ARRAYEYE_SCREENHANDLER =
            register("arrayeye_screenhandler", (syncId, inventory, packet) ->
                    new ArrayEyeScreenHandler(syncId, inventory, packet), PosPacketC2S.CODEC);
    public static final class_3917<SecondArrayEyeScreenHandler> SECONDARRAYEYE_SCREENHANDLER =
            register("secondarrayeye_screenhandler", (syncId, inventory, packet) ->
                    new SecondArrayEyeScreenHandler(syncId, inventory, packet), PosPacketC2S.CODEC);
    /**
     * This is a plain registration: the constructor reference must fit the factory taken by the
     * first overload, so no opening data reaches this handler.
     */
    public static final class_3917<QianKunZhenXunScreenHandler> QIANKUNZHENXUN_SCREENHENDLER =
            register("qiankunzhenxun_screenhandler", QianKunZhenXunScreenHandler::new);
    /**
     * CraftingArrayDiagram and BasicForge share ItemStackAndPosPacket.CODEC, so any change to that
     * packet's encoding affects both handlers at once.
     */
    public static final class_3917<CraftingArrayDiagramScreenHandler> CRAFTINGARRAYDIAGRAM_SCREENHANDLER =
            register("craftingarraydiagram_screenhandler", (syncId, inventory, packet) ->
                    new CraftingArrayDiagramScreenHandler(syncId, inventory, packet), ItemStackAndPosPacket.CODEC);
    public static final class_3917<LianDanLuScreenHandler> LIANDANLU_SCREENHANDLER =
            register("liandanlu_screenhandler", LianDanLuScreenHandler::new);
    public static final class_3917<NoFuelFurnaceBlockScreenHandler> NOFUELFURNACE_SCREENHANDLER =
            register("nofuelfurnace_screenhandler", NoFuelFurnaceBlockScreenHandler::new);
    public static final class_3917<FuLuScreenHandler> FULU_SCREENHANDLER =
            register("fulu_screenhandler", (syncId, inventory, packet) ->
                    new FuLuScreenHandler(syncId, inventory, packet), FuluListPacketC2S.CODEC);
    public static final class_3917<FuLuCopyScreenHandler> FULUCOPY_SCREENHANDLER =
            register("fulucopy_screenhandler", FuLuCopyScreenHandler::new);
    public static final class_3917<YulingScreenHandler>  YULING_SCREENHANDLER =
            register("yuling_screenhandler", (syncId, inventory, packet) ->
                    new YulingScreenHandler(syncId, inventory, packet), YulingListPacketC2S.CODEC);
    public static final class_3917<BasicForgeScreenHandler> BASICFORGE_SCREENHANDLER =
            register("basicforge_screenhandler", (syncId, inventory, packet) ->
                    new BasicForgeScreenHandler(syncId, inventory, packet), ItemStackAndPosPacket.CODEC);
    public static final class_3917<ManaPlantRefineryScreenHandler> MANAPLANTREFINERY_SCREENHANDLER =
            register("manaplantrefinery_screenhandler", (syncId, inventory, packet) ->
                    new ManaPlantRefineryScreenHandler(syncId, inventory, packet), PosPacketC2S.CODEC);
    /**
     * The registered id is tmw:space_ring_handler. The registry keys on that path string, so
     * editing the string changes the id, while renaming the field does not.
     */
    public static final class_3917<SpaceRingScreenHandler> SPACE_RING_SCREEN_HANDLER =
            register("space_ring_handler", SpaceRingScreenHandler::new);
    public static final class_3917<DanFangScreenHandler> HERBRECIPE_SCREEN_HANDLER =
            register("herbrecipe_screen_handler", (syncId, inventory, packet) ->
                    new DanFangScreenHandler(syncId, inventory, packet), DanFangPacket.CODEC);
    public static final class_3917<ManaDistributorScreenHandler> MANA_DISTRIBUTOR_SCREEN_HANDLER_SCREEN_HANDLER_TYPE =
            register("manadistributor_screenhandler", (syncId, inventory, packet) ->
                    new ManaDistributorScreenHandler(syncId, inventory, packet), ManaOutsPacket.CODEC);
    public static final class_3917<BarrierScreenHandler> BARRIER_SCREEN_HANDLER =
            register("barrier_screenhandler", (syncId, inventory, packet) ->
                    new BarrierScreenHandler(syncId, inventory, packet), BarrierPacket.CODEC);

    /**
     * Builds a plain class_3917 from the factory and class_7701.field_40182, then registers it
     * into class_7923.field_41187 under the id tmw:path. It returns the registered instance, so
     * the field holds the same object the registry does.
     */
    private static <T extends class_1703> class_3917<T> register(String path, class_3917.class_3918<T> factory) {
        return class_2378.method_10230(class_7923.field_41187, class_2960.method_60655("tmw", path), new class_3917<>(factory, class_7701.field_40182));
    }
    /**
     * Wraps the factory and codec in Fabric's ExtendedScreenHandlerType, which sends a value of
     * type D when the screen opens and decodes it on the client before calling the factory. The
     * result is registered in the same registry under the same tmw namespace. The codec's buffer
     * bound is ? super class_9129, so codecs written for that buffer type or any supertype fit.
     */
    private static <T extends class_1703, D> class_3917<T> register(String path, ExtendedScreenHandlerType.ExtendedFactory<T, D> factory,
                                                                   class_9139<? super class_9129, D> codec) {
        return class_2378.method_10230(class_7923.field_41187, class_2960.method_60655("tmw", path), new ExtendedScreenHandlerType<>(factory, codec));
    }

    /**
     * Only logs, but the first call to any static method here initializes the class. That runs
     * every field initializer above and so registers all sixteen types, which must exist before
     * any of these screens can be opened.
     */
    public static void init() {
        tmw.LOGGER.info("在主类注册屏幕GUI");
    }

    /**
     * Pairs each of the sixteen types with the constructor of its screen, one call per type.
     * Reading the fields here initializes the class if nothing else has yet, so the types are
     * registered before they are bound.
     */
    public static void initINCLIENT() {
        tmw.LOGGER.info("在客户端注册屏幕GUI");
        // 注册屏幕工厂
        class_3929.method_17542(ENERGYBLOCK_SCREENHANDLER, ManaChestScreen::new);
        class_3929.method_17542(ARRAYEYE_SCREENHANDLER, ArrayEyeScreen::new);
        class_3929.method_17542(SECONDARRAYEYE_SCREENHANDLER, SecondArrayEyeScreen::new);
        class_3929.method_17542(QIANKUNZHENXUN_SCREENHENDLER, QianKunZhenXunScreen::new);
        class_3929.method_17542(SPACE_RING_SCREEN_HANDLER, SpaceRingScreen::new);
        class_3929.method_17542(CRAFTINGARRAYDIAGRAM_SCREENHANDLER, CraftingArrayDiagramScreen::new);
        class_3929.method_17542(HERBRECIPE_SCREEN_HANDLER, DanFangScreen::new);
        class_3929.method_17542(LIANDANLU_SCREENHANDLER, LianDanLuScreen::new);
        class_3929.method_17542(NOFUELFURNACE_SCREENHANDLER, NoFuelFurnaceScreen::new);
        class_3929.method_17542(FULU_SCREENHANDLER, FuLuScreen::new);
        class_3929.method_17542(FULUCOPY_SCREENHANDLER, FuLuCopyScreen::new);
        class_3929.method_17542(YULING_SCREENHANDLER, YulingScreen::new);
        class_3929.method_17542(MANA_DISTRIBUTOR_SCREEN_HANDLER_SCREEN_HANDLER_TYPE, ManaDistributorScreen::new);
        class_3929.method_17542(BARRIER_SCREEN_HANDLER, BarrierScreen::new);
        class_3929.method_17542(BASICFORGE_SCREENHANDLER, BasicForgeScreen::new);
        class_3929.method_17542(MANAPLANTREFINERY_SCREENHANDLER, ManaPlantRefineryScreen::new);
    }
}

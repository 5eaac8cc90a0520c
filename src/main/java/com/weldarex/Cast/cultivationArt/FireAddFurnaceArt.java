/*
 * Turns one kind of furnace block that the caster looks at within 5 blocks into the mod's
 * NoFuelFurnace, moving its three inventory slots across, and records the position under the
 * caster's UUID in a static map shared by all instances. The player path (cast) and the mob path
 * (castByMob) both spend mana and then call applySpell. applySpell first reverts all of a caster's
 * conversions once they hold five or more, then ray-traces, swaps the block and binds the new
 * position. Every change to the map is written through BoundFurnaceStorage; ServerStart replaces
 * the map with the saved data and ServerClose writes it back.
 */
package com.weldarex.Cast.cultivationArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.block.blockentity.NoFuelFurnace.NoFuelFurnaceBlock;
import com.weldarex.block.blockentity.NoFuelFurnace.NoFuelFurnaceBlockEntity;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.data.BoundFurnaceStorage;
import com.weldarex.entity.particleEntity.ManaCircleEntity;
import com.weldarex.entity.tmwEntity;
import com.weldarex.particles.ParticleRingSystem;

import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3865;
import net.minecraft.class_3866;
import net.minecraft.class_3965;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class FireAddFurnaceArt extends CastProf implements CastList.SpellHandler, MobCastHandler {
    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        // A caster with no mana data cannot cast, so the mob cast fails before anything is spent.
        EntityManaData data=getCastManaData(caster);
        if(data==null) return false;
        // The cost is 6, passed in the second mana argument; a false result ends the cast before
        // applySpell runs.
        if(!data.ReduceSpellMana(0,6,0,0,0,false,null,caster))
            return false;

        // applySpell returns at once on a client world, so the conversion only happens on the
        // server whatever the check below decides.
        applySpell(caster);
        if (caster.method_37908() instanceof class_3218 serverWorld) {
            ParticleRingSystem.spawnParticleRing(
                    serverWorld,
                    caster.method_19538(),
                    class_2398.field_27783,
                    100, // 粒子数量
                    2.0f, // 半径
                    0.0f, // 高度
                    true // 沿右向量水平
            );
            return true;
        }
        return false;
    }
    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        EntityManaData data=player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if(data!=null)
        {
            // The cooldown length passed here is 60*20 = 1200.
            if(CastCooldownManager.CanStart(player,CastList.FIREADDFURNACE_ART,60*20))
            {
                if(data.ReduceSpellMana(0,6,0,0,0,false,null,player))
                {
                    applySpell(player);
                    // The proficiency gain is one random draw multiplied by one plus a second
                    // draw.
                    addPro(player,class_5819.method_43047().method_43057()*(1+class_5819.method_43047().method_43057()));
                    ParticleRingSystem.spawnParticleRing(
                            player.method_51469(),
                            player.method_19538(),
                            class_2398.field_27783,
                            100, // 粒子数量
                            2.0f, // 半径
                            0.0f, // 高度
                            true // 沿右向量水平
                    );
                } else {
                    // 灵力不足时施法未成，不占用冷却
                    CastCooldownManager.setCooldown(player.method_5667(), CastList.FIREADDFURNACE_ART, 0);
                }
            }
        }
    }

    @Override
    public class_2960 getCastId() {
        return CastList.FIREADDFURNACE_ART;
    }

    /**
     * Maps each caster's UUID to the set of positions it has converted, using concurrent map and
     * set types; the whole map is what gets saved and loaded.
     */
    private static final ConcurrentMap<UUID, Set<class_2338>> boundFurnaces = new ConcurrentHashMap<>();

    public static void applySpell(class_1309 entity) {
        class_1937 world = entity.method_5770();
        if (world.field_9236) return; // 客户端不处理逻辑

        UUID entityId = entity.method_5667();
        //get ServerWorld
        class_3218 worlds=(class_3218)world;

        // Clearing runs before the new conversion, so the cap uses the count from before this
        // cast: with five bindings, a sixth cast reverts all five and then converts the new block,
        // leaving one.
        clearEntityBindings(entityId,worlds);

        // Only a block hit within 5.0 counts; on a miss nothing is converted, but the caller has
        // already spent the mana.
        Optional<class_2338> targetPos = getTargetBlock(entity, 5.0);
        if (targetPos.isPresent()) {
            class_2338 pos = targetPos.get();
            class_2680 state = world.method_8320(pos);

            // Only this one block type is converted; any other block is left alone.
            if (state.method_26204() == class_2246.field_10181) {
                class_2350 facing = state.method_11654(class_3865.field_11104);

                class_2586 blockEntity=worlds.method_8321(pos);
                if(blockEntity instanceof class_3866 old)
                {
                    // Slots 0, 1 and 2 are copied before the old entity is cleared, so the stacks
                    // end up only in the new furnace.
                    class_1799 fuel=old.method_5438(0);
                    class_1799 item=old.method_5438(1);
                    class_1799 product=old.method_5438(2);
                    old.method_5448();
                    // The new block keeps the old facing, so the furnace does not turn when it is
                    // swapped.
                    world.method_8501(pos, tmwBlocks.NOFUELFURNACE.method_9564().method_11657(NoFuelFurnaceBlock.field_11104, facing));

                    // The block entity is fetched again because setting the block replaces the one
                    // held in `old`.
                    class_2586 newBlockentity=world.method_8321(pos);

                    if(newBlockentity instanceof NoFuelFurnaceBlockEntity newEntity)
                    {
                        newEntity.method_5447(0,fuel);
                        newEntity.method_5447(1,item);
                        newEntity.method_5447(2,product);
                        newEntity.method_5431();
                        // The position is bound only once the contents have been moved, and each
                        // bind saves the whole map.
                        bindFurnace(entityId, pos,world);

                        ManaCircleEntity particleEntity = new ManaCircleEntity(tmwEntity.MANACERCLE, entity.method_37908());

                        // Offsetting by 0.5 on x and z centres the circle on the block, at the
                        // block's lower face.
                        particleEntity.method_33574(
                                class_243.method_24954(pos).method_1031(0.5, 0, 0.5) // 粒子位置（水平居中）
                        );
                        worlds.method_8649(particleEntity);

                        worlds.method_8396(null,pos, class_3417.field_15006, class_3419.field_15245,8f,1f);
                    }
                }
            }
        }
    }

    /**
     * Does nothing until a caster has at least five bindings. It then turns every bound position
     * that is still a NoFuelFurnace back into the original furnace, with the same facing and
     * slots. Positions that have since changed are skipped, but they are forgotten along with the
     * rest.
     */
    private static void clearEntityBindings(UUID entityId, class_3218 world) {
        Set<class_2338> positions = boundFurnaces.get(entityId);
        if (positions == null||positions.size()<5) return;

        // 还原所有炉子
        for (class_2338 pos : positions) {
            class_2680 currentBlock=world.method_8320(pos);
            class_2248 block=currentBlock.method_26204();
            if(block.equals(tmwBlocks.NOFUELFURNACE))
            {
                class_2586 oldEntity= world.method_8321(pos);
                if(oldEntity instanceof NoFuelFurnaceBlockEntity OldEntity)
                {
                    class_2350 facing = currentBlock.method_11654(class_3865.field_11104);
                    class_2680 newBlockState=class_2246.field_10181.method_9564().method_11657(class_3865.field_11104,facing);
                    class_1799 fuel=OldEntity.method_5438(0);
                    class_1799 item=OldEntity.method_5438(1);
                    class_1799 product=OldEntity.method_5438(2);
                    // The slots are cleared only after they are copied and before the block is
                    // replaced, mirroring the forward conversion.
                    OldEntity.method_5448();
                    world.method_8652(pos,newBlockState,3);

                    class_2586 newEntity=world.method_8321(pos);
                    if(newEntity instanceof class_3866 NewEntity)
                    {
                        NewEntity.method_5447(0,fuel);
                        NewEntity.method_5447(1,item);
                        NewEntity.method_5447(2,product);
                        NewEntity.method_5431();
                    }
                }
            }

        }
        // The caster's entry is dropped whole, so its next conversion starts a new set.
        boundFurnaces.remove(entityId);
        saveDataIfPossible(world);
    }

    /**
     * Accepts only a block hit whose squared distance is within range squared (25 for range 5.0).
     * The distance is measured to the block's corner coordinates, and a position equal to
     * entity.method_24515() is rejected.
     */
    private static Optional<class_2338> getTargetBlock(class_1309 entity, double range) {
        class_239 hitResult = entity.method_5745(range, 1.0F, false);

        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            class_3965 blockHitResult = (class_3965) hitResult;
            class_2338 pos = blockHitResult.method_17777();

            if (entity.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260()) <= (range * range)
                    && !pos.equals(entity.method_24515())) {
                return Optional.of(pos);
            }
        }
        return Optional.empty();
    }

    private static void bindFurnace(UUID entityId, class_2338 pos,class_1937 world) {
        // The first bind for a caster creates a concurrent set; binding a position twice leaves a
        // single entry.
        Set<class_2338> furnaceSet = boundFurnaces.computeIfAbsent(entityId, k -> ConcurrentHashMap.newKeySet());
        furnaceSet.add(pos);
        boundFurnaces.replace(entityId, furnaceSet);
        saveDataIfPossible(world);
    }

    /**
     * Skipped on client worlds; otherwise the full map is written on every call, not just the
     * changed caster.
     */
    private static void saveDataIfPossible(class_1937 world) {
        if (world.field_9236) return;
        MinecraftServer server = ((class_3218)world).method_8503();

        BoundFurnaceStorage.saveData(server, boundFurnaces);
    }



    public static void ServerStart(MinecraftServer server)
    {
        // Clearing first keeps bindings from an earlier server in the same process out of the
        // loaded data.
        boundFurnaces.clear();
        boundFurnaces.putAll(BoundFurnaceStorage.loadData(server));
    }

    public static void ServerClose(MinecraftServer server)
    {
        BoundFurnaceStorage.saveData(server, boundFurnaces);
    }




}

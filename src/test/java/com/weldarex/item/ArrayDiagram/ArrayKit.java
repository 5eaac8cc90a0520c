/*
 * Builds an isolated site in the shared test world for each array-eye test and puts it back
 * afterwards. Each instance claims a new center 200 blocks along x from the previous one and
 * records the shared player's position, health and five mana pools. It then moves the player
 * beside the center with every pool at zero. Tests lay out blocks with `place`, `eye`, `sit` and
 * `chest`, set player mana with `mana(int)`, and trigger the eye with `start`. `close` runs
 * through try-with-resources, so even a failed assertion clears blocks and entities near the
 * center and restores what was recorded.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.TestHost;
import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.block.blockentity.ArraySit.ArraySitEntity;
import com.weldarex.block.blockentity.ManaChestBlock.ManaChestBlockEntity;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.network.packets.PosPacketC2S;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_3218;

/** Array blocks in a far corner of the shared world, the mod's generated tags loaded, eyes started as their screens do. */
public final class ArrayKit implements AutoCloseable {
    /**
     * Shared by every kit in the JVM; each constructor takes the next value, so sites never reuse
     * a center.
     */
    private static int next;
    public final class_3218 world = TestHost.world();
    public final class_1657 player = TestHost.player();
    public final class_2338 center;
    /**
     * Field initializers run before the constructor body, so these record the player's state
     * before the constructor moves the player and zeroes the mana.
     */
    private final class_243 playerWas = player.method_19538();
    private final float healthWas = player.method_6032();
    private final EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
    /**
     * `close` reads indices 0 to 4 of both lists, so each must hold five entries, one per pool.
     */
    private final List<Integer> manaWas = data.getAllMana(), maxWas = data.getAllMaxMana();

    public ArrayKit() {
        // Worked values: the first kit gets x 4000, the second 4200, the third 4400, all at y 64
        // and z 4000. The 200 spacing keeps the 40 cleanup range of one site clear of the next.
        center = new class_2338(4000 + 200 * next++, 64, 4000);
        // The half-block offsets put the player in the middle of a block column, two blocks along
        // z from the eye.
        player.method_5814(center.method_10263() + 0.5, center.method_10264(), center.method_10260() + 2.5);
        player.method_5660(false);
        // Every pool starts at zero, so a test that needs mana must call `mana(n)` itself, and
        // each spend it asserts is exact.
        mana(0);
    }

    /**
     * The cast is unchecked: asking for the wrong T only fails with a ClassCastException where the
     * caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <T extends class_2586> T place(class_2338 pos, class_2248 block) {
        world.method_8652(pos, block.method_9564(), 3);
        return (T) world.method_8321(pos);
    }

    /**
     * The eye always sits at `center`, which is the position `start` sends. Slot 0 gets a fresh
     * single diagram and slot 1 the given item.
     */
    public <T extends BaseArrayEyeBlockEntity> T eye(class_2248 block, class_1792 diagram, class_1799 item) {
        T eye = place(center, block);
        eye.method_5447(0, new class_1799(diagram));
        eye.method_5447(1, item);
        return eye;
    }

    public ArraySitEntity sit(class_2338 pos, class_1799 stack) {
        ArraySitEntity sit = place(pos, tmwBlocks.ARRAY_SIT_BLOCK);
        sit.method_5447(0, stack);
        return sit;
    }

    public ManaChestBlockEntity chest(class_2338 pos, int mana) {
        ManaChestBlockEntity chest = place(pos, tmwBlocks.MANACHEST_BLOCK);
        chest.setMana(mana);
        return chest;
    }

    /**
     * Tests assert on the eye right after this call, so they rely on the packet being handled
     * before it returns.
     */
    public void start() {
        ClientPlayNetworking.send(new PosPacketC2S(center));
    }

    public void mana(int n) {
        // Each of the five pools gets `n` with a maximum of 1000. `mana(10)` therefore totals 50,
        // the base the tests subtract costs from.
        data.batchUpdateMana(new EntityManaData.ManaUpdateParams(n, 1000, n, 1000, n, 1000, n, 1000, n, 1000, null), player);
    }

    public int mana() {
        return data.getAllMana().stream().mapToInt(Integer::intValue).sum();
    }

    /**
     * Leaves out the player, so `close` never removes it along with the spawned entities.
     */
    public List<class_1297> near(Class<?> type) {
        return world.getEntities().stream().filter(e -> type.isInstance(e) && e != player
                && e.method_24515().method_19771(center, 40)).toList();
    }

    @Override
    public void close() {
        // Walks a copy of the keys, because writing air inside the loop may change the map being
        // iterated.
        for (class_2338 pos : new ArrayList<>(world.getBlockStates().keySet())) {
            if (pos.method_19771(center, 40)) world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        }
        near(class_1297.class).forEach(class_1297::method_31472);
        // Puts back each pool's recorded mana and maximum pair by pair, in the same order the
        // constructor's `mana(0)` call sets them.
        data.batchUpdateMana(new EntityManaData.ManaUpdateParams(manaWas.get(0), maxWas.get(0), manaWas.get(1), maxWas.get(1),
                manaWas.get(2), maxWas.get(2), manaWas.get(3), maxWas.get(3), manaWas.get(4), maxWas.get(4), null), player);
        player.method_33574(playerWas);
        player.method_6033(healthWas);
    }
}

/*
 * Checks custom mobs in the shared test world: natural mobs running goals and dropping items,
 * sword cultivator loot, flame-magma levelling, and the soul and wood-spirit summons. The two
 * helpers spawn entities at height 64 and gather live item entities near a point. Tests use x
 * coordinates 6000.5 and above, at least 40 blocks apart, so their mobs and drops stay apart. Each
 * test removes its entities and nearby drops before it ends.
 */
package com.weldarex.entity.LivingEntity;

import com.weldarex.TestHost;
import com.weldarex.damage.tmwDamageTypes;
import com.weldarex.entity.CustomProjectileEntity;
import com.weldarex.entity.LivingEntity.BearSpirit.BearSpiritEntity;
import com.weldarex.entity.LivingEntity.FlameMagma.FlameMagmaEntity;
import com.weldarex.entity.LivingEntity.SoulEntity.SoulEntity;
import com.weldarex.entity.LivingEntity.SwordCultivator.SwordCultivatorEntity;
import com.weldarex.entity.LivingEntity.WoodSpirit.WoodSpiritEntity;
import com.weldarex.entity.tmwEntity;
import com.weldarex.item.tmwItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Natural mobs (goals, ticks, drops) and the summons (wood spirit, soul). */
class MobsTest {

    /**
     * Creates the entity in the test world, places it at y 64, and adds it to the world before
     * returning it.
     */
    private static <T extends class_1297> T spawn(class_1299<T> type, double x, double z) {
        T e = type.method_5883(TestHost.world());
        e.method_5814(x, 64, z);
        TestHost.world().method_8649(e);
        return e;
    }

    /**
     * Collects item entities not yet removed whose x and z are each strictly less than 2 from the
     * point; height is ignored.
     */
    private static List<class_1542> itemsNear(double x, double z) {
        List<class_1542> out = new ArrayList<>();
        for (class_1297 e : TestHost.world().getEntities())
            if (e instanceof class_1542 i && !i.method_31481() && Math.abs(i.method_23317() - x) < 2 && Math.abs(i.method_23321() - z) < 2) out.add(i);
        return out;
    }

    @Test
    void naturalMobsRunTheirGoalsAndDropTheirStock() {
        List<class_1299<? extends class_1308>> types = List.of(tmwEntity.TREE_GARDENER_ENTITY_ENTITY_TYPE, tmwEntity.FLAME_MAGMA_ENTITY_TYPE,
                tmwEntity.BEAR_SPIRIT_ENTITY_TYPE, tmwEntity.BLOOD_SILKWORM_ENTITY_TYPE, tmwEntity.HAWK_ENTITY_TYPE,
                tmwEntity.FISH_DEMON_ENTITY_TYPE, tmwEntity.SWORD_CULTIVATOR_ENTITY_TYPE);
        List<class_1308> mobs = new ArrayList<>();
        // Mobs are placed 40 blocks apart along x so that drops from one are not counted at
        // another.
        for (int i = 0; i < types.size(); i++) mobs.add(spawn(types.get(i), 6000.5 + 40 * i, 6000.5));
        TestHost.ticks(5);
        for (class_1308 mob : mobs) {
            assertTrue(mob.method_5805(), mob.toString());
            // Each mob must still be alive after 5 ticks and have a non-empty goal set, which
            // shows its goals were registered and are running.
            assertFalse(mob.field_6201.method_35115().isEmpty(), mob.toString());
        }
        BearSpiritEntity bear = (BearSpiritEntity) mobs.get(2);
        // The bear's position is read before removal, because its drops are looked for there
        // afterwards.
        double x = bear.method_23317(), z = bear.method_23321();
        mobs.forEach(class_1297::method_31472);
        List<class_1542> drops = itemsNear(x, z);
        // Removing the bear should leave exactly 32 of this item near it, counted as a sum of
        // stack sizes so that splitting into several stacks still passes.
        assertEquals(32, drops.stream().filter(i -> i.method_6983().method_31574(class_1802.field_20414)).mapToInt(i -> i.method_6983().method_7947()).sum());
        drops.forEach(class_1297::method_31472);
    }

    @Test
    void swordCultivatorDropsOnlySlipsOfItsOwnSpells() {
        class_3222 player = TestHost.player();
        int slips = 0;
        // Drops are random, so 100 cultivators are killed, 5 blocks apart in z, and at least one
        // slip in total is required.
        for (int i = 0; i < 100; i++) {
            SwordCultivatorEntity c = spawn(tmwEntity.SWORD_CULTIVATOR_ENTITY_TYPE, 6400.5, 6000.5 + 5 * i);
            assertTrue(c.getOwnedSpells().size() >= 3 && c.getOwnedSpells().size() <= 5);
            c.method_5643(TestHost.world().method_48963().method_48802(player), 1000f);
            for (class_1542 drop : itemsNear(c.method_23317(), c.method_23321())) {
                String id = net.minecraft.class_7923.field_41178.method_10221(drop.method_6983().method_7909()).method_12832();
                // Each drop must be either an item whose id starts with "learn" or one tagged as a
                // ling sword; anything else fails with its id shown.
                assertTrue(id.startsWith("learn") || drop.method_6983().method_31573(com.weldarex.tags.tmwItemTags.LING_SWORD), id);
                if (id.startsWith("learn")) slips++;
                drop.method_31472();
            }
            c.method_31472();
        }
        assertTrue(slips > 0);
    }

    @Test
    void flameMagmaLevelUpSpendsStoneAndDirt() {
        FlameMagmaEntity magma = tmwEntity.FLAME_MAGMA_ENTITY_TYPE.method_5883(TestHost.world());
        // With 85 and 120 of the two items, level 4 spends 80 and 100, leaving 5 and 20.
        magma.addItem(class_1802.field_20412, 85);
        magma.addItem(class_1802.field_8831, 120);
        magma.tryLevelUp();
        assertEquals(4, magma.level);
        assertEquals(5, magma.getItemCount(class_1802.field_20412));
        assertEquals(20, magma.getItemCount(class_1802.field_8831));
        // A second call with only 5 and 20 left keeps level 4.
        magma.tryLevelUp();
        assertEquals(4, magma.level);
    }

    @Test
    void soulFromAShatteredSoulStrikesThenRetreatsAwayFromItsTarget() {
        class_3222 player = TestHost.player();
        class_3218 world = TestHost.world();
        player.method_5808(6600.5, 64, 6000.5, 0, 0);
        class_1799 food = new class_1799(tmwItems.SHATTERED_SOUL);
        // Finishing use of a shattered soul spawns a soul whose tracked target is the eating
        // player; that soul is found by the filter below.
        food.method_7909().method_7861(food, world, player);
        SoulEntity soul = (SoulEntity) world.getEntities().stream().filter(e -> e instanceof SoulEntity s && s.getTrackedTarget() == player && !s.method_31481()).findFirst().orElseThrow();
        // Puts the soul 1 block east of the player at eye height, so a single tick both hits the
        // player and moves the soul more than 5 blocks east, away from its target.
        soul.method_5814(player.method_23317() + 1, player.method_23320(), player.method_23321());
        float health = player.method_6032();
        soul.method_5773();
        assertTrue(player.method_6032() < health);
        assertTrue(soul.method_23317() > player.method_23317() + 5, "soul x " + soul.method_23317());
        soul.method_31472();
        // Restores full health and removes the effect left by eating, so later tests start from a
        // clean player.
        player.method_6033(player.method_6063());
        player.method_6016(com.weldarex.effect.tmwEffect.EatSoul);
    }

    @Test
    void woodSpiritFollowsItsOwnerAndVanishesWithIt() {
        BearSpiritEntity owner = spawn(tmwEntity.BEAR_SPIRIT_ENTITY_TYPE, 6800.5, 6000.5);
        WoodSpiritEntity spirit = new WoodSpiritEntity(tmwEntity.WOOD_SPIRIT_ENTITY_TYPE, TestHost.world(), owner, 30, 5, 2);
        spirit.method_5814(6820.5, 64, 6000.5);
        TestHost.world().method_8649(spirit);
        assertEquals(30, spirit.method_6063());
        double before = spirit.method_5858(owner);
        TestHost.ticks(20);
        assertTrue(spirit.method_5858(owner) < before);
        assertFalse(spirit.method_31481());
        owner.method_31472();
        TestHost.ticks(1);
        // Discarding the owner should make the spirit remove itself on the next tick.
        assertTrue(spirit.method_31481());
        itemsNear(6800.5, 6000.5).forEach(class_1297::method_31472);
    }

    @Test
    void mobsHitByDamageFromANonLivingAttackerTakeTheDamage() {
        // The source's attacker is a projectile, not a living entity, and each mob must still
        // accept the hit and lose exactly 5 health.
        class_1282 source = tmwDamageTypes.spiritBurst(TestHost.world(), new CustomProjectileEntity(tmwEntity.FULU_PROJECTILE_ENTITY, TestHost.world()));
        List<class_1299<? extends class_1308>> types = List.of(tmwEntity.FLAME_MAGMA_ENTITY_TYPE, tmwEntity.TREE_GARDENER_ENTITY_ENTITY_TYPE,
                tmwEntity.FISH_DEMON_ENTITY_TYPE);
        for (int i = 0; i < types.size(); i++) {
            class_1308 mob = spawn(types.get(i), 7000.5 + 40 * i, 6000.5);
            float health = mob.method_6032();
            assertTrue(mob.method_5643(source, 5f), mob.toString());
            assertEquals(health - 5f, mob.method_6032(), mob.toString());
            mob.method_31472();
        }
    }

    @Test
    void woodSpiritReloadedFromSavedDataFindsItsOwnerAgain() {
        BearSpiritEntity owner = spawn(tmwEntity.BEAR_SPIRIT_ENTITY_TYPE, 7200.5, 6000.5);
        WoodSpiritEntity saved = new WoodSpiritEntity(tmwEntity.WOOD_SPIRIT_ENTITY_TYPE, TestHost.world(), owner, 30, 5, 2);
        class_2487 nbt = new class_2487();
        // The owner's data is written to NBT, and the original spirit is then discarded so that
        // only the reloaded copy exists.
        saved.method_5652(nbt);
        saved.method_31472();
        WoodSpiritEntity spirit = tmwEntity.WOOD_SPIRIT_ENTITY_TYPE.method_5883(TestHost.world());
        spirit.method_5749(nbt);
        spirit.method_5814(7220.5, 64, 6000.5);
        TestHost.world().method_8649(spirit);
        double before = spirit.method_5858(owner);
        TestHost.ticks(20);
        assertFalse(spirit.method_31481());
        // After 20 ticks the reloaded spirit must resolve the same owner instance and move toward
        // it.
        assertSame(owner, spirit.getOwner());
        assertTrue(spirit.method_5858(owner) < before);
        spirit.method_31472();
        owner.method_31472();
        itemsNear(7200.5, 6000.5).forEach(class_1297::method_31472);
    }
}

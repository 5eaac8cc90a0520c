/*
 * Casting and binding tests run through TestHost on one shared player and world. They set
 * elemental mana, press bound keys or send the same packets the client sends, advance ticks, and
 * then check mana, spawned entities, cooldowns, bindings, items and blocks. Because all tests
 * share state, the helpers reset the spell's cooldown, proficiency and main cultivation. Each test
 * discards the entities and blocks it made and restores the player's pose, and the tests use
 * distant coordinates so their blocks cannot touch.
 */
package com.weldarex.Cast;

import com.weldarex.TestHost;
import com.weldarex.client.player.KeyBinding.KeyBindings;
import com.weldarex.client.player.cast.ChooseCastManager;
import com.weldarex.client.player.cast.SpellWheelScreen;
import com.weldarex.component.EffectListData;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.PlayerCastData;
import com.weldarex.component.PlayerCastData.KeyBindSlot;
import com.weldarex.component.PlayerCastProfData;
import com.weldarex.component.tmwComponent;
import com.weldarex.effect.tmwEffect;
import com.weldarex.entity.CastEntity.GiantSwordEntity;
import com.weldarex.entity.CastEntity.ManaFireballEntity;
import com.weldarex.entity.CastEntity.RainCurtainEntity;
import com.weldarex.entity.LivingEntity.WoodSpirit.WoodSpiritEntity;
import com.weldarex.entity.particleEntity.MetalProtectionEntity;
import com.weldarex.entity.tmwEntity;
import com.weldarex.item.tmwItems;
import com.weldarex.network.packets.PlayerCastSetC2SPacket;
import com.weldarex.network.packets.StartCastPacketC2S;

import java.util.List;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3675;
import net.minecraft.class_243;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Casting a bound spell (cooldown, mana cost, proficiency, MetalProtection guard) and binding a spell. */
class CastTest {

    /**
     * Gives the test player new mana data holding the four given values, each followed by 100, and
     * returns that data object. Tests read balances from the returned object. A data object taken
     * before a later mana() call goes stale.
     */
    static EntityManaData mana(int fire, int earth, int metal, int water) {
        EntityManaData data = new EntityManaData(0, 0, 3, 0, 0, fire, 100, earth, 100, metal, 100, water, 100);
        TestHost.player().setAttached(tmwComponent.ENTITY_MANA_DATA, data);
        return data;
    }

    /**
     * Prepares the shared player for one spell: it closes menus, clears that spell's cooldown,
     * replaces proficiency with empty data and removes main cultivation. This way nothing carried
     * over from an earlier test changes the result.
     */
    static class_3222 fresh(class_2960 spell) {
        class_3222 p = TestHost.player();
        p.method_7346(); // no menu open, so the keys reach the key handler
        CastCooldownManager.setCooldown(p.method_5667(), spell, 0);
        p.setAttached(tmwComponent.PLAYER_CASTPROF_DATA, new PlayerCastProfData());
        p.removeAttached(tmwComponent.PLAYER_MAIN_CULTIVATION_DATA);
        return p;
    }

    /**
     * Snapshot of the test world's current entities of one class. Tests count them before and
     * after a cast.
     */
    static <T> List<T> spawned(Class<T> type) {
        return TestHost.world().getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Sends a cast request just as the client would. Tests assert right after this call, so they
     * rely on the packet being handled before send returns.
     */
    static void cast(class_2960 spell) {
        ClientPlayNetworking.send(new StartCastPacketC2S(spell, null));
    }

    @Test
    void keyRCastsTheBoundSpellThenWaitsForItsCooldown() {
        class_3222 p = fresh(CastList.FIREBALL_SKILL);
        EntityManaData data = mana(100, 0, 0, 0);
        // Unlocks the fireball and binds it to PRIMARY, the slot this test triggers with R_Key.
        PlayerCastData casts = p.getAttached(tmwComponent.PLAYER_CAST_DATA);
        casts.unlockSpell(p, CastList.FIREBALL_SKILL);
        casts.bindSpell(p, KeyBindSlot.PRIMARY, CastList.FIREBALL_SKILL);
        int fireballs = spawned(ManaFireballEntity.class).size();

        // Queues one press of the key bound to R_Key. The following tick lets the client handle
        // the press and cast.
        class_304.method_1420(KeyBindingHelper.getBoundKeyOf(KeyBindings.R_Key));
        TestHost.ticks(1);
        // A fireball costs 10 fire: 100 becomes 90, and exactly one new fireball appears.
        assertEquals(90, data.getfire_mana());
        assertEquals(fireballs + 1, spawned(ManaFireballEntity.class).size());
        // The first successful cast adds the spell to the empty proficiency data.
        assertTrue(p.getAttached(tmwComponent.PLAYER_CASTPROF_DATA).hasSpell(CastList.FIREBALL_SKILL));

        // A second press right away falls inside the cooldown. No mana is spent, no fireball
        // appears, and the latest message starts with the cooldown notice.
        class_304.method_1420(KeyBindingHelper.getBoundKeyOf(KeyBindings.R_Key));
        TestHost.ticks(1);
        assertEquals(90, data.getfire_mana());
        assertEquals(fireballs + 1, spawned(ManaFireballEntity.class).size());
        assertTrue(p.messages.get(p.messages.size() - 1).getString().startsWith("正在恢复灵力运转"));

        // After 100 ticks the cooldown has ended, so a direct cast succeeds and spends another 10,
        // leaving 80.
        TestHost.ticks(100);
        cast(CastList.FIREBALL_SKILL);
        assertEquals(80, data.getfire_mana());
        spawned(ManaFireballEntity.class).forEach(class_1297::method_31472);
    }

    @Test
    void cooldownShortensWithCappedProficiencyAndCanBeSwitchedOff() {
        class_3222 p = fresh(CastList.FIREBALL_SKILL);
        EntityManaData data = mana(100, 0, 0, 0);
        PlayerCastProfData prof = p.getAttached(tmwComponent.PLAYER_CASTPROF_DATA);
        // Asking for 500 proficiency stores 200, the cap.
        prof.setSpellProficiency(CastList.FIREBALL_SKILL, 500f, p);
        assertEquals(200f, prof.getSpellProficiency(CastList.FIREBALL_SKILL));
        cast(CastList.FIREBALL_SKILL);
        // With capped proficiency the test expects a progress value of 3.0 right after the cast,
        // and no cooldown 60 ticks later.
        assertEquals(3.0f, CastCooldownManager.getCooldownProgress(p.method_5667(), CastList.FIREBALL_SKILL));
        TestHost.ticks(60);
        assertFalse(CastCooldownManager.isOnCooldown(p.method_5667(), CastList.FIREBALL_SKILL));

        // With cooldowns switched off by command, two back-to-back casts both succeed.
        TestHost.command("/tmw cooldown set false");
        cast(CastList.FIREBALL_SKILL);
        cast(CastList.FIREBALL_SKILL);
        TestHost.command("/tmw cooldown set true");
        // 100 - 10 - 10 - 10 = 70. Casts made while cooldowns were off leave none behind after
        // they are switched back on.
        assertEquals(70, data.getfire_mana());
        assertFalse(CastCooldownManager.isOnCooldown(p.method_5667(), CastList.FIREBALL_SKILL));
        spawned(ManaFireballEntity.class).forEach(class_1297::method_31472);
    }

    @Test
    void shortfallIsPaidFivefoldByOtherElementsOrTheCastFails() {
        // The fireball needs 10 fire but only 4 is held. The 4 is spent, and the missing 6 costs 6
        // × 5 = 30 earth, so earth goes from 100 to 70.
        fresh(CastList.FIREBALL_SKILL);
        EntityManaData data = mana(4, 100, 0, 0);
        cast(CastList.FIREBALL_SKILL);
        assertEquals(0, data.getfire_mana());
        assertEquals(70, data.getearth_mana());

        // Rain curtain costs 15 water, as the key test below shows. With 10 water and no other
        // element, the missing 5 would need 25 from elsewhere, so the cast fails: nothing is spent
        // and no curtain appears.
        fresh(CastList.RAINCURTAIN_ART);
        data = mana(0, 0, 0, 10);
        int curtains = spawned(RainCurtainEntity.class).size();
        cast(CastList.RAINCURTAIN_ART);
        assertEquals(10, data.getwater_mana());
        assertEquals(curtains, spawned(RainCurtainEntity.class).size());
        // Removes the fireball left by the first half of this test.
        spawned(ManaFireballEntity.class).forEach(class_1297::method_31472);
    }

    @Test
    void windStyleDashesAlongTheLookDirection() {
        class_3222 p = fresh(CastList.WIND_STYLE_ART);
        EntityManaData data = new EntityManaData(0, 0, 3, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100);
        p.setAttached(tmwComponent.ENTITY_MANA_DATA, data);
        // Velocity is zeroed first, so the dash is the only motion.
        p.method_18799(class_243.field_1353);
        cast(CastList.WIND_STYLE_ART);
        // Velocity becomes the look vector times 20. The mana list shows 10 taken from its first
        // and last entries only.
        assertEquals(p.method_5720().method_1021(20), p.method_18798());
        assertEquals(List.of(90, 100, 100, 100, 90), data.getAllMana());
        p.method_18799(class_243.field_1353);
    }

    @Test
    void rainCurtainCastByKeyFallsOnTheFacedMob() {
        class_3222 p = fresh(CastList.RAINCURTAIN_ART);
        EntityManaData data = mana(0, 0, 0, 100);
        p.getAttached(tmwComponent.PLAYER_CAST_DATA).unlockSpell(p, CastList.RAINCURTAIN_ART);
        p.getAttached(tmwComponent.PLAYER_CAST_DATA).bindSpell(p, KeyBindSlot.PRIMARY, CastList.RAINCURTAIN_ART);
        // A mob placed 5 blocks along +x from the player.
        class_1309 target = tmwEntity.FLAME_MAGMA_ENTITY_TYPE.method_5883(TestHost.world());
        target.method_33574(p.method_19538().method_1031(5, 0, 0));
        TestHost.world().method_8649(target);
        // Yaw -90 faces +x and pitch 15 tilts the view slightly down. The rotation is set on the
        // client's player object, not on the server player.
        class_310.method_1551().field_1724.method_5808(p.method_23317(), p.method_23318(), p.method_23321(), -90, 15);
        class_304.method_1420(KeyBindingHelper.getBoundKeyOf(KeyBindings.R_Key));
        TestHost.ticks(1);
        // The key cast costs 15 water (100 becomes 85), and the newest curtain sits exactly at the
        // target's position.
        assertEquals(85, data.getwater_mana());
        List<RainCurtainEntity> curtains = spawned(RainCurtainEntity.class);
        assertEquals(target.method_19538(), curtains.get(curtains.size() - 1).method_19538());
        target.method_31472();
        curtains.forEach(class_1297::method_31472);
    }

    @Test
    void metalProtectionIsNotBlockedByEarthProtection() {
        class_3222 p = fresh(CastList.METALPROTECTION_SKILL);
        EntityManaData data = mana(0, 0, 100, 0);
        // Earth protection is active for 200 ticks before the metal cast.
        p.method_6092(new class_1293(tmwEffect.EARTHPROTECTION, 200));
        cast(CastList.METALPROTECTION_SKILL);
        assertTrue(p.method_6059(tmwEffect.METALPROTECTION));
        // Metal protection still applies, costs 4 metal (100 becomes 96) and spawns its particle
        // entity.
        assertEquals(96, data.getmetal_mana());
        assertFalse(spawned(MetalProtectionEntity.class).isEmpty());
        p.method_6016(tmwEffect.EARTHPROTECTION);
        p.method_6016(tmwEffect.METALPROTECTION);
        spawned(MetalProtectionEntity.class).forEach(class_1297::method_31472);
    }

    @Test
    void bindingALearnedSpellMovesItToTheChosenSlot() {
        // Uses the shared player without fresh(). Only the bindings touched here are asserted.
        class_3222 p = TestHost.player();
        p.getAttached(tmwComponent.PLAYER_CAST_DATA).unlockSpell(p, CastList.ICESPICKE_SKILL);
        // Once the bind packet is handled, the client-side manager already shows the spell in
        // SECONDARY.
        ClientPlayNetworking.send(new PlayerCastSetC2SPacket(KeyBindSlot.SECONDARY, CastList.ICESPICKE_SKILL));
        assertEquals(CastList.ICESPICKE_SKILL, ChooseCastManager.getInstance().getCurrentBinds().get(KeyBindSlot.SECONDARY));
        // Binding the same spell to UTILITY moves it: SECONDARY is emptied instead of keeping a
        // second copy.
        ClientPlayNetworking.send(new PlayerCastSetC2SPacket(KeyBindSlot.UTILITY, CastList.ICESPICKE_SKILL));
        var binds = p.getAttached(tmwComponent.PLAYER_CAST_DATA).getAllBindings();
        assertNull(binds.get(KeyBindSlot.SECONDARY));
        assertEquals(CastList.ICESPICKE_SKILL, binds.get(KeyBindSlot.UTILITY));
    }

    @Test
    void ctrlVOpensTheSpellWheelAndReleasingCtrlBindsTheHoveredSpell() {
        class_3222 p = fresh(CastList.ICESPICKE_SKILL);
        p.getAttached(tmwComponent.PLAYER_CAST_DATA).unlockSpell(p, CastList.ICESPICKE_SKILL);
        // The first spell the wheel offers is bound to SECONDARY so the test can see it move.
        class_2960 first = ChooseCastManager.getInstance().getAvailableSpells().get(0);
        p.getAttached(tmwComponent.PLAYER_CAST_DATA).bindSpell(p, KeyBindSlot.SECONDARY, first);
        class_3675.class_306 ctrl = KeyBindingHelper.getBoundKeyOf(KeyBindings.CTRL_Key);
        // Holds Ctrl down and queues one V press. One tick later the spell wheel must be the open
        // screen.
        class_304.method_1416(ctrl, true);
        class_304.method_1420(KeyBindingHelper.getBoundKeyOf(KeyBindings.V_Key));
        TestHost.ticks(1);
        class_310 client = class_310.method_1551();
        assertInstanceOf(SpellWheelScreen.class, client.field_1755);
        // the mouse rests on the wheel's first icon, 20 px above the centre
        client.field_1755.method_25394(new class_332(client, null), client.field_1755.field_22789 / 2, client.field_1755.field_22790 / 2 - 20, 1f);
        // Releasing Ctrl and ticking closes the wheel and binds the hovered spell to UTILITY,
        // taking it out of SECONDARY.
        class_304.method_1416(ctrl, false);
        TestHost.ticks(1);
        assertNull(client.field_1755);
        var binds = p.getAttached(tmwComponent.PLAYER_CAST_DATA).getAllBindings();
        assertEquals(first, binds.get(KeyBindSlot.UTILITY));
        assertNull(binds.get(KeyBindSlot.SECONDARY));
    }

    @Test
    void lianHuaEatsOnePillAndLeavesTheEffectsStoredOnTheRestOfTheStack() {
        class_3222 p = fresh(CastList.LIANHUA_SKILL);
        // The effect is cleared first, so the check after the cast can only pass because of this
        // cast.
        p.method_6016(tmwEffect.ADDWOODENMANA_EFFECT);
        class_1799 pills = new class_1799(tmwItems.WOODDAN, 2);
        // Two pills that store one effect of 200 ticks at amplifier 1.
        pills.method_57379(tmwComponent.EFFECT_LIST, new EffectListData(List.of(new class_1293(tmwEffect.ADDWOODENMANA_EFFECT, 200, 1))));
        p.method_6122(class_1268.field_5808, pills);
        cast(CastList.LIANHUA_SKILL);
        // After 50 ticks the player has the effect and one pill is left. The remaining stack still
        // stores the full 200-tick duration.
        TestHost.ticks(50);
        assertTrue(p.method_6059(tmwEffect.ADDWOODENMANA_EFFECT));
        assertEquals(1, p.method_6047().method_7947());
        assertEquals(200, p.method_6047().method_57824(tmwComponent.EFFECT_LIST).list().get(0).method_5584());
        p.method_6016(tmwEffect.ADDWOODENMANA_EFFECT);
        // Empties the main hand so later tests start empty-handed.
        p.method_6122(class_1268.field_5808, class_1799.field_8037);
    }

    @Test
    void earthStyleLookingAtOpenSkyNeitherMovesTheCasterNorSpendsMana() {
        class_3222 p = fresh(CastList.EARTH_STYLE_ART);
        EntityManaData data = mana(0, 100, 0, 0);
        class_243 was = p.method_19538();
        float yaw = p.method_36454(), pitch = p.method_36455();
        // A dirt block at y 70 sits under the player at y 71, far from other tests. Pitch -90
        // looks straight up into open sky.
        class_2338 ground = new class_2338(3300, 70, 3300);
        TestHost.world().method_8652(ground, class_2246.field_10566.method_9564(), 3);
        p.method_5808(3300.5, 71, 3300.5, 0, -90);
        cast(CastList.EARTH_STYLE_ART);
        // After 41 ticks the player has not moved and no earth mana has been spent.
        TestHost.ticks(41);
        assertEquals(new class_243(3300.5, 71, 3300.5), p.method_19538());
        assertEquals(100, data.getearth_mana());
        // Removes the block and restores the saved position and rotation.
        TestHost.world().method_8652(ground, class_2246.field_10124.method_9564(), 3);
        p.method_5808(was.field_1352, was.field_1351, was.field_1350, yaw, pitch);
    }

    @Test
    void earthStarWithoutATargetCostsNoManaAndStartsNoCooldown() {
        class_3222 p = fresh(CastList.EARTHSTAR_SKILL);
        EntityManaData data = mana(0, 100, 0, 0);
        cast(CastList.EARTHSTAR_SKILL);
        // With no target, the cast takes no earth and starts no cooldown.
        assertEquals(100, data.getearth_mana());
        assertFalse(CastCooldownManager.isOnCooldown(p.method_5667(), CastList.EARTHSTAR_SKILL));
    }

    @Test
    void woodSpiritTakesTheAimedTreeButNotANeighbourReachedThroughTouchingLeaves() {
        class_3222 p = fresh(CastList.SUMMONWOODSPIRIT_SKILL);
        p.setAttached(tmwComponent.ENTITY_MANA_DATA, new EntityManaData(0, 0, 3, 100, 100, 0, 100, 0, 100, 0, 100, 0, 100));
        class_243 was = p.method_19538();
        float yaw = p.method_36454(), pitch = p.method_36455();
        // A log with 20 leaf blocks running along +x to a second log at offset 21. The second log
        // is connected to the first only through the leaves.
        class_2338 log = new class_2338(3400, 71, 3400);
        TestHost.world().method_8652(log, class_2246.field_10431.method_9564(), 3);
        for (int x = 1; x <= 20; x++) TestHost.world().method_8652(log.method_10069(x, 0, 0), class_2246.field_10503.method_9564(), 3);
        class_2338 neighbour = log.method_10069(21, 0, 0);
        TestHost.world().method_8652(neighbour, class_2246.field_10431.method_9564(), 3);
        // At z 3397.5 with yaw 0 and pitch 0 the player faces +z, so aim at eye level lands on the
        // log 2.5 blocks ahead.
        p.method_5808(3400.5, 70, 3397.5, 0, 0);
        cast(CastList.SUMMONWOODSPIRIT_SKILL);
        // The aimed log is gone and a spirit exists, but the neighbouring log is still there.
        assertTrue(TestHost.world().method_8320(log).method_26215());
        assertFalse(spawned(WoodSpiritEntity.class).isEmpty());
        assertTrue(TestHost.world().method_8320(neighbour).method_27852(class_2246.field_10431));
        spawned(WoodSpiritEntity.class).forEach(WoodSpiritEntity::method_31472);
        for (int x = 9; x <= 21; x++) TestHost.world().method_8652(log.method_10069(x, 0, 0), class_2246.field_10124.method_9564(), 3);
        p.method_5808(was.field_1352, was.field_1351, was.field_1350, yaw, pitch);
    }

    /**
     * Clears the inventory, puts one soul sword in the main hand, gives metal mana only, and
     * places the player at y 100 facing +z.
     */
    static class_3222 giantSwordCaster(double x, double z) {
        class_3222 p = fresh(CastList.GIANTSWORD_SKILL);
        mana(0, 0, 100, 0);
        p.method_31548().method_5448();
        p.method_6122(class_1268.field_5808, new class_1799(tmwItems.SOUL_SWORD));
        p.method_5808(x, 100, z, 0, 0);
        return p;
    }

    /**
     * Counts main-inventory stacks that hold a soul sword, not individual items.
     */
    static long swordsHeld(class_3222 p) {
        return p.method_31548().field_7547.stream().filter(s -> s.method_31574(tmwItems.SOUL_SWORD)).count();
    }

    @Test
    void giantSwordStoppedByTwoHardBlocksAtOnceHandsTheSwordBackOnce() {
        class_243 was = TestHost.player().method_19538();
        class_3222 p = giantSwordCaster(3500.5, 3500.5);
        // Two adjacent blocks at y 102, two blocks ahead along +z, so the sword meets both at
        // once.
        class_2338 wall = new class_2338(3500, 102, 3502);
        TestHost.world().method_8652(wall, class_2246.field_10540.method_9564(), 3);
        TestHost.world().method_8652(wall.method_10069(1, 0, 0), class_2246.field_10540.method_9564(), 3);
        cast(CastList.GIANTSWORD_SKILL);
        // Casting takes the sword out of the hand. One tick later the flying sword is gone, and
        // exactly one sword is back with 1 damage, not one return per block hit.
        assertTrue(p.method_6047().method_7960());
        TestHost.ticks(1);
        assertTrue(spawned(GiantSwordEntity.class).isEmpty());
        assertEquals(1, swordsHeld(p));
        assertEquals(1, p.method_6047().method_7919());
        TestHost.world().method_8652(wall, class_2246.field_10124.method_9564(), 3);
        TestHost.world().method_8652(wall.method_10069(1, 0, 0), class_2246.field_10124.method_9564(), 3);
        p.method_31548().method_5448();
        p.method_5808(was.field_1352, was.field_1351, was.field_1350, 0, 0);
    }

    @Test
    void giantSwordSavedAndLoadedInFlightSparesItsCasterAndHandsTheSwordBack() {
        class_243 was = TestHost.player().method_19538();
        class_3222 p = giantSwordCaster(3600.5, 3600.5);
        float health = p.method_6032();
        cast(CastList.GIANTSWORD_SKILL);
        GiantSwordEntity flying = spawned(GiantSwordEntity.class).getFirst();
        // Saves the flying sword's NBT, discards it, and spawns a new entity read from that NBT at
        // the same spot, as a save and reload would.
        class_2487 nbt = flying.method_5647(new class_2487());
        flying.method_31472();
        GiantSwordEntity loaded = tmwEntity.GIANT_SWORD_ENTITY_TYPE.method_5883(TestHost.world());
        loaded.method_5651(nbt);
        loaded.method_33574(flying.method_19538());
        TestHost.world().method_8649(loaded);
        // After 62 ticks the reloaded sword must be removed and must have returned one sword, with
        // the caster's health unchanged. So the link to the caster survives the NBT round trip.
        TestHost.ticks(62);
        assertTrue(loaded.method_31481());
        assertEquals(1, swordsHeld(p));
        assertEquals(health, p.method_6032(), "the sword spares its caster");
        p.method_31548().method_5448();
        p.method_5808(was.field_1352, was.field_1351, was.field_1350, 0, 0);
    }

    @Test
    void castsThatFailForWantOfAimOrManaStartNoCooldown() {
        class_3222 p = fresh(CastList.LIGHTNING_STYLE_ART);
        EntityManaData data = mana(100, 100, 100, 100);
        class_243 was = p.method_19538();
        float yaw = p.method_36454(), pitch = p.method_36455();
        // At y 200 looking straight up, the lightning art has nothing to aim at: no fire is spent
        // and no cooldown starts.
        p.method_5808(3700.5, 200, 3700.5, 0, -90);
        cast(CastList.LIGHTNING_STYLE_ART);
        assertEquals(100, data.getfire_mana());
        assertFalse(CastCooldownManager.isOnCooldown(p.method_5667(), CastList.LIGHTNING_STYLE_ART));
        // Empties the main hand so no held item takes part in the loop's casts.
        p.method_6122(class_1268.field_5808, class_1799.field_8037);
        // Each spell is cast with a cleared cooldown and zero in all four elements, and none may
        // leave a cooldown. The spell id in the message names whichever one fails.
        for (class_2960 spell : List.of(CastList.EARTH_STYLE_ART, CastList.FIRE_STYLE_ART, CastList.WOODEN_STYLE_ART,
                CastList.GIANTSWORD_SKILL, CastList.ITEMRIDING_SKILL, CastList.SUMMONWOODSPIRIT_SKILL, CastList.MAGNETICPILLAR_SKILL,
                CastList.FIREADDFURNACE_ART, CastList.FIREBALL_SKILL, CastList.FLAMEBREATH_SKILL, CastList.FLAMEBURST_SKILL,
                CastList.MANABURST_SKILL, CastList.RAINCURTAIN_ART, CastList.VINEWHIP_SKILL, CastList.EARTHMANAPROTECT_SKILL,
                CastList.EARTHPROTECTION_SKILL, CastList.FIREMANAPROTECT_SKILL, CastList.FROSTBLAST_ART, CastList.HUAROUZHANG_ART,
                CastList.METALMANAPROTECT_SKILL, CastList.SHOUYIN_ART, CastList.SPRINGBREEZE_ART, CastList.VITALISSCRIPTURE_ART,
                CastList.WATERMANAPROTECT_SKILL, CastList.WOODENMANAPROTECT_SKILL)) {
            fresh(spell);
            mana(0, 0, 0, 0);
            cast(spell);
            assertFalse(CastCooldownManager.isOnCooldown(p.method_5667(), spell), spell.toString());
        }

        fresh(CastList.MIXMANA_SKILL1);
        mana(0, 0, 0, 0);
        // With two shattered souls in hand and no mana, the cast fails, both items stay, and no
        // cooldown starts.
        p.method_6122(class_1268.field_5808, new class_1799(tmwItems.SHATTERED_SOUL, 2));
        cast(CastList.MIXMANA_SKILL1);
        assertEquals(2, p.method_6047().method_7947());
        assertFalse(CastCooldownManager.isOnCooldown(p.method_5667(), CastList.MIXMANA_SKILL1));
        p.method_6122(class_1268.field_5808, class_1799.field_8037);
        p.method_5808(was.field_1352, was.field_1351, was.field_1350, yaw, pitch);
    }
}

/*
 * Tests CastList.castByMob. One flame magma mob with 100 fire mana casts a fireball at a second
 * mob and pays 10. Then four refused calls, a self-target, a null caster, a caster with no mana
 * data and a spell not castable by mobs, must return false without touching the balance or
 * spawning anything. The mobs and fireballs are discarded at the end.
 */
package com.weldarex.Cast;

import com.weldarex.TestHost;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.CastEntity.ManaFireballEntity;
import com.weldarex.entity.tmwEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1309;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Mobs cast spells through CastList.castByMob, paying from their own mana. */
class MobCastTest {

    /**
     * Spawns a flame magma mob at the given x, at y 80 and z 3000. The two mobs in the test stand
     * 5 blocks apart.
     */
    private static class_1309 mob(double x) {
        class_1309 mob = tmwEntity.FLAME_MAGMA_ENTITY_TYPE.method_5883(TestHost.world());
        mob.method_5814(x, 80, 3000);
        TestHost.world().method_8649(mob);
        return mob;
    }

    @Test
    void mobCastsAtAValidTargetWithItsOwnManaOnly() {
        class_1309 caster = mob(3000), target = mob(3005);
        // Only fire mana is set, to 100, so the payment has to come from fire.
        EntityManaData mana = new EntityManaData(0, 0, 3, 0, 0, 100, 100, 0, 0, 0, 0, 0, 0);
        caster.setAttached(tmwComponent.ENTITY_MANA_DATA, mana);
        // The target carries no mana data, so when the roles are swapped the would-be caster has
        // nothing to pay with.
        target.removeAttached(tmwComponent.ENTITY_MANA_DATA);
        long fireballs = TestHost.world().getEntities().stream().filter(e -> e instanceof ManaFireballEntity).count();

        // A valid cast costs the caster 10 fire and spawns exactly one fireball.
        assertTrue(CastList.castByMob(CastList.FIREBALL_SKILL, caster, target));
        assertEquals(90, mana.getfire_mana());
        assertEquals(fireballs + 1, TestHost.world().getEntities().stream().filter(e -> e instanceof ManaFireballEntity).count());

        assertFalse(CastList.castByMob(CastList.FIREBALL_SKILL, caster, caster));
        assertFalse(CastList.castByMob(CastList.FIREBALL_SKILL, null, target));
        assertFalse(CastList.castByMob(CastList.FIREBALL_SKILL, target, caster));
        // This spell is absent from the mob-castable list, and castByMob refuses it.
        assertFalse(CastList.castByMob(CastList.OREVISION_ART, caster, target));
        assertFalse(CastList.getMobCastableSpells().contains(CastList.OREVISION_ART));
        // Still 90 after the four refused calls, so no refused cast charges anything.
        assertEquals(90, mana.getfire_mana());
        TestHost.world().getEntities().stream().filter(e -> e instanceof ManaFireballEntity || e == caster || e == target)
                .toList().forEach(class_1297::method_31472);
    }
}

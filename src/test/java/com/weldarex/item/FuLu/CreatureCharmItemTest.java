/*
 * Tests the creature charm on a golem spawned in the shared world. Using the charm on the player
 * binds nothing, and using it on the golem stores the golem's UUID. With no task list the charm
 * starts nothing and is kept. With a two-tick wait task the charm is used up, the tasks run for a
 * few ticks and then finish, and the golem ends with one less mana.
 */
package com.weldarex.item.FuLu;

import com.weldarex.TestHost;
import com.weldarex.component.CreatureTasks.CreatureTaskRunner;
import com.weldarex.component.CreatureTasks.WaitTask;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.LivingEntity.LowTierGolem.LowTierGolemEntity;
import com.weldarex.entity.tmwEntity;
import com.weldarex.item.tmwItems;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The creature charm binds a mob and runs the charm's tasks on it. */
class CreatureCharmItemTest {
    @Test
    void charmBindsMobThenRunsItsTasksAndIsUsedUp() {
        class_3222 p = TestHost.player();
        var world = TestHost.world();
        LowTierGolemEntity golem = new LowTierGolemEntity(tmwEntity.LOW_TIER_GOLEM_ENTITY_TYPE, world);
        golem.method_5814(310, 70, 200);
        golem.setMana(5);
        world.method_8649(golem);
        class_1799 charm = new class_1799(tmwItems.CREATURE_CHARM);
        p.method_6122(class_1268.field_5808, charm);
        // Targeting the player itself must leave the charm unbound.
        p.method_7287(p, class_1268.field_5808);
        assertNull(charm.method_57824(tmwComponent.BOUND_CREATURE));
        p.method_7287(golem, class_1268.field_5808);
        assertEquals(golem.method_5667(), charm.method_57824(tmwComponent.BOUND_CREATURE));

        // The charm has a bound mob but no task list, so using it starts nothing and keeps the
        // charm.
        tmwItems.CREATURE_CHARM.method_7836(world, p, class_1268.field_5808);
        assertFalse(CreatureTaskRunner.isRunning(golem));
        assertEquals(1, charm.method_7947());
        charm.method_57379(tmwComponent.BOUND_TASK_LIST, List.of(new WaitTask(2)));
        // With a task list present, the use starts the runner and consumes the single charm.
        tmwItems.CREATURE_CHARM.method_7836(world, p, class_1268.field_5808);
        assertTrue(charm.method_7960());
        assertTrue(CreatureTaskRunner.isRunning(golem));
        // Four ticks are enough for the two-tick wait to finish.
        TestHost.ticks(4);
        assertFalse(CreatureTaskRunner.isRunning(golem));
        // The run leaves the golem with one less mana, 5 → 4.
        assertEquals(4, golem.getMana());
        // Removes the golem, because the world is shared with other tests.
        golem.method_31472();
    }
}

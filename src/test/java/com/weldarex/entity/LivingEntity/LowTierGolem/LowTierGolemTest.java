/*
 * Spawns a golem from an egg that carries a task list, then drives it through player interactions
 * and ticks. The tests check mana gained from ling stones, progress through the task list,
 * pausing, and capture back into an egg. Capture is checked two ways: into the inventory, and as a
 * dropped item when every inventory slot is taken. Each test resets the ground block it changed at
 * the end.
 */
package com.weldarex.entity.LivingEntity.LowTierGolem;

import com.weldarex.TestHost;
import com.weldarex.component.CreatureTasks.CreatureTask;
import com.weldarex.component.CreatureTasks.CreatureTaskRunner;
import com.weldarex.component.CreatureTasks.SelectCoordinateTask;
import com.weldarex.component.CreatureTasks.WaitTask;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** A golem hatched from an inscribed egg runs its tasks; charge, pause, capture. */
class LowTierGolemTest {
    @Test
    void eggTasksRunOnGolemWhichChargesPausesAndIsCapturedBack() {
        class_3222 p = TestHost.player();
        var world = TestHost.world();
        // The golem is spawned by using the egg on this block, so the block has to be set first.
        class_2338 ground = new class_2338(280, 69, 200);
        world.method_8652(ground, class_2246.field_10340.method_9564(), 3);
        // The runner should pass the coordinate step and the 3-tick wait within 8 ticks, and still
        // be on the 1000-tick wait when index 2 is checked.
        List<CreatureTask> tasks = List.of(new SelectCoordinateTask(280, 70, 203), new WaitTask(3), new WaitTask(1000));
        class_1799 egg = new class_1799(tmwItems.LOWTIERGOLEMEGG);
        egg.method_57379(tmwComponent.BOUND_TASK_LIST, new ArrayList<>(tasks));
        TestHost.useBlock(ground, egg);
        LowTierGolemEntity golem = (LowTierGolemEntity) world.getEntities().stream()
                .filter(e -> e instanceof LowTierGolemEntity).findFirst().orElseThrow();
        // the egg's tasks are copied by MixinEntityTypeTaskChain, which the stand-in does not apply
        golem.setAttached(tmwComponent.CREATURE_TASK_DATA, List.copyOf(egg.method_57824(tmwComponent.BOUND_TASK_LIST)));

        // With two ling stones in hand, one interaction takes exactly one stone and gives mana 5.
        p.method_6122(class_1268.field_5808, new class_1799(tmwItems.LING_STONE, 2));
        p.method_7287(golem, class_1268.field_5808);
        assertEquals(5, golem.getMana());
        assertEquals(1, p.method_6047().method_7947());

        // The first empty-handed interaction starts the task run; later empty-handed ones at 56
        // and 58 toggle pause.
        p.method_6122(class_1268.field_5808, class_1799.field_8037);
        p.method_7287(golem, class_1268.field_5808);
        CreatureTaskRunner runner = CreatureTaskRunner.get(golem);
        TestHost.ticks(8);
        assertEquals(2, runner.currentIndex());
        // Mana falls by 3, from 5 to 2, over the first steps.
        assertEquals(2, golem.getMana());

        p.method_7287(golem, class_1268.field_5808);
        assertTrue(runner.isPaused());
        p.method_7287(golem, class_1268.field_5808);
        assertFalse(runner.isPaused());

        // With this flag set, the interaction captures the golem instead of pausing it, and the
        // flag is cleared again at once.
        p.method_5660(true);
        p.method_7287(golem, class_1268.field_5808);
        p.method_5660(false);
        assertTrue(golem.method_31481());
        assertFalse(CreatureTaskRunner.isRunning(golem));
        // The egg returned by capture has to carry a task list equal to the one first written to
        // the original egg.
        class_1799 back = p.method_31548().field_7547.stream().filter(s -> s.method_31574(tmwItems.LOWTIERGOLEMEGG)).findFirst().orElseThrow();
        assertEquals(tasks, back.method_57824(tmwComponent.BOUND_TASK_LIST));
        // An emptied stack and the reset ground block keep later tests in the shared world
        // unaffected.
        back.method_7939(0);
        world.method_8652(ground, class_2246.field_10124.method_9564(), 3);
    }

    @Test
    void capturingWithFullInventoryDropsTheEggAtThePlayer() {
        class_3222 p = TestHost.player();
        var world = TestHost.world();
        class_2338 ground = new class_2338(284, 69, 200);
        world.method_8652(ground, class_2246.field_10340.method_9564(), 3);
        // Snapshot of the existing entities, so that a golem left by another test is not picked up
        // below.
        List<?> before = List.copyOf(world.getEntities());
        TestHost.useBlock(ground, new class_1799(tmwItems.LOWTIERGOLEMEGG));
        LowTierGolemEntity golem = (LowTierGolemEntity) world.getEntities().stream()
                .filter(e -> e instanceof LowTierGolemEntity && !before.contains(e)).findFirst().orElseThrow();
        // All 36 main-inventory slots are filled, so the captured egg has no free slot.
        for (int i = 0; i < 36; i++) p.method_31548().method_5447(i, new class_1799(class_1802.field_8600));

        p.method_5660(true);
        p.method_7287(golem, class_1268.field_5808);
        p.method_5660(false);
        assertTrue(golem.method_31481());
        // Searches a box grown by 2 around the player for dropped egg items; exactly one is
        // expected.
        List<class_1542> eggs = world.method_8390(class_1542.class, p.method_5829().method_1014(2),
                e -> e.method_6983().method_31574(tmwItems.LOWTIERGOLEMEGG));
        assertEquals(1, eggs.size());
        eggs.getFirst().method_31472();
        p.method_31548().method_5448();
        world.method_8652(ground, class_2246.field_10124.method_9564(), 3);
    }
}

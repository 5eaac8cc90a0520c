/*
 * Runs a low-tier golem's task runner tick by tick and checks how much mana it spends and where
 * its frames stand. The golem helper spawns a golem with a chosen mana at a fixed spot. Each test
 * starts a runner on a task list, advances the shared test world with TestHost.ticks, and then
 * reads the golem's mana, the runner's index and its pause state. Each test removes its golem at
 * the end so the next test in the same world starts from a clean area.
 */
package com.weldarex.component.CreatureTasks;

import com.weldarex.TestHost;
import com.weldarex.block.blockentity.Forge.BasicForgeBlockEntity;
import com.weldarex.block.tmwBlocks;
import com.weldarex.entity.LivingEntity.LowTierGolem.LowTierGolemEntity;
import com.weldarex.entity.tmwEntity;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Task runner frames: one mana per task, loop frames, pause when mana runs out, branch frames. */
class CreatureTaskRunnerTest {
    /**
     * Spawns at (300, 70, 200), one block from the container position the take test uses at z 201;
     * mana is set before the golem is added to the world.
     */
    static LowTierGolemEntity golem(int mana) {
        LowTierGolemEntity golem = new LowTierGolemEntity(tmwEntity.LOW_TIER_GOLEM_ENTITY_TYPE, TestHost.world());
        golem.method_5814(300, 70, 200);
        golem.setMana(mana);
        TestHost.world().method_8649(golem);
        return golem;
    }

    @Test
    void loopRepeatsEveryTickAndPausesWhenManaRunsOut() {
        class_3222 p = TestHost.player();
        LowTierGolemEntity golem = golem(10);
        CreatureTaskRunner runner = CreatureTaskRunner.start(golem, p, List.of(new LoopStartTask(), new WaitTask(0), new LoopEndTask()));
        // The three loop tasks cost one mana each, so each tick costs 3: 10 → 7 → 4 → 1 after
        // three ticks, with the index back at 0 because the loop end sends control to the loop
        // start.
        TestHost.ticks(3);
        assertEquals(1, golem.getMana());
        assertEquals(0, runner.currentIndex());
        assertFalse(runner.isPaused());
        // With 1 mana left, the fourth tick can pay for one task only, so mana reaches 0 and the
        // runner pauses instead of stopping.
        TestHost.ticks(1);
        assertTrue(runner.isPaused());
        assertEquals(0, golem.getMana());
        // The low-mana notice goes to the player passed to start as an overlay message, which is
        // why this test passes a real player.
        assertTrue(p.overlayMessages.getLast().getString().contains("灵力不足"));
        golem.setMana(10);
        runner.resume();
        // After resume, one tick takes mana from 10 to 8, two less rather than the 3 a full pass
        // costs.
        TestHost.ticks(1);
        assertEquals(8, golem.getMana());
        runner.stop();
        golem.method_31472();
    }

    @Test
    void branchRunsAsItsOwnFrameWithoutHoldingUpTheMainChain() {
        LowTierGolemEntity golem = golem(10);
        // The player is null here, so the runner must work without anyone to notify.
        CreatureTaskRunner runner = CreatureTaskRunner.start(golem, null, List.of(new BranchTask(List.of(new WaitTask(2))), new WaitTask(0)));
        TestHost.ticks(1);
        // Index 2 means both main-chain tasks ran in the first tick while the branch's wait was
        // still pending; the 7 mana matches three one-mana tasks (branch, its wait, the main
        // wait).
        assertEquals(2, runner.currentIndex());
        assertTrue(CreatureTaskRunner.isRunning(golem));
        assertEquals(7, golem.getMana());
        TestHost.ticks(3);
        // Once the branch's wait ends, no frame is left; mana stays 7 because waiting through
        // later ticks costs nothing more.
        assertFalse(CreatureTaskRunner.isRunning(golem));
        assertEquals(7, golem.getMana());
        golem.method_31472();
    }

    @Test
    void takingFromAContainerNeverMergesADifferentItemIntoTheTakenStack() {
        var world = TestHost.world();
        class_2338 pos = new class_2338(300, 70, 201);
        world.method_8652(pos, tmwBlocks.BASIC_FORGE_BLOCK.method_9564(), 3);
        BasicForgeBlockEntity forge = (BasicForgeBlockEntity) world.method_8321(pos);
        // Slot 0 holds 4 of one item and slot 1 holds a full 64 of a different item, so any merge
        // of the second item into the taken stack would show up as a count above 4 or a change in
        // slot 1.
        forge.method_5447(0, new class_1799(class_1802.field_8831, 4));
        forge.method_5447(1, new class_1799(class_1802.field_20391, 64));
        LowTierGolemEntity golem = golem(100);
        // The coordinate task points at the forge next to the golem, and the take task asks for up
        // to 10 items.
        CreatureTaskRunner.start(golem, null, List.of(new SelectCoordinateTask(300, 70, 201), new TakeFromInventoryTask("", 10)));
        // Fifteen ticks give the runner room to finish both tasks.
        TestHost.ticks(15);
        assertTrue(golem.method_6047().method_31574(class_1802.field_8831));
        assertEquals(4, golem.method_6047().method_7947());
        assertEquals(64, forge.method_5438(1).method_7947());
        // The forge is emptied before its block is set back to air.
        forge.method_5448();
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        golem.method_31472();
    }
}

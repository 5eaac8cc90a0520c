package com.weldarex.component.CreatureTasks;

import com.weldarex.TestHost;
import com.weldarex.entity.LivingEntity.LowTierGolem.LowTierGolemEntity;
import com.weldarex.entity.tmwEntity;

import java.util.List;

import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** J47/J48 task runner frames: one mana per task, loop frames, pause when mana runs out, branch frames. */
class CreatureTaskRunnerTest {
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
        TestHost.ticks(3);
        assertEquals(1, golem.getMana());
        assertEquals(0, runner.currentIndex());
        assertFalse(runner.isPaused());
        TestHost.ticks(1);
        assertTrue(runner.isPaused());
        assertEquals(0, golem.getMana());
        assertTrue(p.overlayMessages.getLast().getString().contains("灵力不足"));
        golem.setMana(10);
        runner.resume();
        TestHost.ticks(1);
        assertEquals(8, golem.getMana());
        runner.stop();
        golem.method_31472();
    }

    @Test
    void branchRunsAsItsOwnFrameWithoutHoldingUpTheMainChain() {
        LowTierGolemEntity golem = golem(10);
        CreatureTaskRunner runner = CreatureTaskRunner.start(golem, null, List.of(new BranchTask(List.of(new WaitTask(2))), new WaitTask(0)));
        TestHost.ticks(1);
        assertEquals(2, runner.currentIndex());
        assertTrue(CreatureTaskRunner.isRunning(golem));
        assertEquals(7, golem.getMana());
        TestHost.ticks(3);
        assertFalse(CreatureTaskRunner.isRunning(golem));
        assertEquals(7, golem.getMana());
        golem.method_31472();
    }
}

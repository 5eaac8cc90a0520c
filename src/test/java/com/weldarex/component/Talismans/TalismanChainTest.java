/*
 * Runs talisman chains by putting a list of actions on a talisman stack and having the player use
 * it, then checks effects, projectiles and blocks. The use helper moves the player to a fixed
 * spot, sets the chain, uses the talisman, asserts it was used up, then collects and removes every
 * custom projectile in the world. Because they are removed each time, the count a call returns
 * covers only that use. Tests change the player's effects, health or nearby blocks and put them
 * back at the end.
 */
package com.weldarex.component.Talismans;

import com.weldarex.TestHost;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.CustomProjectileEntity;
import com.weldarex.item.tmwItems;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4970;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** Using a talisman runs its chain (selectors, spell actions, projectiles, branches, loops). */
class TalismanChainTest {
    /**
     * One shared projectile action; its 2.0 matches the factor the look-direction test scales the
     * unit look vector by to predict the projectile's velocity.
     */
    static final SpawnProjectile SHOT = new SpawnProjectile(1, 2.0, 5, List.of(), List.of(), List.of());

    static List<CustomProjectileEntity> use(TalismanAction... chain) {
        class_3222 p = TestHost.player();
        p.method_5814(-300.5, 80, -300.5);
        class_1799 fulu = new class_1799(tmwItems.FULU);
        fulu.method_57379(tmwComponent.TALISMAN_ACTION, List.of(chain));
        p.method_6122(class_1268.field_5808, fulu);
        tmwItems.FULU.method_7836(p.method_37908(), p, class_1268.field_5808);
        // An empty hand afterwards shows the talisman was used up.
        assertTrue(p.method_6047().method_7960());
        List<CustomProjectileEntity> shots = TestHost.world().getEntities().stream()
                .filter(e -> e instanceof CustomProjectileEntity).map(e -> (CustomProjectileEntity) e).toList();
        shots.forEach(class_1297::method_31472);
        return shots;
    }

    @Test
    void talismanRunsSpellActionOnSelectedCasterAndIsUsedUp() {
        class_3222 p = TestHost.player();
        p.method_6016(class_1294.field_5904);
        // Capture first, then the speed action, gives speed with amplifier 1; in the reverse order
        // the action has nothing selected and the player gets no speed at all.
        use(new CaptureEntity(), new ApplySpeedEffect(1, 100));
        assertEquals(1, p.method_6112(class_1294.field_5904).method_5578());
        p.method_6016(class_1294.field_5904);
        use(new ApplySpeedEffect(1, 100), new CaptureEntity());
        assertFalse(p.method_6059(class_1294.field_5904));
    }

    @Test
    void lookDirectionIsSetAndTheNextActionStillRuns() {
        class_3222 p = TestHost.player();
        p.method_36456(90);
        p.method_36457(0);
        // With yaw 90 and pitch 0 the look direction lies in the horizontal plane, and the
        // projectile's x and z velocity must equal that unit look vector times 2.0.
        List<CustomProjectileEntity> shots = use(new SelectCasterLookDirection(), new CaptureEntity(), SHOT);
        assertEquals(1, shots.size());
        class_243 v = shots.getFirst().method_18798();
        class_243 look = p.method_5828(1f).method_1029().method_1021(2.0);
        assertEquals(look.field_1352, v.field_1352, 1e-6);
        assertEquals(look.field_1350, v.field_1350, 1e-6);
    }

    @Test
    void branchRunsFirstOnItsOwnSelectionThenTheMainChain() {
        // A selection made before a branch carries into it, giving two shots; a selection made
        // only inside the branch does not come back to the main chain, so its trailing shot adds
        // nothing and the count is one.
        assertEquals(2, use(new CaptureEntity(), new BranchAction(List.of(SHOT)), SHOT).size());
        assertEquals(1, use(new BranchAction(List.of(new CaptureEntity(), SHOT)), SHOT).size());
    }

    @Test
    void loopRepeatsWhileSpiritEnergyFromBurstManaLasts() {
        TalismanAction[] chain = {new CaptureEntity(), new SelectAreaBox(2), new SelectEntitiesInBox(), new SpiritBurstTali(),
                new LoopStartTali(), SHOT, new LoopEndTali(), SHOT};
        // With no ling stone nearby the chain yields one projectile.
        assertEquals(1, use(chain).size());
        var world = TestHost.world();
        class_1542 stone = new class_1542(world, -300.5, 81, -300.5, new class_1799(tmwItems.LING_STONE));
        world.method_8649(stone);
        // A ling stone item lying one block above the player, inside the box, raises the count to
        // 4 and is used up.
        assertEquals(4, use(chain).size());
        assertTrue(stone.method_31481());
        // Health is reset to 20 so the following tests start alike.
        TestHost.player().method_6033(20);
    }

    @Test
    void entityPositionWithNothingSelectedKeepsThePositionAndTheChainGoesOn() {
        class_3222 p = TestHost.player();
        p.method_6016(class_1294.field_5904);
        // The position selector runs with nothing selected, and the chain still reaches the speed
        // action.
        use(new SelectEntityPosition(), new CaptureEntity(), new ApplySpeedEffect(1, 100));
        assertEquals(1, p.method_6112(class_1294.field_5904).method_5578());
        p.method_6016(class_1294.field_5904);
    }

    @Test
    void breakingBlocksInABoxStaysInsideTheBoxAndSparesUnbreakableBlocks() {
        class_3222 p = TestHost.player();
        class_3218 world = TestHost.world();
        // A hardness of -1 makes this block unbreakable by the normal breaking rules.
        class_2248 unbreakable = new class_2248(class_4970.class_2251.method_9637().method_9629(-1.0F, 3600000.0F));
        // The target row is one block above the player's eye height at y 80; with the usual
        // standing eye height of 1.62 that is floor(82.62) = 82.
        int top = (int) Math.floor(80 + p.method_5751() + 1);
        // The inside block sits in the box, the one above it sits just past the box's top, and the
        // hard block is an unbreakable block placed to be spared.
        class_2338 inside = new class_2338(-301, top, -301), above = inside.method_10084(), hard = new class_2338(-302, top, -302);
        world.method_8652(inside, class_2246.field_10340.method_9564(), 3);
        world.method_8652(above, class_2246.field_10340.method_9564(), 3);
        world.method_8652(hard, unbreakable.method_9564(), 3);
        use(new SelectAreaBox(1), new BreakBlocksInBox());
        // Five ticks leave time for the breaking to finish.
        TestHost.ticks(5);
        assertTrue(world.method_8320(inside).method_26215());
        assertTrue(world.method_8320(above).method_27852(class_2246.field_10340));
        assertTrue(world.method_8320(hard).method_27852(unbreakable));
        world.method_8652(above, class_2246.field_10124.method_9564(), 3);
        world.method_8652(hard, class_2246.field_10124.method_9564(), 3);
        // Drops within 5 blocks (squared distance 25) of the player are removed so they don't leak
        // into later tests.
        world.getEntities().stream().filter(e -> e instanceof class_1542 && e.method_5707(p.method_19538()) < 25).toList().forEach(class_1297::method_31472);
        p.method_6033(20);
    }
}

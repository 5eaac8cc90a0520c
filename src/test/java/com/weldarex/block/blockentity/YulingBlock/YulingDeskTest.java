/*
 * Exercises the Yuling desk from two sides. The first test loads a golem egg and two fan-ling
 * inks, sends a two-task chain for the desk position and gives the player 300 of each mana. It
 * expects nothing to drop until a power block is placed to the east; then the egg drops carrying
 * exactly that task list, three mana in all has moved across earth and water, slot 0 is empty and
 * one ink remains. The second test opens the desk screen, then a branch editor, then a nested one,
 * and expects escape on the nested editor to return to the editor that opened it.
 */
package com.weldarex.block.blockentity.YulingBlock;

import com.weldarex.TestHost;
import com.weldarex.block.tmwBlocks;
import com.weldarex.component.CreatureTasks.BranchTask;
import com.weldarex.component.CreatureTasks.CreatureTask;
import com.weldarex.component.CreatureTasks.SelectCoordinateTask;
import com.weldarex.component.CreatureTasks.WaitTask;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;
import com.weldarex.network.packets.YulingListPacketC2S;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import static org.junit.jupiter.api.Assertions.*;

/** The Yuling desk inscribes a creature-task chain onto a golem egg. */
class YulingDeskTest {
    @Test
    void deskWritesTaskChainOntoEggWithPlayerMana() {
        class_3222 p = TestHost.player();
        var world = TestHost.world();
        class_2338 pos = new class_2338(260, 70, 200);
        world.method_8652(pos, tmwBlocks.YULING_BLOCK.method_9564(), 3);
        YulingEntity desk = (YulingEntity) world.method_8321(pos);
        // The player stands just off the desk, at its centre one and a half blocks along z, before
        // the three uses.
        p.method_5814(260.5, 70, 201.5);
        TestHost.useBlock(pos, new class_1799(tmwItems.LOWTIERGOLEMEGG));
        TestHost.useBlock(pos, new class_1799(tmwItems.FAN_LINGINK, 2));
        TestHost.useBlock(pos, class_1799.field_8037);
        List<CreatureTask> tasks = List.of(new SelectCoordinateTask(1, 2, 3), new WaitTask(5));
        ClientPlayNetworking.send(new YulingListPacketC2S(tasks, pos, 0, 0, 1, 0, 0));
        EntityManaData mana = p.getAttached(tmwComponent.ENTITY_MANA_DATA);
        // Max mana is set to 1000 in five pools and 300 is added to each. Earth and water are read
        // only after this, so the difference measures what the inscription costs.
        mana.SetMutipleMaxMana(1000, 1000, 1000, 1000, 1000, true, p);
        mana.addMutipleMana(300, 300, 300, 300, 300, p);
        int earth = mana.getearth_mana(), water = mana.getwater_mana();

        // Three ticks without power must leave no item entity in the box around the desk, widened
        // one block sideways and two vertically.
        TestHost.ticks(3);
        assertTrue(world.method_8390(class_1542.class, new class_238(pos).method_1009(1, 2, 1), e -> true).isEmpty());
        // Placing the test host's power block on the east side is what lets the desk finish and
        // drop the egg within the next three ticks.
        world.method_8652(pos.method_10093(class_2350.field_11034), TestHost.POWER.method_9564(), 3);
        TestHost.ticks(3);
        class_1542 egg = world.method_8390(class_1542.class, new class_238(pos).method_1009(1, 2, 1),
                e -> e.method_6983().method_31574(tmwItems.LOWTIERGOLEMEGG)).getFirst();
        assertEquals(tasks, egg.method_6983().method_57824(tmwComponent.BOUND_TASK_LIST));
        // The sum is earth spent plus water gained. The test expects 3 without fixing how that
        // splits between the two.
        assertEquals(3, earth - mana.getearth_mana() + mana.getwater_mana() - water);
        assertTrue(desk.method_5438(0).method_7960());
        // One of the two inks is used, so slot 1 keeps a count of 1.
        assertEquals(1, desk.method_5438(1).method_7947());
        // The dropped egg is discarded and the power block and desk are removed so nearby tests
        // start empty.
        egg.method_31472();
        world.method_8652(pos.method_10093(class_2350.field_11034), class_2246.field_10124.method_9564(), 3);
        world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    @Test
    void leavingANestedBranchEditorReturnsToTheBranchEditorThatOpenedIt() {
        class_2338 pos = new class_2338(264, 70, 200);
        TestHost.world().method_8652(pos, tmwBlocks.YULING_BLOCK.method_9564(), 3);
        TestHost.player().method_5814(264.5, 70, 201.5);
        BranchTask nested = new BranchTask(List.of());
        BranchTask outer = new BranchTask(List.of(nested));
        // The chain is sent before the desk is used: an outer branch that contains one empty
        // nested branch.
        ClientPlayNetworking.send(new YulingListPacketC2S(List.of(outer), pos, 0, 0, 0, 0, 0));
        TestHost.useBlock(pos, class_1799.field_8037);
        YulingScreen desk = (YulingScreen) class_310.method_1551().field_1755;
        desk.openChainEditor(new YulingScreen.TaskItem(outer, 0, 0), outer);
        YulingChainEditorScreen branch = (YulingChainEditorScreen) class_310.method_1551().field_1755;
        branch.openChainEditor(new YulingScreen.TaskItem(nested, 0, 0), nested);
        // Escape goes to whichever screen is current, which is the nested editor. Afterwards the
        // current screen must be the very same branch editor instance, not the desk screen.
        class_310.method_1551().field_1755.method_25404(GLFW.GLFW_KEY_ESCAPE, 0, 0);
        assertSame(branch, class_310.method_1551().field_1755);
        TestHost.player().method_7346();
        TestHost.world().method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }
}

package com.weldarex;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_1922;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import standin.Launcher;

/**
 * The one stand-in game that all tests share: the mod's registries are static, so the launcher
 * starts it once per test JVM, as the game would.
 */
public final class TestHost {
    private TestHost() {
    }

    public static synchronized void start() {
        if (Launcher.server == null) {
            try {
                Launcher.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static class_3218 world() {
        start();
        return Launcher.world;
    }

    public static class_3222 player() {
        start();
        return Launcher.player;
    }

    /** Runs a command line as the player; returns the feedback and messages it produced. */
    public static String command(String line) {
        start();
        int feedback = Launcher.source.getFeedback().size();
        int messages = Launcher.player.messages.size();
        Launcher.server.executeCommand(Launcher.source, line);
        return text(Launcher.source.getFeedback().subList(feedback, Launcher.source.getFeedback().size()))
                + text(Launcher.player.messages.subList(messages, Launcher.player.messages.size()));
    }

    /** A block that powers every neighbour with a full redstone signal. */
    public static final class_2248 POWER = new class_2248(class_4970.class_2251.method_9637()) {
        @Override
        protected int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
            return 15;
        }
    };

    /** The player uses the block at pos (its top face) holding the stack; returns what the hand holds after. */
    public static class_1799 useBlock(class_2338 pos, class_1799 held) {
        class_3222 p = player();
        p.method_6122(class_1268.field_5808, held);
        p.field_13974.method_14262(p, p.method_51469(), held, class_1268.field_5808,
                new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
        return p.method_6047();
    }

    public static void ticks(int n) {
        start();
        for (int i = 0; i < n; i++) Launcher.tick();
    }

    private static String text(List<class_2561> texts) {
        StringBuilder sb = new StringBuilder();
        for (class_2561 t : texts) sb.append(t.getString()).append('\n');
        return sb.toString();
    }
}

package com.weldarex;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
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

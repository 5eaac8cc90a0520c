// Stand-in for Minecraft's MinecraftClient (class_310); see README.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/**
 * The client singleton. It holds the client player and world, the open screen, the options and
 * key bindings, the text renderer, the window and the client's renderers. Opening a screen keeps
 * it and initialises it at the window's scaled size; a client tick fires the Fabric tick events
 * and ticks the open screen.
 */
public class class_310 {
    private static class_310 instance;

    /** player */
    public class_746 field_1724;
    /** world */
    public class_638 field_1687;
    /** currentScreen */
    public class_437 field_1755;
    /** options */
    public final class_315 field_1690 = new class_315();
    /** textRenderer */
    public final class_327 field_1772 = new class_327();
    /** crosshairTarget */
    public class_239 field_1765;
    /** cameraEntity */
    public class_1297 field_1719;

    /** itemUseCooldown */
    private int field_1771;
    /** attackCooldown */
    private int field_1752;

    private final class_1041 window = new class_1041(0L, 427, 240);
    private final class_918 itemRenderer = new class_918();
    private final class_776 blockRenderManager = new class_776();
    private final class_5599 entityModelLoader = new class_5599();
    private final class_824 blockEntityRenderDispatcher = new class_824(this);
    private final class_1144 soundManager = new class_1144();
    private final class_634 networkHandler = new class_634();
    private class_3300 resourceManager;
    private float tickDelta = 1.0f;
    private final class_9779 renderTickCounter = ignoreFreeze -> this.tickDelta;

    protected class_310() {
    }

    /** getInstance: the one client, made on first use */
    public static synchronized class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    /**
     * setScreen: the old screen is told it was removed; the new one is kept and initialised at
     * the scaled window size (null closes the screen).
     */
    public void method_1507(class_437 screen) {
        class_437 old = this.field_1755;
        if (old != null && old != screen) old.method_25432();
        this.field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }

    /** execute: the stand-in host has one thread, so the task runs now */
    public void execute(Runnable task) {
        task.run();
    }

    /**
     * tick: fires START_CLIENT_TICK, ticks the open screen and the world's particles, then fires
     * END_CLIENT_TICK. The host
     * calls it once per game tick.
     */
    public void method_1574() {
        ClientTickEvents.START_CLIENT_TICK.invoker().onStartTick(this);
        if (this.field_1755 != null) this.field_1755.method_25393();
        if (this.field_1687 != null) this.field_1687.tickParticles();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** getWindow */
    public class_1041 method_22683() {
        return window;
    }

    /** getRenderTickCounter */
    public class_9779 method_60646() {
        return renderTickCounter;
    }

    /** Sets the partial tick the render tick counter reports. */
    public void setTickDelta(float tickDelta) {
        this.tickDelta = tickDelta;
    }

    /** getItemRenderer */
    public class_918 method_1480() {
        return itemRenderer;
    }

    /** getBlockRenderManager */
    public class_776 method_1541() {
        return blockRenderManager;
    }

    /** getBlockEntityRenderDispatcher */
    public class_824 method_31975() {
        return blockEntityRenderDispatcher;
    }

    /** getEntityModelLoader */
    public class_5599 method_31974() {
        return entityModelLoader;
    }

    /** getSoundManager */
    public class_1144 method_1483() {
        return soundManager;
    }

    /** getNetworkHandler */
    public class_634 method_1562() {
        return networkHandler;
    }

    /** getResourceManager */
    public class_3300 method_1478() {
        return resourceManager;
    }

    /** Sets the resource manager the client reads its assets through (the host sets it). */
    public void setResourceManager(class_3300 resourceManager) {
        this.resourceManager = resourceManager;
    }
}

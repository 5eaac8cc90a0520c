// Stand-in for Fabric API's ScreenEvents (after a screen's init); see README.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_437;

public final class ScreenEvents {
    private ScreenEvents() {
    }

    /** Fired by class_437 at the end of each init pass (see class_437.method_25423). */
    public static final Event<AfterInit> AFTER_INIT = Event.create(ls -> (client, screen, w, h) -> {
        for (AfterInit l : ls) l.afterInit(client, screen, w, h);
    });

    @FunctionalInterface
    public interface AfterInit {
        void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
    }
}

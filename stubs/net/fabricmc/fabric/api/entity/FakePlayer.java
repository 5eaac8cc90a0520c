// Stand-in for Fabric API's FakePlayer (a server player with no client, for machines acting as players); see README.
package net.fabricmc.fabric.api.entity;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

import java.util.Map;
import java.util.WeakHashMap;

public class FakePlayer extends class_3222 {
    private static final String DEFAULT_NAME = "[Minecraft]";
    private static final Map<class_3218, FakePlayer> DEFAULTS = new WeakHashMap<>();

    protected FakePlayer(class_3218 world, String name) {
        super(world.method_8503(), world, name);
    }

    /** The default fake player of a world (one per world, made on first use). */
    public static FakePlayer get(class_3218 world) {
        synchronized (DEFAULTS) {
            return DEFAULTS.computeIfAbsent(world, w -> new FakePlayer(w, DEFAULT_NAME));
        }
    }

    /** A fake player with its own name in a world (a new one each call). */
    public static FakePlayer get(class_3218 world, String name) {
        return new FakePlayer(world, name);
    }
}

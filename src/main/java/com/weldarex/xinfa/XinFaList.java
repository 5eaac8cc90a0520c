/*
 * Holds the static xinfa registry. registerXinFa derives a tmw identifier, then stores its
 * texture, name and description in REGISTRY and its behaviour object in XINFA_HANDLE. The lookup
 * methods return fallbacks for unknown ids. activate and deactivate route an id to its handler
 * after null checks; when no level is given, it comes from the player's attached data.
 */
package com.weldarex.xinfa;

import com.weldarex.component.PlayerXinFaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.tmw;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class XinFaList {
    /**
     * Display data for one registered xinfa, built once at registration.
     */
    private record XinFaMeta(class_2960 texture, class_2561 name, class_2561 description) {}

    public static final class_2960 DEFAULT_ICON = class_2960.method_60655("tmw", "textures/xinfa/unknown.png");
    public static final int DEFAULT_LEVEL = 1;
    private static final Map<class_2960, XinFaMeta> REGISTRY = new LinkedHashMap<>();

    /**
     * Success is reported as a boolean that XinFaList passes back to callers; deactivate defaults
     * to false for handlers with nothing to undo.
     */
    public interface XinFaHandler {
        boolean activate(class_1309 owner, int level);
        default boolean deactivate(class_1309 owner) {
            return false;
        }

        class_2960 getXinFaId();

        default class_2561 getDescription() {
            return class_2561.method_43471(getXinFaDescriptionKey(getXinFaId()));
        }
    }

    /**
     * This map and REGISTRY must be declared above the XINFA_* fields, because static initializers
     * run in order and registerXinFa would otherwise meet a null map.
     */
    public static final Map<class_2960, XinFaHandler> XINFA_HANDLE = new LinkedHashMap<>();

    //默认信法
    public static final class_2960 XINFA_SPEED = registerXinFa("xinfa_speed",new XinFaSpeed());
    public static final class_2960 XINFA_KILL = registerXinFa("xinfa_kill",new XinFaSlaughter());
    public static final class_2960 XINFA_ENDLESS = registerXinFa("xinfa_endless",new XinFaEndless());

    /**
     * It only logs, but calling it loads the class, which runs the three registrations above.
     */
    public static void register() {
        tmw.LOGGER.info("初始化心法");
    }

    /**
     * Registering a name that already exists replaces both its metadata and its handler;
     * "xinfa_speed" gives id tmw:xinfa_speed, texture textures/xinfa/xinfa_speed.png and name key
     * tmw.xinfa_speed.
     */
    public static class_2960 registerXinFa(String ids, XinFaHandler handler) {
        class_2960 id=class_2960.method_60655("tmw", ids);
        REGISTRY.put(id, new XinFaMeta(
                buildTextureId(ids),
                class_2561.method_43471("tmw." + ids),
                class_2561.method_43471(getXinFaDescriptionKey(id))
        ));
        XINFA_HANDLE.put(id, handler);
        return id;
    }

    private static class_2960 buildTextureId(String path) {
        return class_2960.method_60655("tmw", "textures/xinfa/" + path + ".png");
    }

    /**
     * An unregistered id falls back to a literal text of the id's string form.
     */
    public static class_2561 getXinFaName(class_2960 xinFaId) {
        return Optional.ofNullable(REGISTRY.get(xinFaId))
                .map(meta -> meta.name)
                .orElse(class_2561.method_43470(xinFaId.toString()));
    }

    public static String getXinFaDescriptionKey(class_2960 id) {
        return id.method_12836() + "." + id.method_12832() + ".description";
    }

    public static class_2561 getXinFaDescription(class_2960 xinFaId) {
        return Optional.ofNullable(REGISTRY.get(xinFaId))
                .map(meta -> meta.description)
                .orElse(class_2561.method_43473());
    }

    /**
     * An unknown id gets DEFAULT_ICON rather than null.
     */
    public static class_2960 getXinFaTexture(class_2960 xinFaId) {
        return Optional.ofNullable(REGISTRY.get(xinFaId))
                .map(meta -> meta.texture)
                .orElse(DEFAULT_ICON);
    }

    /**
     * Read-only view in registration order.
     */
    public static Set<class_2960> getAllXinFas() {
        return Collections.unmodifiableSet(REGISTRY.keySet());
    }

    public static Optional<XinFaHandler> getXinFaHandler(class_2960 id) {
        return Optional.ofNullable(XINFA_HANDLE.get(id));
    }

    // 检查心法是否存在
    public static boolean isRegistered(class_2960 xinFaId) {
        // Checks the handler map, which registerXinFa fills together with REGISTRY; filter relies
        // on this to drop unknown ids.
        return XINFA_HANDLE.containsKey(xinFaId);
    }

    public static boolean deactivate(class_2960 xinFaId, @Nullable class_1309 owner) {
        if (owner == null) {
            return false;
        }
        XinFaHandler handler = XINFA_HANDLE.get(xinFaId);
        if (handler == null) {
            return false;
        }
        return handler.deactivate(owner);
    }

    public static boolean activate(class_2960 xinFaId, @Nullable class_1309 owner) {
        // Uses the player's stored level, or DEFAULT_LEVEL for non-players and for ids the player
        // does not own.
        return activate(xinFaId, owner, getOwnedLevel(xinFaId, owner));
    }

    public static boolean activate(class_2960 xinFaId, @Nullable class_1309 owner, int level) {
        if (owner == null) {
            return false;
        }
        XinFaHandler handler = XINFA_HANDLE.get(xinFaId);
        if (handler == null) {
            return false;
        }
        // Levels below DEFAULT_LEVEL are raised to it, so 0 or -5 activate at level 1.
        return handler.activate(owner, Math.max(DEFAULT_LEVEL, level));
    }

    public static int getOwnedLevel(class_2960 xinFaId, @Nullable class_1309 owner) {
        // Only a server player whose attached data owns the id supplies a stored level.
        if (owner instanceof class_3222 player) {
            PlayerXinFaData data = player.getAttached(tmwComponent.PLAYER_XINFA_DATA);
            if (data != null && data.hasXinFa(xinFaId)) {
                return data.getLevel(xinFaId);
            }
        }
        return DEFAULT_LEVEL;
    }
}

/*
 * Keeps a static registry of main cultivations. Each ID in the tmw namespace maps to display
 * metadata and to a handler, and both are filled by the ID fields during class initialization. The
 * remaining methods forward gameplay hooks to the handler of the cultivation an owner has
 * equipped: equip, unequip, mana cost, outgoing and incoming damage, and level-up. Equipped state
 * and levels come from the PLAYER_MAIN_CULTIVATION_DATA attachment, so only class_3222 owners get
 * modifiers. Levels are clamped to at least DEFAULT_LEVEL before they reach a handler.
 */
package com.weldarex.Cast.mainCultivation;

import com.weldarex.component.PlayerMainCultivationData;
import com.weldarex.component.tmwComponent;
import com.weldarex.tmw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class MainCultivationList {
    /**
     * Display data is kept per ID, while handlers sit in a separate map under the same keys.
     */
    private record MainCultivationMeta(class_2960 texture, class_2561 name, class_2561 description) {}

    /**
     * This map must also be created before the ID fields below, because static initializers run
     * top to bottom and register writes to both maps; insertion order is the order
     * getAllMainCultivations reports.
     */
    private static final Map<class_2960, MainCultivationMeta> REGISTRY = new LinkedHashMap<>();
    // 必须先于下方 ID 的注册初始化
    public static final Map<class_2960, MainCultivationHandler> MAIN_CULTIVATION_HANDLE =
            new LinkedHashMap<>();

    // ===== 工具函数 =====
    public static void register() {
        // Calling any static method initializes the class, which runs the ID registrations below;
        // the log line is the only other work done here.
        tmw.LOGGER.info("初始化主修功法");
    }

    public static class_2960 register(String ids, MainCultivationHandler handler) {
        // The default texture path is textures/maincultivation/<ids>.png, so houtu_gong maps to
        // tmw:textures/maincultivation/houtu_gong.png.
        return register(ids, buildDefaultTexturePath(ids), handler);
    }

    public static class_2960 register(String ids, String texturePath, MainCultivationHandler handler) {
        // The name key is tmw.<ids> and the description key is tmw.<ids>.description; registering
        // the same ids again replaces both the metadata and the handler.
        class_2960 id = class_2960.method_60655("tmw", ids);
        REGISTRY.put(id,
                new MainCultivationMeta(
                        class_2960.method_60655("tmw", texturePath),
                        class_2561.method_43471("tmw." + ids),
                        class_2561.method_43471(getMainCultivationDescriptionKey(id))));
        MAIN_CULTIVATION_HANDLE.put(id, handler);
        return id;
    }

    private static String buildDefaultTexturePath(String ids) {
        return "textures/maincultivation/" + ids + ".png";
    }

    /**
     * Icon returned for any ID that has no registered metadata.
     */
    public static final class_2960 DEFAULT_ICON =
            class_2960.method_60655("tmw", "textures/maincultivation/unknown.png");

    public static class_2561 getMainCultivationName(class_2960 id) {
        // The id must not be null, because orElse builds the literal fallback from id.toString()
        // even when the lookup succeeds.
        return Optional.ofNullable(REGISTRY.get(id))
                .map(meta -> meta.name)
                .orElse(class_2561.method_43470(id.toString()));
    }

    public static String getMainCultivationDescriptionKey(class_2960 id) {
        // For example, tmw:runwu_gong gives tmw.runwu_gong.description, which is the same key that
        // register stores and getDescription uses.
        return id.method_12836() + "." + id.method_12832() + ".description";
    }

    public static class_2561 getMainCultivationDescription(class_2960 id) {
        return Optional.ofNullable(REGISTRY.get(id))
                .map(meta -> meta.description)
                .orElse(class_2561.method_43473());
    }

    public static class_2960 getMainCultivationTexture(class_2960 id) {
        return Optional.ofNullable(REGISTRY.get(id))
                .map(meta -> meta.texture)
                .orElse(DEFAULT_ICON);
    }

    public static Set<class_2960> getAllMainCultivations() {
        // Returns a read-only view in registration order, so it reflects later registrations
        // instead of being a snapshot.
        return Collections.unmodifiableSet(REGISTRY.keySet());
    }

    // ===== ID =====
    public static final class_2960 CHANGCHUN_GONG = register("changchun_gong", new ChangChunGong());
    public static final class_2960 YAN_SHEN_GONG = register("yanshen_gong", new YanShenGong());
    public static final class_2960 HOU_TU_GONG =  register("houtu_gong", new HouTuGong());
    public static final class_2960 DA_GENG_GONG =  register("dageng_gong", new DaGengGong());
    public static final class_2960 RUN_WU_GONG =  register("runwu_gong", new RunWuGong());
    /**
     * Being a compile-time constant, its place after the registrations does not matter during
     * class initialization.
     */
    public static final int DEFAULT_LEVEL = 1;

    // ===== 查询与判定 =====
    public static Optional<MainCultivationHandler> getHandler(class_2960 id) {
        return Optional.ofNullable(MAIN_CULTIVATION_HANDLE.get(id));
    }

    public static boolean isRegistered(class_2960 id) {
        // A null ID is reported as unregistered instead of being looked up.
        return id != null && MAIN_CULTIVATION_HANDLE.containsKey(id);
    }

    /** 激活指定主修功法 */
    public static boolean equip(class_2960 id, @Nullable class_1309 owner) {
        // Uses the owner's stored level, or DEFAULT_LEVEL when the owner is not a class_3222 or
        // does not own the cultivation.
        return equip(id, owner, getOwnedLevel(id, owner));
    }

    /** 激活指定主修功法并使用显式等级 */
    public static boolean equip(class_2960 id, @Nullable class_1309 owner, int level) {
        if (id == null || owner == null) {
            return false;
        }
        MainCultivationHandler handler = MAIN_CULTIVATION_HANDLE.get(id);
        if (handler == null) {
            return false;
        }
        // Levels below 1 are raised to 1 before they reach the handler.
        return handler.equip(owner, Math.max(DEFAULT_LEVEL, level));
    }

    /** 卸下指定主修功法 */
    public static boolean unequip(class_2960 id, @Nullable class_1309 owner) {
        if (id == null || owner == null) {
            return false;
        }
        MainCultivationHandler handler = MAIN_CULTIVATION_HANDLE.get(id);
        if (handler == null) {
            return false;
        }
        // Unequips by ID without checking that this cultivation is the one currently equipped.
        return handler.unequip(owner);
    }

    /** 当前玩家的激活主修功法 */
    @Nullable
    public static Equipped getEquipped(@Nullable class_1309 owner) {
        // Non-players, missing data, no equipped ID, or an ID without a handler all give null,
        // which every modifier method treats as no change.
        if (!(owner instanceof class_3222 player)) {
            return null;
        }
        PlayerMainCultivationData data = player.getAttached(tmwComponent.PLAYER_MAIN_CULTIVATION_DATA);
        if (data == null) {
            return null;
        }
        class_2960 id = data.getEquipped();
        if (id == null) {
            return null;
        }
        MainCultivationHandler handler = MAIN_CULTIVATION_HANDLE.get(id);
        if (handler == null) {
            return null;
        }
        // The level comes from the stored data and is clamped to at least 1.
        return new Equipped(id, handler, Math.max(DEFAULT_LEVEL, data.getLevel(id)));
    }

    /** 返回当前玩家是否有功法被卸下 */
    public static boolean deactivateAll(@Nullable class_1309 owner) {
        Equipped equipped = getEquipped(owner);
        if (equipped == null) {
            return false;
        }
        // Only the currently equipped cultivation is removed, so the result is whatever that
        // handler's unequip reports.
        return equipped.handler().unequip(owner);
    }

    public static List<Integer> modifyManaCost(@Nullable class_1309 owner, int wooden, int fire, int earth, int metal, int water) {
        // The argument order wooden, fire, earth, metal, water fixes list positions 0 to 4,
        // matching each element cultivation's manaIndex.
        List<Integer> baseCosts = new ArrayList<>(5);
        baseCosts.add(wooden);
        baseCosts.add(fire);
        baseCosts.add(earth);
        baseCosts.add(metal);
        baseCosts.add(water);
        return modifyManaCost(owner, baseCosts);
    }

    /** 根据当前功法修改法术消耗 */
    public static List<Integer> modifyManaCost(@Nullable class_1309 owner, @Nullable List<Integer> baseCosts) {
        // Normalizing first means handlers always receive five non-negative entries; normalizing
        // the result again covers handlers that return null, short lists or negatives.
        List<Integer> costs = normalizeCosts(baseCosts);
        Equipped equipped = getEquipped(owner);
        if (equipped == null) {
            return costs;
        }
        List<Integer> modified = equipped.handler().modifyManaCost(costs, owner, equipped.level());
        return normalizeCosts(modified);
    }

    private static List<Integer> normalizeCosts(@Nullable List<Integer> costs) {
        List<Integer> result = new ArrayList<>(5);
        for (int i = 0; i < 5; i++) {
            // For example, [3, -2] becomes [3, 0, 0, 0, 0], and a null list becomes five zeros.
            Integer value = (costs == null || i >= costs.size()) ? null : costs.get(i);
            result.add(value == null ? 0 : Math.max(0, value));
        }
        return result;
    }

    /** 应用功法伤害加成 */
    public static float modifyDamage(@Nullable class_1309 attacker, @Nullable class_1282 source, float baseDamage) {
        // Zero or negative damage, or a missing attacker or source, comes back unchanged.
        if (attacker == null || source == null || baseDamage <= 0.0F) {
            return baseDamage;
        }
        Equipped equipped = getEquipped(attacker);
        if (equipped == null) {
            return baseDamage;
        }
        float modified = equipped.handler().modifyDamage(baseDamage, source, attacker, equipped.level());
        // A NaN or infinite result from the handler is dropped in favor of the original damage,
        // and negative results clamp to 0.
        if (!Float.isFinite(modified)) {
            return baseDamage;
        }
        return Math.max(0.0F, modified);
    }

    /** 应用功法受伤减免 */
    public static float modifyDamageTaken(@Nullable class_1309 defender, @Nullable class_1282 source, float baseDamage) {
        if (defender == null || source == null || baseDamage <= 0.0F) {
            return baseDamage;
        }
        Equipped equipped = getEquipped(defender);
        if (equipped == null) {
            return baseDamage;
        }
        float modified = equipped.handler().modifyDamageTaken(baseDamage, source, defender, equipped.level());
        // Applies the same safeguards as modifyDamage: a non-finite result reverts to baseDamage
        // and a negative one becomes 0.
        if (!Float.isFinite(modified)) {
            return baseDamage;
        }
        return Math.max(0.0F, modified);
    }

    /** 功法升级时触发 */
    public static void onLevelUp(@Nullable class_2960 id, @Nullable class_1309 owner, int level) {
        if (id == null) {
            return;
        }
        // Level-up hooks run only for class_3222 owners with a registered handler, and the level
        // passed on is at least 1.
        if (!(owner instanceof class_3222 player)) {
            return;
        }
        MainCultivationHandler handler = MAIN_CULTIVATION_HANDLE.get(id);
        if (handler == null) {
            return;
        }
        handler.onLevelUp(player, Math.max(DEFAULT_LEVEL, level));
    }

    public static int getOwnedLevel(class_2960 id, @Nullable class_1309 owner) {
        if (!(owner instanceof class_3222 player)) {
            return DEFAULT_LEVEL;
        }
        PlayerMainCultivationData data = player.getAttached(tmwComponent.PLAYER_MAIN_CULTIVATION_DATA);
        // Unowned cultivations report DEFAULT_LEVEL; owned levels are returned without clamping,
        // because equip and getEquipped apply the clamp themselves.
        if (data == null || !data.hasMethod(id)) {
            return DEFAULT_LEVEL;
        }
        return data.getLevel(id);
    }

    /**
     * Pairs an owner's equipped ID with its handler and a level already clamped to at least 1.
     */
    public record Equipped(class_2960 id, MainCultivationHandler handler, int level) {
    }
}

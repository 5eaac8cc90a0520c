// Stand-in for Minecraft's DamageTypes (class_8111); see README.
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The keys of the built-in damage types, and the damage type tag membership known to the
 * stand-in host (empty unless something adds to it with {@link #addToTag}).
 */
public final class class_8111 {
    private class_8111() {}

    public static final class_5321<class_8110> field_42335 = of("in_fire");
    public static final class_5321<class_8110> field_51566 = of("campfire");
    public static final class_5321<class_8110> field_42336 = of("lightning_bolt");
    public static final class_5321<class_8110> field_42337 = of("on_fire");
    public static final class_5321<class_8110> field_42338 = of("lava");
    public static final class_5321<class_8110> field_42339 = of("hot_floor");
    public static final class_5321<class_8110> field_42340 = of("in_wall");
    public static final class_5321<class_8110> field_42341 = of("cramming");
    public static final class_5321<class_8110> field_42342 = of("drown");
    public static final class_5321<class_8110> field_42343 = of("starve");
    public static final class_5321<class_8110> field_42344 = of("cactus");
    public static final class_5321<class_8110> field_42345 = of("fall");
    public static final class_5321<class_8110> field_42346 = of("fly_into_wall");
    public static final class_5321<class_8110> field_42347 = of("out_of_world");
    public static final class_5321<class_8110> field_42348 = of("generic");
    public static final class_5321<class_8110> field_42349 = of("magic");
    public static final class_5321<class_8110> field_42350 = of("wither");
    public static final class_5321<class_8110> field_42351 = of("dragon_breath");
    public static final class_5321<class_8110> field_42352 = of("dry_out");
    public static final class_5321<class_8110> field_42353 = of("sweet_berry_bush");
    public static final class_5321<class_8110> field_42354 = of("freeze");
    public static final class_5321<class_8110> field_42355 = of("stalagmite");
    public static final class_5321<class_8110> field_42356 = of("falling_block");
    public static final class_5321<class_8110> field_42357 = of("falling_anvil");
    public static final class_5321<class_8110> field_42358 = of("falling_stalactite");
    public static final class_5321<class_8110> field_42317 = of("sting");
    public static final class_5321<class_8110> field_42318 = of("mob_attack");
    public static final class_5321<class_8110> field_42319 = of("mob_attack_no_aggro");
    public static final class_5321<class_8110> field_42320 = of("player_attack");
    public static final class_5321<class_8110> field_42321 = of("arrow");
    public static final class_5321<class_8110> field_42322 = of("trident");
    public static final class_5321<class_8110> field_42323 = of("mob_projectile");
    public static final class_5321<class_8110> field_47736 = of("spit");
    public static final class_5321<class_8110> field_47737 = of("wind_charge");
    public static final class_5321<class_8110> field_42324 = of("fireworks");
    public static final class_5321<class_8110> field_42325 = of("fireball");
    public static final class_5321<class_8110> field_42326 = of("unattributed_fireball");
    public static final class_5321<class_8110> field_42327 = of("wither_skull");
    public static final class_5321<class_8110> field_42328 = of("thrown");
    public static final class_5321<class_8110> field_42329 = of("indirect_magic");
    public static final class_5321<class_8110> field_42330 = of("thorns");
    public static final class_5321<class_8110> field_42331 = of("explosion");
    public static final class_5321<class_8110> field_42332 = of("player_explosion");
    public static final class_5321<class_8110> field_42333 = of("sonic_boom");
    public static final class_5321<class_8110> field_42334 = of("bad_respawn_point");
    public static final class_5321<class_8110> field_42359 = of("outside_border");
    public static final class_5321<class_8110> field_44868 = of("generic_kill");

    private static class_5321<class_8110> of(String path) {
        return class_5321.method_29179(class_7924.field_42534, class_2960.method_60655("minecraft", path));
    }

    /**
     * Tag membership lives only in this in-memory map, filled by addToTag, unlike the game, where
     * damage type tags are loaded from data packs.
     */
    private static final Map<class_6862<class_8110>, Set<class_5321<class_8110>>> TAGS = new HashMap<>();

    /** Puts a damage type into a tag. */
    public static synchronized void addToTag(class_6862<class_8110> tag, class_5321<class_8110> type) {
        TAGS.computeIfAbsent(tag, t -> new HashSet<>()).add(type);
    }

    /** Whether a damage type is in a tag. */
    public static synchronized boolean isInTag(class_5321<class_8110> type, class_6862<class_8110> tag) {
        Set<class_5321<class_8110>> members = TAGS.get(tag);
        return members != null && members.contains(type);
    }
}

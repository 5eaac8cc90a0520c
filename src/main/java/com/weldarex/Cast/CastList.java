/*
 * Central registry of castable spells, each with a namespaced id, texture, display name and
 * handler. Each public constant is created by registerSpell while the class initializes, which
 * fills two insertion-ordered maps: REGISTRY for metadata and CAST_HANDLE for handlers. Lookups
 * fall back to a literal id name, empty description or default icon when the id is unknown.
 * castByMob and getMobCastableSpells let non-player casters use handlers that also implement
 * MobCastHandler. CastTickEvent and registerEvents add server listeners for the flame-soul state
 * kept in FlamingSoulSkill's shared collections: per-tick health drain and cleanup, damage
 * immunity, attack follow-up and disconnect cleanup.
 */
package com.weldarex.Cast;

import com.weldarex.Cast.MartialArt.EarthStarSkill;
import com.weldarex.Cast.MartialArt.FireBallSkill;
import com.weldarex.Cast.MartialArt.FlameBreathSkill;
import com.weldarex.Cast.MartialArt.FlameBurstSkill;
import com.weldarex.Cast.MartialArt.FlyingSword.FlyingSwordSkill;
import com.weldarex.Cast.MartialArt.GiantSwordSkill;
import com.weldarex.Cast.MartialArt.IceSpikeSkill;
import com.weldarex.Cast.MartialArt.MagneticPillarSkill;
import com.weldarex.Cast.MartialArt.RainCurtainSkill;
import com.weldarex.Cast.MartialArt.ManaBurstSkill;
import com.weldarex.Cast.MartialArt.SummonWoodSpiritSkill;
import com.weldarex.Cast.MartialArt.VineWhipSkill;
import com.weldarex.Cast.cultivationArt.EarthManaProtectSkill;
import com.weldarex.Cast.cultivationArt.EarthProtection;
import com.weldarex.Cast.cultivationArt.EarthStyleArt;
import com.weldarex.Cast.cultivationArt.FireAddFurnaceArt;
import com.weldarex.Cast.cultivationArt.FireManaProtectSkill;
import com.weldarex.Cast.cultivationArt.FireStyleArt;
import com.weldarex.Cast.cultivationArt.FlamingSoulSkill;
import com.weldarex.Cast.cultivationArt.FrostBlast;
import com.weldarex.Cast.cultivationArt.HuaRouZhang;
import com.weldarex.Cast.cultivationArt.ItemRidingSkill;
import com.weldarex.Cast.cultivationArt.LianHua;
import com.weldarex.Cast.cultivationArt.LightningStyleArt;
import com.weldarex.Cast.cultivationArt.MetalManaProtectSkill;
import com.weldarex.Cast.cultivationArt.MetalProtection;
import com.weldarex.Cast.cultivationArt.MixMana;
import com.weldarex.Cast.cultivationArt.OreVisionSpell;
import com.weldarex.Cast.cultivationArt.ShouYinArt;
import com.weldarex.Cast.cultivationArt.SpringBreezeArt;
import com.weldarex.Cast.cultivationArt.VitalisScripture;
import com.weldarex.Cast.cultivationArt.WaterManaProtectSkill;
import com.weldarex.Cast.cultivationArt.WindStyleArt;
import com.weldarex.Cast.cultivationArt.WoodenManaProtectSkill;
import com.weldarex.Cast.cultivationArt.WoodenStyleArt;
import com.weldarex.effect.tmwEffect;
import com.weldarex.tmw;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8111;

import org.jetbrains.annotations.Nullable;

public class CastList {
    /**
     * Keyed by spell id; insertion order follows the order of the registerSpell field initializers
     * below, which is the order getAllSpells returns.
     */
    private static final Map<class_2960, SpellMeta> REGISTRY = new LinkedHashMap<>();

    /**
     * Both maps must be declared above the spell constants: static fields initialize in textual
     * order, so registerSpell would otherwise find them still null.
     */
    public static final Map<class_2960, SpellHandler> CAST_HANDLE = new LinkedHashMap<>();

    //炼化
    public static final class_2960 LIANHUA_SKILL = registerSpell("lianhua_skill", new LianHua());
    //混灵
    public static final class_2960 MIXMANA_SKILL1 = registerSpell("mixmana_skill1", new MixMana());
    //风灵
    public static final class_2960 WIND_STYLE_ART = registerSpell("wind_style_art"  , new WindStyleArt());
    //雷灵
    public static final class_2960 LIGHTNING_STYLE_ART = registerSpell("lightning_style_art"  , new LightningStyleArt());

    //藤鞭术
    public static final class_2960 VINEWHIP_SKILL = registerSpell("vinewhip_kill", new VineWhipSkill());
    //召唤树精灵
    public static final class_2960 SUMMONWOODSPIRIT_SKILL = registerSpell("summonwoodspirit_skill", new SummonWoodSpiritSkill());
    //木灵护持
    public static final class_2960 WOODENMANAPROTECT_SKILL = registerSpell("woodenmanaprotect_skill", new WoodenManaProtectSkill());
    //化木祛秽
    public static final class_2960 SPRINGBREEZE_ART = registerSpell("springbreeze_art", new SpringBreezeArt());
    //万物真经
    public static final class_2960 VITALISSCRIPTURE_ART = registerSpell("vitalisscripture_art"  , new VitalisScripture());
    //木灵
    public static final class_2960 WOODEN_STYLE_ART = registerSpell("wooden_style_art"  , new WoodenStyleArt());

    //火球
    public static final class_2960 FIREBALL_SKILL = registerSpell("fireball_skill", new FireBallSkill());
    //烈火吐息
    public static final class_2960 FLAMEBREATH_SKILL = registerSpell("flamebreath_skill", new FlameBreathSkill());
    //流焰爆
    public static final class_2960 FLAMEBURST_SKILL = registerSpell("flameburst_skill", new FlameBurstSkill());
    //焚神
    public static final class_2960 FLAMESOUL_SKILL = registerSpell("flamesoul_skill", new FlamingSoulSkill());
    //添柴加薪
    public static final class_2960 FIREADDFURNACE_ART = registerSpell("fireaddfurnace_art"  , new FireAddFurnaceArt());
    //火灵之护
    public static final class_2960 FIREMANAPROTECT_SKILL = registerSpell("firemanaprotect_skill", new FireManaProtectSkill());
    //火灵
    public static final class_2960 FIRE_STYLE_ART = registerSpell("fire_style_art"  , new FireStyleArt());

    //大地之刺
    public static final class_2960 EARTHSTAR_SKILL = registerSpell("earthstar_skill", new EarthStarSkill());
    //磁力之柱
    public static final class_2960 MAGNETICPILLAR_SKILL = registerSpell("magneticpillar_skill", new MagneticPillarSkill());
    //硅基护体
    public static final class_2960 EARTHPROTECTION_SKILL = registerSpell("earthprotection", new EarthProtection());
    //聚灵视地
    public static final class_2960 OREVISION_ART = registerSpell("orevision_art"  , new OreVisionSpell());
    //土灵护持
    public static final class_2960 EARTHMANAPROTECT_SKILL = registerSpell("earthmanaprotect_skill", new EarthManaProtectSkill());
    //土灵
    public static final class_2960 EARTH_STYLE_ART = registerSpell("earth_style_art"  , new EarthStyleArt());
    //飞剑术
    public static final class_2960 FLYINGSWORD_SKILL = registerSpell("flyingsword_skill", new FlyingSwordSkill());
    //巨剑术
    public static final class_2960 GIANTSWORD_SKILL = registerSpell("giantsword_skill", new GiantSwordSkill());
    //异兽共鸣
    public static final class_2960 ITEMRIDING_SKILL = registerSpell("itemriding_skill", new ItemRidingSkill());
    //灵爆术
    public static final class_2960 MANABURST_SKILL = registerSpell("manaburst_skill", new ManaBurstSkill());
    //化柔掌
    public static final class_2960 HUAROUZHANG_ART = registerSpell("huarouzhang_art"  , new HuaRouZhang());
    //金钟罩
    public static final class_2960 METALPROTECTION_SKILL = registerSpell("metalprotection", new MetalProtection());
    //金灵护持
    public static final class_2960 METALMANAPROTECT_SKILL = registerSpell("metalmanaprotect_skill", new MetalManaProtectSkill());

    //冰刺术
    public static final class_2960 ICESPICKE_SKILL = registerSpell("icespike_skill", new IceSpikeSkill());
    //冰霜冲击
    public static final class_2960 FROSTBLAST_ART = registerSpell("frostblast", new FrostBlast());
    //雨幕
    public static final class_2960 RAINCURTAIN_ART = registerSpell("raincurtain_art", new RainCurtainSkill());
    //水匿
    public static final class_2960 SHOUYIN_ART  = registerSpell("shouyin_art"  , new ShouYinArt());
    //水灵护持
    public static final class_2960 WATERMANAPROTECT_SKILL = registerSpell("watermanaprotect_skill", new WaterManaProtectSkill());



    /**
     * Calling this only forces the class to load, which runs every registerSpell initializer
     * above; logging is its only other work.
     */
    public static void register()
    {
        tmw.LOGGER.info("初始化法术");
    }

    /**
     * Example: "fireball_skill" yields id tmw:fireball_skill, texture
     * tmw:textures/cast/fireball_skill.png and translation key tmw.fireball_skill. Registering the
     * same name twice replaces both map entries but keeps the first insertion position.
     */
    public static class_2960 registerSpell(String ids, SpellHandler handler) {
        class_2960 id = class_2960.method_60655("tmw",ids);
        REGISTRY.put(id, new SpellMeta(
                buildTextureId(ids),
                class_2561.method_43471("tmw."+ ids)
        ));
        CAST_HANDLE.put(id,handler);
        return id;
    }

    private static class_2960 buildTextureId(String path) {
        return class_2960.method_60655("tmw", "textures/cast/" + path + ".png");
    }

    /**
     * Record components are read directly as meta.name and meta.texture because the lookups below
     * sit in the enclosing class.
     */
    private record SpellMeta(class_2960 texture, class_2561 name) {}

    /**
     * An unregistered id falls back to its plain string, e.g. literal text "tmw:unknown_thing".
     */
    public static class_2561 getSpellName(class_2960 spellId) {
        return Optional.ofNullable(REGISTRY.get(spellId))
                .map(meta -> meta.name)
                .orElse(class_2561.method_43470(spellId.toString()));
    }

    /**
     * Built for any id, registered or not: tmw:fireball_skill becomes
     * "tmw.fireball_skill.description".
     */
    public static String getSpellDescriptionKey(class_2960 id) {
        return id.method_12836() + "." + id.method_12832() + ".description";
    }

    /**
     * An unregistered id gets empty text, as in XinFaList.
     */
    public static class_2561 getSpellDescription(class_2960 spellId) {
        return REGISTRY.containsKey(spellId) ? class_2561.method_43471(getSpellDescriptionKey(spellId)) : class_2561.method_43473();
    }

    /**
     * Unknown ids get DEFAULT_ICON. That constant is only read at lookup time, so declaring it
     * after the registrations does not matter.
     */
    public static class_2960 getSpellTexture(class_2960 spellId) {
        return Optional.ofNullable(REGISTRY.get(spellId))
                .map(meta -> meta.texture)
                .orElse(DEFAULT_ICON);
    }

    /**
     * Returns a read-only view backed by REGISTRY, not a copy, so it reflects the map's current
     * contents.
     */
    public static Set<class_2960> getAllSpells() {
        return Collections.unmodifiableSet(REGISTRY.keySet());
    }

    public static Optional<SpellHandler> getSpellHandler(class_2960 id)
    {
        return Optional.ofNullable(CAST_HANDLE.get(id));
    }

    /**
     * Returns false for a null caster, an unknown id, a handler that does not implement
     * MobCastHandler, or one whose supportsMobCast is false; otherwise it returns the handler's
     * own result. The target may be null and is passed on unchecked.
     */
    public static boolean castByMob(class_2960 spellId, @Nullable class_1309 caster, @Nullable class_1309 target) {
        if (caster == null) {
            return false;
        }
        SpellHandler handler = CAST_HANDLE.get(spellId);
        return handler instanceof MobCastHandler mobHandler
                && mobHandler.supportsMobCast()
                && mobHandler.castByMob(caster, target);
    }

    /**
     * Builds a fresh snapshot in registration order each call, so handlers registered later do not
     * appear in a set already returned.
     */
    public static Set<class_2960> getMobCastableSpells() {
        Set<class_2960> spells = new LinkedHashSet<>();
        for (Map.Entry<class_2960, SpellHandler> entry : CAST_HANDLE.entrySet()) {
            if (entry.getValue() instanceof MobCastHandler mobHandler && mobHandler.supportsMobCast()) {
                spells.add(entry.getKey());
            }
        }
        return Collections.unmodifiableSet(spells);
    }

    /**
     * Player-side entry point; targetId may be null when the cast has no chosen target.
     */
    public interface SpellHandler{
        void cast(class_3222 player, @Nullable UUID targetId);
    }

    public static final class_2960 DEFAULT_ICON =
            class_2960.method_60655("tmw", "textures/cast/unknown.png");


    /**
     * Registers one listener per call, so calling it twice would run the flame-soul loop twice
     * each tick.
     */
    public static void CastTickEvent()
    {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // FlamingSoulSkill.players holds the UUIDs currently under flame soul; the loop drains
            // health while the effect lasts and drops entries once it ends.
            if(!FlamingSoulSkill.players.isEmpty()) {
                // An explicit iterator is used so the current UUID can be removed with it.remove()
                // during the walk.
                Iterator<UUID> it = FlamingSoulSkill.players.iterator();
                while (it.hasNext()) {
                    UUID playerid = it.next();
                    // Players are looked up in the server's player list, whatever world they are
                    // in. A UUID that does not resolve to a server player here is removed below.
                    class_1657 p = server.method_3760().method_14602(playerid);
                    if (p instanceof class_3222 player) {
                        if (player.method_6059(tmwEffect.FLAMESUOL))
                        {
                            // -1L is passed to ReduceHealth when no last damage time has been
                            // recorded for this player yet.
                            long lastDamageTime = FlamingSoulSkill.lastDamageTimes.getOrDefault(playerid, -1L);
                            FlamingSoulSkill.ReduceHealth(player,lastDamageTime);
                        }
                        else
                        {
                            // When the effect has ended, the 800-tick (40 s) cooldown starts here.
                            // The boolean result is ignored: if a cooldown is already running, the
                            // player only gets the remaining-time message and no new cooldown is
                            // set.
                            CastCooldownManager.CanStart(player,FLAMESOUL_SKILL,800);
                            // The timing entry is removed together with the UUID, so the two
                            // collections stay in step.
                            FlamingSoulSkill.lastDamageTimes.remove(playerid);
                            it.remove();
                        }
                    } else {
                        FlamingSoulSkill.lastDamageTimes.remove(playerid);
                        it.remove();
                    }
                }
            }
        });
    }

    /**
     * Registers three listeners: damage immunity, the attack follow-up and disconnect cleanup.
     * Like the tick hooks, each call adds them again.
     */
    public static void registerEvents() {

        // Entities that are not class_3222 instances are never blocked here; returning false from
        // ALLOW_DAMAGE stops that damage.
        ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
            if (entity instanceof class_3222 player) {
                // 拥有焚神效果的玩家免疫此类伤害
                if (source.method_49708(class_8111.field_42345) &&
                        player.method_6059(tmwEffect.FLAMESUOL)) {
                    return false; // 取消伤害
                }
            }
            return true; // 允许其他伤害
        });

        // Any attacking player with FLAMESUOL calls method_5639(3.0F) on a class_1309 target, and
        // the callback returns field_5811 in every case.
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // 检查攻击者是否拥有焚神效果
            if (player.method_6059(tmwEffect.FLAMESUOL)) {
                // 检查被攻击者是否是生物
                if (entity instanceof class_1309 livingEntity) {
                    livingEntity.method_5639(3.0F);
                }
            }
            return class_1269.field_5811;
        });

        // Clears flame-soul state as soon as the player leaves, rather than waiting for the tick
        // loop to find an unresolved UUID.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            UUID playerId = handler.field_14140.method_5667();

            // 清理焚神相关数据
            FlamingSoulSkill.players.remove(playerId);
            FlamingSoulSkill.lastDamageTimes.remove(playerId);
        });
    }

}

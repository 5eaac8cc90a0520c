/*
 * Keeps a player's spell loadout: which spell id sits in each of three key slots, and the list of
 * spells unlocked so far. Both are held in concurrent containers so reads can run alongside
 * writes. Each mutating method changes the containers and then calls sync, which re-attaches this
 * instance under PLAYER_CAST_DATA. Both codecs rebuild through the private constructor, which
 * copies into the object's own containers, while the getters hand out read-only copies.
 */
package com.weldarex.component;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/**
 * 存储玩家在按键中绑定的数据
 * 使用并发容器保证线程安全
 */
public class PlayerCastData {//tmw_attach

    // 使用并发容器保证线程安全
    private final Map<KeyBindSlot, class_2960> bindings = new ConcurrentHashMap<>();
    private final List<class_2960> unlockedSpells = new CopyOnWriteArrayList<>();

    public enum KeyBindSlot {
        PRIMARY, SECONDARY, UTILITY
    }

    public static final class_2960 EMPTY_SPELL_ID = class_2960.method_60655("tmw", "empty");

    public static final Codec<PlayerCastData> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    Codec.unboundedMap(Codec.STRING.xmap(KeyBindSlot::valueOf, Enum::name), class_2960.field_25139).fieldOf("bindings").forGetter(data -> data.bindings),
                    Codec.list(class_2960.field_25139).fieldOf("unlocked").forGetter(data -> List.copyOf(data.unlockedSpells)) // 使用List.copyOf
            ).apply(instance, PlayerCastData::new)
    );

    public static final class_9139<class_9129, PlayerCastData> PACKET_CODEC =
            class_9139.method_56437(
                    (buf, value) -> {
                        buf.method_34063(value.bindings,
                                (b, slot) -> b.method_10817(slot),
                                (b, spell) -> buf.method_10812(spell)
                        );
                        buf.method_34062(value.unlockedSpells,
                                (b, spell) -> b.method_10812(spell)
                        );
                    },
                    buf -> {
                        Map<KeyBindSlot, class_2960> readMap = buf.method_34069(
                                ConcurrentHashMap::new,
                                b -> b.method_10818(KeyBindSlot.class),
                                b -> b.method_10810()
                        );
                        List<class_2960> readList = buf.method_34068(
                                ArrayList::new,
                                b -> b.method_10810()
                        );
                        return new PlayerCastData(readMap, readList);
                    }
            );

    // 绑定某个技能到指定按键
    public synchronized void bindSpell(class_3222 serverPlayer, KeyBindSlot slot, class_2960 spellId) {
        if (bindings.containsValue(spellId)) {
            // 当前技能已经绑定到其他的按键，需要解绑
            bindings.entrySet().removeIf(entry -> entry.getValue().equals(spellId));
            // put replaces whatever spell the slot held before.
            bindings.put(slot, spellId);
        } else {
            // 当前技能没有绑定其他按键，直接绑定到当前按键
            bindings.put(slot, spellId);
        }
        sync(serverPlayer);
    }

    // 解锁技能
    public boolean unlockSpell(class_3222 serverPlayer, class_2960 spellId) {
        if (!unlockedSpells.contains(spellId)) {
            unlockedSpells.add(spellId);
            sync(serverPlayer);
            return true;
        }
        return false;
    }

    // 锁定技能
    public boolean lockSpell(class_3222 serverPlayer, class_2960 spellId) {
        boolean removed = unlockedSpells.remove(spellId);
        if (removed) {
            // Slots that held the locked spell are removed rather than set to EMPTY_SPELL_ID, so
            // they are absent from getAllBindings afterwards.
            bindings.values().removeIf(id -> Objects.equals(id, spellId));
            sync(serverPlayer);
        }
        return removed;
    }

    public void sync(class_3222 serverPlayer) {
        if (serverPlayer != null) {
            serverPlayer.setAttached(tmwComponent.PLAYER_CAST_DATA, this);
        }
    }

    public List<class_2960> getUnlockedSpells() {
        return List.copyOf(unlockedSpells);
    }

    public Map<KeyBindSlot, class_2960> getAllBindings() {
        // 以枚举类型创建，绑定为空时也能复制
        EnumMap<KeyBindSlot, class_2960> copy = new EnumMap<>(KeyBindSlot.class);
        copy.putAll(bindings);
        return Collections.unmodifiableMap(copy);
    }

    private PlayerCastData(Map<KeyBindSlot, class_2960> bindings, List<class_2960> spell) {
        this.bindings.putAll(bindings);
        // Decoded data keeps exactly the stored bindings; the default PRIMARY entry from the
        // public constructor is not added here.
        this.unlockedSpells.addAll(spell);
    }

    public PlayerCastData() {
        // A fresh loadout has only PRIMARY, bound to EMPTY_SPELL_ID, and no unlocked spells.
        this.bindings.put(KeyBindSlot.PRIMARY, EMPTY_SPELL_ID);
    }
}

/*
 * Defines a hostile melee mob that also casts spells. On construction it rolls five mana pools and
 * 3 to 5 distinct spells from a fixed pool. On server-side initialization it may get a randomized
 * sword from the LING_SWORD item tag. SwordCultivatorCastGoal calls castRandomOwnedSpell, which
 * picks among the owned spells while holding shield spells to a 200-tick cooldown. The owned
 * spells are saved to and restored from NBT, and on loot drop one of them may yield its item from
 * SPELL_JADE_SLIPS. Natural spawns are capped per chunk and by nearby cultivators.
 */
package com.weldarex.entity.LivingEntity.SwordCultivator;

import com.weldarex.Cast.CastList;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;
import com.weldarex.tags.tmwItemTags;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.minecraft.class_1266;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1322;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1379;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1569;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2183;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_7923;
import net.minecraft.class_9274;
import net.minecraft.class_9285;
import net.minecraft.class_9334;

import org.jetbrains.annotations.Nullable;

/**
 * 剑修：在野外生成，持有法宝灵剑近战攻击，同时每隔几秒随机释放自己掌握的法术。
 * 死亡时按概率掉落对应技能玉简。
 */
public class SwordCultivatorEntity extends class_1588 {
    /**
     * The owned spell ids are written under this key as a list of strings, and reads and writes
     * must use the same key.
     */
    private static final String OWNED_SPELLS_KEY = "OwnedSpells";
    /**
     * It is package-private so that SwordCultivatorCastGoal starts its countdown from the same
     * value.
     */
    static final int CAST_INTERVAL_TICKS = 60;

    // 剑修技能池
    private static final List<class_2960> CASTABLE_SPELL_POOL = List.of(
            CastList.FIREBALL_SKILL,
            CastList.VINEWHIP_SKILL,
            CastList.ICESPICKE_SKILL,
            CastList.FLYINGSWORD_SKILL,
            CastList.HUAROUZHANG_ART,
            CastList.FROSTBLAST_ART,
            CastList.RAINCURTAIN_ART,
            CastList.FLAMEBURST_SKILL,
            CastList.FLAMEBREATH_SKILL,
            CastList.MANABURST_SKILL,
            CastList.MAGNETICPILLAR_SKILL,
            CastList.METALMANAPROTECT_SKILL,
            CastList.WOODENMANAPROTECT_SKILL,
            CastList.FIREMANAPROTECT_SKILL,
            CastList.WATERMANAPROTECT_SKILL,
            CastList.EARTHPROTECTION_SKILL,
            CastList.VITALISSCRIPTURE_ART,
            CastList.SHOUYIN_ART,
            CastList.WIND_STYLE_ART,
            CastList.FIRE_STYLE_ART,
            CastList.EARTH_STYLE_ART,
            CastList.WOODEN_STYLE_ART,
            CastList.LIGHTNING_STYLE_ART,
            CastList.SPRINGBREEZE_ART,
            CastList.ITEMRIDING_SKILL
    );

    /**
     * Owned spells in this set are left out of the cast candidates until
     * SHIELD_REUSE_INTERVAL_TICKS of world time have passed since the last successful shield cast.
     */
    private static final Set<class_2960> SHIELD_SPELLS = Set.of(
            CastList.METALMANAPROTECT_SKILL,
            CastList.WOODENMANAPROTECT_SKILL,
            CastList.FIREMANAPROTECT_SKILL,
            CastList.WATERMANAPROTECT_SKILL,
            CastList.EARTHPROTECTION_SKILL
    );
    /**
     * This interval is compared with the server world time in castRandomOwnedSpell.
     */
    private static final long SHIELD_REUSE_INTERVAL_TICKS = 200L;

    /**
     * rollRandomSpells fills this list in the constructor, and method_5749 replaces it when saved
     * data holds the key. The casting and loot code read it.
     */
    private final List<class_2960> ownedSpells = new ArrayList<>();
    /**
     * It starts one interval in the past so the first check passes: at world time 0, 0 - (-200) =
     * 200, which meets the 200 threshold. It is not written to NBT, so a reloaded entity can use a
     * shield again at once.
     */
    private long lastShieldCastTick = -SHIELD_REUSE_INTERVAL_TICKS;

    // 技能 -> 玉简映射（死亡时按概率掉落）
    private static final Map<class_2960, class_1792> SPELL_JADE_SLIPS = Map.ofEntries(
            Map.entry(CastList.FIREBALL_SKILL, tmwItems.LEARN_FIREBALLSKILL),
            Map.entry(CastList.VINEWHIP_SKILL, tmwItems.LEARN_VINEWHIPSKILL),
            Map.entry(CastList.ICESPICKE_SKILL, tmwItems.LEARN_ICESPICKE_SKILL),
            Map.entry(CastList.METALMANAPROTECT_SKILL, tmwItems.LEARN_METALMANAPROTECT_SKILL),
            Map.entry(CastList.FLYINGSWORD_SKILL, tmwItems.LEARN_FLYINGSWORDSKILL),
            Map.entry(CastList.HUAROUZHANG_ART, tmwItems.LEARN_HUAROUZHANG_ART),
            Map.entry(CastList.FROSTBLAST_ART, tmwItems.LEARN_FROSTBLAST_ART),
            Map.entry(CastList.RAINCURTAIN_ART, tmwItems.LEARN_RAINCURTAIN_ART),
            Map.entry(CastList.FLAMEBURST_SKILL, tmwItems.LEARN_FLAMEBURST_SKILL),
            Map.entry(CastList.MANABURST_SKILL, tmwItems.LEARN_MANABURST_SKILL),
            Map.entry(CastList.FLAMEBREATH_SKILL, tmwItems.LEARN_FLAMEBREATH_SKILL),
            Map.entry(CastList.MAGNETICPILLAR_SKILL, tmwItems.LEARN_MAGNETICPILLAR_SKILL),
            Map.entry(CastList.WIND_STYLE_ART, tmwItems.LEARN_WIND_STYLE_ART),
            Map.entry(CastList.FIRE_STYLE_ART, tmwItems.LEARN_FIRE_STYLE_ART),
            Map.entry(CastList.EARTH_STYLE_ART, tmwItems.LEARN_EARTH_STYLE_ART),
            Map.entry(CastList.WOODEN_STYLE_ART, tmwItems.LEARN_WOODEN_STYLE_ART),
            Map.entry(CastList.LIGHTNING_STYLE_ART, tmwItems.LEARN_LIGHTNING_STYLE_ART),
            Map.entry(CastList.VITALISSCRIPTURE_ART, tmwItems.LEARN_VITALISSCRIPTUREART),
            Map.entry(CastList.SHOUYIN_ART, tmwItems.LEARN_SHOUYIN_ART),
            Map.entry(CastList.SPRINGBREEZE_ART, tmwItems.LEARN_SPRINGBREEZEART),
            Map.entry(CastList.WOODENMANAPROTECT_SKILL, tmwItems.LEARN_WOODENMANAPROTECT_SKILL),
            Map.entry(CastList.FIREMANAPROTECT_SKILL, tmwItems.LEARN_FIREMANAPROTECT_SKILL),
            Map.entry(CastList.WATERMANAPROTECT_SKILL, tmwItems.LEARN_WATERMANAPROTECT_SKILL),
            Map.entry(CastList.EARTHPROTECTION_SKILL, tmwItems.LEARN_EARTHPROTECTION_SKILL),
            Map.entry(CastList.LIANHUA_SKILL, tmwItems.LEARN_LIANHUAART),
            Map.entry(CastList.ITEMRIDING_SKILL, tmwItems.LEARN_ITEMRIDING_SKILL),
            Map.entry(CastList.FIREADDFURNACE_ART, tmwItems.LEARN_FIREADDFURNACE_ART),
            Map.entry(CastList.SUMMONWOODSPIRIT_SKILL, tmwItems.LEARN_SUMMONWOODSPIRIT_SKILL)
    );

    /**
     * Only the natural spawn check uses this value: a chunk that already holds 2 living
     * cultivators rejects further spawns.
     */
    private static final int MAX_ENTITIES_PER_CHUNK = 2;

    public SwordCultivatorEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
        this.method_5971();
        // Mana data and spells are rolled from the entity's own random, mana first. Loading saved
        // data later may overwrite the spells.
        EntityManaData manaData = createRandomManaData(this.field_5974);
        this.setAttached(tmwComponent.ENTITY_MANA_DATA, manaData);
        rollRandomSpells(this.field_5974);
    }

    @Override
    protected void method_5959() {
        // Lower numbers win conflicts. Swimming comes first, then the melee chase at speed 1.1,
        // then the cast goal, and wandering and looking around come last.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(2, new class_1366(this, 1.1, false));
        this.field_6201.method_6277(3, new SwordCultivatorCastGoal(this));
        this.field_6201.method_6277(7, new class_1379(this, 0.9));
        this.field_6201.method_6277(8, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(9, new class_1376(this));
        this.field_6185.method_6277(1, new class_1399(this, new Class[0]));
        // Besides fighting back, the cultivator targets any monster mob with less current health
        // than itself. For example, at 80 health it targets a monster at 60 but not one at 100.
        // The true flag requires the target to be visible.
        this.field_6185.method_6277(3, new class_1400<>(this, class_1308.class, true,
                target -> target instanceof class_1569 && target.method_6032() < this.method_6032()));
    }

    public static class_5132.class_5133 createSwordCultivatorAttributes() {
        // The builder starts from the hostile mob defaults and sets 100 health, 0.35 movement
        // speed, 16 attack damage, 10 armor and a 60-block follow range.
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 100.0)
                .method_26868(class_5134.field_23719, 0.35)
                .method_26868(class_5134.field_23721, 16.0)
                .method_26868(class_5134.field_23724, 10.0)
                .method_26868(class_5134.field_23717, 60.0);
    }

    // ── 五灵根随机 ──

    private static EntityManaData createRandomManaData(class_5819 random) {
        // Each pool maximum is 200 plus nextInt(1001), so it lies between 200 and 1200 inclusive.
        // For example, a roll of 350 gives 550.
        int maxWooden = 200 + random.method_43048(1001);
        int maxFire = 200 + random.method_43048(1001);
        int maxEarth = 200 + random.method_43048(1001);
        int maxMetal = 200 + random.method_43048(1001);
        int maxWater = 200 + random.method_43048(1001);
        // Each rolled value fills both arguments of its pair. The third argument is 1 to 3, from 1
        // plus nextInt(3).
        return new EntityManaData(5, 0, 1 + random.method_43048(3),
                maxWooden, maxWooden, maxFire, maxFire,
                maxEarth, maxEarth, maxMetal, maxMetal,
                maxWater, maxWater);
    }

    // ── 随机法术池 ──

    private void rollRandomSpells(class_5819 random) {
        // Clearing first keeps a second roll from stacking onto the earlier spells.
        ownedSpells.clear();
        int count = 3 + random.method_43048(3); // 3~5 个法术
        List<class_2960> pool = new ArrayList<>(CASTABLE_SPELL_POOL);
        // A copy is shuffled with a java.util.Random seeded from the entity's random, so the
        // result follows that random source and the shared pool stays untouched. Taking from the
        // end avoids shifting the list. The pool holds 25 distinct ids, so 3 to 5 picks never
        // repeat and the isEmpty guard never ends the loop early.
        Collections.shuffle(pool, new Random(random.method_43055()));
        for (int i = 0; i < count && !pool.isEmpty(); i++) {
            ownedSpells.add(pool.remove(pool.size() - 1));
        }
    }

    /**
     * Returns the attached mana data. When none is present it creates and attaches a fresh random
     * one, so callers never get null.
     */
    private EntityManaData ensureManaData() {
        EntityManaData data = this.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (data == null) {
            data = createRandomManaData(this.field_5974);
            this.setAttached(tmwComponent.ENTITY_MANA_DATA, data);
        }
        return data;
    }

    /**
     * Counts living cultivators whose chunk is exactly chunkPos. The box spans the chunk columns
     * from the world bottom through the full height and reaches one block past the end
     * coordinates, so the chunk test drops entities from neighbouring chunks that overlap the
     * edge.
     */
    private static int countInChunk(class_3218 world, class_1923 chunkPos) {
        int minY = world.method_31607();
        class_238 box = new class_238(chunkPos.method_8326(), minY, chunkPos.method_8328(),
                chunkPos.method_8327() + 1, minY + world.method_31605(), chunkPos.method_8329() + 1);
        return world.method_8390(SwordCultivatorEntity.class, box,
                entity -> entity.method_5805() && entity.method_31476().equals(chunkPos)).size();
    }

    public static boolean canSwordCultivatorSpawn(
            class_1299<? extends class_1588> type, class_1936 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        // The base hostile spawn rules must pass first. The limits below apply only on a server
        // world and for every spawn reason except the one excluded.
        if (!class_1588.method_20681(type, world, spawnReason, pos, random)) {
            return false;
        }

        // 检查区块内数量上限
        if (world instanceof class_3218 serverWorld && spawnReason != class_3730.field_16462) {
            class_1923 chunkPos = new class_1923(pos);
            if (countInChunk(serverWorld, chunkPos) >= MAX_ENTITIES_PER_CHUNK) {
                return false;
            }

            // The box around the block grows by 30 in every direction, making a 61-block cube, and
            // any living cultivator inside it blocks the spawn.
            class_238 box = new class_238(pos).method_1014(30.0);
            if (!serverWorld.method_8390(SwordCultivatorEntity.class, box, entity -> entity.method_5805()).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public class_1315 method_5943(
            class_5425 world,
            class_1266 difficulty,
            class_3730 spawnReason,
            @Nullable class_1315 entityData) {
        class_1315 result = super.method_5943(world, difficulty, spawnReason, entityData);
        // Only the server equips a sword. When the LING_SWORD tag is empty, nothing is equipped
        // and the drop chance is left as it was.
        if (!world.method_8608()) {
            class_1799 sword = createRandomLingSword(this.field_5974);
            if (!sword.method_7960()) {
                this.method_5673(class_1304.field_6173, sword);
                // This gives the held sword a 0.25 chance to drop.
                this.method_5946(class_1304.field_6173, 0.25f);
            }
        }
        return result;
    }

    public static class_1799 createRandomLingSword(class_5819 random) {
        // Picks one item uniformly from all registry entries in the LING_SWORD tag, and returns
        // the empty stack when the tag has no entries.
        List<class_6880<class_1792>> entries = new ArrayList<>();
        class_7923.field_41178.method_40286(tmwItemTags.LING_SWORD)
                .forEach(entries::add);
        if (entries.isEmpty()) {
            return class_1799.field_8037;
        }
        class_1799 stack = new class_1799(entries.get(random.method_43048(entries.size())).comp_349());
        // Damage is 10 plus nextFloat times 30, which lies in [10, 40). Speed is -1.5 plus
        // nextFloat times 4, which lies in [-1.5, 2.5). A float of 0.5 gives 25 damage and 0.5
        // speed.
        double attackDamage = 10.0 + random.method_43057() * 30.0;
        double attackSpeed = -1.5 + random.method_43057() * 4.0;
        // Both modifiers add flat amounts to attack damage and attack speed for whoever holds the
        // sword in the main hand.
        class_9285 modifiers =
                new class_9285(
                        List.of(
                                new class_9285.class_9287(
                                        class_5134.field_23721,
                                        new class_1322(
                                                class_2960.method_60655("tmw", "sword_cultivator_damage"),
                                                attackDamage,
                                                class_1322.class_1323.field_6328),
                                        class_9274.field_49217),
                                new class_9285.class_9287(
                                        class_5134.field_23723,
                                        new class_1322(
                                                class_2960.method_60655("tmw", "sword_cultivator_speed"),
                                                attackSpeed,
                                                class_1322.class_1323.field_6328),
                                        class_9274.field_49217)
                        ), true);
        // Setting this component replaces the item's own attribute modifiers with these two.
        stack.method_57379(class_9334.field_49636, modifiers);
        // Maximum durability ranges from 200 to 2000 inclusive.
        stack.method_57379(class_9334.field_50072, 200 + random.method_43048(1801));
        return stack;
    }

    // ── 法术释放 ──

    public List<class_2960> getOwnedSpells() {
        // This is a read-only view over the live list, so it shows later rolls or loads.
        return Collections.unmodifiableList(ownedSpells);
    }

    public void castRandomOwnedSpell(@Nullable class_1309 target) {
        // Spells are cast only on a server world and only when at least one is owned.
        if (ownedSpells.isEmpty() || !(this.method_37908() instanceof class_3218 serverWorld)) {
            return;
        }
        // The result is unused; the call only makes sure mana data is attached before a spell
        // runs.
        ensureManaData();
        // For example, a shield cast at world time 1000 keeps shields out of the candidates until
        // time 1200.
        boolean shieldReady = serverWorld.method_8510() - lastShieldCastTick >= SHIELD_REUSE_INTERVAL_TICKS;
        List<class_2960> candidates = new ArrayList<>();
        for (class_2960 id : ownedSpells) {
            if (!shieldReady && SHIELD_SPELLS.contains(id)) {
                continue;
            }
            candidates.add(id);
        }
        // The list is empty when every owned spell is a shield and the cooldown is running, and
        // then nothing is cast.
        if (candidates.isEmpty()) {
            return;
        }
        // The pick is uniform, so while shields are excluded the remaining spells share the odds.
        class_2960 spellId = candidates.get(this.field_5974.method_43048(candidates.size()));
        if (target != null) {
            // The entity turns its eyes toward the target's position before casting. With no
            // target, the cast still runs with the current facing.
            this.method_5702(class_2183.class_2184.field_9851, target.method_19538());
        }
        this.method_6104(class_1268.field_5808);
        boolean success = CastList.castByMob(spellId, this, target);
        // Only a successful shield cast starts the cooldown, so a failed one can be tried again on
        // the next cast.
        if (success && SHIELD_SPELLS.contains(spellId)) {
            lastShieldCastTick = serverWorld.method_8510();
        }
    }

    @Override
    protected void method_16077(class_1282 damageSource, boolean causedByPlayer) {
        super.method_16077(damageSource, causedByPlayer);
        // 10% 概率掉落随机技能的玉简
        if (!ownedSpells.isEmpty() && this.field_5974.method_43057() < 0.10f) {
            class_2960 spellId = ownedSpells.get(this.field_5974.method_43048(ownedSpells.size()));
            // An id with no entry in the map, such as one loaded from saved data, drops nothing.
            class_1792 slip = SPELL_JADE_SLIPS.get(spellId);
            if (slip != null) {
                this.method_5775(new class_1799(slip));
            }
        }
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Ids are stored in their string form, in list order.
        class_2499 list = new class_2499();
        for (class_2960 spellId : ownedSpells) {
            list.add(class_2519.method_23256(spellId.toString()));
        }
        nbt.method_10566(OWNED_SPELLS_KEY, list);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // When the key is absent, the spells rolled in the constructor are kept.
        if (nbt.method_10545(OWNED_SPELLS_KEY)) {
            ownedSpells.clear();
            // 8 = 字符串标签类型
            class_2499 list = nbt.method_10554(OWNED_SPELLS_KEY, 8);
            for (int i = 0; i < list.size(); i++) {
                // A string that does not parse as an identifier gives null and is skipped, so one
                // bad entry does not drop the rest.
                class_2960 spellId = class_2960.method_12829(list.method_10608(i));
                if (spellId != null) {
                    ownedSpells.add(spellId);
                }
            }
        }
    }
}

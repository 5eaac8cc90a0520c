/*
 * Holds the behavior shared by the element main cultivations. Each subclass fixes an attack type,
 * a mana slot index (0 wooden, 1 fire, 2 earth, 3 metal, 4 water) and a status effect. Equipping
 * applies that effect with an amplifier of level minus one. The static tick method takes that
 * amplifier, turns it back into a level, regenerates the bound mana slot and, for class_3222
 * players, adds cultivation progress. While a cultivation is equipped, MainCultivationList routes
 * spell costs, outgoing damage and incoming damage through the instance methods, each scaled by
 * level through the static percent helpers.
 */
package com.weldarex.Cast.mainCultivation;

import com.weldarex.Cast.CastList;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.PlayerCastData;
import com.weldarex.component.PlayerMainCultivationData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.armor.AttackType;
import com.weldarex.network.packets.MainCultivationBreakthroughPacketS2C;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_6880;

public abstract class ElementMainCultivation implements MainCultivationHandler {
    /**
     * The mana cost cut for the bound slot is 20% at level 1 and rises 10 per level, capped at
     * 60%, which level 5 reaches.
     */
    public static final int BASE_REDUCTION_PERCENT = 20;
    public static final int STEP_REDUCTION_PERCENT = 10;
    public static final int MAX_REDUCTION_PERCENT = 60;
    /**
     * Caps the mana regained per tick call; getRegenAmount reaches this cap at level 5.
     */
    public static final int MAX_EXTRA_REGEN = 3;
    /**
     * Serves both as the outgoing bonus and as the incoming cut for matching damage: 10% at level
     * 1, plus 10 per level, capped at 100% from level 10.
     */
    public static final int BASE_DAMAGE_BONUS_PERCENT = 10;
    public static final int STEP_DAMAGE_BONUS_PERCENT = 10;
    public static final int MAX_DAMAGE_BONUS_PERCENT = 100;
    public static final int UNLOCK_SPELL_LEVEL = 2;
    /**
     * These spells are tried on each onLevelUp at or above UNLOCK_SPELL_LEVEL; spells already
     * unlocked are left out of the message count.
     */
    public static final List<class_2960> LEVEL_UNLOCK_SPELLS = List.of(
            CastList.LIANHUA_SKILL,
            CastList.MIXMANA_SKILL1
    );
    /** 功法 buff 持续时间（-1 为无限）。 */
    public static final int EFFECT_DURATION = -1;

    private final AttackType attackType;
    /**
     * Slot in the five-entry cost and mana order that this cultivation reduces and regenerates; it
     * must be 0 to 4 because tick writes it into a five-element array.
     */
    private final int manaIndex;
    /**
     * Effect applied on equip and removed on unequip.
     */
    private final class_6880<class_1291> effect;

    protected ElementMainCultivation(AttackType attackType, int manaIndex, class_6880<class_1291> effect) {
        this.attackType = attackType;
        this.manaIndex = manaIndex;
        this.effect = effect;
    }

    public AttackType getAttackType() {
        return attackType;
    }

    public int getManaIndex() {
        return manaIndex;
    }

    public class_6880<class_1291> getEffect() {
        return effect;
    }

    @Override
    public boolean equip(class_1309 owner, int level) {
        // Nothing is applied and false is returned when there is no owner or when method_8608 on
        // its world is true.
        if (owner == null || owner.method_37908().method_8608()) {
            return false;
        }
        // Level 1 or below gives amplifier 0 and level 3 gives 2; tick adds one back to recover
        // the level.
        int amplifier = Math.max(0, Math.max(1, level) - 1);
        owner.method_6092(new class_1293(effect, EFFECT_DURATION, amplifier, false, false, true));
        return true;
    }

    @Override
    public boolean unequip(class_1309 owner) {
        if (owner == null || owner.method_37908().method_8608()) {
            return false;
        }
        // Removes only this cultivation's effect, behind the same world guard as equip.
        owner.method_6016(effect);
        return true;
    }

    @Override
    public List<Integer> modifyManaCost(List<Integer> baseCosts, class_1309 owner, int level) {
        // Lists shorter than five come back untouched; MainCultivationList normalizes costs to
        // five entries before calling, so this case only arises from direct calls.
        if (baseCosts == null || baseCosts.size() < 5) {
            return baseCosts;
        }
        int percent = getReductionPercent(level);
        List<Integer> adjusted = new ArrayList<>(5);
        // Copies all five slots, clamping null or negative entries to 0, and reduces only the
        // manaIndex slot. At level 3 the cut is 40%, so a cost of 7 becomes round(7 * 60 / 100.0)
        // = 4.
        for (int i = 0; i < 5; i++) {
            int cost = getCost(baseCosts, i);
            adjusted.add(i == manaIndex ? reduceCost(cost, percent) : cost);
        }
        return adjusted;
    }

    @Override
    public float modifyDamage(float baseDamage, class_1282 source, class_1309 owner, int level) {
        // Only damage whose source matches this attack type is scaled; zero, negative or
        // sourceless damage passes through unchanged.
        if (baseDamage <= 0.0F || source == null || !attackType.matches(source)) {
            return baseDamage;
        }
        int percent = getDamageBonusPercent(level);
        // Level 3 gives a 30% bonus, so 10 damage becomes 13.
        return baseDamage * (1.0F + percent / 100.0F);
    }

    @Override
    public float modifyDamageTaken(float baseDamage, class_1282 source, class_1309 owner, int level) {
        if (baseDamage <= 0.0F || source == null || !attackType.matches(source)) {
            return baseDamage;
        }
        int percent = getDamageBonusPercent(level);
        // Uses the same percent as the bonus, so at level 3 incoming damage of 10 becomes 7, and
        // from level 10 the 100% cap brings matching damage to 0.
        return baseDamage * (1.0F - percent / 100.0F);
    }

    @Override
    public void onLevelUp(class_3222 player, int level) {
        // Levels below 2 unlock nothing, and a player without cast data is skipped as well.
        if (player == null || level < UNLOCK_SPELL_LEVEL) {
            return;
        }
        PlayerCastData castData = player.getAttached(tmwComponent.PLAYER_CAST_DATA);
        if (castData == null) {
            return;
        }
        int unlocked = 0;
        for (class_2960 spellId : LEVEL_UNLOCK_SPELLS) {
            // Counts only the calls that return true, so the message gives the number of spells
            // actually unlocked and is skipped when that number is zero.
            if (castData.unlockSpell(player, spellId)) {
                unlocked++;
            }
        }
        if (unlocked <= 0) {
            return;
        }
        // Sends a translatable message that names this cultivation and gives the unlock count.
        player.method_7353(
                class_2561.method_43469(
                        "tmw.maincultivation.unlock_spells",
                        MainCultivationList.getMainCultivationName(getMainCultivationId()),
                        unlocked
                ).method_27692(class_124.field_1060),
                false
        );
    }

    public static void tick(class_1309 entity, int amplifier, class_2960 cultivationId, int manaIndex) {
        // Stops on a missing entity, when method_8608 on its world is true, or when method_5805 is
        // false.
        if (entity == null || entity.method_37908().method_8608() || !entity.method_5805()) {
            return;
        }
        // Having the effect is not enough: regen happens only while cultivationId is the owner's
        // equipped ID.
        if (!isEquipped(entity, cultivationId)) {
            return;
        }
        EntityManaData mana = entity.getAttached(tmwComponent.ENTITY_MANA_DATA);
        if (mana == null) {
            return;
        }
        // Skips slots with no capacity and slots that are already full, so progress is only earned
        // while the slot has room.
        if (getMaxMana(mana, manaIndex) <= 0) {
            return;
        }
        if (getMana(mana, manaIndex) >= getMaxMana(mana, manaIndex)) {
            return;
        }
        // Turns the amplifier back into a level: amplifier 2 means level 3, which regenerates 2
        // mana.
        int level = Math.max(1, amplifier + 1);
        int gain = getRegenAmount(level);
        if (gain <= 0) {
            return;
        }
        // Only the bound slot receives the gain; the other four entries stay 0.
        int[] add = new int[5];
        add[manaIndex] = gain;
        mana.addMutipleMana(add[0], add[1], add[2], add[3], add[4], entity);
        // 同样的增益计入修炼度；突破时解锁法术、按新等级重新装备并通知附近玩家
        if (entity instanceof class_3222 player) {
            PlayerMainCultivationData.ProgressResult result = PlayerMainCultivationData.of(player).addProgress(player, cultivationId, gain);
            if (result.leveledUp()) {
                MainCultivationList.onLevelUp(cultivationId, player, result.level());
                // Equipping again at result.level() reapplies the effect with the new amplifier,
                // so later tick calls use the higher regen.
                MainCultivationList.equip(cultivationId, player, result.level());
                MainCultivationBreakthroughPacketS2C.sendToNearby(player.method_51469(), player.method_19538(), 64.0);
            }
        }
    }

    public static boolean isEquipped(class_1309 owner, class_2960 cultivationId) {
        if (owner == null || cultivationId == null) {
            return false;
        }
        // Reads the attached cultivation data; owners without it count as not equipped.
        PlayerMainCultivationData data = owner.getAttached(tmwComponent.PLAYER_MAIN_CULTIVATION_DATA);
        return data != null && cultivationId.equals(data.getEquipped());
    }

    public static int getReductionPercent(int level) {
        // Levels below 1 count as level 1; level 4 gives 20 + 3 * 10 = 50.
        int effectiveLevel = Math.max(1, level);
        int percent = BASE_REDUCTION_PERCENT + (effectiveLevel - 1) * STEP_REDUCTION_PERCENT;
        return Math.min(percent, MAX_REDUCTION_PERCENT);
    }

    public static int getRegenAmount(int level) {
        int effectiveLevel = Math.max(1, level);
        // Integer division raises the amount every two levels: levels 1 and 2 give 1, levels 3 and
        // 4 give 2, and level 5 and above give 3.
        return Math.min(1 + (effectiveLevel - 1) / 2, MAX_EXTRA_REGEN);
    }

    public static int getDamageBonusPercent(int level) {
        int effectiveLevel = Math.max(1, level);
        // Level 5 gives 10 + 4 * 10 = 50.
        int percent = BASE_DAMAGE_BONUS_PERCENT + (effectiveLevel - 1) * STEP_DAMAGE_BONUS_PERCENT;
        return Math.min(percent, MAX_DAMAGE_BONUS_PERCENT);
    }

    private static int getMana(EntityManaData mana, int index) {
        // Index 0 and any index outside 1 to 4 read the wooden pool.
        return switch (index) {
            case 1 -> mana.getfire_mana();
            case 2 -> mana.getearth_mana();
            case 3 -> mana.getmetal_mana();
            case 4 -> mana.getwater_mana();
            default -> mana.getwooden_mana();
        };
    }

    private static int getMaxMana(EntityManaData mana, int index) {
        // Uses the same index mapping as getMana, so current and maximum always refer to the same
        // pool.
        return switch (index) {
            case 1 -> mana.getmaxfire_mana();
            case 2 -> mana.getmaxearth_mana();
            case 3 -> mana.getmaxmetal_mana();
            case 4 -> mana.getmaxwater_mana();
            default -> mana.getmaxwooden_mana();
        };
    }

    private static int reduceCost(int base, int percent) {
        // Free and negative costs become 0, while any positive cost stays at least 1; a cost of 1
        // at 60% off rounds to 0 and is raised back to 1.
        if (base <= 0) {
            return 0;
        }
        // Clamping to 0..MAX_REDUCTION_PERCENT means a cost is never raised and never cut by more
        // than 60%.
        int clampedPercent = Math.max(0, Math.min(percent, MAX_REDUCTION_PERCENT));
        return Math.max(1, (int) Math.round(base * (100 - clampedPercent) / 100.0));
    }

    private static int getCost(List<Integer> costs, int index) {
        // Missing, null and negative entries all read as 0.
        Integer value = (index < 0 || index >= costs.size()) ? null : costs.get(index);
        return value == null ? 0 : Math.max(0, value);
    }
}

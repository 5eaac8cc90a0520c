/*
 * Abstract base for single-item talismans that teach a spell through repeated use on the server.
 * Each use by the stack's owner runs the subclass's HowToLearn check, which may spend mana. A
 * successful check adds a random gain, scaled by the karma learning multiplier, to the
 * LEARN_PROCESS value stored on the stack. An attempt that succeeds or spends any mana may also
 * take one or two years of player age. When progress reaches 1, method_7861 unlocks the spell from
 * GetCastId in the player's cast data, removes one item, and plays particles and a sound.
 */
package com.weldarex.item.JadeTalisman;

import com.weldarex.component.EntityKarmaData;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.ItemMaterAndManaData;
import com.weldarex.component.PlayerCastData;
import com.weldarex.component.tmwComponent;
import com.weldarex.player.PlayerAgeHandler;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

public abstract class Learn extends class_1792 {

    /**
     * If one attempt spends at least this much mana, it costs HIGH_COST_AGE years; any smaller
     * amount costs LOW_COST_AGE.
     */
    public static final int HIGH_COST_MANA_THRESHOLD = 2;
    public static final int LOW_COST_AGE = 1;
    public static final int HIGH_COST_AGE = 2;

    public Learn(class_1792.class_1793 settings) {
        // Limits the stack to one item and gives new stacks a LEARN_PROCESS of 0, so the tooltip
        // and the use handler start from an empty bar.
        super(settings.method_7889(1).method_57349(tmwComponent.LEARN_PROCESS, 0f));
    }

    //进度条
    private void sendProgressBar(class_1657 player, float progress) {
        // The bar has 20 cells. For progress 0.25, filledBars is 5 and the text reads 25%; the bar
        // is sent to the action bar rather than to chat.
        int totalBars = 20;
        int filledBars = (int) (progress * totalBars);

        class_2561 progressBar = class_2561.method_43470("[")
                .method_10852(class_2561.method_43470("|".repeat(filledBars)).method_27692(class_124.field_1075))
                .method_10852(class_2561.method_43470("] " + (int)(progress*100) + "%"));

        player.method_7353(progressBar, true);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Learning only happens on the server, and only when ItemMaterAndManaData.checkItemMaster
        // accepts the user for this stack; otherwise control falls through to the pass result at
        // the end.
        if (!world.method_8608() && ItemMaterAndManaData.checkItemMaster(stack.method_7972(),user)) {
            float x = 0f;
            float process = 0f;
            // Shows the stored progress before the attempt, so the player sees where it starts.
            if (stack.method_57826(tmwComponent.LEARN_PROCESS)) {
                process = stack.method_57824(tmwComponent.LEARN_PROCESS);
                sendProgressBar(user,process);
            }
            // A stack already at full progress completes without calling HowToLearn, so no mana or
            // age is spent.
            if (process >= 1f) {
                this.method_7861(stack,world,user);
                return class_1271.method_22427(stack);
            }

            // HowToLearn deducts mana itself, so the total is sampled before and after it; the
            // difference, clamped at zero, is the mana this attempt actually spent.
            int manaBefore = getTotalMana(user);
            boolean learnSucceeded = HowToLearn(user);
            int manaSpent = Math.max(0, manaBefore - getTotalMana(user));

            // A failed attempt that still drained mana costs age too; only server players are
            // charged.
            if ((learnSucceeded || manaSpent > 0) && user instanceof class_3222 player) {
                // When the age cost ends the attempt, the method returns here and no progress gain
                // is saved, even if the learning check succeeded.
                if (consumeAgeForLearn(player, manaSpent)) {
                    return class_1271.method_22431(stack);
                }
            }

            if (learnSucceeded) {
                class_5819 random = world.method_8409();
                x = plusX();
                // nextFloat lies in [0, 1), so the gain lies in [x, x + 1) before the karma
                // multiplier; a user that is not a server player passes null as the player
                // argument.
                float randomValue = Math.max(0f + x, x + random.method_43057());
                randomValue *= (float) EntityKarmaData.getLearningMultiplier(
                        user instanceof class_3222 sp ? sp : null);
                // 使用 actionbar 显示结果
                user.method_7353(
                        class_2561.method_43469("tmw.item.learnprocess.message", randomValue),
                        true
                );
                // Worked example: stored progress 0.4, gain 0.3 and multiplier 1 give 0.7, which
                // is saved. A gain of 0.7 gives 1.1, which is clamped to 1 and finishes the
                // talisman at once.
                float learnResult = Math.min(1f, randomValue + process);
                sendProgressBar(user,learnResult);
                if (learnResult >= 1f) {
                    this.method_7861(stack,world,user);
                    return class_1271.method_22427(stack);
                }
                // Partial progress plays the sound at pitch 0.1; completion in method_7861 plays
                // it at pitch 1.
                user.method_17356(class_3417.field_14709, class_3419.field_15248, 1f, 0.1f);
                stack.method_57379(tmwComponent.LEARN_PROCESS,learnResult);
                return class_1271.method_22431(stack);
            }
        }
        // Reached on the client, for a non-owner, or when HowToLearn fails without the age cost
        // ending the attempt.
        return class_1271.method_22430(stack);
    }

    @Override
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        // Puts the rest of the stack back in the hand that held it.
        if (!world.method_8608() && user instanceof class_3222 player) {
            // The spell from GetCastId is granted before the item is consumed.
            unlockContent(player,GetCastId());
            // Identity comparison: the off hand is chosen only when it holds this exact stack
            // object; in every other case the stack is written back to the main hand.
            class_1268 hand = player.method_5998(class_1268.field_5810) == stack ? class_1268.field_5810 : class_1268.field_5808;
            stack.method_7934(1);
            player.method_6122(hand, stack);

            //添加粒子效果和音效
            class_3218 worlds = (class_3218) world;
            class_243 pos = player.method_19538();
            // Spawns 50 particles 0.2 above the player's position, with spreads of 1, 2 and 1 and
            // a speed of 1.
            worlds.method_14199(
                    class_2398.field_28479,
                    pos.method_10216(), pos.method_10214() + 0.2, pos.method_10215(),
                    50, 1.0, 2.0, 1.0, 1.0
            );
            player.method_17356(class_3417.field_14709, class_3419.field_15248, 1f, 1f);
        }
        // The superclass result is returned for both client and server calls.
        return super.method_7861(stack, world, user);
    }

    /**
     * Sums every non-null mana slot of a server player's ENTITY_MANA_DATA; returns 0 for other
     * users or when no data is attached.
     */
    private static int getTotalMana(class_1657 user) {
        if (user instanceof class_3222 player) {
            EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (data == null) {
                return 0;
            }
            int total = 0;
            for (Integer value : data.getAllMana()) {
                if (value != null) {
                    total += value;
                }
            }
            return total;
        }
        return 0;
    }

    private static boolean consumeAgeForLearn(class_3222 player, int manaSpent) {
        // Example: spending 2 or more mana costs 2 years; spending 1 or 0 costs 1 year.
        int years = manaSpent >= HIGH_COST_MANA_THRESHOLD ? HIGH_COST_AGE : LOW_COST_AGE;
        double costChance = EntityKarmaData.getAgeCostChance(player);
        // A random double in [0, 1) at or above costChance skips the cost, so a chance of 0.3
        // charges age on roughly 30 percent of attempts.
        if (player.method_59922().method_43058() >= costChance) {
            // 幸运判定成功，本次不扣寿
            player.method_7353(
                    class_2561.method_43471("tmw.item.learn.agefree")
                            .method_27692(class_124.field_1080),
                    true
            );
            // Returning false tells the use handler to continue the attempt and save its progress.
            return false;
        }
        // Subtracts the years from the age stored under the player's UUID and gets back the
        // remaining age, which is shown in the message.
        int remaining = PlayerAgeHandler.addPlayerAge(player.method_5667(), -years);
        player.method_7353(
                class_2561.method_43469("tmw.item.learn.agecost", years, remaining)
                        .method_27692(class_124.field_1061),
                true
        );
        // Returning true makes method_7836 return before any progress is stored.
        return remaining <= 0 || player.method_29504();
    }

    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // Shows the raw stored progress value as the first tooltip line.
        tooltip.add(class_2561.method_43469("tmw.item.learnprocess", stack.method_57824(tmwComponent.LEARN_PROCESS)).method_27692(class_124.field_1075));
        ItemMaterAndManaData data = stack.method_57824(tmwComponent.MASTER_AND_MANA);
        if (data != null) {
            // The owner name is looked up only when MASTER_AND_MANA is present on the stack.
            Optional<String> master = ItemMaterAndManaData.getOwnerName(stack.method_7972());
            tooltip.add(class_2561.method_43469("tip.item.master", master.get()).method_27692(class_124.field_1054));
        }
    }

    /**
     * Adds the spell to the player's PlayerCastData; when none is attached yet, a new one is
     * created, given the spell, and attached.
     */
    protected void unlockContent(class_3222 player, class_2960 id) {
        PlayerCastData data = player.getAttached(tmwComponent.PLAYER_CAST_DATA);
        if (data != null) {
            data.unlockSpell(player, id);
        }else {
            data = new PlayerCastData();
            data.unlockSpell(player, id);
            player.setAttached(tmwComponent.PLAYER_CAST_DATA, data);
        }
    }

    /**
     * Flat offset added to each random gain; every subclass shown returns 0.
     */
    protected abstract float plusX();

    /**
     * Called only from method_7836, on the server and for the owner; it must spend the talisman's
     * mana and report whether this attempt counts.
     */
    protected abstract boolean HowToLearn(class_1657 user);

    /**
     * Spell id unlocked once progress reaches 1.
     */
    protected abstract class_2960 GetCastId();
}

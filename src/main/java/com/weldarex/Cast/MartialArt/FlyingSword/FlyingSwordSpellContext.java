/*
 * Runs one flying-sword spell cast at a single target. Each launched sword reports back once,
 * through onAttackTarget on a hit or through remove when it ends without one, and a shared counter
 * decides which report finishes the spell. Hits add to a running damage total, and the last report
 * applies that total in one hit, raises a kill count stored on the sword stack if the target died,
 * and hands the stack back. giveStack wears the stack by one point and puts it in the caster's
 * main hand, in the inventory or on the ground.
 */
package com.weldarex.Cast.MartialArt.FlyingSword;

import com.weldarex.component.tmwComponent;
import com.weldarex.entity.CastEntity.FlyingSwordEntity;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class FlyingSwordSpellContext {
    public final class_1309 caster;
    public final class_1309 target;
    public final class_1799 originalStack;
    private final class_1829 sword;
    private int remainingSwordCount;
    public float damage = 0;

    public FlyingSwordSpellContext(class_1309 caster, class_1309 target, class_1799 originalStack, int count) {
        this.caster = caster;
        this.target = target;
        // Keeps a private copy, so later wear and kill-count changes touch only the stack this
        // context hands back, not the stack passed in.
        this.originalStack = originalStack.method_7972();
        this.remainingSwordCount = count;
        class_1792 item = this.originalStack.method_7909();
        // A non-sword item leaves sword null, so hits still count down but add no damage.
        if (item instanceof class_1829 swordItem) {
            this.sword = swordItem;
        } else {
            this.sword = null;
        }
    }

    /**
     * A sword ends here without a hit. If it is the last one, damage added by earlier hits is
     * applied with the caster as its source, and the stack is returned.
     */
    public synchronized void remove(class_1309 caster) {
        // Once the counter reaches zero, later reports return here, so the finish step runs a
        // single time even if extra swords report.
        if (remainingSwordCount <= 0) return;
        remainingSwordCount--;
        if (remainingSwordCount == 0) {
            if (damage > 0) {
                applyDamage(null);
            } else {
                giveStack(caster);
            }
        }
    }

    /**
     * Shares the lock with remove, so the check, the decrement and the finish happen as one step.
     * For example, with three swords the order hit, miss, hit leaves damage at twice the per-sword
     * value, and the third call applies it with that sword's owner as the source.
     */
    public synchronized void onAttackTarget(FlyingSwordEntity entity) {
        if(remainingSwordCount <= 0) return;
        remainingSwordCount--;
        if (sword != null) {
            damage += sword.method_8022().method_8028();
        }
        // 最后一把飞剑
        if(remainingSwordCount == 0) {
            applyDamage(entity);
        }
    }

    private void applyDamage(FlyingSwordEntity entity) {
        // 获取攻击源（没有飞剑时为施法者）
        class_1297 owner = entity != null ? entity.method_24921() : caster;
        // A player owner gets a player attack source and another living owner a mob attack source;
        // anything else falls back to a generic source from the sword entity.
        class_1282 damageSource;
        if (owner instanceof class_1657 player) {
            damageSource = owner.method_48923().method_48802(player);
        } else if (owner instanceof class_1309 living) {
            damageSource = owner.method_48923().method_48812(living);
        } else {
            damageSource = entity.method_48923().method_48831();
        }
        int killcount = 0;
        if(originalStack.method_57826(tmwComponent.KILL_COUNT)){
            killcount = originalStack.method_57824(tmwComponent.KILL_COUNT);
            // Integer division counts only whole hundreds, so 250 kills add 2 damage and 99 kills
            // add none.
            damage += (float) (killcount / 100);
        }
        target.method_5643(damageSource, damage);
        // Checked right after the hit, so only a hit that leaves the target dead raises the count.
        if (target.method_29504()) {
            if (originalStack.method_57826(tmwComponent.KILL_COUNT)){
                originalStack.method_57379(tmwComponent.KILL_COUNT, killcount+1);
            } else {
                originalStack.method_57379(tmwComponent.KILL_COUNT, 1);
            }
        }

        giveStack(caster);
    }

    public void giveStack(class_1309 player) {
        if (!(player.method_37908() instanceof class_3218 serverWorld)) return;
        if (player instanceof class_3222 serverPlayer) {
            // Takes one point of wear; if that breaks the item, the callback shows the player a
            // red action-bar message.
            originalStack.method_7956(
                    1,
                    serverWorld,
                    serverPlayer,
                    item -> serverPlayer.method_7353(class_2561.method_43470("你的剑损坏了").method_27692(class_124.field_1061), true)
            );
            class_1799 mainHandStack = serverPlayer.method_6047();
            // An empty main hand receives the stack; otherwise it goes into the inventory, and it
            // is dropped at the player when the inventory cannot take it.
            if (mainHandStack.method_7960()) {
                serverPlayer.method_6122(class_1268.field_5808, originalStack);
            } else if (!serverPlayer.method_31548().method_7394(originalStack)) {
                serverPlayer.method_7328(originalStack, false);
            }
            serverPlayer.method_17356(
                    class_3417.field_15197,
                    class_3419.field_15248,
                    1.0f,
                    1.0f
            );
        } else {
            // A non-player caster gets the stack as an item entity one block above its position,
            // with the default pickup delay.
            class_1542 itemEntity = new class_1542(
                    serverWorld,
                    player.method_23317(),
                    player.method_23318() + 1,
                    player.method_23321(),
                    originalStack
            );
            itemEntity.method_6988();
            serverWorld.method_8649(itemEntity);
        }
    }
}

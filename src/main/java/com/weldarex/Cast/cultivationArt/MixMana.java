/*
 * Turns a held container item into its stored product by spending mana. The main-hand stack must
 * carry an item list and a mana requirement; one unit of it is consumed, and after a delay a copy
 * of the item in its first slot is given to the caster. Players and mobs share the static Cast
 * core. Because Cast returns nothing, both callers detect success by comparing the stack count
 * before and after the call. Players face a cooldown scaled by the mana requirement and gain
 * proficiency; both paths draw a particle ring when the cast succeeds.
 */
package com.weldarex.Cast.cultivationArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.ItemListData;
import com.weldarex.component.tmwComponent;
import com.weldarex.event.DelayedCrafting;
import com.weldarex.item.tmwItems;
import com.weldarex.particles.ParticleRingSystem;

import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class MixMana extends CastProf implements CastList.SpellHandler, MobCastHandler {
    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        class_1799 inputStack = caster.method_6047();
        if (inputStack.method_7960()) {
            return false;
        }
        // Space rings are excluded, and both the item-list and mana-requirement components must be
        // present; Cast unboxes the mana value without checking, so this test is its precondition.
        if (inputStack.method_31574(tmwItems.SPACE_RING) || !inputStack.method_57826(tmwComponent.ITEM_LIST) || !inputStack.method_57826(tmwComponent.NEED_MANA)) {
            return false;
        }

        int countBefore = inputStack.method_7947();
        Cast(caster, inputStack);
        // An unchanged count means Cast returned early (no product or not enough mana), so the mob
        // reports failure.
        if (inputStack.method_7947() == countBefore) {
            return false;
        }

        if (caster.method_37908() instanceof class_3218 serverWorld) {
            ParticleRingSystem.spawnParticleRing(serverWorld,
                    caster.method_19538().method_1031(0, 1, 0),
                    class_2398.field_11207,
                    20, 18.0F, 2.0f, false);
            return true;
        }
        return false;
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        player.method_6104(class_1268.field_5808);
        class_1799 inputStack = player.method_6047();
        if (inputStack.method_31574(tmwItems.SPACE_RING) || !inputStack.method_57826(tmwComponent.ITEM_LIST) || !inputStack.method_57826(tmwComponent.NEED_MANA)) {
            return;
        }
        int needMana = inputStack.method_57824(tmwComponent.NEED_MANA);
        // The cooldown is 100 ticks per required mana minus proficiency, floored at zero: a
        // requirement of 3 with proficiency 50 gives 250, and proficiency 400 gives 0.
        if (CastCooldownManager.CanStart(player, CastList.MIXMANA_SKILL1, (int) Math.max(0, 100 * needMana - getPro(player)))) {
            int countBefore = inputStack.method_7947();
            Cast(player, inputStack);
            if (inputStack.method_7947() == countBefore) {
                // 灵力不足或没有成品时未处理物品，不占用冷却
                CastCooldownManager.setCooldown(player.method_5667(), CastList.MIXMANA_SKILL1, 0);
                return;
            }
            // The proficiency gain lies in [0, 2) and is only granted when an item was actually
            // consumed.
            addPro(player, class_5819.method_43047().method_43057() * (1 + class_5819.method_43047().method_43057()));
            ParticleRingSystem.spawnParticleRing(player.method_51469(),
                    player.method_19538().method_1031(0, 1, 0),
                    class_2398.field_11207,
                    20, 18.0F, 2.0f, false);
        }
    }

    @Override
    public class_2960 getCastId() {
        return CastList.MIXMANA_SKILL1;
    }

    /**
     * 玩家版本
     */
    public static void Cast(class_3222 player, class_1799 inputStack) {
        // Widens the player to the living-entity overload, where player-only steps are picked by
        // instanceof checks.
        Cast((class_1309) player, inputStack);
    }

    /**
     * 处理物品混合法力模式的核心方法
     */
    public static void Cast(class_1309 entity, class_1799 inputStack) {
        // Casting to the server world requires a server-side caller.
        class_3218 world = (class_3218) entity.method_37908();

        entity.method_6104(class_1268.field_5808);

        // 验证输入物品
        if (inputStack.method_31574(tmwItems.SPACE_RING) || !inputStack.method_57826(tmwComponent.ITEM_LIST)) {
            return;
        }

        // 获取物品数据
        ItemListData inventoryData = inputStack.method_57824(tmwComponent.ITEM_LIST);
        int needMana = inputStack.method_57824(tmwComponent.NEED_MANA);
        // The product is copied from slot 0 up front, so the delayed action hands out this
        // snapshot whatever later happens to the stack or its list.
        class_1799 product = inventoryData.getSlotStack(0).method_7972();

        // 验证转化结果
        if (product == null || product.method_7960()) {
            return;
        }

        // 获取实体数据
        EntityManaData manaData = entity.getAttached(tmwComponent.ENTITY_MANA_DATA);
        // The requirement goes in the third mana argument; nothing is consumed unless this
        // deduction succeeds.
        if (manaData == null || !manaData.ReduceSpellMana(0, 0, needMana, 0, 0, false, null, entity)) {
            return;
        }

        // 成功处理提示
        if (entity instanceof class_3222 player) {
            player.method_43496(class_2561.method_43470("正在注入灵力处理物品"));
        }

        // 更新输入容器
        inputStack.method_7934(1);
        if (!inputStack.method_7960()) {
            // After the decrement, both components are written back onto the remaining stack; an
            // emptied stack is left alone.
            inputStack.method_57379(tmwComponent.ITEM_LIST, inventoryData);
            inputStack.method_57379(tmwComponent.NEED_MANA, needMana);
        }

        // 安排延迟动作
        DelayedCrafting.scheduleDelayedAction(world, null, entity, 50 * needMana, delayedAction -> {
            world.method_8396(null, entity.method_24515(),
                    class_3417.field_38371,
                    class_3419.field_15248, 1f, 1f);

            if (!product.method_7960()) {
                if (entity instanceof class_3222 player) {
                    // Players receive the product into their inventory; any other entity drops it
                    // as an item entity at its own coordinates.
                    player.method_31548().method_7398(product);
                } else {
                    world.method_8649(new class_1542(
                            world, entity.method_23317(), entity.method_23318(), entity.method_23321(), product));
                }
            }
        });
    }
}

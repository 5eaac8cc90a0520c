/*
 * Defines an animated sword whose stats come from how far the supplied ingredients exceed a preset
 * recipe, and which plays one of two attack animations when used. calculateAndModifyAttributes
 * turns the main and other ingredient stacks into attribute values, while the preset getters list
 * the same baseline amounts it subtracts. On attack the server picks an animation and triggers it
 * through the GeckoLib controller registered here, and the client builds its renderer lazily.
 */
package com.weldarex.item.Weapon;

import com.weldarex.block.tmwBlocks;
import com.weldarex.item.tmwItems;
import com.weldarex.tmwAttributes;

import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_756;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SwordWeaponItem extends AbstractWeaponItem implements GeoItem {

    /**
     * Stack size is capped at one and the item exposes three slots; registering as a synced
     * singleton lets server-side triggerAnim calls reach clients.
     */
    public SwordWeaponItem(class_1814 rarity) {
        super(new class_1792.class_1793().method_7889(1), new SlotType[]{SlotType.BLADE1, SlotType.HANDLE1, SlotType.TIP}, rarity);
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public float getAttackDistance(class_1657 player, class_1799 stack) {
        // Base reach of 3 plus any bonus stored on the stack, e.g. a bonus of 1.5 gives 4.5.
        return 3.0F + getAttackDistanceBonus(stack);
    }

    @Override
    public float getAttackRange(class_1657 player, class_1799 stack) {
        return 20.0F + getAttackRangeBonus(stack);
    }

    @Override
    public int getAttackDelay(class_1657 player, class_1799 stack) {
        return 4;
    }

    /**
     * Each count is the amount above the preset recipe (iron 30, ling stone 40, planks 5, sword
     * 1), so fewer than preset gives a negative count. Matching stacks are summed before the
     * preset is subtracted.
     */
    @Override
    protected void calculateAndModifyAttributes(Map<class_6880<class_1320>, Float> attributeMap, Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        int ironCount = 0;
        for (class_1799 stack : otherStacks) {
            if (stack.method_31574(class_1802.field_8620)) {
                ironCount += stack.method_7947();
            }
        }
        // The preset is subtracted only when some iron was found, so with no iron the count stays
        // 0 rather than -30, while 10 iron gives -20.
        if (ironCount > 0) ironCount -= 30;
        int lingStoneCount = 0;
        for (class_1799 stack : otherStacks) {
            if (stack.method_31574(tmwItems.LING_STONE)) {
                lingStoneCount += stack.method_7947();
            }
        }
        // Same rule as iron: 0 stays 0, and 25 ling stone gives -15.
        if (lingStoneCount > 0) lingStoneCount -= 40;
        int woodCount = 0;
        for (class_1799 stack : otherStacks) {
            if (stack.method_31574(tmwBlocks.LING_WOODEN_PLANKS.method_8389())) {
                woodCount += stack.method_7947();
            }
        }
        if (woodCount > 0) woodCount -= 5;
        int swordCount = 0;
        for (class_1799 stack : mainStacks) {
            if (stack.method_31574(tmwItems.BASE_SWORD.method_8389())) {
                swordCount += stack.method_7947();
            }
        }
        // One base sword beyond the preset makes swordCount 1, which alone adds 10 damage, 500
        // durability and -1.8 speed.
        if (swordCount > 0) swordCount -= 1;
        // With exactly the preset amounts every count is 0, giving damage 5, durability 500, speed
        // -1.0 and mana cost 5; with 40 iron instead of 30 the iron count is 10, so damage becomes
        // 10, durability 600 and speed -3.0. Float division keeps the half point from odd iron
        // counts.
        float calculatedDamage = 5 + swordCount * 10 + ironCount / 2.0f + lingStoneCount * 2;
        float calculatedDurability = 500 + swordCount * 500 + ironCount * 10 - lingStoneCount * 15;
        float calculatedSpeed = -1.0f + swordCount * -1.8f - ironCount * 0.2f + woodCount * 0.3f;
        float calculatedManaCost = 5 + swordCount * 5 + lingStoneCount * 0.5f + woodCount * 0.5f;

        // put overwrites any value already held for these keys in the map.
        attributeMap.put(class_5134.field_23721, calculatedDamage);
        attributeMap.put(class_5134.field_23723, calculatedSpeed);
        attributeMap.put(tmwAttributes.DURABILITY, calculatedDurability);
        attributeMap.put(tmwAttributes.MANA_COST, calculatedManaCost);
    }

    @Override
    public void method_59978(class_1799 stack, class_1309 target, class_1309 attacker) {
    }

    @Override
    public void OnAttack(class_1799 stack, class_1657 user, WeaponActionType actionType) {
        // Animations are triggered only on the server world; GeckoLib relays them to clients
        // through the synced registration done in the constructor.
        if (user.method_37908() instanceof class_3218 serverWorld) {
            class_1799 mainHandStack = user.method_6047();
            if (mainHandStack.method_7909() instanceof SwordWeaponItem item) {
                // Gives the main-hand stack a stored id if it lacks one, so the trigger targets
                // that exact stack.
                long instanceId = GeoItem.getOrAssignId(mainHandStack, serverWorld);
                Random random = new Random();
                // An even split between the two attack animations; the action type does not affect
                // which one plays.
                if (random.nextDouble() >= 0.5) {
                    item.triggerAnim(user, instanceId, "controller", "attack2");
                } else {
                    item.triggerAnim(user, instanceId, "controller", "attack1");
                }
            }
        }
    }

    @Override
    public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) {
        return !miner.method_7337();
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return true;
    }

    @Override
    public Set<class_1799> getPreSetMainStack() {
        return Set.of(new class_1799(tmwItems.BASE_SWORD, 1));
    }

    @Override
    protected Set<class_1799> getPreSetOtherStack() {
        // Baseline amounts 30, 40 and 5 match what calculateAndModifyAttributes subtracts for
        // iron, ling stone and planks.
        return Set.of(new class_1799(class_1802.field_8620, 30), new class_1799(tmwItems.LING_STONE, 40), new class_1799(tmwBlocks.LING_WOODEN_PLANKS.method_8389(), 5));
    }

    protected static final RawAnimation ATTACK1_ANIM = RawAnimation.begin().thenPlay("attack1");
    protected static final RawAnimation ATTACK2_ANIM = RawAnimation.begin().thenPlay("attack2");
    protected static final RawAnimation EQUI_ANIM = RawAnimation.begin().thenPlay("equipment");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);


    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller name must equal the "controller" string used in OnAttack; with a
        // zero-tick transition and a handler that only returns CONTINUE, it runs the triggered
        // attack animations rather than choosing one itself.
        controllers.add(
                // 主控制器，承载可触发的攻击动画
                new AnimationController<>(this, "controller", 0, state -> PlayState.CONTINUE)
                        .triggerableAnim("attack1", ATTACK1_ANIM)
                        .triggerableAnim("attack2", ATTACK2_ANIM)
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private SwordWeaponItemRenderer renderer;

            @Override
            public @Nullable class_756 getGeoItemRenderer() {
                // Built on first request and reused afterwards, so no renderer exists until a
                // client actually draws the item.
                if (renderer == null) {
                    renderer = new SwordWeaponItemRenderer();
                }
                return this.renderer;
            }
        });
    }
}

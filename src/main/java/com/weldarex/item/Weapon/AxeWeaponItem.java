/*
 * Defines an axe weapon item whose combat stats come from the materials in its slots and whose
 * swings play GeckoLib triggered animations. calculateAndModifyAttributes turns the main and other
 * slot stacks into damage, attack speed, durability and mana cost, each measured against the
 * preset amounts from getPreSetMainStack and getPreSetOtherStack. The tool component attached in
 * the constructor is read back by method_7879 to wear the stack down while breaking blocks.
 * OnAttack triggers animations by name on the server, and those names must match the triggerable
 * animations that registerControllers adds to the controller called "controller".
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
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_5134;
import net.minecraft.class_6880;
import net.minecraft.class_756;
import net.minecraft.class_9334;
import net.minecraft.class_9424;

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

public class AxeWeaponItem extends AbstractWeaponItem implements GeoItem {

    public AxeWeaponItem(class_1814 rarity) {
        // Caps the stack size at one and attaches a tool component built by createComponent from
        // two block tags and 6.0F. method_7879 depends on this component being present and returns
        // false without it. The item has three slots: two blade slots and one handle slot.
        super(new class_1792.class_1793().method_7889(1).method_57349(class_9334.field_50077, createComponent(class_3481.field_33713, class_3481.field_49927, 6.0F)),
                new SlotType[]{SlotType.BLADE1, SlotType.BLADE2, SlotType.HANDLE1},
                rarity);
        // OnAttack calls triggerAnim from the server, so the item must be registered with GeckoLib
        // as a synced singleton animatable for those triggers to reach clients.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public float getAttackDistance(class_1657 player, class_1799 stack) {
        // Base reach of 2.5 plus the stack's bonus; for example, a bonus of 0.5 gives 3.0.
        return 2.5F + getAttackDistanceBonus(stack);
    }

    @Override
    public float getAttackRange(class_1657 player, class_1799 stack) {
        // A base arc of 180 plus the bonus is wider than the gun's base of 100.
        return (super.getAttackRangeBonus(stack) + 180);
    }

    @Override
    public int getAttackDelay(class_1657 player, class_1799 stack) {
        // This is a fixed delay of 8 that ignores both the player and the stack's materials.
        return 8;
    }

    /**
     * Returns a Set of default main stacks for this weapon type.
     *
     * @return A Set of default main stacks for this weapon type.
     */
    @Override
    public Set<class_1799> getPreSetMainStack() {
        // These amounts are the zero point of calculateAndModifyAttributes: 30 of the first item
        // and 40 of the second each contribute nothing.
        return Set.of(new class_1799(class_1802.field_8620, 30), new class_1799(tmwItems.LING_STONE, 40));
    }

    /**
     * Returns a Set of default other stacks for this weapon type.
     *
     * @return A Set of default other stacks for this weapon type.
     */
    @Override
    protected Set<class_1799> getPreSetOtherStack() {
        return Set.of(new class_1799(tmwBlocks.LING_WOODEN_PLANKS, 5));
    }

    /**
     * Calculates and modifies attributes based on the stacks used in the slots.
     *
     * @param attributeMap The map containing existing attributes to modify.
     * @param mainStacks   The Set of stacks in the main slots.
     * @param otherStacks  The Set of stacks in other slots.
     */
    @Override
    protected void calculateAndModifyAttributes(Map<class_6880<class_1320>, Float> attributeMap, Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
        // A missing material stays at 0 and is not offset, so it counts the same as the preset
        // amount. A smaller amount goes negative: for example, 20 iron gives -10.
        int IronIngotCount = 0;
        for (class_1799 stack : mainStacks) {
            // Matching stacks are summed and 30 is subtracted once, so two stacks of 30 add 30.
            if (stack.method_31574(class_1802.field_8620)) IronIngotCount += stack.method_7947();
        }
        if (IronIngotCount > 0) IronIngotCount -= 30;
        int LingStoneCount = 0;
        for (class_1799 stack : mainStacks) {
            if (stack.method_31574(tmwItems.LING_STONE)) LingStoneCount += stack.method_7947();
        }
        if (LingStoneCount > 0) LingStoneCount -= 40;
        int WoodCount = 0;
        for (class_1799 stack : otherStacks) {
            if (stack.method_31574(tmwBlocks.LING_WOODEN_PLANKS.method_8389())) WoodCount += stack.method_7947();
        }
        if (WoodCount > 0) WoodCount -= 5;

        // With the presets every count is 0, giving damage 5, durability 500, speed -3 and mana
        // cost 3. With 35 iron the count is 5, giving damage 15, durability 1000, speed -4 and
        // mana cost 3.
        float calculatedDamage = 5 + (IronIngotCount * 2) + LingStoneCount - WoodCount;
        float calculatedDurability = 500 + (IronIngotCount * 100) + (LingStoneCount * 10) + (WoodCount * 150);
        // Extra planks make the value less negative and extra iron makes it more negative, at 0.2
        // per item either way.
        float calculatedSpeed = (WoodCount * 0.2F) - (IronIngotCount * 0.2F) - 3;
        float calculatedManaCost = 3 + (LingStoneCount * 0.1F) - (WoodCount * 0.1F);

        attributeMap.put(class_5134.field_23721, calculatedDamage);
        attributeMap.put(class_5134.field_23723, calculatedSpeed);
        attributeMap.put(tmwAttributes.DURABILITY, calculatedDurability);
        attributeMap.put(tmwAttributes.MANA_COST, calculatedManaCost);
    }

    @Override
    public void method_59978(class_1799 stack, class_1309 target, class_1309 attacker) {
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return true;
    }

    @Override
    public boolean method_7879(class_1799 stack, class_1937 world, class_2680 state, class_2338 pos, class_1309 miner) {
        // The component comes from the constructor; a stack without it is treated as unable to
        // mine and gets no wear.
        class_9424 toolComponent = stack.method_57824(class_9334.field_50077);
        if (toolComponent == null) {
            return false;
        }
        // Damage is changed only when field_9236 is false, so the client never changes the stack
        // itself.
        if (!world.field_9236) {
            // Blocks whose method_26214 value is exactly 0.0 cause no wear.
            if (state.method_26214(world, pos) != 0.0F) {
                // The component value is checked only for being positive; wear always grows by
                // exactly one per block, whatever the value.
                if(toolComponent.comp_2500() > 0){
                    stack.method_7974(stack.method_7919() + 1);
                    // When the damage reaches the maximum, one item is removed and the break sound
                    // plays at the miner's block position. The sound is played with a null player,
                    // so it is not limited to others.
                    if (stack.method_7919() >= stack.method_7936()) {
                        // Item is broken, remove one from the stack
                        stack.method_7934(1);

                        // Play sound indicating item breaking
                        world.method_8396(null, class_2338.method_49638(miner.method_19538()), class_3417.field_15239, class_3419.field_15245, 1.0f, 1.2f);
                    }
                }
            }
        }
        // Returns true whenever the tool component exists, whether or not wear was applied.
        return true;
    }

    /**
     * Handles the action of attacking with the weapon. Plays the mining animation
     * for mining actions, otherwise picks one of the two attack animations at random.
     *
     * @param stack  The item stack being used.
     * @param user   The player using the weapon.
     * @param action The type of action being performed.
     */
    @Override
    public void OnAttack(class_1799 stack, class_1657 user, WeaponActionType action) {
        // Runs only on a server world, because getOrAssignId needs a class_3218 to assign stack
        // ids.
        if (user.method_37908() instanceof class_3218 serverWorld) {
            class_1799 mainHandStack = user.method_6047();
            // The main-hand stack is checked instead of the stack parameter; if the main hand
            // holds something else, no animation plays.
            if (mainHandStack.method_7909() instanceof AxeWeaponItem axeWeaponItem) {
                // The id ties the triggered animation to this specific stack instance.
                long instanceId = GeoItem.getOrAssignId(mainHandStack, serverWorld);
                // MINE plays "mine". Every other action picks "attack1" or "attack2" with equal
                // odds.
                if (action == WeaponActionType.MINE) {
                    axeWeaponItem.triggerAnim(user, instanceId, "controller", "mine");
                } else {
                    Random random = new Random();
                    if (random.nextDouble() >= 0.5D) {
                        axeWeaponItem.triggerAnim(user, instanceId, "controller", "attack2");
                    } else {
                        axeWeaponItem.triggerAnim(user, instanceId, "controller", "attack1");
                    }
                }
            }
        }
    }

    protected static final RawAnimation ATTACK1_ANIM = RawAnimation.begin().thenPlay("attack1");
    protected static final RawAnimation ATTACK2_ANIM = RawAnimation.begin().thenPlay("attack2");
    protected static final RawAnimation MINE_ANIM = RawAnimation.begin().thenPlay("mine");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // The transition time is 0 and the state handler only returns CONTINUE with no base
        // animation, so only the three triggered animations ever play. Their names must match the
        // strings used in OnAttack.
        controllerRegistrar.add(new AnimationController<>(this, "controller", 0, state -> PlayState.CONTINUE)
                .triggerableAnim("attack1", ATTACK1_ANIM)
                .triggerableAnim("attack2", ATTACK2_ANIM)
                .triggerableAnim("mine", MINE_ANIM));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {

            private AxeWeaponItemRenderer renderer;

            @Nullable
            @Override
            public class_756 getGeoItemRenderer() {
                // The renderer is built lazily on the first request and then reused by this
                // provider.
                if (this.renderer == null)
                    this.renderer = new AxeWeaponItemRenderer();

                return this.renderer;
            }
        });
    }
}

/*
 * Defines a gun weapon item whose stats come from the materials in its slots and whose attacks
 * trigger one of two GeckoLib animations. calculateAndModifyAttributes reads a metal core count
 * from the main slots and ling steel, feather and plank counts from the other slots, each measured
 * against the presets. OnAttack triggers animations on the server by names that
 * registerControllers must register. Unlike the axe, it attaches no tool component, and it blocks
 * creative-mode block breaking through method_7885.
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

public class GunWeaponItem extends AbstractWeaponItem implements GeoItem {

    public GunWeaponItem(class_1814 rarity) {
        // The stack size is one, with two handle slots and one tip slot; no tool component is
        // attached.
        super(new class_1792.class_1793().method_7889(1),
                new SlotType[]{SlotType.HANDLE1, SlotType.HANDLE2, SlotType.TIP},
                rarity);

        // The item must be registered as a synced singleton so that the server-side triggerAnim
        // calls in OnAttack reach clients.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public float getAttackDistance(class_1657 player, class_1799 stack) {
        // Base reach of 4.5 plus the stack's bonus.
        return 4.5F + getAttackDistanceBonus(stack);
    }

    @Override
    public float getAttackRange(class_1657 player, class_1799 stack) {
        // A base arc of 100 plus the bonus.
        return 100.0F + getAttackRangeBonus(stack);
    }

    @Override
    public int getAttackDelay(class_1657 player, class_1799 stack) {
        // This is a fixed delay of 10 that ignores the stack's materials.
        return 10;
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
        // The offsets match the presets (1 core, 55 steel, 5 feathers, 10 planks), so the preset
        // build gives damage 12, durability 500, speed -3.9 and mana cost 6. A missing material
        // stays at 0, the same as its preset.
        int MetalCoreCount = 0;
        for (class_1799 stack : mainStacks) {
            // Matching stacks are summed and the offset is subtracted once from the total.
            if (stack.method_31574(tmwItems.METAL_CORE)) MetalCoreCount += stack.method_7947();
        }
        if (MetalCoreCount > 0) MetalCoreCount -= 1;
        int LingSteelCount = 0;
        for (class_1799 stack : otherStacks) {
            if (stack.method_31574(tmwItems.LING_STEEL)) LingSteelCount += stack.method_7947();
        }
        if (LingSteelCount > 0) LingSteelCount -= 55;
        int FeatherCount = 0;
        for (class_1799 stack : otherStacks) {
            if (stack.method_31574(class_1802.field_8153)) FeatherCount += stack.method_7947();
        }
        if (FeatherCount > 0) FeatherCount -= 5;

        int WoodCount = 0;
        for (class_1799 stack : otherStacks) {
            if (stack.method_31574(tmwBlocks.LING_WOODEN_PLANKS.method_8389())) WoodCount += stack.method_7947();
        }
        if (WoodCount > 0) WoodCount -= 10;

        // The feather count affects only damage and durability, and the plank count affects only
        // speed and mana cost. For example, 2 cores make the count 1, giving damage 24, durability
        // 900, speed -7.9 and mana cost 12.
        float calculatedDamage = 12 + (MetalCoreCount * 12) + (LingSteelCount * 1.2F) - (FeatherCount * 0.5F);
        float calculatedDurability = 500 + (MetalCoreCount * 400) + (LingSteelCount * 80) - (FeatherCount * 35);
        float calculatedSpeed = -3.9F + (MetalCoreCount * -4.0F) - (LingSteelCount * 0.15F) + (WoodCount * 0.2F);
        float calculatedManaCost = 6 + (MetalCoreCount * 6) + (LingSteelCount * 0.4F) + (WoodCount * 0.3F);

        attributeMap.put(class_5134.field_23721, calculatedDamage);
        attributeMap.put(class_5134.field_23723, calculatedSpeed);
        attributeMap.put(tmwAttributes.DURABILITY, calculatedDurability);
        attributeMap.put(tmwAttributes.MANA_COST, calculatedManaCost);
    }

    @Override
    public void method_59978(class_1799 stack, class_1309 target, class_1309 attacker) {}

    /**
     * Handles the action of attacking with the weapon. Picks one of the two
     * attack animations at random.
     *
     * @param stack  The item stack being used.
     * @param user   The player using the weapon.
     * @param action The type of action being performed.
     */
    @Override
    public void OnAttack(class_1799 stack, class_1657 user, WeaponActionType action) {
        // Runs only on a server world, which getOrAssignId needs.
        if (user.method_37908() instanceof class_3218 serverWorld) {
            class_1799 mainHandStack = user.method_6047();
            // The main-hand stack is checked instead of the stack parameter, and the action is
            // ignored: any action picks "attack1" or "attack2" with equal odds.
            if (mainHandStack.method_7909() instanceof GunWeaponItem gunWeaponItem) {
                long instanceId = GeoItem.getOrAssignId(mainHandStack, serverWorld);
                Random random = new Random();
                if (random.nextDouble() >= 0.5D) {
                    gunWeaponItem.triggerAnim(user, instanceId, "controller", "attack2");
                } else {
                    gunWeaponItem.triggerAnim(user, instanceId, "controller", "attack1");
                }
            }
        }
    }

    @Override
    public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) {
        // Block breaking is allowed only when method_7337 on the player returns false.
        return !miner.method_7337();
    }

    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        return true;
    }

    /**
     * Returns a Set of default main stacks for this weapon type.
     *
     * @return A Set of default main stacks for this weapon type.
     */
    @Override
    public Set<class_1799> getPreSetMainStack() {
        // A single metal core is the zero point for the core count.
        return Set.of(new class_1799(tmwItems.METAL_CORE, 1));
    }

    /**
     * Returns a Set of default other stacks for this weapon type.
     *
     * @return A Set of default other stacks for this weapon type.
     */
    @Override
    protected Set<class_1799> getPreSetOtherStack() {
        // These amounts are the offsets subtracted in calculateAndModifyAttributes.
        return Set.of(new class_1799(tmwItems.LING_STEEL, 55), new class_1799(class_1802.field_8153, 5), new class_1799(tmwBlocks.LING_WOODEN_PLANKS.method_8389(), 10));
    }

    protected static final RawAnimation ATTACK1_ANIM = RawAnimation.begin().thenPlay("attack1");
    protected static final RawAnimation ATTACK2_ANIM = RawAnimation.begin().thenPlay("attack2");
    protected static final RawAnimation EQUI_ANIM = RawAnimation.begin().thenPlay("equipment");


    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        // Only "attack1" and "attack2" are registered, matching the names OnAttack triggers.
        controllerRegistrar.add(new AnimationController<>(this, "controller", 0, state -> PlayState.CONTINUE).triggerableAnim("attack1", ATTACK1_ANIM).triggerableAnim("attack2", ATTACK2_ANIM));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {

            private GunWeaponItemRenderer renderer;

            @Nullable
            @Override
            public class_756 getGeoItemRenderer() {
                // The renderer is created on first use and then kept by this provider.
                if (this.renderer == null)
                    this.renderer = new GunWeaponItemRenderer();

                return this.renderer;
            }
        });
    }
}

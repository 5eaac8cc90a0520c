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

/**
 * Two-slot weapon (BLADE1, HANDLE1) with no tool component. OnAttack ignores the action type and
 * always picks an attack animation.
 */
public class SaberWeaponItem extends AbstractWeaponItem implements GeoItem {

    public SaberWeaponItem(class_1814 rarity) {
        super(new class_1792.class_1793().method_7889(1),
                new SlotType[]{SlotType.BLADE1, SlotType.HANDLE1},
                rarity);
        // Runs after the cache field initializer, so the cache exists at registration.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    @Override
    public float getAttackDistance(class_1657 player, class_1799 stack) {
        return 2.0F + getAttackDistanceBonus(stack);
    }

    @Override
    public float getAttackRange(class_1657 player, class_1799 stack) {
        return 90.0F + getAttackRangeBonus(stack);
    }

    @Override
    public int getAttackDelay(class_1657 player, class_1799 stack) {
        return 3;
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
        // Offsets match the presets (40, 10, 5), so the preset build gives damage 8, durability
        // 500, speed -0.8 and mana cost 4. Matching stacks are summed before each offset is
        // subtracted once, and nothing clamps negative deltas.
        int IronIngotCount = 0;
        for (class_1799 stack : mainStacks) {
            if (stack.method_31574(class_1802.field_8620)) IronIngotCount += stack.method_7947();
        }
        if (IronIngotCount > 0) IronIngotCount -= 40;
        int CrystalCount = 0;
        for (class_1799 stack : mainStacks) {
            if (stack.method_31574(tmwItems.HIGHPOWERLING)) CrystalCount += stack.method_7947();
        }
        if (CrystalCount > 0) CrystalCount -= 10;
        int WoodCount = 0;
        for (class_1799 stack : otherStacks) {
            // Matches LING_WOODEN_LOG, not the planks that the axe and gun count.
            if (stack.method_31574(tmwBlocks.LING_WOODEN_LOG.method_8389())) WoodCount += stack.method_7947();
        }
        if (WoodCount > 0) WoodCount -= 5;
        // Example: 12 HIGHPOWERLING with the other presets gives CrystalCount 2, so damage 11,
        // durability 400, speed -0.3 and mana cost 5.
        float calculatedDamage = IronIngotCount*0.5F + CrystalCount*1.5F - WoodCount + 8;
        // Every material above its preset except field_8620 lowers durability; each
        // LING_WOODEN_LOG above 5 removes 80.
        float calculatedDurability = 500 + IronIngotCount*70 - CrystalCount*50 - WoodCount*80;
        float calculatedSpeed = -0.8F - IronIngotCount * 0.15F + CrystalCount * 0.25F + WoodCount * 0.1F;
        float calculatedManaCost = 4 + (CrystalCount * 0.5F) - (WoodCount * 0.4F);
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
        if (user.method_37908() instanceof class_3218 serverWorld) {
            class_1799 mainHandStack = user.method_6047();
            // Checks the main-hand stack, not the stack parameter; any other main-hand item plays
            // nothing.
            if (mainHandStack.method_7909() instanceof SaberWeaponItem saberWeaponItem) {
                long instanceId = GeoItem.getOrAssignId(mainHandStack, serverWorld);
                Random random = new Random();
                if (random.nextDouble() >= 0.5D) {
                    saberWeaponItem.triggerAnim(user, instanceId, "controller", "attack2");
                } else {
                    saberWeaponItem.triggerAnim(user, instanceId, "controller", "attack1");
                }
            }
        }
    }

    @Override
    public boolean method_7885(class_2680 state, class_1937 world, class_2338 pos, class_1657 miner) {
        // Always false, whatever the block or player.
        return false;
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
        return Set.of(new class_1799(class_1802.field_8620, 40), new class_1799(tmwItems.HIGHPOWERLING, 10));
    }

    /**
     * Returns a Set of default other stacks for this weapon type.
     *
     * @return A Set of default other stacks for this weapon type.
     */
    @Override
    protected Set<class_1799> getPreSetOtherStack() {
        return Set.of(new class_1799(tmwBlocks.LING_WOODEN_LOG.method_8389(), 5));
    }

    protected static final RawAnimation ATTACK1_ANIM = RawAnimation.begin().thenPlay("attack1");
    protected static final RawAnimation ATTACK2_ANIM = RawAnimation.begin().thenPlay("attack2");
    protected static final RawAnimation EQUI_ANIM = RawAnimation.begin().thenPlay("equipment");

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController<>(this, "controller", 0, state -> PlayState.CONTINUE).triggerableAnim("attack1", ATTACK1_ANIM).triggerableAnim("attack2", ATTACK2_ANIM));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {

            private SaberWeaponItemRenderer renderer;

            @Nullable
            @Override
            public class_756 getGeoItemRenderer() {
                // Built on the first request and reused afterwards.
                if (this.renderer == null)
                    this.renderer = new SaberWeaponItemRenderer();

                return this.renderer;
            }
        });
    }
}

/*
 * Implements a mana shield entity placed on its owner that absorbs incoming projectiles at the
 * cost of shield points. After the method_8608 check, each call first confirms the owner and its
 * EntityManaData. Then, whenever method_8510() is a multiple of 20, it drains 5 points and tries
 * to refill up to 30 from the owner's mana of the shield's type, reporting protectMana /
 * MaxProtect through sendProgress. Projectiles from other shooters inside the surrounding box are
 * removed and charged against protectMana. The remove method ends the shield and reports 0
 * progress.
 */
package com.weldarex.entity.particleEntity;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.tmwEntity;
import com.weldarex.entity.tmwProjectile;
import com.weldarex.network.packets.CastChargeHudPacketS2C;
import com.weldarex.network.packets.ManaProtectRipplePacketS2C;

import java.util.List;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class ManaProtectionEntity extends class_1297 implements GeoEntity {
    protected static final RawAnimation RUN = RawAnimation.begin().thenPlay("run");
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * protectMana is the current shield value and MaxProtect its ceiling; ManaIndex holds one of
     * the type constants below; NeedReduceMana is only read from and written to NBT here.
     */
    public int protectMana;public int MaxProtect;public int NeedReduceMana;public class_1309 owner;public int ManaIndex;

    /**
     * Mana type ids; isReduceMana uses them to pick which argument of ReduceMutipleMana carries
     * the amount, and getColorByManaType maps them to colors.
     */
    public static final int WOODEN = 1;
    public static final int FIRE = 2;
    public static final int EARTH = 3;
    public static final int METAL = 4;
    public static final int WATER = 5;
    public int color;
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {
        controllerRegistrar.add(new AnimationController<>(this, "manaprotection", 0, this::controller));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }

    protected <T extends ManaProtectionEntity> PlayState controller(final AnimationState<T> state) {
        state.setAndContinue(RUN);

        return PlayState.CONTINUE;
    }

    public int getColor() {
        return this.field_6011.method_12789(COLOR);
    }

    /**
     * Writes both the tracked COLOR value read by getColor and the local field used by
     * method_5693.
     */
    public void setColor(int color) {
        this.field_6011.method_12778(COLOR, color);
        this.color = color;
    }
    private static final class_2940<Integer> COLOR = class_2945.method_12791(ManaProtectionEntity.class, class_2943.field_13327);
    public class_2960 castId;
    public ManaProtectionEntity(class_1299<?> type, class_1937 world) {
        super((class_1299<?>) type, world);
        this.method_5875(true);
        this.field_5960=true;
    }
    /**
     * Built from method_19538 with 2.6 on each axis, this box is separate from the protectionBox
     * used to catch projectiles in method_5773.
     */
    public class_238 method_5830() {
        return class_238.method_30048(this.method_19538(), 2.6D, 2.6D, 2.6D);
    }
    public ManaProtectionEntity(class_1937 world,class_1309 owner, int protectMana, int MaxProtect, int ManaType, @Nullable class_2960 castID) {
        this(tmwEntity.MANA_PROTECTION_ENTITY_ENTITY_TYPE, world);
        this.method_5875(true);
        this.field_5960=true;
        // The shield starts at the owner's position and rotation before being attached with
        // method_5873.
        this.method_5808(owner.method_23317(), owner.method_23318(), owner.method_23321(), owner.method_36454(), owner.method_36455());
        this.owner = owner;
        this.protectMana = protectMana;
        this.ManaIndex = ManaType;
        this.MaxProtect =  MaxProtect;
        this.color = getColorByManaType(ManaType);
        this.field_6011.method_12778(COLOR, this.color);
        this.castId = castID;
        this.method_5873(owner, true);
    }

    /**
     * Always reports progress 0 after removal, so the HUD value is cleared whenever the shield
     * ends through this method.
     */
    public void remove() {
        this.method_31472();

        this.sendProgress(0);
    }

    private void sendProgress(float progress) {
        // Only a class_3222 owner with a non-null castId gets a packet; castId is not saved to
        // NBT, so a reloaded shield never sends one.
        if (this.owner instanceof class_3222 serverPlayerEntity && this.castId != null) {
            ServerPlayNetworking.send(serverPlayerEntity, new CastChargeHudPacketS2C(this.castId, progress));
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.method_37908().method_8608()) return;

        if(this.owner != null && !this.owner.method_31481()){
            EntityManaData data = owner.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if(data == null){
                this.remove();  // 移除实体
                return ;
            }
            // Example: with MaxProtect 100 and protectMana 40, the drain gives 35 and the refill
            // amount is min(30, 65) = 30, so a successful reduction brings it to 65; at 100 the
            // drain gives 95 and only 5 is requested. If MaxProtect is 0, the float division
            // yields infinity or NaN instead of throwing.
            if(this.method_37908().method_8510() % 20 == 0){
                protectMana -= 5;
                int hasReduce = Math.min(30,MaxProtect-protectMana);
                if(isReduceMana(data,hasReduce,ManaIndex)){
                    protectMana+= hasReduce;
                }
                this.sendProgress(protectMana / (float)MaxProtect);
            }
            // Checked after the refill, so a shield at or below zero ends before any projectile is
            // examined.
            if(protectMana <= 0){
                this.remove();
                if(owner!=null){
                    owner.method_37908().method_8396(null, owner.method_24515(), class_3417.field_15081, class_3419.field_15246, 1.0F, 1.5F);
                }
                return ;
            }
            class_238 protectionBox = new class_238(this.method_23317() - 3, this.method_23318() - 3, this.method_23321() - 3,
                this.method_23317() + 3, this.method_23318() + 1, this.method_23321() + 3);
            List<class_1297> entities = this.method_37908().method_8335(this, protectionBox);
            for(class_1297 entity : entities){
                if(entity instanceof class_1676 projectile){
                    class_1297 shooter = projectile.method_24921();
                    // Projectiles whose shooter has the same method_5667 value as the owner pass
                    // through untouched; projectiles with no shooter are always charged.
                    if(shooter !=null && shooter.method_5667().equals(owner.method_5667())){
                        continue;
                    }
                    float damage;
                    // Only tmwProjectile supplies a damage value; any other projectile costs 0 and
                    // is absorbed as long as the shield is non-negative.
                    if(projectile instanceof tmwProjectile tmwProjectileEntity){
                        damage = tmwProjectileEntity.getDamageValue();
                    }else{
                        damage = 0;
                    }
                    // The compound assignment truncates back to int, so protectMana 10 hit for 2.7
                    // becomes 7.
                    protectMana -= damage;
                    // A hit that lands exactly on 0 is still blocked, and the shield then ends on
                    // the next call through the check above.
                    if(protectMana >= 0){
                        class_243 entityPos = entity.method_19538();
                        ManaProtectRipplePacketS2C.RenderRipple(this.method_37908(), owner.method_33571(), entityPos);
                        projectile.method_31472();  // 移除实体
                        if(owner!=null) {
                            owner.method_37908().method_8396(null, owner.method_24515(), class_3417.field_15150, class_3419.field_15246, 0.2f, 0.6f);
                        }    
                    }else{
                        // On a breaking hit the projectile is left in place and the rest of the
                        // list is not processed.
                        this.remove();
                        return;
                    }
                }
            }

        }else{
            this.remove();  // 移除实体
            return ;
        }
    }
    /**
     * Passes the amount in the argument position matching manaType and zeros in the other four; an
     * unknown type or null data returns false, so no refill happens.
     */
    private boolean isReduceMana(EntityManaData data,int reduceAmount,int manaType){
        if(data != null){
            switch (manaType) {
                case WOODEN: return data.ReduceMutipleMana(reduceAmount,0,0,0,0,false,null,owner);
                case FIRE: return data.ReduceMutipleMana(0,reduceAmount,0,0,0,false,null,owner);
                case EARTH: return data.ReduceMutipleMana(0,0,reduceAmount,0,0,false,null,owner);
                case METAL: return data.ReduceMutipleMana(0,0,0,reduceAmount,0,false,null,owner);
                case WATER: return data.ReduceMutipleMana(0,0,0,0,reduceAmount,false,null,owner);

            }
        }
        return false;
    }


    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(COLOR, this.color);
    }

    @Override
    protected void method_5749(class_2487 nbt) {
        // Reads the same keys method_5652 writes.
        protectMana = nbt.method_10550("protect_mana");
        MaxProtect = nbt.method_10550("max_protect");
        NeedReduceMana = nbt.method_10550("need_reduce_mana");
        ManaIndex = nbt.method_10550("mana_index");
        this.color = nbt.method_10550("color");
        this.field_6011.method_12778(COLOR, this.color);
        // The owner is looked up by its saved id only in a class_3218 world and kept only if it is
        // a class_1309; otherwise owner stays null and the next method_5773 that passes the
        // method_8608 check removes the shield.
        if (this.method_37908() instanceof class_3218 serverWorld && nbt.method_10545("owner")) {
            class_1297 entity = serverWorld.method_14190(nbt.method_25926("owner"));
            if (entity instanceof class_1309 livingEntity) {
                this.owner = livingEntity;
            }
        }
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        nbt.method_10569("protect_mana", protectMana);
        nbt.method_10569("max_protect", MaxProtect);
        nbt.method_10569("need_reduce_mana", NeedReduceMana);
        nbt.method_10569("mana_index", ManaIndex);
        nbt.method_10569("color", this.color);
        if (owner != null){
            nbt.method_25927("owner", owner.method_5667());
        }
    }

    /**
     * Returns the same packed values as the CircleEntity constants for types 1 to 5, and a
     * separate value for any other type.
     */
    public static int getColorByManaType(int manaType) {
        return switch (manaType) {
            case WOODEN -> -2147418368;
            case FIRE -> -2130754304;
            case EARTH -> -2138356461;
            case METAL -> -2134851392;
            case WATER -> -2147434497;
            default -> -2130706433;
        };
    }

}

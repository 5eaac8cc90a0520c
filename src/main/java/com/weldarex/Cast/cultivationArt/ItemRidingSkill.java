/*
 * Lets a player or mob ride the tagged item from its main hand: StartCast empties the hand, spawns
 * an ItemRidingEntity holding a copy of the stack and mounts the caster on it. Casting works as a
 * toggle; if the caster already rides an ItemRidingEntity, or owns one within 128 blocks on each
 * axis, those mounts are ended and nothing new is spawned. Only a new spawn by a player goes
 * through the cooldown, which is set back to 0 when castItemRiding refuses. No mana is spent, but
 * the component must be attached.
 */
package com.weldarex.Cast.cultivationArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.ItemMaterAndManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.CastEntity.ItemRidingEntity;
import com.weldarex.event.sound.tmwSound;
import com.weldarex.tags.tmwItemTags;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_5575;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class ItemRidingSkill extends CastProf implements CastList.SpellHandler, MobCastHandler{
    //可以操控武器或工具飞行，不消耗灵力

    //只能操控自己主手的武器


    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        // Returns at once on the client side, so mounts are only created and ended on the server.
        if(caster.method_37908().method_8608()){
            return false;
        }
        // Casting while riding a mount ends it and counts as a successful cast, before any new
        // mount is considered.
        if(caster.method_5854() instanceof ItemRidingEntity riding){
            riding.endSpell();
            return true;
        }
        // Catches mounts the caster owns but no longer rides, so a second mount is not spawned
        // while an old one is still in the world.
        if(endOwnedMounts(caster)){
            return true;
        }

        return castItemRiding(caster,getMobPro(caster));
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        if(player.method_37908().method_8608()){
            return ;
        }
        if(player.method_5854() instanceof ItemRidingEntity riding){
            riding.endSpell();
            return ;
        }
        if(endOwnedMounts(player)){
            return;
        }
        // The cooldown is 60 minus a fifth of the proficiency, so pro 100 gives 60 - 20 = 40; the
        // toggle-off paths above return before any cooldown starts.
        if(CastCooldownManager.CanStart(player,CastList.ITEMRIDING_SKILL,60 - (int)(getPro(player) / 5))){
            if(castItemRiding(player,getPro(player))){
                addPro(player,class_5819.method_43047().method_43057() * (1+class_5819.method_43047().method_43057()));
            } else {
                // 施法未成，不占用冷却
                CastCooldownManager.setCooldown(player.method_5667(), CastList.ITEMRIDING_SKILL, 0);
            }
        }

    }

    public static boolean castItemRiding(class_1309 entity ,float pro){
        if (entity == null || entity.method_37908() == null || entity.method_37908().method_8608()){
            return false;
        }

        if (entity.method_37908() instanceof class_3218 sevworld) {
            class_1799 stack = entity.method_6047();

            // The main-hand stack must be non-empty and carry the RIDEABLE_ITEMS tag; players see
            // an action-bar message when refused, and mobs fail silently.
            if(stack.method_7960() || !stack.method_31573(tmwItemTags.RIDEABLE_ITEMS)){
                if (entity instanceof class_3222 s){
                    s.method_7353(class_2561.method_43470("只能操控武器或工具"),true);
                }

                return false;
            }
            if (entity instanceof class_3222 s){
                // Only players are tested against the stack's master through ItemMaterAndManaData;
                // mobs skip this ownership check.
                if(!ItemMaterAndManaData.checkItemMaster(stack,s)){
                    s.method_7353(class_2561.method_43470("这力量不属于你！"),true);
                    return false;
                }
            }


            EntityManaData cap = entity.getAttached(tmwComponent.ENTITY_MANA_DATA);

            // The component only has to be present, since nothing is deducted; when it is missing,
            // players get the red not-enough-mana message.
            if (cap == null) {
                if (entity instanceof class_3222 s) {
                    s.method_7353(class_2561.method_43470("灵力不足").method_27692(class_124.field_1061), true);
                }
                return false;
            }

            // A copy is handed over because StartCast clears the main hand next, so the mount
            // carries the item while the hand is empty.
            StartCast(entity,stack.method_7972());
            return true;
        }
        return false;
    }
    public static void StartCast(class_1309 caster,class_1799 stack) {
        caster.method_6122(class_1268.field_5808, class_1799.field_8037);
        class_3218 world = (class_3218) caster.method_37908();
        world.method_8396(
                null, // 不指定特定玩家，使所有玩家都能听到
                caster.method_24515(),
                tmwSound.FLYINGSWORD,
                class_3419.field_15248,
                1,  // 音量
                1   // 音调
        );
        class_243 spawnPos = caster.method_19538().method_1031(0,0.5,0);
        ItemRidingEntity itemRidingEntity = new ItemRidingEntity(caster,spawnPos,stack);
        // The mount starts at rest, and its yaw and previous yaw both take the caster's yaw, so it
        // faces the same way on its first tick.
        itemRidingEntity.method_18799(class_243.field_1353);
        itemRidingEntity.method_36456(caster.method_36454());
        itemRidingEntity.field_5982 = itemRidingEntity.method_36454();

        world.method_8649(itemRidingEntity);

        // The caster is mounted only after the entity has been added to the world.
        caster.method_5804(itemRidingEntity);

    }

    @Override
    public class_2960 getCastId() {
        return CastList.ITEMRIDING_SKILL;
    }

    private boolean endOwnedMounts(class_1309 player) {
        if(!(player.method_37908() instanceof class_3218 world)){
            return false;
        }
        // The box is 256 wide, centred on the caster, so it reaches 128 blocks each way; the
        // filter keeps only mounts whose isOwnedBy accepts this caster.
        List<ItemRidingEntity> mounts = world.method_18023(
                class_5575.method_31795(ItemRidingEntity.class),
                class_238.method_30048(player.method_19538(), 256.0D, 256.0D, 256.0D),
                mount -> mount.isOwnedBy(player)
        );
        for(ItemRidingEntity mount : mounts){
            mount.endSpell();
        }
        // True when at least one owned mount was found and ended, which both callers treat as the
        // whole cast.
        return !mounts.isEmpty();
    }
}

/*
 * Sends a ring of flying swords from the caster toward a locked target, for players through cast
 * and for mobs through castByMob. Both routes end in castFlyingSword, which checks the held sword,
 * the player's claim on it and mana, then hands off to StartCast. StartCast empties the main hand
 * and spawns the swords around a point one block ahead of the caster's eyes. Every sword of one
 * cast gets the same copy of the held stack and the same counter object.
 */
package com.weldarex.Cast.MartialArt.FlyingSword;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.ItemMaterAndManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.CastEntity.FlyingSwordEntity;
import com.weldarex.event.sound.tmwSound;

import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class FlyingSwordSkill extends CastProf implements CastList.SpellHandler, MobCastHandler {



    @Override
    public boolean castByMob(class_1309 mob, @Nullable class_1309 target) {
        // Mobs skip the cooldown; only the inherited target check gates them, and their
        // proficiency sets sword lifetime and mana price.
        if (!hasValidTarget(mob, target)) return false;
        return castFlyingSword(mob,target,getMobPro(mob));
    }

    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        if(player.method_37908().method_8608()) return;
        EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
        class_1297 target = player.method_51469().method_14190(targetId);
        if(data!=null&&target instanceof class_1309 livingEntity) {

            // Cooldown is 60 - pro/5 ticks, truncated, so pro 100 gives 40.
            if (CastCooldownManager.CanStart(player, CastList.FLYINGSWORD_SKILL, 60 - (int) (getPro(player) / 5.0F))) {
                if(castFlyingSword(player,livingEntity,getPro(player))){
                    // Gain is nextFloat * (1 + nextFloat), a value in [0, 2); for example 0.5 *
                    // 1.4 = 0.7.
                    addPro(player,class_5819.method_43047().method_43057() * (1 + class_5819.method_43047().method_43057()));
                } else {
                    // 施法未成，不占用冷却
                    CastCooldownManager.setCooldown(player.method_5667(), CastList.FLYINGSWORD_SKILL, 0);
                }
            }
        }else {
            // Also reached when the player has no mana data, and no cooldown is touched on this
            // path.
            player.method_7353(class_2561.method_43470("无法锁定目标或灵力不足").method_27692(class_124.field_1061), true);
        }

    }

    @Override
    public class_2960 getCastId() {
        return CastList.FLYINGSWORD_SKILL;
    }

    public static boolean castFlyingSword(class_1309 player, class_1309 targetEntity, float pro){

        if (player == null || targetEntity == null || player.method_37908()==null) {
            return false;
        }

        // Only a server world can spawn the swords; on any other world the method returns false
        // without spending mana.
        if(player.method_37908() instanceof class_3218 world){
            //检测能量限制检测
            EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
            if (data == null) return false;

            //检测手中是否有剑
            class_1799 stack = player.method_6047();
            if(!stack.method_31573(class_3489.field_42611)){
                if(player instanceof class_3222 serverPlayer){
                    serverPlayer.method_7353(class_2561.method_43470("只能操控剑"),true);
                }
                return false;
            }
            if(player instanceof class_3222 serverPlayer){
                // Ownership is checked only for players, so a mob can throw any sword it holds.
                if(!ItemMaterAndManaData.checkItemMaster(stack,serverPlayer)){
                    serverPlayer.method_7353(class_2561.method_43470("这力量不属于你！"),true);
                    return false;
                }
            }

            // Price and sword count both scale from one base, a tenth of getmaxmetal_mana and at
            // least 1. Truncation makes needmana 2 at pro 0 and 1 for any pro above 0. For
            // example, a maximum of 55 and pro 30 give base 5 and a cost of 1 * 5 = 5.
            int manaaddcount = Math.max(data.getmaxmetal_mana()/10,1);

            int needmana = (int) Math.max(1.0f,2.0f-pro/100.0f);
            // Every check comes before this call, so a refused cast never spends mana; the cost
            // goes in ReduceSpellMana's fourth amount.
            if (!data.ReduceSpellMana(0, 0, 0, needmana*manaaddcount, 0,false, null,player)) return false;
            int x = manaaddcount;
            // Each 100 kills recorded on the stack adds one sword, capped at 20 extra: 750 kills
            // with base 5 give 12 swords.
            if(stack.method_57826(tmwComponent.KILL_COUNT)){
                int killcount =stack.method_57824(tmwComponent.KILL_COUNT);
                x+=Math.min(20,(int) (killcount/100));
            }
            StartCast(player,targetEntity,stack.method_7972(),(int) (60+pro),x);

            return true;
        }

        return false;
    }
    public static void StartCast(class_1309 player, class_1309 targetEntity, class_1799 stack, int life,int count){
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        class_3218 world = (class_3218) player.method_37908();


        world.method_8396(
                null,
                player.method_24515(),
                tmwSound.FLYINGSWORD,
                class_3419.field_15248,
                1.0f,
                1.0f
        );

        targetEntity.method_6092(new class_1293(
                class_1294.field_5912,
                40,
                0
        ));
        class_243 eyePos = player.method_33571();
        class_243 forward = player.method_5828(1.0f).method_1029();

        class_243 WORLD_UP = new class_243(0, 1, 0);
        class_243 WORLD_RIGHT = new class_243(1, 0, 0);

        // 参数化环绕半径（基于剑数量动态调整）
        double radius = Math.min(0.5,count*0.01); // 每把剑+0.01，最大0.5

        // 生成基础方向
        class_243 center = eyePos.method_1019(forward.method_1021(1.0));

        // 生成垂直平面基向量
        class_243 arbitrary = Math.abs(forward.field_1351) > 0.99 ? WORLD_RIGHT : WORLD_UP;
        // The reference axis switches to world X when the view is within about 8 degrees of
        // straight up or down. Crossing forward with a nearly parallel world up vector would give
        // a near-zero right vector.
        class_243 right = forward.method_1036(arbitrary).method_1029();
        class_243 up = forward.method_1036(right).method_1029();

        // One counter, starting at count, is passed to every sword of this cast so all of them
        // share it.
        AtomicInteger INT = new AtomicInteger(count);
        for(int i = 0; i < count; i++) {
            Random random = new Random();

            // Each sword sits at angle 2πi/count around the centre, at a distance of radius plus a
            // random amount up to 0.8. With count 4 the angles are 0, 90, 180 and 270 degrees and
            // radius is 0.04.
            float x = Math.min(random.nextFloat(), 0.8f);
            double angle = 2 * Math.PI * i / count;
            double offsetX = Math.cos(angle)*(x+radius);
            double offsetY = Math.sin(angle)*(x+radius);

            // 计算偏移向量
            class_243 offset = right.method_1021(offsetX).method_1019(up.method_1021(offsetY));
            class_243 spawnPos = center.method_1019(offset);

            FlyingSwordEntity entity = new FlyingSwordEntity(player, spawnPos, targetEntity, life, stack,0.5f,INT);
            entity.method_18799(class_243.field_1353);
            entity.method_33574(spawnPos);
            entity.updateRotationFromVelocity();
            world.method_8649(entity);
        }
    }

    private static class_243 getRandomOffset() {
        double offsetX = (Math.random() * (class_5819.method_43047().method_43057() - 0.5)) * 8;
        double offsetY = Math.random()+0.5;
        double offsetZ = (Math.random() * (class_5819.method_43047().method_43057() - 0.5)) * 8;
        return new class_243(offsetX, offsetY, offsetZ);
    }

}

/*
 * Lightning-step teleport: a ray of up to 50 blocks along the caster's view picks a block, mana is
 * spent according to the distance, and the caster is moved one block above that point, with
 * lightning at both the departure and arrival points. Players go through cast, which starts a long
 * cooldown shortened by proficiency, grows proficiency on success and sets the cooldown back to 0
 * on failure; mobs go through castByMob without a cooldown. castLightningStyle serves both and
 * returns false for a non-server world, a ray that misses, a missing component or a failed
 * deduction.
 */
package com.weldarex.Cast.cultivationArt;

import com.weldarex.Cast.CastCooldownManager;
import com.weldarex.Cast.CastList;
import com.weldarex.Cast.CastProf;
import com.weldarex.Cast.MobCastHandler;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.network.packets.CastHudPacketS2C;

import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class LightningStyleArt extends CastProf implements CastList.SpellHandler, MobCastHandler {
    private static final double MAX_RANGE = 50.0; // 最大施法距离
    private static final int MANA_COST = 10; // 基础灵力消耗
    private static final int COOLDOWN_TICKS = 3600; // 180秒冷却时间（180秒 * 20 tick/秒）

    @Override
    public boolean castByMob(class_1309 caster, @Nullable class_1309 target) {
        return castLightningStyle(caster, getMobPro(caster));
    }

    /**
     * The cooldown is 3600 minus ten ticks per proficiency point, so pro 100 gives 2600, and pro
     * 360 or more brings it to zero or below.
     */
    @Override
    public void cast(class_3222 player, @Nullable UUID targetId) {
        // 检查冷却时间，应用修炼度效果减少冷却时间
        if (CastCooldownManager.CanStart(player, CastList.LIGHTNING_STYLE_ART,
                (int)(COOLDOWN_TICKS - getPro(player) * 10))) {

            if (castLightningStyle(player, getPro(player))) {
                // 增加修炼度
                addPro(player, class_5819.method_43047().method_43057() * (1 + class_5819.method_43047().method_43057()));
            } else {
                // 未瞄准方块或灵力不足时施法未成，不占用冷却
                CastCooldownManager.setCooldown(player.method_5667(), CastList.LIGHTNING_STYLE_ART, 0);
            }
        }
    }

    /**
     * 核心施法逻辑 - 玩家和生物施法的共通方法
     */
    public static boolean castLightningStyle(class_1309 entity, float pro) {
        if (entity == null || entity.method_37908() == null) {
            return false;
        }

        if (entity.method_37908() instanceof class_3218 world) {
            // 获取玩家起始位置
            class_243 startPos = entity.method_19538();

            // 使用射线检测来查找目标方块
            class_239 hitResult = entity.method_5745(MAX_RANGE, 1.0F, false);

            // 确保击中了方块（未击中时射线检测也会返回方块结果，需检查类型）
            if (hitResult instanceof class_3965 blockHitResult
                    && hitResult.method_17783() == class_239.class_240.field_1332) {
                // 获取击中的方块位置
                class_2338 targetBlockPos = blockHitResult.method_17777();
                // The cost is 10 plus 35% of the distance, truncated: a target 40 blocks away
                // costs 10 + (int)14.0 = 24, and one at the 50-block limit costs 10 + 17 = 27.
                class_243 targetPos = class_243.method_24953(targetBlockPos);

                // 计算距离
                double distance = startPos.method_1022(targetPos);

                // 根据距离计算灵力消耗
                int finalManaCost = 10 + (int)(distance * 0.35);


                // 获取灵力数据并尝试消耗
                EntityManaData cap = entity.getAttached(tmwComponent.ENTITY_MANA_DATA);
                // The range and cost are worked out before this check, but nothing is spent or
                // moved when the component is missing.
                if (cap == null) {
                    return false;
                }

                // 使用最终灵力消耗尝试扣除灵力
                if (cap.ReduceSpellMana(finalManaCost, finalManaCost, 0, 0, 0, true, null, entity)) {

                    // startPos was captured before the move, so this first strike marks the
                    // departure point.
                    spawnLightning(world, startPos);
                    if(entity instanceof class_3222 s){
                        // Players are moved with the world-aware call that keeps their yaw and
                        // pitch; other entities use method_6082. Both add 1 to y to land above the
                        // hit point.
                        s.method_14251(world,targetPos.field_1352,targetPos.field_1351 + 1,targetPos.field_1350, s.method_36454(),s.method_36455());
                    }
                    else{
                        entity.method_6082(targetPos.field_1352,targetPos.field_1351 + 1,targetPos.field_1350,false);
                    }
                    // The second strike uses the position after the move, which is the arrival
                    // point.
                    spawnLightning(world, entity.method_19538());

                    // 创建传送粒子特效
                    world.method_14199(
                            class_2398.field_17909,
                            entity.method_23317(), entity.method_23318() + 1.0, entity.method_23321(),
                            1, 0.0, 0.0, 0.0, 0.0
                    );
                    if(entity instanceof class_3222 s){
                        // Only players are sent the HUD packet for this art.
                        CastHudPacketS2C.StartCastHud(s,CastList.LIGHTNING_STYLE_ART);
                    }

                    return true;
                }
            } else {
                // Players get an action-bar message when the ray reaches no block; mobs fail
                // silently, and both fall through to false.
                if(entity instanceof class_3222 s){
                    s.method_7353(class_2561.method_43470("未瞄准有效方块!").method_27692(class_124.field_1062),true);
                }
            }

            return false;

        }

        return false;
    }
    private static void spawnLightning(class_3218 world, class_243 pos){
        // 在指定位置生成闪电效果
        class_1538 startLightning = new class_1538(class_1299.field_6112, world);


        // Each call spawns a new lightning entity at the given point; the same helper serves the
        // departure and the arrival.
        startLightning.method_24203(pos.field_1352,pos.field_1351,pos.field_1350);
        startLightning.method_29498(true);
        world.method_8649(startLightning);
    }

    @Override
    public class_2960 getCastId() {
        return CastList.LIGHTNING_STYLE_ART;
    }




}

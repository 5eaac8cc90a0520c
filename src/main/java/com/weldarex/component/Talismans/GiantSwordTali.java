/*
 * Summons a GiantSwordEntity from the sword in the selected entity's main hand, on the server, and
 * makes that entity the selection for the next chained action. life, speed and giveItem go
 * straight to GiantSwordSkill.StartCast. They default to 60, 0.8 and false in MAP_CODEC, and
 * write/read keep them in that order.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.Cast.MartialArt.GiantSwordSkill;
import com.weldarex.component.ItemMaterAndManaData;
import com.weldarex.entity.CastEntity.GiantSwordEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3489;

public final class GiantSwordTali implements TalismanAction {
    public int life; // 持续时间 (默认 60)
    public double speed; // 速度 (默认 0.8)
    public boolean giveItem; // 是否转移物品 (默认 false)

    public static final MapCodec<GiantSwordTali> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.INT.optionalFieldOf("life", 60).forGetter(GiantSwordTali::life),
            Codec.DOUBLE.optionalFieldOf("speed", 0.8).forGetter(GiantSwordTali::speed),
            Codec.BOOL.optionalFieldOf("giveItem", false).forGetter(GiantSwordTali::giveItem)
    ).apply(instance, GiantSwordTali::new));

    public static final Codec<GiantSwordTali> CODEC = MAP_CODEC.codec();

    public GiantSwordTali(int life, double speed, boolean giveItem) {
        this.life = life;
        this.speed = speed;
        this.giveItem = giveItem;
    }

    public int life() { return life; }
    public double speed() { return speed; }
    public boolean giveItem() { return giveItem; }
    public void setLife(int l) { this.life = l; }
    public void setSpeed(double s) { this.speed = s; }
    public void setGiveItem(boolean g) { this.giveItem = g; }

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/cast/giantsword_skill.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.giantsword_tali");
    }

    @Override
    public void execute(ActionContext ctx) {
        if (ctx.world().method_8608()) return;

        class_1297 entity = ctx.selectEntity();
        ActionContext newCtx;
        // Players are tested before the general living case because a server player is also a
        // living entity. Reversing the order would let players skip the ownership check below.
        if(entity instanceof class_3222 player){
            class_1799 itemStack = player.method_6047();

            // The main-hand item must carry the sword item tag. Anything else, including an empty
            // hand, sends a notice to the player's action bar and passes the context on unchanged.
            if(itemStack.method_31573(class_3489.field_42611)) { // 必须手持剑
                // ItemMaterAndManaData.checkItemMaster decides whether this player may use the
                // sword. A refusal also shows a notice and leaves the selection as it was.
                if (!ItemMaterAndManaData.checkItemMaster(itemStack, player)) {
                    player.method_7353(class_2561.method_43470("这力量不属于你！"), true);
                    newCtx = ctx;
                } else {
                    GiantSwordSkill skill = new GiantSwordSkill();
                    // speed is narrowed to a float for StartCast.
                    GiantSwordEntity giantSwordEntity = skill.StartCast(player, itemStack, life(), giveItem(), (float) speed());

                    newCtx = ctx.withSelectedEntity(giantSwordEntity);
                }
            } else {
                player.method_7353(class_2561.method_43470("只能操控剑"), true);
                newCtx = ctx;
            }
        } else if (entity instanceof class_1309 livingEntity) {
            class_1799 itemStack = livingEntity.method_6047();

            // Living entities that are not players only need a sword in hand. No ownership check
            // applies, and no message is sent when they lack one.
            if(itemStack.method_31573(class_3489.field_42611)) { // 必须手持剑
                    GiantSwordSkill skill = new GiantSwordSkill();
                    GiantSwordEntity giantSwordEntity = skill.StartCast(livingEntity, itemStack, life(), giveItem(), (float) speed());

                    newCtx = ctx.withSelectedEntity(giantSwordEntity);
            } else { newCtx = ctx; }
        } else { newCtx = ctx; }

        TalismanAction.DoNextAction(newCtx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        // The cost goes in the fourth mana slot and equals life in seconds at 20 ticks each,
        // truncated and never below 1. Life 60 costs 3, life 30 costs 1, and life 10 also costs 1.
        return new ManaRequirement(0, 0, 0, Math.max(1, (int) (life() / 20.0)), 0);
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
        // The field order here must match the argument order in read: int, then double, then
        // boolean.
        buf.method_53002(life());
        buf.method_52940(speed());
        buf.method_52964(giveItem());
    }

    public static GiantSwordTali read(class_2540 buf) {
        return new GiantSwordTali(buf.readInt(), buf.readDouble(), buf.readBoolean());
    }
}

/*
 * Launches a vine whip projectile from the selected living entity along its look direction, then
 * hands that projectile to the next action in the chain. Speed is the only setting: the codec
 * reads a "speed" field, and the network form is the type key followed by the speed as a double.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.entity.CastEntity.VineWhipProjectile;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class VineWhipTali implements TalismanAction {
    public double speed;
    public double speed() {return speed;}
    public void setSpeed(double speed) {this.speed = speed;}
    public VineWhipTali(double speed) {this.speed = speed;}
    @Override
    public class_2960 getIcon() {return class_2960.method_60655("tmw","textures/cast/vinewhip_kill.png");}
    /**
     * A missing "speed" field decodes as 5.0, so an empty map yields a whip moving 5 blocks per
     * tick.
     */
    public static final MapCodec<VineWhipTali> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(Codec.DOUBLE.optionalFieldOf("speed", 5.0).forGetter(VineWhipTali::speed)).apply(instance,VineWhipTali::new));
    @Override
    public class_2561 getName(){return class_2561.method_43471("talisman.action.vinewhip_tali");}
    public static final Codec<VineWhipTali> CODEC = MAP_CODEC.codec();
    @Override
    public void execute(ActionContext context) {
        // On the client the method returns before DoNextAction, so the chain only continues on the
        // server.
        if(context.world().method_8608()) return;
        class_1297 caster = context.selectEntity();
        ActionContext finalContext;
        if (caster != null && caster.method_5805()) {
            if(caster instanceof class_1309 livingEntity) {
                VineWhipProjectile vineWhipProjectile = new VineWhipProjectile(context.world(), livingEntity, 200);
                class_243 lookVec = livingEntity.method_5828(1.0f);
                double launchDistance = 1.5;
                // The look vector has length one, so the spawn point sits 1.5 blocks ahead of the
                // eyes: eyes at (0, 1.6, 0) facing +X give (1.5, 1.6, 0).
                class_243 launchPos = livingEntity.method_33571().method_1019(lookVec.method_1021(launchDistance));
                vineWhipProjectile.method_33574(launchPos);
                // Velocity magnitude equals speed, since a unit vector is scaled by it.
                class_243 velocity = lookVec.method_1021(this.speed());
                vineWhipProjectile.method_18799(velocity);
                context.world().method_8649(vineWhipProjectile);
                livingEntity.method_37908().method_8396(null,livingEntity.method_24515(),class_3417.field_14600,class_3419.field_15248,1f,1f);
                // Later actions then act on the projectile, not the caster; a dead, missing or
                // non-living caster leaves the context unchanged.
                finalContext = context.withSelectedEntity(vineWhipProjectile);
            } else {finalContext = context;}
        } else {finalContext = context;}
        TalismanAction.DoNextAction(finalContext);
    }

    @Override
    public ManaRequirement getManaRequirement() {return new ManaRequirement(2,0,0,0,0);}

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
        buf.method_52940(this.speed());
    }
    /**
     * Reads only the double, so the caller must already have consumed the type key that write puts
     * first.
     */
    public static VineWhipTali read(class_2540 buf) {
        return new VineWhipTali(buf.readDouble());
    }
}

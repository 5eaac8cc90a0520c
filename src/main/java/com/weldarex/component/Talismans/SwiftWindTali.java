/*
 * Launches the selected living entity along its look direction at a configurable magnitude on the
 * server, adds particles and a sound, then passes control to the next talisman action. The speed
 * field sets both the launch velocity in execute and the mana cost. It is serialized by the codec
 * and by the write/read pair.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class SwiftWindTali implements TalismanAction {
    /**
     * Velocity magnitude applied along the look vector. The codec defaults it to 20.0. Negative
     * values launch the entity backwards.
     */
    public double speed;

    // Constructor
    public SwiftWindTali(double speed) {
        this.speed = speed;
    }

    // Accessor for speed
    public double speed() {
        return speed;
    }

    // setter for speed
    public void setSpeed(double speed) {
        this.speed = speed;
    }

    // MAP_CODEC for record serialization
    public static final MapCodec<SwiftWindTali> MAP_CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.DOUBLE.optionalFieldOf("speed", 20.0).forGetter(SwiftWindTali::speed)
            ).apply(instance, SwiftWindTali::new));

    // Codec derived from MAP_CODEC
    public static final Codec<SwiftWindTali> CODEC = MAP_CODEC.codec();

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/cast/wind_style_art.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.swiftwind_tali");
    }

    @Override
    public void execute(ActionContext ctx) {
        // Skip on client.
        if (ctx.world().method_8608()) {
            return;
        }
    
        class_1297 target = ctx.selectEntity();
        ActionContext newCtx = ctx;
       
        // An invalid or dead target skips the launch but still continues the chain with the
        // original context.
        if (target != null && target.method_5805() && target instanceof class_1309 living) {
            class_243 lookVector = living.method_5720(); // Direction the entity is looking
            // The look vector is scaled by speed. For example, looking straight ahead horizontally
            // with speed 2 gives a velocity of length 2 in that direction.
            class_243 velocity = lookVector.method_1021(speed());  // Scale by desired magnitude

            // Apply
            living.method_18799(velocity);
            living.field_6037 = true; // Needed for server to sync motion      
            
            if (ctx.world() instanceof class_3218 serverWorld) {
                // Swirly white cloud puffs
                for (int i = 0; i < 5; i++) {
                    // Five separate calls, each with one particle at the entity's position raised
                    // by 0.5, with small spread and zero speed.
                    serverWorld.method_14199(
                            class_2398.field_11204,
                            living.method_23317(),
                            living.method_23318() + 0.5,
                            living.method_23321(),
                            1,
                            0.1, 0.1, 0.1,
                            0.0
                    );
                }
            }
            
            // The sound plays at the entity's block position with volume 1 and pitch 1.5.
            living.method_37908().method_8396(null, living.method_24515(), class_3417.field_14869, class_3419.field_15248, 1F, 1.5F);

            newCtx = ctx.withSelectedEntity(living);
        }

        TalismanAction.DoNextAction(newCtx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        // Cost uses the absolute value truncated to int. For example, speed 20 costs 200 in both
        // components, speed -0.5 costs 5, and speed 0.05 costs 0.
        int baseWooden = (int)Math.abs(10 * speed());
        int baseWater   = (int)Math.abs(10 * speed());

        return new ManaRequirement(baseWooden, 0, 0, 0, baseWater);
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
        buf.method_52940(speed());
    }

    public static SwiftWindTali read(class_2540 buf) {
        // This reads only the double that write puts after the type key, so the key must already
        // have been consumed.
        return new SwiftWindTali(buf.readDouble());
    }
}

/*
 * On the server, advances growth of plant blocks in a square around the selected living entity,
 * then passes control to the next talisman action. execute scans a box (2r+1) wide on X and Z and
 * three blocks tall centred on the entity's block position. Each block goes through one of three
 * branches: LingCrop blocks get repeated method_9514 calls, class_2302 blocks get repeated
 * method_9826 calls, and class_2421 blocks have their age property raised directly. The radius
 * field drives the scan and is serialized by both the codec and write/read. It does not change the
 * fixed mana cost.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.block.crops.LingCrop;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2421;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class SpringBreezeTali implements TalismanAction {
    /**
     * Half-width of the scanned square; the codec defaults it to 5. A negative value makes the
     * loops run zero times, so nothing grows, but the chain still continues.
     */
    public int radius;

    // Constructor
    public SpringBreezeTali(int radius) {
        this.radius = radius;
    }

    // Accessor for radius
    public int radius() {
        return radius;
    }

    // setter for radius
    public void setRadius(int radius) {
        this.radius = radius;
    }

    // MAP_CODEC for record serialization
    public static final MapCodec<SpringBreezeTali> MAP_CODEC =
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                    Codec.INT.optionalFieldOf("radius", 5).forGetter(SpringBreezeTali::radius)
            ).apply(instance, SpringBreezeTali::new));

    // Codec derived from MAP_CODEC
    public static final Codec<SpringBreezeTali> CODEC = MAP_CODEC.codec();

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/cast/springbreeze_art.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.springbreeze_tali");
    }

    @Override
    public void execute(ActionContext ctx)
    {
        // Skip on client.
        if (ctx.world().method_8608()) {
            return;
        }
        
        class_1297 target = ctx.selectEntity();
        ActionContext newCtx = ctx;
        
        if (target != null && target.method_5805() && target instanceof class_1309 living) 
        {
            // Growth and sound need a class_3218. If the world passes the client check but is not
            // one, only the entity re-selection below happens.
            if (ctx.world() instanceof class_3218 serverWorld) 
            {
                class_2338 center = living.method_24515();
                int r = radius(); // spell's radius
                // Each matching block is stepped growthIncrement + 1 = 4 times by the first two
                // branches, but only +3 age by the class_2421 branch.
                int growthIncrement = 3; 
                
                // Positions checked equal (2r+1)^2 * 3. With the default radius 5 that is 11 * 11
                // * 3 = 363 block lookups per cast.
                for (int x = -r; x <= r; x++) 
                {
                    for (int z = -r; z <= r; z++) 
                    {
                        for (int y = -1; y <= 1; y++) 
                        {
                            class_2338 pos = center.method_10069(x, y, z);
                            class_2680 state = serverWorld.method_8320(pos);
                            
                            // Check for custom LingCrop first
                            if (state.method_26204() instanceof LingCrop) 
                            {
                                // Three particles are spawned at the block's integer coordinates,
                                // raised by 0.5 on Y, before growth is applied.
                                serverWorld.method_14199(
                                        class_2398.field_22246, 
                                        pos.method_10263(), pos.method_10264() + 0.5, pos.method_10260(), 
                                        3,   // count
                                        0.5, 0.5, 0.5,  // delta
                                        0.1  // speed
                                );
                                
                                // The loop runs four times. Each pass re-reads the block state,
                                // because a previous tick may have changed or replaced the block.
                                for (int i = 0; i < growthIncrement + 1; i++) 
                                {
                                    class_2680 current = serverWorld.method_8320(pos);
                                    // Stop as soon as the block is no longer a LingCrop, so
                                    // method_9514 is never called on a block of another type.
                                    if (!(current.method_26204() instanceof LingCrop currentLing)) break;
                                    currentLing.method_9514(current, serverWorld, pos, serverWorld.method_8409());
                                }
                            }
                            // Then check for any CropBlock.
                            else if (state.method_26204() instanceof class_2302 cropBlock) 
                            {
                                serverWorld.method_14199(
                                        class_2398.field_22246, 
                                        pos.method_10263(), pos.method_10264() + 0.5, pos.method_10260(), 
                                        3,   // count
                                        0.5, 0.5, 0.5,  // delta
                                        0.1  // speed
                                );
                                
                                for (int i = 0; i < growthIncrement + 1; i++) 
                                {
                                    // The state is re-read on every call so each of the four
                                    // growth steps starts from the block's current state.
                                    cropBlock.method_9826(serverWorld, pos, serverWorld.method_8320(pos));
                                }
                            }
                            // Blocks whose age is capped at 3 are aged directly.
                            else if (state.method_26204() instanceof class_2421) 
                            {
                                int currentAge = state.method_11654(class_2421.field_11306);
                                // Example: age 1 gives min(1 + 3, 3) = 3, and age 0 also reaches
                                // 3, so one cast always leaves these blocks at the cap.
                                int newAge = Math.min(currentAge + growthIncrement, 3);
                                serverWorld.method_8652(pos, state.method_11657(class_2421.field_11306, newAge), 3);                            
                            }
                        }
                    }
                }
                
                // One sound per cast, at the centre rather than at each grown block.
                serverWorld.method_8396(
                    null,             
                    center,
                    class_3417.field_14946,
                    class_3419.field_15248,
                    1.0F,
                    1.0F
                );
            }

            newCtx = ctx.withSelectedEntity(living);            
        }

        TalismanAction.DoNextAction(newCtx);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        // Fixed cost of 5 in the first component, independent of radius, even though the work done
        // grows with the square of the radius.
        return new ManaRequirement(5, 0, 0, 0, 0);
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
        buf.method_53002(radius());
    }

    public static SpringBreezeTali read(class_2540 buf) {
        return new SpringBreezeTali(buf.readInt());
    }
}

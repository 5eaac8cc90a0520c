/*
 * Defines a GeckoLib-animated circle entity built around a caster. The main constructor copies the
 * caster's velocity, derives pitch and yaw from it, stores a color in the synced COLOR slot and
 * passes the caster to method_5804. Each call to method_5773 that gets past the method_8608 check
 * drives the single "circle" controller through setAnimation. It triggers "scale" while field_6012
 * is under 10, stops both triggerable animations at 10, and triggers "run" from then on. Once the
 * counter passes Age, method_31472 is called.
 */
package com.weldarex.entity.particleEntity;

import com.weldarex.entity.tmwEntity;

import java.util.Objects;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3532;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CircleEntity extends class_1676 implements GeoEntity {
    /**
     * Lifetime limit compared against field_6012 in method_5773; the default of 40 holds only for
     * instances made with the type-and-world constructor.
     */
    private int Age = 40;
    public int getColor() {
        return this.field_6011.method_12789(COLOR);
    }

    private static final class_2940<Integer> COLOR = class_2945.method_12791(CircleEntity.class, class_2943.field_13327);

    private int color;
    /**
     * Packed color values passed in as the color argument; the same five numbers are what
     * ManaProtectionEntity.getColorByManaType returns for its types 1 to 5.
     */
    public static int WOODEN = -2147418368;
    public static int FIRE = -2130754304;
    public static int EARTH = -2138356461;
    public static int METAL = -2134851392;
    public static int WATER = -2147434497;
    public CircleEntity(class_1937 world, int Age, class_1297 caster, int color) {
        this(tmwEntity.CIRCLE, world);
        this.Age = Age;
        this.method_18799(caster.method_18798());
        this.method_26962();
        this.color = color;
        // The tracked COLOR value is what getColor returns; the plain color field only feeds
        // method_5693.
        this.field_6011.method_12778(COLOR, color);
        this.method_5804(caster);
    }
    public CircleEntity(class_1299<CircleEntity> entityType, class_1937 world) {
        super(entityType, world);
    }
    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908().method_8608()) return;
        // Removal does not return, so the animation step below still runs on the call where the
        // counter passes Age.
        if(this.field_6012 > Age){
            this.method_31472();
        }
        if (this.field_6012 < 10) {
            setAnimation(scale);
        } else {
            // At exactly 10 both triggered animations are stopped and "run" is triggered in the
            // same call, so the switch from scale to run happens in one step.
            if (this.field_6012 == 10) {
                setAnimation(stop);
            }
            setAnimation(run);
        }
        
    }
    @Override
    public void method_26962() {
        class_243 velocity = this.method_18798();
        double horizontalDistance = velocity.method_37267();
        
        // Pitch is the class_3532.method_15349 angle of field_1351 against horizontalDistance,
        // turned from radians into degrees by 180 over the float value of pi; yaw below uses
        // field_1352 and field_1350 the same way.
        this.method_36457((float) (class_3532.method_15349(velocity.field_1351, horizontalDistance) * 180.0 / 3.1415927410125732));
        
        this.method_36456((float) (class_3532.method_15349(velocity.field_1352, velocity.field_1350) * 180.0 / 3.1415927410125732));
        
        // Copying the new angles into field_5982 and field_6004 makes them match the current
        // rotation.
        this.field_5982 = this.method_36454();
        this.field_6004 = this.method_36455();
    }
    /**
     * Moves prevRot by whole turns of 360 until newRot - prevRot lies in [-180, 180), then passes
     * both with 0.2 to class_3532.method_16439; e.g. prevRot 350 and newRot 10 give a difference
     * of -340, so prevRot becomes -10 and the difference becomes 20.
     */
    protected static float updateRotation(float prevRot, float newRot) {
        while (newRot - prevRot < -180.0F) {
            prevRot -= 360.0F;
        }

        while (newRot - prevRot >= 180.0F) {
            prevRot += 360.0F;
        }

        return class_3532.method_16439(0.2F, prevRot, newRot);
    }
    public static String run = "run";
    public static String scale = "scale";
    public static String stop = "stop";
    /**
     * Any name other than stop is triggered on the "circle" controller as given; stop ends both
     * triggerable animations, run and scale.
     */
    public void setAnimation(String name){
        if(!Objects.equals(name, stop))this.triggerAnim("circle",name);
        else{
            this.stopTriggeredAnim("circle",run);
            this.stopTriggeredAnim("circle",scale);
        }
        
    }
    @Override
    protected void method_5693(class_2945.class_9222 builder) {
        builder.method_56912(COLOR, color);
    }
    @Override
    protected void method_5749(class_2487 nbt) {

    }
    @Override
    protected void method_5652(class_2487 nbt) {

    }

    protected static final RawAnimation RUN = RawAnimation.begin().thenPlay("run");
    protected static final RawAnimation SCALE = RawAnimation.begin().thenPlay("scale");
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);
    
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller's own handler always continues, so only triggerAnim and stopTriggeredAnim
        // change what it plays; the trigger names here must match the strings setAnimation sends.
        controllers.add(new AnimationController<>(this, "circle", 0, state -> PlayState.CONTINUE)
        .triggerableAnim("run", RUN)
        .triggerableAnim("scale", SCALE));
    }

    protected <E extends CircleEntity> PlayState flyAnimController(final AnimationState<E> event) {
        event.setAndContinue(SCALE);
        return PlayState.CONTINUE;
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }
}

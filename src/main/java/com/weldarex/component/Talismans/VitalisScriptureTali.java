/*
 * Gives the selected living entity the vitalis scripture status effect for a set number of ticks,
 * then passes control to the next action in the chain. The duration is the only setting: the codec
 * reads "tick", and the network form is the type key followed by an int.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.weldarex.effect.tmwEffect;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class VitalisScriptureTali implements TalismanAction {
    public int tick;
    public int tick() {return tick;}
    public void setTick(int tick) {this.tick = tick;}
    public VitalisScriptureTali(int tick) {this.tick = tick;}
    @Override
    public class_2960 getIcon() {return class_2960.method_60655("tmw","textures/cast/vitalisscripture_art.png");}
    /**
     * A missing "tick" field decodes as 120, which is 6 seconds at 20 ticks per second.
     */
    public static final MapCodec<VitalisScriptureTali> MAP_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(Codec.INT.optionalFieldOf("tick", 120).forGetter(VitalisScriptureTali::tick)).apply(instance,VitalisScriptureTali::new));
    @Override
    public class_2561 getName(){return class_2561.method_43471("talisman.action.vitalis_scripture_tali");}
    public static final Codec<VitalisScriptureTali> CODEC = MAP_CODEC.codec();
    @Override
    public void execute(ActionContext context) {
        // Client-side calls return here without running the next action.
        if(context.world().method_8608()) return;
        class_1297 caster = context.selectEntity();
        ActionContext finalContext;
        if (caster != null && caster.method_5805()) {
            if(caster instanceof class_1309 livingEntity) {
                // Amplifier 0 is the effect's first level; the flags mark it as not ambient, with
                // particles and icon shown.
                livingEntity.method_6092(new class_1293(tmwEffect.VITALISSCRIPTURE_EFFECT,this.tick(),0,false,true,true));
                // The next action keeps the same entity as its target; any other caster leaves the
                // context as it came.
                finalContext = context.withSelectedEntity(livingEntity);
            } else {finalContext = context;}
        } else {finalContext = context;}
        TalismanAction.DoNextAction(finalContext);
    }

    @Override
    public ManaRequirement getManaRequirement() {return new ManaRequirement(0,0,0,0,10);}

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
        buf.method_53002(this.tick());
    }
    /**
     * Expects the type key, which write puts before the int, to be read already by the caller.
     */
    public static VitalisScriptureTali read(class_2540 buf) {
        return new VitalisScriptureTali(buf.readInt());
    }
}

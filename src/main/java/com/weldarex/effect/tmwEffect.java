/*
 * Creates one instance of each effect class listed here and registers each one under the tmw
 * namespace in the registry held by class_7923.field_41174. The S_ fields hold the raw instances,
 * and the unprefixed fields hold the class_6880 holders returned by register. Other code uses
 * those holders, as JuQiDanEffect does with JUQIDAN_EFFECT. All of this runs in static
 * initializers, which Java executes in textual order when the class is first initialized, for
 * example when onInitialize is called.
 */
package com.weldarex.effect;

import com.weldarex.effect.mainCultivation.ChangChunEffect;
import com.weldarex.effect.mainCultivation.ElementRegenEffect;
import com.weldarex.effect.xinfaEffect.QiIntakeEffect;
import com.weldarex.effect.xinfaEffect.XinFaEndlessEffect;
import com.weldarex.effect.xinfaEffect.XinFaSlaughterEffect;
import com.weldarex.effect.xinfaEffect.XinFaUrgentEffect;

import net.minecraft.class_1291;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4081;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class tmwEffect {
    /**
     * Every instance field must stay above the register line that uses it. Static fields
     * initialize top to bottom, so moving a register call above its S_ field would pass null to
     * register.
     */
    public static final class_1291 S_EATSOUL = new EatSoulEffects();
    public static final class_1291 S_MagicImmunity = new MagicImmunityEffect();
    public static final class_1291 S_FLAMESUOL = new FlamingSoulEffect();
    /**
     * Constructors in this group differ. Some take no arguments and pick their own settings, while
     * others receive a class_4081 constant and an RGB colour from here, as AddRandomMaxManaEffect
     * does with 0x8A2BE2.
     */
    public static final class_1291 S_EARTHPROTECTION = new EarthProtectionEffect(class_4081.field_18271, 0);
    public static final class_1291 S_METALPROTECTION = new MetalProtectEffect(class_4081.field_18271, 0);
    public static final class_1291 S_JUQI = new JuQiEffect(class_4081.field_18271, 0x7FFF);
    public static final class_1291 S_ADDWOODENMANA_EFFECT = new AddWoodenManaEffect(class_4081.field_18271, 0x7FFF);
    public static final class_1291 S_ADDFIREMANA_EFFECT = new AddFireManaEffect(class_4081.field_18271, 0x7FFF);
    public static final class_1291 S_ADDEARTHMANA_EFFECT = new AddEarthManaEffect(class_4081.field_18271, 0x7FFF);
    public static final class_1291 S_ADDRANDOMMAXMANA_EFFECT = new AddRandomMaxManaEffect(class_4081.field_18271,0x8A2BE2);
    public static final class_1291 S_ADDMETALMANA_EFFECT = new AddMetalManaEffect(class_4081.field_18271, 0x7FFF);
    public static final class_1291 S_ADDWATERMANA_EFFECT = new AddWaterManaEffect(class_4081.field_18271, 0x7FFF);
    /**
     * The five mana-reducing effects are the only ones here built with class_4081.field_18272, all
     * with colour 0xFF4500.
     */
    public static final class_1291 S_REDUCEWOODENMANA_EFFECT = new ReduceWoodenManaEffect(class_4081.field_18272, 0xFF4500);
    public static final class_1291 S_REDUCEFIREMANA_EFFECT = new ReduceFireManaEffect(class_4081.field_18272, 0xFF4500);
    public static final class_1291 S_REDUCEEARTHMANA_EFFECT = new ReduceEarthManaEffect(class_4081.field_18272, 0xFF4500);
    public static final class_1291 S_REDUCEMETALMANA_EFFECT = new ReduceMetalManaEffect(class_4081.field_18272, 0xFF4500);
    public static final class_1291 S_REDUCEWATERMANA_EFFECT = new ReduceWaterManaEffect(class_4081.field_18272, 0xFF4500);
    public static final class_1291 S_SHOUYINEFFECT = new ShouYinEffect(class_4081.field_18271, 0xFF4500);
    /**
     * JuQiDanEffect paces itself by each entity's remaining duration, once every 20 ticks.
     */
    public static final class_1291 S_JUQIDANEFFECT = new JuQiDanEffect();
    public static final class_1291 S_OREVISIONEFFECT = new OreVisionEffect();
    public static final class_1291 S_VITALISSCRIPTURE = new VitalisScriptureEffect();
    /**
     * StyleEffect is the only instance created with class_4081.field_18273, with colour 0.
     */
    public static final class_1291 S_STYLEEFFECT = new StyleEffect(class_4081.field_18273, 0);
    public static final class_1291 S_SWORDARRAYCONTROLLER = new SwordArrayControllerEffect(class_4081.field_18271, 0x66CCFF);
    public static final class_1291 S_FLAMEBREATH = new FlameBreathEffect();
    public static final class_1291 S_MANABURST = new ManaBurstEffect();
    public static final class_1291 S_SPRINGBREEZE = new SpringBreezeEffect();
    /**
     * The four xinfaEffect classes all take field_18271 with colour 0.
     */
    public static final class_1291 S_XINFAURGENT = new XinFaUrgentEffect(class_4081.field_18271, 0);
    public static final class_1291 S_XINFAKILL = new XinFaSlaughterEffect(class_4081.field_18271, 0);
    public static final class_1291 S_XINFAENDLESS = new XinFaEndlessEffect(class_4081.field_18271, 0);
    public static final class_1291 S_QIINTAKE = new QiIntakeEffect(class_4081.field_18271, 0);
    public static final class_1291 S_CHANGCHUN = new ChangChunEffect(class_4081.field_18271,0x2E8B57);
    /**
     * One ElementRegenEffect class backs four effects. Each instance differs only in colour, a tmw
     * identifier and an integer from 1 to 4, so adding another element means another instance here
     * plus its own register line below.
     */
    public static final class_1291 S_YANXIN = new ElementRegenEffect(class_4081.field_18271, 0xE25822, class_2960.method_60655("tmw", "yanshen_gong"), 1);
    public static final class_1291 S_HOUTU = new ElementRegenEffect(class_4081.field_18271, 0xB8860B, class_2960.method_60655("tmw", "houtu_gong"), 2);
    public static final class_1291 S_DAGENG = new ElementRegenEffect(class_4081.field_18271, 0xC0C0C0, class_2960.method_60655("tmw", "dageng_gong"), 3);
    public static final class_1291 S_RUNWU = new ElementRegenEffect(class_4081.field_18271, 0x1E90FF, class_2960.method_60655("tmw", "runwu_gong"), 4);

    /**
     * Each register id becomes tmw:<id>. Ids need not match the field names: MagicImmunity is
     * registered as magic_immune and FLAMESUOL as flame_suol, so any lookup by id must use the
     * string given here.
     */
    public static final class_6880<class_1291> EatSoul = register("eat_soul_effects", S_EATSOUL);
    public static final class_6880<class_1291> MagicImmunity = register("magic_immune", S_MagicImmunity);
    public static final class_6880<class_1291> FLAMESUOL = register("flame_suol", S_FLAMESUOL);
    public static final class_6880<class_1291> EARTHPROTECTION = register("earth_protection", S_EARTHPROTECTION);
    public static final class_6880<class_1291> METALPROTECTION = register("metalprotection", S_METALPROTECTION);
    public static final class_6880<class_1291> JUQI = register("juqi", S_JUQI);
    public static final class_6880<class_1291> ADDWOODENMANA_EFFECT = register("addwooden_effect", S_ADDWOODENMANA_EFFECT);
    public static final class_6880<class_1291> ADDFIREMANA_EFFECT = register("addfire_effect", S_ADDFIREMANA_EFFECT);
    public static final class_6880<class_1291> ADDEARTHMANA_EFFECT = register("addearth_effect", S_ADDEARTHMANA_EFFECT);
    public static final class_6880<class_1291> ADDRANDOMMAXMANA_EFFECT = register("addrandommaxmana_effect", S_ADDRANDOMMAXMANA_EFFECT);
    public static final class_6880<class_1291> ADDMETALMANA_EFFECT = register("addmetal_effect", S_ADDMETALMANA_EFFECT);
    public static final class_6880<class_1291> ADDWATERMANA_EFFECT = register("addwater_effect", S_ADDWATERMANA_EFFECT);
    public static final class_6880<class_1291> REDUCEWOODENMANA_EFFECT = register("reducewooden_effect", S_REDUCEWOODENMANA_EFFECT);
    public static final class_6880<class_1291> REDUCEFIREMANA_EFFECT = register("reducefire_effect", S_REDUCEFIREMANA_EFFECT);
    public static final class_6880<class_1291> REDUCCEEARTHMANA_EFFECT = register("reduceearth_effect", S_REDUCEEARTHMANA_EFFECT);
    public static final class_6880<class_1291> REDUCEMETALMANA_EFFECT = register("reducemetal_effect", S_REDUCEMETALMANA_EFFECT);
    public static final class_6880<class_1291> REDUCEWATERMANA_EFFECT = register("reducewater_effect", S_REDUCEWATERMANA_EFFECT);
    public static final class_6880<class_1291> SHOUYIN_EFFECT = register("shouyin_effect", S_SHOUYINEFFECT);
    /**
     * JuQiDanEffect reads this holder inside its update. That update can only run once the effect
     * is in the registry, which happens on this line, so the field is already set by then.
     */
    public static final class_6880<class_1291> JUQIDAN_EFFECT = register("juqidan_effect", S_JUQIDANEFFECT);
    public static final class_6880<class_1291> OREVISION_EFFECT = register("orevision_effect", S_OREVISIONEFFECT);
    public static final class_6880<class_1291> VITALISSCRIPTURE_EFFECT = register("vitalisscripture_effect", S_VITALISSCRIPTURE);
    public static final class_6880<class_1291> STYLE_EFFECT = register("style_effect", S_STYLEEFFECT);
    public static final class_6880<class_1291> SWORDARRAYCONTROLLER_EFFECT = register("swordarray_controller_effect", S_SWORDARRAYCONTROLLER);
    public static final class_6880<class_1291> FLAMEBREATH = register("flamebreath_effect", S_FLAMEBREATH);
    public static final class_6880<class_1291> MANABURST = register("manaburst_effect", S_MANABURST);
    public static final class_6880<class_1291> SPRINGBREEZE_EFFECT = register("springbreeze_effect", S_SPRINGBREEZE);
    public static final class_6880<class_1291> XINFAURGENT_EFFECT = register("xinfa_urgent_effect", S_XINFAURGENT);
    public static final class_6880<class_1291> XINFAKILL_EFFECT = register("xinfa_kill_effect", S_XINFAKILL);
    public static final class_6880<class_1291> XINFAENDLESS_EFFECT = register("xinfa_endless_effect", S_XINFAENDLESS);
    public static final class_6880<class_1291> QIINTAKE_EFFECT = register("qi_intake_effect", S_QIINTAKE);
    public static final class_6880<class_1291> CHANGCHUN_EFFECT = register("changchun_effect", S_CHANGCHUN);
    /**
     * The four element holders follow their instances in the same order, with ids yanxin, houtu,
     * dageng and runwu. These differ from the identifiers passed to their constructors, such as
     * yanshen_gong.
     */
    public static final class_6880<class_1291> YANXIN_EFFECT = register("yanxin_effect", S_YANXIN);
    public static final class_6880<class_1291> HOUTU_EFFECT = register("houtu_effect", S_HOUTU);
    public static final class_6880<class_1291> DAGENG_EFFECT = register("dageng_effect", S_DAGENG);
    public static final class_6880<class_1291> RUNWU_EFFECT = register("runwu_effect", S_RUNWU);

    /**
     * Registers statusEffect under tmw:id via class_2378.method_47985 and returns the holder that
     * call gives back. The instance passed in is not stored here, so callers keep it in their own
     * field.
     */
    public static class_6880<class_1291> register(String id, class_1291 statusEffect) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("tmw", id), statusEffect);
    }

    /**
     * Has no body. Calling it still makes Java initialize the class if that has not happened yet,
     * and that runs every register call above.
     */
    public static void onInitialize() {

    }
}

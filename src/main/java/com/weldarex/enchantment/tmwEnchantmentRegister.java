/*
 * Registers the mod's enchantment pieces in two phases. initialize adds the durability_restore
 * effect codec to a registry under the tmw namespace. bootstrap, given a class_7891 context,
 * builds the malevolent_spirits_haunting enchantment and stores it under its key. One of that
 * enchantment's effect entries is a DurabilityRestoreEffect, the type whose codec initialize
 * registers.
 */
package com.weldarex.enchantment;

import com.mojang.serialization.MapCodec;
import com.weldarex.effect.tmwEffect;
import com.weldarex.enchantment.EnchantmentEffects.DurabilityRestoreEffect;
import com.weldarex.tmw;

import net.minecraft.class_1792;
import net.minecraft.class_1887;
import net.minecraft.class_219;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3489;
import net.minecraft.class_5321;
import net.minecraft.class_6885;
import net.minecraft.class_7871;
import net.minecraft.class_7891;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_8110;
import net.minecraft.class_8111;
import net.minecraft.class_9274;
import net.minecraft.class_9636;
import net.minecraft.class_9701;
import net.minecraft.class_9703;
import net.minecraft.class_9704;
import net.minecraft.class_9716;
import net.minecraft.class_9717;
import net.minecraft.class_9721;
import net.minecraft.class_9753;

public final class tmwEnchantmentRegister {
    /**
     * Id is tmw:malevolent_spirits_haunting; bootstrap stores the enchantment under this same key,
     * so lookups can reuse this constant.
     */
    public static final class_5321<class_1887> MALEVOLENT_SPIRITS_HAUNTING_K = of("malevolent_spirits_haunting");

    public static void initialize(){
        tmw.LOGGER.info("注册附魔效果");

        // The returned codec is discarded; the call matters only for adding the codec under
        // tmw:durability_restore.
        registerAndGetDefault(class_7923.field_51834,"durability_restore", DurabilityRestoreEffect.CODEC
        );
    }

    public static void bootstrap(class_7891<class_1887> globalRegistry) {
        // Lookups are fetched once and reused: this one supplies the class_8111.field_42349 entry
        // for both class_9717 effects, the next the enchantment tag, the third the item tag.
        class_7871<class_8110> registryLookup = globalRegistry.method_46799(class_7924.field_42534);
        class_7871<class_1887> enchRegistryLookup = globalRegistry.method_46799(class_7924.field_41265);
        class_7871<class_1792> registryLookup3 = globalRegistry.method_46799(class_7924.field_41197);

        globalRegistry.method_46799(class_7924.field_41254);

        // method_58442 takes the item tag, then 10, 5, two method_58441 pairs, 5 and one
        // class_9274 slot. Four effect entries are chained on the same class_9701.field_51665
        // component, the first and last each gated by a class_219 condition built from
        // method_60187(0.2f, 0.2f). method_60061 finally attaches the class_9636.field_51542 tag.
        register(globalRegistry, MALEVOLENT_SPIRITS_HAUNTING_K, class_1887.method_60030(
                        class_1887.method_58442(registryLookup3.method_46735(class_3489.field_42611),
                                10, 5, class_1887.method_58441(1, 5), class_1887.method_58441(21, 11), 5, new class_9274[]{class_9274.field_49217})
                ).method_60064(
                        class_9701.field_51665,
                        class_9703.field_51683,
                        class_9703.field_51685,
                        new class_9716(
                                class_6885.method_40246(tmwEffect.EatSoul),
                                class_9704.method_60186(1),
                                class_9704.method_60186(5),
                                class_9704.method_60187(1.0f, 0.5f),
                                class_9704.method_60187(1.0f, 1.0f)),
                        class_219.method_60310(class_9753.method_60313(class_9704.method_60187(0.2f, 0.2f))))
                .method_60063(class_9701.field_51665,
                        class_9703.field_51683,
                        class_9703.field_51683,
                        new class_9717(
                                class_9704.method_60186(0.0f),
                                class_9704.method_60187(0.0f, 3.0f),
                                registryLookup.method_46747(class_8111.field_42349)
                        ))
                .method_60063(class_9701.field_51665,
                        class_9703.field_51683,
                        class_9703.field_51685,
                        new class_9717(
                                class_9704.method_60186(5.0f),
                                class_9704.method_60187(5.0f, 5.0f),
                                registryLookup.method_46747(class_8111.field_42349)
                        ))
                .method_60064(
                        class_9701.field_51665,
                        class_9703.field_51683,
                        class_9703.field_51683,
                        new DurabilityRestoreEffect(class_9704.method_60186(1.0f)),
                        class_219.method_60310(class_9753.method_60313(class_9704.method_60187(0.2f, 0.2f))))
                .method_60061(enchRegistryLookup.method_46735(class_9636.field_51542)));

    }

    /**
     * Unlike of, the path gets no tmw prefix; the id comes from class_2960.method_60656 alone.
     */
    private static class_5321<class_1887> vanillaOf(String path){
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60656(path));
    }

    private static class_5321<class_1887> of(String path){
        return class_5321.method_29179(class_7924.field_41265, class_2960.method_60655("tmw",path));
    }

    /**
     * The parameter admits only DurabilityRestoreEffect's codec, even though the registry holds
     * any class_9721 codec; the result is what class_2378.method_10230 returns.
     */
    public static MapCodec<? extends class_9721> registerAndGetDefault(
            class_2378<MapCodec<? extends class_9721>> registry,
            String id,
            MapCodec<DurabilityRestoreEffect> CODEC) {
        return class_2378.method_10230(registry, class_2960.method_60655("tmw", id), CODEC);
    }

    private static void register(
            class_7891<class_1887> registry,
            class_5321<class_1887> key,
            class_1887.class_9700 builder
    ) {
        // The id passed to method_60060 and the registration key both come from key, so the built
        // enchantment and its entry cannot disagree.
        registry.method_46838(key, builder.method_60060(key.method_29177()));
    }

}

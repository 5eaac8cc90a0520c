package com.weldarex.datagen;

import com.weldarex.tmwLivingEntity.villager.tmwVillager;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_2960;
import net.minecraft.class_4158;
import net.minecraft.class_6862;
import net.minecraft.class_7225;
import net.minecraft.class_7924;

/**
 * POI tags. A villager only takes a profession whose work station is in
 * minecraft:acquirable_job_site, so the sinister freak's POI is added there.
 */
public class tmwPointTagProvider extends FabricTagProvider<class_4158> {

    public tmwPointTagProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, class_7924.field_41212, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup) {
        this.getOrCreateTagBuilder(class_6862.method_40092(class_7924.field_41212, class_2960.method_60655("minecraft", "acquirable_job_site")))
                .add(tmwVillager.SINISTER_FREAK_POI)
                .setReplace(false);
    }
}

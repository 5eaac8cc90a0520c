/*
 * Points GeckoLib at the station's geometry and texture files under the tmw namespace and renders
 * that texture with the render type from class_1921.method_23576.
 */
package com.weldarex.block.blockentity.BasicWirelessChargeStation;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class BasicWirelessChargeStationBlockModel extends DefaultedBlockGeoModel<BasicWirelessChargeStationBlockEntity> {
    public BasicWirelessChargeStationBlockModel() {
        super(class_2960.method_60655("tmw", "basic_wireless_charge_station"));
    }

    @Override
    public class_2960 getModelResource(BasicWirelessChargeStationBlockEntity animatable) {
        // The fixed paths below decide which files load, whatever the base class would derive from
        // the constructor id, so a renamed file needs these strings changed too.
        return class_2960.method_60654("tmw:geo/block/basic_wireless_charge_station.geo.json");
    }

    @Override
    public class_2960 getTextureResource(BasicWirelessChargeStationBlockEntity animatable) {
        return class_2960.method_60654("tmw:textures/block/basic_wireless_charge_station.png");
    }

    @Override
    public @Nullable class_1921 getRenderType(BasicWirelessChargeStationBlockEntity animatable, class_2960 texture) {
        return class_1921.method_23576(getTextureResource(animatable));
    }
}

// Stand-in for Fabric API's ExtendedScreenHandlerFactory (a menu factory that also sends opening data to the client); see README.
package net.fabricmc.fabric.api.screenhandler.v1;

import net.minecraft.class_3222;
import net.minecraft.class_3908;

public interface ExtendedScreenHandlerFactory<D> extends class_3908 {
    /** The data the client's menu is built from (decoded there by the type's packet codec). */
    D getScreenOpeningData(class_3222 player);
}

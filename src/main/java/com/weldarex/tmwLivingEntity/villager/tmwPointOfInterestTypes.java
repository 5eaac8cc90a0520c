/*
 * Holds the key tmw:sinister_freak_poi. Its path must equal the id under which tmwVillager
 * registers the POI, or the profession's workstation checks never match.
 */
package com.weldarex.tmwLivingEntity.villager;

import net.minecraft.class_2960;
import net.minecraft.class_4158;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class tmwPointOfInterestTypes {
    public static final class_5321<class_4158> SINISTER_FREAK_POI_KEY = of("sinister_freak_poi");

    private static class_5321<class_4158> of(String id) {
        return class_5321.method_29179(class_7924.field_41212, class_2960.method_60655("tmw", id));
    }
}

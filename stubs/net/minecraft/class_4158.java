// Stand-in for Minecraft's PointOfInterestType (class_4158); see README.
package net.minecraft;

import java.util.Set;

/** A kind of point of interest: the block states that are one, tickets and search distance. */
public record class_4158(Set<class_2680> comp_815, int comp_816, int comp_817) {
    /** contains(state) */
    public boolean method_26350(class_2680 state) { return comp_815.contains(state); }
}

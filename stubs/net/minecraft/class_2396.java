// Stand-in for Minecraft's ParticleType (class_2396); see README.
package net.minecraft;

public class class_2396<T extends class_2394> {
    private final boolean alwaysShow;

    public class_2396(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
    }

    public boolean method_10299() {
        return alwaysShow;
    }
}

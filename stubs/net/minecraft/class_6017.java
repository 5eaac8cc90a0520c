// Stand-in for Minecraft's IntProvider (class_6017); see README.
package net.minecraft;

/** Gives an int, possibly random, within [min, max]. */
public abstract class class_6017 {
    /** get */
    public abstract int method_35008(class_5819 random);
    public abstract int method_35009();
    public abstract int method_35011();
}

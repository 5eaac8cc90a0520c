// Stand-in for Minecraft's PlayerAbilities (class_1656); see README.
package net.minecraft;

/** What a player may do: invulnerable, flying, may fly, creative mode, may build. */
public class class_1656 {
    /** invulnerable */
    public boolean field_7480;
    /** flying */
    public boolean field_7479;
    /** allowFlying */
    public boolean field_7478;
    /** creativeMode */
    public boolean field_7477;
    /** allowModifyWorld */
    public boolean field_7476 = true;
    private float flySpeed = 0.05F;
    private float walkSpeed = 0.1F;

    public float method_7252() { return flySpeed; }
    public void method_7248(float speed) { this.flySpeed = speed; }
    public float method_7253() { return walkSpeed; }
    public void method_7250(float speed) { this.walkSpeed = speed; }
}

// Stand-in for Minecraft's AquaticMoveControl (class_5757): the move control of swimming mobs; see README.
package net.minecraft;

/** Keeps the swimming parameters; the movement itself is the plain move control's (no water physics in the host). */
public class class_5757 extends class_1335 {
    private final int pitchChange;
    private final int yawChange;
    private final float speedInWater;
    private final float speedInAir;
    private final boolean buoyant;

    public class_5757(class_1308 entity, int pitchChange, int yawChange, float speedInWater, float speedInAir, boolean buoyant) {
        super(entity);
        this.pitchChange = pitchChange;
        this.yawChange = yawChange;
        this.speedInWater = speedInWater;
        this.speedInAir = speedInAir;
        this.buoyant = buoyant;
    }

    public int pitchChange() { return pitchChange; }
    public int yawChange() { return yawChange; }
    public float speedInWater() { return speedInWater; }
    public float speedInAir() { return speedInAir; }
    public boolean buoyant() { return buoyant; }
}

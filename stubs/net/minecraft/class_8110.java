// Stand-in for Minecraft's DamageType (class_8110); see README.
package net.minecraft;

/** A damage type: the message id and the exhaustion it causes. */
public record class_8110(String comp_1242, float comp_1244) {
    public class_8110(String msgId) { this(msgId, 0.1F); }
}

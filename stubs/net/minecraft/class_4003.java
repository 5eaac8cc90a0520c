// Stand-in for Minecraft's SpriteBillboardParticle (class_4003); see README.
package net.minecraft;

/** A camera-facing quad particle with a scale and a sprite from a sprite provider. */
public abstract class class_4003 extends class_703 {
    /** scale */
    protected float field_17867;
    private class_4002 spriteProvider;

    protected class_4003(class_638 world, double x, double y, double z) {
        super(world, x, y, z);
        this.field_17867 = 0.1f;
    }

    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
        this.field_17867 = 0.1f;
    }

    /** setSprite(provider): keeps the provider the sprite comes from */
    public void method_18142(class_4002 spriteProvider) {
        this.spriteProvider = spriteProvider;
    }

    /** setSpriteForAge(provider) */
    public void method_18141(class_4002 spriteProvider) {
        this.spriteProvider = spriteProvider;
    }

    public class_4002 getSpriteProvider() {
        return spriteProvider;
    }

    /** getSize */
    public float method_18132(float tickDelta) {
        return field_17867;
    }

    /** scale */
    public class_703 method_3087(float scale) {
        this.field_17867 *= scale;
        return this;
    }

    /** getMinU: the whole texture */
    protected float method_18133() {
        return 0.0f;
    }

    /** getMaxU */
    protected float method_18134() {
        return 1.0f;
    }

    /** getMinV */
    protected float method_18135() {
        return 0.0f;
    }

    /** getMaxV */
    protected float method_18136() {
        return 1.0f;
    }

    /** buildGeometry: drawing does nothing in the stand-in host */
    @Override
    public void method_3074(class_4588 vertexConsumer, class_4184 camera, float tickDelta) {
    }
}

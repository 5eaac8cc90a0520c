package com.weldarex.client.particles;

import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4184;
import net.minecraft.class_4588;
import net.minecraft.class_638;
import net.minecraft.class_708;

/**
 * A short-lived sprite that spins in the world X-Y plane and shrinks to zero size over its life.
 */
public class SmoothSpinningParticle extends class_708 {
    private final class_4002 spriteProvider;
    private float spinAngle = 0;
    private final float spinSpeed; // Velocità di rotazione
    private final float initialScale; // Dimensione iniziale della particella

    public SmoothSpinningParticle(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ, class_4002 spriteProvider) {
        // Velocity is not passed to super; it is assigned below, after super returns.
        super(world, x, y, z, spriteProvider, 0); // Inizializza con gravità zero
        this.spriteProvider = spriteProvider;
        this.method_18142(spriteProvider); // Applica lo sprite iniziale
        this.field_3847 = 10; // Durata della particella
        this.initialScale = 0.02f; // Imposta la dimensione iniziale
        this.field_17867 = this.initialScale; // Imposta la scala iniziale
        // Radians per tick, since method_15374 and method_15362 take radians. 1.0 is about 57.3
        // degrees per tick.
        this.spinSpeed = 1.0f; // Velocità di rotazione
        this.method_3084(1.0f, 1.0f, 1.0f); // Colore iniziale: bianco
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
    }

    @Override
    public void method_3070() {
        // Super runs first, so age has already advanced when progress is computed.
        super.method_3070(); // Aggiorna la particella
        this.spinAngle += this.spinSpeed; // Aggiorna la rotazione

        // Interpolazione della scala per ridurre la dimensione nel tempo
        float progress = (float) this.field_3866 / this.field_3847; // Progresso (0.0 -> 1.0)
        this.field_17867 = this.initialScale * (1.0f - progress * progress); // Riduzione parabolica

        this.method_18142(this.spriteProvider); // Mantiene lo sprite durante la vita
    }

    @Override
    public class_3999 method_18122() {
        return class_3999.field_17829; // Abilita il blending per la trasparenza
    }

    @Override
    public void method_3074(class_4588 buffer, class_4184 camera, float tickDelta) {
        // Adds a partial step so the spin stays smooth between ticks.
        float rotation = this.spinAngle + tickDelta * this.spinSpeed; // Calcola la rotazione corrente
        float size = this.method_18132(tickDelta) / 2.0F; // Metà della grandezza scalata
        class_243 cameraPos = camera.method_19326();
        // The position is interpolated from the previous to the current coordinates by tickDelta.
        float x = (float) (class_3532.method_16436(tickDelta, this.field_3858, this.field_3874) - cameraPos.method_10216());
        float y = (float) (class_3532.method_16436(tickDelta, this.field_3838, this.field_3854) - cameraPos.method_10214());
        float z = (float) (class_3532.method_16436(tickDelta, this.field_3856, this.field_3871) - cameraPos.method_10215());
        float sin = class_3532.method_15374(rotation);
        float cos = class_3532.method_15362(rotation);

        // Calcola i vertici del quad rigorosamente attorno al centro
        class_243[] vertices = {
                new class_243(-size, -size, 0.0), // In basso a sinistra
                new class_243(-size, size, 0.0),  // In alto a sinistra
                new class_243(size, size, 0.0),  // In alto a destra
                new class_243(size, -size, 0.0) // In basso a destra
        };

        // Applica la rotazione ai vertici
        for (int i = 0; i < 4; i++) {
            class_243 v = vertices[i];
            vertices[i] = new class_243(
                    v.field_1352 * cos - v.field_1351 * sin, // Rotazione sul piano X-Y
                    v.field_1352 * sin + v.field_1351 * cos,
                    v.field_1350 // Z rimane invariato
            );
        }

        // UV sullo sprite
        float minU = this.method_18133();
        float maxU = this.method_18134();
        float minV = this.method_18135();
        float maxV = this.method_18136();

        // Luminosità
        int light = this.method_3068(tickDelta);

        // Vertici del quad (0, 1, 2, 3)
        buffer.method_22912((float) (x + vertices[0].field_1352), (float) (y + vertices[0].field_1351), (float) (z + vertices[0].field_1350))
                .method_22913(maxU, maxV)
                .method_22915(field_3861, field_3842, field_3859, field_3841)
                .method_60803(light);

        buffer.method_22912((float) (x + vertices[1].field_1352), (float) (y + vertices[1].field_1351), (float) (z + vertices[1].field_1350))
                .method_22913(maxU, minV)
                .method_22915(field_3861, field_3842, field_3859, field_3841)
                .method_60803(light);

        buffer.method_22912((float) (x + vertices[2].field_1352), (float) (y + vertices[2].field_1351), (float) (z + vertices[2].field_1350))
                .method_22913(minU, minV)
                .method_22915(field_3861, field_3842, field_3859, field_3841)
                .method_60803(light);

        buffer.method_22912((float) (x + vertices[3].field_1352), (float) (y + vertices[3].field_1351), (float) (z + vertices[3].field_1350))
                .method_22913(minU, maxV)
                .method_22915(field_3861, field_3842, field_3859, field_3841)
                .method_60803(light);
    }

}

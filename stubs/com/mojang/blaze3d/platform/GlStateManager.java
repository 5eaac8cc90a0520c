// Stand-in for Minecraft's GlStateManager (com.mojang.blaze3d); see README.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    /** Destination blend factor. */
    public enum class_4534 {
        ONE(1);

        public final int value;

        class_4534(int value) {
            this.value = value;
        }
    }

    /** Source blend factor. */
    public enum class_4535 {
        ONE(1);

        public final int value;

        class_4535(int value) {
            this.value = value;
        }
    }
}

// Stand-in for Minecraft's BlockEntityRendererFactory (class_5614); see README.
package net.minecraft;

/** Builds a block entity renderer from the renderer context. */
@FunctionalInterface
public interface class_5614<T extends class_2586> {
    class_827<T> create(class_5615 context);

    /** Context: the client's renderers a block entity renderer may use. */
    class class_5615 {
        private final class_310 client;

        public class_5615(class_310 client) {
            this.client = client;
        }

        /** getItemRenderer */
        public class_918 method_43335() {
            return client.method_1480();
        }

        /** getRenderManager */
        public class_776 method_32141() {
            return client.method_1541();
        }

        /** getRenderDispatcher */
        public class_824 method_32139() {
            return client.method_31975();
        }

        /** getLayerModelPart */
        public class_630 method_32140(class_5601 layer) {
            return client.method_31974().method_32072(layer);
        }

        /** getTextRenderer */
        public class_327 method_32143() {
            return client.field_1772;
        }
    }
}

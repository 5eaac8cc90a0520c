// Stand-in for Minecraft's EntityRendererFactory (class_5617); see README.
package net.minecraft;

/** Builds an entity renderer from the renderer context. */
@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    /** Context: the client's renderers and models an entity renderer may use. */
    class class_5618 {
        private final class_310 client;

        public class_5618(class_310 client) {
            this.client = client;
        }

        /** getItemRenderer */
        public class_918 method_32168() {
            return client.method_1480();
        }

        /** getBlockRenderManager */
        public class_776 method_43337() {
            return client.method_1541();
        }

        /** getPart(layer) */
        public class_630 method_32167(class_5601 layer) {
            return client.method_31974().method_32072(layer);
        }

        /** getModelLoader */
        public class_5599 method_32170() {
            return client.method_31974();
        }

        /** getTextRenderer */
        public class_327 method_32171() {
            return client.field_1772;
        }
    }
}

// Stand-in for Minecraft's CustomPayload (class_8710): a mod network payload with its id; see README.
package net.minecraft;

public interface class_8710 {

    /** getId */
    class_9154<? extends class_8710> method_56479();

    /** Id: the payload's identifier */
    record class_9154<T extends class_8710>(class_2960 comp_2242) {
        /** id */
        public class_2960 comp_2242() {
            return comp_2242;
        }

        @Override
        public String toString() {
            return comp_2242.toString();
        }
    }

    /** TypeAndCodec: a payload id with the codec that writes it */
    record class_9155<B, T extends class_8710>(class_9154<T> comp_2286, class_9139<B, T> comp_2287) {
    }

    /** id(path): an id in the "minecraft" namespace */
    static <T extends class_8710> class_9154<T> method_56483(String path) {
        return new class_9154<>(class_2960.method_60656(path));
    }
}

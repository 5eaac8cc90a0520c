// Stand-in for Minecraft's StringVisitable (class_5348): text that can be walked piece by piece with styles; see README.
package net.minecraft;

import java.util.Optional;

public interface class_5348 {
    /** visit(styledVisitor, style): each piece with its style merged over {@code style}; stops at the first present result */
    <T> Optional<T> method_27658(class_5246<T> visitor, class_2583 style);

    /** StyledVisitor */
    @FunctionalInterface
    interface class_5246<T> {
        Optional<T> accept(class_2583 style, String asString);
    }
}

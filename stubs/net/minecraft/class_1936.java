// Stand-in for Minecraft's WorldAccess, read/write access to a world (class_1936); see README.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public interface class_1936 extends class_4538 {
    boolean method_8652(class_2338 pos, class_2680 state, int flags);

    boolean method_8650(class_2338 pos, boolean move);

    boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity);

    default boolean method_22352(class_2338 pos, boolean drop) {
        return method_8651(pos, drop, null);
    }

    boolean method_8649(class_1297 entity);

    boolean method_8608();

    class_5819 method_8409();

    long method_8510();

    void method_8444(class_1657 player, int eventId, class_2338 pos, int data);

    default void method_20290(int eventId, class_2338 pos, int data) {
        method_8444(null, eventId, pos, data);
    }

    void method_8396(class_1657 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    void method_8406(class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ);

    List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate);

    /**
     * This accepts every entity, spectators included. Minecraft's two-argument form filters out
     * spectators.
     */
    default List<class_1297> method_8335(class_1297 except, class_238 box) {
        return method_8333(except, box, e -> true);
    }

    <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate);

    List<? extends class_1657> method_18456();
}

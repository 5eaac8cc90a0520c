/*
 * MiningDiagramCore subclasses class_1792, and its only constructor hands the superclass a value
 * built from a new class_1792.class_1793. That chain calls method_7889 with 1, then method_57349
 * with the key tmwComponent.PIXEL and a PixelData value. The PixelData pairs a fixed list of pixel
 * coordinates with a new class_1799 made from tmwItems.MINING_ARRAYDIAGRAM and a count of 1. The
 * coordinates sit in one static list that every instance shares. The class keeps no other state
 * and declares no other methods, so apart from construction its behavior is what it inherits from
 * class_1792.
 */
package com.weldarex.item.DiagramCore;

import com.weldarex.component.PixelData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.joml.Vector2i;

/**
 * Each Vector2i in the pattern is a pair of values, and entries are grouped by their first value
 * in ascending order from 0 to 63. The second values in the list run from 6 to 54, so every point
 * lies inside a 64 by 64 grid that starts at the origin. For example, the group for 0 covers 30
 * through 35 and the group for 63 covers 25 through 34. The list comes from List.of, so it cannot
 * be changed at runtime, and a null element would throw when the class initializes. Any change to
 * the pattern has to be made in this literal.
 */
public class MiningDiagramCore extends class_1792 {
    /**
     * The constructor takes no arguments, so every instance is configured identically. Each call
     * builds its own PixelData and class_1799, while all instances share the same coordinate list
     * object. PIXEL_POSITIONS is written below this constructor, but it is a static field. Java
     * runs static initializers when the class is initialized, and that always happens before the
     * first instance is created. So the list is already filled when this constructor reads it and
     * is never null here, whatever its position in the source.
     */
    public MiningDiagramCore() {
        // Java does not allow instance fields or methods in the arguments of an explicit super
        // call. The whole class_1793 chain must therefore be built from static members and newly
        // created objects. That is why PIXEL_POSITIONS has to stay static: turning it into an
        // instance field would stop this line from compiling. The values passed here are fixed:
        // method_7889 gets 1, and the PixelData gets the shared coordinates plus a class_1799
        // built from MINING_ARRAYDIAGRAM with count 1. As a result, every MiningDiagramCore
        // carries the same pattern paired with the same kind of class_1799.
        super(new class_1792.class_1793().method_7889(1)
                .method_57349(tmwComponent.PIXEL, new PixelData(PIXEL_POSITIONS
                        , new class_1799(tmwItems.MINING_ARRAYDIAGRAM,1))));
    }


    // Pixel coordinates that make up the mining diagram pattern.
    private static final List<Vector2i> PIXEL_POSITIONS = List.of(
            new Vector2i(0, 30), new Vector2i(0, 31), new Vector2i(0, 32), new Vector2i(0, 33), new Vector2i(0, 34), new Vector2i(0, 35),
            new Vector2i(1, 25), new Vector2i(1, 26), new Vector2i(1, 27), new Vector2i(1, 28), new Vector2i(1, 29), new Vector2i(1, 30), new Vector2i(1, 35),
            new Vector2i(2, 24), new Vector2i(2, 25), new Vector2i(2, 28), new Vector2i(2, 36),
            new Vector2i(3, 24), new Vector2i(3, 29), new Vector2i(3, 36),
            new Vector2i(4, 23), new Vector2i(4, 24), new Vector2i(4, 29), new Vector2i(4, 30), new Vector2i(4, 37),
            new Vector2i(5, 22), new Vector2i(5, 23), new Vector2i(5, 30), new Vector2i(5, 38),
            new Vector2i(6, 21), new Vector2i(6, 22), new Vector2i(6, 30), new Vector2i(6, 31), new Vector2i(6, 38),
            new Vector2i(7, 20), new Vector2i(7, 21), new Vector2i(7, 31), new Vector2i(7, 39),
            new Vector2i(8, 19), new Vector2i(8, 20), new Vector2i(8, 32), new Vector2i(8, 39), new Vector2i(8, 40),
            new Vector2i(9, 19), new Vector2i(9, 31), new Vector2i(9, 32), new Vector2i(9, 33), new Vector2i(9, 40),
            new Vector2i(10, 18), new Vector2i(10, 30), new Vector2i(10, 31), new Vector2i(10, 33), new Vector2i(10, 41),
            new Vector2i(11, 18), new Vector2i(11, 25), new Vector2i(11, 26), new Vector2i(11, 30), new Vector2i(11, 33), new Vector2i(11, 41), new Vector2i(11, 42),
            new Vector2i(12, 17), new Vector2i(12, 18), new Vector2i(12, 24), new Vector2i(12, 26), new Vector2i(12, 30), new Vector2i(12, 34), new Vector2i(12, 42),
            new Vector2i(13, 16), new Vector2i(13, 17), new Vector2i(13, 18), new Vector2i(13, 19), new Vector2i(13, 20), new Vector2i(13, 23), new Vector2i(13, 24), new Vector2i(13, 27), new Vector2i(13, 29), new Vector2i(13, 30), new Vector2i(13, 34), new Vector2i(13, 42), new Vector2i(13, 43),
            new Vector2i(14, 16), new Vector2i(14, 20), new Vector2i(14, 21), new Vector2i(14, 27), new Vector2i(14, 29), new Vector2i(14, 35), new Vector2i(14, 36), new Vector2i(14, 43),
            new Vector2i(15, 16), new Vector2i(15, 21), new Vector2i(15, 22), new Vector2i(15, 28), new Vector2i(15, 29), new Vector2i(15, 35), new Vector2i(15, 36), new Vector2i(15, 42), new Vector2i(15, 43),
            new Vector2i(16, 15), new Vector2i(16, 16), new Vector2i(16, 20), new Vector2i(16, 22), new Vector2i(16, 23), new Vector2i(16, 28), new Vector2i(16, 29), new Vector2i(16, 34), new Vector2i(16, 42),
            new Vector2i(17, 15), new Vector2i(17, 19), new Vector2i(17, 20), new Vector2i(17, 23), new Vector2i(17, 28), new Vector2i(17, 33), new Vector2i(17, 40), new Vector2i(17, 41),
            new Vector2i(18, 14), new Vector2i(18, 15), new Vector2i(18, 18), new Vector2i(18, 19), new Vector2i(18, 22), new Vector2i(18, 23), new Vector2i(18, 28), new Vector2i(18, 33), new Vector2i(18, 40),
            new Vector2i(19, 14), new Vector2i(19, 17), new Vector2i(19, 18), new Vector2i(19, 22), new Vector2i(19, 29), new Vector2i(19, 32), new Vector2i(19, 33), new Vector2i(19, 39),
            new Vector2i(20, 13), new Vector2i(20, 17), new Vector2i(20, 22), new Vector2i(20, 29), new Vector2i(20, 32), new Vector2i(20, 38), new Vector2i(20, 39), new Vector2i(20, 40), new Vector2i(20, 41), new Vector2i(20, 42), new Vector2i(20, 43), new Vector2i(20, 44), new Vector2i(20, 45), new Vector2i(20, 46), new Vector2i(20, 47),
            new Vector2i(21, 13), new Vector2i(21, 17), new Vector2i(21, 21), new Vector2i(21, 22), new Vector2i(21, 23), new Vector2i(21, 24), new Vector2i(21, 29), new Vector2i(21, 30), new Vector2i(21, 32), new Vector2i(21, 37), new Vector2i(21, 38), new Vector2i(21, 39), new Vector2i(21, 40), new Vector2i(21, 47),
            new Vector2i(22, 13), new Vector2i(22, 14), new Vector2i(22, 17), new Vector2i(22, 21), new Vector2i(22, 24), new Vector2i(22, 25), new Vector2i(22, 30), new Vector2i(22, 31), new Vector2i(22, 32), new Vector2i(22, 36), new Vector2i(22, 37), new Vector2i(22, 38), new Vector2i(22, 41), new Vector2i(22, 47), new Vector2i(22, 48),
            new Vector2i(23, 12), new Vector2i(23, 14), new Vector2i(23, 15), new Vector2i(23, 17), new Vector2i(23, 21), new Vector2i(23, 25), new Vector2i(23, 26), new Vector2i(23, 31), new Vector2i(23, 34), new Vector2i(23, 35), new Vector2i(23, 37), new Vector2i(23, 41), new Vector2i(23, 48),
            new Vector2i(24, 11), new Vector2i(24, 12), new Vector2i(24, 13), new Vector2i(24, 14), new Vector2i(24, 15), new Vector2i(24, 16), new Vector2i(24, 17), new Vector2i(24, 21), new Vector2i(24, 26), new Vector2i(24, 30), new Vector2i(24, 33), new Vector2i(24, 34), new Vector2i(24, 42), new Vector2i(24, 48), new Vector2i(24, 49),
            new Vector2i(25, 11), new Vector2i(25, 14), new Vector2i(25, 15), new Vector2i(25, 16), new Vector2i(25, 17), new Vector2i(25, 18), new Vector2i(25, 21), new Vector2i(25, 22), new Vector2i(25, 26), new Vector2i(25, 27), new Vector2i(25, 29), new Vector2i(25, 32), new Vector2i(25, 33), new Vector2i(25, 36), new Vector2i(25, 37), new Vector2i(25, 42), new Vector2i(25, 49),
            new Vector2i(26, 10), new Vector2i(26, 11), new Vector2i(26, 15), new Vector2i(26, 16), new Vector2i(26, 18), new Vector2i(26, 19), new Vector2i(26, 20), new Vector2i(26, 22), new Vector2i(26, 26), new Vector2i(26, 27), new Vector2i(26, 28), new Vector2i(26, 30), new Vector2i(26, 31), new Vector2i(26, 32), new Vector2i(26, 35), new Vector2i(26, 36), new Vector2i(26, 37), new Vector2i(26, 43), new Vector2i(26, 49), new Vector2i(26, 50),
            new Vector2i(27, 9), new Vector2i(27, 10), new Vector2i(27, 15), new Vector2i(27, 16), new Vector2i(27, 20), new Vector2i(27, 21), new Vector2i(27, 24), new Vector2i(27, 25), new Vector2i(27, 26), new Vector2i(27, 33), new Vector2i(27, 34), new Vector2i(27, 37), new Vector2i(27, 44), new Vector2i(27, 50), new Vector2i(27, 51),
            new Vector2i(28, 9), new Vector2i(28, 14), new Vector2i(28, 15), new Vector2i(28, 16), new Vector2i(28, 17), new Vector2i(28, 21), new Vector2i(28, 22), new Vector2i(28, 23), new Vector2i(28, 24), new Vector2i(28, 32), new Vector2i(28, 33), new Vector2i(28, 37), new Vector2i(28, 38), new Vector2i(28, 44), new Vector2i(28, 51),
            new Vector2i(29, 8), new Vector2i(29, 14), new Vector2i(29, 17), new Vector2i(29, 18), new Vector2i(29, 19), new Vector2i(29, 20), new Vector2i(29, 32), new Vector2i(29, 38), new Vector2i(29, 39), new Vector2i(29, 45), new Vector2i(29, 51), new Vector2i(29, 52),
            new Vector2i(30, 7), new Vector2i(30, 8), new Vector2i(30, 13), new Vector2i(30, 14), new Vector2i(30, 21), new Vector2i(30, 22), new Vector2i(30, 31), new Vector2i(30, 38), new Vector2i(30, 39), new Vector2i(30, 45), new Vector2i(30, 52), new Vector2i(30, 53),
            new Vector2i(31, 7), new Vector2i(31, 13), new Vector2i(31, 22), new Vector2i(31, 23), new Vector2i(31, 31), new Vector2i(31, 37), new Vector2i(31, 38), new Vector2i(31, 46), new Vector2i(31, 53),
            new Vector2i(32, 6), new Vector2i(32, 7), new Vector2i(32, 12), new Vector2i(32, 23), new Vector2i(32, 31), new Vector2i(32, 37), new Vector2i(32, 46), new Vector2i(32, 53), new Vector2i(32, 54),
            new Vector2i(33, 6), new Vector2i(33, 12), new Vector2i(33, 23), new Vector2i(33, 31), new Vector2i(33, 37), new Vector2i(33, 47), new Vector2i(33, 53),
            new Vector2i(34, 7), new Vector2i(34, 12), new Vector2i(34, 23), new Vector2i(34, 31), new Vector2i(34, 37), new Vector2i(34, 46), new Vector2i(34, 53),
            new Vector2i(35, 7), new Vector2i(35, 8), new Vector2i(35, 12), new Vector2i(35, 13), new Vector2i(35, 21), new Vector2i(35, 22), new Vector2i(35, 31), new Vector2i(35, 32), new Vector2i(35, 33), new Vector2i(35, 37), new Vector2i(35, 46), new Vector2i(35, 52),
            new Vector2i(36, 8), new Vector2i(36, 13), new Vector2i(36, 14), new Vector2i(36, 20), new Vector2i(36, 21), new Vector2i(36, 33), new Vector2i(36, 34), new Vector2i(36, 38), new Vector2i(36, 45), new Vector2i(36, 51),
            new Vector2i(37, 9), new Vector2i(37, 14), new Vector2i(37, 15), new Vector2i(37, 16), new Vector2i(37, 20), new Vector2i(37, 23), new Vector2i(37, 24), new Vector2i(37, 34), new Vector2i(37, 35), new Vector2i(37, 38), new Vector2i(37, 44), new Vector2i(37, 50),
            new Vector2i(38, 9), new Vector2i(38, 10), new Vector2i(38, 16), new Vector2i(38, 17), new Vector2i(38, 19), new Vector2i(38, 20), new Vector2i(38, 21), new Vector2i(38, 22), new Vector2i(38, 25), new Vector2i(38, 35), new Vector2i(38, 36), new Vector2i(38, 37), new Vector2i(38, 38), new Vector2i(38, 44), new Vector2i(38, 50),
            new Vector2i(39, 10), new Vector2i(39, 17), new Vector2i(39, 18), new Vector2i(39, 19), new Vector2i(39, 20), new Vector2i(39, 22), new Vector2i(39, 26), new Vector2i(39, 31), new Vector2i(39, 32), new Vector2i(39, 33), new Vector2i(39, 38), new Vector2i(39, 43), new Vector2i(39, 49),
            new Vector2i(40, 10), new Vector2i(40, 11), new Vector2i(40, 17), new Vector2i(40, 18), new Vector2i(40, 20), new Vector2i(40, 23), new Vector2i(40, 27), new Vector2i(40, 28), new Vector2i(40, 29), new Vector2i(40, 30), new Vector2i(40, 34), new Vector2i(40, 37), new Vector2i(40, 43), new Vector2i(40, 48),
            new Vector2i(41, 11), new Vector2i(41, 12), new Vector2i(41, 17), new Vector2i(41, 19), new Vector2i(41, 23), new Vector2i(41, 35), new Vector2i(41, 37), new Vector2i(41, 42), new Vector2i(41, 47),
            new Vector2i(42, 12), new Vector2i(42, 13), new Vector2i(42, 17), new Vector2i(42, 19), new Vector2i(42, 24), new Vector2i(42, 31), new Vector2i(42, 36), new Vector2i(42, 41), new Vector2i(42, 47),
            new Vector2i(43, 13), new Vector2i(43, 14), new Vector2i(43, 15), new Vector2i(43, 16), new Vector2i(43, 17), new Vector2i(43, 18), new Vector2i(43, 24), new Vector2i(43, 31), new Vector2i(43, 37), new Vector2i(43, 41), new Vector2i(43, 46),
            new Vector2i(44, 17), new Vector2i(44, 24), new Vector2i(44, 25), new Vector2i(44, 32), new Vector2i(44, 38), new Vector2i(44, 39), new Vector2i(44, 40), new Vector2i(44, 43), new Vector2i(44, 44), new Vector2i(44, 45),
            new Vector2i(45, 17), new Vector2i(45, 25), new Vector2i(45, 32), new Vector2i(45, 33), new Vector2i(45, 39), new Vector2i(45, 40), new Vector2i(45, 41), new Vector2i(45, 42),
            new Vector2i(46, 16), new Vector2i(46, 25), new Vector2i(46, 33), new Vector2i(46, 40),
            new Vector2i(47, 16), new Vector2i(47, 25), new Vector2i(47, 26), new Vector2i(47, 34), new Vector2i(47, 41),
            new Vector2i(48, 15), new Vector2i(48, 26), new Vector2i(48, 27), new Vector2i(48, 34), new Vector2i(48, 35), new Vector2i(48, 42),
            new Vector2i(49, 16), new Vector2i(49, 25), new Vector2i(49, 27), new Vector2i(49, 35), new Vector2i(49, 36), new Vector2i(49, 37), new Vector2i(49, 43),
            new Vector2i(50, 16), new Vector2i(50, 24), new Vector2i(50, 25), new Vector2i(50, 28), new Vector2i(50, 35), new Vector2i(50, 36), new Vector2i(50, 42),
            new Vector2i(51, 17), new Vector2i(51, 23), new Vector2i(51, 24), new Vector2i(51, 28), new Vector2i(51, 29), new Vector2i(51, 35), new Vector2i(51, 42),
            new Vector2i(52, 18), new Vector2i(52, 23), new Vector2i(52, 29), new Vector2i(52, 34), new Vector2i(52, 35), new Vector2i(52, 41),
            new Vector2i(53, 18), new Vector2i(53, 30), new Vector2i(53, 34), new Vector2i(53, 40),
            new Vector2i(54, 19), new Vector2i(54, 31), new Vector2i(54, 34), new Vector2i(54, 40),
            new Vector2i(55, 20), new Vector2i(55, 32), new Vector2i(55, 33), new Vector2i(55, 39),
            new Vector2i(56, 20), new Vector2i(56, 32), new Vector2i(56, 33), new Vector2i(56, 39),
            new Vector2i(57, 21), new Vector2i(57, 32), new Vector2i(57, 38),
            new Vector2i(58, 22), new Vector2i(58, 31), new Vector2i(58, 32), new Vector2i(58, 37),
            new Vector2i(59, 22), new Vector2i(59, 29), new Vector2i(59, 30), new Vector2i(59, 31), new Vector2i(59, 37),
            new Vector2i(60, 23), new Vector2i(60, 29), new Vector2i(60, 36),
            new Vector2i(61, 24), new Vector2i(61, 35),
            new Vector2i(62, 24), new Vector2i(62, 35),
            new Vector2i(63, 25), new Vector2i(63, 26), new Vector2i(63, 27), new Vector2i(63, 28), new Vector2i(63, 29), new Vector2i(63, 30), new Vector2i(63, 31), new Vector2i(63, 32), new Vector2i(63, 33), new Vector2i(63, 34)
    );
}

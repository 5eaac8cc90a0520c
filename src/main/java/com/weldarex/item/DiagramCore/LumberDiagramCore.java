/*
 * Defines an item type that carries a fixed pixel pattern: each instance is built from settings on
 * which method_7889(1) is called, followed by method_57349, which attaches a PixelData under
 * tmwComponent.PIXEL. That PixelData pairs the static DIAGRAM coordinate list with a class_1799
 * made from tmwItems.LUMBER_ARRAYDIAGRAM and the argument 1. The class holds no instance state.
 * Its only data is DIAGRAM, which the constructor reads while assembling the settings it passes to
 * the class_1792 constructor. DIAGRAM is a static field, so it is filled during class
 * initialization, before any constructor runs. For that reason its place below the constructor in
 * the source does not matter.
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
 * Extends class_1792 and adds no methods or instance fields, so everything past construction is
 * inherited; what sets it apart is the data attached in the constructor. DIAGRAM, declared at the
 * bottom, is built with List.of, so the list is unmodifiable: add, remove and set throw, and a
 * null element would fail during class initialization. List.of still keeps duplicates and checks
 * no ranges, so a repeated point or one outside 0 to 63 would pass through unchanged. Entries are
 * grouped by first component from 0 to 63. For example, the first group runs from (0, 25) to (0,
 * 38), 14 consecutive points, and the last group, (63, 25) to (63, 38), matches it.
 */
public class LumberDiagramCore extends class_1792 {

    /**
     * Uses the caller's settings only inside the super call and stores nothing itself. Each
     * construction creates a new PixelData and a new class_1799, but every instance reuses the one
     * static DIAGRAM list. JOML's Vector2i is mutable, so the unmodifiable list does not freeze
     * the coordinates themselves. If PixelData keeps the list as given, changing any of these
     * vectors through it would change the pattern seen by every instance of this item.
     */
    public LumberDiagramCore(class_1792.class_1793 settings) {
        // The chain runs left to right: method_7889(1) is applied to the incoming settings first,
        // then method_57349 is called on that result with tmwComponent.PIXEL and the new
        // PixelData. Java requires the super call to be the first statement, which is why the
        // PixelData and class_1799 are built inline instead of in local variables. Reading
        // tmwItems.LUMBER_ARRAYDIAGRAM here captures whatever value that field holds when this
        // constructor runs. Whatever is assigned to it after this instance is built is not seen by
        // the class_1799 created here.
        super(settings.method_7889(1)
                .method_57349(tmwComponent.PIXEL, new PixelData(DIAGRAM,new class_1799(tmwItems.LUMBER_ARRAYDIAGRAM, 1)))
        );
    }

    // Pixel coordinates of the diagram pattern on a 64x64 grid
    private static final List<Vector2i> DIAGRAM = List.of(new Vector2i(0, 25),
            new Vector2i(0, 26), new Vector2i(0, 27), new Vector2i(0, 28), new Vector2i(0, 29), new Vector2i(0, 30), new Vector2i(0, 31), new Vector2i(0, 32), new Vector2i(0, 33), new Vector2i(0, 34), new Vector2i(0, 35), new Vector2i(0, 36), new Vector2i(0, 37), new Vector2i(0, 38), new Vector2i(1, 22),
            new Vector2i(1, 23), new Vector2i(1, 24), new Vector2i(1, 25), new Vector2i(1, 26), new Vector2i(1, 27), new Vector2i(1, 36), new Vector2i(1, 37), new Vector2i(1, 38), new Vector2i(1, 39), new Vector2i(1, 40), new Vector2i(1, 41), new Vector2i(2, 19), new Vector2i(2, 20), new Vector2i(2, 21),
            new Vector2i(2, 22), new Vector2i(2, 41), new Vector2i(2, 42), new Vector2i(2, 43), new Vector2i(2, 44), new Vector2i(3, 17), new Vector2i(3, 18), new Vector2i(3, 19), new Vector2i(3, 44), new Vector2i(3, 45), new Vector2i(3, 46), new Vector2i(4, 15), new Vector2i(4, 16), new Vector2i(4, 17),
            new Vector2i(4, 46), new Vector2i(4, 47), new Vector2i(4, 48), new Vector2i(5, 14), new Vector2i(5, 15), new Vector2i(5, 29), new Vector2i(5, 30), new Vector2i(5, 31), new Vector2i(5, 32), new Vector2i(5, 33), new Vector2i(5, 34), new Vector2i(5, 35), new Vector2i(5, 48), new Vector2i(5, 49), new Vector2i(6, 12), new Vector2i(6, 13), new Vector2i(6, 14),
            new Vector2i(6, 24), new Vector2i(6, 25), new Vector2i(6, 39), new Vector2i(6, 40), new Vector2i(6, 49), new Vector2i(6, 50), new Vector2i(6, 51), new Vector2i(7, 11), new Vector2i(7, 12), new Vector2i(7, 22), new Vector2i(7, 42), new Vector2i(7, 51), new Vector2i(7, 52), new Vector2i(8, 10),
            new Vector2i(8, 11), new Vector2i(8, 20), new Vector2i(8, 44), new Vector2i(8, 52), new Vector2i(8, 53), new Vector2i(9, 9), new Vector2i(9, 10), new Vector2i(9, 18), new Vector2i(9, 45), new Vector2i(9, 46), new Vector2i(9, 53), new Vector2i(9, 54), new Vector2i(10, 8), new Vector2i(10, 9),
            new Vector2i(10, 16), new Vector2i(10, 17), new Vector2i(10, 18), new Vector2i(10, 19), new Vector2i(10, 43), new Vector2i(10, 46), new Vector2i(10, 48), new Vector2i(10, 54), new Vector2i(10, 55), new Vector2i(11, 7), new Vector2i(11, 8), new Vector2i(11, 15), new Vector2i(11, 21), new Vector2i(11, 41),
            new Vector2i(11, 46), new Vector2i(11, 49), new Vector2i(11, 55), new Vector2i(11, 56), new Vector2i(12, 6), new Vector2i(12, 7), new Vector2i(12, 14), new Vector2i(12, 23), new Vector2i(12, 40), new Vector2i(12, 46), new Vector2i(12, 50), new Vector2i(12, 56), new Vector2i(12, 57), new Vector2i(13, 6),
            new Vector2i(13, 13), new Vector2i(13, 24), new Vector2i(13, 38), new Vector2i(13, 46), new Vector2i(13, 51), new Vector2i(13, 57), new Vector2i(14, 5), new Vector2i(14, 6), new Vector2i(14, 12), new Vector2i(14, 26), new Vector2i(14, 36), new Vector2i(14, 46), new Vector2i(14, 52), new Vector2i(14, 57),
            new Vector2i(14, 58), new Vector2i(15, 4), new Vector2i(15, 5), new Vector2i(15, 11), new Vector2i(15, 26), new Vector2i(15, 27), new Vector2i(15, 28), new Vector2i(15, 29), new Vector2i(15, 34), new Vector2i(15, 46), new Vector2i(15, 53), new Vector2i(15, 58), new Vector2i(15, 59), new Vector2i(16, 4),
            new Vector2i(16, 10), new Vector2i(16, 23), new Vector2i(16, 24), new Vector2i(16, 29), new Vector2i(16, 30), new Vector2i(16, 33), new Vector2i(16, 46), new Vector2i(16, 54), new Vector2i(16, 59), new Vector2i(17, 3), new Vector2i(17, 4), new Vector2i(17, 18), new Vector2i(17, 20), new Vector2i(17, 21),
            new Vector2i(17, 22), new Vector2i(17, 23), new Vector2i(17, 24), new Vector2i(17, 31), new Vector2i(17, 46), new Vector2i(17, 59), new Vector2i(17, 60), new Vector2i(18, 3), new Vector2i(18, 9), new Vector2i(18, 18), new Vector2i(18, 19), new Vector2i(18, 24), new Vector2i(18, 25), new Vector2i(18, 29),
            new Vector2i(18, 32), new Vector2i(18, 46), new Vector2i(18, 55), new Vector2i(18, 60), new Vector2i(19, 2), new Vector2i(19, 3), new Vector2i(19, 18), new Vector2i(19, 28), new Vector2i(19, 32), new Vector2i(19, 33), new Vector2i(19, 46), new Vector2i(19, 60), new Vector2i(19, 61), new Vector2i(20, 2),
            new Vector2i(20, 8), new Vector2i(20, 18), new Vector2i(20, 26), new Vector2i(20, 33), new Vector2i(20, 46), new Vector2i(20, 56), new Vector2i(20, 61), new Vector2i(21, 2), new Vector2i(21, 17), new Vector2i(21, 18), new Vector2i(21, 23), new Vector2i(21, 24), new Vector2i(21, 30), new Vector2i(21, 33),
            new Vector2i(21, 34), new Vector2i(21, 46), new Vector2i(21, 61), new Vector2i(22, 1), new Vector2i(22, 2), new Vector2i(22, 7), new Vector2i(22, 15), new Vector2i(22, 16), new Vector2i(22, 17), new Vector2i(22, 18), new Vector2i(22, 19), new Vector2i(22, 22), new Vector2i(22, 23), new Vector2i(22, 24),
            new Vector2i(22, 30), new Vector2i(22, 34), new Vector2i(22, 46), new Vector2i(22, 57), new Vector2i(22, 61), new Vector2i(22, 62), new Vector2i(23, 1), new Vector2i(23, 13), new Vector2i(23, 14), new Vector2i(23, 15), new Vector2i(23, 17), new Vector2i(23, 18), new Vector2i(23, 19), new Vector2i(23, 20),
            new Vector2i(23, 21), new Vector2i(23, 24), new Vector2i(23, 25), new Vector2i(23, 26), new Vector2i(23, 31), new Vector2i(23, 32), new Vector2i(23, 46), new Vector2i(23, 62), new Vector2i(24, 1), new Vector2i(24, 6), new Vector2i(24, 12), new Vector2i(24, 13), new Vector2i(24, 18), new Vector2i(24, 19),
            new Vector2i(24, 20), new Vector2i(24, 21), new Vector2i(24, 22), new Vector2i(24, 26), new Vector2i(24, 27), new Vector2i(24, 32), new Vector2i(24, 33), new Vector2i(24, 34), new Vector2i(24, 35), new Vector2i(24, 36), new Vector2i(24, 37), new Vector2i(24, 38), new Vector2i(24, 39), new Vector2i(24, 40), new Vector2i(24, 41),
            new Vector2i(24, 42), new Vector2i(24, 43), new Vector2i(24, 44), new Vector2i(24, 46), new Vector2i(24, 58), new Vector2i(24, 62), new Vector2i(25, 1), new Vector2i(25, 6), new Vector2i(25, 10), new Vector2i(25, 11), new Vector2i(25, 17), new Vector2i(25, 20), new Vector2i(25, 21), new Vector2i(25, 22),
            new Vector2i(25, 46), new Vector2i(25, 47), new Vector2i(25, 58), new Vector2i(25, 62), new Vector2i(26, 0), new Vector2i(26, 1), new Vector2i(26, 9), new Vector2i(26, 10), new Vector2i(26, 16), new Vector2i(26, 22), new Vector2i(26, 23), new Vector2i(26, 46), new Vector2i(26, 49), new Vector2i(26, 62),
            new Vector2i(26, 63), new Vector2i(27, 0), new Vector2i(27, 1), new Vector2i(27, 6), new Vector2i(27, 7), new Vector2i(27, 8), new Vector2i(27, 9), new Vector2i(27, 10), new Vector2i(27, 11), new Vector2i(27, 14), new Vector2i(27, 18), new Vector2i(27, 22), new Vector2i(27, 23),
            new Vector2i(27, 28), new Vector2i(27, 29), new Vector2i(27, 30), new Vector2i(27, 31), new Vector2i(27, 32), new Vector2i(27, 33), new Vector2i(27, 34), new Vector2i(27, 35), new Vector2i(27, 36), new Vector2i(27, 37), new Vector2i(27, 38), new Vector2i(27, 39), new Vector2i(27, 40), new Vector2i(27, 41),
            new Vector2i(27, 42), new Vector2i(27, 43), new Vector2i(27, 46), new Vector2i(27, 50), new Vector2i(27, 51), new Vector2i(27, 62), new Vector2i(27, 63), new Vector2i(28, 0), new Vector2i(28, 5), new Vector2i(28, 6), new Vector2i(28, 12), new Vector2i(28, 17), new Vector2i(28, 21), new Vector2i(28, 22),
            new Vector2i(28, 23), new Vector2i(28, 27), new Vector2i(28, 28), new Vector2i(28, 46), new Vector2i(28, 52), new Vector2i(28, 63), new Vector2i(29, 0), new Vector2i(29, 4), new Vector2i(29, 5), new Vector2i(29, 10), new Vector2i(29, 17), new Vector2i(29, 21), new Vector2i(29, 23), new Vector2i(29, 27),
            new Vector2i(29, 46), new Vector2i(29, 54), new Vector2i(29, 59), new Vector2i(29, 63), new Vector2i(30, 0), new Vector2i(30, 3), new Vector2i(30, 5), new Vector2i(30, 9), new Vector2i(30, 17), new Vector2i(30, 23), new Vector2i(30, 26), new Vector2i(30, 46), new Vector2i(30, 56), new Vector2i(30, 59),
            new Vector2i(30, 63), new Vector2i(31, 0), new Vector2i(31, 2), new Vector2i(31, 3), new Vector2i(31, 5), new Vector2i(31, 7), new Vector2i(31, 15), new Vector2i(31, 16), new Vector2i(31, 17), new Vector2i(31, 18), new Vector2i(31, 23), new Vector2i(31, 46), new Vector2i(31, 58), new Vector2i(31, 59),
            new Vector2i(31, 63), new Vector2i(32, 0), new Vector2i(32, 2), new Vector2i(32, 5), new Vector2i(32, 6), new Vector2i(32, 16), new Vector2i(32, 17), new Vector2i(32, 18), new Vector2i(32, 23), new Vector2i(32, 46), new Vector2i(32, 59), new Vector2i(32, 63), new Vector2i(33, 0), new Vector2i(33, 2),
            new Vector2i(33, 5), new Vector2i(33, 8), new Vector2i(33, 18), new Vector2i(33, 19), new Vector2i(33, 20), new Vector2i(33, 23), new Vector2i(33, 33), new Vector2i(33, 34), new Vector2i(33, 35), new Vector2i(33, 36), new Vector2i(33, 37), new Vector2i(33, 38), new Vector2i(33, 39), new Vector2i(33, 40),
            new Vector2i(33, 46), new Vector2i(33, 58), new Vector2i(33, 59), new Vector2i(33, 63), new Vector2i(34, 0), new Vector2i(34, 2), new Vector2i(34, 5), new Vector2i(34, 9), new Vector2i(34, 20), new Vector2i(34, 21), new Vector2i(34, 22), new Vector2i(34, 23), new Vector2i(34, 24), new Vector2i(34, 25),
            new Vector2i(34, 26), new Vector2i(34, 27), new Vector2i(34, 28), new Vector2i(34, 29), new Vector2i(34, 30), new Vector2i(34, 31), new Vector2i(34, 32), new Vector2i(34, 46), new Vector2i(34, 56), new Vector2i(34, 59), new Vector2i(34, 63), new Vector2i(35, 0), new Vector2i(35, 2),
            new Vector2i(35, 3), new Vector2i(35, 5), new Vector2i(35, 11), new Vector2i(35, 46), new Vector2i(35, 54), new Vector2i(35, 59), new Vector2i(35, 63), new Vector2i(36, 0), new Vector2i(36, 1), new Vector2i(36, 3), new Vector2i(36, 4), new Vector2i(36, 6), new Vector2i(36, 13), new Vector2i(36, 46),
            new Vector2i(36, 53), new Vector2i(36, 62), new Vector2i(36, 63), new Vector2i(37, 0), new Vector2i(37, 1), new Vector2i(37, 4), new Vector2i(37, 5), new Vector2i(37, 6), new Vector2i(37, 14), new Vector2i(37, 15), new Vector2i(37, 16), new Vector2i(37, 17), new Vector2i(37, 18), new Vector2i(37, 19),
            new Vector2i(37, 20), new Vector2i(37, 21), new Vector2i(37, 22), new Vector2i(37, 23), new Vector2i(37, 24), new Vector2i(37, 25), new Vector2i(37, 26), new Vector2i(37, 27), new Vector2i(37, 28), new Vector2i(37, 29), new Vector2i(37, 30), new Vector2i(37, 31),
            new Vector2i(37, 32), new Vector2i(37, 33), new Vector2i(37, 34), new Vector2i(37, 46), new Vector2i(37, 51), new Vector2i(37, 62), new Vector2i(37, 63), new Vector2i(38, 0), new Vector2i(38, 1), new Vector2i(38, 6), new Vector2i(38, 7), new Vector2i(38, 12), new Vector2i(38, 13), new Vector2i(38, 14),
            new Vector2i(38, 16), new Vector2i(38, 19), new Vector2i(38, 35), new Vector2i(38, 36), new Vector2i(38, 37), new Vector2i(38, 46), new Vector2i(38, 50), new Vector2i(38, 62), new Vector2i(39, 1), new Vector2i(39, 6), new Vector2i(39, 11), new Vector2i(39, 12), new Vector2i(39, 18), new Vector2i(39, 19),
            new Vector2i(39, 46), new Vector2i(39, 48), new Vector2i(39, 58), new Vector2i(39, 62), new Vector2i(40, 1), new Vector2i(40, 6), new Vector2i(40, 18), new Vector2i(40, 19), new Vector2i(40, 20), new Vector2i(40, 46), new Vector2i(40, 58), new Vector2i(40, 62), new Vector2i(41, 1), new Vector2i(41, 2),
            new Vector2i(41, 6), new Vector2i(41, 7), new Vector2i(41, 17), new Vector2i(41, 21), new Vector2i(41, 46), new Vector2i(41, 61), new Vector2i(41, 62), new Vector2i(42, 2), new Vector2i(42, 7), new Vector2i(42, 16), new Vector2i(42, 23), new Vector2i(42, 46), new Vector2i(42, 57), new Vector2i(42, 61),
            new Vector2i(43, 2), new Vector2i(43, 7), new Vector2i(43, 8), new Vector2i(43, 14), new Vector2i(43, 15), new Vector2i(43, 25), new Vector2i(43, 46), new Vector2i(43, 61), new Vector2i(44, 2), new Vector2i(44, 3), new Vector2i(44, 8), new Vector2i(44, 9), new Vector2i(44, 11), new Vector2i(44, 12),
            new Vector2i(44, 13), new Vector2i(44, 26), new Vector2i(44, 46), new Vector2i(44, 56), new Vector2i(44, 60), new Vector2i(44, 61), new Vector2i(45, 3), new Vector2i(45, 9), new Vector2i(45, 10), new Vector2i(45, 11), new Vector2i(45, 28), new Vector2i(45, 46), new Vector2i(45, 60), new Vector2i(46, 3),
            new Vector2i(46, 4), new Vector2i(46, 9), new Vector2i(46, 30), new Vector2i(46, 46), new Vector2i(46, 55), new Vector2i(46, 59), new Vector2i(46, 60), new Vector2i(47, 4), new Vector2i(47, 32), new Vector2i(47, 46), new Vector2i(47, 59), new Vector2i(48, 4), new Vector2i(48, 5), new Vector2i(48, 10),
            new Vector2i(48, 19), new Vector2i(48, 33), new Vector2i(48, 46), new Vector2i(48, 54), new Vector2i(48, 58), new Vector2i(48, 59), new Vector2i(49, 5), new Vector2i(49, 6), new Vector2i(49, 11), new Vector2i(49, 19), new Vector2i(49, 32), new Vector2i(49, 35),
            new Vector2i(49, 46), new Vector2i(49, 53), new Vector2i(49, 57), new Vector2i(49, 58), new Vector2i(50, 6), new Vector2i(50, 12), new Vector2i(50, 19), new Vector2i(50, 30), new Vector2i(50, 37), new Vector2i(50, 46), new Vector2i(50, 52), new Vector2i(50, 57), new Vector2i(51, 6),
            new Vector2i(51, 7), new Vector2i(51, 13), new Vector2i(51, 19), new Vector2i(51, 29), new Vector2i(51, 46), new Vector2i(51, 51), new Vector2i(51, 56), new Vector2i(51, 57), new Vector2i(52, 7), new Vector2i(52, 8), new Vector2i(52, 14), new Vector2i(52, 19),
            new Vector2i(52, 27), new Vector2i(52, 40), new Vector2i(52, 46), new Vector2i(52, 50), new Vector2i(52, 55), new Vector2i(52, 56), new Vector2i(53, 8), new Vector2i(53, 9), new Vector2i(53, 15), new Vector2i(53, 19), new Vector2i(53, 26), new Vector2i(53, 42), new Vector2i(53, 46),
            new Vector2i(53, 49), new Vector2i(53, 54), new Vector2i(53, 55), new Vector2i(54, 9), new Vector2i(54, 10), new Vector2i(54, 16), new Vector2i(54, 19), new Vector2i(54, 24), new Vector2i(54, 44), new Vector2i(54, 46), new Vector2i(54, 48), new Vector2i(54, 53), new Vector2i(54, 54),
            new Vector2i(55, 10), new Vector2i(55, 11), new Vector2i(55, 18), new Vector2i(55, 19), new Vector2i(55, 45), new Vector2i(55, 46), new Vector2i(55, 52), new Vector2i(55, 53), new Vector2i(56, 11), new Vector2i(56, 12), new Vector2i(56, 19), new Vector2i(56, 20), new Vector2i(56, 21), new Vector2i(56, 44),
            new Vector2i(56, 51), new Vector2i(56, 52), new Vector2i(57, 12), new Vector2i(57, 13), new Vector2i(57, 14), new Vector2i(57, 22), new Vector2i(57, 42), new Vector2i(57, 49), new Vector2i(57, 50), new Vector2i(57, 51), new Vector2i(58, 14), new Vector2i(58, 15), new Vector2i(58, 24), new Vector2i(58, 25),
            new Vector2i(58, 39), new Vector2i(58, 40), new Vector2i(58, 48), new Vector2i(58, 49), new Vector2i(59, 15), new Vector2i(59, 16), new Vector2i(59, 17), new Vector2i(59, 29), new Vector2i(59, 30), new Vector2i(59, 31), new Vector2i(59, 32), new Vector2i(59, 33), new Vector2i(59, 34), new Vector2i(59, 35),
            new Vector2i(59, 46), new Vector2i(59, 47), new Vector2i(59, 48), new Vector2i(60, 17), new Vector2i(60, 18), new Vector2i(60, 19), new Vector2i(60, 44), new Vector2i(60, 45), new Vector2i(60, 46), new Vector2i(61, 19), new Vector2i(61, 20), new Vector2i(61, 21), new Vector2i(61, 22), new Vector2i(61, 41),
            new Vector2i(61, 42), new Vector2i(61, 43), new Vector2i(61, 44), new Vector2i(62, 22), new Vector2i(62, 23), new Vector2i(62, 24), new Vector2i(62, 25), new Vector2i(62, 26), new Vector2i(62, 27), new Vector2i(62, 36), new Vector2i(62, 37), new Vector2i(62, 38), new Vector2i(62, 39),
            new Vector2i(62, 40), new Vector2i(62, 41), new Vector2i(63, 25), new Vector2i(63, 26), new Vector2i(63, 27), new Vector2i(63, 28), new Vector2i(63, 29), new Vector2i(63, 30), new Vector2i(63, 31), new Vector2i(63, 32), new Vector2i(63, 33), new Vector2i(63, 34), new Vector2i(63, 35),
            new Vector2i(63, 36), new Vector2i(63, 37), new Vector2i(63, 38)
    );



}

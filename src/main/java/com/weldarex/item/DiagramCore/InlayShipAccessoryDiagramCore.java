/*
 * Defines a class_1792 subclass whose constructor adjusts the settings it is given before passing
 * them to the superclass. It first passes 1 to method_7889, then attaches a PixelData under
 * tmwComponent.PIXEL. That PixelData pairs the static DIAGRAM point list with a new class_1799
 * built from tmwItems.INLAY_SHIP_ACCESSORY and 1. The class overrides nothing, so all other
 * behavior comes from class_1792. DIAGRAM is its only state: one list per class, read by every
 * constructor call.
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
 * Every instance receives the same DIAGRAM list object, since the field is static, while the
 * class_1799 inside each PixelData is built fresh on each constructor call. Because no methods are
 * overridden, changing what an instance carries means editing either the settings chain in the
 * constructor or the points in DIAGRAM.
 */
public class InlayShipAccessoryDiagramCore extends class_1792 {
    /**
     * The value passed to super has to be computed before the superclass constructor runs, so all
     * setup sits in that single expression. Java allows only static members and parameters there,
     * never instance fields or methods. That is why the component data comes from the static
     * DIAGRAM and from tmwItems rather than from anything on this object.
     */
    public InlayShipAccessoryDiagramCore(class_1792.class_1793 settings) {
        // The chain runs in order: method_7889(1) is applied to settings first, and method_57349
        // is called on whatever that returns, so the PIXEL component is added after it. DIAGRAM
        // can be read here even though it is declared lower in the file. Static fields are set
        // when the class is initialized, and that finishes before the first constructor call, so
        // textual order does not matter. tmwItems.INLAY_SHIP_ACCESSORY, in contrast, is read anew
        // on each construction, so whatever it holds at that moment goes into the new class_1799.
        super(settings.method_7889(1)
                .method_57349(tmwComponent.PIXEL,
                        new PixelData(DIAGRAM, new class_1799(tmwItems.INLAY_SHIP_ACCESSORY, 1))));
    }

    /**
     * Integer grid cells listed row by row, with y rising from 10 to 61 and x rising within each
     * row. Every x lies between 4 and 63, so the whole set fits a 64 by 64 grid indexed from 0,
     * and rows 56 and 60 hold no cells. Long runs form straight lines. Row 40, for example, covers
     * every x from 6 through 58, and x = 30 appears in each row from 10 through 40. List.of makes
     * the list unmodifiable, but its Vector2i elements stay mutable JOML objects handed to every
     * PixelData built here.
     */
    private static final List<Vector2i> DIAGRAM = List.of(
            new Vector2i(30, 10), new Vector2i(31, 10),
            new Vector2i(30, 11), new Vector2i(32, 11), new Vector2i(33, 11),
            new Vector2i(30, 12), new Vector2i(34, 12), new Vector2i(35, 12),
            new Vector2i(30, 13), new Vector2i(36, 13), new Vector2i(37, 13),
            new Vector2i(30, 14), new Vector2i(34, 14), new Vector2i(35, 14),
            new Vector2i(30, 15), new Vector2i(32, 15), new Vector2i(33, 15),
            new Vector2i(30, 16), new Vector2i(31, 16),
            new Vector2i(29, 17), new Vector2i(30, 17), new Vector2i(31, 17),
            new Vector2i(26, 18), new Vector2i(27, 18), new Vector2i(28, 18), new Vector2i(29, 18), new Vector2i(30, 18), new Vector2i(31, 18), new Vector2i(32, 18), new Vector2i(33, 18), new Vector2i(34, 18),
            new Vector2i(26, 19), new Vector2i(27, 19), new Vector2i(28, 19), new Vector2i(29, 19), new Vector2i(30, 19), new Vector2i(31, 19), new Vector2i(32, 19), new Vector2i(33, 19), new Vector2i(34, 19),
            new Vector2i(26, 20), new Vector2i(30, 20), new Vector2i(31, 20), new Vector2i(35, 20),
            new Vector2i(24, 21), new Vector2i(25, 21), new Vector2i(30, 21), new Vector2i(31, 21), new Vector2i(32, 21), new Vector2i(36, 21),
            new Vector2i(23, 22), new Vector2i(30, 22), new Vector2i(31, 22), new Vector2i(33, 22), new Vector2i(34, 22), new Vector2i(37, 22),
            new Vector2i(22, 23), new Vector2i(30, 23), new Vector2i(31, 23), new Vector2i(35, 23), new Vector2i(38, 23),
            new Vector2i(21, 24), new Vector2i(29, 24), new Vector2i(30, 24), new Vector2i(31, 24), new Vector2i(36, 24), new Vector2i(39, 24),
            new Vector2i(20, 25), new Vector2i(28, 25), new Vector2i(29, 25), new Vector2i(30, 25), new Vector2i(31, 25), new Vector2i(37, 25), new Vector2i(40, 25), new Vector2i(41, 25),
            new Vector2i(19, 26), new Vector2i(27, 26), new Vector2i(29, 26), new Vector2i(30, 26), new Vector2i(31, 26), new Vector2i(38, 26), new Vector2i(42, 26),
            new Vector2i(18, 27), new Vector2i(26, 27), new Vector2i(29, 27), new Vector2i(30, 27), new Vector2i(31, 27), new Vector2i(39, 27), new Vector2i(40, 27), new Vector2i(43, 27),
            new Vector2i(17, 28), new Vector2i(25, 28), new Vector2i(29, 28), new Vector2i(30, 28), new Vector2i(31, 28), new Vector2i(41, 28), new Vector2i(44, 28),
            new Vector2i(16, 29), new Vector2i(23, 29), new Vector2i(24, 29), new Vector2i(29, 29), new Vector2i(30, 29), new Vector2i(31, 29), new Vector2i(42, 29), new Vector2i(45, 29),
            new Vector2i(15, 30), new Vector2i(22, 30), new Vector2i(29, 30), new Vector2i(30, 30), new Vector2i(31, 30), new Vector2i(43, 30), new Vector2i(46, 30), new Vector2i(47, 30),
            new Vector2i(14, 31), new Vector2i(21, 31), new Vector2i(29, 31), new Vector2i(30, 31), new Vector2i(31, 31), new Vector2i(44, 31), new Vector2i(48, 31),
            new Vector2i(12, 32), new Vector2i(13, 32), new Vector2i(20, 32), new Vector2i(29, 32), new Vector2i(30, 32), new Vector2i(31, 32), new Vector2i(45, 32), new Vector2i(46, 32), new Vector2i(49, 32),
            new Vector2i(11, 33), new Vector2i(19, 33), new Vector2i(29, 33), new Vector2i(30, 33), new Vector2i(31, 33), new Vector2i(47, 33), new Vector2i(50, 33),
            new Vector2i(10, 34), new Vector2i(18, 34), new Vector2i(19, 34), new Vector2i(20, 34), new Vector2i(21, 34), new Vector2i(22, 34), new Vector2i(23, 34), new Vector2i(24, 34), new Vector2i(25, 34), new Vector2i(26, 34), new Vector2i(27, 34), new Vector2i(28, 34), new Vector2i(29, 34), new Vector2i(30, 34), new Vector2i(31, 34), new Vector2i(32, 34), new Vector2i(33, 34), new Vector2i(34, 34), new Vector2i(35, 34), new Vector2i(36, 34), new Vector2i(37, 34), new Vector2i(38, 34), new Vector2i(39, 34), new Vector2i(40, 34), new Vector2i(41, 34), new Vector2i(42, 34), new Vector2i(43, 34), new Vector2i(44, 34), new Vector2i(45, 34), new Vector2i(46, 34), new Vector2i(47, 34), new Vector2i(48, 34), new Vector2i(51, 34),
            new Vector2i(9, 35), new Vector2i(30, 35), new Vector2i(52, 35),
            new Vector2i(8, 36), new Vector2i(30, 36), new Vector2i(53, 36), new Vector2i(54, 36), new Vector2i(63, 36),
            new Vector2i(7, 37), new Vector2i(30, 37), new Vector2i(55, 37), new Vector2i(62, 37),
            new Vector2i(6, 38), new Vector2i(30, 38), new Vector2i(56, 38), new Vector2i(60, 38), new Vector2i(61, 38),
            new Vector2i(30, 39), new Vector2i(57, 39), new Vector2i(59, 39),
            new Vector2i(6, 40), new Vector2i(7, 40), new Vector2i(8, 40), new Vector2i(9, 40), new Vector2i(10, 40), new Vector2i(11, 40), new Vector2i(12, 40), new Vector2i(13, 40), new Vector2i(14, 40), new Vector2i(15, 40), new Vector2i(16, 40), new Vector2i(17, 40), new Vector2i(18, 40), new Vector2i(19, 40), new Vector2i(20, 40), new Vector2i(21, 40), new Vector2i(22, 40), new Vector2i(23, 40), new Vector2i(24, 40), new Vector2i(25, 40), new Vector2i(26, 40), new Vector2i(27, 40), new Vector2i(28, 40), new Vector2i(29, 40), new Vector2i(30, 40), new Vector2i(31, 40), new Vector2i(32, 40), new Vector2i(33, 40), new Vector2i(34, 40), new Vector2i(35, 40), new Vector2i(36, 40), new Vector2i(37, 40), new Vector2i(38, 40), new Vector2i(39, 40), new Vector2i(40, 40), new Vector2i(41, 40), new Vector2i(42, 40), new Vector2i(43, 40), new Vector2i(44, 40), new Vector2i(45, 40), new Vector2i(46, 40), new Vector2i(47, 40), new Vector2i(48, 40), new Vector2i(49, 40), new Vector2i(50, 40), new Vector2i(51, 40), new Vector2i(52, 40), new Vector2i(53, 40), new Vector2i(54, 40), new Vector2i(55, 40), new Vector2i(56, 40), new Vector2i(57, 40), new Vector2i(58, 40),
            new Vector2i(6, 41), new Vector2i(58, 41),
            new Vector2i(6, 42), new Vector2i(59, 42),
            new Vector2i(6, 43), new Vector2i(59, 43),
            new Vector2i(6, 44), new Vector2i(60, 44),
            new Vector2i(7, 45), new Vector2i(10, 45), new Vector2i(11, 45), new Vector2i(12, 45), new Vector2i(13, 45), new Vector2i(14, 45), new Vector2i(15, 45), new Vector2i(16, 45), new Vector2i(17, 45), new Vector2i(18, 45), new Vector2i(19, 45), new Vector2i(20, 45), new Vector2i(21, 45), new Vector2i(22, 45), new Vector2i(23, 45), new Vector2i(24, 45), new Vector2i(25, 45), new Vector2i(26, 45), new Vector2i(27, 45), new Vector2i(28, 45), new Vector2i(29, 45), new Vector2i(30, 45), new Vector2i(31, 45), new Vector2i(32, 45), new Vector2i(33, 45), new Vector2i(34, 45), new Vector2i(35, 45), new Vector2i(36, 45), new Vector2i(37, 45), new Vector2i(38, 45), new Vector2i(39, 45), new Vector2i(40, 45), new Vector2i(41, 45), new Vector2i(42, 45), new Vector2i(43, 45), new Vector2i(44, 45), new Vector2i(45, 45), new Vector2i(46, 45), new Vector2i(47, 45), new Vector2i(48, 45), new Vector2i(49, 45), new Vector2i(50, 45), new Vector2i(51, 45), new Vector2i(52, 45), new Vector2i(53, 45), new Vector2i(54, 45), new Vector2i(55, 45), new Vector2i(56, 45), new Vector2i(59, 45),
            new Vector2i(8, 46), new Vector2i(59, 46),
            new Vector2i(9, 47), new Vector2i(18, 47), new Vector2i(19, 47), new Vector2i(26, 47), new Vector2i(27, 47), new Vector2i(34, 47), new Vector2i(35, 47), new Vector2i(42, 47), new Vector2i(43, 47), new Vector2i(50, 47), new Vector2i(51, 47), new Vector2i(58, 47),
            new Vector2i(10, 48), new Vector2i(18, 48), new Vector2i(19, 48), new Vector2i(26, 48), new Vector2i(27, 48), new Vector2i(34, 48), new Vector2i(35, 48), new Vector2i(42, 48), new Vector2i(43, 48), new Vector2i(50, 48), new Vector2i(51, 48), new Vector2i(58, 48),
            new Vector2i(11, 49), new Vector2i(57, 49),
            new Vector2i(12, 50), new Vector2i(13, 50), new Vector2i(14, 50), new Vector2i(15, 50), new Vector2i(16, 50), new Vector2i(17, 50), new Vector2i(18, 50), new Vector2i(19, 50), new Vector2i(20, 50), new Vector2i(21, 50), new Vector2i(22, 50), new Vector2i(23, 50), new Vector2i(24, 50), new Vector2i(25, 50), new Vector2i(26, 50), new Vector2i(27, 50), new Vector2i(28, 50), new Vector2i(29, 50), new Vector2i(30, 50), new Vector2i(31, 50), new Vector2i(32, 50), new Vector2i(33, 50), new Vector2i(34, 50), new Vector2i(35, 50), new Vector2i(36, 50), new Vector2i(37, 50), new Vector2i(38, 50), new Vector2i(39, 50), new Vector2i(40, 50), new Vector2i(41, 50), new Vector2i(42, 50), new Vector2i(43, 50), new Vector2i(44, 50), new Vector2i(45, 50), new Vector2i(46, 50), new Vector2i(47, 50), new Vector2i(48, 50), new Vector2i(49, 50), new Vector2i(50, 50), new Vector2i(51, 50), new Vector2i(52, 50), new Vector2i(55, 50), new Vector2i(56, 50),
            new Vector2i(14, 51), new Vector2i(15, 51), new Vector2i(53, 51), new Vector2i(54, 51),
            new Vector2i(16, 52), new Vector2i(17, 52), new Vector2i(51, 52), new Vector2i(52, 52),
            new Vector2i(18, 53), new Vector2i(19, 53), new Vector2i(20, 53), new Vector2i(48, 53), new Vector2i(49, 53), new Vector2i(50, 53),
            new Vector2i(21, 54), new Vector2i(22, 54), new Vector2i(23, 54), new Vector2i(24, 54), new Vector2i(25, 54), new Vector2i(43, 54), new Vector2i(44, 54), new Vector2i(45, 54), new Vector2i(46, 54), new Vector2i(47, 54),
            new Vector2i(26, 55), new Vector2i(27, 55), new Vector2i(28, 55), new Vector2i(29, 55), new Vector2i(30, 55), new Vector2i(31, 55), new Vector2i(32, 55), new Vector2i(33, 55), new Vector2i(34, 55), new Vector2i(35, 55), new Vector2i(36, 55), new Vector2i(37, 55), new Vector2i(38, 55), new Vector2i(39, 55), new Vector2i(40, 55), new Vector2i(41, 55), new Vector2i(42, 55),
            new Vector2i(12, 57), new Vector2i(53, 57),
            new Vector2i(33, 58),
            new Vector2i(4, 59), new Vector2i(5, 59), new Vector2i(6, 59), new Vector2i(7, 59), new Vector2i(8, 59), new Vector2i(9, 59), new Vector2i(10, 59), new Vector2i(11, 59), new Vector2i(12, 59), new Vector2i(13, 59), new Vector2i(14, 59), new Vector2i(15, 59), new Vector2i(16, 59), new Vector2i(17, 59), new Vector2i(18, 59), new Vector2i(19, 59), new Vector2i(20, 59), new Vector2i(48, 59), new Vector2i(49, 59), new Vector2i(50, 59), new Vector2i(51, 59), new Vector2i(52, 59), new Vector2i(53, 59), new Vector2i(54, 59), new Vector2i(55, 59), new Vector2i(56, 59), new Vector2i(57, 59), new Vector2i(58, 59), new Vector2i(59, 59), new Vector2i(60, 59), new Vector2i(61, 59),
            new Vector2i(26, 61), new Vector2i(27, 61), new Vector2i(28, 61), new Vector2i(29, 61), new Vector2i(30, 61), new Vector2i(31, 61), new Vector2i(32, 61), new Vector2i(33, 61), new Vector2i(34, 61), new Vector2i(35, 61), new Vector2i(36, 61), new Vector2i(37, 61), new Vector2i(38, 61), new Vector2i(39, 61), new Vector2i(40, 61), new Vector2i(41, 61), new Vector2i(42, 61)
    );
}

/*
 * Defines a single-stack item whose PIXEL component pairs a fixed list of integer points with one
 * stack of tmwItems.ADDACCESSORY_ARRAYDIAGRAM. The points form a static List.of constant, so the
 * list cannot be modified. They are sorted by x and then by y, and no point repeats. x runs from 8
 * to 62 and y from 3 to 60. Every instance is constructed with that same list object.
 */
package com.weldarex.item.DiagramCore;

import com.weldarex.component.PixelData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.tmwItems;

import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.joml.Vector2i;

//前置物品
public class AddAccessoryDiagramCore extends class_1792 {
    /**
     * DIAGRAM appears below the constructor, but it is static, so it is already set whenever an
     * instance is built.
     */
    public AddAccessoryDiagramCore(class_1792.class_1793 settings) {
        // The class_1799 is created at construction time, so tmwItems.ADDACCESSORY_ARRAYDIAGRAM
        // must already be assigned whenever this item is instantiated.
        super(settings.method_7889(1)
                .method_57349(tmwComponent.PIXEL, new PixelData(DIAGRAM,new class_1799(tmwItems.ADDACCESSORY_ARRAYDIAGRAM, 1))));
    }

    //定义最终图纸
    private static final List<Vector2i> DIAGRAM = List.of(
        new Vector2i(8,43),
        new Vector2i(8,44),
        new Vector2i(9,44),
        new Vector2i(10,44),
        new Vector2i(11,44),
        new Vector2i(13,43),
        new Vector2i(17,27),
        new Vector2i(17,30),
        new Vector2i(17,54),
        new Vector2i(18,27),
        new Vector2i(18,54),
        new Vector2i(19,28),
        new Vector2i(19,55),
        new Vector2i(21,54),
        new Vector2i(22,54),
        new Vector2i(23,41),
        new Vector2i(23,44),
        new Vector2i(24,41),
        new Vector2i(24,42),
        new Vector2i(25,39),
        new Vector2i(25,40),
        new Vector2i(25,49),
        new Vector2i(25,50),
        new Vector2i(26,39),
        new Vector2i(26,40),
        new Vector2i(27,39),
        new Vector2i(27,60),
        new Vector2i(28,40),
        new Vector2i(28,41),
        new Vector2i(28,44),
        new Vector2i(29,49),
        new Vector2i(30,39),
        new Vector2i(30,50),
        new Vector2i(31,21),
        new Vector2i(31,39),
        new Vector2i(31,55),
        new Vector2i(31,56),
        new Vector2i(31,57),
        new Vector2i(31,58),
        new Vector2i(31,59),
        new Vector2i(32,39),
        new Vector2i(33,14),
        new Vector2i(33,23),
        new Vector2i(33,40),
        new Vector2i(34,6),
        new Vector2i(34,10),
        new Vector2i(34,23),
        new Vector2i(34,38),
        new Vector2i(35,4),
        new Vector2i(35,23),
        new Vector2i(35,38),
        new Vector2i(35,54),
        new Vector2i(35,55),
        new Vector2i(35,56),
        new Vector2i(35,57),
        new Vector2i(35,58),
        new Vector2i(36,3),
        new Vector2i(36,39),
        new Vector2i(36,41),
        new Vector2i(37,3),
        new Vector2i(37,39),
        new Vector2i(41,41),
        new Vector2i(41,52),
        new Vector2i(42,52),
        new Vector2i(43,35),
        new Vector2i(43,53),
        new Vector2i(44,14),
        new Vector2i(44,35),
        new Vector2i(45,14),
        new Vector2i(45,36),
        new Vector2i(45,54),
        new Vector2i(46,14),
        new Vector2i(47,37),
        new Vector2i(48,15),
        new Vector2i(48,37),
        new Vector2i(49,15),
        new Vector2i(49,33),
        new Vector2i(53,32),
        new Vector2i(53,33),
        new Vector2i(54,31),
        new Vector2i(56,17),
        new Vector2i(59,18),
        new Vector2i(60,18),
        new Vector2i(61,19),
        new Vector2i(62,19)
    );
}

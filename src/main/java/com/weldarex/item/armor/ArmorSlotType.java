/*
 * Accessory slots an armor piece can expose, each with an id used in modifier ids and a tooltip
 * name; the three plates share one name.
 */
package com.weldarex.item.armor;

public enum ArmorSlotType {
    CORE1("core1", "甲核"),
    PLATE1("plate1", "甲片"),
    PLATE2("plate2", "甲片"),
    PLATE3("plate3", "甲片"),
    INLAY("inlay", "镶嵌");

    private final String id;
    private final String name;

    ArmorSlotType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return this.id;
    }

    public String getDisplayName() {
        return this.name;
    }
}

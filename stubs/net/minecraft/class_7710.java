// Stand-in for Minecraft's CraftingRecipeCategory (class_7710); see README.
package net.minecraft;

/** The recipe-book category of a crafting recipe. */
public enum class_7710 {
    /** BUILDING */
    field_40248("building"),
    /** REDSTONE */
    field_40249("redstone"),
    /** EQUIPMENT */
    field_40250("equipment"),
    /** MISC */
    field_40251("misc");

    private final String name;

    class_7710(String name) {
        this.name = name;
    }

    /** asString */
    public String method_15434() {
        return name;
    }

    /** The category with this name, MISC for an unknown one. */
    static class_7710 byName(String name) {
        for (class_7710 c : values()) {
            if (c.name.equals(name)) {
                return c;
            }
        }
        return field_40251;
    }
}

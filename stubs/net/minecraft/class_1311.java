// Stand-in for Minecraft's SpawnGroup (class_1311); see README.
package net.minecraft;

/** The group an entity type spawns in, with its per-world cap and flags. */
public enum class_1311 {
    field_6302("monster", 70, false, false, 128),      // MONSTER
    field_6294("creature", 10, true, true, 128),       // CREATURE
    field_6303("ambient", 15, true, false, 128),       // AMBIENT
    field_24460("axolotls", 5, true, false, 128),      // AXOLOTLS
    field_30092("underground_water_creature", 5, true, false, 128), // UNDERGROUND_WATER_CREATURE
    field_6300("water_creature", 5, true, false, 128), // WATER_CREATURE
    field_24461("water_ambient", 20, true, false, 64), // WATER_AMBIENT
    field_17715("misc", -1, true, true, 128);          // MISC

    private final String name;
    private final int capacity;
    private final boolean peaceful;
    private final boolean rare;
    private final int despawnStartRange;

    class_1311(String name, int capacity, boolean peaceful, boolean rare, int despawnStartRange) {
        this.name = name;
        this.capacity = capacity;
        this.peaceful = peaceful;
        this.rare = rare;
        this.despawnStartRange = despawnStartRange;
    }

    public String method_6133() { return name; }
    public int method_6134() { return capacity; }
    public boolean method_6135() { return peaceful; }
    public boolean method_6136() { return rare; }
    public int method_27919() { return despawnStartRange; }
}

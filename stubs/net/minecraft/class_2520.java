// Stand-in for Minecraft's NbtElement (class_2520); see README.
package net.minecraft;

/** A value in an NBT tree. Type ids: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double,
 *  8 string, 9 list, 10 compound, 11 int array, 12 long array; 99 matches any number. */
public interface class_2520 {
    byte field_33251 = 1;
    byte field_33252 = 2;
    byte field_33253 = 3;
    byte field_33254 = 4;
    byte field_33255 = 5;
    byte field_33256 = 6;
    byte field_33258 = 8;
    byte field_33259 = 9;
    byte field_33260 = 10;
    byte field_33261 = 11;
    byte field_33262 = 12;
    int field_33264 = 99;

    /** getType */
    byte method_10711();

    /** copy */
    class_2520 method_10707();

    /** asString */
    default String method_10714() {
        return toString();
    }
}

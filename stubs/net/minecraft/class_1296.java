// Stand-in for Minecraft's PassiveEntity (class_1296); see README.
package net.minecraft;

/** A mob with an age: negative is a baby that grows up as the age counts up to 0. */
public class class_1296 extends class_1314 {
    private int breedingAge;

    public class_1296(class_1299<? extends class_1296> type, class_1937 world) { super(type, world); }

    /** createChild: none by default. */
    public class_1296 method_5613(class_3218 world, class_1296 entity) { return null; }

    public int method_5618() { return breedingAge; }
    public void method_5614(int age) { this.breedingAge = age; }
    public boolean method_6109() { return breedingAge < 0; }
    public void method_7217(boolean baby) { method_5614(baby ? -24000 : 0); }

    @Override
    public void method_6007() {
        super.method_6007();
        if (method_5805()) {
            if (breedingAge < 0) breedingAge++;
            else if (breedingAge > 0) breedingAge--;
        }
    }
}

// Stand-in for Minecraft's MobNavigation (class_1409); see README.
package net.minecraft;

/** Ground navigation of a mob. */
public class class_1409 extends class_1408 {
    public class_1409(class_1308 entity, class_1937 world) { super(entity, world); }
}

// Stand-in for Minecraft's AbstractFireballEntity (class_3855); see README.
package net.minecraft;

/** A fireball: flies straight (no gravity, slight drag) and hits what is in its way. */
public class class_3855 extends class_1676 {
    public class_3855(class_1299<? extends class_3855> type, class_1937 world) {
        super(type, world);
        method_5875(true);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (method_37908() != null && !method_37908().method_8608()) flyAndCollide(0.95, 0.0);
        else method_33574(method_19538().method_1019(method_18798()));
    }
}

// Stand-in for Minecraft's LookAtEntityGoal (class_1361); see README.
package net.minecraft;

import java.util.EnumSet;

/** Now and then looks for a while at the closest entity of a type within range. */
public class class_1361 extends class_1352 {
    protected final class_1308 field_6486;
    protected final Class<? extends class_1309> field_6485;
    protected final float field_6482;
    protected final float field_6481;
    protected class_1297 field_6484;
    private int lookTime;

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range) { this(mob, targetType, range, 0.02F); }

    public class_1361(class_1308 mob, Class<? extends class_1309> targetType, float range, float chance) {
        this.field_6486 = mob;
        this.field_6485 = targetType;
        this.field_6482 = range;
        this.field_6481 = chance;
        this.method_6265(EnumSet.of(class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        if (field_6486.method_59922().method_43057() >= field_6481) return false;
        if (field_6486.method_5968() != null) field_6484 = field_6486.method_5968();
        else {
            field_6484 = null;
            double best = Double.MAX_VALUE;
            // The search has no line-of-sight test, unlike Minecraft, whose target predicate also
            // skips entities the mob cannot see.
            for (class_1309 e : field_6486.method_37908().method_8390(field_6485,
                    field_6486.method_5829().method_1009(field_6482, 3.0, field_6482), e -> e != field_6486)) {
                double d = e.method_5858(field_6486);
                if (d <= (double) field_6482 * field_6482 && d < best) {
                    best = d;
                    field_6484 = e;
                }
            }
        }
        return field_6484 != null;
    }

    @Override
    public boolean method_6266() {
        return field_6484 != null && field_6484.method_5805()
                && field_6486.method_5858(field_6484) <= (double) field_6482 * field_6482 && lookTime > 0;
    }

    @Override public void method_6269() { lookTime = method_38847(40 + field_6486.method_59922().method_43048(40)); }
    @Override public void method_6270() { field_6484 = null; }

    @Override
    public void method_6268() {
        if (field_6484.method_5805()) field_6486.method_5988().method_6226(field_6484, 10.0F, 40.0F);
        lookTime--;
    }
}

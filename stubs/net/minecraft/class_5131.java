// Stand-in for Minecraft's AttributeContainer (class_5131); see README.
package net.minecraft;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** An entity's attribute instances, each copied on first use from the type's defaults. */
public class class_5131 {
    private final class_5132 fallback;
    private final Map<class_6880<class_1320>, class_1324> custom = new HashMap<>();

    public class_5131(class_5132 defaults) { this.fallback = defaults; }

    /** getCustomInstance: the entity's own instance, or null if its type lacks the attribute. */
    public class_1324 method_45329(class_6880<class_1320> attribute) {
        class_1324 i = custom.get(attribute);
        if (i == null) {
            i = fallback.method_26863(x -> {}, attribute);
            if (i != null) custom.put(attribute, i);
        }
        return i;
    }

    /** hasAttribute */
    public boolean method_45331(class_6880<class_1320> attribute) {
        return custom.containsKey(attribute) || fallback.method_27310(attribute);
    }

    /** getValue; throws for an attribute the entity does not have. */
    public double method_45327(class_6880<class_1320> attribute) {
        class_1324 i = custom.get(attribute);
        return i != null ? i.method_6194() : fallback.method_26862(attribute);
    }

    /** getBaseValue; throws for an attribute the entity does not have. */
    public double method_45328(class_6880<class_1320> attribute) {
        class_1324 i = custom.get(attribute);
        return i != null ? i.method_6201() : fallback.method_26864(attribute);
    }

    public Collection<class_1324> method_26851() { return custom.values(); }
}

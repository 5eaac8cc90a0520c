/*
 * Applies XinFaSlaughterEffect at amplifier level minus one on activation and removes it on
 * deactivation, keeping no trigger timer or counter.
 */
package com.weldarex.xinfa;

import com.weldarex.effect.xinfaEffect.XinFaSlaughterEffect;

import net.minecraft.class_1309;
import net.minecraft.class_2960;

public class XinFaSlaughter implements XinFaList.XinFaHandler {
    public static final int KILL_DURATION = -1;

    @Override
    public boolean activate(class_1309 owner, int level) {
        // A null owner, or one rejected by either entity check, is left untouched and reported as
        // false.
        if (owner == null || owner.method_37908().method_8608() || !owner.method_5805()) {
            return false;
        }
        int amplifier = Math.max(0, level - 1);
        XinFaSlaughterEffect.apply(owner, amplifier, KILL_DURATION);
        return true;
    }

    @Override
    public boolean deactivate(class_1309 owner) {
        if (owner == null || owner.method_37908().method_8608() || !owner.method_5805()) {
            return false;
        }
        XinFaSlaughterEffect.remove(owner);
        return true;
    }

    @Override
    public class_2960 getXinFaId() {
        return XinFaList.XINFA_KILL;
    }
}

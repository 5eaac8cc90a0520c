/*
 * Lets a spell handler also be cast by a non-player caster. The default helpers below are meant to
 * be called from an implementation's castByMob. They derive proficiency from the caster's attached
 * EntityManaData and share the server-side check, target validation and shield removal across
 * spells.
 */
package com.weldarex.Cast;

import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;
import com.weldarex.entity.particleEntity.ManaProtectionEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public interface MobCastHandler {
    float MOB_PRO_PER_LEVEL = 20f;

    boolean castByMob(class_1309 caster, @Nullable class_1309 target);

    default boolean supportsMobCast() {
        return true;
    }

    default float getMobPro(class_1309 caster) {
        EntityManaData entityManaData = getManaData(caster);
        // Proficiency scales with mana level: level 3 gives 60. A caster with no mana data gives
        // 0.
        return entityManaData == null ? 0f : entityManaData.getLevel() * MOB_PRO_PER_LEVEL;
    }

    @Nullable
    default EntityManaData getManaData(class_1309 caster) {
        return caster == null ? null : caster.getAttached(tmwComponent.ENTITY_MANA_DATA);
    }

    @Nullable
    default EntityManaData getCastManaData(class_1309 caster) {
        // Returns null for a null caster, a caster whose method_37908 is not a class_3218, or one
        // without the attachment.
        return isServerCaster(caster) ? getManaData(caster) : null;
    }

    default boolean isServerCaster(@Nullable class_1309 caster) {
        return caster != null && caster.method_37908() instanceof class_3218;
    }

    default boolean hasValidTarget(class_1309 caster, @Nullable class_1309 target) {
        // The target must be non-null, pass method_5805(), and not be the caster itself.
        return target != null && target.method_5805() && target != caster;
    }

    default boolean closeShieldIfOpened(class_1309 caster, class_2960 spellId) {
        // Only the first passenger ManaProtectionEntity whose castId matches is removed. The
        // method returns false when none matches.
        for (class_1297 passenger : caster.method_5685()) {
            if (passenger instanceof ManaProtectionEntity shield && spellId.equals(shield.castId)) {
                shield.remove();
                return true;
            }
        }
        return false;
    }
}

/*
 * Base for casts that keep a per-player proficiency number in the attached PlayerCastProfData,
 * keyed by the subclass's getCastId(). addPro creates the attachment if it is missing, then either
 * raises the stored value or sets it for the first time. getPro reads the value back and returns 0
 * when either the attachment or the entry is missing.
 */
package com.weldarex.Cast;

import com.weldarex.component.PlayerCastProfData;
import com.weldarex.component.tmwComponent;

import net.minecraft.class_2960;
import net.minecraft.class_3222;

public abstract class CastProf {


    public abstract class_2960 getCastId();

    public void addPro(class_3222 player,Float add)
    {
        PlayerCastProfData castProData = player.getAttached(tmwComponent.PLAYER_CASTPROF_DATA);
        if(castProData == null)
        {
            player.setAttached(tmwComponent.PLAYER_CASTPROF_DATA, new PlayerCastProfData());
            // Reads the attachment back after storing it, so the following calls use the stored
            // instance.
            castProData = player.getAttached(tmwComponent.PLAYER_CASTPROF_DATA);
        }
        if(castProData.hasSpell(getCastId()))
        {
            castProData.increaseSpellProficiency(getCastId(), add,player);
        }
        else
        {
            // The first addition sets the entry to add, so a first call with 5 stores 5.
            castProData.setSpellProficiency(getCastId(), add, player);
        }
    }

    public Float getPro(class_3222 player)
    {
        PlayerCastProfData castProData = player.getAttached(tmwComponent.PLAYER_CASTPROF_DATA);
        if(castProData == null)
        {
            return 0f;
        }

        if(castProData.hasSpell(getCastId()))
        {
            return castProData.getSpellProficiency(getCastId());
        }
        return 0f;
    }

}

/*
 * Diagram that crafts a soul sword only when a server player is the caster and two mana charges
 * succeed. The player's ENTITY_MANA_DATA attachment is charged first through ReduceMutipleMana;
 * only if that returns true is 100 total mana drawn around the eye through ManaProcessor. When
 * both succeed SoulSwordArray.main runs with the world, eye position, player and eye entity, and
 * execute returns Optional of true; every other path returns Optional of false.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.Array.GetSoulSword.SoulSwordArray;
import com.weldarex.Array.ManaProcessor;
import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.component.EntityManaData;
import com.weldarex.component.tmwComponent;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class CraftSoulSword extends BaseDiagram{

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		super.method_7851(stack, context, tooltip, type);

		tooltip.add(class_2561.method_43471("tmw.item.diagram.soulsword.usage1").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tmw.item.diagram.soulsword.usage2").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tmw.item.diagram.soulsword.usage3").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tmw.item.diagram.soulsword.usage4").method_27692(class_124.field_1080));
	}

	@Override
	public Optional<Object> execute(class_1937 world, class_2338 pos, @Nullable class_1309 _caster, @Nullable class_1799 stack,
									BaseArrayEyeBlockEntity entity, @Nullable class_1799 graph, @Nullable Optional<Object> x) {
		// Casters that are not server players, including null, get false without any mana call.
		if(_caster instanceof class_3222 player){
			EntityManaData data = player.getAttached(tmwComponent.ENTITY_MANA_DATA);
			boolean b = data.ReduceMutipleMana(0,0,0,5,1,true,null,player);
			if(b){
				// The world is cast to a server world, so calling this with any other world type
				// throws ClassCastException.
				boolean flag = ManaProcessor.processTotalMana((class_3218) world,pos,100,15,true,true);
				if(flag){
					// The sword is built only after both charges have returned true.
					SoulSwordArray.main(world,pos,(class_1657) _caster,entity);
					return Optional.of(true);
				}else{
					return Optional.of(false);
				}
			}else{
				return Optional.of(false);
			}
		}
		return Optional.of(false);
	}


	public CraftSoulSword(class_1792.class_1793 settings) {
		super(settings);
	}

}

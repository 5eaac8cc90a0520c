/*
 * Diagram with a crafting range from 1 to 64 kept in the stack's RANGE component. Each server-side
 * use steps the range by one and shows it on the action bar. execute reads the same component,
 * asks ManaProcessor.processTotalMana for an amount scaled by the range and, if that succeeds,
 * returns the result of CraftingArray.checkAndCraft; otherwise it returns Optional of false.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.Array.CraftingArray;
import com.weldarex.Array.ManaProcessor;
import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.component.tmwComponent;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class Crafting extends BaseDiagram{
	public Crafting(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		// No super call here, so unlike the other diagrams no base tooltip lines come first.
		tooltip.add(class_2561.method_43471("tmw.item.diagram.crafting.usage1").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tmw.item.diagram.crafting2").method_27692(class_124.field_1068));
		tooltip.add(class_2561.method_43471("tmw.item.diagram.crafting.usage2").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tmw.item.diagram.crafting.usage3").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tmw.item.diagram.crafting.usage4").method_27692(class_124.field_1080));
		// The current range appears only once the component has been set by a use.
		if(stack.method_57826(tmwComponent.RANGE)){
			tooltip.add(class_2561.method_43469("tmw.item.diagram.crafting",stack.method_57824(tmwComponent.RANGE)).method_27692(class_124.field_1075));
		}
	}


	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		if(!world.method_8608()){
			class_1799 stack = user.method_5998(hand);
			// A missing component counts as 0, so the first use stores 1.
			int range = 0;
			if(stack.method_57826(tmwComponent.RANGE)){
				range = (int) stack.method_57824(tmwComponent.RANGE);
			}
			// Each use cycles the value up by one, keeping it within 1..64: 64 wraps to 1.
			if(range >= 64){
				stack.method_57379(tmwComponent.RANGE,1);
			}else{
				stack.method_57379(tmwComponent.RANGE,range +1);
			}
			class_2561 text = class_2561.method_43469("tmw.item.diagram.crafting",stack.method_57824(tmwComponent.RANGE)).method_27692(class_124.field_1075);
			// Passing true shows the message on the action bar instead of in chat.
			user.method_7353(text,true);
			return super.method_7836(world,user,hand);
		}
		return super.method_7836(world,user,hand);
	}

	@Override
	public Optional<Object> execute(class_1937 world, class_2338 pos, @Nullable class_1309 caster, @Nullable class_1799 stack, @Nullable BaseArrayEyeBlockEntity entity, class_1799 graph, @Nullable Optional<Object> x) {
		// A diagram never used defaults to range 1, giving arguments 2 and 6 below; range 10 gives
		// 20 and 15.
		int range = 1;
		if(graph.method_57826(tmwComponent.RANGE)){
			range = (int) graph.method_57824(tmwComponent.RANGE);
		}
		// The world is cast to a server world, so this must run on the server.
		boolean flag =ManaProcessor.processTotalMana((class_3218) world,pos,2*range,range+5,false,false);
		if(flag){
			// The range and a fixed 100 are passed to checkAndCraft, and its result is wrapped as
			// the return value.
			return  Optional.of(CraftingArray.checkAndCraft(world,pos,range,100,entity));
		}
		return  Optional.of(false);
	}
}

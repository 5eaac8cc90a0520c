/*
 * Item diagram that stores a list of block positions on its stack and, when an array eye block
 * entity runs it, pays mana and performs an accessory ritual on the stack held by the eye. A
 * server-side use while sneaking adds the looked-at block within 4 blocks to the list; a use
 * without sneaking clears the list. The tooltip prints each stored position. execute runs on its
 * first call and then every 20 ticks, rejects positions too far from the eye and carries any
 * unpaid mana from one call to the next through its returned Optional.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.Array.AddAccessoryLogicArray;
import com.weldarex.Array.AddArmorAccessoryLogicArray;
import com.weldarex.Array.ManaProcessor;
import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.component.PosListData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.armor.AbstractArmorItem;

import java.util.ArrayList;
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
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

import org.jetbrains.annotations.Nullable;

public class AddAccessory extends BaseDiagram{
	public AddAccessory(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		super.method_7851(stack, context, tooltip, type);
		tooltip.add(class_2561.method_43471("tmw.item.diagram.addaccessory.usage1").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tmw.item.diagram.addaccessory.usage2").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tmw.item.diagram.addaccessory.usage3").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tmw.item.diagram.addaccessory.usage4").method_27692(class_124.field_1080));

		// Positions come from the stack's POSLIST_DATA component; without it only the four usage
		// lines are shown.
		PosListData data = stack.method_57824(tmwComponent.POSLIST_DATA);

		if(data == null) return;

		for (int i = 0; i <data.posList().size(); i++){
			// Display numbering starts at 1, so list entry 0 shows as position 1.
			int index = i+1;
			tooltip.add(class_2561.method_43469("tmw.item.diagram.addaccessory.pos", index,  String.valueOf(data.getBlockPos(i))).method_27692(class_124.field_1075));
		}
	}

	@Override
	public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		// Only a server player on the logical server can edit the list; client calls fall through
		// to super unchanged.
		if(user instanceof class_3222 player && !world.method_8608()){
			Optional<class_2338> Op = getTargetBlock(player, 4.0);
			// With no block in reach the list is left as it is, so clearing also needs a block in
			// view.
			if(!Op.isPresent()) return super.method_7836(world,user,hand);
			class_1799 stack = player.method_5998(hand);
			if (stack != null || !stack.method_7960()){
				PosListData data = stack.method_57824(tmwComponent.POSLIST_DATA);
				if(data ==null){
					data = new PosListData(new ArrayList<>());
				}
				// A use without sneaking replaces the list with an empty one and stops here,
				// before the target is added.
				if(!player.method_5715()){
					stack.method_57379(tmwComponent.POSLIST_DATA, new PosListData(new ArrayList<>()));
					return super.method_7836(world,user,hand);
				}
				class_2338 p = Op.get();
				if(p == null) return super.method_7836(world,user,hand);
				// Sneaking appends the target; withAdded returns a new PosListData, which is
				// written back to the stack.
				data = data.withAdded(p);
				stack.method_57379(tmwComponent.POSLIST_DATA, data);
			}
		}
		return super.method_7836(world,user,hand);
	}

	private static Optional<class_2338> getTargetBlock(class_1657 player, double range) {
		// Raycast from the eye up to range blocks, ignoring fluids, then a second check against
		// the squared distance to the block's corner, e.g. range 4 allows at most 16.
		class_239 hitResult = player.method_5745(range, 1.0f, false);

		if (hitResult.method_17783() == class_239.class_240.field_1332) {
			class_3965 blockHitResult = (class_3965) hitResult;
			class_2338 pos = blockHitResult.method_17777();

			double distance = player.method_5649(pos.method_10263(), pos.method_10264(), pos.method_10260());
			if (distance <= range * range) {
				return Optional.of(pos);
			}
		}
		return Optional.empty();
	}
	@Override
	public Optional<Object> execute(class_1937 world, class_2338 pos, @Nullable class_1309 caster, @Nullable class_1799 stack,
									@Nullable BaseArrayEyeBlockEntity entity, @Nullable class_1799 graph, @Nullable Optional<Object> x) {
		if (entity == null) return Optional.empty();
		// The first call marks the eye running and goes on at once; later calls run only when tick
		// is a multiple of 20 and otherwise return x unchanged, so a pending remainder survives
		// between runs.
		if (!entity.isRunning){
			entity.isRunning = true;
		}
		else if (entity.tick % 20 != 0) {
			return x;
		}


		PosListData data = graph.method_57824(tmwComponent.POSLIST_DATA);
		if (data == null) return Optional.empty();
		List<class_2338> posList = data.posList();

		// One stored position beyond squared distance 100 from the eye cancels the whole run and
		// tells the caster.
		for (class_2338 target : posList) {
			double distance = pos.method_10262(target);

			// 距离平方上限为100（即10格）
			if (distance > 100.0) {
				if (caster != null) {
					caster.method_43496(class_2561.method_43469("tmw.item.diagram.addaccessory.too_far",
							String.valueOf(pos)).method_27692(class_124.field_1061));
				}
				return Optional.empty();
			}
		}
		int currentState = 0;
		if (x!= null && x.isPresent() && x.get() instanceof Integer) {
			currentState = (int) x.get();
		}
		// Example: 3 positions cost 150; if the previous call returned 40, the cost is 40 instead.
		int cost = 50*posList.size();
		if(currentState>0) cost = currentState;
		int remainMana = ManaProcessor.ProcessBlockEntity(world,pos,cost,9);
		// A positive remainder is returned so that the next call reads it from x as currentState
		// and charges only that.
		if(remainMana>0) return Optional.of(remainMana);

		if (world instanceof class_3218 serverWorld){
			if (stack !=null && !stack.method_7960()) {
				boolean success = false;

				// Armor items go through the armor ritual; everything else uses the general
				// accessory ritual, both given the same position list.
				if (stack.method_7909() instanceof AbstractArmorItem) {
					// 如果是盔甲类物品，使用盔甲的阵法逻辑
					success = AddArmorAccessoryLogicArray.performRitual(serverWorld, data.posList(), stack);
				} else {
					// 其他物品（武器、普通物品）使用配件的阵法逻辑
					success = AddAccessoryLogicArray.performRitual(serverWorld, data.posList(), stack);
				}

				if (success) {
					// On success the stack is put in slot 2 and slot 1 is emptied.
					entity.method_5447(2,stack);
					entity.method_5447(1, class_1799.field_8037);
				}
			}
		}

		// An empty result clears the carried state, so the next run charges the full cost again.
		return Optional.empty();
	}


}

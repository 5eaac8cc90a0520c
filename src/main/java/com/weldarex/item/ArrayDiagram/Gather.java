/*
 * Diagram that keeps an entity-type whitelist and blacklist on its stack and leaves per-tick work
 * to GatherArray. Using it on an entity on the server adds that entity's type to the whitelist
 * while sneaking or to the blacklist otherwise, then reports the type's registry id in chat. The
 * constructor sets needTickRun; execute's first call only marks the eye running, and later calls
 * pass the eye and the diagram stack to GatherArray.processTick in server worlds. The tooltip
 * lists each non-empty list.
 */
package com.weldarex.item.ArrayDiagram;

import com.weldarex.Array.GatherArray;
import com.weldarex.block.blockentity.ArrayEye.BaseArrayEyeBlockEntity;
import com.weldarex.component.EntityListData;
import com.weldarex.component.tmwComponent;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class Gather extends BaseDiagram {
	public Gather(class_1792.class_1793 settings) {
		super(settings);
		this.needTickRun = true;
	}

	@Override
	public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
		if (!user.method_37908().field_9236 && user instanceof  class_3222 player) {
			class_1299<?> type = entity.method_5864();
			// The registry id string is only used for the chat message; the lists receive the type
			// itself through withAdded.
			class_2960 entityId = class_7923.field_41177.method_10221(type);
			String typeName = entityId.toString();

			if (player.method_5715()) { // Shift + 右键：加入白名单
				EntityListData data = stack.method_57824(tmwComponent.ENTITY_WHITELIST);
				// An absent list starts from an empty List.of, and the new data returned by
				// withAdded is written back to the stack.
				if (data == null) data = new EntityListData(List.of());

				EntityListData newData = data.withAdded(type);
				stack.method_57379(tmwComponent.ENTITY_WHITELIST, newData);

				player.method_7353(class_2561.method_43469("tmw.item.diagram.gather.added_whitelist", typeName), false);
			}
			else {
				EntityListData data = stack.method_57824(tmwComponent.ENTITY_BLACKLIST);
				if (data == null) data = new EntityListData(List.of());

				EntityListData newData = data.withAdded(type);
				stack.method_57379(tmwComponent.ENTITY_BLACKLIST, newData);

				player.method_7353(class_2561.method_43469("tmw.item.diagram.gather.added_blacklist", typeName), false);
			}
			// The interaction is reported as handled on the server; on the client, or for a user
			// that is not a server player, it passes.
			return class_1269.field_5812;
		}
		return class_1269.field_5811;
	}


	@Override
	public Optional<Object> execute(class_1937 world, class_2338 pos, @Nullable class_1309 caster, @Nullable class_1799 stack,
									@Nullable BaseArrayEyeBlockEntity entity, @Nullable class_1799 graph, @Nullable Optional<Object> x) {
		// Without an eye entity nothing runs and an empty result is returned.
		if (entity == null) return Optional.empty();
		if(!entity.isRunning) {
			entity.isRunning = true;
			// The first call only arms the eye, so gathering begins on the following call.
			return Optional.of(true);
		}else{
			if (world instanceof class_3218 serverWorld){
				GatherArray.processTick(serverWorld,entity,graph);
			}
		}
		// Every call with an eye present returns true, whether or not processTick ran.
		return Optional.of(true);
	}


	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
		super.method_7851(stack, context, tooltip, type);
		tooltip.add(class_2561.method_43471("tmw.item.diagram.gather.usage1").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tmw.item.diagram.gather.usage2").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tmw.item.diagram.gather.usage3").method_27692(class_124.field_1080));
		tooltip.add(class_2561.method_43471("tmw.item.diagram.gather.usage4").method_27692(class_124.field_1080));


		EntityListData whitelist = stack.method_57824(tmwComponent.ENTITY_WHITELIST);
		if (whitelist != null && !whitelist.isEmpty()) {
			// Entity ids are joined with commas into one line, the whitelist and blacklist each
			// with their own formatting.
			tooltip.add(class_2561.method_43469("tmw.item.diagram.gather.whitelist", String.join(", ", whitelist.entityIds())).method_27692(class_124.field_1060));
		}

		EntityListData blacklist = stack.method_57824(tmwComponent.ENTITY_BLACKLIST);
		if (blacklist != null && !blacklist.isEmpty()) {
			tooltip.add(class_2561.method_43469("tmw.item.diagram.gather.blacklist", String.join(", ", blacklist.entityIds())).method_27692(class_124.field_1061));
		}
	}
}

/*
 * Keeps one static registry, a HashMap from entity UUID to the last trail style and anchor that
 * were sent, and turns repeated update calls into TrailPacketS2C sends. Every update overload ends
 * in update(entity, style, anchor). That method sends opcode 0 when an entity is new or its style
 * or anchor has changed, and otherwise counts down that entity's refresh counter. stop removes the
 * entry and sends opcode 1 with a null style and anchor. clear empties the registry without
 * sending anything.
 */
package com.weldarex.network.Trail;

import com.weldarex.network.packets.TrailPacketS2C;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;

/**
 * 服务端拖尾广播器。
 *
 * <p>按实体 UUID 登记当前拖尾样式与锚点：样式或锚点变化（或尚未登记）时立即向客户端下发，
 * 未变化时每 {@link #REFRESH_INTERVAL} 次调用重发一次；{@link #stop} 时下发停止包。</p>
 */
public final class TrailBroadcaster {

	private TrailBroadcaster() {
	}

	/**
	 * With the style and anchor unchanged, a resend happens on the 20th repeat call after the last
	 * send.
	 */
	private static final int REFRESH_INTERVAL = 20;

	/**
	 * Entries are added or replaced only by update and removed only by stop or clear, so an entity
	 * that is never stopped stays registered.
	 */
	private static final Map<UUID, State> ACTIVE = new HashMap<>();

	private static final class State {
		private final TrailStyle style;
		private final TrailAnchor anchor;
		/**
		 * Starts full because creating a State always comes with a send, so the countdown measures
		 * calls since that send.
		 */
		private int refresh = REFRESH_INTERVAL;

		private State(TrailStyle style, TrailAnchor anchor) {
			this.style = style;
			this.anchor = anchor;
		}
	}

	public static void updateFromHitbox(class_1297 entity, int color) {
		updateFromHitbox(entity, color, TrailAnchor.NONE);
	}

	/**
	 * 按实体碰撞箱自动算出宽/长（见 {@link TrailStyle#forHitbox}）；客户端世界中不处理。
	 */
	public static void updateFromHitbox(class_1297 entity, int color, TrailAnchor anchor) {
		if (entity.method_37908().method_8608()) return;
		// The style is rebuilt from the current box on every call, so a change in box size that
		// survives clamping makes a new style and triggers an immediate send.
		update(entity, TrailStyle.forHitbox(color, entity.method_5829()), anchor);
	}

	public static void update(class_1297 entity, TrailStyle style) {
		update(entity, style, TrailAnchor.NONE);
	}

	/**
	 * 用裸 RGB + 宽/长数值挂尾或续刷。
	 *
	 * @param color  0xRRGGBB 颜色
	 * @param width  拖尾宽度
	 * @param length 拖尾长度
	 */
	public static void update(class_1297 entity, int color, float width, float length) {
		update(entity, new TrailStyle(color, width, length), TrailAnchor.NONE);
	}

	/** 同上，但显式给锚点偏移。 */
	public static void update(class_1297 entity, int color, float width, float length, TrailAnchor anchor) {
		update(entity, new TrailStyle(color, width, length), anchor);
	}

	/**
	 * 主入口。样式或锚点变化（或尚未登记）时立即下发；否则每 {@link #REFRESH_INTERVAL} 次调用重发一次。
	 * 实体已移除时不处理。
	 *
	 * @param style  拖尾样式（含颜色 + 尺寸）；为 null 时不处理
	 * @param anchor 锚点偏移；为 null 时按 {@link TrailAnchor#NONE} 处理
	 */
	public static void update(class_1297 entity, TrailStyle style, TrailAnchor anchor) {
		if (style == null) return;
		if (entity.method_31481()) return;

		// Mapping null to NONE before storing means every State holds a non-null anchor, so the
		// equals call below cannot be made on null.
		TrailAnchor safeAnchor = anchor == null ? TrailAnchor.NONE : anchor;
		UUID id = entity.method_5667();
		State st = ACTIVE.get(id);

		// Record equality compares the clamped components, so styles built from different raw
		// values can count as unchanged; for example widths 6 and 7 both clamp to 5 and compare
		// equal.
		if (st == null || !st.style.equals(style) || !st.anchor.equals(safeAnchor)) {
			// A new State also resets the refresh counter to 20.
			ACTIVE.put(id, new State(style, safeAnchor));
			TrailPacketS2C.send(entity.method_37908(), entity, (byte) 0, style, safeAnchor);
			return;
		}

		// Pre-decrement: after a send the counter is 20, and the 20th following unchanged call
		// brings it to 0 and resends.
		if (--st.refresh <= 0) {
			st.refresh = REFRESH_INTERVAL;
			TrailPacketS2C.send(entity.method_37908(), entity, (byte) 0, style, safeAnchor);
		}
	}

	/**
	 * 立即断流。实体本就没挂尾则静默 no-op。
	 */
	public static void stop(class_1297 entity) {
		// Removing before sending means a second stop finds no entry and sends nothing.
		State st = ACTIVE.remove(entity.method_5667());
		if (st == null) return;
		TrailPacketS2C.send(entity.method_37908(), entity, (byte) 1, null, null);
	}

	/**
	 * 清空服务端登记。
	 */
	public static void clear() {
		// No packets are sent here, so clients get no stop for the entities dropped.
		ACTIVE.clear();
	}
}

package com.weldarex.network.Trail;

import net.minecraft.class_238;

/**
 * 拖尾的轻量样式记录：RGB 颜色 + 拖尾宽度 + 拖尾长度。
 *
 * <p>宽/长在紧凑构造中钳制到 {@link #MIN_WIDTH}~{@link #MAX_WIDTH}（{@value #MIN_WIDTH}~{@value #MAX_WIDTH}）、
 * {@link #MIN_LENGTH}~{@link #MAX_LENGTH}（{@value #MIN_LENGTH}~{@value #MAX_LENGTH}）范围内。</p>
 *
 * @param color  0xRRGGBB 拖尾颜色
 * @param width  拖尾宽度（经 {@link #MIN_WIDTH}/{@link #MAX_WIDTH} 钳制）
 * @param length 拖尾长度（经 {@link #MIN_LENGTH}/{@link #MAX_LENGTH} 钳制）
 */
public record TrailStyle(int color, float width, float length) {

	/** 拖尾宽度下限 */
	public static final float MIN_WIDTH = 0.02f;
	/** 拖尾宽度上限 */
	public static final float MAX_WIDTH = 5.0f;
	/** 拖尾长度下限 */
	public static final float MIN_LENGTH = 0.05f;
	/** 拖尾长度上限 */
	public static final float MAX_LENGTH = 10.0f;

	/**
	 * 紧凑构造：把色钳到 0xRRGGBB 并按安全区间校正宽/长。
	 */
	public TrailStyle {
		// Masking drops the top byte, so any alpha or sign bits are discarded: -1 becomes
		// 0xFFFFFF.
		color = color & 0x00FFFFFF;
		// Example: width 6 becomes 5.0 and width 0 becomes 0.02. Presets and hitbox results pass
		// through the same clamp.
		width = Math.max(MIN_WIDTH, Math.min(MAX_WIDTH, width));
		length = Math.max(MIN_LENGTH, Math.min(MAX_LENGTH, length));
	}

	// ========= 按实体 hitbox 自动得宽/长 =========

	/**
	 * 由实体碰撞箱算出宽/长：宽取水平较大边 ×0.5，长 = 0.15 + 三边最大值 ×0.3。
	 */
	public static TrailStyle forHitbox(int color, class_238 box) {
		double dx = box.field_1320 - box.field_1323;
		double dy = box.field_1325 - box.field_1322;
		double dz = box.field_1324 - box.field_1321;
		// Example: a 0.6 × 1.8 × 0.6 box gives width 0.3 and length 0.15 + 1.8 × 0.3 = 0.69. Very
		// wide or tall boxes are then clamped.
		float width = (float) Math.max(dx, dz) * 0.5f;
		float length = 0.15f + (float) Math.max(Math.max(dx, dy), dz) * 0.3f;
		return new TrailStyle(color, width, length);
	}

	// ========= 便捷链式 =========

	public TrailStyle withColor(int color) {
		return new TrailStyle(color, width, length);
	}

	public TrailStyle withWidth(float width) {
		return new TrailStyle(color, width, length);
	}

	public TrailStyle withLength(float length) {
		return new TrailStyle(color, width, length);
	}

	// ========= 骑乘 / 乘船档位 =========

	/** 骑乘巡航档 */
	public static final TrailStyle RIDING_CRUISE = new TrailStyle(0x9FE8FF, 0.18f, 0.45f);
	/** 骑乘冲刺档：更粗更长 */
	public static final TrailStyle RIDING_SPRINT = new TrailStyle(0x6FB6FF, 0.4f, 1.0f);
	/** 船上巡航档 */
	public static final TrailStyle SHIP_CRUISE = new TrailStyle(0xA8F0FF, 0.35f, 0.6f);
	/** 船上冲刺档：更粗更长 */
	public static final TrailStyle SHIP_SPRINT = new TrailStyle(0xB18CFF, 0.7f, 1.3f);
}

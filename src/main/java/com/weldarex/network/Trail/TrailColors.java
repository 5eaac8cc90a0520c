/*
 * Holds fixed trail colours as 24-bit RGB ints, which already fit TrailStyle's 0xFFFFFF mask and
 * so pass through its constructor unchanged.
 */
package com.weldarex.network.Trail;

/**
 * 拖尾颜色常量（0xRRGGBB）。
 */
public final class TrailColors {

	private TrailColors() {
	}

	/** 剑 / 一般攻击拖尾色 */
	public static final int SWORD = 0xC9A8FF;
	/** 冰色 */
	public static final int ICE   = 0x6FC8FF;
	/** 水色 */
	public static final int WATER = 0x7FD8FF;
	/** 火色 */
	public static final int FIRE  = 0xFF5A3C;
	/** 木色 */
	public static final int WOOD  = 0x4FD8A8;
	/** 金色 */
	public static final int METAL = 0xF2F6FF;
}

/*
 * Base for single-stack crafted accessories that score a crafting input against a fixed recipe and
 * turn the actual material counts into stored bonuses. A subclass supplies the preset main and
 * other stacks and fills a Stats accumulator in calculateStats, usually from countExcess results.
 * calculateAndSetAttributes then copies the accumulated values into an AccessoryData component on
 * the stack. isValidCrafting compares inputs to the presets with a count-weighted Jaccard ratio.
 * The tooltip override reads the component back, so an accessory shows its bonuses only after
 * calculateAndSetAttributes has run on it.
 */
package com.weldarex.item.Accessory.armor;

import com.weldarex.component.AccessoryData;
import com.weldarex.component.tmwComponent;
import com.weldarex.item.armor.ArmorSlotType;
import com.weldarex.item.armor.AttackType;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_1320;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.minecraft.class_6880;

public abstract class AbstractArmorAccessoryItem extends class_1792 {
	protected final ArmorSlotType slotType;

	public AbstractArmorAccessoryItem(class_1792.class_1793 settings, ArmorSlotType slotType,
			class_1814 rarity) {
		// Every accessory built here stacks to at most 1 and takes the given rarity, whatever the
		// passed settings held before.
		super(settings.method_7889(1).method_7894(rarity));
		this.slotType = slotType;
	}

	public ArmorSlotType getArmorSlotType() {
		return slotType;
	}

	public void calculateAndSetAttributes(class_1799 stack, Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
		Stats stats = new Stats();
		// A fresh Stats is made on each call, so nothing carries over from an earlier calculation;
		// the subclass only adds to it.
		calculateStats(stats, mainStacks, otherStacks);

		// Only the generic reduction is floored at zero here; attribute sums and per-type
		// reductions are stored exactly as the subclass left them, so any clamping of those must
		// happen in calculateStats.
		AccessoryData data = new AccessoryData(
				slotType.getDisplayName(),
				stats.attributes,
				stats.toolSpeedBonus,
				stats.unlockTagIds,
				Math.max(0.0f, stats.genericReduction),
				stats.typeReductions);

		stack.method_57379(tmwComponent.ACCESSORY_DATA, data);
	}

	/**
	 * Mutable accumulator handed to calculateStats. Attributes and type reductions add up when the
	 * same key is added twice, e.g. adding 1.0 and then 0.5 to one attribute stores 1.5, while the
	 * tool speed bonus and unlock tag ids are replaced by their setters.
	 */
	public static final class Stats {
		private final Map<class_6880<class_1320>, Float> attributes = new HashMap<>();
		private final Map<AttackType, Float> typeReductions = new EnumMap<>(AttackType.class);
		private float genericReduction = 0.0f;
		private float toolSpeedBonus = 0.0f;
		private Set<String> unlockTagIds = Set.of();

		public void addAttribute(class_6880<class_1320> attribute, float value) {
			attributes.merge(attribute, value, Float::sum);
		}

		public void addGenericReduction(float value) {
			genericReduction += value;
		}

		public void addTypeReduction(AttackType type, float value) {
			typeReductions.merge(type, value, Float::sum);
		}

		public void setToolSpeedBonus(float value) {
			toolSpeedBonus = value;
		}

		public void setUnlockTagIds(Set<String> unlockTagIds) {
			// A null set becomes an empty set, so AccessoryData gets no null here.
			this.unlockTagIds = unlockTagIds == null ? Set.of() : unlockTagIds;
		}
	}

	/**
	 * 统计实际放入的指定物品总数量，并与预设数量比较
	 * 
	 * @return 实际数量 - 预设数量（可为负）
	 */
	protected static int countExcess(Set<class_1799> stacks, class_1792 item, int preset) {
		// Counts are summed over all matching stacks: stacks of 7 and 3 with preset 5 give 10 - 5
		// = 5, a single stack of 3 gives -2, and no match gives -preset.
		int total = 0;
		for (class_1799 stack : stacks) {
			if (stack.method_31574(item)) {
				total += stack.method_7947();
			}
		}
		return total - preset;
	}

	@Override
	public void method_7851(class_1799 stack, class_1792.class_9635 context,
			java.util.List<class_2561> tooltip, class_1836 type) {
		super.method_7851(stack, context, tooltip, type);

		// A stack whose data was never calculated shows only the base tooltip.
		AccessoryData data = stack.method_57824(tmwComponent.ACCESSORY_DATA);
		if (data == null)
			return;

		class_5250 slotLine = class_2561.method_43470("配件槽位: ")
				.method_27692(class_124.field_1065) // GOLD
				.method_10852(class_2561.method_43470(data.slotName()).method_27692(class_124.field_1068));
		tooltip.add(slotLine);

		// -------- 属性提升显示 --------
		for (Map.Entry<class_6880<class_1320>, Float> entry : data.attributes().entrySet()) {
			class_6880<class_1320> attributeEntry = entry.getKey();
			float value = entry.getValue();

			// 获取属性的可本地化名称 Key
			String translationKey = attributeEntry.comp_349().method_26830();

			// 创建可本地化的文本组件
			class_2561 attributeNameText = class_2561.method_43471(translationKey);

			// 设置数值格式和颜色
			String valueStr = (value >= 0 ? "+" : "") + String.format("%.1f", value);
			// Positive values and zero get an explicit plus sign (2 shows as +2.0, -0.5 as -0.5),
			// and the colour is picked by sign, with zero getting its own neutral colour.
			class_2561 valueText = class_2561.method_43470(valueStr)
					.method_27692(value > 0 ? class_124.field_1060
							: value < 0 ? class_124.field_1061 : class_124.field_1080);

			// 组合：属性名：(值)
			class_5250 line = class_2561.method_43470("");
			line.method_10852(attributeNameText);
			line.method_10852(class_2561.method_43470("：").method_27692(class_124.field_1063));
			line.method_10852(valueText);
			tooltip.add(line);
		}

		// Reductions are stored as fractions; zero or negative values add no line.
		if (data.genericReduction() > 0) {
			tooltip.add(class_2561.method_43470("广泛减伤：" + formatPercent(data.genericReduction()))
					.method_27692(class_124.field_1075));
		}

		for (Map.Entry<AttackType, Float> entry : data.typeReductions().entrySet()) {
			// Null or non-positive entries are skipped, so a type reduction a subclass clamped to
			// 0 stays hidden.
			if (entry.getValue() == null || entry.getValue() <= 0) {
				continue;
			}
			tooltip.add(class_2561.method_43470(entry.getKey().getDisplayName() + "减伤："
					+ formatPercent(entry.getValue()))
					.method_27692(class_124.field_1078));
		}
	}

	private static String formatPercent(float value) {
		// Turns a fraction into a percentage with one decimal, e.g. 0.045 becomes 4.5%.
		return String.format("%.1f%%", value * 100.0f);
	}

	/**
	 * @param mainStacks    主要合成物品
	 * @param otherStacks   次要合成物品
	 * @return 相似度值（0-1之间，1为完全匹配）
	 */
	public float isValidCrafting(Set<class_1799> mainStacks, Set<class_1799> otherStacks) {
		// The score is 0.6 times the main similarity plus 0.4 times the other similarity, so it
		// stays within 0 to 1; e.g. an exact main match (1.0) with half-matching others (0.5)
		// gives 0.6 + 0.2 = 0.8.
		Map<class_1792, Integer> inputMainMap = convertToItemCountMap(mainStacks);
		Map<class_1792, Integer> presetMainMap = convertToItemCountMap(getPreSetMainStack());
		
		Map<class_1792, Integer> inputOtherMap = convertToItemCountMap(otherStacks);
		Map<class_1792, Integer> presetOtherMap = convertToItemCountMap(getPreSetOtherStack());
		
		float mainRatio = calculateQuantityJaccard(inputMainMap, presetMainMap);
		float otherRatio = calculateQuantityJaccard(inputOtherMap, presetOtherMap);
		
		return mainRatio * 0.6f + otherRatio * 0.4f;
	}

	private Map<class_1792, Integer> convertToItemCountMap(Set<class_1799> itemStacks) {
		Map<class_1792, Integer> itemCountMap = new HashMap<>();
		// A null set counts as no input. Empty stacks are skipped and stacks of one item are
		// summed, so split stacks score the same as a single stack.
		if (itemStacks == null)
			return itemCountMap;

		for (class_1799 stack : itemStacks) {
			if (stack.method_7960())
				continue;
			itemCountMap.merge(stack.method_7909(), stack.method_7947(), Integer::sum);
		}
		return itemCountMap;
	}

	/**
	 * 计算加权 Jaccard 相似度
	 * 基于材料种类和数量计算
	 */
	private float calculateQuantityJaccard(Map<class_1792, Integer> inputMap, Map<class_1792, Integer> presetMap) {
		// With no preset materials, only an empty input matches fully; any input scores 0.
		if (presetMap.isEmpty()) {
			return inputMap.isEmpty() ? 1.0f : 0.0f;
		}

		int intersection = 0;
		int union = 0;

		// 合并 preset 和 input 的所有键（去重）
		Set<class_1792> allItems = new HashSet<>(presetMap.keySet());
		allItems.addAll(inputMap.keySet());

		// Each item adds the smaller count to the intersection and the larger to the union: preset
		// {A:5} with input {A:3, B:2} gives 3 / (5 + 2) ≈ 0.43, so both shortfalls and extra items
		// lower the score.
		for (class_1792 item : allItems) {
			int inputQty = inputMap.getOrDefault(item, 0);
			int presetQty = presetMap.getOrDefault(item, 0);

			intersection += Math.min(inputQty, presetQty);
			union += Math.max(inputQty, presetQty);
		}

		// Avoids dividing by zero when every count in both maps is zero.
		if (union == 0)
			return 1.0f;

		return (float) intersection / union;
	}

	/**
	 * Receives a fresh Stats from calculateAndSetAttributes and fills it from the same input sets
	 * that isValidCrafting scores.
	 */
	protected abstract void calculateStats(Stats stats, Set<class_1799> mainStacks, Set<class_1799> otherStacks);

	/**
	 * The preset sets define the exact recipe: an input equal to them scores 1.0 in
	 * isValidCrafting.
	 */
	protected abstract Set<class_1799> getPreSetMainStack();

	protected abstract Set<class_1799> getPreSetOtherStack();
}

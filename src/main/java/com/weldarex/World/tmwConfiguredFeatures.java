/*
 * Sets up the tmw world-generation content: one custom ore feature, plus keyed configurations for
 * an ore vein, twenty-two plant patches and a mulberry tree. registerFeatures registers the
 * LingOreFeature instance under tmw:ling_ore. bootstrap binds each key made by of to a feature and
 * its config through the registerable it receives. The instance that registerFeatures registers is
 * the same object that bootstrap's ore entry names, so the two methods share LING_ORE.
 */
package com.weldarex.World;

import com.weldarex.World.features.LingOreFeature;
import com.weldarex.block.tmwBlocks;

import java.util.List;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_2975;
import net.minecraft.class_3031;
import net.minecraft.class_3124;
import net.minecraft.class_3175;
import net.minecraft.class_3481;
import net.minecraft.class_3798;
import net.minecraft.class_3825;
import net.minecraft.class_4638;
import net.minecraft.class_4643;
import net.minecraft.class_4646;
import net.minecraft.class_4651;
import net.minecraft.class_5140;
import net.minecraft.class_5204;
import net.minecraft.class_5321;
import net.minecraft.class_6016;
import net.minecraft.class_6803;
import net.minecraft.class_6817;
import net.minecraft.class_7891;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class tmwConfiguredFeatures {
	/**
	 * Passed as the first argument of every plant patch config in bootstrap, ahead of the two 1s,
	 * so changing it changes all twenty-two plant entries at once.
	 */
	public static final int PLANT_PATCH_TRIES = 3;
	/**
	 * Second argument of the class_3124 config built in bootstrap, next to the two-target list;
	 * only LINGORE_CK uses it.
	 */
	public static final int LING_ORE_VEIN_SIZE = 1000;
	/**
	 * One shared instance, created when the class loads; registerFeatures registers this object
	 * and the LINGORE_CK entry in bootstrap refers to the same object.
	 */
	public static final class_3031<class_3124> LING_ORE = new LingOreFeature();




	/**
	 * Each key is built by of, so its id becomes tmw plus the given path, for example LINGORE_CK
	 * resolves to tmw:lingore_ck; the keys get their values only when bootstrap binds them.
	 */
	public static final class_5321<class_2975<?, ?>> LINGORE_CK = of("lingore_ck");
	public static final class_5321<class_2975<?, ?>> SOULGRASS_CK = of("soulgrass_ck");
	public static final class_5321<class_2975<?, ?>> CALABASH_CK = of("calabash_ck");
	public static final class_5321<class_2975<?, ?>> RENSHEN_CK = of("renshen_ck");
	public static final class_5321<class_2975<?, ?>> HUANGQI_CK = of("huangqi_ck");
	public static final class_5321<class_2975<?, ?>> BAIZHU_CK = of("baizhu_ck");
	public static final class_5321<class_2975<?, ?>> SHANYAO_CK = of("shanyao_ck");
	public static final class_5321<class_2975<?, ?>> GANCAO_CK = of("gancao_ck");
	public static final class_5321<class_2975<?, ?>> HONGJINGTIAN_CK = of("hongjingtian_ck");
	public static final class_5321<class_2975<?, ?>> XIANLINGPI_CK = of("xianlingpi_ck");
	public static final class_5321<class_2975<?, ?>> XIANMAO_CK = of("xianmao_ck");
	public static final class_5321<class_2975<?, ?>> XUDUAN_CK = of("xuduan_ck");
	public static final class_5321<class_2975<?, ?>> SUOYANG_CK = of("suoyang_ck");
	public static final class_5321<class_2975<?, ?>> DANGGUI_CK = of("danggui_ck");
	public static final class_5321<class_2975<?, ?>> DIHUANG_CK = of("dihuang_ck");
	public static final class_5321<class_2975<?, ?>> HESHOUWU_CK = of("heshouwu_ck");
	public static final class_5321<class_2975<?, ?>> SHASHEN_CK = of("shashen_ck");
	public static final class_5321<class_2975<?, ?>> BAIHE_CK = of("baihe_ck");
	public static final class_5321<class_2975<?, ?>> YUZHU_CK = of("yuzhu_ck");
	public static final class_5321<class_2975<?, ?>> MOHANLIAN_CK = of("mohanlian_ck");
	public static final class_5321<class_2975<?, ?>> FULING_CK = of("fuling_ck");
	public static final class_5321<class_2975<?, ?>> QINGYUNZHU_CK = of("qingyunzhu_ck");
	public static final class_5321<class_2975<?, ?>> DONGCHONGXIACAO_CK = of("dongchongxiacao_ck");
	public static final class_5321<class_2975<?, ?>> MULBERRY_TREE_CK = of("mulberry_tree_ck");

	public tmwConfiguredFeatures() {
	}
	/**
	 * Registers LING_ORE into class_7923.field_41144 under tmw:ling_ore; nothing here guards
	 * against a second call, which would repeat the registration with the same id.
	 */
	public static void registerFeatures() {
		class_2378.method_10230(class_7923.field_41144, class_2960.method_60655("tmw", "ling_ore"), LING_ORE);
	}

	//configred feature, 配置过的用于world gen的description
	public static void bootstrap(class_7891<class_2975<?, ?>> featureRegisterable) {

		// Each call in bootstrap binds one key to one feature and config through
		// featureRegisterable; this method does not check for keys bound twice or left unbound.
		// The two rules are built from different block tags, one per target, so the ore can
		// replace blocks matching either tag.
		class_3825 stoneReplace = new class_3798(class_3481.field_28992);
		class_3825 deepSlateReplace = new class_3798(class_3481.field_28993);

		// Both targets place the same state, the one method_9564 returns for LING_STONE_ORE, so
		// they differ only in which rule must match; List.of makes an unmodifiable two-entry list.
		List<class_3124.class_5876> overWorldTargets = List.of(class_3124.method_33994(stoneReplace, tmwBlocks.LING_STONE_ORE.method_9564()),
				class_3124.method_33994(deepSlateReplace, tmwBlocks.LING_STONE_ORE.method_9564()));

		// Uses the custom LING_ORE feature rather than a built-in one, with the two targets and
		// LING_ORE_VEIN_SIZE (1000) as its config.
		class_6803.method_39708(featureRegisterable, LINGORE_CK, LING_ORE, new class_3124(overWorldTargets, LING_ORE_VEIN_SIZE));

		//草本和树木
		class_6803.method_39708(featureRegisterable, SOULGRASS_CK, class_3031.field_21219, new class_4638(
				PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.SOULGRASS)))
		));

		
		// Same shape as the soulgrass entry: class_3031.field_21219 with a class_4638 of
		// PLANT_PATCH_TRIES (3), 1, 1 and an inner entry made by class_6817.method_40366 that
		// places the block through class_3175; from here through DONGCHONGXIACAO_CK only the key
		// and the block change.
		class_6803.method_39708(featureRegisterable, CALABASH_CK, class_3031.field_21219, new class_4638(
				PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.CALABASH)))
		));
		class_6803.method_39708(featureRegisterable, RENSHEN_CK, class_3031.field_21219, new class_4638(
				PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.RENSHEN)))
		));
		class_6803.method_39708(featureRegisterable, HUANGQI_CK, class_3031.field_21219, new class_4638(
				PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.HUANGQI)))
		));
		class_6803.method_39708(featureRegisterable, BAIZHU_CK, class_3031.field_21219, new class_4638(
				PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.BAIZHU)))
		));
		class_6803.method_39708(featureRegisterable, SHANYAO_CK, class_3031.field_21219, new class_4638(
				PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.SHANYAO)))
		));
		class_6803.method_39708(featureRegisterable, GANCAO_CK, class_3031.field_21219, new class_4638(
				PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.GANCAO)))
		));
		class_6803.method_39708(featureRegisterable, HONGJINGTIAN_CK, class_3031.field_21219, new class_4638(
				PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.HONGJINGTIAN)))
		));
		class_6803.method_39708(featureRegisterable, XIANLINGPI_CK, class_3031.field_21219, new class_4638(
				PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.XIANLINGPI)))
		));
		// The indentation shifts from this entry on, but the arguments keep the same order as the
		// entries above.
		class_6803.method_39708(featureRegisterable, XIANMAO_CK, class_3031.field_21219, new class_4638(
		PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.XIANMAO)))
				));
		class_6803.method_39708(featureRegisterable, XUDUAN_CK, class_3031.field_21219, new class_4638(
						PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.XUDUAN)))
				));
		class_6803.method_39708(featureRegisterable, SUOYANG_CK, class_3031.field_21219, new class_4638(
						PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.SUOYANG)))
				));
		class_6803.method_39708(featureRegisterable, DANGGUI_CK, class_3031.field_21219, new class_4638(
						PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.DANGGUI)))
				));
		class_6803.method_39708(featureRegisterable, DIHUANG_CK, class_3031.field_21219, new class_4638(
						PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.DIHUANG)))
				));
		class_6803.method_39708(featureRegisterable, HESHOUWU_CK, class_3031.field_21219, new class_4638(
						PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.HESHOUWU)))
				));
		class_6803.method_39708(featureRegisterable, SHASHEN_CK, class_3031.field_21219, new class_4638(
						PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.SHASHEN)))
				));
		class_6803.method_39708(featureRegisterable, BAIHE_CK, class_3031.field_21219, new class_4638(
						PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.BAIHE)))
				));
		class_6803.method_39708(featureRegisterable, YUZHU_CK, class_3031.field_21219, new class_4638(
						PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.YUZHU)))
				));
		class_6803.method_39708(featureRegisterable, MOHANLIAN_CK, class_3031.field_21219, new class_4638(
						PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.MOHANLIAN)))
				));
		class_6803.method_39708(featureRegisterable, FULING_CK, class_3031.field_21219, new class_4638(
						PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.FULING)))
				));
		class_6803.method_39708(featureRegisterable, QINGYUNZHU_CK, class_3031.field_21219, new class_4638(
						PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.QINGYUNZHU)))
				));
		// Adding a plant takes a key declared with of at the top and one call of this form here; a
		// key declared above but never passed to method_39708 gets no value bound in bootstrap.
		class_6803.method_39708(featureRegisterable, DONGCHONGXIACAO_CK, class_3031.field_21219, new class_4638(
						PLANT_PATCH_TRIES, 1, 1, class_6817.method_40366(class_3031.field_13518, new class_3175(class_4651.method_38432(tmwBlocks.DONGCHONGXIACAO)))
				));

		// The tree entry uses class_3031.field_24134 and a builder instead of a patch config.
		// MULBERRY_LOG fills the first provider slot and MULBERRY_LEAVES the third, each wrapped
		// by class_4651.method_38432 like the plant blocks, with the numeric shape arguments
		// between them. method_27374 is called on the builder before method_23445 turns it into
		// the config passed here.
		class_6803.method_39708(featureRegisterable,
				MULBERRY_TREE_CK,
				class_3031.field_24134,
				new class_4643.class_4644(
						class_4651.method_38432(tmwBlocks.MULBERRY_LOG),
						new class_5140(4, 2, 0),
						class_4651.method_38432(tmwBlocks.MULBERRY_LEAVES),
						new class_4646(class_6016.method_34998(2), class_6016.method_34998(0), 3),
						new class_5204(1, 0, 1)
				).method_27374().method_23445()
		);
	}

	/**
	 * Builds a key in class_7924.field_41239 with the fixed tmw namespace, so callers pass only
	 * the path; for example, of("baihe_ck") gives tmw:baihe_ck. It reads no static fields, which
	 * is why the field initializers above can call it before the rest of the class is set up.
	 */
	public static class_5321<class_2975<?, ?>> of(String id) {
		return class_5321.method_29179(class_7924.field_41239, class_2960.method_60655("tmw", id));
	}

}

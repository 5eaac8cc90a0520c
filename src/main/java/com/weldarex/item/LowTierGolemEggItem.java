/*
 * Item built on class_1826 and animated by GeckoLib. The constructor registers it as a synced
 * singleton animatable. registerControllers adds one controller that keeps the looping
 * lowtiergolemegg animation playing, and cache holds the animation state that GeckoLib reads
 * through getAnimatableInstanceCache. The tooltip method adds a numbered list of the CreatureTask
 * entries stored on the stack under tmwComponent.BOUND_TASK_LIST. createGeoRenderer gives GeckoLib
 * a provider that builds a LowTierGolemEggItemRenderer on its first request.
 */
package com.weldarex.item;

import com.weldarex.component.CreatureTasks.CreatureTask;
import com.weldarex.component.tmwComponent;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_5250;
import net.minecraft.class_756;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class LowTierGolemEggItem extends class_1826 implements GeoItem {

    // 物品循环播放的动画
    protected static final RawAnimation LOWTIERGOLEMEGG_ANIM = RawAnimation.begin().thenLoop("lowtiergolemegg");
    /**
     * Created once per item instance, and getAnimatableInstanceCache returns this same object on
     * every call.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * 构造低阶傀儡蛋物品
     * @param entityType 生物类型
     * @param backgroundColor 背景色
     * @param highlightColor 高光色
     */
    public LowTierGolemEggItem(class_1299<? extends class_1308> entityType, int backgroundColor, int highlightColor) {
        super(entityType, backgroundColor, highlightColor, new class_1792.class_1793().method_7889(1));

        // 注册同步动画, 用于追踪物品动画
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
    }

    // 初始化物品动画: 添加控制器并设置默认动画
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The transition length is 0. The state handler sets the same looping animation every time
        // it runs, and playback continues.
        controllers.add(new AnimationController<>(this, "controller", 0, state ->
                state.setAndContinue(LOWTIERGOLEMEGG_ANIM)
        ));
    }

    // 提供动画实例缓存
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // 追加任务链提示
    @Override
    public void method_7851(class_1799 stack, class_1792.class_9635 context, List<class_2561> tooltip, class_1836 type) {
        // 保持原版调用,确保原有提示正常
        super.method_7851(stack, context, tooltip, type);

        // If the stack has no task list, or the list is empty, only the base tooltip lines are
        // shown.
        List<CreatureTask> tasks = stack.method_57824(tmwComponent.BOUND_TASK_LIST);
        if (tasks == null || tasks.isEmpty()) {
            return;
        }

        // The header comes from a translation key and is styled with class_124.field_1065 before
        // the task lines.
        tooltip.add(class_2561.method_43471("tip.item.lowtiergolemegg.task_chain")
                .method_27692(class_124.field_1065));

        // 展示任务链 (格式: 1. 任务1, 2. 任务2)
        for (int i = 0; i < tasks.size(); i++) {
            CreatureTask task = tasks.get(i);
            // Numbering starts at 1: with two tasks the lines begin " 1. " and " 2. ", each
            // followed by that task's short name in a different style.
            class_5250 line = class_2561.method_43470(" " + (i + 1) + ". ").method_27692(class_124.field_1080)
                    .method_10852(task.getShortName().method_27661().method_27692(class_124.field_1068));
            tooltip.add(line);
        }
    }

    // 客户端渲染器提供者, 首次使用时创建渲染器
    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private LowTierGolemEggItemRenderer renderer;

            @Nullable
            @Override
            public class_756 getGeoItemRenderer() {
                // The renderer is created on its first request and kept in this provider, so the
                // provider builds at most one.
                if (renderer == null) {
                    renderer = new LowTierGolemEggItemRenderer();
                }
                return renderer;
            }
        });}}

/*
 * Runs a block entity that uses up the herbs named by a recipe item and, once progress reaches a
 * maximum, rolls a chance to put out a product carrying computed effects. Each server tick reads
 * slot 0: setCanStart checks the recipe's components, matches exact herb counts in slots 2-37,
 * caches product, rate and effect list, and clears the herbs when the output slot is empty.
 * Progress rises only through addProgress, called from outside; at maxprogress the roll either
 * fills slot 1 and raises the recipe's stored rate, or just resets. The property delegate mirrors
 * progress and maxprogress to LianDanLuScreenHandler, and pipe access is limited by side, slot and
 * zero progress.
 */
package com.weldarex.block.blockentity.LianDanLu;

import com.weldarex.HerbRecipesSystem.LogisticSystem;
import com.weldarex.block.blockentity.BaseBlockEntity;
import com.weldarex.block.blockentity.ImplementedInventory;
import com.weldarex.block.tmwBlockEntity;
import com.weldarex.component.EffectListData;
import com.weldarex.component.HerbRecipeData;
import com.weldarex.component.SelectDanYaoData;
import com.weldarex.component.tmwComponent;
import com.weldarex.tmw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.IntStream;

import net.minecraft.class_1262;
import net.minecraft.class_1278;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_2398;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_7225;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

// =============== 功能：炼丹炉方块实体 功能列表 ===============
//  1.继承BaseBlockEntity类 - 接口 - 基础方块实体
//  2.继承NamedScreenHandlerFactory -接口 - 提供带名称的GUI
//  3.继承ImplementedInventory -接口 - 实现简单创建方块背包的功能
//  4.继承GeoBlockEntity -接口 - 基础模型渲染
//  5.继承SidedInventory -接口 - 允许管道访问物品插入/抽出功能
//  6.初始化模型动画
//  7.内置静态数据
//  8.获取库存(ImplementedInventory)
//  9.添加 当前制作进度(int progress) 功能
//  10.添加 制作丹药需要的最大丹炉炼丹进度(int maxprogress) 功能
//  11.添加 额外丹药成功几率(private final float extra_rate = -0.3f;) 功能
//  12.添加 获取额外丹药成功几率(private final float extra_rate = -0.3f;) 功能
//  13.创建背包并设置丹炉容量为38格
//  14.添加 获取当前丹药进度到前端(createMenu) 功能
//  15.添加 获取最大丹药进度到前端(createMenu) 功能
//  16.添加 初始化 做出的丹药的效果
// =============== 功能：炼丹炉方块实体 功能列表 ===============

public class LianDanLuEntity extends BaseBlockEntity implements class_3908 ,ImplementedInventory, GeoBlockEntity, class_1278{
    //获取库存的方法(ImplementedInventory实现简单创建方块库存的接口)
    private final class_2371<class_1799> inventory = class_2371.method_10213(38,class_1799.field_8037);
    @Override
    public class_2371<class_1799> getInventory(){
        return inventory;
    }
    //初始化 模型动画
    protected static final RawAnimation RUN_ANIM = RawAnimation.begin().thenPlay("run");
    protected static final RawAnimation STOP_ANIM = RawAnimation.begin().thenLoop("stop");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * The state handler always returns STOP, so nothing plays by default; only the triggerable
     * "run" (played once) and "stop" (looped) animations show, started by triggerAnim in tick,
     * with zero transition ticks between them.
     */
    public final AnimationController<LianDanLuEntity> controller = new AnimationController<>(this, "controller", 0, state -> PlayState.STOP)
            .triggerableAnim("run", RUN_ANIM)
            .triggerableAnim("stop",STOP_ANIM);
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controller) {
        controller.add(this.controller);
    }
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    //初始化 当前制作进度(int progress)
    public int progress = 0;
    //初始化 最大制作进度(int maxprogress)
    public int maxprogress = 100;
    //添加 当前制作进度 功能
    public void addProgress(int x){
        // Nothing here caps the value; tick treats any progress at or above maxprogress as
        // finished, while the pipe checks and the screen's slot checks treat any non-zero value as
        // a brew in progress.
        this.progress += x;
    }
    //初始化 额外丹药成功几率(private final float extra_rate = -0.3f;)
    private final float extra_rate = -0.3f;
    //获取 额外丹药成功几率(private final float extra_rate = -0.3f;)
    public float getExtraRate(){
        // The constant -0.3 is added to the recipe's stored rate in setCanStart and
        // restoreFromRecipe, e.g. a recipe rate of 0.8 gives a success chance of 0.5.
        return extra_rate;
    }
    //添加 获取当前丹药进度/最大丹药进度到前端(createMenu) 功能
    private final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int index) {
            // Index 0 is progress and index 1 is maxprogress, the indices LianDanLuScreenHandler
            // reads for its progress getters and its take checks; any other index yields 0.
            return switch (index){
                case 0 -> LianDanLuEntity.this.progress;
                case 1 -> LianDanLuEntity.this.maxprogress;
                default -> 0;
            };
        }
        @Override
        public void method_17391(int index, int value) {
            // Lets the screen handler's property syncing write values back; indices other than 0
            // and 1 are ignored.
            switch (index){
                case 0 -> LianDanLuEntity.this.progress = value;
                case 1 -> LianDanLuEntity.this.maxprogress = value;
            }
        }
        @Override
        public int method_17389() {
            // Must match the size-2 ArrayPropertyDelegate that the client-side
            // LianDanLuScreenHandler constructor creates.
            return 2;
        }
    };
    /**
     * With OUT_SLOT at 1, the 38-slot inventory leaves indices 2-37 for herbs.
     */
    public static final int RECIPE_SLOT = 0;
    public static final int HERB_SLOT = 37;//37个药草槽
    public static final int OUT_SLOT = 1;//产物槽
    //创建自定义的方块实体管理器
    public LianDanLuEntity(class_2338 pos,class_2680 state){
        super(tmwBlockEntity.LIANDANLU_BLOCK_ENTITY,pos,state);
        // Registers this instance with GeckoLib so that animations started on the server through
        // triggerAnim are sent to clients.
        SingletonGeoAnimatable.registerSyncedAnimatable(this);
        //强制重置动画
        this.controller.forceAnimationReset();
    }
    //获取方块名字
    @Override
    public class_2561 method_5476() {
        // Returns literal text rather than a translation key, so the screen title is the same in
        // every language.
        return class_2561.method_43470("没有灵性的炼丹炉");
    }
    //获取库存大小
    @Override
    public int method_5439() {
        return inventory.size();
    }
    //获取方块背包槽位中的物品
    @Override
    public class_1799 method_5438(int slot) {
        return inventory.get(slot);
    }
    //提供炼丹炉的界面
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        // Passes this entity as the inventory along with its property delegate, so the menu's
        // slots and progress values act on this block's own state.
        return new LianDanLuScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }
    //制作丹药
    public boolean CanStart = false;
    /**
     * effectlist, input, rate and danyao are cached from the recipe by setCanStart or
     * restoreFromRecipe and are not written to NBT, so after loading they stay empty or null until
     * tick rebuilds them.
     */
    private List<class_1293> effectlist = new ArrayList<>();
    private Map<String,Integer> input;
    //丹方所需的药草及数量
    private Set<class_1799> herbset = new HashSet<>();
    /**
     * Null until a recipe is read; tick only compares it after the effect-list check passes, and
     * both methods set it together with the effect list.
     */
    private Double rate;
    private class_1799 danyao = class_1799.field_8037;
    /**
     * Returns without touching CanStart when slot 0 is empty or lacks the HERB_RECIPE or
     * SELECT_DANYAO component; otherwise CanStart ends true only when the herbs match and the
     * output slot is empty, and in that case the herbs are used up.
     */
    public void setCanStart() {
        //读取丹方槽位
        class_1799 danfang =  this.inventory.get(0);
        if (danfang.method_7960()) {
            return;
        }
        //检查一下当前的丹方有无符合格式
        if (danfang.method_57826(tmwComponent.HERB_RECIPE) && danfang.method_57826(tmwComponent.SELECT_DANYAO)){
            //图书的类型对了
            input = ((HerbRecipeData) danfang.method_57824(tmwComponent.HERB_RECIPE)).map();
            //对herbset进行清空及设置值
            herbset.clear();
            // Each recipe key is a translation key mapped to a count; keys that resolve to air are
            // dropped and so are not required, e.g. {"item.tmw.foo": 3} adds a stack of 3 tmw:foo.
            for (Map.Entry<String,Integer> entry : input.entrySet()){
                String itemKey = entry.getKey();
                class_1792 durg = getItemFromTranslationKey(itemKey);
                if (!durg.equals(class_1802.field_8162)) {
                    herbset.add(new class_1799(durg,entry.getValue()));
                }
            }
            //检查一下38个槽位中除了前两个槽位 里面有没有herbset里的药草种类信息
            if (checkInventoryMatchesHerbs()) {
                // Product, rate and effects are cached even when the output slot later proves
                // occupied; CanStart then stays false and the next tick tries again.
                danyao = ((SelectDanYaoData) danfang.method_57824(tmwComponent.SELECT_DANYAO)).danyao();
                //计算最终获取(输出)的effect
                rate = ((SelectDanYaoData) danfang.method_57824(tmwComponent.SELECT_DANYAO)).rate() + getExtraRate();
                effectlist = LogisticSystem.GetFinalEffects(danyao.method_7909(),this.input);
                //清除药草
                //检查产物槽位有无产出物品
                if (this.inventory.get(1).method_7960()) {
                    // Herbs are removed here, before any progress exists, so a later failed roll
                    // still loses them.
                    clearInventoryExceptSlots();
                    this.CanStart = true;
                } else  this.CanStart = false;
            } else this.CanStart = false;
        }
    }
    //检查一下38个槽位中除了前两个槽位 里面有没有herbset里的药草种类信息
    private boolean checkInventoryMatchesHerbs() {
        // 创建一个map来统计库存槽位中每种草药的数量
        Map<class_1792, Integer> inventoryCount = new HashMap<>();
        // 遍历库存槽位(跳过配方槽位和产物槽位)
        for (int i = 0; i < inventory.size(); i++) {
            if (i == RECIPE_SLOT || i == OUT_SLOT) continue; // 跳过配方槽位和产物槽位
            class_1799 stack = inventory.get(i);
            if (!stack.method_7960()) {
                // 统计每种物品的数量
                inventoryCount.merge(stack.method_7909(), stack.method_7947(), Integer::sum);
            }
        }

        // 检查所有herb是否都被满足
        for (class_1799 herbStack : herbset) {
            class_1792 herbItem = herbStack.method_7909();
            int requiredCount = herbStack.method_7947();
            // Counts must be equal: with a requirement of 3, slots holding 2 and 1 of that item
            // sum to 3 and pass, while 4 in total fails. Items the recipe does not name are not
            // checked, and an empty herbset passes.
            int actualCount = inventoryCount.getOrDefault(herbItem, 0);

            // 如果实际数量不等于需要的数量，返回false
            if (actualCount != requiredCount) {
                return false;
            }
        }

        // 所有herb都满足
        return true;
    }
    //按丹方槽位重新读取产物、成功率及效果(不消耗药草)
    private boolean restoreFromRecipe() {
        // Re-reads product, rate and effects from slot 0 without checking or removing herbs; tick
        // uses it when CanStart is already true but the cached values are gone, as after loading
        // from NBT, which saves can_start but not those values.
        class_1799 danfang = this.inventory.get(0);
        if (!(danfang.method_57826(tmwComponent.HERB_RECIPE) && danfang.method_57826(tmwComponent.SELECT_DANYAO))) {
            return false;
        }
        input = ((HerbRecipeData) danfang.method_57824(tmwComponent.HERB_RECIPE)).map();
        SelectDanYaoData data = (SelectDanYaoData) danfang.method_57824(tmwComponent.SELECT_DANYAO);
        danyao = data.danyao();
        rate = data.rate() + getExtraRate();
        effectlist = LogisticSystem.GetFinalEffects(danyao.method_7909(), this.input);
        // Succeeds only under the same conditions tick checks before brewing: a non-empty effect
        // list and a non-empty product stack.
        return effectlist != null && !effectlist.isEmpty() && danyao != null && !danyao.method_7960();
    }
    //清除药草
    private void clearInventoryExceptSlots() {
        // Empties every slot except 0 and 1, including stacks the recipe did not name.
        for (int i = 0; i < inventory.size(); i++) {
            if (i != RECIPE_SLOT && i != OUT_SLOT) {
                inventory.set(i, class_1799.field_8037);
            }
        }
    }
    //辅助方法，通过翻译键获取物品
    private class_1792 getItemFromTranslationKey(String translationKey) {
        try {
            // 解析翻译键格式: item.modid.itemid 或 block.modid.itemid
            String[] parts = translationKey.split("\\.");
            if (parts.length >= 3) {
                String type = parts[0]; // "item" 或 "block"
                String modId = parts[1];
                String itemId = parts[2];

                class_2960 id = class_2960.method_60655(modId, itemId);

                // 尝试从物品注册表获取
                class_1792 item = class_7923.field_41178.method_10223(id);
                if (item != class_1802.field_8162) {
                    return item;
                }
            }
        } catch (Exception e) {
            //获取药物出错
            tmw.LOGGER.info("炼丹炉获取药物出错:");
            tmw.LOGGER.info(String.valueOf(e));
        }
        return class_1802.field_8162;
    }
    public void tick(class_1937 world, class_2338 pos){
        //服务端对于炼丹流程
        if(!world.method_8608()){
            class_1799 DanFang = this.inventory.get(0);
            //检无丹方时，直接停止转动动画
            if(DanFang.method_7960()){
                // Taking out the recipe stops the animation but leaves progress as it is.
                triggerAnim("controller","stop");
                return;
            }
            //先判定有无配方
            if(this.CanStart == false){
                //无法开始时，设置是否可以开始
                this.setCanStart();

            }
            //判定effect，丹药物品类是否正常
            if(this.effectlist == null || this.effectlist.isEmpty() || this.danyao == null || this.danyao.method_7960()){
                //没有正常获取到condition时，进入丹药配置模块
                if (!this.CanStart || !this.restoreFromRecipe()) this.setCanStart();
                return;
            }
            // Particles and the run animation show only while some progress exists.
            if (this.progress > 0) {
                class_3218 serverLevel = (class_3218) world;
                serverLevel.method_14199(class_2398.field_11240, pos.method_10263() + 0.5, pos.method_10264() + 0.1, pos.method_10260() + 0.5, 1, 0.2, 0.2, 0.2, 0.05);
                triggerAnim("controller","run");
            }
            //判定是否可以输出丹药
            if( this.progress >= this.maxprogress){
                // The draw is a float in [0, 1); with rate 0.5 about half the attempts succeed, a
                // rate below 0 never succeeds and a rate of 1 or more always does.
                Float x = world.method_8409().method_43057();
                if( x<= this.rate) {
                    //释放丹药
                    class_1799 product = this.inventory.get(1);
                    // An empty output slot gets a copy of the cached product, leaving the cached
                    // stack unchanged; an occupied slot keeps its stack, which only has its effect
                    // list replaced.
                    if (product.method_7960()) {
                        //如果output是空的，会复制一份
                        product = danyao.method_7972();
                    }
                    product.method_57379(tmwComponent.EFFECT_LIST,new EffectListData(this.effectlist));
                    this.inventory.set(1, product);
                    //参数重制
                    this.progress = 0;
                    // Clearing CanStart makes the next tick run setCanStart again, which needs a
                    // fresh set of herbs and an empty output slot.
                    this.CanStart = false;
                    //丹方成功率提高
                    DanFang.method_57379(tmwComponent.SELECT_DANYAO, new SelectDanYaoData(((SelectDanYaoData) DanFang.method_57824(tmwComponent.SELECT_DANYAO)).danyao(), ((SelectDanYaoData) DanFang.method_57824(tmwComponent.SELECT_DANYAO)).rate() + 0.05));
                    //播放成功声音
                    world.method_8396(null, pos, class_3417.field_14709, class_3419.field_15245, 1.0F, 1.0F);
                } else {
                    //失败则播放失败音效
                    world.method_8396(null,pos, class_3417.field_15079 , class_3419.field_15245,1.0f,1.0f);
                    //重置参数配方
                    this.progress= 0;
                    // The herbs were cleared when brewing began, so a failed roll leaves nothing
                    // to recover.
                    this.CanStart = false;
                }
            }
        }
    }
    /*槽位安排:
      第一个槽位:(配方槽位)
      第二个槽位:(丹药产物槽位)
      2-37号槽位(药草材料槽位.)
    */
    @Override
    public int[] method_5494(class_2350 side) {
        // Indices 0 to 36 only, so slot 37 is never offered to pipes; insertion further needs a
        // slot above 1, a side other than down and zero progress.
        return IntStream.range(0, 37).toArray(); // 暴露0-36号插槽
    }
    //物品插入
    @Override
    public boolean method_5492(int slot, class_1799 stack, @Nullable class_2350 dir) {
        // 只允许从非下方插入材料(跳过丹方和产出槽)
        return slot > 1 && dir != class_2350.field_11033 && this.progress == 0;
    }
    // 物品抽出(仅允许从下方的产出槽抽出)
    @Override
    public boolean method_5493(int slot, class_1799 stack, class_2350 dir) {
        // Progress returns to 0 only after a roll, so from the first addProgress call until the
        // brew resolves pipes cannot pull the product.
        return dir == class_2350.field_11033 && slot == 1 && this.progress == 0;
    }
    //存储及读取
    @Override
    public void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        // maxprogress is not saved, so it is back at 100 after loading.
        nbt.method_10569("progress",this.progress);
        // With false, only non-empty slots are stored, and no item list is written when every slot
        // is empty.
        class_1262.method_5427(nbt,inventory,false,registryLookup);
        nbt.method_10556("can_start",this.CanStart);
        super.method_11007(nbt, registryLookup);
    }
    @Override
    public void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        // Clearing first means slots that were empty when saved, and so are absent from the NBT,
        // do not keep stale stacks.
        inventory.clear();
        class_1262.method_5429(nbt, inventory, registryLookup);
        this.progress = nbt.method_10550("progress");
        this.CanStart = nbt.method_10577("can_start");
    }
    public static void init(){
        tmw.LOGGER.info("注册炼丹炉方块实体");
    }
}

/*
 * Talisman action that clears the context's selected box. It damages living entities and may
 * remove item entities inside the box at once, then schedules the blocks to be broken one
 * horizontal layer at a time from the top down. Scheduling goes through DelayedCrafting with a
 * delay that rises per layer, so the next chain action is started straight away, before the layers
 * are broken. The action has no fields, so the codec is a unit codec and the wire form is just the
 * type key.
 */
package com.weldarex.component.Talismans;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.weldarex.event.DelayedCrafting;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public final class BreakBlocksInBox implements TalismanAction {
    public static final MapCodec<BreakBlocksInBox> MAP_CODEC = MapCodec.unit(new BreakBlocksInBox());
    public static final Codec<BreakBlocksInBox> CODEC = MAP_CODEC.codec();

    @Override
    public class_2960 getIcon() {
        return class_2960.method_60655("tmw", "textures/gui/break_blocks_in_box.png");
    }

    @Override
    public class_2561 getName() {
        return class_2561.method_43471("talisman.action.break_blocks_in_box");
    }

    @Override
    public void execute(ActionContext context) {
        if (context.world().method_8608())
            return;

        class_238 box = context.selectedBox();
        // Without a box there is nothing to clear, so the chain simply continues.
        if (box == null) {
            TalismanAction.DoNextAction(context);
            return;
        }

        // 首先处理实体
        List<class_1297> entities = context.world().method_8335(null, box);
        for (class_1297 e : entities) {
            if (e instanceof class_1309 || e instanceof class_1542) {
                if (e instanceof class_1309) {
                    // Every living entity in the box takes 10 damage, including the source if it
                    // stands inside, since no entity is excluded from the lookup.
                    e.method_5643(e.method_48923().method_48807(null), 10.0f);
                }
                // Item entities are discarded only while a particular game rule is enabled.
                if (e instanceof class_1542 && context.world().method_8450().method_8355(class_1928.field_19388)) {
                    e.method_31472();
                }
            }
        }

        // 获取包围盒覆盖的所有方块坐标
        int minX = (int) Math.floor(box.field_1323);
        int minY = (int) Math.floor(box.field_1322);
        int minZ = (int) Math.floor(box.field_1321);
        // Maxima are ceiled and then reduced by one, so a box from x 0.5 to 3.0 covers blocks 0, 1
        // and 2, and an edge that falls on a whole number does not pull in the next block.
        int maxX = (int) Math.ceil(box.field_1320) - 1;
        int maxY = (int) Math.ceil(box.field_1325) - 1;
        int maxZ = (int) Math.ceil(box.field_1324) - 1;

        // 按Y从高到低处理方块
        int i = 0;
        for (int y = maxY; y >= minY; y--) {
            final int finalY = y;
            // The delay i starts at 0 for the top layer and rises by one for each layer below it.
            DelayedCrafting.scheduleDelayedAction((class_3218) context.world(), null, null, i, (action) -> {
                ((class_3218) context.world()).method_45447(null, new class_2338((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2),
                        class_3417.field_14803, class_3419.field_15245);

                for (int x = minX; x <= maxX; x++) {
                    for (int z = minZ; z <= maxZ; z++) {
                        class_2338 pos = new class_2338(x, finalY, z);
                        class_2680 state = context.world().method_8320(pos);

                        // 只破坏硬度<=2的方块，且跳过空气和被排除的方块
                        float hardness = state.method_26214(context.world(), pos);
                        // Negative hardness marks unbreakable blocks, so the range 0 to 2 keeps
                        // only soft blocks; broken blocks drop their items and are credited to the
                        // context source.
                        if (hardness >= 0.0f && hardness <= 2.0f && !state.method_26215() && state.method_26204() != class_2246.field_9987) {
                            context.world().method_8651(pos, true, context.source());
                        }

                        // 播放粒子效果
                        ((class_3218) context.world()).method_14199(class_2398.field_17909,
                                pos.method_10263(), pos.method_10264(), pos.method_10260(), 1, 0.5d, 1d, 0.5d, 0.5);
                    }
                }
            });
            i++;
        }

        TalismanAction.DoNextAction(context);
    }

    @Override
    public ManaRequirement getManaRequirement() {
        int baseFire = 20;
        ManaRequirement base = new ManaRequirement(0, baseFire, 0, 0, 0);
        return base;
    }

    @Override
    public void write(class_2540 buf) {
        buf.method_10814(TalismanAction.getTypeKey(this));
    }

    public static BreakBlocksInBox read(class_2540 buf) {
        return new BreakBlocksInBox();
    }
}
